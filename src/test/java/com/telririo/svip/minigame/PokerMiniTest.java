/*
 * Drives Poker Mini through its client, with the test acting as the server: it feeds frames in
 * with send, checks the client's requests with expect, and reads the game's fields, some of them
 * private, through reflection. Tests run in name order and build on each other. Test a opens the
 * game, b picks bet level 3, and c to e spin at that level with dealt balances that step down by
 * 10000 each spin from d on. Later tests use the history, help, jackpot push and close on the same
 * open stage.
 */
package com.telririo.svip.minigame;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.stagegame.GameMini.pokermini.PokerMiniMoney;
import com.telririo.svip.stagegame.GameMini.pokermini.PokerMiniStage;
import com.telririo.svip.stagegame.GameMini.pokermini.PokerMiniTable;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Poker mini from the mini-game launcher: odds and jackpot on open, bet level, spin, auto spin,
 * history, help, jackpot updates and close.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PokerMiniTest extends MiniGameTest {
    private static PokerMiniStage stage() {
        return screen().pokerMiniStage;
    }

    private static PokerMiniTable table() {
        return stage().pokerMiniTable;
    }

    /**
     * Jackpot label text, compared against BaseInfo.formatMoney of the expected amount rather than
     * against a literal.
     */
    private static String jackpot() throws Exception {
        return text(table(), "lbl_money_hu");
    }

    /**
     * Reads the table's private money widget through reflection; its currentMoney is the balance
     * the table holds, checked against mainInfo.money.
     */
    private static long balance() throws Exception {
        return ((PokerMiniMoney) field(table(), "pokerMiniMoney")).currentMoney;
    }

    /** Answers a spin: the balance, then a pair (hand 1) of five cards. */
    private static void dealt(long balance) throws Exception {
        // Frame 70 sets the balance before frame 71 starts the reels. isStart turns true once 71
        // is handled, and callers then wait for it to turn false to see the settled spin.
        send(70, out -> out.writeLong(balance));
        send(71, out -> {
            out.writeInt(1);
            out.writeInt(5);
            // The same five card codes come back in the history row of test f.
            for (int c : new int[]{0, 13, 5, 20, 35}) out.writeInt(c);
        });
        waitFor(() -> PokerMiniTable.isStart);
    }

    @Test
    public void a_openTakesOddsAndJackpot() throws Exception {
        // Opening asks with 73. The answer is the odds frame 75 followed by the jackpot in 73.
        click(screen().gameMiniSelect, "btn_poker");
        expect(73);
        // Odds frame: the three bet levels, the hand count 9, then 9 payouts per level in level
        // order, each one bet times multiplier. So the third level's second entry is 10000 × 4 =
        // 40000, as asserted below.
        send(75, out -> {
            out.writeInt(100);
            out.writeInt(1000);
            out.writeInt(10000);
            out.writeInt(9);
            for (int bet : new int[]{100, 1000, 10000}) {
                for (int mult : new int[]{2, 4, 6, 10, 15, 25, 80, 500, 0}) out.writeFloat(bet * mult);
            }
        });
        send(73, out -> out.writeLong(500000));
        // Waits for both the visible stage and the joined flag before any label is read.
        waitFor(() -> stage().group.isVisible() && BaseInfo.gI().isJoinPKMN);
        assertEquals(BaseInfo.formatMoney(500000L), jackpot());
        assertEquals(BaseInfo.gI().mainInfo.money, balance());
        assertEquals(40000f, BaseInfo.gI().poker_bet_3.get(1), 0);
        // Index 1 is the middle level, bet 1000, which is the one selected on open.
        assertEquals(1, table().pokerMiniBet.typeSelected);
        assertEquals(1000, table().pokerMiniBet.listButton.get(1).betOdds);
        // The fifth card reel must end inside the table's width.
        Actor lastReel = field(table(), "card_05");
        assertTrue(lastReel.getRight() <= table().getWidth());
    }

    @Test
    public void b_betLevelAsksForItsJackpot() throws Exception {
        clearSent();
        // setClicked runs on the render thread through onGdx. clearSent beforehand makes expect
        // read this click's frame, which carries level 3, that is index 2 plus one.
        onGdx(() -> table().pokerMiniBet.listButton.get(2).setClicked());
        assertEquals(3, expect(77).reader().readInt());
        send(77, out -> out.writeLong(50000000));
        // The jackpot for the new level replaces the one received on open.
        waitFor(() -> jackpot().equals(BaseInfo.formatMoney(50000000L)));
    }

    @Test
    public void c_spinDealsFiveCardsAndPays() throws Exception {
        click(table(), "btn_start");
        // A spin sends 72 with the selected level, still 3 from test b.
        assertEquals(3, expect(72).reader().readInt());
        dealt(10010000);
        // Once the reels settle, isStart is false again and the hand label typeCard is visible.
        waitFor(() -> !PokerMiniTable.isStart);
        assertTrue(((Actor) field(table(), "typeCard")).isVisible());
        // The win and both balance copies, mainInfo and the table's money widget, must match the
        // balance dealt sent.
        assertEquals(10000, stage().moneyWon);
        assertEquals(10010000, BaseInfo.gI().mainInfo.money);
        assertEquals(10010000, balance());
    }

    @Test
    public void d_autoSpinsAgainAfterTheResult() throws Exception {
        clearSent();
        // Auto sends a first spin at once; after its result settles, the table sends another 72 by
        // itself.
        click(table(), "btn_auto");
        expect(72);
        dealt(10000000);
        waitFor(() -> !PokerMiniTable.isStart);
        expect(72);
        // Clicking auto again turns it off. The spin already requested is still answered, and
        // isAuto is false after it settles.
        click(table(), "btn_auto");
        dealt(9990000);
        waitFor(() -> !PokerMiniTable.isStart);
        assertFalse(table().isAuto);
    }

    @Test
    public void e_historyWaitsForTheSpinAndMayBeEmpty() throws Exception {
        click(table(), "btn_start");
        expect(72);
        dealt(9980000);
        // While a spin is running, history is refused with a notice.
        click(stage(), "btn_history");
        assertEquals("Vui lòng chờ lượt quay kết thúc.", notice());
        waitFor(() -> !PokerMiniTable.isStart);
        clearSent();
        click(stage(), "btn_history");
        expect(76);
        // A row count of 0 gives the empty-history notice rather than the dialog.
        send(76, out -> out.writeInt(0));
        assertEquals("Bạn không có lịch sử chơi Poker Mini.", notice());
    }

    @Test
    public void f_historyListsSpins() throws Exception {
        clearSent();
        click(stage(), "btn_history");
        assertEquals(0, expect(76).reader().readInt());
        // One row: time, bet, winnings, card count and the five cards. earnMoney picks up the
        // 20000.
        send(76, out -> {
            out.writeInt(1);
            out.writeUTF("12/12/2026 08:00:00");
            out.writeInt(10000);
            out.writeLong(20000);
            out.writeInt(5);
            for (int c : new int[]{0, 13, 5, 20, 35}) out.writeInt(c);
        });
        waitFor(() -> screen().dialogHistoryPoker.isShowing);
        assertEquals(20000, BaseInfo.gI().historyPokermini.get(0).earnMoney);
        screen().dialogHistoryPoker.onHide();
        waitFor(() -> !screen().dialogHistoryPoker.isShowing);
    }

    @Test
    public void g_helpShowsThePaytableFromTheOdds() throws Exception {
        click(stage(), "btn_help");
        waitFor(() -> screen().dialogHelperPoker.isShowing);
        // Nine table cells, one per hand in the odds frame of test a.
        assertEquals(9, ((Table) field(screen().dialogHelperPoker.groupDialog, "table")).getCells().size);
        // The third bet column shows the third level, 10000.
        assertEquals("10000", text(screen().dialogHelperPoker.groupDialog, "lbl_cuoc_3"));
        Table rows = field(screen().dialogHelperPoker.groupDialog, "table");
        Group row = (Group) ((Group) rows.getCells().get(0).getActor()).getChildren().first();
        // The first row's tab sits at z-index 0, behind its row's other children.
        assertEquals(0, ((Actor) field(row, "tab")).getZIndex());
        screen().dialogHelperPoker.onHide();
        waitFor(() -> !screen().dialogHelperPoker.isShowing);
    }

    @Test
    public void h_jackpotUpdateIsShown() throws Exception {
        // Frame 78 arrives without a request and still replaces the jackpot label.
        send(78, out -> out.writeLong(50000200));
        waitFor(() -> jackpot().equals(BaseInfo.formatMoney(50000200L)));
    }

    @Test
    public void i_closeHidesAndLeaves() throws Exception {
        clearSent();
        click(stage(), "btn_close");
        // Close sends 74, and the stage hides and leaves once the server answers 74 with an empty
        // frame.
        expect(74);
        send(74, null);
        waitFor(() -> !stage().group.isVisible() && !BaseInfo.gI().isJoinPKMN);
    }
}
