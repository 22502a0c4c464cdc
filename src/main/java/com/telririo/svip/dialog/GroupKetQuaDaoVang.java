/*
 * Builds a full-screen result popup that reports the amount won in the Dao Vang game. initGroup
 * layers a dimmed backdrop, a centred panel, a rotating glow and three labels, all positioned
 * relative to the panel. onShow only rewrites the amount label.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

public class GroupKetQuaDaoVang extends BaseGroup{

    private Image img;
    private Label lbl1;
    private Label lbl2;
    private Image bg;
    private Label lbl_money;
    public GroupKetQuaDaoVang(MainGame game, BaseDialog baseDialog) {
        super(game, baseDialog);
    }

    @Override
    public void initGroup() {
        // The backdrop covers the whole screen at 0.9 alpha and keeps its tint's RGB, so the
        // screen behind shows through only faintly.
        img = new Image(ResourceManager.shared().atlasSpot.findRegion("bkgwaiting"));
        img.setSize(MainGame._WIDGTH, MainGame._HEIGHT);
        img.setColor(img.getColor().r, img.getColor().g, img.getColor().b, 0.9f);
        bg = new Image(ResourceManager.shared().bkg_dialog_nhanthuong);
        // The panel is centred on the backdrop by subtracting half its own size from the
        // backdrop's centre.
        bg.setPosition((img.getX(Align.center)-bg.getWidth()/2),img.getY(Align.center)- bg.getHeight()/2);
        setSize(MainGame._WIDGTH, MainGame._HEIGHT);
        bg.setOrigin(Align.center);
        setOrigin(getWidth() / 2, getHeight() / 2);
        addActor(img);
        addActor(bg);
        Image xoay = new Image(ResourceManager.shared().atlasSpot.findRegion("xoay_nhanthuong"));
        // The glow turns 3600 degrees every 20 seconds, which is 180 degrees per second, and it
        // loops forever. Setting the origin to centre makes it spin in place.
        xoay.addAction(Actions.forever(Actions.rotateBy(360 * 10, 20)));
        xoay.setOrigin(Align.center);
        addActor(xoay);
        xoay.setPosition(bg.getX(Align.center)-xoay.getWidth()/2,bg.getY());
        lbl1 = new Label("Bạn đã đào được", ResourceManager.shared().lbldialog);
        lbl1.setColor(Color.YELLOW);
        lbl1.setFontScale(1.3f);
        lbl2 = new Label("trong Game Đào Vàng", ResourceManager.shared().lbldialog);
        lbl2.setColor(Color.YELLOW);
        lbl_money = new Label("100000", ResourceManager.shared().lblMoney);
        // The label is as wide as the panel and its text is centred, so any amount stays centred
        // on the panel.
        lbl_money.setWidth(bg.getWidth());
        lbl_money.setAlignment(Align.center);
        addActor(lbl1);
        addActor(lbl2);
        addActor(lbl_money);
        lbl1.setPosition(bg.getX()+100,bg.getY(Align.center)+80);
        lbl2.setPosition(bg.getX()+90,bg.getY()+45);
        lbl_money.setPosition(bg.getX(),bg.getY(Align.center)-70);
    }

    /**
     * Visibility is left unchanged here, so the caller must show the group.
     */
    public void onShow(long money) {
        lbl_money.setText(BaseInfo.formatmoneyNoChar(money));
    }
}
