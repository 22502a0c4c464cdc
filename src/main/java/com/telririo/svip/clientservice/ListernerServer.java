/*
 * Handles the client side of the server protocol: each IChatListener callback reads its Message
 * fields in the exact order the server wrote them, then updates shared state in the BaseInfo.gI()
 * singleton, the Res statics and the saved preferences, and drives the screens, stages and dialogs
 * reached through mainGame.mainScreen. Many game callbacks only forward the raw Message to a stage
 * object, which does the reading itself. The login path runs through several handlers.
 * onGetPhoneCSKH stores the contact data and starts an automatic login. onLoginSuccess saves the
 * login type, sends follow-up requests and switches to the menu. onProfile, onUnReadMessage and
 * onListEvent then fill in player data and unread counts. Because every handler reads one stream
 * in sequence, adding, dropping or reordering a read shifts every field after it.
 */
package com.telririo.svip.clientservice;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.base.IChatListener;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.baucua.object.HistoryBauCua;
import com.telririo.svip.dialog.naptien.GroupNapTien2;
import com.telririo.svip.network.Message;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.object.AgencyInfo;
import com.telririo.svip.object.ChatInfo;
import com.telririo.svip.object.EventInfo;
import com.telririo.svip.object.GiftInfo;
import com.telririo.svip.object.HistoryGift;
import com.telririo.svip.object.ItemInfo;
import com.telririo.svip.object.LichSuInfo;
import com.telririo.svip.object.MessInfo;
import com.telririo.svip.object.ProductID;
import com.telririo.svip.object.RoomInfo;
import com.telririo.svip.object.SMS9029;
import com.telririo.svip.object.TableItem;
import com.telririo.svip.object.TyGia;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.GameMini.pokermini.object.HistoryPokerMini;
import com.telririo.svip.stagegame.LoginStage;
import com.telririo.svip.stagegame.MenuStage;
import com.telririo.svip.stagegame.slot.HistoryBigWinInfo;
import com.telririo.svip.stagegame.slot.HistoryJackPotInfo;
import com.telririo.svip.statics.Res;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * One instance is tied to a MainGame, and nearly every handler reaches the UI through
 * mainGame.mainScreen and its data through BaseInfo.gI(). Apart from nMail and total, it keeps no
 * state of its own between calls. Most handlers catch IOException and only print it, so a short or
 * malformed message leaves whatever was assigned before the failing read.
 */
public class ListernerServer implements IChatListener {
    /**
     * Holds the unread mail count from the last onUnReadMessage, after it has been forced to 0
     * when isDoiThuong is 0; that same value is copied into soTinNhan.
     */
    int nMail;
    /**
     * Holds the event count written by onListEvent. The inbox handler declares a local variable
     * with the same name and leaves this field alone.
     */
    int total;
    /**
     * Orders table items by money, ascending. The sign of the long difference cast to int decides
     * the order; for example, 5000 against 2000 gives 3000, so 2000 sorts first.
     */
    Comparator<TableItem> sort_tang_dan_muccuoc = new Comparator<TableItem>() {
        @Override
        public int compare(TableItem o1, TableItem o2) {
            return (int) (o1.money - o2.money);
        }
    };
    /**
     * Mirror of the ascending money comparator with the operands swapped, so higher money sorts
     * first.
     */
    Comparator<TableItem> sort_giam_dan_muccuoc = new Comparator<TableItem>() {
        @Override
        public int compare(TableItem o1, TableItem o2) {
            return (int) (o2.money - o1.money);
        }
    };
    /**
     * Orders table items by id, ascending; for example, ids 7 and 3 give 4, so 3 comes first.
     */
    Comparator<TableItem> sort_tang_dan_bancuoc = new Comparator<TableItem>() {
        @Override
        public int compare(TableItem o1, TableItem o2) {
            return o1.id - o2.id;
        }
    };
    /**
     * Orders table items by id, descending, by swapping the operands of the ascending version.
     */
    Comparator<TableItem> sort_giam_dan_bancuoc = new Comparator<TableItem>() {
        @Override
        public int compare(TableItem o1, TableItem o2) {
            return o2.id - o1.id;
        }
    };
    /**
     * Orders table items by nUser, ascending, so tables with fewer users come first.
     */
    Comparator<TableItem> sort_tang_dan_songuoi = new Comparator<TableItem>() {
        @Override
        public int compare(TableItem o1, TableItem o2) {
            return o1.nUser - o2.nUser;
        }
    };
    /**
     * Orders table items by nUser, descending, so tables with more users come first.
     */
    Comparator<TableItem> sort_giam_dan_songuoi = new Comparator<TableItem>() {
        @Override
        public int compare(TableItem o1, TableItem o2) {
            return o2.nUser - o1.nUser;
        }
    };
    /**
     * Orders SMS9029 entries by money, ascending; onSMS9029 sorts each of its three lists with it,
     * so an entry of 10000 comes before one of 20000.
     */
    Comparator<SMS9029> sort_sms9029 = new Comparator<SMS9029>() {
        @Override
        public int compare(SMS9029 o1, SMS9029 o2) {
            return (int) (o1.money - o2.money);
        }
    };
    /**
     * Set once in the constructor. Every handler uses it to reach mainScreen, myPref, the ui
     * bridge and the product and SMS lists.
     */
    MainGame mainGame;

    /**
     * Connects this listener to the network layer: the ProcessHandler singleton is registered with
     * NetworkUtil, and this object is set as its listener.
     */
    public void initConnect() {
        NetworkUtil.GI().registerHandler(ProcessHandler.getInstance());
        ProcessHandler.setListenner(this);
    }

    /**
     * Only stores the game reference; nothing is registered with the network until initConnect
     * runs.
     */
    public ListernerServer(MainGame mainGame) {
        this.mainGame = mainGame;
    }

    @Override
    public void onDisConnect() {
        // Hides the waiting dialog first so it cannot cover the disconnect notice.
        mainGame.mainScreen.dialogWaitting.onHide();
        // Nothing is torn down until the user dismisses the notice. At that point dialogs are
        // cleared, the login stage is shown and the connection is closed, in that order.
        mainGame.mainScreen.dialogThongBao.onShow("Mất kết nối!", false, new ChildScrListener() {
            @Override
            public void onChildScrDismiss() {
                mainGame.mainScreen.disableAllDialog();
                mainGame.mainScreen.disableAllDialog();
                mainGame.mainScreen.setStage(MainScreen.StateGame.LOGIN);
                NetworkUtil.GI().close();
            }
        });
    }

