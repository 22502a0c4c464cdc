/*
 * Counts a time down each frame and shows it in a centred label; a positive setCountDown value
 * starts it, and reaching zero or setting zero hides the label and any background. The first
 * constructor sizes to the given dimensions with no background; the second loads data/chanTime.png
 * as a background, sizes to it, and when isChan is set shows bare seconds instead of minutes and
 * seconds.
 */
package com.telririo.svip.stagegame.GameMini.taixiu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class CountDown extends  Group {
	public Label lblTime;
	float totalTime;
	private boolean isChan;
	public int secontEnd=0;
	private Image bkg;
	
	
	public CountDown(float w, float h, Label.LabelStyle style) {
		setSize(w, h);
		setTouchable(Touchable.disabled);
		totalTime = 0;
		lblTime = new Label("00:00", style);
		lblTime.setSize(getWidth(), getHeight());
		lblTime.setAlignment(Align.center);
		addActor(lblTime);
		setCountDown(0);
	}
	
	public CountDown(Label.LabelStyle style, boolean _isChan) {
		isChan = _isChan;
		bkg = new Image(new Texture(Gdx.files.internal("data/chanTime.png")));
		addActor(bkg);
		
		
		setSize(bkg.getWidth(), bkg.getHeight());
		setTouchable(Touchable.disabled);
		totalTime = 0;
		lblTime = new Label("00:00", style);
		lblTime.setSize(getWidth(), getHeight());
		lblTime.setAlignment(Align.center);
		addActor(lblTime);
		setCountDown(0);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Time is taken from Gdx.graphics.getDeltaTime(). The cast binds before the division, so
		// with 75.4 left, minutes is 1 and seconds 15, shown as "01 : 15"; secontEnd holds the
		// seconds part.
		if(totalTime > 0 && !isChan) {
			totalTime -= Gdx.graphics.getDeltaTime();
			
			int minutes = (int) totalTime / 60;
			int seconds = (int) totalTime%60;
			secontEnd= seconds;
			// Once under one second both parts are 0, so the count ends there and setCountDown(0)
			// hides it.
			if(minutes<=0 && seconds<=0){
				lblTime.setText("00:00");
				setCountDown(0f);
			}else{
				
				lblTime.setText((minutes>=10 ? minutes:"0"+minutes)+" : "+(seconds>=10?seconds:"0"+seconds));
			}
			
		} else if(totalTime > 0 && isChan){
			totalTime -= Gdx.graphics.getDeltaTime();
			
			int minutes = (int) totalTime / 60;
			int seconds = (int) totalTime%60;
			
			if(minutes<=0 && seconds<=0){
				lblTime.setText("0");
				setCountDown(0f);
			}else{
				

				lblTime.setText(""+seconds);
			}
		}
	}
	
	public void setCountDown(float time) {
		totalTime = time;
		if (totalTime > 0) {
			lblTime.setVisible(true);
			// bkg is null for the first constructor, which never creates one.
			if (bkg != null) {
				bkg.setVisible(true);
			}
		} else {
			lblTime.setVisible(false);
			if (bkg != null) {
				
				bkg.setVisible(false);
			}
		}
	}

}
