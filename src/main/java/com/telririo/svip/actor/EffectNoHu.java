/*
 * Builds a win overlay around a spinning xoay image: a dim backdrop, img_hu and img_nohu at its
 * center, and a money panel with a label below. startEffect fills the label from the slot stage's
 * moneyWin, zooms img_nohu in, shows the group and hides it again after 20 seconds.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.stagegame.slot.SlotStage;

public class EffectNoHu extends Group {
    public Image xoay;
    public Image img_nohu;
    public Image img_hu;
    public Image money;
    public SlotStage slotStage;
    public Label lblMoney;

    public EffectNoHu(SlotStage slotStage) {
        this.slotStage = slotStage;
        xoay = new Image(ResourceManager.shared().atlasSpot.findRegion("xoay_thanglon"));
        xoay.setOrigin(Align.center);
        // Turning 3600 degrees over 10 seconds gives one turn per second, repeated forever.
        xoay.addAction(Actions.forever(Actions.rotateBy(360f * 10, 10f)));
        // The group takes the size of the xoay image, so the other children are placed relative to
        // its center.
        setSize(xoay.getWidth(), xoay.getHeight());

        Image img = new Image(ResourceManager.shared().atlasSpot.findRegion("bkgwaiting"));
        img.setSize(1060, 640);
        img.setColor(img.getColor().r, img.getColor().g, img.getColor().b, 0.9f);
        // Centers the 1060 by 640 backdrop on the rays.
        img.setPosition(xoay.getX(Align.center) - img.getWidth() / 2, xoay.getY(Align.center) - img.getHeight() / 2);

        img_nohu = new Image(ResourceManager.shared().atlasSpot.findRegion("img_nohu"));
        img_nohu.setOrigin(Align.center);
        // The image sits 20 units left of and 10 units below the center, and its center origin
        // makes the zoom in startEffect grow from the middle.
        img_nohu.setPosition(xoay.getX(Align.center) - img_nohu.getWidth() / 2 - 20, xoay.getY(Align.center) - img_nohu.getHeight() / 2 - 10);


        img_hu = new Image(ResourceManager.shared().atlasSpot.findRegion("img_hu"));
        img_hu.setPosition(xoay.getX(Align.center) - img_hu.getWidth() / 2, xoay.getY(Align.center) - img_hu.getHeight() / 2);

        money = new Image(ResourceManager.shared().atlasSpot.findRegion("bg_money_ef"));
        // The money panel is centered horizontally, 40 units above the group's bottom, and the
        // label sits 60 units above the panel's bottom.
        money.setPosition(xoay.getX(Align.center) - money.getWidth() / 2, 40);

        lblMoney = new Label("1000", ResourceManager.shared().lblMoney);
        lblMoney.setSize(money.getWidth(), money.getHeight());
        lblMoney.setAlignment(Align.center);
        lblMoney.setPosition(money.getX(), money.getY() + 60);
        lblMoney.setFontScale(0.8f);

        // Children draw in the order they are added, so the backdrop is at the back and the label
        // is on top.
        addActor(img);
        addActor(xoay);
        addActor(img_hu);
        addActor(img_nohu);
        addActor(money);
        addActor(lblMoney);
    }

    public void startEffect() {
        lblMoney.setText("+" + BaseInfo.formatmoneyNoChar(slotStage.moneyWin));
        img_nohu.setScale(5);
        // Shrinks img_nohu from 5 times its size down to 0.4 in half a second.
        img_nohu.addAction(Actions.scaleTo(0.4f, 0.4f, 0.5f));
        setVisible(true);
        addAction(Actions.delay(20, Actions.run(new Runnable() {
            @Override
            public void run() {

                setVisible(false);
            }
        })));

    }

}
