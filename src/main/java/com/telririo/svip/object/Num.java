/*
 * A digit sprite with a normal and a disabled image, found in the atlas as "num" + num and
 * "num_dis" + num. Both images are stacked at the origin, and the normal image sets the size.
 */
package com.telririo.svip.object;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;

public class Num extends Group {
    Image image;
    Image imageDis;

    public Num(int num){
        image = new Image(ResourceManager.shared().atlasSpot.findRegion("num" + num));
        imageDis = new Image(ResourceManager.shared().atlasSpot.findRegion("num_dis" + num));
        imageDis.setVisible(false);

        addActor(image);
        addActor(imageDis);

        setSize(image.getWidth(), image.getHeight());
    }

    /**
     * Swaps visibility so exactly one of the two images shows.
     */
    public void setDisable(boolean disabled){
        if(disabled){
            image.setVisible(false);
            imageDis.setVisible(true);
        }else {
            image.setVisible(true);
            imageDis.setVisible(false);
        }
    }
}
