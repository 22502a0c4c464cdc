/*
 * Mutable row record that addInfoTAI and addInfoXIU render.
 */
package com.telririo.svip.stagegame.GameMini.taixiu;

public class InfoLSTaiXiu {
	public String name;
	public long tralai;
	public long muccuoc;
	public String time;
}
