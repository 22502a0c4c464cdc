/*
 * Plays the slot's bonus features against the client, with the test as the server, using
 * SlotGame's join, result and round helpers after the class-level login and lobby. Most tests join
 * room 1, spin with btn_quay, answer with result and wait on round for the settle. The pushed free
 * spins test instead joins room 2 through its dialog. Tests carry no fixed order. Assertions read
 * dialogs, labels and private fields through reflection, and the last test fills the paytable,
 * spin history and tops from pushed frames before opening each dialog.
 */
package com.telririo.svip.slot;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.object.LichSuRow;
import com.telririo.svip.stagegame.slot.MucThuong;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The slot's extras: free spins, the Đào vàng bonus and its lucky chest, big win and jackpot, and
 * the paytable, spin history and tops.
 */
public class SlotBonusTest extends SlotGame {
    @Test
    public void freeSpinsWonInARoundArePlayedWithoutBetAndTheirTotalShown() throws Exception {
        join(1, 500000, 0);
        clearSent();
        click(slot(), "btn_quay");
        expect(92);
        result(9998000, new int[]{1}, 1, true, false, false, 0, 1);
        waitFor(() -> screen().dialogNhanLineFree.isShowing);
        // the free spin is asked for by itself once the round is settled
        waitFor(() -> BaseInfo.gI().numlineFree == 0 && ((Actor) field(slot(), "lblLineFree")).isVisible());
        // The automatic free spin asks with 20 lines.
        assertEquals(20, lines(expect(92)).length);
        result(9998000, new int[0], 4, false, false, false, 0, 0);
        // Frame 107 ends the free spins with their total, 12000, which the result dialog shows.
        send(107, out -> out.writeLong(12000));
        waitFor(() -> screen().dialogKetQuaLineFree.isShowing);
        assertEquals(BaseInfo.formatmoneyNoChar(12000) + " VÀNG", text(screen().dialogKetQuaLineFree.groupDialog, "lbl_num_line"));
        round();
    }

    @Test
    public void pushedFreeSpinsRejoinTheirRoomAndSpinAtOnce() throws Exception {
        clearSent();
        send(102, out -> {
            out.writeByte(2);
            out.writeUTF("Bạn còn 1 lượt quay miễn phí");
            out.writeInt(1);
            out.writeByte(3);
            out.writeInt(2);
            out.writeInt(4);
            out.writeInt(6);
        });
        waitFor(() -> screen().dialogSpinFree.isShowing);
        click(screen().dialogSpinFree.groupDialog, "btnOK");
        // OK rejoins room 2 with frame 10, and the join answer carries the spin and its lines.
        assertEquals(2, expect(10).reader().readByte());
        join(2, 5000000, 1, 2, 4, 6);
        // The spin goes out at once with those lines, and the spin button stays disabled while it
        // runs.
        assertArrayEquals(new int[]{2, 4, 6}, lines(expect(92)));
        waitFor(() -> ((MyButton) field(slot(), "btn_quay")).getdisable() && ((Actor) field(slot(), "lblLineFree")).isVisible());
        result(10000000, new int[0], 4, false, false, false, 0, 0);
        send(107, out -> out.writeLong(0));
        round();
    }

