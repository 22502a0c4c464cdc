/*
 * Tests the reward shop dialog by pushing server packets into the client and reading back the
 * packets it sends. shop() opens the dialog, and every test starts from it. Redeeming a gift sends
 * packet 34. The history tab loads through packet 110, and a cancel from it goes out as 111. The
 * agency tab loads through packet 104, and a transfer to an agency goes out as 105. The BaseInfo
 * singleton keeps gift, history and agency lists between tests, so helpers either reuse that state
 * or clear it first.
 */
package com.telririo.svip.lobby;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.SnapshotArray;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.dialog.GroupDoiThuong;
import com.telririo.svip.object.ItemHistoryGift;
import org.junit.Test;

import java.io.DataInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The reward shop (GroupDoiThuong): gifts, redeeming, history and cancelling, agencies.
 */
public class RewardTest extends LobbyTest {

    private static GroupDoiThuong shop() throws Exception {
        // An empty card list means no gift list has been loaded yet, so only then is it requested
        // from the server. Otherwise the lists kept in BaseInfo are reused and the dialog is
        // simply shown again.
        if (BaseInfo.gI().giftTheCao.isEmpty()) {
            clearSent();
            click(screen().selectGameStage, "btn_claimGift");
            expect(51);
            // The count of 2 is followed by two records of type 1 and type 2; the first test
            // expects one of them in giftTheCao and one in giftPhanQua, so the type decides the
            // list.
            send(51, out -> {
                out.writeInt(2);
                gift(out, 1, 1, "Thẻ Viettel 50.000", 60000);
                gift(out, 2, 2, "Tai nghe", 600000);
                out.writeUTF("Đổi thưởng được duyệt trong 24 giờ.");
            });
        } else {
            screen().dialogDoiThuong.onShow();
        }
        shown(screen().dialogDoiThuong);
        return (GroupDoiThuong) screen().dialogDoiThuong.groupDialog;
    }

    /**
     * Writes one gift record in the field order the client reads it. The fourth field is derived
     * from the price: 60000 * 10 / 12 = 50000, and 600000 gives 500000. The carrier name is fixed,
     * and the name is written twice.
     */
    private static void gift(java.io.DataOutputStream out, int id, int type, String name, long price) throws java.io.IOException {
        out.writeInt(id);
        out.writeInt(type);
        out.writeUTF(name);
        out.writeLong(price * 10 / 12);
        out.writeUTF("Viettel");
        out.writeLong(price);
        out.writeLong(20);
        out.writeUTF(name);
        out.writeUTF("");
    }

    /**
     * The scroll pane's actor is a Group whose children are the rows, so callers index rows
     * directly. The returned array is the live child list, which is why the waits below re-read
     * it.
     */
    private static SnapshotArray<Actor> rows(GroupDoiThuong shop, String pane) throws Exception {
        return ((Group) ((ScrollPane) field(shop, pane)).getActor()).getChildren();
    }

    @Test
    public void aGiftIsRedeemedAfterConfirming() throws Exception {
        GroupDoiThuong shop = shop();
        assertEquals(1, BaseInfo.gI().giftTheCao.size());
        assertEquals(1, BaseInfo.gI().giftPhanQua.size());
        // Row 0 holds the card gift with id 1, and its first child is the button that starts the
        // redeem.
        MyButton card = (MyButton) ((Group) rows(shop, "scrollPane").get(0)).getChild(0);
        clearSent();
        onGdx(card::precessClicked);
        confirm();
        DataInputStream redeem = expect(34).reader();
        // The request carries the gift id and the full price of 60000, not the derived 50000.
        assertEquals(1, redeem.readInt());
        assertEquals(60000, redeem.readLong());
        // The expected balance is taken before packet 29 arrives. Packet 29 then sets the balance
        // outright, and the wait confirms it was applied.
        long money = BaseInfo.gI().mainInfo.money - 60000;
        send(24, out -> out.writeUTF("Đã gửi yêu cầu đổi Thẻ Viettel 50.000. Yêu cầu đang chờ duyệt."));
        send(29, out -> {
            out.writeUTF("Đổi thưởng");
            out.writeLong(money);
        });
        notice("Đã gửi yêu cầu đổi Thẻ Viettel 50.000. Yêu cầu đang chờ duyệt.");
        waitFor(() -> BaseInfo.gI().mainInfo.money == money);
    }

