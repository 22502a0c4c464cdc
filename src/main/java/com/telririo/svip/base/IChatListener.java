package com.telririo.svip.base;

import com.telririo.svip.network.Message;

/**
 * Callbacks for server messages, one per message type. ProcessHandler keeps one static listener
 * and calls every method from serviceMessage, so an implementation must handle all of them even
 * for screens it does not show.
 */
public interface IChatListener {
    /**
     * Called from ProcessHandler.onDisconnected with no arguments; there is no reason or code
     * passed with it.
     */
    public void onDisConnect();
    //======login + reg=====
    void onLoginSuccess(Message message);
    /**
     * typeLogin is the status byte of a login reply that was not 1, so it is never 1 here; msg is
     * the server's text read after that byte.
     */
    void onLoginFail(int typeLogin, String msg);

    /**
     * Called only after ProcessHandler has set Res.USERNAME, Res.PASSWORD and Res.IMEI to empty
     * strings, so those fields are already empty when this runs.
     */
    void onRegSuccess();
    /**
     * Sent for a register status byte of 0; msg is the server text that follows it.
     */
    void onRegFail(String msg);
    /**
     * Sent for a register status byte of -1; msg is the server text that follows it.
     */
    void onRegWarning(String msg);
    /*
    4, Bạn đã sử dụng TK này làm đại lý
     */
    void onActive(Message message);
    /*
    5, Thông tin profile
     */
    void onProfile(Message message);
    /*
    6, Kiểm tra thông tin user những lần đăng nhập sau xem đã đủ chưa
     */
    public void onLoginfirst(Message message);
    /**
     * Receives the text of message type 24, already read from the message.
     */
    void onMessageServer(String message);

    /*
    8, Thoát phòng chat
     */
    void onExitRoom();
    /*
    10, Vào phòng chat chính
     */
    void onJoinRoom(Message mess);
    /**
     * Message type 26; the message is passed unread.
     */
    void onChatRoom(Message message);
    /**
     * idMess is the int read from message type 9.
     */
    void onReadEvent(int idMess);
    /**
     * Message type 45; the message is passed unread.
     */
    void onListEvent(Message message);
    /*
    17, inbox tin nhắn
     */
    void onInboxMessage(Message message);
    /*
    18, gửi tin nhắn
     */
    void onSendMessage(Message message);
    /*
    19, xóa tin nhắn
     */
    void onDelMessage(Message message);
    /*
    20, đọc tin
     */
    void onReadMessage(Message message);
    /*
    21, tin chưa đọc
     */
    void onUnReadMessage(Message message);
    /*
    23 nhận tiền sự kiện
     */
    void onMoneyFree(long money, byte type);
    /*
    27, thông tin sms
     */
    void onInfoSMS(Message message);
    /**
     * ProcessHandler always passes 1 as source; money is the int read from message type 28.
     */
    void trackPayment(int money, int source);

