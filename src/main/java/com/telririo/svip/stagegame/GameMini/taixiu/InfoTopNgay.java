/*
 * Mutable record of three strings, each null until assigned.
 */
package com.telririo.svip.stagegame.GameMini.taixiu;

public class InfoTopNgay {
	public String tienThang;
	public String hang;
	public String name;
}
