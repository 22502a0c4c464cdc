/*
 * Builds an Image either from a region named in the atlasSpot atlas or from a region passed in
 * directly.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;

public class MyImage extends Image {

    public MyImage(String imgName) {
        super(ResourceManager.shared().atlasSpot.findRegion(imgName));
    }

    public MyImage(TextureRegion region) {
        super(region);
    }
}
