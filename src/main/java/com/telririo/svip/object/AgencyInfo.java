/*
 * Value holder for one agency: the constructor sets all five private fields once, and nothing in
 * the class changes them afterwards.
 */
package com.telririo.svip.object;

/**
 * An agency players can transfer coins to.
 */
public class AgencyInfo {
    private int id;
    private String name;
    /**
     * Kept apart from name; both are stored and returned as given, null included.
     */
    private String nick_name;
    private String phone;
    private String address;

    public AgencyInfo(int id, String name, String nick_name, String phone, String address) {
        this.id = id;
        this.name = name;
        this.nick_name = nick_name;
        this.phone = phone;
        this.address = address;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPhone() {
        return phone;
    }
}
