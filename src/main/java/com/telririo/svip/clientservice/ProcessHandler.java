/*
 * Decodes incoming server messages and turns each into a call on one shared chat listener, acting
 * as the client's central dispatcher. The network layer calls serviceMessage with a message and
 * its command type; a switch picks the case, reads any leading fields from the message reader, and
 * passes either those values or the message itself to the listener. Command types without a case
 * go to an optional second handler. The listener and second handler live in static fields, so
 * setListenner, and setSecondHandler if wanted, must run before messages or a disconnect arrive.
 */
package com.telririo.svip.clientservice;

import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.base.IChatListener;
import com.telririo.svip.network.Message;
import com.telririo.svip.network.MessageHandler;
import com.telririo.svip.network.ServiceException;
import com.telririo.svip.statics.CMDClient;
import com.telririo.svip.statics.Res;

import java.io.IOException;

/**
 * Singleton dispatcher built on MessageHandler; obtain it through getInstance, and note that its
 * listener and forwarding target are class-wide rather than per object.
 */
public class ProcessHandler extends MessageHandler {
    /**
     * Receives every decoded event; onDisconnected and all switch cases except the ignored
     * feedback command and the default call it directly, so a listener must be registered before
     * the connection delivers anything.
     */
    private static IChatListener listenner;
    int send = 0;
    /**
     * Fallback target for command types the switch does not handle; while it is null such messages
     * are dropped.
     */
    private static MessageHandler secondHandler;
    /**
     * Shared instance created lazily by getInstance.
     */
    private static ProcessHandler instance;

    /**
     * A successful connection triggers no callback; of the connection events, only disconnects
     * reach the listener.
     */
    @Override
    public void onConnectOk() {
    }

    /**
     * A failed connection is likewise not reported to the listener.
     */
    @Override
    public void onConnectionFail() {
    }

