/*
 * Public-field holder for a room's name, byte id, money amount and jackpot amount.
 */
package com.telririo.svip.object;

public class RoomInfo {
    public String name;
    public byte Id;
    public long money;
    public long moneyHu;

    public RoomInfo(String name, byte id, long money, long moneyHu) {
        this.name = name;
        this.Id = id;
        this.money = money;
        this.moneyHu = moneyHu;
    }
}
