package com.telririo.svip.dialog.baucua.object;

/**
 * One Bầu Cua round: the three dice (square indexes 0-5) and, for the player's own history, the
 * time, the stake and the winnings.
 */
public class HistoryBauCua {
    public String time;
    public long moneyCuoc;
    public long earnMoney;
    public int result_1;
    public int result_2;
    public int result_3;
}
