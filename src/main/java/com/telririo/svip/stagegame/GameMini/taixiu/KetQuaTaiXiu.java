/*
 * Shows three dice in a fixed, tilted cluster, starting at faces 1, 3 and 6. ketqua swaps each
 * die's image to the region for a face value from 1 to 6.
 */
package com.telririo.svip.stagegame.GameMini.taixiu;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;

public class KetQuaTaiXiu extends Group{
	  
	TextureRegion[] mat = new TextureRegion[6];
	Image  xucXac_1,xucXac_2,xucXac_3;
	
	public KetQuaTaiXiu(){
		setTouchable(Touchable.disabled);
		for(int i = 0; i < mat.length;i++){
			mat[i] = ResourceManager.shared().xucXacRegions[0][i];
		}
		xucXac_1 = new Image(mat[0]);
		xucXac_2 = new Image(mat[2]);
		xucXac_3 = new Image(mat[5]);
		
		addActor(xucXac_1);
		addActor(xucXac_2);
		addActor(xucXac_3);
		// The group has zero size, so the dice are laid out from its origin and extend past its
		// bounds.
		setSize(0, 0);
		setOrigin(Align.center);
		
		xucXac_1.setOrigin(Align.center);
		xucXac_2.setOrigin(Align.center);
		xucXac_3.setOrigin(Align.center);
		
		xucXac_1.setPosition(33, 39);
		
		xucXac_2.setPosition(xucXac_1.getX(Align.right) + 6, xucXac_1.getY());
		// The third die is centred 4 px right of the first die's centre and overlaps its top edge
		// by 6 px, so it sits above and between the lower two.
		xucXac_3.setPosition(xucXac_1.getX(Align.center) + 4 , xucXac_1.getY(Align.top) -6);
		
		xucXac_1.setRotation(36);
		xucXac_2.setRotation(-17);
	}
	
	public void ketqua(int x, int y, int z){
		// Face value n draws mat[n-1], so 0 or 7 throws and a 6 shows the sixth region.
		xucXac_1.setDrawable(new TextureRegionDrawable(new TextureRegion(mat[x-1])));
		xucXac_2.setDrawable(new TextureRegionDrawable(new TextureRegion(mat[y-1])));
		xucXac_3.setDrawable(new TextureRegionDrawable(new TextureRegion(mat[z-1])));
	}
}
