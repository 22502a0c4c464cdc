/*
 * Tests the Bầu Cua mini-game through one session, with the methods run in name order. Each test
 * starts from the table state the one before it left, so letters a_ to i_ fix the sequence from
 * opening to closing. The helpers read private fields: the six betting squares, the player's own
 * stake on each, and the status text. joined() pushes the join answer, packet 79.
 */
package com.telririo.svip.minigame;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.stagegame.GameMini.baucuatomca.BauCuaStage;
import com.telririo.svip.stagegame.GameMini.baucuatomca.BauCuaTable;
import com.telririo.svip.stagegame.GameMini.baucuatomca.component.BauCuaBet;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import java.io.DataInputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Bầu Cua from the mini-game launcher: open, chips on the squares, confirm, cancel, the round
 * timer, the result, the histories and close.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BauCuaTest extends MiniGameTest {
    private static BauCuaStage stage() {
        return screen().bauCuaStage;
    }

    private static BauCuaTable table() throws Exception {
        return field(stage(), "bauCuaTable");
    }

    /**
     * The six squares are indices 0 to 5 of listBetType.
     */
    private static Actor square(int i) throws Exception {
        List<Actor> squares = field(table().bauCuaBetType, "listBetType");
        return squares.get(i);
    }

    /**
     * The player's own stake on one square, including unconfirmed chips.
     */
    private static long mine(int i) throws Exception {
        return field(square(i), "valueBet");
    }

    private static String noti() throws Exception {
        return text(table().bauCuaNoti, "lbl_text");
    }

    /** 79 with the given own stakes and 1,000 from others on every square. */
    private static void joined(int seconds, long... mine) throws Exception {
        // A true flag and the seconds left come first. Then each value in mine is written as an
        // own stake followed by 1000 from others, and every call passes six values.
        send(79, out -> {
            out.writeBoolean(true);
            out.writeInt(seconds);
            for (long m : mine) {
                out.writeLong(m);
                out.writeLong(1000);
            }
        });
    }

    @Test
    public void a_openShowsChipsStakesAndTimer() throws Exception {
        // The click sends the join request 79. Chip values arrive in 85 before the join answer.
        click(screen().gameMiniSelect, "btn_baucua");
        expect(79);
        send(85, out -> {
            // There are five chip values: the fifth becomes 100000, and the first, 1000, is
            // selected by default.
            for (int v : new int[]{1000, 5000, 10000, 50000, 100000}) out.writeInt(v);
        });
        joined(25, 0, 2000, 0, 0, 0, 0);
        waitFor(() -> stage().group.isVisible() && mine(1) == 2000);
        BauCuaBet chips = table().bauCuaBet;
        assertEquals(100000, chips.listButton.get(4).betOdds);
        assertEquals(1000, chips.odds_Selected);
        assertEquals("Xin Mời Đặt Cược", noti());
        assertTrue(table().timeCountDown.lblTime.isVisible());
    }

    @Test
    public void b_chipsOnSquaresAreConfirmedAsSixStakes() throws Exception {
        BauCuaBet chips = table().bauCuaBet;
        // Chip 1 is 5000. Two clicks on square 0 give 10000, square 5 gets 5000, and square 1
        // keeps the 2000 from the join. The confirmed stakes are therefore [10000, 2000, 0, 0, 0,
        // 5000].
        onGdx(() -> chips.listButton.get(1).setClicked());
        click(square(0), "btnBetType");
        click(square(0), "btnBetType");
        click(square(5), "btnBetType");
        assertEquals("Vui Lòng Xác Nhận", noti());
        clearSent();
        click(table(), "btn_start");
        DataInputStream in = expect(80).reader();
        long[] sent = new long[6];
        for (int i = 0; i < 6; i++) sent[i] = in.readLong();
        assertEquals("[10000, 2000, 0, 0, 0, 5000]", java.util.Arrays.toString(sent));
        // Nothing follows the six stakes.
        assertEquals(0, in.available());
        // Echoes the bet for player1 with 7000 from others on each square. Packet 83 then sets the
        // balance, and the test waits for both.
        send(80, out -> {
            out.writeUTF("player1");
            for (long m : sent) {
                out.writeLong(m);
                out.writeLong(7000);
            }
        });
        send(83, out -> out.writeLong(9985000));
        waitFor(() -> noti().equals("Cược Thành Công!") && BaseInfo.gI().mainInfo.money == 9985000);
    }

    @Test
    public void c_cancelRejoinsAndTakesTheServersStakes() throws Exception {
        // Chip 5000 is still selected from b_, so square 2 holds 5000 before reset. After the
        // rejoin, the server's stakes replace it with 0 and square 0 shows 10000.
        click(square(2), "btnBetType");
        assertEquals(5000, mine(2));
        click(table(), "btn_reset");
        expect(79);
        joined(20, 10000, 2000, 0, 0, 0, 5000);
        waitFor(() -> mine(2) == 0 && mine(0) == 10000 && noti().equals("Xin Mời Đặt Cược"));
    }

    @Test
    public void d_timerClosesThenReopensBetting() throws Exception {
        // Packet 87 closes betting and clears the own stakes. Packet 81 then reopens betting with
        // 30 seconds, after which isDatCuoc must be true.
        send(87, out -> out.writeByte(8));
        waitFor(() -> noti().equals("Xin Chờ!"));
        waitFor(() -> mine(0) == 0 && mine(5) == 0);
        send(81, out -> out.writeByte(30));
        waitFor(() -> noti().equals("Xin Mời Đặt Cược") && stage().isDatCuoc);
    }

    @Test
    public void e_resultShowsDiceBonusSquareAndPays() throws Exception {
        // the badge-clearing of the last reset has run
        waitFor(() -> square(1).getActions().size == 0);
        // These result values are expected to mark squares 1 and 4 as won and to show the tile on
        // square 1. The payout balance arrives separately in 83.
        send(82, out -> {
            out.writeInt(1);
            out.writeInt(1);
            out.writeInt(4);
            out.writeInt(1);
            out.writeInt(3);
        });
        send(83, out -> out.writeLong(10015000));
        waitFor(() -> ((Actor) field(square(1), "img_won")).isVisible()
                && ((Actor) field(square(1), "tile")).isVisible());
        assertTrue(((Actor) field(square(4), "img_won")).isVisible());
        assertFalse(((Actor) field(square(0), "img_won")).isVisible());
        assertEquals(10015000, BaseInfo.gI().mainInfo.money);
    }

    @Test
    public void f_historiesListRoundsAndResultsStrip() throws Exception {
        click(table(), "btn_history");
        // The history request's int is 0.
        assertEquals(0, expect(86).reader().readInt());
        // One round is written as a time, two longs and three ints; the second long is read back
        // as earnMoney.
        send(86, out -> {
            out.writeInt(1);
            out.writeUTF("12/12/2026 08:00:00");
            out.writeLong(17000);
            out.writeLong(30000);
            out.writeInt(1);
            out.writeInt(1);
            out.writeInt(4);
        });
        waitFor(() -> screen().dialogHistoryBauCua.isShowing);
        assertEquals(30000, BaseInfo.gI().historyBauCua.get(0).earnMoney);
        onGdx(() -> screen().dialogHistoryBauCua.onHide());
        // A count of 2 followed by six ints gives two rounds of three, so the results strip has
        // two cells.
        send(63, out -> {
            out.writeInt(2);
            for (int d : new int[]{1, 1, 4, 0, 2, 5}) out.writeInt(d);
        });
        waitFor(() -> table().bauCuaHistoryAll.isVisible());
        assertEquals(2, ((Table) field(table().bauCuaHistoryAll, "table")).getCells().size);
    }

    @Test
    public void g_emptyHistoryIsANotice() throws Exception {
        // Waiting for f_'s dialog to close keeps it from being taken for the empty-history answer.
        waitFor(() -> !screen().dialogHistoryBauCua.isShowing);
        click(table(), "btn_history");
        expect(86);
        // A count of 0 produces a notice instead of the history dialog.
        send(86, out -> out.writeInt(0));
        assertEquals("Bạn chưa có lịch sử chơi game Bầu Cua", notice());
    }

    @Test
    public void h_anothersBetMovesOnlyOthersStakes() throws Exception {
        // A bet from player2 changes only the others' column: 60000 shows as "60K" and square 3's
        // own stake stays 0. The second push shows that 1500000000 renders as "1,500M".
        send(80, out -> {
            out.writeUTF("player2");
            for (int i = 0; i < 6; i++) {
                out.writeLong(50000);
                out.writeLong(60000);
            }
        });
        waitFor(() -> text(square(3), "lblAnotherPlayerBet").equals("60K"));
        assertEquals(0, mine(3));
        send(80, out -> {
            out.writeUTF("player2");
            for (int i = 0; i < 6; i++) {
                out.writeLong(50000);
                out.writeLong(1500000000L);
            }
        });
        waitFor(() -> text(square(3), "lblAnotherPlayerBet").equals("1,500M"));
    }

    @Test
    public void i_closeHidesTheTable() throws Exception {
        clearSent();
        // Exiting sends 84, and an answer with no body hides the table.
        click(table(), "btn_exit");
        expect(84);
        send(84, null);
        waitFor(() -> !stage().group.isVisible());
    }
}
