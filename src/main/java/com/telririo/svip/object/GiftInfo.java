package com.telririo.svip.object;

/**
 * A reward in the reward shop; type 1 is a phone card, any other an item.
 */
public class GiftInfo {
    public int id;
    public int type;
    public String name;
    public long cost;
    public String telco;
    public long price;
    public long balance;
    public String des;
    public String links;
}
