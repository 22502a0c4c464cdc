/*
 * Plays the dice-shaking animation, then reveals the round result on TaiXiuStage. xoc shows this
 * group, hides the result, and restarts the XucXac animation. After 1.8 s a one-shot action hides
 * this group again, shows the result and score, zeroes the countdown, appends the round to
 * lichSuTaiXiu, and calls actionThang with the outcome.
 */
package com.telririo.svip.stagegame.GameMini.taixiu;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;

public class XocXucXac extends Group {
    TaiXiuStage taiXiuStage;
    XucXac xucXac;


    public XocXucXac(final TaiXiuStage taiXiuStage) {

        this.taiXiuStage = taiXiuStage;
        // Not touchable, so taps pass through the shaking dice to whatever lies under them.
        setTouchable(Touchable.disabled);
        xucXac = new XucXac();
        setOrigin(Align.center);
        setSize(xucXac.getWidth(), xucXac.getHeight());

        addActor(xucXac);
    }

    public void xoc(final int taihayxiu, final int phien) {
        setVisible(true);
        // Drops a finish action still pending from an earlier xoc. Two calls within 1.8 s then
        // reveal only the latest result.
        clearActions();

        final Action finishAction = new Action() {
            @Override
            public boolean act(float delta) {
                XocXucXac.this.finish();
                taiXiuStage.ketQuaTaiXiu.setVisible(true);
                taiXiuStage.groupSoDiem.setVisible(true);
                taiXiuStage.groupSoDiem.sodiem.setVisible(true);
                taiXiuStage.groupSoDiem.countDown.setCountDown(0);
                taiXiuStage.lichSuTaiXiu.update(taihayxiu, phien);
                taiXiuStage.actionThang(taihayxiu);
                taiXiuStage.ketQuaTaiXiu.setVisible(true);
                // Returning true ends the action after this single run, so the reveal happens
                // once.
                return true;
            }
        };
        taiXiuStage.ketQuaTaiXiu.setVisible(false);
        xucXac.startAnimation();
        addAction(Actions.sequence(Actions.delay(1.8f), finishAction));
    }

    public void finish() {
        setVisible(false);

    }

}
