/*
 * Builds a 27x30 history marker showing icon index 0 (tai_history) or 1 (xiu_history), with a
 * hidden spinning ring behind it. update picks the icon by v and stores the session number.
 * setNewPhien shows or hides the ring, and resetItemLichSu zeroes the number and hides the ring.
 */
package com.telririo.svip.stagegame.GameMini.taixiu;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;

public class ItemLichSu extends Group{

	private TextureRegionDrawable[] drawable;
	private Image image,xoay;
	public int v;
	public int number_phien;
	public ItemLichSu(long slot){
		drawable = new TextureRegionDrawable[2];
		drawable[0] = new TextureRegionDrawable(ResourceManager.shared().atlasSpot.findRegion("tai_history"));
		drawable[1] = new TextureRegionDrawable(ResourceManager.shared().atlasSpot.findRegion("xiu_history"));
		
		image = new Image(drawable[0]);
		image.setSize(18, 18);
		image.setOrigin(image.getWidth()/2,image.getHeight()/2);
		
		setOrigin(Align.center);
		setSize(27, 30);
		
		xoay = new Image(ResourceManager.shared().atlasSpot.findRegion("muccuocxoay"));
		xoay.setSize(20,20);
		xoay.setOrigin(Align.center);
		xoay.setTouchable(Touchable.disabled);
		xoay.setVisible(false);
		// The ring turns 3600 degrees every 10 seconds, one turn per second, and keeps rotating
		// forever even while hidden.
		xoay.addAction(Actions.forever(Actions.rotateBy(360 * 10,10)));
		number_phien = 1;
		// The ring is added before the icon, so it draws behind it.
		addActor(xoay);	
		addActor(image);
		
		image.setPosition(getWidth()/2 - image.getWidth()/2, getHeight()/2 - image.getHeight()/2);
		xoay.setPosition(image.getX(Align.center) - xoay.getWidth()/2 + 2, image.getY(Align.center) - xoay.getHeight()/2);
		
		v = 0;
	}
	public void update(int v,int phien){
		this.v = v;
		// v must be 0 or 1; any other value indexes outside drawable and throws.
		image.setDrawable(drawable[v]);
		this.number_phien = phien;
	}
	
	public void resetItemLichSu(){
		number_phien = 0;
		xoay.setVisible(false);
	}
	
	public void setNewPhien(boolean phien){
		xoay.setVisible(phien);
	}
}
