/*
 * Shows the three dice of a finished roll as three overlapping, rotated images. setResult swaps in
 * the atlas picture for each die.
 */
package com.telririo.svip.stagegame.GameMini.baucuatomca.component;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;

public class BauCuaDiceResult extends Group {



    private Image dice_1,dice_2,dice_3;

    public BauCuaDiceResult() {
        dice_1 = new Image(ResourceManager.shared().atlasSpot.findRegion("bc_dice",1));
        dice_2 = new Image(ResourceManager.shared().atlasSpot.findRegion("bc_dice",1));
        dice_3 = new Image(ResourceManager.shared().atlasSpot.findRegion("bc_dice",1));

        dice_1.setOrigin(Align.center);
        dice_2.setOrigin(Align.center);
        dice_3.setOrigin(Align.center);

        addActor(dice_1);
        addActor(dice_2);
        addActor(dice_3);

        // The first two dice are tilted in opposite directions, the second placed to the right of
        // and partly below the first's top edge. The third sits above the first.
        dice_1.setRotation(50);
        dice_2.setRotation(-40);
        dice_2.setPosition(dice_1.getX(Align.right)-5,dice_1.getY(Align.top)-30);
        dice_3.setPosition(dice_1.getX(),dice_1.getY(Align.top)-5);


    }

    /**
     * Reads only indices 0 to 2, which must exist, and uses each value as the index of a "bc_dice"
     * atlas region.
     */
    public void setResult(int[] result){
        dice_1.setDrawable(new TextureRegionDrawable( ResourceManager.shared().atlasSpot.findRegion("bc_dice",result[0])));
        dice_2.setDrawable(new TextureRegionDrawable( ResourceManager.shared().atlasSpot.findRegion("bc_dice",result[1])));
        dice_3.setDrawable(new TextureRegionDrawable( ResourceManager.shared().atlasSpot.findRegion("bc_dice",result[2])));
    }
}
