/*
 * Plays the dice-roll clip by drawing one frame of a 33-frame atlas sequence on top of the group's
 * children each render. dura accumulates frame time in drawChildren, and startAnimation repeatedly
 * sets it back to zero so the clip restarts.
 */
package com.telririo.svip.stagegame.GameMini.baucuatomca.component;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.telririo.svip.controller.ResourceManager;

public class BauCuaDiceAnimation extends Group {

    public float dura = 0;
    TextureRegion[] animationFrame;
    public Animation<TextureRegion> animation;

    public BauCuaDiceAnimation() {
        animationFrame = new TextureRegion[33];
        for (int i = 0; i < animationFrame.length; i++) {
            animationFrame[i] = ResourceManager.shared().atlasSpot.findRegion("bc_dice_ani", i);
        }

        // At 0.01 s per frame the 33 frames last 0.33 s. getKeyFrame with looping off then holds
        // the last frame.
        animation = new Animation<TextureRegion>(0.01f, animationFrame);

        setOrigin(Align.center);
        setSize(animationFrame[0].getRegionWidth(), animationFrame[0].getRegionHeight());


    }

    public void startAnimation() {
        // Resets dura ten times, 0.12 s apart, for about 1.2 s in all. Each restart cuts the clip
        // after about 12 frames, and after the last restart the clip runs through to its final
        // frame.
        addAction(Actions.repeat(10,Actions.delay(0.12f, Actions.run(new Runnable() {
            @Override
            public void run() {
                dura = 0;
            }
        }))));
    }

    @Override
    protected void drawChildren(Batch batch, float parentAlpha) {
        super.drawChildren(batch, parentAlpha);
        dura += Gdx.graphics.getDeltaTime();
        batch.draw(animation.getKeyFrame(dura, false), 0, 0);
    }
}
