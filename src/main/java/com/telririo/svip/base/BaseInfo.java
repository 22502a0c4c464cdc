/*
 * Holds one shared set of client state, reached through the lazily created instance returned by
 * gI(): session and payment flags, account fields, lists of history, gift, message and event
 * records, and loaded Sound handles. The playback methods play one of those handles only when
 * sound is switched on and the handle has been assigned. Vibration has its own switch. While
 * turnOffScreen is set, vibration and the click-button sound stay quiet, and gI() will not create
 * the instance. Static helpers format money amounts and times, shorten text, and find a record by
 * id in a list.
 */
package com.telririo.svip.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.telririo.svip.MainGame;
import com.telririo.svip.dialog.baucua.object.HistoryBauCua;
import com.telririo.svip.object.AgencyInfo;
import com.telririo.svip.object.ChatInfo;
import com.telririo.svip.object.EventInfo;
import com.telririo.svip.object.GiftInfo;
import com.telririo.svip.object.HistoryGift;
import com.telririo.svip.object.LichSuInfo;
import com.telririo.svip.object.MainInfo;
import com.telririo.svip.object.MessInfo;
import com.telririo.svip.object.ProductPurchase;
import com.telririo.svip.object.RoomInfo;
import com.telririo.svip.object.TyGia;
import com.telririo.svip.stagegame.GameMini.pokermini.object.HistoryPokerMini;
import com.telririo.svip.stagegame.slot.HistoryBigWinInfo;
import com.telririo.svip.stagegame.slot.HistoryJackPotInfo;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class BaseInfo {
    /**
     * Set only by gI() and never cleared in this class, so every caller shares the same fields for
     * the life of the process.
     */
    private static BaseInfo instance;
    public MainGame game;
    public int OS_Type = 0;
    public static int isRequestIapp = 0;
    public static boolean isLoginFB = false;
    public boolean tuDongRutTien = true;

    public boolean is9029;
    public boolean smsStatus;
    public boolean chargingStatus;
    public boolean inAppStatus;
    public boolean isAgency;
    public boolean isXuToNick;
    public String username, pass;
    public boolean isInternet = true;
    /**
     * Static because gI() reads it before any instance exists; while it is true, gI() returns null
     * if no instance was made earlier.
     */
    public static boolean turnOffScreen = false;
    /**
     * Its money field is compared against needMoney in checkHettien.
     */
    public MainInfo mainInfo = new MainInfo();
    public int soTinNhan = 0;
    public boolean showEventCount = false;
    public int soTinNhanChuaDoc = 0;

    public ArrayList<GiftInfo> giftTheCao = new ArrayList<GiftInfo>();
    public ArrayList<GiftInfo> giftPhanQua = new ArrayList<GiftInfo>();
    public ArrayList<HistoryGift> arrayGiftHistory = new ArrayList<HistoryGift>();

    public ArrayList<LichSuInfo> lichSuInfos = new ArrayList<LichSuInfo>();
    public ArrayList<RoomInfo> roomInfos = new ArrayList<RoomInfo>();
    public ArrayList<HistoryBigWinInfo> historyBigWinInfos = new ArrayList<HistoryBigWinInfo>();
    public ArrayList<HistoryBigWinInfo> historyDaoVangs = new ArrayList<HistoryBigWinInfo>();
    public ArrayList<HistoryJackPotInfo> historyJackPotInfos = new ArrayList<HistoryJackPotInfo>();
    public ArrayList<String> arrJackPotOnHistotyBigWin = new ArrayList<String>();

    public ArrayList<ChatInfo> chatInfos = new ArrayList<ChatInfo>();
    public ArrayList<HistoryPokerMini> historyPokermini = new ArrayList<HistoryPokerMini>();
    public ArrayList<HistoryBauCua> historyBauCua = new ArrayList<HistoryBauCua>();
    public ArrayList<HistoryBauCua> historyBauCuaAll = new ArrayList<HistoryBauCua>();
    public ArrayList<AgencyInfo> agencyInfos = new ArrayList<AgencyInfo>();

    public ArrayList<Float> poker_bet_1 = new ArrayList<Float>();
    public ArrayList<Float> poker_bet_2 = new ArrayList<Float>();
    public ArrayList<Float> poker_bet_3 = new ArrayList<Float>();

    public boolean isJoinPKMN = false;
    public int tile_bet_1 = 0;
    public int tile_bet_2 = 0;
    public int tile_bet_3 = 0;

    public int bc_bet_1 = 0;
    public int bc_bet_2 = 1;
    public int bc_bet_3 = 2;
    public int bc_bet_4 = 3;
    public int bc_bet_5 = 4;

    public int tile_doithuong = 0;
    public String theDuKien = "100k";
    public boolean isShowEvent = false;
    public ArrayList<MessInfo> allMess = new ArrayList<MessInfo>();
    public ArrayList<EventInfo> allEvent = new ArrayList<EventInfo>();
    public int sizeMessage = 0;
    public int sizeEvent = 0;

    /**
     * The threshold used by checkHettien; at the default 0, only a negative balance counts as
     * short.
     */
    public long needMoney = 0;
    public String firebase_id = "";
    public Sound media_keyboardNormal, media_keyboardDelete, media_keyboardSpase;
    public Sound s_quay, s_spin, s_daovang, s_thang, s_thanglon, s_clickdaovang, s_bonus, s_chonline, s_click_button,
            s_freespin, s_jackpot, s_nhacnen, wintaisiu, s_ketqualine;
    public Sound click, media_clickbutton, xocdia;

    /**
     * The switch checked by every one-shot playback method; background music in nhacnen follows
     * isNhacNen instead, and vibration follows isRung.
     */
    public boolean isAmThanh = true;
    public boolean isRung = false;
    public boolean isNhacNen = true;
    public boolean isSlot = false;
    public boolean showActive = false;

    public boolean sort_giam_dan_bancuoc = true;
    public boolean sort_giam_dan_muccuoc = true;
    public int type_sort = 2;
    /**
     * Each playback method from here on plays its Sound once, and only when isAmThanh is on and
     * the handle is non-null; a handle never assigned makes the call do nothing rather than throw.
     */
    public void startKeyboardNormal() {
        if (isAmThanh && media_keyboardNormal != null) {
            media_keyboardNormal.play();
        }
    }

    public void startKeyboardDelete() {
        if (isAmThanh && media_keyboardDelete != null) {
            media_keyboardDelete.play();
        }
    }

    public void startKeyboardSpase() {
        if (isAmThanh && media_keyboardSpase != null) {
            media_keyboardSpase.play();
        }
    }

    public void startDaoVang() {
        if (isAmThanh && s_daovang != null) {
            s_daovang.play();
        }
    }

    public void startClickButtonAudio() {
        // Unlike the other playback methods, this one also stays silent while turnOffScreen is
        // set.
        if (isAmThanh && media_clickbutton != null && !turnOffScreen) {
            media_clickbutton.play();
        }
    }

    public void startSpin() {
        if (isAmThanh && s_spin != null) {
            s_spin.play();
        }
    }

    public void startQuay() {
        if (isAmThanh && s_quay != null) {
            s_quay.play();
        }
    }

    public void startThang() {
        if (isAmThanh && s_thang != null) {
            s_thang.play();
        }
    }

    public void startThangLon() {
        if (isAmThanh && s_thanglon != null) {
            s_thanglon.play();
        }
    }

    public void clickDaoVang() {
        if (isAmThanh && s_clickdaovang != null) {
            s_clickdaovang.play();
        }
    }

    public void bonus() {
        if (isAmThanh && s_bonus != null) {
            s_bonus.play();
        }
    }

    public void chonline() {
        if (isAmThanh && s_chonline != null) {
            s_chonline.play();
        }
    }

    public void click_button() {
        if (isAmThanh && s_click_button != null) {
            s_click_button.play();
        }
    }

    public void freespin() {
        if (isAmThanh && s_freespin != null) {
            s_freespin.play();
        }
    }

    public void jackpot() {
        if (isAmThanh && s_jackpot != null) {
            s_jackpot.play();
        }
    }

    public void ketquaveline() {
        if (isAmThanh && s_ketqualine != null) {
            s_ketqualine.play();
        }
    }

    /**
     * Returned by formatMoney and formatmoneyNoChar for negative amounts, so those callers get
     * whatever this field holds.
     */
    protected static String strMoney = "";

    /**
     * Scales by integer division, so the remainder is dropped: 1,234,567 lies in [1e6, 1e8), and
     * 1234567 / 1000 = 1234, which gives "1,234K". 250,000,000 gives 250 and "250M". Below one
     * million the full grouped value is printed, so 999,999 gives "999,999".
     */
    public static String formatMoney(long money) {
        if (money < 1000000L && money >= 0) {
            return formatmoney.format(money);
        } else if (money >= 1000000L && money < 100000000L) {
            return formatmoneyK.format(money / 1000);
        } else if (money >= 100000000L) {
            return formatmoneyM.format(money / 1000000);
        }
        return strMoney;
    }

    /**
     * Divides in floating point, so the fraction reaches the one-decimal pattern: 1,234,567f /
     * 1000 = 1234.567, which prints as "1,234.6K". The ranges are the same as in the long
     * overload.
     */
    public static String formatMoney(float money) {
        if (money < 1000000f && money >= 0) {
            return formatmoney.format(money);
        } else if (money >= 1000000f && money < 100000000f) {
            return formatmoneyK.format(money / 1000);
        } else if (money >= 100000000f) {
            return formatmoneyM.format(money / 1000000);
        }
        return strMoney;
    }

    /**
     * The K and M in the patterns are literal suffixes. Static fields are set when the class
     * loads, before any method runs, so the methods above can use them even though they are
     * declared later.
     */
    public static DecimalFormat formatmoney = new DecimalFormat("###,###.#");
    public static DecimalFormat formatmoneyK = new DecimalFormat("###,###.#K");
    public static DecimalFormat formatmoneyM = new DecimalFormat("###,###.#M");
    public static DecimalFormat formatmoneyB = new DecimalFormat("###,###.#B");

    /**
     * Compact form with a one-decimal mantissa. Zero and negatives give "0", under 1000 gives the
     * plain number, [1e3, 1e6) gives K, and from 1e6 M. For example, 1500 becomes "1.5K"
     * and 2300000 becomes "2.3M".
     */
    public static String formatmoney(long money) {
        if (money <= 0) {
            return "0";
        } else if (money < 1000) {
            return money + "";
        } else if (money >= 1000 && money < 1000000) {
            return formatmoney.format(money / 1000f) + "K";
        } else if (money >= 1000000 && money < 1000000000) {
            return formatmoney.format(money / 1000000f) + "M";
        } else if (money >= 1000000000) {
            // From one billion the value stays in millions, so 1000000000 yields "1,000M".
            return formatmoney.format(money / 1000000f) + "M";
        }
        return "";
    }

    /**
     * Below 1000 the float is converted with Float's own string form, so 500f gives "500.0" and
     * 12.5f gives "12.5", where the long overload gives "500".
     */
    public static String formatmoney(float money) {
        if (money <= 0) {
            return "0";
        } else if (money < 1000) {
            return money + "";
        } else if (money >= 1000 && money < 1000000) {
            return formatmoney.format(money / 1000f) + "K";
        } else if (money >= 1000000 && money < 1000000000) {
            return formatmoney.format(money / 1000000f) + "M";
        } else if (money >= 1000000000) {
            return formatmoney.format(money / 1000000f) + "M";
        }
        return "";
    }

    public static DecimalFormat formatmoneyNochar = new DecimalFormat("###,###.#");
    /**
     * Has no fractional part, unlike the two patterns around it.
     */
    public static DecimalFormat formatmoneyNocharK = new DecimalFormat("###,###,###");
    public static DecimalFormat formatmoneyNocharM = new DecimalFormat("###,###,###,###.#");
    public static DecimalFormat formatmoneyNocharB = new DecimalFormat("###,###,###,###,###.#");

    /**
     * Each branch prints the full value with grouping and only the pattern differs; for a long the
     * fraction is always empty, so 12,345,678 gives "12,345,678". Negative amounts return
     * strMoney.
     */
    public static String formatmoneyNoChar(long money) {
        if (money < 1000000L && money >= 0) {
            return formatmoneyNochar.format(money);
        } else if (money >= 1000000L && money < 100000000L) {
            return formatmoneyNocharK.format(money);
        } else if (money >= 100000000L) {
            return formatmoneyNocharM.format(money);
        }
        return strMoney;
    }

    /**
     * No range checks, so negative amounts are formatted as well: -1500 gives "-1,500".
     */
    public static String formatmoneyNoChar2(long money) {
        return formatmoneyNochar.format(money);
    }

    /**
     * The result can be up to maxLength + 3 characters: "abcdef" with 3 gives "abc...", and text
     * of exactly maxLength comes back unchanged.
     */
    public static String formatString(String text, int maxLength) {
        if (text.length() > maxLength) {
            return text.substring(0, maxLength) + "...";
        }
        return text;
    }

    public void xocdia() {
        if (isAmThanh && xocdia != null) {
            xocdia.play();
        }
    }

    public void Vibrate() {
        if (isRung && !turnOffScreen) {
            // Vibrates for 50 milliseconds.
            Gdx.input.vibrate(50);
        }
    }

    /**
     * True only when every character is an ASCII digit; the loop stops at the first other
     * character, so "12a" is false. Signs and decimal points are rejected. An empty string gives
     * true, because the loop never runs.
     */
    public boolean checkNumber(String test) {
        boolean check = true;
        for (int i = 0; i < test.length(); i++) {
            char c = test.charAt(i);
            if ('0' <= c && c <= '9') {
                check = true;
            } else {
                check = false;
                break;
            }
        }
        return check;
    }

    public boolean checkHettien() {
        // True when the balance is strictly below needMoney; an equal balance counts as enough.
        return mainInfo.money < needMoney;
    }

    public void wintaisiu() {
        if (isAmThanh && wintaisiu != null) {
            if (isAmThanh) {
                wintaisiu.play();
            }
        }
    }

    public void click() {
        if (isAmThanh && click != null) {
            click.play();
        }
    }

    public void nhacnen() {
        // Depends only on isNhacNen, not on isAmThanh, so music and effects can be switched
        // separately.
        if (isNhacNen && s_nhacnen != null) {
            s_nhacnen.loop();
            s_nhacnen.play();
        }
    }

    public void resetAmThanh() {
        // Calls stop on six handles with no null checks, so each of them must be loaded before
        // this runs or a NullPointerException is thrown.
        s_quay.stop();
        s_spin.stop();
        s_daovang.stop();
        s_thang.stop();
        s_thanglon.stop();
        s_jackpot.stop();
    }

    public void resetNhacnen() {
        // Needs s_nhacnen to be loaded, for the same reason as resetAmThanh.
        s_nhacnen.stop();
    }

    public static String formatTime(long time) {
        // time is in epoch milliseconds; DateFormat formats a Number as a millisecond instant. A
        // new formatter is made on each call and uses the device's default time zone with a
        // 24-hour clock.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("HH:mm dd-MM-yyyy");
        return dateFormatter.format(time);
    }

    /**
     * Clears only the three display flags; the lists, account fields and audio handles are kept.
     */
    public void resetData() {
        showActive = false;
        isShowEvent = false;
        showEventCount = false;
    }

    public ArrayList<ProductPurchase> listPurchaseIOS = new ArrayList<ProductPurchase>();

    public static boolean getStatusHideThanhToan() {
        // True when any one of the three flags is set; it goes through gI(), so it needs the
        // instance to exist.
        return BaseInfo.gI().is9029 || BaseInfo.gI().smsStatus || BaseInfo.gI().chargingStatus;
    }

    /**
     * Linear search that returns the first record whose id matches, and null for an empty list or
     * no match; getEventById and getHistoryGiftById work the same way.
     */
    public static MessInfo getMessById(ArrayList<MessInfo> mes, int id) {
        for (int i = 0; i < mes.size(); i++) {
            if (mes.get(i).id == id) {
                return mes.get(i);
            }
        }
        return null;
    }

    public static EventInfo getEventById(ArrayList<EventInfo> arr, int id) {
        for (int i = 0; i < arr.size(); i++) {
            if (arr.get(i).id == id) {
                return arr.get(i);
            }
        }
        return null;
    }

    public static HistoryGift getHistoryGiftById(int id, ArrayList<HistoryGift> historyGifts) {
        for (int i = 0; i < historyGifts.size(); i++) {
            if (historyGifts.get(i).id == id) {
                return historyGifts.get(i);
            }
        }
        return null;
    }

    public String port10 = "", port15 = "";

    public boolean isUpdate = false;
    public ArrayList<TyGia> list_tygia = new ArrayList<TyGia>();

    /**
     * Lazy creation with no locking. Once an instance exists it is always returned, whatever
     * turnOffScreen says later.
     */
    public static BaseInfo gI() {
        if (instance == null && !turnOffScreen) {
            instance = new BaseInfo();
        }
        return instance;
    }

    public String SMS_CHANGE_PASS_SYNTAX, SMS_CHANGE_PASS_NUMBER;
    public int sms10 = 4000;
    public int sms15 = 6000;
    public int TELCO_CODE = 1;
    public int isCharging = 0;
    public String txtLuatDoiThuong;
    public byte isDoiThuong = 0;
    public String syntax10, syntax15;
    public long muccuocSlot = 0;
    public byte roomIDSlot = 0;
    public long soTienRut;

    public ArrayList<Integer> arrLineFrees = new ArrayList<Integer>();
    public int numlineFree = 0;
}
