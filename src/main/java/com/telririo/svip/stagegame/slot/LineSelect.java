/*
 * Shows the picture of one payline under a margin overlay; marking the line chosen hides the
 * overlay, and isChoose stays public for callers that read the choice.
 */
package com.telririo.svip.stagegame.slot;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;

public class LineSelect extends Group {
    public boolean isChoose = false;
    private Image bg;
    private Image margin;

    public LineSelect(int num) {
        bg = new Image(new TextureRegion(ResourceManager.shared().atlasSpot.findRegion("line" + num)));
        margin = new Image(new TextureRegion(ResourceManager.shared().atlasSpot.findRegion("margin_line")));

        // Width adds 20 to the margin width because bg, and the margin with it, is shifted 20 px
        // right.
        setSize(margin.getWidth() + 20, margin.getHeight());
        addActor(bg);
        addActor(margin);
        bg.setX(20);
        margin.setX(bg.getX());
        margin.setY(5);
    }

    public void setChoose(boolean isChoose) {
        this.isChoose = isChoose;
        margin.setVisible(!isChoose);
    }
}
