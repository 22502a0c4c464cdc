/*
 * Loops a three-frame animation from atlasSpot and draws it at the actor's position.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.telririo.svip.controller.ResourceManager;

public class EffectIcon extends Group {

    private Animation<TextureRegion> animation;

    public EffectIcon() {
        TextureRegion regions[] = new TextureRegion[3];
        regions[0] = ResourceManager.shared().atlasSpot.findRegion("ef_ic1");
        regions[1] = ResourceManager.shared().atlasSpot.findRegion("ef_ic2");
        regions[2] = ResourceManager.shared().atlasSpot.findRegion("ef_ic3");

        // Each frame lasts 0.2 seconds, so one loop takes 0.6 seconds.
        animation = new Animation<>(0.2F, regions);
        animation.setPlayMode(Animation.PlayMode.LOOP);
    }


    float stateTime;

    @Override
    public void draw(Batch batch, float alpha) {
        super.draw(batch, alpha);
        // Time advances by the frame delta rather than the alpha argument, and the frame is drawn
        // at a fixed 140 by 125 whatever the actor's size.
        stateTime += Gdx.graphics.getDeltaTime();
        batch.draw(animation.getKeyFrame(stateTime), getX(), getY(), 140, 125);
    }
}