    @Test
    public void daoVangPicksOpenTheLuckyChestAndEndWithTheTotal() throws Exception {
        join(1, 500000, 0);
        clearSent();
        click(slot(), "btn_quay");
        expect(92);
        // Symbol 6 with mini values sets the bonus flag and opens the Đào vàng confirm dialog.
        result(9998000, new int[]{1}, 6, false, false, false, 0, 0, 15, 1, 2);
        waitFor(() -> screen().dialogConfirmDaoVang.isShowing);
        click(screen().dialogConfirmDaoVang.groupDialog, "btn_ok");
        Object daoVang = field(slot(), "daoVang");
        waitFor(((Actor) daoVang)::isVisible);
        List<Actor> cells = field(daoVang, "arrItem");
        // touch fires down and up on the cell's button, and each pick asks with 94.
        touch(field(cells.get(4), "btn_item"));
        expect(94);
        // Each 94 answer is a kind, an amount and an end flag. Kind 3 with 500 shows +500 and
        // counts one pick in lbl_lanboc.
        send(94, out -> {
            out.writeInt(3);
            out.writeLong(500);
            out.writeBoolean(false);
        });
        waitFor(() -> ((Actor) field(cells.get(4), "lbl_money")).isVisible());
        assertEquals("+" + BaseInfo.formatmoneyNoChar(500), text(cells.get(4), "lbl_money"));
        assertEquals("1", text(daoVang, "lbl_lanboc"));
        touch(field(cells.get(7), "btn_item"));
        expect(94);
        // Kind 1 sets the multiplier to X 2 and leaves the pick count at 1.
        send(94, out -> {
            out.writeInt(1);
            out.writeLong(0);
            out.writeBoolean(false);
        });
        waitFor(() -> text(daoVang, "lbl_diem").equals("X 2"));
        assertEquals("1", text(daoVang, "lbl_lanboc"));
        touch(field(cells.get(9), "btn_item"));
        expect(94);
        // An end flag of true opens the lucky chest.
        send(94, out -> {
            out.writeInt(2);
            out.writeLong(0);
            out.writeBoolean(true);
        });
        Group chests = field(daoVang, "daoVangBonus");
        waitFor(chests::isVisible);
        List<Actor> items = field(chests, "items");
        touch(field(items.get(2), "btn_item"));
        expect(96);
        // Chest answer: the picked value 5, an int 0, then the four values for the other chests in
        // order.
        send(96, out -> {
            out.writeLong(5);
            out.writeInt(0);
            for (long v : new long[]{1, 2, 10, 20}) {
                out.writeLong(v);
            }
        });
        // The chest payout is 100 × value × 2, from room 1's bet of 100 in BET and the X 2
        // multiplier. The picked chest shows 100 × 5 × 2 = 1000, and chest 4, the last of the
        // rest, gets 20 and shows 4000.
        waitFor(() -> text(items.get(2), "lblMoney").equals("+" + BaseInfo.formatmoneyNoChar(100 * 5 * 2)));
        assertEquals("+" + BaseInfo.formatmoneyNoChar(100 * 20 * 2), text(items.get(4), "lblMoney"));
        // Balance, then frame 100 with the bonus total 2000, which opens the result dialog. Once
        // the round settles, the bonus panel is hidden.
        send(90, out -> out.writeLong(10000000));
        send(100, out -> out.writeLong(2000));
        waitFor(() -> screen().dialogKetQuaDaoVang.isShowing);
        assertEquals(BaseInfo.formatmoneyNoChar(2000), text(screen().dialogKetQuaDaoVang.groupDialog, "lbl_money"));
        round();
        assertFalse(((Actor) daoVang).isVisible());
    }

    @Test
    public void bigWinJackpotAndTheJackpotBanner() throws Exception {
        join(1, 500000, 0);
        // Frame 97 is a room number and its jackpot; room 1's jackpot goes to the slot's label.
        send(97, out -> {
            out.writeByte(1);
            out.writeLong(600000);
        });
        waitFor(() -> text(slot(), "lblHu").equals(BaseInfo.formatmoneyNoChar(600000)));
        // another room's jackpot and banner reach only its lobby icon
        send(97, out -> {
            out.writeByte(3);
            out.writeLong(9000000);
        });
        send(99, out -> {
            out.writeUTF("PlayerTwo");
            out.writeByte(2);
            out.writeLong(7000000);
        });
        waitFor(() -> text(field(screen().fitSelectGame, "icon_quytoc"), "lblmoneyHu").equals(BaseInfo.formatmoneyNoChar(9000000))
                && ((Actor) field(field(screen().fitSelectGame, "icon_nongdan"), "lbl_nohu")).isVisible());
        assertEquals(BaseInfo.formatmoneyNoChar(600000), text(slot(), "lblHu"));
        assertFalse(((Actor) field(slot(), "lbl_moneyJackpot")).isVisible());
        // A banner for room 1 appears in the slot and names the winner.
        send(99, out -> {
            out.writeUTF("PlayerTwo");
            out.writeByte(1);
            out.writeLong(600000);
        });
        waitFor(() -> ((Actor) field(slot(), "lbl_moneyJackpot")).isVisible());
        assertTrue(text(slot(), "lbl_moneyJackpot").contains("PlayerTwo"));
        clearSent();
        click(slot(), "btn_quay");
        expect(92);
        // The big flag with a 60000 win plays the big-win effect.
        result(10060000, new int[]{1}, 5, false, true, false, 60000, 0);
        waitFor(() -> ((Actor) field(slot(), "effectThangLon")).isVisible());
        round();
        // An auto spin that ends in a jackpot shows the jackpot effect and turns auto off.
        click(slot(), "btn_auto");
        expect(92);
        result(10600000, new int[]{1}, 7, false, false, true, 600000, 0);
        Actor effect = field(slot(), "effectNoHu");
        waitFor(() -> effect.isVisible() && !(Boolean) field(slot(), "isAuto"));
        // Clears the jackpot effect's actions on the render thread.
        onGdx(effect::clearActions);
    }

