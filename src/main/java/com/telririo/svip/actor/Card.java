/*
 * Draws one playing card as a scene2d group. setId picks the texture through the shared cardPaint
 * table, a chosen card slides up toward 20 units over successive draws, and a card marked with
 * setMo is tinted gray. setCardType swaps the table for every Card at once, and the change reaches
 * only cards whose id is set afterwards.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.telririo.svip.controller.ResourceManager;

public class Card extends Group {
    private TextureRegion regionCard = ResourceManager.shared().card[51];
    private boolean isCardMo = false;

    static int[] pNumber = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28,
            29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52};
    /**
     * Maps a card id to an index in ResourceManager's card array by rotating each block of 13 by
     * two: id 0 draws region 2, id 11 draws region 0, id 13 draws region 15, and 52 stays 52,
     * while pNumber maps each id to itself.
     */
    public static int[] aNumber = {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 0, 1, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 13, 14, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 26, 27, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 39, 40, 52};
    public static int[] cardPaint = aNumber;

    public static void setCardType(int typeKH) {
        if (typeKH == 0) cardPaint = pNumber;
        else cardPaint = aNumber;
    }

    public static float _H() {
        return ResourceManager.shared().card[0].getRegionHeight();
    }

    public static float _W() {
        return ResourceManager.shared().card[0].getRegionWidth();
    }

    public Card() {
        setWidth(regionCard.getRegionWidth());
        setHeight(regionCard.getRegionHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
    }

    float deltaY = 0;
    boolean isMove = false;
    boolean onlyCLick = false;

    @Override
    public void draw(Batch batch, float alpha) {
        super.draw(batch, alpha);
        if (isChoose) {
            // The alpha argument serves as the easing step: at 1, deltaY halves its gap to 20 on
            // each draw, going 0, 10, 15, 17.5.
            if (deltaY < 20) deltaY += (20 - deltaY) * alpha / 2;
            else deltaY = 20;
        } else {
            if (deltaY > 0) deltaY += (0 - deltaY) * alpha / 2;
            else deltaY = 0;
        }
        if (isCardMo) {
            batch.setColor(Color.GRAY);
        } else {
            batch.setColor(Color.WHITE);
        }
        batch.draw(regionCard, getX(), getY() + deltaY, getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }

    public boolean isChoose;

    public void setChoose(boolean isChoose) {
        this.isChoose = isChoose;
        isMove = false;
    }

    private int Id;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        // Ids out of range, such as -1 or 60, fall back to 52; resetting deltaY and isChoose makes
        // a reused card start unlifted.
        if (id > 52) id = 52;
        if (id < 0) id = 52;
        Id = id;
        regionCard = ResourceManager.shared().card[cardPaint[id]];
        deltaY = 0;
        isChoose = false;
    }

    public void setMo(boolean isCardMo) {
        this.isCardMo = isCardMo;
    }

    public boolean isMo() {
        return isCardMo;
    }
}
