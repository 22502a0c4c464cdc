/*
 * Shows a short message in a nine-patch box. showToast sizes the box around the packed label,
 * centres it across the screen 80 units above the bottom, then fades it in, holds it, fades it out
 * and hides it. Each call replaces the text and restarts the timing.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.telririo.svip.MainGame;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

/**
 * Short message on the chan_toast patch, centred low on the 960x540 screen; it fades in, stays
 * for the given seconds, then fades out. It never takes touches.
 */
public class Toast2 extends Group {
    private final Image bkg;
    private final Label label;

    public Toast2() {
        setTouchable(Touchable.disabled);
        setVisible(false);
        bkg = new Image(new NinePatchDrawable(ResourceManager.shared().chan_toast));
        label = new Label("", FontManager.getInstance().lblFont18);
        addActor(bkg);
        addActor(label);
    }

    public void showToast(String text, int seconds) {
        label.setText(text);
        label.pack();
        // Pads 20 on each side and 10 above and below: a 200x24 label makes a 240x44 box with the
        // label at (20,10).
        setSize(label.getWidth() + 40, label.getHeight() + 20);
        bkg.setSize(getWidth(), getHeight());
        label.setPosition(20, 10);
        setPosition((MainGame._WIDGTH - getWidth()) / 2, 80);
        toFront();
        // Drops the sequence of an earlier toast, whose final hide would otherwise cut this one
        // short.
        clearActions();
        getColor().a = 0;
        setVisible(true);
        addAction(Actions.sequence(Actions.fadeIn(0.2f), Actions.delay(seconds), Actions.fadeOut(0.3f),
                Actions.visible(false)));
    }
}
