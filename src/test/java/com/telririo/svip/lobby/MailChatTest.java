/*
 * Covers the lobby's mailbox and events, the chat panels, the message to the admin and the vote by
 * feeding server frames and reading the client's replies. inbox sends a two-mail inbox as frame
 * 17, an unread count as frame 21 and an events list as frame 45, then calls sync so all three are
 * handled before the test clicks. mailbox, row and content reach into GroupHomThu2's table and
 * content label, and lastLine reads the newest chat line. The tests share the lobby left by
 * LobbyTest, so those that change flags or frame 37 set them back.
 */
package com.telririo.svip.lobby;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.dialog.GroupHomThu2;
import com.telririo.svip.network.Message;
import com.telririo.svip.object.GroupChat;
import com.telririo.svip.object.GroupRight;
import com.telririo.svip.statics.Res;
import org.junit.Test;
import org.mockito.Mockito;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Mail and events (GroupHomThu2), chat (GroupChat), the message to the admin and the vote.
 */
public class MailChatTest extends LobbyTest {

    /** Inbox 17 (mail 8 carries a card), unread 21, then events 45. */
    private static void inbox(int unread, int... events) throws Exception {
        // After the mail records, frame 17 has one extra record per mail: id, two strings, int.
        // For mail 8 these hold the card strings and the number 2 that the resubmit frame sends
        // back.
        send(17, out -> {
            out.writeInt(2);
            mail(out, 7, "Admin", "Chào mừng player1 đến với SVIP!");
            mail(out, 8, "Hệ thống", "Thẻ Viettel chưa được nạp.");
            out.writeInt(7);
            out.writeUTF("");
            out.writeUTF("");
            out.writeInt(0);
            out.writeInt(8);
            out.writeUTF("10000000001");
            out.writeUTF("123456789012");
            out.writeInt(2);
        });
        send(21, out -> out.writeInt(unread));
        // Each event is an id, a title, a body and a read flag, false here. A second pass then
        // gives each event an id and two strings, which bannerEvents fills with a page link and a
        // banner link.
        send(45, out -> {
            out.writeInt(events.length);
            for (int id : events) {
                out.writeInt(id);
                out.writeUTF("Sự kiện " + id);
                out.writeUTF("Nội dung sự kiện " + id);
                out.writeBoolean(false);
            }
            for (int id : events) {
                out.writeInt(id);
                out.writeUTF("");
                out.writeUTF("");
            }
        });
        sync();
    }

    private static void mail(DataOutputStream out, int id, String from, String text) throws IOException {
        out.writeInt(id);
        out.writeUTF(from);
        out.writeUTF("12/12/2026 08:00:00");
        out.writeUTF(text);
        out.writeByte(0);
    }

    private static GroupHomThu2 mailbox() {
        return (GroupHomThu2) screen().dialogHomThu.groupDialog;
    }

    private static MyButton row(int i) {
        // Each table child is a Group whose first child is the row's button.
        return (MyButton) ((Group) mailbox().table.getChildren().get(i)).getChild(0);
    }

    private static String content() throws Exception {
        return ((Label) field(mailbox(), "lblContent")).getText().toString();
    }

    @Test
    public void readingMailsSendsTheirIdsAndEachAnswerLowersTheUnreadCount() throws Exception {
        inbox(2);
        clearSent();
        click(screen().selectGameStage, "btn_mail");
        // Opening the mailbox at once sends frame 20 with the first mail's id.
        assertEquals(7, expect(20).reader().readInt());
        shown(screen().dialogHomThu);
        assertTrue(content().endsWith("Chào mừng player1 đến với SVIP!"));
        // The empty frame 20 answer lowers soTinNhan by one, so 2 becomes 1 here and 0 after mail
        // 8.
        send(20, null);
        sync();
        assertEquals(1, BaseInfo.gI().soTinNhan);

        onGdx(row(1)::precessClicked);
        assertEquals(8, expect(20).reader().readInt());
        assertTrue(content().endsWith("Thẻ Viettel chưa được nạp."));
        send(20, null);
        sync();
        assertEquals(0, BaseInfo.gI().soTinNhan);
    }

