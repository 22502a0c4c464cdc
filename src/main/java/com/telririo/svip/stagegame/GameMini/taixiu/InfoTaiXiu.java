/*
 * Mutable record: two bytes, a time string, three zeroed amounts.
 */
package com.telririo.svip.stagegame.GameMini.taixiu;

public class InfoTaiXiu {
	public byte cua_dat;
	public byte ketqua;
	public String time;
	public long moneyCuoc = 0;
	public long moneyTralai = 0;
	public long moneyAn = 0;
}