    /*
    29, Update tiền sự kiện
     */
    public void onUpdateMoneyMessage(String smg, long money);
    /*
    30 Version
     */
    void onUpdateVersion(Message message);
    /**
     * Fed by message type 12 with three strings read in order; the third fills feature.
     */
    void onUpdateVersion(String version, String url, String feature);
    /*
    31 get pass
     */
    void onGetPass(Message message);
    /*
    32 get phone cksh
     */
    public void onGetPhoneCSKH(Message message);
    /**
     * No case in ProcessHandler calls this method.
     */
    public void onTopPlayer(Message message);
    /*
    33, thay đổi tiêu đề
     */
    public void setTitle(Message message);
    /*
    35 get money
     */
    public void onGetMoney();
    // lấy phiên bản mới để cập nhật
    public void onUpdateVersionNew(String version);
    /*
    37, trạng thái atm,thẻ,inApp
     */
    public void onHideButton();
    /*
    15 update profile
     */
    public void onUpdateProfile(int number, String phone);
    /*
    40 đổi nickname
     */
    public void onChangeName(Message msg);
    /*
    41 update avatar
     */
    public void onUpdataAvata(Message msg);
    /*
    43 change pass
     */
    public void onChangePass(Message msg);
    /*
    44 ratings
     */
    void onRateScratchCard(Message message);
    /*
    48 cảnh báo quy đổi xu ra nick
     */
    public void onXuToNick(Message mess);
    /*
    50 sản phẩm khuyến mãi
     */
    public void onListProduct(Message message);
    /*
    51 lấy gift code
     */
    public void onInfoGift(Message message);
    /*
    52 sms 9029
     */
    public void onSMS9029(Message message);
    /*
    53 đặt cượt tài xỉu
     */
    public void onCuocTaiXiu(Message message);
    /*
    54, có kết quả tài xỉu
     */
    void onGameoverTaixiu(Message mess);
    /*
    55, vào phòng tài xỉu
     */
    void onjoinTaiXiu(Message mess);
    /*
    56 thông tin phiên tài xỉu
     */
    void oninfoTaiXiu(Message mess);
    /*
    57 thòi gian đặt cược tài xỉu
     */
    void onTimestartTaixiu(Message mess);
    /*
    58 khoản cược tự động tài xỉu
     */
    void onAutostartTaixiu(Message mess);
    /*
    59 thoát phòng tài xỉu
     */
    void onExitTaiXiu();
    /*
    60 up date tiền tài xỉu
     */
    void onupdatemoneyTaiXiu(Message mess);
    /*
    61 lịch sử tài xỉu
     */
    void oninfoLSTheoPhienTaiXiu(Message mess);
    /*
    63 lịch sử tất cả
     */
    void onGetHistoryAllBauCua(Message message);
    //========platinum===========
    void onUpdateMoneyPokerMini(Message message);
    /**
     * Type 71 in ProcessHandler.
     */
    void onGameOverPokerMini(Message message);
    /**
     * Type 72.
     */
    void onStartPokerMini(Message message);
    /**
     * Type 73; money is the long read before the call, not the message.
     */
    void onJoinPokerMini(long money);
    /**
     * Type 74; takes no data.
     */
    void onExitPokerMini();
    /**
     * Type 75.
     */
    void onGetBetOdds(Message message);
    /**
     * Type 76.
     */
    void onGetHistory(Message message);
    /**
     * Type 77.
     */
    void onChooseBetMoneyPKMN(Message message);
    /*
    78 up date hu
     */
    void onUpdateMoneyHu(Message mess);
    //========baucua=========
    void onJoinBauCua(Message mess);
    /**
     * Type 80.
     */
    void onCuocBauCua(Message mess);
    /**
     * Type 81.
     */
    void onStartBauCua(Message mess);
    /**
     * Type 82.
     */
    void onGameOverBauCua(Message mess);
    //========up date bầu cua=========
    void onUpdateMoneyBauCua(Message mess);
    //========thoát bầu cua=========
    void onExitBauCua();
    //========cược bầu cua=========
    void onBauCuaGetBetInfo(Message mess);
    //========lịch sử bầu cua=========
    void onGetHistoryBauCua(Message message);
    //========chờ bắt đầu bầu cua=========
    void onWaitForStartBauCua(Message mess);
    //========vào slots=========
    void onJoinSlot(Message mess);
    /**
     * Type 90.
     */
    void onUpdateMoneySlot(Message mess);
    /**
     * Type 91.
     */
    void onGameOverSlot(Message mess);
    /**
     * Type 93.
     */
    void onGetHistoryJackPot(Message message);
    //========đào vàng=========
    void daovang(Message message);
    /**
     * Type 95.
     */
    void onAutoDaoVang(Message message);
    /*
    96 lucky
     */
    void onLucky(Message message);
    /**
     * Type 97; differs from onUpdateMoneyHu, which is type 78.
     */
    void updateMoneyHu(Message mess);
    /**
     * Type 98.
     */
    void setItemInfo(Message mess);
    /*
    100 kết quả mini game
     */
    void onResultMiniGame(Message message);
    /*
    101 big win
     */
    void onGetHistoryBigWin(Message message);
    /*
    102 spin free result
     */
    void onSpinFree(Message message);
    /*
    103 lịch sử
     */
    void onHistory(Message message);
    /*
    104 thông tin đại lý
     */
    void onAgency_info(Message message);
    /*
    107 kết quả free spin
     */
    void onResultFreeSpin(Message message);
    /*
    108 đủ tiền
     */
    void onEnoughMoney(Message message);
    /*
    109 lịch sử mini game
     */
    void onHistoryMiniGame(Message message);
    /*
    110 lịch sử đổi thưởng
     */
    void onHistoryGetGift(Message message);
    /*
    111 hủy giftCode
     */
    void onCancelGift(Message message);
    /*
    99 jackpot
     */
    void onJackPot(Message message);
    //========kick + view=========
    void onKickFail();
    /**
     * No case in ProcessHandler calls this or the other kick and view callbacks.
     */
    void onKickOK();
    void onSysKick();
    void onViewFail();
}
