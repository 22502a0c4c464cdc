/*
 * Loops a four-frame atlasSpot animation, drawn at a fixed 110 by 110 at the actor's position.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.telririo.svip.controller.ResourceManager;

public class Image_effect extends Group {
    private Animation<TextureRegion> animation;

    public Image_effect() {
        TextureRegion regions[] = new TextureRegion[4];
        regions[0] = ResourceManager.shared().atlasSpot.findRegion("image_ef1");
        regions[1] = ResourceManager.shared().atlasSpot.findRegion("image_ef2");
        regions[2] = ResourceManager.shared().atlasSpot.findRegion("image_ef3");
        regions[3] = ResourceManager.shared().atlasSpot.findRegion("image_ef4");

        // Each frame lasts 0.1 seconds, so the loop repeats every 0.4 seconds.
        animation = new Animation<>(0.1F, regions);
        animation.setPlayMode(Animation.PlayMode.LOOP);
        // The actor size matches the drawn size, so layout lines up with the image.
        setSize(110, 110);
    }


    float stateTime;

    @Override
    public void draw(Batch batch, float alpha) {
        super.draw(batch, alpha);
        // stateTime grows by the frame delta, and in loop mode getKeyFrame wraps it, so it never
        // needs resetting.
        stateTime += Gdx.graphics.getDeltaTime();
        batch.draw(animation.getKeyFrame(stateTime), getX(), getY(), 110, 110);
    }
}
