/*
 * Provides the bet-amount selector for this game by reusing the poker-mini bet control. It differs
 * only in laying its buttons out in one row, each starting five pixels past the previous button's
 * right edge.
 */
package com.telririo.svip.stagegame.GameMini.baucuatomca.component;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.stagegame.GameMini.pokermini.PokerMiniBet;

public class BauCuaBet extends PokerMiniBet {


    public BauCuaBet(int sizeButton) {
        super(sizeButton);
        for (int i = 1; i < sizeButton; i++) {
            listButton.get(i).setX(listButton.get(i - 1).getX(Align.right) + 5);
        }
    }

    @Override
    public void setMoneyBetOdds(long[] listBet) {
        super.setMoneyBetOdds(listBet);

    }
}
