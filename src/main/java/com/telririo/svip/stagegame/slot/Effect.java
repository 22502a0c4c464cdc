/*
 * Plays a frame animation once over a dimmed full-screen backdrop. Active shows the backdrop and
 * starts playback. On every render, draw advances stateTime by the frame delta, draws the current
 * frame at the group's position, and calls reset once all frames have elapsed; reset hides
 * everything and rewinds to zero. speed is the duration of each frame, so getTotalTime gives the
 * length of one pass.
 */
package com.telririo.svip.stagegame.slot;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.MainGame;
import com.telririo.svip.controller.ResourceManager;

public class Effect extends Group {
    private boolean runEffect = false;
    float stateTime;
    private float speed = 0;
    private SlotStage slotStage;
    private Image img;
    private TextureRegion[] textureRegions;
    private Animation<TextureRegion> animation;

    public Effect(SlotStage _slotStage, TextureRegion[] textureRegions, float speed) {
        this.slotStage = _slotStage;
        img = new Image(ResourceManager.shared().atlasSpot.findRegion("bkgwaiting"));
        img.setSize(MainGame._WIDGTH, MainGame._HEIGHT);
        img.setColor(img.getColor().r, img.getColor().g, img.getColor().b, 0.9f);
        addActor(img);
        img.setVisible(false);
        this.textureRegions = textureRegions;
        animation = new Animation<TextureRegion>(speed, textureRegions);
        this.speed = speed;
    }

    public void Active() {
        runEffect = true;
        img.setVisible(true);
        setVisible(true);
    }

    public void reset() {
        runEffect = false;
        stateTime = 0;
        img.setVisible(false);
        setVisible(false);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (runEffect) {
            stateTime += Gdx.graphics.getDeltaTime();
            // Every frame is drawn at the first region's size, whatever the size of its own
            // region.
            batch.draw(animation.getKeyFrame(stateTime), getX(), getY(), textureRegions[0].getRegionWidth(), textureRegions[0].getRegionHeight());
            // With 10 frames at 0.1 s, playback ends on the first draw after 1 s. Time only
            // advances while the group is being drawn.
            if (stateTime > speed * textureRegions.length) {
                reset();
            }
        }
    }

    public float getTotalTime() {
        return textureRegions.length * speed;
    }
}
