/*
 * Public-field holder for one top-jackpot entry: time, nick, amount won and num_hu count.
 */
package com.telririo.svip.object;

public class TopDapHuInfo {
    public String time;
    public String nick;
    public long money;
    public int num_hu;

    public TopDapHuInfo(String time, String nick, long money, int num_hu) {
        this.time = time;
        this.nick = nick;
        this.money = money;
        this.num_hu = num_hu;
    }
}
