/*
 * Holds byte-valued command codes as compile-time constants, plus one provider identifier, with no
 * methods or state. Every CMD_ code and PAYCARD here is distinct, ranging from 0 to 111, with 2,
 * 3, 7, 13, 39, 42, 49 and 89 not assigned. Because the fields are static final primitives
 * initialised with literals, Java inlines their values into the classes that use them, so changing
 * a number means recompiling those classes too.
 */
package com.telririo.svip.statics;

public class CMDClient {

    /**
     * PROVIDER_ID is separate from the command codes, but its value 1 coincides numerically with
     * CMD_REGISTER, so the two cannot be told apart by value alone.
     */
    public final static byte PROVIDER_ID = 1;
    /**
     * Each field is a byte, so any new code must lie in -128..127; a literal such as 128 will not
     * compile here without a cast.
     */
    public final static byte CMD_LOGIN = 0;
    public final static byte CMD_REGISTER = 1;
    public final static byte CMD_ACTIVE = 4;
    public final static byte CMD_PROFILE = 5;
    public final static byte CMD_FIRST_LOGIN = 6;
    public final static byte CMD_EXIT_ROOM = 8;
    public final static byte CMD_READ_EVENT = 9;
    public final static byte CMD_JOIN_ROOM = 10;
    public final static byte CMD_CHAT_MSG = 11;
    public final static byte CMD_VESION = 12;
    public final static byte CMD_UPDATE_ROOM = 14;
    public final static byte CMD_UPDATE_PROFILE = 15;
    public final static byte CMD_PING_PONG = 16;
    public final static byte CMD_GET_INBOX_MESSAGE = 17;
    public final static byte CMD_SEND_MESSAGE = 18;
    public final static byte CMD_DEL_MESSAGE = 19;
    public final static byte CMD_READ_MESSAGE = 20;
    public final static byte CMD_UNREAD_MESSAGE = 21;
    public final static byte CMD_ID_GAME = 22;
    public final static byte CMD_GIFT_MONEY = 23;
    public final static byte CMD_SERVER_MESSAGE = 24;
    public final static byte CMD_GOP_Y = 25;
    public final static byte CMD_CHAT_ROOM = 26;
    public final static byte CMD_SMS = 27;
    public final static byte PAYCARD = 28;
    public final static byte CMD_UPDATE_MONEY = 29;
    public final static byte CMD_UPDATE_VERSION = 30;
    public final static byte CMD_GET_PASS = 31;
    public final static byte CMD_GETPHONECSKH = 32;
    public final static byte CMD_TITLE = 33;
    public final static byte CMD_RQ_GETGIFT = 34;
    public final static byte CMD_GET_MONEY = 35;
    public final static byte CMD_GET_LINKDOWNLOAD = 36;
    public final static byte CMD_HIDE_TAB = 37; 
    public final static byte CMD_GETMONEY_IP = 38;
    public final static byte CMD_SET_DISPLAY_NAME = 40; 
    public final static byte CMD_CHANGE_AVATA = 41; 
    public final static byte CMD_CHANGE_PASS = 43;       
    public final static byte CMD_RATE_SCRATCH_CARD = 44;
    public final static byte CMD_LIST_EVENT = 45;
    public final static byte CMD_GCM = 46;
    public final static byte CMD_GOOGLE_INAPP = 47;
    public final static byte CMD_XU_TO_NICK = 48;
    public final static byte CMD_LIST_PRODUCT = 50;
    public final static byte CMD_SMS_9029 = 52;//nạp tin từ 9029

    // Taixiu
    public static final byte CMD_ENOUGH_MONEY = 108;
    /**
     * Declaration order carries no meaning: this block lists 51 and then 55, 54, 53, 57, 56.
     */
    public static final byte CMD_INFO_GIFT = 51;

    public final static byte CMD_JOIN_TAIXIU = 55;
    public final static byte CMD_GAMEOVER_TAIXIU = 54;
    public final static byte CMD_CUOC_TAIXIU = 53;
    public static final byte CMD_TIME_START_TAIXIU = 57;
    public static final byte CMD_INFO_TAIXIU = 56;

