/*
 * Draws a 36-frame dice animation built from the 6x6 region grid in ResourceManager. Each frame
 * lasts 0.05 s, giving 1.8 s in total. The clock dura grows on every draw, and startAnimation
 * rewinds it to zero. Because the animation does not loop, the last frame stays on screen once 1.8
 * s have passed.
 */
package com.telririo.svip.stagegame.GameMini.taixiu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.telririo.svip.controller.ResourceManager;

public class XucXac extends Group {


    public float dura = 0;
    public boolean pause = false;


    /**
     * Fill counter for animationFrame; the constructor leaves it at 36.
     */
    int index = 0;
    TextureRegion[] animationFrame = new TextureRegion[36];

    public Animation<TextureRegion> animation;

    public XucXac() {
        for (int i = 0; i < 6; i++) {
            for (int j = 0; j < 6; j++) {

                // Frames are taken row by row, so region [i][j] becomes frame i * 6 + j.
                animationFrame[index++] = ResourceManager.shared().xucXacAnimationRegions[i][j];

            }
        }
        animation = new Animation<>(0.05f, animationFrame);

        setOrigin(Align.center);
        setSize(animationFrame[0].getRegionWidth(), animationFrame[0].getRegionHeight());
    }

    public void startAnimation() {
        dura = 0;
    }


    @Override
    protected void drawChildren(Batch batch, float parentAlpha) {
        super.drawChildren(batch, parentAlpha);
        // Time advances only while this actor is drawn. An invisible group is not drawn, so its
        // clock stands still.
        dura += Gdx.graphics.getDeltaTime();

        batch.draw(animation.getKeyFrame(dura, false), 0, 0);
    }
}
