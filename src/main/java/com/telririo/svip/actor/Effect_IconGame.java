/*
 * Loops a two-frame atlasSpot animation at the actor's position.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.telririo.svip.controller.ResourceManager;

public class Effect_IconGame extends Group {
    private Animation<TextureRegion> animation;

    public Effect_IconGame() {
        TextureRegion regions[] = new TextureRegion[2];
        regions[0] = ResourceManager.shared().atlasSpot.findRegion("ef_icon1");
        regions[1] = ResourceManager.shared().atlasSpot.findRegion("ef_icon2");

        // Two frames of 0.2 seconds each give a loop of 0.4 seconds.
        animation = new Animation<>(0.2F, regions);
        animation.setPlayMode(Animation.PlayMode.LOOP);
        // The size matches the fixed 109 by 64 used in draw, so layout and hit tests cover the
        // drawn area.
        setSize(109, 64);
    }


    float stateTime;

    @Override
    public void draw(Batch batch, float alpha) {
        super.draw(batch, alpha);
        // Time grows by the frame delta, not by the alpha argument.
        stateTime += Gdx.graphics.getDeltaTime();
        batch.draw(animation.getKeyFrame(stateTime), getX(), getY(), 109, 64);
    }
}
