package com.telririo.svip.object;

/**
 * The logged-in player's profile, filled from the server's profile message.
 */
public class MainInfo {
    /**
     * Strings start as "", not null, until the profile message fills them.
     */
    public String nick = "";
    public long userID;
    public long money;
    public String displayname = "";
    public String link_Avatar = "";
    /**
     * The built-in avatar, 0 to 27; -1 means the picture at link_Avatar.
     */
    public int idAvata;
    public long exp;
    public long score_vip;
    public long total_money_charging;
    public long total_time_play;
    /**
     * Wins and losses per game, as "game-count" pairs joined by commas.
     */
    public String soLanThang = "";
    /**
     * Same "game-count" format as soLanThang. For example "1-2,2-1" is two for game 1 and one for
     * game 2.
     */
    public String soLanThua = "";
    public long soTienMax;
    public int soGDThanhCong;
    public byte gioitinh;
    public String phoneNumber = "";
    public byte level_vip;
    public String dangnhapgannhat = "";
    public int tongvanthang;
    public int tongvanthua;
    public String create_at = "";
    public String ip_address = "";
    public String email_address = "";
}