    @Override
    public void onLoginSuccess(Message msg) {
        /* show thong bao kich hoat the cao*/
        Res.NOTI_ACTIVE = "";
        // Empties the pending activation text before the notification badge is refreshed, so the
        // text from an earlier onActive does not carry into this session.
        mainGame.ui.set_num_notification();
        mainGame.mainScreen.dialogWaitting.onHide();
        //sap xep lai giao dien
        BaseInfo.gI().sort_giam_dan_muccuoc = false;
        // On every login the table-sort state goes back to type 2 with both descending flags off.
        BaseInfo.gI().type_sort = 2;
        BaseInfo.gI().sort_giam_dan_bancuoc = false;
        //luu username | password
        mainGame.myPref.setLoginFirts(true);
        // Saves the login type, which onGetPhoneCSKH reads on a later connection to choose how to
        // log in automatically. Username and password are saved only for type 1, so other types
        // store no credentials here.
        mainGame.myPref.setTypeLogin(mainGame.mainScreen.login.typeLogin);
        if (mainGame.mainScreen.login.typeLogin == 1) {
            mainGame.myPref.putUsername(mainGame.mainScreen.login.txtUsername.getText().toString());
            mainGame.myPref.putPassword(mainGame.mainScreen.login.txtPassword.getText().toString());
        }
        try {
            // Reads the extra login fields in wire order. Any read error is swallowed, so the
            // fields after the failing read keep their previous values and the login flow goes on
            // regardless.
            Res.linkForum = msg.reader().readUTF();
            BaseInfo.gI().SMS_CHANGE_PASS_SYNTAX = msg.reader().readUTF();
            BaseInfo.gI().SMS_CHANGE_PASS_NUMBER = msg.reader().readUTF();
            BaseInfo.gI().isDoiThuong = msg.reader().readByte();
        } catch (Exception e) {
        }
        // Once the payload has been read, the client sends requests for the SMS syntax and the
        // slot join data.
        SendData.onSendSmsSyntax();
        SendData.sendJoinSlot();

        // Sends the 9029 request only when TELCO_CODE is non-zero, passing that code along.
        if (BaseInfo.gI().TELCO_CODE != 0) {
            SendData.onSendSms9029(BaseInfo.gI().TELCO_CODE);
        }
        mainGame.mainScreen.dialogWaitting.onHide();
        // Forwards the stored firebase_id only when it is not an empty string.
        if (!BaseInfo.gI().firebase_id.equals("")) {
            SendData.onSendFireBaseId(BaseInfo.gI().firebase_id);
        }

        // Switches to the menu stage before the unread-message prompt is considered.
        mainGame.mainScreen.setStage(MainScreen.StateGame.MENU);

        // tin nhan chua doc
        if (BaseInfo.gI().isDoiThuong == 0) {
            // With isDoiThuong at 0 the unread count is zeroed, so the prompt below is never
            // shown. onUnReadMessage and onInboxMessage apply the same rule.
            BaseInfo.gI().soTinNhan = 0;
        }
        if (BaseInfo.gI().soTinNhan > 0) {
            // Pressing OK opens the mailbox with the shared message and event lists in mode 0,
            // while onActive opens it in mode 1.
            mainGame.mainScreen.dialogConfirm.onShow(
                    "Bạn có " + BaseInfo.gI().soTinNhan + " tin nhắn chưa đọc. Bạn có muốn đọc bây giờ không?", "", new ChildScrListener() {
                        @Override
                        public void onChildScrDismiss() {
                            if (Res.onClickOk) {
                                mainGame.mainScreen.dialogHomThu.onShow(BaseInfo.gI().allMess, BaseInfo.gI().allEvent, 0);
                            }
                        }
                    });
        }
    }

