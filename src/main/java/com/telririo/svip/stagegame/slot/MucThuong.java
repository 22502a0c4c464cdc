/*
 * Builds one payout-table row: the symbol picture "ic_d" plus index on a backdrop, with three
 * orange labels stacked to its right. type 0 chooses the first backdrop, scales the symbol to 70%
 * and shifts it to x = -10. Any other type chooses the second backdrop and 60%. setValue fills the
 * labels and setImage swaps the symbol picture.
 */
package com.telririo.svip.stagegame.slot;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.EffectIcon;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class MucThuong extends Group {
    private EffectIcon effectIcon;
    private Image bg;
    private Image item;
    private Label lbl1;
    private Label lbl2;
    private Label lbl3;

    public MucThuong(int index, int type) {
        String region = "ic_d" + index;
        String txt_bkg;
        if (type == 0) {
            txt_bkg = "bg_bangthuong1";
        } else {
            txt_bkg = "bg_bangthuong2";
        }
        bg = new Image(ResourceManager.shared().atlasSpot.findRegion(txt_bkg));
        setSize(bg.getWidth(), bg.getHeight());

        item = new Image(new TextureRegion(ResourceManager.shared().atlasSpot.findRegion(region)));

        if (type == 0) {
            item.setSize(item.getWidth() * 0.7f, item.getHeight() * 0.7f);
        } else {
            item.setSize(item.getWidth() * 0.6f, item.getHeight() * 0.6f);
        }
        // Centers the scaled symbol vertically on the backdrop, which sits at the origin.
        item.setPosition(0, bg.getY(Align.center) - item.getHeight() / 2);
        if (type == 0) {
            item.setX(-10);
        }

        // The placeholder text only gives each label an initial size until setValue runs.
        lbl1 = new Label("AAAAAAAAAAA", FontManager.getInstance().lblFontBold14);
        lbl1.setColor(Color.ORANGE);
        lbl2 = new Label("AAAAAAAAAAA", FontManager.getInstance().lblFontBold14);
        lbl2.setColor(Color.ORANGE);
        lbl3 = new Label("AAAAAAAAAAA", FontManager.getInstance().lblFontBold14);
        lbl3.setColor(Color.ORANGE);

        // The labels sit 30 px apart to the right of the symbol: lbl3 at y 30, lbl2 at 60 and lbl1
        // at 90.
        lbl3.setPosition(item.getX(Align.right), 30);
        lbl2.setPosition(lbl3.getX(), lbl3.getY() + 30);
        lbl1.setPosition(lbl2.getX(), lbl2.getY() + 30);
        addActor(bg);
        addActor(item);
        addActor(lbl1);
        addActor(lbl2);
        addActor(lbl3);
    }

    /**
     * Prefixes 5, 4 and 3 run from top to bottom. An empty third value hides lbl3, while the other
     * two labels stay visible even when empty. mucthuong3 must not be null, because its length is
     * read.
     */
    public void setValue(String mucthuong1, String mucthuong2, String mucthuong3) {
        lbl1.setText("5  " + mucthuong1);
        lbl2.setText("4  " + mucthuong2);
        lbl3.setText("3  " + mucthuong3);
        if (mucthuong3.length() < 1) {
            lbl3.setVisible(false);
        } else {
            lbl3.setVisible(true);
        }
    }

    public void setImage(TextureRegion region) {
        item.setDrawable(new TextureRegionDrawable(region));
    }
}