    @Override
    public void onDisconnected() {
        // Forwards the disconnect to the registered listener.
        listenner.onDisConnect();
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ProcessHandler getInstance() {
        if (instance == null) {
            instance = new ProcessHandler();
        }
        return instance;
    }

    static int step;

    /**
     * Dispatches one message by its command type. Fields are read from msg.reader() in the exact
     * order the server writes them, so swapping two reads in a case would misread the payload.
     * IOException from any read is caught below, while ServiceException is declared and left to
     * the caller.
     */
    @Override
    protected void serviceMessage(Message msg, int type) throws ServiceException {

        try {
            // Every CMDClient constant used as a label must be a compile-time constant with a
            // distinct value, or this switch would not compile.
            switch (type) {
        /*
        Login
         */
                case CMDClient.CMD_LOGIN:
                    // The first byte is the login result code: 1 means success, and the message
                    // goes to the listener with its reader already past that byte, so
                    // onLoginSuccess reads only the rest of the payload.
                    int typeLogin = msg.reader().readByte();
                    if (typeLogin == 1) {
                        listenner.onLoginSuccess(msg);
                    } else {
                        // Any other code is followed by a UTF reason; for example code 2 with a
                        // reason text gives onLoginFail(2, text), letting the listener tell
                        // failure kinds apart by the code.
                        String str = msg.reader().readUTF();
                        listenner.onLoginFail(typeLogin, str);
                    }
                    break;
        /*
        Register
         */
                case CMDClient.CMD_REGISTER:
                    // Register result byte: 0 is a failure and -1 a warning, each followed by a
                    // UTF text; every other value counts as success and carries nothing more that
                    // is read here.
                    int typeReg = msg.reader().readByte();
                    if (typeReg == 0) {
                        String str = msg.reader().readUTF();
                        listenner.onRegFail(str);
                    } else if (typeReg == -1) {
                        String str = msg.reader().readUTF();
                        listenner.onRegWarning(str);
                    } else {
                        // On success the username, password and IMEI held in Res are reset to
                        // empty strings before the listener runs, so its handler already sees the
                        // cleared values.
                        Res.USERNAME = "";
                        Res.PASSWORD = "";
                        Res.IMEI = "";
                        listenner.onRegSuccess();
                    }
                    break;
        /*
        4, Bạn đã sử dụng TK này làm đại lý
         */
                case CMDClient.CMD_ACTIVE:
                    // The message is passed unread, so the listener parses its whole payload; the
                    // same holds for every case below that hands over msg without reading from it
                    // first.
                    listenner.onActive(msg);
                    break;
        /*
        5, Thông tin profile
         */
                case CMDClient.CMD_PROFILE:
                    listenner.onProfile(msg);
                    break;
        /*
        6, Kiểm tra thông tin user những lần đăng nhập sau xem đã đủ chưa
         */
                case CMDClient.CMD_FIRST_LOGIN:
                    listenner.onLoginfirst(msg);
                    break;
        /*
        8, Thoát phòng chat
         */
                case CMDClient.CMD_EXIT_ROOM:
                    // This callback takes no arguments; whatever the message carries is left
                    // unread, as in the other no-argument cases.
                    listenner.onExitRoom();
                    break;
        /*
        10, Vào phòng chat chính
         */
                case CMDClient.CMD_JOIN_ROOM:
                    listenner.onJoinRoom(msg);
                    break;
        /*
        12, cập nhật phiên bản
         */
                case CMDClient.CMD_VESION:
                    // Three UTF strings in fixed order: version, url, then a third value that
                    // becomes the listener's feature argument.
                    String version = msg.reader().readUTF();
                    String url = msg.reader().readUTF();
                    String adres = msg.reader().readUTF();
                    listenner.onUpdateVersion(version, url, adres);
                    break;
        /*
        15, update profile
         */
                case CMDClient.CMD_UPDATE_PROFILE:
                    // The reply payload is not read; the listener always gets the fixed arguments
                    // 1 and an empty phone string.
                    listenner.onUpdateProfile(1, "");
                    break;
        /*
        17, inbox tin nhắn
         */
                case CMDClient.CMD_GET_INBOX_MESSAGE:
                    listenner.onInboxMessage(msg);
                    break;
        /*
        18, gửi tin nhắn
         */
                case CMDClient.CMD_SEND_MESSAGE:
                    listenner.onSendMessage(msg);
                    break;
        /*
        19, xóa tin nhắn
         */
                case CMDClient.CMD_DEL_MESSAGE:
                    listenner.onDelMessage(msg);
                    break;
        /*
        20, đọc tin
         */
                case CMDClient.CMD_READ_MESSAGE:
                    listenner.onReadMessage(msg);
                    break;
        /*
        21, tin chưa đọc
         */
                case CMDClient.CMD_UNREAD_MESSAGE:
                    listenner.onUnReadMessage(msg);
                    break;
        /*
        9, đọc sự kiện
         */
                case CMDClient.CMD_READ_EVENT:
                    // A single int identifies the event that was read.
                    int idMess = msg.reader().readInt();
                    listenner.onReadEvent(idMess);
                    break;
        /*
        23 nhận tiền sự kiện
         */
                case CMDClient.CMD_GIFT_MONEY:
                    // Payload is a long amount followed by a one-byte type, both handed to
                    // onMoneyFree in that order.
                    long money = msg.reader().readLong();
                    byte type1 = msg.reader().readByte();
                    listenner.onMoneyFree(money,type1);
                    break;
        /*
        24, chat tổng  server
         */
                case CMDClient.CMD_SERVER_MESSAGE:
                    // One UTF string from the server is passed on as plain text.
                    String message = msg.reader().readUTF();
                    listenner.onMessageServer(message);
                    break;
        /*
        25, chat tổng  server
         */
                case CMDClient.CMD_GOP_Y:
                    // This command is accepted silently: nothing is read and no listener method
                    // runs.
                    break;
        /*
        26, chat phòng lớn
         */
                case CMDClient.CMD_CHAT_ROOM:
                    listenner.onChatRoom(msg);
                    break;
        /*
        27, thông tin sms
         */
                case CMDClient.CMD_SMS:
                    listenner.onInfoSMS(msg);
                    break;
            /*
        28, theo dõi thanh toán
         */
                case CMDClient.PAYCARD:
                    // Reads an int amount and reports it to trackPayment with a fixed source value
                    // of 1.
                    int money_Payment = msg.reader().readInt();
                    listenner.trackPayment(money_Payment,1);
                    break;
        /*
        29, Update tiền sự kiện
         */
                case CMDClient.CMD_UPDATE_MONEY:
                    // A UTF message precedes a long amount; both go to onUpdateMoneyMessage.
                    String smg = msg.reader().readUTF();
                    long money2 = msg.reader().readLong();
                    listenner.onUpdateMoneyMessage(smg, money2);
                    break;
        /*
        30 Version
         */
                case CMDClient.CMD_UPDATE_VERSION:
                    listenner.onUpdateVersion(msg);
                    break;
        /*
        31 get pass
         */
                case CMDClient.CMD_GET_PASS:
                    listenner.onGetPass(msg);
                    break;
        /*
        32 get phone cskh
         */
                case CMDClient.CMD_GETPHONECSKH:
                    listenner.onGetPhoneCSKH(msg);
                    break;
        /*
        33, thay đổi tiêu đề
         */
                case CMDClient.CMD_TITLE:
                    listenner.setTitle(msg);
                    break;
        /*
        35 get money
         */
                case CMDClient.CMD_GET_MONEY:
                    // onGetMoney receives no data from this message.
                    listenner.onGetMoney();
                    break;
        /*
        36 vesion mới
         */
                case CMDClient.CMD_GET_LINKDOWNLOAD:
                    // Only the new version string is read and forwarded.
                    String version_new = msg.reader().readUTF();
                    listenner.onUpdateVersionNew(version_new);
                    break;
        /*
        37, trạng thái atm,thẻ,inApp
         */
                case CMDClient.CMD_HIDE_TAB:
                    // Six booleans are stored into the shared BaseInfo object in wire order:
                    // isXuToNick, is9029, smsStatus, chargingStatus, inAppStatus and isAgency;
                    // reading them in another order would assign each value to the wrong flag.
                    BaseInfo.gI().isXuToNick=msg.reader().readBoolean();
                    BaseInfo.gI().is9029=msg.reader().readBoolean();
                    BaseInfo.gI().smsStatus=msg.reader().readBoolean();
                    BaseInfo.gI().chargingStatus=msg.reader().readBoolean();
                    BaseInfo.gI().inAppStatus=msg.reader().readBoolean();
                    BaseInfo.gI().isAgency=msg.reader().readBoolean();
                    // The listener is notified only after all six flags are written, so
                    // onHideButton gets its state from BaseInfo rather than from the message.
                    listenner.onHideButton();
                    break;
        /*
        40, đổi nickname
         */
                case CMDClient.CMD_SET_DISPLAY_NAME:
                    listenner.onChangeName(msg);
                    break;
        /*
        41 update avatar
         */
                case CMDClient.CMD_CHANGE_AVATA:
                    listenner.onUpdataAvata(msg);
                    break;
        /*
        43 change pass
         */
                case CMDClient.CMD_CHANGE_PASS:
                    listenner.onChangePass(msg);
                    break;
        /*
         44 ratings
         */
                case CMDClient.CMD_RATE_SCRATCH_CARD:
                    listenner.onRateScratchCard(msg);
                    break;
        /*
         45 danh sách sự kiện
         */
                case CMDClient.CMD_LIST_EVENT:
                    listenner.onListEvent(msg);
                    break;
        /*
         48 cảnh báo quy đổi xu ra nick
         */
                case CMDClient.CMD_XU_TO_NICK:
                    listenner.onXuToNick(msg);
                    break;
        /*
         50 sản phẩm khuyến mãi
         */
                case CMDClient.CMD_LIST_PRODUCT:
                    listenner.onListProduct(msg);
                    break;
        /*
           51 lấy gift code
         */
                case CMDClient.CMD_INFO_GIFT:
                    listenner.onInfoGift(msg);
                    break;
        /*
        52 sms 9029
         */
                case CMDClient.CMD_SMS_9029:
                    listenner.onSMS9029(msg);
                    break;
        /*
        53 đặt cược tài xỉu
         */
                case CMDClient.CMD_CUOC_TAIXIU:
                    listenner.onCuocTaiXiu(msg);
                    break;
        /*
        54, có kết quả tài xỉu
         */
                case CMDClient.CMD_GAMEOVER_TAIXIU:
                    listenner.onGameoverTaixiu(msg);
                    break;
        /*
        55, vào phòng tài xỉu
         */
                case CMDClient.CMD_JOIN_TAIXIU:
                    listenner.onjoinTaiXiu(msg);
                    break;
        /*
        56 thông tin tài xỉu
         */
                case CMDClient.CMD_INFO_TAIXIU:
                    listenner.oninfoTaiXiu(msg);
                    break;
        /*
        57 thòi gian đặt cược tài xỉu
         */
                case CMDClient.CMD_TIME_START_TAIXIU:
                    listenner.onTimestartTaixiu(msg);
                    break;
        /*
         58 khoản cược tự động tài xỉu
         */
                case CMDClient.CMD_AUTO_START_TAIXIU:
                    listenner.onAutostartTaixiu(msg);
                    break;
        /*
         59 thoát phòng tài xỉu
         */
                case CMDClient.CMD_EXIT_TAIXIU:
                    listenner.onExitTaiXiu();
                    break;
        /*
         60 up date tiền tài xỉu
         */
                case CMDClient.CMD_UPDATEMONEY_TAIXIU:
                    listenner.onupdatemoneyTaiXiu(msg);
                    break;
        /*
        61 lịch sử tài xỉu
         */
                case CMDClient.CMD_XEM_HISTORY:
                    listenner.oninfoLSTheoPhienTaiXiu(msg);
                    break;
        /*
        63 lịch sử tất cả
         */
                case CMDClient.CMD_HISTORY_BAUCUA_ALL:
                    listenner.onGetHistoryAllBauCua(msg);
                    break;
        /*
        70 up date tiền poker mini
         */
                case CMDClient.CMD_UPDATEMONEY_POKERMINI:
                    listenner.onUpdateMoneyPokerMini(msg);
                    break;
        /*
        71 kết quả poker
         */
                case CMDClient.CMD_GAMEOVER_POKERMINI:
                    listenner.onGameOverPokerMini(msg);
                    break;
        /*
        72 bắt đầu đặt cược
         */
                case CMDClient.CMD_START_POKERMINI:
                    listenner.onStartPokerMini(msg);
                    break;
        /*
        73 vào poker mini
         */
                case CMDClient.CMD_JOIN_POKERMINI:
                    // The user's money arrives as a long and is the only value passed to
                    // onJoinPokerMini; the message itself is not forwarded.
                    long moneyUserPokerMini = msg.reader().readLong();
                    listenner.onJoinPokerMini(moneyUserPokerMini);
                    break;
        /*
        74 thoát poker
         */
                case CMDClient.CMD_EXIT_POKERMINI:
                    listenner.onExitPokerMini();
                    break;
        /*
        75 tỉ lệ cược
         */
                case CMDClient.CMD_INFO_POKERMINI:
                    listenner.onGetBetOdds(msg);
                    break;
        /*
        76 lịch sử poker
         */
                case CMDClient.CMD_HISTORY_POKERMINI:
                    listenner.onGetHistory(msg);
                    break;
        /*
        77 cược trong mini game
     */
                case CMDClient.CMD_CHOOSE_BETMONEY_POKERMINI:
                    listenner.onChooseBetMoneyPKMN(msg);
                    break;
        /*
        78 up date hu
     */
                case CMDClient.CMD_UPDATEMONEY_HU_POKERMINI:
                    // Poker-mini pot updates go to onUpdateMoneyHu, which is a different listener
                    // method from the one used for the separate pot-update command further down.
                    listenner.onUpdateMoneyHu(msg);
                    break;
        /*
        79, vào phòng bầu cua
         */
                case CMDClient.CMD_JOIN_BAUCUA:
                    listenner.onJoinBauCua(msg);
                    break;
        /*
        80 cược bầu cua
         */
                case CMDClient.CMD_CUOC_BAUCUA:
                    listenner.onCuocBauCua(msg);
                    break;
        /*
        81 game start
         */
                case CMDClient.CMD_START_BAUCUA:
                    listenner.onStartBauCua(msg);
                    break;
        /*
        82 kết quả bầu cua
         */
                case CMDClient.CMD_GAMEOVER_BAUCUA:
                    listenner.onGameOverBauCua(msg);
                    break;
        /*
        83 up date bầu cua
         */
                case CMDClient.CMD_UPDATEMONEY_BAUCUA:
                    listenner.onUpdateMoneyBauCua(msg);
                    break;
        /*
        84 thoát bầu cua
         */
                case CMDClient.CMD_EXIT_BAUCUA:
                    listenner.onExitBauCua();
                    break;
        /*
        85 thông tin cược bầu cua
         */
                case CMDClient.CMD_INFO_BAUCUA:
                    listenner.onBauCuaGetBetInfo(msg);
                    break;
        /*
        86 lịch sử bầu cua
         */
                case CMDClient.CMD_HISTORY_BAUCUA:
                    listenner.onGetHistoryBauCua(msg);
                    break;
        /*
        87 chờ bắt đầu bầu cua
         */
                case CMDClient.CMD_TIME_START_BAUCUA:
                    listenner.onWaitForStartBauCua(msg);
                    break;
        /*
        88 vào slot
         */
                case CMDClient.CMD_JOIN_SLOT:
                    listenner.onJoinSlot(msg);
                    break;
        /*
        90 up date slot
         */
                case CMDClient.CMD_UPDATEMONEY_SLOT:
                    listenner.onUpdateMoneySlot(msg);
                    break;
        /*
        91 kết quả slot
         */
                case CMDClient.CMD_GAMEOVER_SLOT:
                    listenner.onGameOverSlot(msg);
                    break;
        /*
        93 list jackpot
         */
                case CMDClient.CMD_HISTORY_JACKPOT:
                    listenner.onGetHistoryJackPot(msg);
                    break;
        /*
        94 đào vàng
         */
                case CMDClient.CMD_DAO_VANG:
                    listenner.daovang(msg);
                    break;
        /*
        95 tự động đào vàng
         */
                case CMDClient.CMD_AUTO_MINIGAME:
                    listenner.onAutoDaoVang(msg);
                    break;
        /*
        96 lucky
       */
                case CMDClient.CMD_LUCKY:
                    listenner.onLucky(msg);
                    break;
        /*
        97 up date tiền hũ
       */
                case CMDClient.CMD_UPDATE_MONEY_HU:
                    // Routes to updateMoneyHu, not onUpdateMoneyHu, so the two pot-update commands
                    // reach separate listener methods.
                    listenner.updateMoneyHu(msg);
                    break;
        /*
        98 thông tin item
       */

                case CMDClient.CMD_ITEM_INFO:
                    listenner.setItemInfo(msg);
                    break;
        /*
        99 jackpot
       */
                case CMDClient.CMD_JACK_POT:
                    listenner.onJackPot(msg);
                    break;
        /*
        100 kết quả mini game
       */
                case CMDClient.CMD_RESULT_MINIGAME:
                    listenner.onResultMiniGame(msg);
                    break;
        /*
        101 big win
       */
                case CMDClient.CMD_HISTORY_BIGWIN:
                    listenner.onGetHistoryBigWin(msg);
                    break;
        /*
        102 spinfree
       */
                case CMDClient.CMD_SPIN_FREE:
                    listenner.onSpinFree(msg);
                    break;
        /*
        103 lịch sử
       */
                case CMDClient.CMD_HISTORY_SLOT:
                    listenner.onHistory(msg);
                    break;
        /*
        104 thông tin đại lý
       */
                case CMDClient.CMD_AGENCY_INFO:
                    listenner.onAgency_info(msg);
                    break;
        /*
        107 kết quả free spin
      */
                case CMDClient.CMD_RESULT_FREESPIN:
                    listenner.onResultFreeSpin(msg);
                    break;
        /*
        108 đủ tiền
      */
                case CMDClient.CMD_ENOUGH_MONEY:
                    listenner.onEnoughMoney(msg);
                    break;
        /*
        109 lịch sử mini game
      */
                case CMDClient.CMD_HISTORY_MINIGAME:
                    listenner.onHistoryMiniGame(msg);
                    break;
        /*
        110 lịch sử đổi thưởng
      */
                case CMDClient.CMD_HISTORY_GET_GIFT:
                    listenner.onHistoryGetGift(msg);
                    break;
        /*
        111 hủy giftCode
      */
                case CMDClient.CMD_CANCEL_GET_GIFT:
                    listenner.onCancelGift(msg);
                    break;
                // Types without a case are handed whole to the second handler through its
                // processMessage; with no second handler set the message is discarded without any
                // notice.
                default:
                    if (secondHandler != null) {
                        secondHandler.processMessage(msg);
                    }
                    break;
            }
        } catch (IOException e) {
            // A read failure only prints the stack trace; the listener call for that message is
            // skipped and serviceMessage returns normally, so the caller never learns the message
            // was lost.
            e.printStackTrace();
        }


    }

    /**
     * Replaces the static listener used by every ProcessHandler, including objects not obtained
     * through getInstance; the last call wins.
     */
    public static void setListenner(IChatListener _listenner) {
        listenner = _listenner;
    }

    public static void setSecondHandler(MessageHandler handler) {
        // The null assignment is overwritten on the next line, so the net effect is that the
        // handler passed in becomes the fallback; passing null turns forwarding off.
        secondHandler = null;
        secondHandler = handler;
    }

}
