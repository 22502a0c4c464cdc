/*
 * Builds a full-screen popup that reports how many free spins were received. initGroup layers a
 * dimmed backdrop, a panel centred on it, a rotating glow at the panel's base and three labels
 * placed from the panel's edges. onShow fills in the count and makes the group visible.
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

public class GroupNhanLineFree extends BaseGroup {
    private Image img;
    private Image bg;
    private Label lbl1;
    private Label lbl2;
    private Label lbl_num_line;

    public GroupNhanLineFree(MainGame game, BaseDialog baseDialog) {
        super(game, baseDialog);
    }

    @Override
    public void initGroup() {
        // The backdrop covers the screen at 0.9 alpha and keeps its existing RGB tint.
        img = new Image(ResourceManager.shared().atlasSpot.findRegion("bkgwaiting"));
        img.setSize(MainGame._WIDGTH, MainGame._HEIGHT);
        img.setColor(img.getColor().r, img.getColor().g, img.getColor().b, 0.9f);
        bg = new Image(ResourceManager.shared().bkg_dialog_nhanthuong);
        // The panel is centred by taking half its width and height away from the backdrop's
        // centre.
        bg.setPosition((img.getX(Align.center)-bg.getWidth()/2),img.getY(Align.center)- bg.getHeight()/2);
        setSize(MainGame._WIDGTH, MainGame._HEIGHT);
        bg.setOrigin(Align.center);
        setOrigin(getWidth() / 2, getHeight() / 2);
        addActor(img);
        addActor(bg);
        Image xoay = new Image(ResourceManager.shared().atlasSpot.findRegion("xoay_nhanthuong"));
        // The glow rotates 360 degrees per second (3600 degrees over 10 seconds) and loops
        // forever. Its origin is set to centre so it turns in place.
        xoay.addAction(Actions.forever(Actions.rotateBy(360 * 10, 10)));
        xoay.setOrigin(Align.center);
        // The glow is added after the panel so it draws above it, and the labels added later draw
        // above the glow.
        addActor(xoay);
        xoay.setPosition(bg.getX(Align.center)-xoay.getWidth()/2,bg.getY());
        lbl1 = new Label("Bạn đã nhận được", ResourceManager.shared().lbldialog);
        lbl1.setColor(Color.YELLOW);
        lbl1.setFontScale(1.3f);
        lbl2 = new Label("Lượt quay FREE", ResourceManager.shared().lbldialog);
        lbl2.setColor(Color.YELLOW);
        lbl_num_line = new Label("100000", ResourceManager.shared().lblMoney);
        // The label is given the panel's width and centred text, so the number stays centred
        // whatever its length.
        lbl_num_line.setWidth(bg.getWidth());
        lbl_num_line.setAlignment(Align.center);
        addActor(lbl1);
        addActor(lbl2);
        addActor(lbl_num_line);
        lbl1.setPosition(bg.getX()+100,bg.getY(Align.center)+80);
        // lbl2 starts 150px in from the panel's left edge, 45px above its bottom.
        lbl2.setPosition(bg.getX()+150,bg.getY()+45);
        lbl_num_line.setPosition(bg.getX(),bg.getY(Align.center)-70);
    }

    public void onShow(int num) {
        // No suffix is added here, unlike the " VÀNG" suffix in GroupKetQuaLineFree.
        lbl_num_line.setText(BaseInfo.formatmoneyNoChar(num));
        setVisible(true);
    }
}
