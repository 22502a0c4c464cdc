/*
 * Each test joins a room with join(...), then drives the slot through its buttons and actors. It
 * checks the command the client sends with expect(cmd) and answers it with result(...) or
 * send(...). round() then lets the spin finish before labels and flags are read.
 * BaseInfo.gI().mainInfo.money is set directly to choose which refusal dialog appears.
 */
package com.telririo.svip.slot;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.stagegame.slot.SelectLineTable;
import com.telririo.svip.stagegame.slot.SlotTable;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The slot's rooms and rounds: the room list and joining, choosing lines, spinning, auto spin and
 * leaving the room.
 */
public class SlotPlayTest extends SlotGame {
    @Test
    public void roomIconsShowTheRoomsAndJoinOpensTheSlot() throws Exception {
        // The expected texts are built with the same BaseInfo formatters, so the checks hold
        // whatever those formatters output.
        Object icon = field(screen().fitSelectGame, "icon_nongdan");
        assertEquals("MIN = " + BaseInfo.formatMoney(1000L) + " VÀNG", text(icon, "lblmoney_cuoc"));
        assertEquals(BaseInfo.formatmoneyNoChar(5000000), text(icon, "lblmoneyHu"));
        clearSent();
        touch((Actor) icon);
        // Touching the icon sends command 10, whose first byte is the room id, 2 for this icon.
        assertEquals(2, expect(10).reader().readByte());
        // After the join answer, the room's bet becomes 1000, the same as the MIN label, and all
        // 20 lines start selected.
        join(2, 5000123, 0);
        assertEquals(1000, BaseInfo.gI().muccuocSlot);
        assertEquals(BaseInfo.formatmoneyNoChar(5000123), text(slot(), "lblHu"));
        assertEquals("20", text(slot(), "lblLine"));
        assertEquals(BaseInfo.formatmoneyNoChar(1000), text(slot(), "lblCuoc"));
    }

    @Test
    public void linesAreChosenAndSpinWithoutLineIsRefused() throws Exception {
        join(1, 500000, 0);
        SelectLineTable table = slot().selectLineTable;
        click(slot(), "btn_dong");
        // The table shows only after the click is processed, so the test waits instead of
        // asserting at once.
        waitFor(table::isVisible);
        onGdx(table.btn_line_le::precessClicked);
        // Odd lines are 1, 3, ..., 19, ten in all, so the tenth entry is 19, and ten lines make
        // the 1000 total.
        assertEquals(10, table.getLineSelect());
        assertEquals(Integer.valueOf(19), table.arrlineSelect.get(9));
        assertEquals(BaseInfo.formatmoneyNoChar(1000), text(slot(), "lblTongCuoc"));
        onGdx(table.btn_line_chan::precessClicked);
        // With even lines the tenth entry becomes 20.
        assertEquals(Integer.valueOf(20), table.arrlineSelect.get(9));
        onGdx(table.btn_bo_chon::precessClicked);
        // After clearing, touching the actor at index 6 selects a single line.
        touch(table.arrLine.get(6));
        assertEquals(1, table.getLineSelect());
        assertEquals("1", text(slot(), "lblLine"));
        onGdx(table.btn_dongy::precessClicked);
        assertFalse(table.isVisible());
        // This empties the selection again, so the next spin has no line and the notice dialog
        // answers it.
        onGdx(table.btn_bo_chon::precessClicked);
        clearSent();
        click(slot(), "btn_quay");
        waitFor(() -> screen().dialogThongBao.isShowing);
        // with no line and less money than one bet, the top-up offer comes instead
        BaseInfo.gI().mainInfo.money = 50;
        click(slot(), "btn_quay");
        waitFor(() -> screen().dialogConfirm.isShowing);
        BaseInfo.gI().mainInfo.money = 10000000;
        // Choosing all lines again lets the spin go out with 20 lines.
        onGdx(table.btn_chonall::precessClicked);
        click(slot(), "btn_quay");
        assertEquals(20, lines(expect(92)).length);
        // Dialogs left by the refusals are closed before the result arrives, so the round can
        // finish.
        screen().disableAllDialog();
        result(9998000, new int[0], 4, false, false, false, 0, 0);
        round();
    }

