package com.telririo.svip.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.stagegame.SelectGameStage;

/**
 * Notice bar text of the lobby: one line that scrolls from right to left inside the bar and
 * starts again when it has gone out on the left. Sized to sit inside the 550x40 bg_noti bar;
 * the lobby argument is not needed.
 */
public class TextNoti extends Group {
    private static final float SPEED = 60;
    private final Label label;

    public TextNoti(SelectGameStage stage) {
        // 20 px narrower and 10 px shorter than the 550x40 bar: a 10 px margin at each side and 5
        // px above and below.
        setSize(530, 30);
        setTouchable(Touchable.disabled);
        label = new Label("", FontManager.getInstance().lblFont18);
        addActor(label);
    }

    /**
     * Replaces the text and starts it again from the right edge.
     */
    public void setText(String text) {
        label.setText(text);
        label.pack();
        // Starts wholly past the right edge, centred vertically.
        label.setPosition(getWidth(), (getHeight() - label.getHeight()) / 2);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // 60 px per second: a 250 px wide text takes (530 + 250) / 60 = 13 s to cross.
        label.moveBy(-SPEED * delta, 0);
        if (label.getX() + label.getWidth() < 0) {
            label.setX(getWidth());
        }
    }

    /**
     * Draws the text clipped to the bar, in the group's own coordinates.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The transform is always applied so the clip box is in local coordinates; flush draws the
        // batched text before the clip ends.
        applyTransform(batch, computeTransform());
        if (clipBegin(0, 0, getWidth(), getHeight())) {
            drawChildren(batch, parentAlpha);
            batch.flush();
            clipEnd();
        }
        resetTransform(batch);
    }
}
