/*
 * Draws a card the way Card does, but tints it with the actor's own color and, when setMo is on,
 * lays the cardmo atlas region over the face instead of graying it. The static cardPaint table
 * starts null, so setCardType must run before any setId or the lookup throws a
 * NullPointerException.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.telririo.svip.controller.ResourceManager;

public class CardPoker extends Group {
    private TextureRegion regionCardMo = ResourceManager.shared().atlasSpot.findRegion("cardmo");
    private TextureRegion regionCard = ResourceManager.shared().card[51];
    private boolean isCardMo = false;

    static int[] pNumber = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28,
            29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52};
    /**
     * This is the same id-to-region mapping as in Card, but it is a separate static, so the two
     * classes can use different card types.
     */
    public static int[] aNumber = {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 0, 1, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25,
            13, 14, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 26, 27, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 39, 40, 52};
    public static int[] cardPaint;

    public static void setCardType(int typeKH) {
        if (typeKH == 0) {
            cardPaint = pNumber;
        } else {
            cardPaint = aNumber;
        }
    }

    /**
     * The card size is read from region 0, so layouts can space cards without creating an
     * instance.
     */
    public static float _H() {
        return ResourceManager.shared().card[0].getRegionHeight();
    }

    public static float _W() {
        return ResourceManager.shared().card[0].getRegionWidth();
    }

    public CardPoker() {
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
            // Eases the lift toward 20, using alpha as the step; once it reaches 20 or 0 it is
            // pinned there.
            if (deltaY < 20) deltaY += (20 - deltaY) * alpha / 2;
            else deltaY = 20;
        } else {
            if (deltaY > 0) deltaY += (0 - deltaY) * alpha / 2;
            else deltaY = 0;
        }
        // Using getColor lets fade or tint actions on this actor apply to both the face and the
        // overlay.
        batch.setColor(getColor());
        batch.draw(regionCard, getX(), getY() + deltaY, getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        if (isCardMo) {
            batch.draw(regionCardMo, getX(), getY() + deltaY, getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        }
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
        // Ids above 52 or below 0 fall back to 52, which both tables map to itself.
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
