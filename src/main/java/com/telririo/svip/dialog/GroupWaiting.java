/*
 * Shows a loading overlay of two sprites centred on the point (480, 270). The outer sprite rotates
 * each frame. After 15 seconds the overlay asks its dialog to hide.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.telririo.svip.MainGame;

public class GroupWaiting extends BaseGroup {

    Sprite img_icload;
    Sprite xoay;

    @Override
    public void initGroup() {

        xoay = new Sprite(new Texture(Gdx.files.internal("data/xoay_loading.png")));
        // Each Sprite loads its own Texture from the same file.
        xoay.setPosition(480 - xoay.getWidth() / 2, 270 - xoay.getHeight() / 2);

        img_icload = new Sprite(new Texture(Gdx.files.internal("data/xoay_loading.png")));
        // Centres the second sprite on the first; only the first one is rotated.
        img_icload.setPosition(xoay.getX() + xoay.getWidth() / 2 - img_icload.getWidth() / 2, xoay.getY() + xoay.getHeight() / 2 - img_icload.getHeight() / 2);

    }

    public GroupWaiting(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The sprites are drawn only while the owning dialog is showing.
        if (dialog.isShowing) {
            xoay.draw(batch);
            img_icload.draw(batch);
        }
    }

    private float elapsed = 0;

    @Override
    public void act(float delta) {
        super.act(delta);
        elapsed += delta;
        // Once 15 seconds have passed, onHide is called on every frame until show() resets elapsed.
        if(elapsed >= 15) {
            dialog.onHide();
        }
        // Turns by 5 degrees each frame, not scaled by delta, so the spin speed follows the frame
        // rate.
        xoay.rotate(-5f);
    }

    @Override
    public void show() {
        super.show();
        // Hides the main screen's keyboard whenever the overlay appears.
        mainGame.mainScreen.keyboard.onHide();
        // Resetting elapsed restarts the 15-second timeout each time the overlay is shown.
        elapsed = 0;
    }
}