    @Test
    public void aCardMailIsResubmittedAndADeletedMailLeavesTheList() throws Exception {
        inbox(0);
        click(screen().selectGameStage, "btn_mail");
        shown(screen().dialogHomThu);
        onGdx(row(1)::precessClicked);
        assertTrue(((MyButton) field(mailbox(), "btn_naplai")).isVisible());
        clearSent();
        click(mailbox(), "btn_naplai");
        DataInputStream card = expect(28).reader();
        assertEquals("player1", card.readUTF());
        // The resubmit sends the username, the short 2, then the second card string and the first
        // card string, in reverse order.
        assertEquals(2, card.readShort());
        assertEquals("123456789012", card.readUTF());
        assertEquals("10000000001", card.readUTF());
        notice("Hệ thống đang xử lý!");

        click(mailbox(), "btnDelete");
        confirm();
        // The deleted mail leaves allMess locally while frame 19 sends its id, and only mail 7
        // remains.
        assertEquals(8, expect(19).reader().readInt());
        assertEquals(1, BaseInfo.gI().allMess.size());
        assertEquals(7, BaseInfo.gI().allMess.get(0).id);
    }

    @Test
    public void eventsAreReadOneByOne() throws Exception {
        inbox(0, 3, 4);
        // With the unread count at 0, the two unread events alone make soTinNhan 2.
        assertEquals(2, BaseInfo.gI().soTinNhan);
        clearSent();
        click(screen().selectGameStage, "btn_mail");
        // With unread events, opening sends frame 9 for event 3 instead of frame 20 for a mail.
        assertEquals(3, expect(9).reader().readInt());
        shown(screen().dialogHomThu);
        assertEquals("Nội dung sự kiện 3", content());
        onGdx(row(1)::precessClicked);
        assertEquals(4, expect(9).reader().readInt());
        assertEquals("Nội dung sự kiện 4", content());
        assertEquals(0, BaseInfo.gI().soTinNhan);
    }

    @Test
    public void rowsStayClickableWhenLongerListsArriveWhileTheMailboxIsOpen() throws Exception {
        inbox(0, 3);
        click(screen().selectGameStage, "btn_mail");
        shown(screen().dialogHomThu);
        // A three-mail list arrives while the mailbox is open, and row 1 must still respond to a
        // click.
        send(17, out -> {
            out.writeInt(3);
            for (int id = 7; id <= 9; id++) {
                mail(out, id, "Hệ thống", "Thư " + id);
            }
            for (int id = 7; id <= 9; id++) {
                out.writeInt(id);
                out.writeUTF("");
                out.writeUTF("");
                out.writeInt(0);
            }
        });
        sync();
        onGdx(row(1)::precessClicked);
        assertTrue(content().endsWith("Thẻ Viettel chưa được nạp."));

        click(mailbox(), "btn_event");
        // The same holds on the event tab when a longer events list arrives.
        inbox(0, 3, 4);
        onGdx(row(0)::precessClicked);
        assertEquals("Nội dung sự kiện 3", content());
    }

    /** Events 45 (read) whose banner images and pages are links. */
    private static void bannerEvents(int count) throws Exception {
        send(45, out -> {
            out.writeInt(count);
            for (int id = 1; id <= count; id++) {
                out.writeInt(id);
                out.writeUTF("Sự kiện " + id);
                out.writeUTF("Nội dung sự kiện " + id);
                out.writeBoolean(true);
            }
            for (int id = 1; id <= count; id++) {
                out.writeInt(id);
                out.writeUTF("http://127.0.0.1/event" + id);
                out.writeUTF("http://127.0.0.1:9/banner" + id + ".png");
            }
        });
    }

    @Test
    public void eventBannersRotateOpenTheirOwnPagesAndStopWithRewardsOff() throws Exception {
        // This class does not spy Gdx.net in its setup, so it is done here before any banner is
        // tapped.
        Gdx.net = Mockito.spy(Gdx.net);
        Mockito.doReturn(true).when(Gdx.net).openURI(Mockito.anyString());
        GroupRight right = screen().selectGameStage.groupRight;
        bannerEvents(4);
        sync();
        // Four banners give exactly one running action on gr_event.
        assertEquals(1, ((Group) field(right, "gr_event")).getActions().size);
        bannerEvents(1);
        sync();
        tap(field(right, "banner2"));
        Mockito.verify(Gdx.net).openURI("http://127.0.0.1/event2");
        // With isDoiThuong at 0, the next events list leaves the right group with no action. The
        // finally block restores 1 even if the wait fails.
        onGdx(() -> BaseInfo.gI().isDoiThuong = 0);
        try {
            bannerEvents(1);
            waitFor(() -> right.getActions().size == 0);
        } finally {
            onGdx(() -> BaseInfo.gI().isDoiThuong = 1);
        }
    }

