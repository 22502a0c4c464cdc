package com.telririo.svip.object;

/**
 * A table of a room: its id, its stake and how many players sit at it.
 */
public class TableItem {
    public int id;
    public long money;
    public int nUser;
}