    /**
     * Loads the history with two rows: id 5 with the given status, and id 4, which is already
     * approved. The third string of each row joins the time and the amount with ';'. It checks
     * that the approved row shows no cancel button and returns the row for id 5.
     */
    private static ItemHistoryGift history(GroupDoiThuong shop, String status) throws Exception {
        clearSent();
        click(shop, "btn_lichsu");
        expect(110);
        send(110, out -> {
            out.writeInt(2);
            out.writeInt(5);
            out.writeUTF("Thẻ Viettel 50.000");
            out.writeUTF(status);
            out.writeUTF("12/12/2026 08:00:00;60.000 vàng");
            out.writeInt(4);
            out.writeUTF("Tai nghe");
            out.writeUTF("Đã duyệt");
            out.writeUTF("11/12/2026 08:00:00;600.000 vàng");
        });
        sync();
        // The status check matters when history is loaded twice in one test. The row count alone
        // would already be 2 from the earlier load.
        waitFor(() -> rows(shop, "scrollPaneLS").size == 2
                && BaseInfo.gI().arrayGiftHistory.get(0).status.equals(status));
        assertFalse(((MyButton) field(rows(shop, "scrollPaneLS").get(1), "btn_cancel")).isVisible());
        return (ItemHistoryGift) rows(shop, "scrollPaneLS").get(0);
    }

    /**
     * Pushes the server's answer to cancelling request 5: the ok flag, then the message, which
     * must appear as a notice.
     */
    private static void cancelled(boolean ok, String text) throws Exception {
        send(111, out -> {
            out.writeInt(5);
            out.writeBoolean(ok);
            out.writeUTF(text);
        });
        notice(text);
    }

    @Test
    public void aPendingRedemptionIsCancelledFromTheHistory() throws Exception {
        GroupDoiThuong shop = shop();
        ItemHistoryGift pending = history(shop, "Chờ duyệt");
        assertTrue(((MyButton) field(pending, "btn_cancel")).isVisible());
        click(pending, "btn_cancel");
        assertEquals(5, expect(111).reader().readInt());
        cancelled(true, "Đã hủy yêu cầu đổi Thẻ Viettel 50.000, hoàn 60.000 vàng.");
        // The model status changes first and the row label later, which is why the label check
        // waits.
        assertEquals("Đã hủy", BaseInfo.gI().arrayGiftHistory.get(0).status);
        waitFor(() -> "Đã hủy".equals(((Label) field(rows(shop, "scrollPaneLS").get(0), "lblStatus")).getText().toString()));
    }

    @Test
    public void aRefusedCancelKeepsTheStatusAndOnlyPendingRowsCanCancel() throws Exception {
        GroupDoiThuong shop = shop();
        ItemHistoryGift pending = history(shop, "Chờ duyệt");
        click(pending, "btn_cancel");
        cancelled(false, "Yêu cầu này không thể hủy.");
        // A refused cancel leaves the row pending.
        assertEquals("Chờ duyệt", BaseInfo.gI().arrayGiftHistory.get(0).status);

        // Reloading with a cancelled status shows that the cancel button is hidden for that row
        // too.
        ItemHistoryGift done = history(shop, "Đã hủy");
        assertFalse(((MyButton) field(done, "btn_cancel")).isVisible());
    }

    @Test
    public void agenciesAreListedAndTheChosenOneGetsTheTransfer() throws Exception {
        GroupDoiThuong shop = shop();
        // Clearing the list keeps agencies left from an earlier test out, so the rows come only
        // from this reply.
        BaseInfo.gI().agencyInfos.clear();
        clearSent();
        click(shop, "btn_daily");
        expect(104);
        send(104, out -> {
            out.writeInt(2);
            for (int id = 1; id <= 2; id++) {
                out.writeInt(id);
                out.writeUTF("DL0" + id);
                out.writeUTF("DaiLy" + id);
                out.writeUTF("090100000" + id);
                out.writeUTF("Hà Nội");
            }
        });
        waitFor(() -> rows(shop, "scrollPaneDL").size == 22);
        click(shop, "btn_xacnhan");
        // Confirming before choosing an agency only shows this notice.
        notice("Bạn chưa chọn đại lý ");

        // Row 1 is the second agency, so the label must name DaiLy2.
        tap(rows(shop, "scrollPaneDL").get(1));
        assertEquals("Đại Lý: DaiLy2", ((Label) field(shop, "lblDaiLy")).getText().toString());
        MyTextField content = field(shop, "tf_noidung");
        MyTextField amount = field(shop, "tf_sotien");
        onGdx(() -> {
            content.setText("nap vang");
            amount.setText("10k");
        });
        click(shop, "btn_xacnhan");
        // "10k" is rejected as non-numeric.
        notice("số tiền chỉ được nhập số !");

        onGdx(() -> amount.setText("100000"));
        clearSent();
        click(shop, "btn_xacnhan");
        // The transfer carries the chosen agency's code, the content, and the amount parsed as a
        // long.
        DataInputStream transfer = expect(105).reader();
        assertEquals("DL02", transfer.readUTF());
        assertEquals("nap vang", transfer.readUTF());
        assertEquals(100000, transfer.readLong());
    }
}