    @Test
    public void paytableSpinHistoryAndTops() throws Exception {
        join(1, 500000, 0);
        // Seven symbols, each with an odds string of up to three comma-separated fields; for
        // example, symbol 2 gets x200, x20 and an empty third field.
        send(98, out -> {
            out.writeInt(7);
            for (int s = 1; s <= 7; s++) {
                out.writeInt(s);
                out.writeUTF(s == 7 ? "Nổ hũ,x300,x80" : "x" + s * 100 + ",x" + s * 10 + ",");
                out.writeUTF("normal");
                out.writeUTF("Symbol " + s);
            }
        });
        List<MucThuong> rows = field(screen().dialogBangThuong.groupDialog, "arrayList");
        // Row labels count down from 5: symbol 7's first field shows as 5  Nổ hũ, symbol 2's
        // second as 4  x20, and its empty third field hides lbl3.
        waitFor(() -> text(rows.get(6), "lbl1").equals("5  Nổ hũ"));
        assertEquals("4  x20", text(rows.get(1), "lbl2"));
        assertFalse(((Actor) field(rows.get(1), "lbl3")).isVisible());
        click(slot(), "btn_help");
        waitFor(() -> screen().dialogBangThuong.isShowing);

        // Two history frames, with two rows and then one, add up to three. The row from the later
        // frame, #503, is listed first.
        send(103, out -> {
            out.writeInt(2);
            for (String p : new String[]{"502", "501"}) {
                history(out, p);
            }
        });
        send(103, out -> {
            out.writeInt(1);
            history(out, "503");
        });
        waitFor(() -> BaseInfo.gI().lichSuInfos.size() == 3);
        click(slot(), "btn_history");
        waitFor(() -> screen().dialogLichSu.isShowing);
        Table table = field(screen().dialogLichSu.groupDialog, "table");
        assertEquals(3, table.getChildren().size);
        assertEquals("#503", ((LichSuRow) table.getChildren().get(0)).lblPhien.getText().toString());

        // Frames 93, 101 and 109 fill the tops dialog. Its big-win table then holds three rows,
        // and the jackpot and Đào vàng tabs hold one each.
        send(93, out -> {
            out.writeInt(1);
            out.writeUTF("12/12/2026 08:00");
            out.writeInt(600000);
            out.writeUTF("PlayerTwo");
            out.writeInt(1);
        });
        send(101, out -> {
            out.writeInt(1);
            out.writeUTF("PlayerTwo nổ hũ 600,000 vàng");
            out.writeInt(2);
            for (int i = 0; i < 2; i++) {
                out.writeUTF("PlayerTwo thắng lớn");
                out.writeLong(System.currentTimeMillis());
            }
        });
        send(109, out -> {
            out.writeInt(1);
            out.writeUTF("PlayerTwo đào được 2,000 vàng");
            out.writeLong(System.currentTimeMillis());
        });
        waitFor(() -> BaseInfo.gI().historyDaoVangs.size() == 1 && BaseInfo.gI().historyJackPotInfos.size() == 1);
        click(slot(), "btn_top");
        Object top = screen().dialogTop.groupDialog;
        waitFor(() -> screen().dialogTop.isShowing);
        assertEquals(3, ((Table) field(top, "tableBigWin")).getChildren().size);
        click(top, "btn_nohu");
        assertTrue(((Actor) field(top, "gr_nohu")).isVisible());
        assertEquals(1, ((Table) field(top, "tableNoHu")).getChildren().size);
        click(top, "btn_daovang");
        assertTrue(((Actor) field(top, "gr_daovang")).isVisible());
        assertEquals(1, ((Table) field(top, "tableDaoVang")).getChildren().size);
        screen().disableAllDialog();
    }

    /**
     * Writes one spin-history row with the given session label and fixed values for the rest.
     */
    static void history(java.io.DataOutputStream out, String phien) throws java.io.IOException {
        out.writeUTF(phien);
        out.writeInt(2000);
        out.writeInt(500);
        out.writeByte(1);
        out.writeInt(100);
        out.writeUTF("12/12/2026 08:00");
    }
}