    // vong quay
    public final static byte CMD_JOIN_VONGQUAY = 66;
    /**
     * The codes under this heading occupy 61 to 68 and 102, interleaved in declaration order.
     */
    public final static byte CMD_GAMEOVER_VONGQUAY = 64;
    public final static byte CMD_START_VONGQUAY = 68;
    public final static byte CMD_MUA_VONGQUAY = 67;
    public final static byte CMD_EXIT_VONGQUAY = 65;
    public final static byte CMD_UPDATEMONEY_VONGQUAY = 62;
    public static final byte CMD_SPIN_FREE = 102;
    public final static byte CMD_HISTORY_BAUCUA_ALL = 63;// lịch sử cuoc
    public static final byte CMD_XEM_HISTORY = 61;

    // Tai xiu
    public static final byte CMD_AUTO_START_TAIXIU = 58;
    /**
     * Codes 58 to 60 continue the 53–57 run above, while CMD_INFO_VONGQUAY takes 69, right after
     * the 68 of the previous block.
     */
    public static final byte CMD_EXIT_TAIXIU = 59;
    public static final byte CMD_UPDATEMONEY_TAIXIU = 60;
    public static final byte CMD_INFO_VONGQUAY = 69;

    /**
     * These take 105 to 107; the codes above 99 are spread across several headings rather than
     * kept in one block.
     */
    public static final byte CMD_RESULT_FREESPIN = 107;
    public static final byte CMD_TRANS_MONEY = 105;
    public static final byte CMD_GIFT_CODE = 106;

    // Minigame
    public static final byte CMD_START_POKERMINI = 72;
    /**
     * The POKERMINI codes run 70 to 78 without gaps, while the two MINIGAME-named codes use 100
     * and 109.
     */
    public static final byte CMD_RESULT_MINIGAME = 100;
    public static final byte CMD_JOIN_POKERMINI = 73;
    public static final byte CMD_INFO_POKERMINI = 75;
    public static final byte CMD_EXIT_POKERMINI = 74;
    public static final byte CMD_HISTORY_MINIGAME = 109;
    public static final byte CMD_HISTORY_POKERMINI = 76;
    public static final byte CMD_CHOOSE_BETMONEY_POKERMINI = 77;
    public static final byte CMD_UPDATEMONEY_HU_POKERMINI = 78;
    public final static byte CMD_GAMEOVER_POKERMINI = 71;
    public final static byte CMD_UPDATEMONEY_POKERMINI = 70;

    // Bau cua
    public final static byte CMD_INFO_BAUCUA = 85;
    /**
     * This block covers 79 to 87 with no gaps.
     */
    public final static byte CMD_START_BAUCUA = 81;
    public final static byte CMD_JOIN_BAUCUA = 79;
    public final static byte CMD_GAMEOVER_BAUCUA = 82;
    public final static byte CMD_EXIT_BAUCUA = 84;
    public final static byte CMD_CUOC_BAUCUA = 80;

    public final static byte CMD_UPDATEMONEY_BAUCUA = 83;
    public static final byte CMD_TIME_START_BAUCUA = 87;
    public static final byte CMD_HISTORY_BAUCUA = 86;

    // Slot
    public static final byte CMD_JOIN_SLOT = 88;
    /**
     * Codes under this heading start at 88, skip 89, then take 90 to 99 and several values from
     * 101 to 111.
     */
    public final static byte CMD_UPDATEMONEY_SLOT = 90;
    public final static byte CMD_START_SLOT = 92;
    public final static byte CMD_GAMEOVER_SLOT = 91;
    public static final byte CMD_AUTO_MINIGAME = 95;
    public static final byte CMD_DAO_VANG = 94;
    public static final byte CMD_HISTORY_JACKPOT = 93;
    public static final byte CMD_LUCKY = 96;
    public static final byte CMD_UPDATE_MONEY_HU = 97;//nổ hủ
    public static final byte CMD_ITEM_INFO = 98;//item info save money
    public static final byte CMD_JACK_POT = 99;//jackpot
    public static final byte CMD_HISTORY_SLOT = 103;
    public static final byte CMD_HISTORY_BIGWIN = 101;
    public static final byte CMD_HISTORY_GET_GIFT = 110;
    public static final byte CMD_CANCEL_GET_GIFT = 111;
    /**
     * 111 is the largest code here, leaving 112 to 127 free before the byte limit.
     */
    public static final byte CMD_AGENCY_INFO = 104;
}
