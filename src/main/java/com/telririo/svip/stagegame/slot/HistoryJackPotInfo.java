/*
 * Immutable record of one jackpot win: the time as a ready-made string, the amount, the player's
 * nick and the room id, each exposed through a getter.
 */
package com.telririo.svip.stagegame.slot;

public class HistoryJackPotInfo {
    private String time;
    private long money;
    private String nick;
    private int roomId;

    public HistoryJackPotInfo(String time, long money, String nick, int roomId) {
        this.time = time;
        this.money = money;
        this.nick = nick;
        this.roomId = roomId;
    }

    public String getTime() {
        return time;
    }

    public long getMoney() {
        return money;
    }

    public String getNick() {
        return nick;
    }

    public int getRoomId() {
        return roomId;
    }
}
