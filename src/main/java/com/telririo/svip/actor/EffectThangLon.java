/*
 * Builds a win overlay like EffectNoHu, with a dim backdrop, a spinning xoay image, a pulsing
 * img_thanglon at its center and a money label below. startEffect writes the slot stage's moneyWin
 * into the label, shows the group and hides it after 2 seconds.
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

public class EffectThangLon extends Group {
    public Image xoay;
    public Image img_thanglon;
    public Image money;
    public SlotStage slotStage;
    public Label lblMoney;

    public EffectThangLon(SlotStage slotStage) {
        this.slotStage = slotStage;
        xoay = new Image(ResourceManager.shared().atlasSpot.findRegion("xoay_thanglon"));
        xoay.setOrigin(Align.center);
        // Makes one full turn per second, 3600 degrees over 10 seconds, forever.
        xoay.addAction(Actions.forever(Actions.rotateBy(360f * 10, 10f)));
        setSize(xoay.getWidth(), xoay.getHeight());

        Image img = new Image(ResourceManager.shared().atlasSpot.findRegion("bkgwaiting"));
        img.setSize(1060, 640);
        img.setColor(img.getColor().r, img.getColor().g, img.getColor().b, 0.9f);
        // Centers the 1060 by 640 dim backdrop behind the rays.
        img.setPosition(xoay.getX(Align.center) - img.getWidth() / 2, xoay.getY(Align.center) - img.getHeight() / 2);

        img_thanglon = new Image(ResourceManager.shared().atlasSpot.findRegion("img_thanglon"));
        // Each pulse cycle waits 0.2 s, shrinks to 0.8 over 1.5 s, waits 0.2 s and grows back over
        // 1.5 s, so one loop takes 3.4 seconds.
        img_thanglon.addAction(Actions.forever(Actions.sequence(Actions.delay(0.2f, Actions.scaleTo(0.8f, 0.8f, 1.5f)), Actions.delay(0.2f, Actions.scaleTo(1f, 1f, 1.5f)))));
        // The center origin is set before the first frame runs the action, so the pulse scales
        // about the middle.
        img_thanglon.setOrigin(Align.center);
        img_thanglon.setPosition(xoay.getX(Align.center) - img_thanglon.getWidth() / 2, xoay.getY(Align.center) - img_thanglon.getHeight() / 2 + 10);

        money = new Image(ResourceManager.shared().atlasSpot.findRegion("bg_money_ef"));
        // The money panel is centered horizontally and fixed 40 units above the group's bottom,
        // with the label 60 units above that.
        money.setPosition(xoay.getX(Align.center) - money.getWidth() / 2, 40);

        lblMoney = new Label("1000", ResourceManager.shared().lblMoney);
        lblMoney.setSize(money.getWidth(), money.getHeight());
        lblMoney.setAlignment(Align.center);
        lblMoney.setPosition(money.getX(), money.getY() + 60);
        lblMoney.setFontScale(0.8f);

        addActor(img);
        addActor(xoay);
        addActor(img_thanglon);
        addActor(money);
        addActor(lblMoney);
    }

    public void startEffect() {
        lblMoney.setText("+" + BaseInfo.formatmoneyNoChar(slotStage.moneyWin));
        setVisible(true);
        // Earlier actions are not cleared, so each call queues its own hide.
        addAction(Actions.delay(2, Actions.run(new Runnable() {
            @Override
            public void run() {

                setVisible(false);
            }
        })));

    }

}
