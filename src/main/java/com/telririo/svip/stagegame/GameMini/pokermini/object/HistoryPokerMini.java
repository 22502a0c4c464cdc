/*
 * Holds one history record: card ids, a phien string, the bet, the money earned and a time string.
 * The fields are public, so callers can use the setters or write the fields directly.
 */
package com.telririo.svip.stagegame.GameMini.pokermini.object;

public class HistoryPokerMini {
    public int[] cards;
    public String phien;
    public long earnMoney;
    public int bet;
    public String time;

    /**
     * Keeps the given array reference, not a copy, and sets phien to "Xu" until setPhien changes
     * it.
     */
    public HistoryPokerMini(int []cards){
        this.cards = cards;
        setPhien("Xu");
    }
    public void setPhien(String phien) {
        this.phien = phien;
    }

    public void setBet(int bet) {
        this.bet = bet;
    }

    public void setEarnMoney(long earnMoney) {
        this.earnMoney = earnMoney;
    }

    public void setCards(int[] cards) {
        this.cards = cards;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
