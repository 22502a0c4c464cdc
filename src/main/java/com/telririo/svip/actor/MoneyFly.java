/*
 * Shows a floating money amount. onFly places the group and shows the win label for amounts of
 * zero or more, or the lose label for amounts below zero. It then moves the group 80 units up over
 * 0.8 seconds and hides that label 2.5 seconds later. Both labels share one spot and one font, and
 * only one is visible at a time.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

public class MoneyFly extends Group {
    private Label lblMoneyWin = new Label("", ResourceManager.shared().lblMoney);
    private Label lblMoneyLose;

    public MoneyFly() {
        lblMoneyWin.setFontScale(0.8f);
        lblMoneyWin.setWidth(300);
        lblMoneyWin.setAlignment(Align.left);
        lblMoneyWin.setPosition(0, 0);
        lblMoneyLose = new Label("", ResourceManager.shared().lblMoney);
        lblMoneyLose.setFontScale(0.8f);
        lblMoneyLose.setWidth(300);
        lblMoneyLose.setAlignment(Align.left);
        lblMoneyLose.setPosition(0, 0);
        addActor(lblMoneyWin);
        addActor(lblMoneyLose);
        setWidth(300);
    }

    public void onFly(float x, float y, long money) {
        // Cancels any flight still running, so its pending hide cannot blank the new amount.
        clearActions();
        if (money >= 0) {
            final String strmoney = "+" + BaseInfo.formatMoney(money);
            lblMoneyWin.setVisible(true);
            lblMoneyLose.setVisible(false);
            // The text is set on the render thread on a later frame, while visibility and position
            // change at once.
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    lblMoneyWin.setText(strmoney);
                }
            });
            setPosition(x, y);
            // Only y animates: moveTo keeps the current x and targets the passed y plus 80, so a
            // start at 100 ends at 180.
            addAction(Actions.sequence(Actions.moveTo(getX(), y + 80, 0.8f), Actions.delay(2.5f), new Action() {
                @Override
                public boolean act(float arg0) {
                    lblMoneyWin.setVisible(false);
                    return true;
                }
            }));
        } else {
            // The amount is made positive and the sign comes from the prefix, so -500 shows as a
            // minus followed by the formatted 500.
            money = -1 * money;
            final String strmoney = "-" + BaseInfo.formatMoney(money);
            lblMoneyLose.setVisible(true);
            lblMoneyWin.setVisible(false);
            setPosition(x, y);
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    lblMoneyLose.setText(strmoney);
                }
            });
            addAction(Actions.sequence(Actions.moveTo(getX(), y + 80, 0.8f), Actions.delay(2.5f), new Action() {
                @Override
                public boolean act(float arg0) {
                    lblMoneyLose.setVisible(false);
                    return true;
                }
            }));
        }
    }
}
