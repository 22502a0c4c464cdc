/*
 * Immutable record of one history entry: a session string, bet and win amounts and a bet_money
 * value as int, a room id as byte, and a time string. The constructor sets them once and getters
 * expose them.
 */
package com.telririo.svip.object;

public class LichSuInfo {
    private String phien;
    private int moneycuoc;
    private int moneywin;
    private byte roomID;
    private int bet_money;
    private String time;

    public LichSuInfo(String phien, int moneycuoc, int moneywin, byte roomID,int bet_money, String time) {
        this.phien = phien;
        this.moneycuoc = moneycuoc;
        this.moneywin = moneywin;
        this.roomID = roomID;
        this.bet_money = bet_money;
        this.time = time;
    }

    public String getPhien() {
        return phien;
    }

    public int getMoneycuoc() {
        return moneycuoc;
    }

    public int getMoneywin() {
        return moneywin;
    }

    public byte getRoomID() {
        return roomID;
    }

    public int getBet_money() {
        return bet_money;
    }

    public String getTime() {
        return time;
    }
}
