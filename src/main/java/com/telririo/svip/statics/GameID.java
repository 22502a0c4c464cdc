/*
 * Four int constants numbered consecutively from 0 to 3.
 */
package com.telririo.svip.statics;

public class GameID {

	public static final int TAPSU = 0;
	public static final int TADIEN = 1;
	public static final int QUYTOC = 2;
	public static final int DAIGIA = 3;
}
