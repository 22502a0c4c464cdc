/*
 * Builds a fixed 109-pixel, non-touchable badge: a coin image, a centred yellow label covering the
 * whole square, and a same-size CountDown on top. Callers write sodiem's text or drive countDown
 * directly through the public fields.
 */
package com.telririo.svip.stagegame.GameMini.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class GroupSoDiem extends Group{
	public Label sodiem;
	public CountDown countDown;  
	public GroupSoDiem(){
		setSize(109, 109);
		setOrigin(Align.center);
		setTouchable(Touchable.disabled);
		
		Image bkg = new Image(ResourceManager.shared().atlasSpot.findRegion("xu_taixiu"));
		bkg.setSize(109, 109);
		addActor(bkg);
		
		sodiem = new Label("", FontManager.getInstance().lblFontBold26);
		sodiem.setColor(Color.YELLOW);
		sodiem.setSize(getWidth(), getHeight());
		sodiem.setAlignment(Align.center);
		addActor(sodiem);
		// Added last, so the countdown draws above the score label.
		countDown = new CountDown(getWidth(), getHeight(), FontManager.getInstance().lblFontBold26);
		addActor(countDown);
	}
}