    private static Label lastLine(GroupChat chat) throws Exception {
        Table table = field(chat, "table");
        // The newest line is the table's last child, and its label is child 1.
        return (Label) ((Group) table.getChildren().peek()).getChild(1);
    }

    @Test
    public void chatSendsTheLineAndShowsOthersInBothPanels() throws Exception {
        click(screen().fitSelectGame, "btn_chatsv");
        GroupChat lobby = screen().fitSelectGame.groupChat;
        assertTrue(lobby.isVisible());
        clearSent();
        // A render-thread task cannot throw the checked exception from field, so it is rethrown as
        // an AssertionError.
        onGdx(() -> {
            try {
                ((MyTextField) field(lobby, "tf_chat")).setText("xin chào cả nhà");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        click(lobby, "btn_send");
        // The line is sent as frame 26 and also added to the lobby chat locally.
        assertEquals("xin chào cả nhà", expect(26).reader().readUTF());
        assertEquals("xin chào cả nhà", lastLine(lobby).getText().toString());

        // An incoming frame 26 carries an int, a sender name and the text, and the text appears in
        // both the slot stage's chat and the lobby chat.
        send(26, out -> {
            out.writeInt(1);
            out.writeUTF("PlayerTwo");
            out.writeUTF("chào bạn");
        });
        waitFor(() -> "chào bạn".equals(lastLine(screen().slotStage.groupChat).getText().toString()));
        assertEquals("chào bạn", lastLine(lobby).getText().toString());
    }

    @Test
    public void emptyOrLongChatLinesAreRefused() throws Exception {
        GroupChat lobby = screen().fitSelectGame.groupChat;
        MyTextField field = field(lobby, "tf_chat");
        onGdx(() -> field.setText(""));
        click(lobby, "btn_send");
        notice("Vui lòng nhập nội dung!");
        // new char[101] holds 101 NUL characters, each replaced by 'a', which is one over the
        // limit of 100. The refusal leaves the text in the field.
        onGdx(() -> field.setText(new String(new char[101]).replace('\0', 'a')));
        click(lobby, "btn_send");
        notice("Vui lòng không nhập quá 100 kí tự!");
        assertEquals(101, field.getText().length());
    }

    @Test
    public void aMessageGoesToTheAdminAndTheVoteLinkIsOpened() throws Exception {
        screen().dialogChatAdmin.onShow();
        shown(screen().dialogChatAdmin);
        TextArea text = field(screen().dialogChatAdmin.groupDialog, "txtToAdmin");
        onGdx(() -> text.setText("Game hay quá"));
        clearSent();
        tap(field(screen().dialogChatAdmin.groupDialog, "btnSend"));
        // Frame 25 carries the text, and the dialog closes after sending.
        assertEquals("Game hay quá", expect(25).reader().readUTF());
        waitFor(() -> !screen().dialogChatAdmin.isShowing);

        assertTrue(screen().selectGameStage.btn_voteGame.isVisible());
        onGdx(screen().selectGameStage.btn_voteGame::precessClicked);
        Message vote = expect(36);
        // The vote button sends frame 36 with a byte 1, and the answer's string becomes
        // Res.linkGame.
        assertEquals(1, vote.reader().readByte());
        send(36, out -> out.writeUTF("http://127.0.0.1/vote"));
        waitFor(() -> "http://127.0.0.1/vote".equals(Res.linkGame));
    }

    @Test
    public void anEmptyAdminMessageIsRefusedAndTheVoteHidesWithoutCharging() throws Exception {
        screen().dialogChatAdmin.onShow();
        shown(screen().dialogChatAdmin);
        TextArea text = field(screen().dialogChatAdmin.groupDialog, "txtToAdmin");
        onGdx(() -> text.setText(""));
        tap(field(screen().dialogChatAdmin.groupDialog, "btnSend"));
        notice("Bạn phải nhập nội dung !");
        assertTrue(screen().dialogChatAdmin.isShowing);

        // In frame 37, a false fourth flag hides the vote button.
        send(37, out -> {
            for (int i = 0; i < 6; i++) {
                out.writeBoolean(i != 3);
            }
        });
        waitFor(() -> !screen().selectGameStage.btn_voteGame.isVisible());
        // All six flags are set back to true, as LobbyTest sets them, and sync makes sure this is
        // handled before the next test.
        send(37, out -> {
            for (int i = 0; i < 6; i++) {
                out.writeBoolean(true);
            }
        });
        sync();
    }
}
