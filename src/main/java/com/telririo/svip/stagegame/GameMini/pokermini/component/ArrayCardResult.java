/*
 * Builds a row of five small card actors, placed left to right inside a 142 by 35 group that
 * ignores touches. The constructor sets the first ids. After that, setCardMo and setCardId change
 * each card's flag or id in the same left-to-right order, with card_1 leftmost.
 */
package com.telririo.svip.stagegame.GameMini.pokermini.component;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.Card;
import com.badlogic.gdx.scenes.scene2d.Group;

public class ArrayCardResult extends Group {
    private Card card_1,card_2,card_3,card_4,card_5;
    public ArrayCardResult(int cardid_1,int cardid_2,int cardid_3 ,int cardid_4,int cardid_5){
        this.setSize(142,35);

        card_1  = new Card();
        card_2  = new Card();
        card_3  = new Card();
        card_4  = new Card();
        card_5  = new Card();

        Card.setCardType(0);
        Card.setCardType(0);
        Card.setCardType(0);
        Card.setCardType(0);
        Card.setCardType(0);

        card_1.setId(cardid_1);
        card_2.setId(cardid_2);
        card_3.setId(cardid_3);
        card_4.setId(cardid_4);
        card_5.setId(cardid_5);

        card_1.setSize(22,30);
        card_2.setSize(22,30);
        card_3.setSize(22,30);
        card_4.setSize(22,30);
        card_5.setSize(22,30);

        this.addActor(card_1);
        this.addActor(card_2);
        this.addActor(card_3);
        this.addActor(card_4);
        this.addActor(card_5);

        // Each card starts 5 units after the previous card's right edge. card_1 sits at x 6 and
        // ends at 28, so card_2 starts at 33, card_3 at 60, card_4 at 87 and card_5 at 114, which
        // ends at 136, inside the 142 width.
        card_1.setPosition(6,2);
        card_2.setPosition(card_1.getX(Align.right) + 5,2);
        card_3.setPosition(card_2.getX(Align.right) + 5,2);
        card_4.setPosition(card_3.getX(Align.right) + 5,2);
        card_5.setPosition(card_4.getX(Align.right) + 5,2);
        this.setTouchable(Touchable.disabled);
    }

    /**
     * Passes one flag to each card's setMo, with the arguments in card order from left to right.
     */
    public void setCardMo(boolean isCard1,boolean isCard2,boolean isCard3,boolean isCard4,boolean isCard5){
        card_1.setMo(isCard1);
        card_2.setMo(isCard2);
        card_3.setMo(isCard3);
        card_4.setMo(isCard4);
        card_5.setMo(isCard5);
    }

    /**
     * An array whose length is not exactly five is ignored, and the shown ids stay as they were; a
     * null array throws on the length check.
     */
    public void setCardId(int []cards){
        if(cards.length == 5) {
            card_1.setId(cards[0]);
            card_2.setId(cards[1]);
            card_3.setId(cards[2]);
            card_4.setId(cards[3]);
            card_5.setId(cards[4]);
        }
    }
}
