package com.telririo.svip.stagegame.slot;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.telririo.svip.MainGame;

/**
 * Actor playing a libGDX particle effect loaded from particle/&lt;file&gt;, with its images read
 * from particle/. The effect is drawn at the actor's position, which starts at the centre of the
 * 960x540 screen.
 */
public class ParticlesSlot extends Actor {
    private final ParticleEffect effect;
    private boolean isbkg;

    /**
     * Each start() emits for the given number of seconds; the emitters' own duration in the file
     * is replaced.
     */
    public ParticlesSlot(String file, int times) {
        // The second handle is the folder the effect's images are read from.
        effect = new ParticleEffect();
        effect.load(Gdx.files.internal("particle/" + file), Gdx.files.internal("particle/"));
        Array<ParticleEmitter> emitters = effect.getEmitters();
        for (int i = 0; i < emitters.size; i++) {
            // Particle files keep durations in milliseconds, so times 3 sets 3000.
            emitters.get(i).getDuration().setLow(times * 1000f);
        }
        setPosition(MainGame._WIDGTH / 2f, MainGame._HEIGHT / 2f);
    }

    public void start() {
        effect.start();
    }

    /**
     * Stops emitting; the particles already out finish their life.
     */
    public void allowCompletion() {
        effect.allowCompletion();
    }

    /**
     * A background effect starts again whenever it completes; the default is false, so it plays
     * once per start().
     */
    public void setIsbkg(boolean isbkg) {
        this.isbkg = isbkg;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Copied every frame, so moving the actor, by actions too, moves the effect.
        effect.setPosition(getX(), getY());
        effect.update(delta);
        // isComplete holds only once every emitter has finished, so a background effect restarts
        // after its last particle dies.
        if (isbkg && effect.isComplete()) {
            effect.start();
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The actor's colour and parentAlpha are not applied to the effect.
        effect.draw(batch);
    }
}
