/*
 * Shows one reel symbol as a 110×110 group with stacked layers: the symbol image, a blinking
 * overlay used for special ids, and a win highlight added last so it draws on top. setValue swaps
 * the symbol and starts or stops the blink. setMo dims or restores the whole cell and always hides
 * the highlight, and runActionWin relies on that order before showing it.
 */
package com.telririo.svip.stagegame.slot;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.actor.EffectIcon;
import com.telririo.svip.actor.Image_effect;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.telririo.svip.controller.ResourceManager;

public class SlotImage extends Group {
	/**
	 * Symbol id from the last setValue call, 0 until then.
	 */
	private int id = 0;
	private Image image;

	private Image ef_special;
	private EffectIcon effectIcon;
	private Image_effect image_effect;

	public SlotImage() {

		image = new Image(ResourceManager.shared().atlasSpot.findRegion("ic_a1"));
		image.setSize(110, 110);
		ef_special = new Image(ResourceManager.shared().atlasSpot.findRegion("ic_a1_ef"));
		ef_special.setSize(110, 110);
		ef_special.setVisible(false);
		this.addActor(image);
		this.addActor(ef_special);

		this.setSize(image.getWidth(), image.getHeight());
		// The group's height equals the image's height here, so this puts the image at y 0.
		image.setY(getHeight() / 2 - image.getHeight() / 2);
		effectIcon = new EffectIcon();
		effectIcon.setTouchable(Touchable.disabled);
		effectIcon.setVisible(false);
		this.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				// A press pulses the cell up to 110% and back over 0.4 s in total; InputListener's
				// default touchDown returns false, so this listener gets no later events from the
				// same touch.
				addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, .2f),
						Actions.scaleTo(1f, 1f, .2f)));
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		image_effect = new Image_effect();
		addActor(image_effect);
		image_effect.setVisible(false);
	}

	public void setValue(TextureRegion region, int id) {

		// Wraps a new copy of the region, so the drawable does not hold the caller's region
		// object.
		image.setDrawable(new TextureRegionDrawable(
				new TextureRegion(region)));
		this.id = id;
		// special symbols blink their overlay
		if (id == 0 || id == 5 || id == 6) {
			ef_special.setDrawable(new TextureRegionDrawable(
					ResourceManager.shared().atlasSpot.findRegion(region.toString() + "_ef")));
			ef_special.setVisible(true);
			// Blinks about every 0.6s. The earlier blink is cleared first, so repeated special
			// values keep a single one.
			ef_special.clearActions();
			ef_special.addAction(Actions.forever(Actions.sequence(Actions.delay(.3f), Actions.run(new Runnable() {

				@Override
				public void run() {
					ef_special.setVisible(true);

				}
			}), Actions.delay(0.3f, Actions.run(new Runnable() {

				@Override
				public void run() {
					ef_special.setVisible(false);

				}
			})))));
		} else {
			// Stops any blink left over from an earlier special id before the overlay is hidden.
			ef_special.clearActions();
			ef_special.setVisible(false);
		}

	}

	public int getId() {
		return id;
	}

	public void runActionWin() {
		// setMo(false) hides image_effect and restores full opacity, so the highlight has to be
		// shown after that call.
		setMo(false);
		image_effect.setVisible(true);
	}

	public void setMo(boolean isMo) {
		image_effect.setVisible(false);
		if (isMo) {
			// With no duration, alpha jumps straight to 0.4 rather than fading.
			this.addAction(Actions.alpha(.4f));
		} else {
			this.addAction(Actions.alpha(1f));
		}

	}
}