    @Test
    public void spinStopsOnTheDrawnSymbolsLightsTheLinesAndAddsTheWin() throws Exception {
        join(1, 500000, 0);
        clearSent();
        click(slot(), "btn_quay");
        assertEquals(20, lines(expect(92)).length);
        result(10003000, new int[]{1}, 4, false, false, false, 5000, 0);
        waitFor(() -> slot().arrline.get(0).isVisible());
        assertEquals(4, slot().arrColumn.get(0).get(1).intValue());
        assertEquals(BaseInfo.formatmoneyNoChar(5000), text(slot(), "lblThang"));
        assertEquals(BaseInfo.formatmoneyNoChar(10003000), text(slot(), "lblXu"));
        assertFalse(slot().arrline.get(1).isVisible());
        round();
        // The spin button is enabled again once the round ends.
        assertFalse(((MyButton) field(slot(), "btn_quay")).getdisable());
        // a lost round shows the balance 90 sent once the reels stop
        click(slot(), "btn_quay");
        expect(92);
        result(10001000, new int[0], 4, false, false, false, 0, 0);
        round();
        assertEquals(BaseInfo.formatmoneyNoChar(10001000), text(slot(), "lblXu"));
    }

    @Test
    public void autoSpinSpinsAgainUntilStoppedOrOutOfMoney() throws Exception {
        join(1, 500000, 0);
        clearSent();
        click(slot(), "btn_auto");
        expect(92);
        result(9998000, new int[0], 1, false, false, false, 0, 0);
        round();
        // With auto on, the end of a round sends a new 20-line spin without a click.
        assertEquals(20, lines(expect(92)).length);
        click(slot(), "btn_auto");
        // Pressing auto again turns it off while a round is still in flight.
        assertFalse(field(slot(), "isAuto"));
        result(9996000, new int[0], 1, false, false, false, 0, 0);
        round();
        assertFalse(((MyButton) field(slot(), "btn_quay")).getdisable());
        // the balance left covers no more round: auto ends by itself
        click(slot(), "btn_auto");
        expect(92);
        // The balances 9998000 and 9996000 show a round costs 2000, so 1500 cannot pay for another
        // and auto ends.
        result(1500, new int[0], 1, false, false, false, 0, 0);
        round();
        // the middle row's special symbol blinks once, not once per round it came in
        SlotTable table = field(slot(), "slotTable");
        Object cell = table.columnSlots.get(0).arr[1];
        // One blink action on the cell, not one per round.
        assertEquals(1, ((Actor) field(cell, "ef_special")).getActions().size);
        assertFalse(field(slot(), "isAuto"));
        // 108 refuses a round: the top-up offer, and auto stops
        BaseInfo.gI().mainInfo.money = 10000000;
        click(slot(), "btn_auto");
        expect(92);
        send(108, out -> out.writeUTF("Bạn không đủ vàng"));
        // The refusal shows the top-up dialog and clears isAuto together, so the test waits for
        // both.
        waitFor(() -> screen().dialogConfirm.isShowing && !(Boolean) field(slot(), "isAuto"));
        screen().disableAllDialog();
    }

    @Test
    public void leavingTheRoomGoesBackToTheLobby() throws Exception {
        join(3, 25000000, 0);
        clearSent();
        click(slot(), "btn_exit");
        expect(8);
        // The exit reply carries no payload. The client must then leave slot mode, hide the slot
        // group and show the lobby group.
        send(8, null);
        waitFor(() -> !BaseInfo.gI().isSlot && !slot().groupManager.isVisible());
        assertTrue(((com.badlogic.gdx.scenes.scene2d.Group) field(screen().fitSelectGame, "group")).isVisible());
    }
}