    @Override
    public void onLoginFail(int id, String info) {
        // Only ids 0 and 2 are handled. For any other id nothing happens, and the waiting dialog
        // stays up. Id 0 opens the forgot-password dialog only if OK is pressed; info is never
        // used.
        switch (id) {
            case 0:
                mainGame.mainScreen.dialogWaitting.onHide();
                mainGame.mainScreen.dialogConfirm.onShow("Tài khoản hoặc mật khẩu không đúng. Bạn có muốn lấy lại mật khẩu không?", "ĐĂNG NHẬP THẤT BẠI", new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        if (Res.onClickOk) {
                            mainGame.mainScreen.dialogForgetPass.onShow();
                        }
                    }
                });
                break;
            case 2:
                mainGame.mainScreen.dialogWaitting.onHide();
                break;
        }
    }

    @Override
    public void onReadEvent(int idEvent) {
        // Only logs the id; no state or UI changes.
        System.out.println("idEvent = " + idEvent);
    }

    @Override
    public void onProfile(Message msg) {
        // Every field below is read in the server's write order, straight into mainInfo, so a
        // failure partway leaves mainInfo partly updated.
        try {
            BaseInfo.gI().mainInfo.nick = msg.reader().readUTF();
            BaseInfo.gI().mainInfo.userID = msg.reader().readLong();
            BaseInfo.gI().mainInfo.money = msg.reader().readLong();
            BaseInfo.gI().mainInfo.displayname = msg.reader().readUTF();
            BaseInfo.gI().mainInfo.link_Avatar = msg.reader().readUTF();
            BaseInfo.gI().mainInfo.idAvata = msg.reader().readInt();
            BaseInfo.gI().mainInfo.exp = msg.reader().readLong();
            BaseInfo.gI().mainInfo.score_vip = msg.reader().readLong();
            BaseInfo.gI().mainInfo.total_money_charging = msg.reader().readLong();
            BaseInfo.gI().mainInfo.total_time_play = msg.reader().readLong();
            BaseInfo.gI().mainInfo.soLanThang = msg.reader().readUTF();
            BaseInfo.gI().mainInfo.soLanThua = msg.reader().readUTF();
            BaseInfo.gI().mainInfo.soTienMax = msg.reader().readLong();
            BaseInfo.gI().mainInfo.soGDThanhCong = msg.reader().readInt();
            //email/sdt
            String email_sdt = msg.reader().readUTF();
            BaseInfo.gI().mainInfo.gioitinh = msg.reader().readByte();
            BaseInfo.gI().mainInfo.phoneNumber = msg.reader().readUTF();
            BaseInfo.gI().mainInfo.level_vip = msg.reader().readByte();
            // tach email/sdt
            String[] s = email_sdt.split("\\*");
            // Keeps only the text before the first '*' of email_sdt. When there is no '*', split
            // returns the whole string, so that is stored instead.
            BaseInfo.gI().mainInfo.dangnhapgannhat = s[0];

            //tong van thang
            String[] listthang = BaseInfo.gI().mainInfo.soLanThang.split(",");
            // soLanThang is a comma list whose entries carry a count after the first '-', and the
            // counts are summed. For example, "a-3,b-5" gives 3 + 5 = 8. An entry with no '-' or
            // with a non-numeric count throws a runtime exception, which the IOException catch
            // below does not catch.
            int thang = 0;
            for (int i = 0; i < listthang.length; i++) {
                thang += Integer.parseInt(listthang[i].split("-")[1]);
            }
            BaseInfo.gI().mainInfo.tongvanthang = thang;

            //tong van thua
            String[] listthua = BaseInfo.gI().mainInfo.soLanThua.split(",");
            // Same summing rule as the win total, applied to soLanThua and stored in tongvanthua.
            int thua = 0;
            for (int i = 0; i < listthua.length; i++) {
                thua += Integer.parseInt(listthua[i].split("-")[1]);
            }
            BaseInfo.gI().mainInfo.tongvanthua = thua;
            // The player panel is refreshed and the login tracked before the last three fields are
            // read, so initInfoPlayer runs while create_at, ip_address and email_address still
            // hold their old values.
            mainGame.mainScreen.selectGameStage.initInfoPlayer();
            mainGame.ui.trackLogin(BaseInfo.gI().mainInfo.userID);
            //thông tin thêm
            BaseInfo.gI().mainInfo.create_at = msg.reader().readUTF();
            BaseInfo.gI().mainInfo.ip_address = msg.reader().readUTF();
            BaseInfo.gI().mainInfo.email_address = msg.reader().readUTF();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTopPlayer(Message message) {
    }

    @Override
    public void onRegSuccess() {
        // On success the handler saves the account, clears dialogs and then calls login.Login(),
        // in that order, after a toast shown for 3.
        mainGame.mainScreen.dialogWaitting.onHide();
        mainGame.mainScreen.toast2.showToast("Chúc Mừng bạn đã đăng ký thành công !", 3);
        mainGame.mainScreen.login.SaveAcc();
        mainGame.mainScreen.disableAllDialog();
        mainGame.mainScreen.login.Login();
    }

    @Override
    public void onRegFail(String info) {
        // Shows the server's failure text unchanged once the waiting dialog is hidden.
        mainGame.mainScreen.dialogWaitting.onHide();
        mainGame.mainScreen.dialogThongBao.onShow(info);
    }

    @Override
    public void onKickFail() {
    }

    @Override
    public void onKickOK() {
        // Hides any open notice first, so the kick text replaces it instead of stacking.
        mainGame.mainScreen.dialogThongBao.onHide();
        mainGame.mainScreen.dialogThongBao.onShow("Bạn bị đuổi khỏi bàn chơi!");
    }

    @Override
    public void onSysKick() {
        // Closes any open confirm before asking the user to top up. On OK, the top-up dialog is
        // reopened on the card tab.
        mainGame.mainScreen.dialogConfirm.onHide();
        mainGame.mainScreen.dialogConfirm.onShow("Tài khoản của bạn không đủ xu để chơi tiếp.\n Bạn có muốn nạp thêm xu?", "", new ChildScrListener() {
            @Override
            public void onChildScrDismiss() {
                if (Res.onClickOk) {
                    mainGame.mainScreen.dialogNapTien.onHide();
                    if (BaseInfo.gI().checkHettien()) {
                        mainGame.mainScreen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
                    } else {
                        mainGame.mainScreen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
                    }
                }

            }
        });

    }

    @Override
    public void onViewFail() {
    }


    @Override
    public void onUpdateVersion(String version, String link, String decription) {

    }

    @Override
    public void onUpdateProfile(int code, String info) {
        // Ignores both code and info and shows the fixed success text.
        mainGame.mainScreen.dialogThongBao.onShow("Cập nhật thông tin cá nhân thành công");
    }

    @Override
    public void onLoginfirst(Message message) {
        try {
            // The first byte picks the branch. 0 opens the phone entry dialog, -1 shows a failure
            // notice, and 1 closes that dialog if it is open, then reads idAvata, displayname, the
            // gioitinh byte and phoneNumber. Any other value only hides the waiting dialog.
            byte type = message.reader().readByte();
            mainGame.mainScreen.dialogWaitting.onHide();
            if (type == 0) {
                mainGame.mainScreen.dialogNhapSDT.onShow();

            } else if (type == -1) {
                mainGame.mainScreen.dialogThongBao.onShow("Không thành công");
            } else if (type == 1) {
                if (mainGame.mainScreen.dialogNhapSDT.isShowing) {
                    mainGame.mainScreen.dialogNhapSDT.onHide();
                }
                BaseInfo.gI().mainInfo.idAvata = message.reader().readInt();
                BaseInfo.gI().mainInfo.displayname = message.reader().readUTF();
                BaseInfo.gI().mainInfo.gioitinh = message.reader().readByte();
                BaseInfo.gI().mainInfo.phoneNumber = message.reader().readUTF();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInboxMessage(Message message) {
        try {
            // Builds the messages in a local list and only copies them into allMess at the end, so
            // a read error leaves the previous allMess untouched.
            ArrayList<MessInfo> homThu = new ArrayList<>();
            // This local variable hides the total field; sizeMessage records the count.
            int total = message.reader().readInt();
            BaseInfo.gI().sizeMessage = total;
            for (int i = 0; i < total; i++) {
                int id = message.reader().readInt();
                String guitu = message.reader().readUTF();
                String guiLuc = message.reader().readUTF();
                String noiDung = message.reader().readUTF();
                byte isread = message.reader().readByte();
                homThu.add(new MessInfo(id, noiDung, guitu, guiLuc, isread));
            }
            // The second section repeats the ids, each followed by two strings and an int for
            // setMathe. Java evaluates the arguments left to right, so they are consumed in wire
            // order. Each id is looked up with getMessById, so this section may be in a different
            // order from the first.
            for (int i = 0; i < total; i++) {
                int id = message.reader().readInt();
                BaseInfo.getMessById(homThu, id).setMathe(message.reader().readUTF(), message.reader().readUTF(), message.reader().readInt());
            }
            // allMess is always cleared but refilled only when isDoiThuong is 1; otherwise the
            // mailbox ends up empty.
            BaseInfo.gI().allMess.clear();
            if (BaseInfo.gI().isDoiThuong == 1) {
                BaseInfo.gI().allMess.addAll(homThu);
            }
            mainGame.mainScreen.dialogWaitting.onHide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSendMessage(Message message) {

    }

    @Override
    public void onDelMessage(Message message) {

    }

    @Override
    public void onReadMessage(Message message) {
        // Decrements the local unread count without reading the message, and never goes below
        // zero.
        if (BaseInfo.gI().soTinNhan > 0) {
            BaseInfo.gI().soTinNhan--;
        }
    }

    @Override
    public void onUnReadMessage(Message messge) {
        try {
            // The server count goes into nMail and soTinNhan, forced to 0 when isDoiThuong is 0.
            // The label text is updated in both branches, but the icon and label are visible only
            // for a positive count.
            nMail = messge.reader().readInt();
            System.out.println("nMail = " + nMail);
            if (BaseInfo.gI().isDoiThuong == 0) {
                nMail = 0;
            }
            BaseInfo.gI().soTinNhan = nMail;
            if (BaseInfo.gI().soTinNhan > 0) {
                mainGame.mainScreen.selectGameStage.lblUnread.setText(BaseInfo.gI().soTinNhan + "");
                mainGame.mainScreen.selectGameStage.iconUnread.setVisible(true);
                mainGame.mainScreen.selectGameStage.lblUnread.setVisible(true);
            } else {
                mainGame.mainScreen.selectGameStage.lblUnread.setText(BaseInfo.gI().soTinNhan + "");
                mainGame.mainScreen.selectGameStage.iconUnread.setVisible(false);
                mainGame.mainScreen.selectGameStage.lblUnread.setVisible(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onMessageServer(String info) {
        // Hides any open notice and the waiting dialog first, so the server text stands alone.
        mainGame.mainScreen.dialogThongBao.onHide();
        mainGame.mainScreen.dialogWaitting.onHide();
        mainGame.mainScreen.dialogThongBao.onShow(info);
        // This check and the next compare the whole text exactly. Each returns to the login stage
        // unless that stage is already showing, and the connection-lost case also calls
        // slotStage.onExit().
        if (info.equals("Tài khoản hoặc mật khẩu không đúng")) {
            if (!(mainGame.mainScreen.gameStage instanceof LoginStage)) {
                mainGame.mainScreen.setStage(MainScreen.StateGame.LOGIN);
            }
        }
        if (info.equals("Mất kết nối")) {
            if (!(mainGame.mainScreen.gameStage instanceof LoginStage)) {
                mainGame.mainScreen.setStage(MainScreen.StateGame.LOGIN);
                mainGame.mainScreen.slotStage.onExit();
            }
        }
        // A substring match, unlike the two exact matches above; it calls
        // dialogThongTin.showActive(false).
        if (info.contains("tiền kích hoạt tài khoản!")) {
            mainGame.mainScreen.dialogThongTin.showActive(false);
        }
    }

    @Override
    public void onMoneyFree(long money, byte vip) {
        // Replaces the local balance with the server value, then hides the notice and waiting
        // dialogs.
        BaseInfo.gI().mainInfo.money = money;
        mainGame.mainScreen.dialogThongBao.onHide();
        mainGame.mainScreen.dialogWaitting.onHide();
    }

    @Override
    public void onActive(Message msg) {
        try {
            // The flags and the three activation strings are stored before any prompt, so they
            // stay available even when the condition below shows nothing.
            BaseInfo.gI().showActive = true;
            Res.NOTI_ACTIVE = msg.reader().readUTF();
            Res.SMS_ACTIVE = msg.reader().readUTF();
            Res.PHONE_ACTIVE = msg.reader().readUTF();
            BaseInfo.gI().isShowEvent = true;
            mainGame.mainScreen.dialogThongTin.showActive(true);
            // && binds tighter than ||. The prompt shows when PHONE_ACTIVE is non-empty and
            // updateType is not 0, or when updateType is not 1 and the current stage is a
            // MenuStage. For example, updateType 2 on the menu shows it even with an empty phone.
            if (!Res.PHONE_ACTIVE.equals("") && mainGame.updateType != 0
                    || mainGame.updateType != 1 && mainGame.mainScreen.gameStage instanceof MenuStage) {
                mainGame.mainScreen.dialogConfirm.onShow(Res.NOTI_ACTIVE, "", new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        // OK sends the activation SMS through the ui bridge and clears
                        // isShowEvent.
                        if (Res.onClickOk) {
                            mainGame.ui.onSendSMS(Res.SMS_ACTIVE, Res.PHONE_ACTIVE);
                            BaseInfo.gI().isShowEvent = false;
                        }
                    }
                }, new ChildScrListener() {

                    @Override
                    public void onChildScrDismiss() {
                        // The second listener opens the mailbox in mode 1 only when OK was not
                        // pressed and IS_ACTIVE is false. It then sets IS_ACTIVE, so later
                        // dismissals skip this while the flag stays true.
                        if (!Res.onClickOk && !Res.IS_ACTIVE) {
                            mainGame.mainScreen.dialogHomThu.onShow(BaseInfo.gI().allMess, BaseInfo.gI().allEvent, 1);
                            Res.IS_ACTIVE = true;
                            BaseInfo.gI().isShowEvent = false;
                        }
                    }
                });
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInfoSMS(Message message) {
        try {
            // The first byte only sets isCharging; exactly two entries follow whatever its value
            // is.
            int len = message.reader().readByte();
            BaseInfo.gI().isCharging = len;
            for (int i = 0; i < 2; i++) {
                String nhamang = message.reader().readUTF();
                String syntax = message.reader().readUTF();
                short port = message.reader().readShort();
                // The hundreds digit of the port chooses the slot. For example, 8679 % 1000 = 679
                // and 679 / 100 = 6, which fills syntax10 and port10; 8779 gives 7 for syntax15
                // and port15. 8079 gives 0 and falls back to position, with the first entry going
                // to the 10 slot and the second to the 15 slot. A negative short keeps its sign
                // under %, so it also falls back to position.
                int type = (port % 1000) / 100;
                if (type == 6) {
                    BaseInfo.gI().syntax10 = syntax;
                    BaseInfo.gI().port10 = port + "";
                } else if (type == 7) {
                    BaseInfo.gI().syntax15 = syntax;
                    BaseInfo.gI().port15 = port + "";
                } else {
                    if (i == 0) {
                        BaseInfo.gI().syntax10 = syntax;
                        BaseInfo.gI().port10 = port + "";
                    } else {
                        BaseInfo.gI().syntax15 = syntax;
                        BaseInfo.gI().port15 = port + "";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onUpdateMoneyMessage(String readString, long tienVip) {
        // Stores the new balance and pushes it to the slot stage; readString is not used.
        BaseInfo.gI().mainInfo.money = tienVip;
        mainGame.mainScreen.slotStage.updateMoney(tienVip);
    }

    @Override
    public void onUpdateVersion(Message message) {
        try {
            // updateType, linkUpdate and mess are kept on MainGame, and onActive later reads
            // updateType from there.
            BaseInfo.gI().isUpdate = true;
            mainGame.updateType = message.reader().readByte();
            mainGame.linkUpdate = message.reader().readUTF();
            mainGame.mess = message.reader().readUTF();
            // Type 0 is optional, and the link opens only if OK is pressed. Any other type is
            // forced: dismissing the notice opens the link, then a runnable posted to the render
            // thread closes the network, disposes fonts and the manager, and exits the app.
            if (mainGame.updateType == 0) {
                mainGame.mainScreen.dialogConfirm.onShow(mainGame.mess, "", new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        if (Res.onClickOk) {
                            Gdx.net.openURI(mainGame.linkUpdate);
                        }
                    }
                });
            } else if (mainGame.updateType != 0) {
                mainGame.mainScreen.dialogThongBao.onShow(mainGame.mess, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        Gdx.net.openURI(mainGame.linkUpdate);
                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                NetworkUtil.GI().close();
                                if (mainGame != null) {
                                    FontManager.getInstance().disposeAll();
                                    mainGame.manager.dispose();
                                }
                                Gdx.app.exit();
                            }
                        });
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetPass(Message message) {
        try {
            // sms and ds are final so the dismiss listener can use them later. No SMS is sent
            // unless the user presses OK on the fee prompt.
            mainGame.mainScreen.dialogWaitting.onHide();
            final String sms = message.reader().readUTF();
            final String ds = message.reader().readUTF();
            mainGame.mainScreen.dialogConfirm.onShow("Chương trình sẽ gửi tin nhắn để lấy lại mật khẩu (phí 1500đ), bạn có đồng ý không?", "", new ChildScrListener() {
                @Override
                public void onChildScrDismiss() {
                    if (Res.onClickOk) {
                        mainGame.ui.onSendSMS(sms, ds);
                    }
                }
            });
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onGetPhoneCSKH(Message message) {
        try {
            // contactInfo is comma separated, and a field is overwritten only when its position
            // exists. For example, "a,b" sets the two phone fields and leaves the emails and
            // fanpage fields at their previous values. All six values are then written to
            // preferences anyway.
            String contactInfo = message.reader().readUTF();
            Res.moreGameLink = message.reader().readUTF();
            String[] parts = contactInfo.split(",");
            Res.TXT_PhoneNumber = parts[0];
            if (parts.length > 1) {
                Res.TXT_PhoneNumber2 = parts[1];
            }
            if (parts.length > 2) {
                Res.TXT_EmailDoiThuong = parts[2];
            }
            if (parts.length > 3) {
                Res.TXT_EmailnapTien = parts[3];
            }
            if (parts.length > 4) {
                Res.TXT_Fanpage = parts[4];
            }
            if (parts.length > 5) {
                Res.TXT_ID_Fanpage = parts[5];
            }

            mainGame.myPref.putPhone(Res.TXT_PhoneNumber);
            mainGame.myPref.putPhone2(Res.TXT_PhoneNumber2);
            mainGame.myPref.putMailDT(Res.TXT_EmailDoiThuong);
            mainGame.myPref.putMailNT(Res.TXT_EmailnapTien);
            mainGame.myPref.putFBfanpage(Res.TXT_Fanpage);
            mainGame.myPref.putIDFBfanpage(Res.TXT_ID_Fanpage);

            // isDoiThuong is read here, before any login, and login.setHideButton() runs right
            // after it changes. LINK_PROVISION follows it on the wire.
            BaseInfo.gI().isDoiThuong = message.reader().readByte();
            mainGame.mainScreen.login.setHideButton();
            Res.LINK_PROVISION = message.reader().readUTF();

            // Auto-login runs on the render thread through postRunnable and is chosen by the login
            // type that onLoginSuccess saved. Type 1 logs in with the stored username and
            // password, type 2 calls onLoginFacebook, and any other type does nothing.
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    if (mainGame.myPref.getTypeLogin() == 1) {
                        mainGame.mainScreen.login.typeLogin = 1;
                        mainGame.mainScreen.dialogWaitting.onShow();
                        mainGame.ui.onLogin(mainGame.myPref.getUsername(), mainGame.myPref.getPassword(), (byte) 0, "");
                    } else if (mainGame.myPref.getTypeLogin() == 2) {
                        mainGame.ui.onLoginFacebook();
                        mainGame.mainScreen.login.typeLogin = 2;
                        mainGame.mainScreen.dialogWaitting.onShow();
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetMoney() {
        // With automatic withdrawal on, it requests the smaller of the balance and soTienRut; for
        // example, a balance of 500 with soTienRut 1000 sends 500. With it off, it only prompts a
        // top-up when checkHettien() returns true.
        if (BaseInfo.gI().tuDongRutTien) {
            if (BaseInfo.gI().mainInfo.money < BaseInfo.gI().soTienRut) {
                SendData.onSendGetMoney(BaseInfo.gI().mainInfo.money);
            } else {
                SendData.onSendGetMoney(BaseInfo.gI().soTienRut);
            }
        } else {
            if (BaseInfo.gI().checkHettien()) {
                mainGame.mainScreen.dialogConfirm.onHide();
                mainGame.mainScreen.dialogConfirm.onShow("Không đủ xu để rút, bạn có muốn nạp thêm?", "",
                        new ChildScrListener() {

                            @Override
                            public void onChildScrDismiss() {
                                if (Res.onClickOk) {
                                    mainGame.mainScreen.dialogNapTien.onHide();
                                    mainGame.mainScreen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void onChangeName(Message message) {
        try {
            // type and info always come first. The new display name is present, and read, only
            // when type is 1, and then the menu and slot views refresh their name. info is shown
            // in every case.
            byte type = message.reader().readByte();
            String info = message.reader().readUTF();
            if (type == 1) {
                BaseInfo.gI().mainInfo.displayname = message.reader().readUTF();
                mainGame.mainScreen.selectGameStage.initInfoPlayer();
                mainGame.mainScreen.slotStage.resetName();
            }
            mainGame.mainScreen.dialogThongBao.onShow(info);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdataAvata(Message message) {
        try {
            // The leading byte is read to advance the stream and is not used.
            message.reader().readByte();
            String info = message.reader().readUTF();
            mainGame.mainScreen.dialogThongBao.onShow(info);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs even when reading failed. idAvata is used as an index into
        // ResourceManager.shared().avatars exactly as onProfile or onLoginfirst stored it, so it
        // has to be within that array.
        mainGame.mainScreen.selectGameStage.avatar.setDrawable(new TextureRegionDrawable(new TextureRegion(
                ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata])));
        mainGame.mainScreen.slotStage.resetAvatar();
    }

    @Override
    public void onRateScratchCard(Message message) {
        // The rate list is cleared before the new menhgia and xu pairs are appended in wire order.
        if (BaseInfo.gI().list_tygia != null) {
            BaseInfo.gI().list_tygia.clear();
        }
        try {
            int size = message.reader().readInt();
            for (int i = 0; i < size; i++) {
                int menhgia = message.reader().readInt();
                int xu = message.reader().readInt();
                TyGia tygia = new TyGia(menhgia, xu);
                BaseInfo.gI().list_tygia.add(tygia);
            }
            //get Mt nap the
            BaseInfo.gI().sms10 = message.reader().readInt();
            BaseInfo.gI().sms15 = message.reader().readInt();
            //khuyen mai
            int sizeKM = message.reader().readInt();
            // Promotions are matched by position, not by menhgia: entry i updates
            // list_tygia.get(i), so they have to arrive in the same order as the rates and be no
            // more numerous. For example, rates for 10000 and 20000 with one promotion set
            // khuyenmai only on the 10000 entry.
            for (int i = 0; i < sizeKM; i++) {
                int menhgia = message.reader().readInt();
                int khuyenMai = message.reader().readInt();
                BaseInfo.gI().list_tygia.get(i).setKhuyenmai(khuyenMai);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The total field is overwritten here and set to 0 when rewards are off. While rewards are on,
     * unread events are added to the unread count from onUnReadMessage, so these calls are
     * expected in that order.
     */
    @Override
    public void onListEvent(Message message) {
        try {
            // Events go into a local list first, so allEvent is not touched if a read fails before
            // the clear below.
            ArrayList<EventInfo> events = new ArrayList<>();
            total = message.reader().readInt();
            BaseInfo.gI().sizeEvent = total;
            // Counts every unread entry, including ones dropped below for empty content.
            int countNotRead = 0;
            for (int i = 0; i < total; i++) {
                EventInfo event = new EventInfo();
                event.id = message.reader().readInt();
                event.title = message.reader().readUTF();
                event.content = message.reader().readUTF();
                event.isRead = message.reader().readBoolean();
                if (!event.isRead) {
                    countNotRead++;
                }
                // An entry with empty content is counted as unread, if it is, but is not listed.
                if (event.content.length() > 0) {
                    events.add(event);
                }
            }
            // The second section still covers all total ids, including dropped ones, so the reads
            // stay aligned. Each id gets its link and image link through getEventById.
            for (int i = 0; i < total; i++) {
                int id = message.reader().readInt();
                BaseInfo.getEventById(events, id).linkevent = message.reader().readUTF();
                BaseInfo.getEventById(events, id).link_image = message.reader().readUTF();
            }
            BaseInfo.gI().allEvent.clear();

            // Unread events are added to soTinNhan and the list is published only when isDoiThuong
            // is 1. allEvent was already cleared above in both cases.
            if (BaseInfo.gI().isDoiThuong == 1) {
                BaseInfo.gI().soTinNhan = BaseInfo.gI().soTinNhan + countNotRead;
                BaseInfo.gI().allEvent.addAll(events);
            } else {
                total = 0;
            }
            mainGame.mainScreen.dialogWaitting.onHide();
            // The badge shows the combined count of unread messages and events.
            if (BaseInfo.gI().soTinNhan > 0) {
                mainGame.mainScreen.selectGameStage.iconUnread.setVisible(true);
                mainGame.mainScreen.selectGameStage.lblUnread.setText(BaseInfo.gI().soTinNhan + "");
                mainGame.mainScreen.selectGameStage.lblUnread.setVisible(true);
            } else {
                mainGame.mainScreen.selectGameStage.lblUnread.setVisible(false);
                mainGame.mainScreen.selectGameStage.iconUnread.setVisible(false);
            }
            mainGame.mainScreen.selectGameStage.groupRight.onShow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onListProduct(Message message) {
        // The product list is cleared before reading, so a read error leaves only the products
        // read so far.
        mainGame.listProductIDs.clear();
        try {
            int size = message.reader().readInt();
            for (int i = 0; i < size; i++) {
                ProductID productID = new ProductID();
                productID.productid = message.reader().readUTF();
                productID.price = message.reader().readInt();
                productID.xu = message.reader().readInt();
                mainGame.listProductIDs.add(productID);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSMS9029(Message message) {
        try {
            // All three SMS lists are cleared, then filled from three sections in wire order. Each
            // count is a signed byte, so a section holds at most 127 entries, and a count above
            // that reads as negative and the loop is skipped.
            mainGame.listSms9029_viettel.clear();
            mainGame.listSms9029_mobi.clear();
            mainGame.listSms9029_vina.clear();
            byte size = message.reader().readByte();
            for (int i = 0; i < size; i++) {
                SMS9029 sms = new SMS9029();
                sms.name = message.reader().readUTF();
                sms.syntax = message.reader().readUTF();
                sms.port = message.reader().readShort();
                sms.money = message.reader().readLong();
                mainGame.listSms9029_viettel.add(sms);
            }

            byte size2 = message.reader().readByte();
            for (int i = 0; i < size2; i++) {
                SMS9029 sms = new SMS9029();
                sms.name = message.reader().readUTF();
                sms.syntax = message.reader().readUTF();
                sms.port = message.reader().readShort();
                sms.money = message.reader().readLong();
                mainGame.listSms9029_mobi.add(sms);
            }


            byte size3 = message.reader().readByte();
            for (int i = 0; i < size3; i++) {
                SMS9029 sms = new SMS9029();
                sms.name = message.reader().readUTF();
                sms.syntax = message.reader().readUTF();
                sms.port = message.reader().readShort();
                sms.money = message.reader().readLong();
                mainGame.listSms9029_vina.add(sms);
            }
            //sap xep lai danh sach
            Collections.sort(mainGame.listSms9029_viettel, sort_sms9029);
            // Each list ends up sorted by money, ascending, through sort_sms9029; the order of
            // these three sort calls does not matter.
            Collections.sort(mainGame.listSms9029_vina, sort_sms9029);
            Collections.sort(mainGame.listSms9029_mobi, sort_sms9029);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInfoGift(Message message) {
        try {
            // Type 1 gifts go into giftTheCao and every other type into giftPhanQua. The empty
            // catch drops any error, so a failure skips opening dialogDoiThuong, leaves the
            // waiting dialog up and keeps whatever entries were added.
            BaseInfo.gI().giftTheCao.clear();
            BaseInfo.gI().giftPhanQua.clear();
            int size = message.reader().readInt();
            for (int i = 0; i < size; i++) {
                GiftInfo gift = new GiftInfo();
                gift.id = message.reader().readInt();
                gift.type = message.reader().readInt();
                gift.name = message.reader().readUTF();
                gift.cost = message.reader().readLong();
                gift.telco = message.reader().readUTF();
                gift.price = message.reader().readLong();
                gift.balance = message.reader().readLong();
                gift.des = message.reader().readUTF();
                gift.links = message.reader().readUTF();
                if (gift.type == 1) {
                    BaseInfo.gI().giftTheCao.add(gift);
                } else {
                    BaseInfo.gI().giftPhanQua.add(gift);
                }
            }
            BaseInfo.gI().txtLuatDoiThuong = message.reader().readUTF();
            mainGame.mainScreen.dialogDoiThuong.onShow();
            mainGame.mainScreen.dialogWaitting.onHide();
        } catch (Exception e) {

        }

    }

    @Override
    public void trackPayment(int money, int type) {
        // Passes the payment data straight to the ui bridge.
        mainGame.ui.trackPayment(money, type);
    }

    @Override
    public void onExitRoom() {
        // Exit order: the slot stage's own onExit, then mainScreen.exitGameSlot, dialog reset,
        // hiding the slot stage and restoring default input.
        System.out.println("out");
        mainGame.mainScreen.slotStage.onExit();
        mainGame.mainScreen.exitGameSlot();
        mainGame.mainScreen.disableAllDialog();
        mainGame.mainScreen.slotStage.setVisible(false);
        mainGame.mainScreen.setInputDefault();

    }

    @Override
    public void onHistoryGetGift(Message message) {
        try {
            BaseInfo.gI().arrayGiftHistory.clear();
            int size = message.reader().readInt();
            for (int i = 0; i < size; i++) {
                int id = message.reader().readInt();
                String name = message.reader().readUTF();
                String status = message.reader().readUTF();
                String info = message.reader().readUTF();
                // info holds the time and the value separated by ';'; for example, "t;v" gives
                // time t and value v. Without a ';', parts[1] throws a runtime exception that this
                // catch does not handle.
                String[] parts = info.split(";");
                String time = parts[0];
                String value = parts[1];
                HistoryGift historyGift = new HistoryGift(id, name, status, time, value);
                BaseInfo.gI().arrayGiftHistory.add(historyGift);
            }
            // Rebuilds the history view in the exchange dialog from the refreshed
            // arrayGiftHistory.
            mainGame.mainScreen.dialogDoiThuong.creatLS();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRegWarning(String msg) {
        // OK resends the registration using the credentials kept in Res, with true as the last
        // argument. The second listener only hides the waiting dialog.
        mainGame.mainScreen.dialogConfirm.onShow(msg, "Cảnh Báo", new ChildScrListener() {
            @Override
            public void onChildScrDismiss() {
                if (Res.onClickOk) {
                    SendData.onRegister(Res.USERNAME, Res.PASSWORD, Res.IMEI, true);
                }
            }
        }, new ChildScrListener() {
            @Override
            public void onChildScrDismiss() {
                mainGame.mainScreen.dialogWaitting.onHide();
            }
        });
    }


    @Override
    public void onJoinSlot(Message message) {
        try {
            // roomInfos is rebuilt from a signed-byte count and handed to fitSelectGame for both
            // the start money and the bet levels.
            BaseInfo.gI().roomInfos.clear();
            byte size = message.reader().readByte();
            for (int i = 0; i < size; i++) {
                String name = message.reader().readUTF();
                byte id = message.reader().readByte();
                long money = message.reader().readLong();
                long moneyHu = message.reader().readLong();
                RoomInfo room = new RoomInfo(name, id, money, moneyHu);
                BaseInfo.gI().roomInfos.add(room);
            }
            mainGame.mainScreen.fitSelectGame.setMoneyStart(BaseInfo.gI().roomInfos);
            mainGame.mainScreen.fitSelectGame.setMucCuoc(BaseInfo.gI().roomInfos);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdateMoneySlot(Message message) {
        mainGame.mainScreen.slotStage.updateMoneySlot(message);
    }

    @Override
    public void onGameOverSlot(Message message) {
        mainGame.mainScreen.slotStage.onGameOver(message);
    }

    @Override
    public void onJoinRoom(Message message) {
        try {
            // roomIDSlot is stored first, and updateMoneyHu and onJackPot compare against it to
            // update only the current room. The free-line data read here replaces anything
            // onSpinFree stored before the join.
            BaseInfo.gI().roomIDSlot = message.reader().readByte();
            long moneyHu = message.reader().readLong();
            String phien = message.reader().readUTF();
            BaseInfo.gI().arrLineFrees.clear();
            BaseInfo.gI().numlineFree = message.reader().readInt();
            byte size = message.reader().readByte();
            for (int i = 0; i < size; i++) {
                BaseInfo.gI().arrLineFrees.add(message.reader().readInt());
            }
            mainGame.mainScreen.slotStage.onJoin(moneyHu, BaseInfo.gI().roomIDSlot, phien);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setItemInfo(Message message) {
        try {
            ArrayList<ItemInfo> itemInfos = new ArrayList<>();
            int size = message.reader().readInt();
            for (int i = 0; i < size; i++) {
                int id = message.reader().readInt();
                String info = message.reader().readUTF();
                String type = message.reader().readUTF();
                String name = message.reader().readUTF();
                // The wire order is info, type, name, but the constructor takes id, name, type,
                // info.
                ItemInfo itemInfo = new ItemInfo(id, name, type, info);
                itemInfos.add(itemInfo);
            }
            mainGame.mainScreen.dialogBangThuong.setValue(itemInfos);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateMoneyHu(Message message) {
        try {
            byte id = message.reader().readByte();
            long money = message.reader().readLong();
            // The lobby entry is updated for every room, but the open slot view only when the id
            // matches roomIDSlot.
            mainGame.mainScreen.fitSelectGame.updateMoneyHu(id, money);
            if (id == BaseInfo.gI().roomIDSlot) {
                mainGame.mainScreen.slotStage.updateMoneyHu(money);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void daovang(Message message) {
        mainGame.mainScreen.slotStage.daovang(message);
    }

    @Override
    public void onLucky(Message message) {
        mainGame.mainScreen.slotStage.onLucky(message);
    }

    @Override
    public void onAutoDaoVang(Message message) {
        ArrayList<Integer> arrayList = new ArrayList<>();
        try {
            // Reads the count and then that many ints, so the whole message is consumed.
            int size = message.reader().readInt();
            for (int i = 0; i < size; i++) {
                arrayList.add(message.reader().readInt());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResultMiniGame(Message message) {
        try {
            long money = message.reader().readLong();
            // Passes the won amount to the slot stage's mini-game result.
            mainGame.mainScreen.slotStage.onResultDaoVang(money);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onJackPot(Message message) {
        try {
            String name = message.reader().readUTF();
            byte roomID = message.reader().readByte();
            long money = message.reader().readLong();
            // Only the current room's slot view shows the jackpot, while the lobby records it for
            // any room.
            if (roomID == BaseInfo.gI().roomIDSlot) {
                mainGame.mainScreen.slotStage.onJackPot(name, money);
            }
            mainGame.mainScreen.fitSelectGame.setNoHu(name, money, roomID);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onGetHistoryBigWin(Message message) {
        // Both lists are cleared before reading, so they end up empty if the first read fails.
        BaseInfo.gI().arrJackPotOnHistotyBigWin.clear();
        BaseInfo.gI().historyBigWinInfos.clear();
        try {
            int size = message.reader().readInt();
            for (int i = 0; i < size; i++) {
                String st = message.reader().readUTF();
                // Only strings longer than 10 characters are kept; shorter ones are read and
                // dropped.
                if (st.length() > 10) {
                    BaseInfo.gI().arrJackPotOnHistotyBigWin.add(st);
                }
            }
            int size2 = message.reader().readInt();
            for (int i = 0; i < size2; i++) {
                // Arguments are evaluated left to right, so the name string is read before the
                // amount.
                HistoryBigWinInfo hs = new HistoryBigWinInfo(message.reader().readUTF(), message.reader().readLong());
                BaseInfo.gI().historyBigWinInfos.add(hs);
            }
            mainGame.mainScreen.dialogTop.creatBigWin();
            mainGame.mainScreen.selectGameStage.groupRight.creatInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetHistoryJackPot(Message message) {
        BaseInfo.gI().historyJackPotInfos.clear();
        try {
            int size = message.reader().readInt();
            for (int i = 0; i < size; i++) {
                String time = message.reader().readUTF();
                // The amount arrives as an int and widens to long.
                long money = message.reader().readInt();
                String nick = message.reader().readUTF();
                int roomID = message.reader().readInt();
                HistoryJackPotInfo hs = new HistoryJackPotInfo(time, money, nick, roomID);
                BaseInfo.gI().historyJackPotInfos.add(hs);
            }
            mainGame.mainScreen.dialogTop.creatLSNoHu();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onjoinTaiXiu(Message message) {
        // The stage reads the message before the group is made visible, and visibility is only set
        // if the group is currently hidden.
        mainGame.mainScreen.taiXiuStage.onjoinTaiXiu(message);
        if (!mainGame.mainScreen.taiXiuStage.group.isVisible()) {
            mainGame.mainScreen.taiXiuStage.group.setVisible(true);
        }
    }

    @Override
    public void onTimestartTaixiu(Message message) {
        // This and the following Tai Xiu handlers pass the raw message to the stage, which reads
        // its own fields.
        mainGame.mainScreen.taiXiuStage.onTimestartTaixiu(message);
    }

    @Override
    public void onAutostartTaixiu(Message message) {
        mainGame.mainScreen.taiXiuStage.onAutostartTaixiu(message);
    }

    @Override
    public void onGameoverTaixiu(Message message) {
        mainGame.mainScreen.taiXiuStage.onGameoverTaixiu(message);
    }

    @Override
    public void onCuocTaiXiu(Message message) {
        mainGame.mainScreen.taiXiuStage.onCuocTaiXiu(message);
    }

    @Override
    public void oninfoTaiXiu(Message message) {
        mainGame.mainScreen.taiXiuStage.oninfoTaiXiu(message);
    }

    @Override
    public void onupdatemoneyTaiXiu(Message message) {
        mainGame.mainScreen.taiXiuStage.onupdatemoneyTaiXiu(message);
    }

    @Override
    public void oninfoLSTheoPhienTaiXiu(Message message) {
        mainGame.mainScreen.taiXiuStage.oninfoLSTheoPhienTaiXiu(message);
    }

    @Override
    public void onExitTaiXiu() {
    }

    @Override
    public void onStartPokerMini(Message message) {

    }

    @Override
    public void onJoinPokerMini(long moneyHu) {
        // Shows the group before passing on the pot amount. isJoinPKMN is set last, and
        // onExitPokerMini clears it.
        mainGame.mainScreen.pokerMiniStage.group.setVisible(true);
        mainGame.mainScreen.pokerMiniStage.onJoinPokerMini(moneyHu);
        BaseInfo.gI().isJoinPKMN = true;
    }

    @Override
    public void onUpdateMoneyHu(Message message) {
        try {
            // Reads the pot value as a long and passes it straight to the poker stage.
            mainGame.mainScreen.pokerMiniStage.updateMoneyHu(message.reader().readLong());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChooseBetMoneyPKMN(Message message) {
        // Falls back to 0 when the read fails, and the pot display is still updated with that
        // value.
        long moneyhu = 0;
        try {
            moneyhu = message.reader().readLong();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mainGame.mainScreen.pokerMiniStage.updateMoneyHu(moneyhu);
    }


    @Override
    public void onExitPokerMini() {
        // Hides and resets the poker stage, then clears isJoinPKMN, which onJoinPokerMini sets.
        mainGame.mainScreen.pokerMiniStage.group.setVisible(false);
        mainGame.mainScreen.pokerMiniStage.resetPokerMini();
        BaseInfo.gI().isJoinPKMN = false;
    }

    @Override
    public void onGameOverPokerMini(Message message) {
        try {
            // typeCard comes before the card count, which sizes the card array.
            int typeCard = message.reader().readInt();
            int size = message.reader().readInt();
            int[] cards = new int[size];
            for (int i = 0; i < cards.length; i++) {
                cards[i] = message.reader().readInt();
            }
            mainGame.mainScreen.pokerMiniStage.onResult(cards, typeCard);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdateMoneyPokerMini(Message message) {
        try {
            long money = message.reader().readLong();
            // moneyWon is the difference from the balance before this update. For example, going
            // from 1000 to 1500 gives 500, and a loss gives a negative value. mainInfo.money must
            // not be updated with the new value before this line, or the difference would be 0.
            long moneyWon = money - BaseInfo.gI().mainInfo.money;
            BaseInfo.gI().mainInfo.money = money;
            mainGame.mainScreen.pokerMiniStage.updatePlayerMoney(moneyWon, money);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetBetOdds(Message message) {
        // All three odds lists are cleared before reading, so a read error leaves them empty or
        // partly filled.
        BaseInfo.gI().poker_bet_1.clear();
        BaseInfo.gI().poker_bet_2.clear();
        BaseInfo.gI().poker_bet_3.clear();
        try {
            BaseInfo.gI().tile_bet_1 = message.reader().readInt();
            BaseInfo.gI().tile_bet_2 = message.reader().readInt();
            BaseInfo.gI().tile_bet_3 = message.reader().readInt();
            // The three tile values are shown before the odds lists are filled.
            mainGame.mainScreen.pokerMiniStage.setMoneyBetOdds(BaseInfo.gI().tile_bet_1,
                    BaseInfo.gI().tile_bet_2, BaseInfo.gI().tile_bet_3);
            int size = message.reader().readInt();
            // After size come 3 × size floats grouped by list. With size 4, the first 4 fill
            // poker_bet_1, the next 4 poker_bet_2 and the last 4 poker_bet_3.
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < size; j++) {
                    if (i == 0) {
                        BaseInfo.gI().poker_bet_1.add(message.reader().readFloat());
                    } else if (i == 1) {
                        BaseInfo.gI().poker_bet_2.add(message.reader().readFloat());
                    } else {
                        BaseInfo.gI().poker_bet_3.add(message.reader().readFloat());
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onGetHistory(Message message) {
        BaseInfo.gI().historyPokermini.clear();
        try {
            int size = message.reader().readInt();
            // A size of 0 shows a notice instead of the history dialog, and the list was cleared
            // above either way.
            if (size != 0) {
                for (int i = 0; i < size; i++) {
                    String time = message.reader().readUTF();
                    int betMoney = message.reader().readInt();
                    long earnMoney = message.reader().readLong();
                    int sizeCard = message.reader().readInt();
                    int[] cards = new int[sizeCard];
                    for (int j = 0; j < sizeCard; j++) {
                        cards[j] = message.reader().readInt();
                    }
                    HistoryPokerMini historyPokerMini = new HistoryPokerMini(cards);
                    historyPokerMini.setTime(time);
                    historyPokerMini.setBet(betMoney);
                    historyPokerMini.setEarnMoney(earnMoney);
                    BaseInfo.gI().historyPokermini.add(historyPokerMini);
                }
                mainGame.mainScreen.dialogHistoryPoker.onShowHistory();
            } else {
                mainGame.mainScreen.dialogThongBao.onShow("Bạn không có lịch sử chơi Poker Mini.");
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onJoinBauCua(Message message) {
        // The group is made visible before the stage parses the join message.
        mainGame.mainScreen.bauCuaStage.group.setVisible(true);
        mainGame.mainScreen.bauCuaStage.onJoinGame(message);
    }

    @Override
    public void onExitBauCua() {
        mainGame.mainScreen.bauCuaStage.group.setVisible(false);
    }

    @Override
    public void onBauCuaGetBetInfo(Message message) {
        try {
            BaseInfo.gI().bc_bet_1 = message.reader().readInt();
            BaseInfo.gI().bc_bet_2 = message.reader().readInt();
            BaseInfo.gI().bc_bet_3 = message.reader().readInt();
            BaseInfo.gI().bc_bet_4 = message.reader().readInt();
            BaseInfo.gI().bc_bet_5 = message.reader().readInt();
            // The five int bets widen into a long array in order, from bc_bet_1 to bc_bet_5.
            mainGame.mainScreen.bauCuaStage.setMoneyBetOdd(new long[]{BaseInfo.gI().bc_bet_1, BaseInfo.gI().bc_bet_2, BaseInfo.gI().bc_bet_3, BaseInfo.gI().bc_bet_4, BaseInfo.gI().bc_bet_5});
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCuocBauCua(Message message) {
        mainGame.mainScreen.bauCuaStage.onCuocBauCua(message);
    }

    @Override
    public void onGameOverBauCua(Message message) {
        mainGame.mainScreen.bauCuaStage.onGameOver(message);
    }

    @Override
    public void onStartBauCua(Message message) {
        try {
            // Start and wait messages both carry only a countdown byte, which sets the stage
            // timer.
            mainGame.mainScreen.bauCuaStage.setTimeCountDown(message.reader().readByte());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWaitForStartBauCua(Message message) {
        try {
            mainGame.mainScreen.bauCuaStage.setTimeCountDown(message.reader().readByte());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdateMoneyBauCua(Message message) {
        mainGame.mainScreen.bauCuaStage.onUpdateMoney(message);
    }

    @Override
    public void onGetHistoryBauCua(Message message) {
        BaseInfo.gI().historyBauCua.clear();
        try {
            int size = message.reader().readInt();
            // A size of 0 shows a notice instead of the history dialog, and the list was already
            // cleared.
            if (size!=0){
                for (int i = 0; i < size; i++) {
                    HistoryBauCua hb = new HistoryBauCua();
                    hb.time = message.reader().readUTF();
                    hb.moneyCuoc = message.reader().readLong();
                    hb.earnMoney = message.reader().readLong();
                    hb.result_1 = message.reader().readInt();
                    hb.result_2 = message.reader().readInt();
                    hb.result_3 = message.reader().readInt();
                    BaseInfo.gI().historyBauCua.add(hb);
                }
                mainGame.mainScreen.dialogHistoryBauCua.onShowHistory();
            }else {
                mainGame.mainScreen.dialogThongBao.onShow("Bạn chưa có lịch sử chơi game Bầu Cua");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onGetHistoryAllBauCua(Message message) {
        try {
            BaseInfo.gI().historyBauCuaAll.clear();
            int size = message.reader().readInt();
            for (int i = 0; i < size; i++) {
                HistoryBauCua hc = new HistoryBauCua();
                // Entries in the all-players history carry only the three results; time and money
                // fields stay unset.
                hc.result_1 = message.reader().readInt();
                hc.result_2 = message.reader().readInt();
                hc.result_3 = message.reader().readInt();
                BaseInfo.gI().historyBauCuaAll.add(hc);
            }
            mainGame.mainScreen.bauCuaStage.onGetHistoryAll(BaseInfo.gI().historyBauCuaAll);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSpinFree(Message message) {
        try {
            BaseInfo.gI().arrLineFrees.clear();
            // roomID is final so the listener can use it. After the dialog is dismissed, a
            // runnable on the render thread sets roomIDSlot and sends the join request, while the
            // free-line values are stored now, before that join.
            final byte roomID = message.reader().readByte();
            String noti = message.reader().readUTF();
            BaseInfo.gI().numlineFree = message.reader().readInt();
            byte size = message.reader().readByte();
            for (int i = 0; i < size; i++) {
                BaseInfo.gI().arrLineFrees.add(message.reader().readInt());
            }
            mainGame.mainScreen.dialogSpinFree.onShow(noti, new ChildScrListener() {
                @Override
                public void onChildScrDismiss() {
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            BaseInfo.gI().roomIDSlot = roomID;
                            SendData.onJoinRoom(roomID);
                        }
                    });
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTitle(Message message) {
        try {
            String st = message.reader().readUTF();
            // The string is always read. When isDoiThuong is 0, a fixed welcome text is shown and
            // TXT_Noti keeps its previous value.
            if (BaseInfo.gI().isDoiThuong == 0) {
                mainGame.mainScreen.selectGameStage.textNoti.setText("Chào mừng bạn đến với Vương Quốc LUCKY");
            } else {
                mainGame.mainScreen.selectGameStage.textNoti.setText(st);
                Res.TXT_Noti = st;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHistory(Message message) {
        try {
            int size = message.reader().readInt();
            for (int i = 0; i < size; i++) {
                String phien = message.reader().readUTF();
                int moneycuoc = message.reader().readInt();
                int moneywin = message.reader().readInt();
                byte roomID = message.reader().readByte();
                int betmoney = message.reader().readInt();
                String time = message.reader().readUTF();
                LichSuInfo ls = new LichSuInfo(phien, moneycuoc, moneywin, roomID, betmoney, time);
                // A single record is inserted at index 0, while a batch is appended in received
                // order. lichSuInfos is never cleared here, so entries build up across calls.
                if (size == 1) {
                    BaseInfo.gI().lichSuInfos.add(0, ls);
                } else {
                    BaseInfo.gI().lichSuInfos.add(ls);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onChatRoom(Message message) {
        try {
            ArrayList<ChatInfo> chatInfos = new ArrayList<>();
            int size = message.reader().readInt();
            for (int i = 0; i < size; i++) {
                String nick = message.reader().readUTF();
                String content = message.reader().readUTF();
                ChatInfo chatInfo = new ChatInfo(nick, content);
                chatInfos.add(chatInfo);
            }
            // The same chat list is given to both the slot view and the lobby chat group.
            mainGame.mainScreen.slotStage.iniChat(chatInfos);
            mainGame.mainScreen.fitSelectGame.groupChat.initChat(chatInfos);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAgency_info(Message message) {
        try {
            // agencyInfos is not cleared here, so each message appends to the existing entries.
            // Constructor arguments are read left to right: an int followed by four strings.
            int size = message.reader().readInt();
            for (int i = 0; i < size; i++) {
                BaseInfo.gI().agencyInfos.add(new AgencyInfo(message.reader().readInt(), message.reader().readUTF(),
                        message.reader().readUTF(), message.reader().readUTF(), message.reader().readUTF()));
            }
            BaseInfo.gI().tile_doithuong = 5;
            for (int i = 0; i < 20; i++)
                BaseInfo.gI().agencyInfos.add(new AgencyInfo(10, "VietNam HN", "DaiLyMau", "0900000000", "Hà Nội"));
            mainGame.mainScreen.dialogDoiThuong.creatDL();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onXuToNick(Message message) {
        try {
            // A flag of 1 means an amount follows and is added to the local balance. The info text
            // comes last and is shown in every case.
            if (message.reader().readByte() == 1) {
                long xu = message.reader().readLong();
                BaseInfo.gI().mainInfo.money = BaseInfo.gI().mainInfo.money + xu;
            }
            String info = message.reader().readUTF();
            mainGame.mainScreen.dialogThongBao.onShow(info);


        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResultFreeSpin(Message message) {
        mainGame.mainScreen.slotStage.onResultLineFree(message);
    }

    @Override
    public void onHideButton() {
        // Reads no message; the vote button's visibility simply follows chargingStatus.
        if (BaseInfo.gI().chargingStatus) {
            mainGame.mainScreen.selectGameStage.btn_voteGame.setVisible(true);
        } else {
            mainGame.mainScreen.selectGameStage.btn_voteGame.setVisible(false);
        }
    }

    @Override
    public void onUpdateVersionNew(String s) {
        // Stores the link in Res.linkGame and opens it right away.
        Res.linkGame = s;
        Gdx.net.openURI(Res.linkGame);
    }

    @Override
    public void onChangePass(Message message) {
        try {
            // One boolean selects the success or failure text.
            boolean ok = message.reader().readBoolean();
            if (ok) {
                mainGame.mainScreen.dialogThongBao.onShow("Bạn đã đổi mật khẩu thành công !");
            } else {
                mainGame.mainScreen.dialogThongBao.onShow("Bạn đã đổi mật khẩu thất bại !");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEnoughMoney(Message message) {
        try {
            // Closes both the notice and the confirm before showing the server text. OK opens the
            // top-up dialog on the IAP tab unless getStatusHideThanhToan() is true, in which case
            // it opens the card tab.
            String st = message.reader().readUTF();
            mainGame.mainScreen.dialogThongBao.onHide();
            mainGame.mainScreen.dialogConfirm.onHide();
            mainGame.mainScreen.dialogConfirm.onShow(st, "", new ChildScrListener() {
                @Override
                public void onChildScrDismiss() {
                    if (Res.onClickOk) {
                        mainGame.mainScreen.dialogNapTien.onHide();
                        if (!BaseInfo.getStatusHideThanhToan()) {
                            mainGame.mainScreen.dialogNapTien.onShow(GroupNapTien2.TAB_IAP);
                        } else {
                            mainGame.mainScreen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
                        }
                    }
                }
            });
            // Slot auto play stops as soon as the prompt is shown, whatever the user then chooses.
            mainGame.mainScreen.slotStage.stop_auto();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHistoryMiniGame(Message message) {
        try {
            // The mini-game history reuses HistoryBigWinInfo, and its name and amount are read
            // left to right.
            BaseInfo.gI().historyDaoVangs.clear();
            int size = message.reader().readInt();
            for (int i = 0; i < size; i++) {
                HistoryBigWinInfo hs = new HistoryBigWinInfo(message.reader().readUTF(), message.reader().readLong());
                BaseInfo.gI().historyDaoVangs.add(hs);
            }
            mainGame.mainScreen.dialogTop.creatLSDaoVang();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancelGift(Message message) {
        try {
            // The id and the result flag come first and the info text last. On success, the entry
            // with this id gets a new status through getHistoryGiftById and the history view is
            // rebuilt before the info is shown.
            int id = message.reader().readInt();
            boolean isResult = message.reader().readBoolean();
            System.out.println("isResult = " + isResult);
            if (isResult) {
                for (int i = 0; i < BaseInfo.gI().arrayGiftHistory.size(); i++) {
                    BaseInfo.getHistoryGiftById(id, BaseInfo.gI().arrayGiftHistory).status = "Đã hủy";
                }
                mainGame.mainScreen.dialogDoiThuong.creatLS();
            }
            String info = message.reader().readUTF();
            mainGame.mainScreen.dialogThongBao.onShow(info);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
