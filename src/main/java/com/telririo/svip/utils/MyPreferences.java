/*
 * Wraps one Preferences handle, opened in the constructor, behind typed getters and setters; the
 * private putString and putBoolean helpers pair each write with a flush, so a value is persisted
 * even if no later save happens.
 */
package com.telririo.svip.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.telririo.svip.statics.Res;

/**
 * Saved settings and login, kept in the libGDX preferences named "svip". Every put is flushed
 * at once. Strings default to "" (the fan page ones to the Res values), sound and music to on,
 * vibration to off, and the login type to 0 (none).
 */
public class MyPreferences {
    private final Preferences prefs;

    public MyPreferences() {
        prefs = Gdx.app.getPreferences("svip");
    }

    private void putString(String key, String value) {
        prefs.putString(key, value);
        // Without flush the value lives only in memory and is lost if the process ends before
        // another flush.
        prefs.flush();
    }

    private void putBoolean(String key, boolean value) {
        prefs.putBoolean(key, value);
        prefs.flush();
    }

    public String getUsername() {
        return prefs.getString("username", "");
    }

    public void putUsername(String username) {
        putString("username", username);
    }

    public String getPassword() {
        return prefs.getString("password", "");
    }

    public void putPassword(String password) {
        putString("password", password);
    }

    /**
     * 1 is an account login, 2 is Facebook.
     */
    public int getTypeLogin() {
        return prefs.getInteger("typeLogin", 0);
    }

    public void setTypeLogin(int typeLogin) {
        // Uses putInteger directly because the helpers take only strings and booleans, so it
        // flushes by itself.
        prefs.putInteger("typeLogin", typeLogin);
        prefs.flush();
    }

    public void setLoginFirts(boolean loginFirst) {
        putBoolean("loginFirst", loginFirst);
    }

    public void putPhone(String phone) {
        putString("phone", phone);
    }

    /**
     * phone and phone2 are separate keys, so setting one leaves the other as it was.
     */
    public void putPhone2(String phone2) {
        putString("phone2", phone2);
    }

    /**
     * mailDT and mailNT are separate keys; writing one does not touch the other.
     */
    public void putMailDT(String mail) {
        putString("mailDT", mail);
    }

    public void putMailNT(String mail) {
        putString("mailNT", mail);
    }

    public String getFBfanpage() {
        // Until putFBfanpage runs, the value comes from Res.TXT_Fanpage, so changing that constant
        // affects only devices that have never saved one.
        return prefs.getString("fbFanpage", Res.TXT_Fanpage);
    }

    public void putFBfanpage(String fanpage) {
        putString("fbFanpage", fanpage);
    }

    public String getIDFBfanpage() {
        // Same fallback rule, with Res.TXT_ID_Fanpage.
        return prefs.getString("idFbFanpage", Res.TXT_ID_Fanpage);
    }

    public void putIDFBfanpage(String id) {
        putString("idFbFanpage", id);
    }

    public boolean getRung() {
        return prefs.getBoolean("rung", false);
    }

    public boolean getAmthanh() {
        return prefs.getBoolean("amthanh", true);
    }

    public void putAmthanh(boolean amthanh) {
        putBoolean("amthanh", amthanh);
    }

    public boolean getNhacnen() {
        return prefs.getBoolean("nhacnen", true);
    }

    public void putNhacnen(boolean nhacnen) {
        putBoolean("nhacnen", nhacnen);
    }
}
