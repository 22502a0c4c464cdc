package com.telririo.svip.object;

/**
 * A slot symbol's paytable entry. info holds the rewards for five, four and three of a kind,
 * separated by commas; a missing one is empty.
 */
public class ItemInfo {
    public int id;
    public String name;
    public String type;
    public String info;

    public ItemInfo(int id, String name, String type, String info) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.info = info;
    }

    /**
     * The reward for five of a kind; getInfo2 is four and getInfo3 three.
     */
    public String getInfo1() {
        return getInfo(0);
    }

    public String getInfo2() {
        return getInfo(1);
    }

    public String getInfo3() {
        return getInfo(2);
    }

    private String getInfo(int index) {
        // split drops trailing empty parts, so "100,," gives one part and getInfo2 and getInfo3
        // return "".
        String[] parts = info.split(",");
        return index < parts.length ? parts[index].trim() : "";
    }
}
