/*
 * Pairs a ParticlesSlot effect with a pulsing image loaded from particle/imgThanglon.png. start
 * runs the particles and shows the image. After times plus half a second, it calls
 * allowCompletion, which lets the particles finish and hides the image.
 */
package com.telririo.svip.stagegame.slot;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ParticlesThangLon extends Group{
	private int	time;
	ParticlesSlot particlesSlot;
	Image image;

	public ParticlesThangLon(String path, int times) {
		this.time = times;
		particlesSlot = new ParticlesSlot(path, times);

		// Linear filtering keeps the image smooth while it scales up and down.
		Texture txt = new Texture(Gdx.files.internal("particle/imgThanglon.png"));
		txt.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		image = new Image(txt);
		addActor(particlesSlot);
		addActor(image);

		// Centers the image on the fixed point (480, 270).
		image.setPosition(480f - image.getWidth()/ 2,
				270f - image.getHeight()/ 2);
		// Grows to 112% over 1.2 s and shrinks back, forever.
		image.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.forever(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
				com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo(1.12f, 1.12f, 1.2f),
				com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo(1f, 1f, 1.2f))));
		image.setVisible(false);
		// A centered origin makes the pulse scale about the middle; it is set before the first
		// act, so the first pulse already uses it.
		image.setOrigin(Align.center);
	}

	public void start(){
		particlesSlot.start();

		image.setVisible(true);
		// With times = 3 the image hides after 3.5 s. Calling start again queues a second delayed
		// action.
		addAction(Actions.delay(this.time + 0.5f, Actions.run(new Runnable() {
			@Override
			public void run() {
				allowCompletion();
			}
		})));
	}

	public void allowCompletion(){
		particlesSlot.allowCompletion();
		image.setVisible(false);
	}
}
