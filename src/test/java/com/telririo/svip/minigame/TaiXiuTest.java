/*
 * Plays Tài Xỉu through its client, with the test as the server: frames go in with send, the
 * client's requests are checked with expect, and state is read from the stage's fields, private
 * ones by reflection. Tests run in name order and share the game's state: a opens on session 1003
 * with two history dots and then moves to 1004, b bets on Xỉu, and d settles 1004 into a third
 * dot. Tests e and f tap the dot for 1002, g reads the history row sent in a, and h closes. The
 * last test drags the launcher icon and needs no open game.
 */
package com.telririo.svip.minigame;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.stagegame.GameMini.taixiu.ItemLichSu;
import com.telririo.svip.stagegame.GameMini.taixiu.TaiXiuStage;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Tài Xỉu from the mini-game launcher: open and round timers, a bet, the result, a session's
 * detail from a history dot, the own history and close.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TaiXiuTest extends MiniGameTest {
    private static TaiXiuStage stage() {
        return screen().taiXiuStage;
    }

    /** The two stake boxes the user taps to pick Tài (0) or Xỉu (1). */
    private static Actor side(int i) {
        // Collects, in child order, each Image in the stage group that has a ClickListener. An
        // image with two such listeners is added twice, so the index follows the group's layout,
        // and a missing box throws.
        List<Actor> boxes = new ArrayList<>();
        for (Actor a : stage().group.getChildren()) {
            for (EventListener l : a.getListeners()) {
                if (a instanceof Image && l instanceof ClickListener) boxes.add(a);
            }
        }
        return boxes.get(i);
    }

    private static ItemLichSu dot(int i) throws Exception {
        // Reaches the private array of history dots through reflection.
        return ((ItemLichSu[]) field(stage().lichSuTaiXiu, "itemLS"))[i];
    }

    private static Object picker() throws Exception {
        // The bet amount picker, used both as the owner of its buttons and as an Actor whose
        // visibility is checked.
        return field(stage(), "chonMucCuoc");
    }

    @Test
    public void a_openShowsTableThenTimersMoveTheRound() throws Exception {
        click(screen().gameMiniSelect, "btn_taixiu");
        // Opening sends 55. The answer 55 fills the table, then 56 brings the player's own
        // history.
        expect(55);
        // Among its values are the dots for sessions 1001 and 1002 and the current session 1003.
        // The two dots leave the history index at 1.
        send(55, out -> {
            out.writeBoolean(true);
            out.writeInt(20);
            out.writeLong(5000);
            out.writeLong(3000);
            out.writeLong(0);
            out.writeLong(0);
            out.writeInt(2);
            out.writeByte(1);
            out.writeInt(1001);
            out.writeByte(2);
            out.writeInt(1002);
            out.writeInt(3);
            out.writeInt(2);
            out.writeInt(1003);
        });
        // One own-history row, counted by a short; test g expects exactly this row in the info
        // dialog.
        send(56, out -> {
            out.writeShort(1);
            out.writeUTF("12/12/2026 08:00:00");
            out.writeByte(1);
            out.writeByte(12);
            out.writeLong(10000);
            out.writeLong(0);
            out.writeLong(19800);
        });
        waitFor(() -> stage().group.isVisible() && text(stage(), "lblPhien").equals("#1003"));
        assertEquals(1, stage().lichSuTaiXiu.index);
        assertEquals(TaiXiuStage.formatMoney(5000), text(stage(), "lblTotalMoneyTai"));
        assertEquals("(2)", text(stage(), "lblPlayerXiu"));
        // Frame 57 shows the score group with its countdown.
        send(57, out -> out.writeByte(10));
        waitFor(() -> stage().groupSoDiem.isVisible() && stage().groupSoDiem.countDown.lblTime.isVisible());
        assertTrue(stage().groupSoDiem.getChildren().first() instanceof Image);
        // Frame 58 starts session 1004: the score group hides and the Tài total resets to 0.
        send(58, out -> {
            out.writeByte(30);
            out.writeInt(1004);
        });
        waitFor(() -> text(stage(), "lblPhien").equals("#1004") && !stage().groupSoDiem.isVisible());
        assertEquals("0", text(stage(), "lblTotalMoneyTai"));
    }

    @Test
    public void b_betOnXiuSendsSideAndAmount() throws Exception {
        // Pick Xỉu, then the 10k amount. clearSent sits just before confirming, so expect(53)
        // finds the bet frame and not earlier traffic.
        tap(side(1));
        click(picker(), "btn10k");
        clearSent();
        click(picker(), "btnDongY");
        DataInputStream in = expect(53).reader();
        // Xỉu goes out as side 2 even though it is box 1, followed by the amount 10000 and a
        // trailing 0.
        assertEquals(2, in.readByte());
        assertEquals(10000, in.readLong());
        assertEquals(0, in.readByte());
        // The echo carries the player's name, the Xỉu total 13000, the own stake 10000 and side 2;
        // frame 60 then sets the balance.
        send(53, out -> {
            out.writeUTF("player1");
            out.writeLong(13000);
            out.writeLong(10000);
            out.writeByte(2);
            out.writeInt(3);
        });
        send(60, out -> out.writeLong(9990000));
        // tiendatXiu holds the player's own Xỉu stake, while the label shows the side's total of
        // 13000.
        waitFor(() -> stage().tiendatXiu == 10000 && BaseInfo.gI().mainInfo.money == 9990000);
        assertEquals(TaiXiuStage.formatMoney(13000), text(stage(), "lblTotalMoneyXiu"));
        assertFalse(((Actor) picker()).isVisible());
    }

    @Test
    public void c_emptyAmountIsRefusedUntilOneIsPicked() throws Exception {
        // Picking a side again starts with no amount, so confirming is refused with a notice.
        tap(side(0));
        clearSent();
        click(picker(), "btnDongY");
        assertEquals("Vui lòng chọn mức cược > 0", notice());
    }

    @Test
    public void d_resultShowsDiceAndAddsAHistoryDot() throws Exception {
        // Result frame for session 1004 with dice 3, 4 and 5, so the score reads 3 + 4 + 5 = 12.
        send(54, out -> {
            out.writeInt(0);
            out.writeInt(3);
            out.writeInt(4);
            out.writeInt(5);
            out.writeInt(1);
            out.writeInt(1004);
            out.writeLong(5000);
            out.writeLong(13000);
        });
        // The result adds a third dot, moving the index from 1 to 2.
        waitFor(() -> stage().lichSuTaiXiu.index == 2);
        assertEquals("12 Điểm", stage().groupSoDiem.sodiem.getText().toString());
        assertTrue(stage().ketQuaTaiXiu.isVisible());
        assertEquals(1004, dot(2).number_phien);
        // After the new dot, the highlight vongsang must still be a child of the history strip,
        // and the new dot's v is 0.
        assertSame(stage().lichSuTaiXiu, ((Actor) field(stage().lichSuTaiXiu, "vongsang")).getParent());
        assertEquals(0, dot(2).v);
    }

    @Test
    public void e_historyDotOpensThatSession() throws Exception {
        clearSent();
        // Tapping the dot for 1002 asks for that session with side 2, the side its dot was sent
        // with in test a.
        tap(dot(1));
        DataInputStream in = expect(61).reader();
        assertEquals(1002, in.readInt());
        assertEquals(2, in.readByte());
        // Dice 2, 3 and 4 give Điểm 9, and the one bettor row lands in the Tài table.
        send(61, out -> {
            out.writeByte(2);
            out.writeByte(3);
            out.writeByte(4);
            out.writeUTF("12/12/2026 07:59:00");
            out.writeLong(20000);
            out.writeLong(0);
            out.writeLong(30000);
            out.writeLong(10000);
            out.writeInt(1);
            out.writeUTF("07:58:30");
            out.writeUTF("player1");
            out.writeLong(20000);
            out.writeLong(0);
            out.writeInt(0);
        });
        waitFor(() -> screen().dialogLSTaiXiu.isShowing);
        Object group = screen().dialogLSTaiXiu.groupDialog;
        assertEquals("Phiên 1002", text(group, "lbl_phien"));
        assertEquals("Điểm 9", text(group, "lbl_DIEM"));
        assertEquals(1, ((Table) field(group, "tableTai")).getCells().size);
        screen().dialogLSTaiXiu.onHide();
        waitFor(() -> !screen().dialogLSTaiXiu.isShowing);
    }

    @Test
    public void f_sessionWithoutResultAsksForTheOneBefore() throws Exception {
        clearSent();
        tap(dot(1));
        assertEquals(1002, expect(61).reader().readInt());
        // All-zero dice count as no result, so the client asks for the session before, 1001, and
        // after another empty answer asks for 1000. That last request is left unanswered.
        send(61, out -> {
            out.writeByte(0);
            out.writeByte(0);
            out.writeByte(0);
        });
        assertEquals(1001, expect(61).reader().readInt());
        send(61, out -> {
            out.writeByte(0);
            out.writeByte(0);
            out.writeByte(0);
        });
        assertEquals(1000, expect(61).reader().readInt());
    }

    @Test
    public void g_infoShowsOwnHistory() throws Exception {
        // The info dialog lists the single own-history row from frame 56.
        click(stage(), "btnInfo");
        waitFor(() -> screen().dialogInfoTaiXiu.isShowing);
        Object group = screen().dialogInfoTaiXiu.groupDialog;
        assertEquals(1, ((Table) field(group, "table")).getCells().size);
        screen().dialogInfoTaiXiu.onHide();
        waitFor(() -> !screen().dialogInfoTaiXiu.isShowing);
    }

    @Test
    public void h_closeHidesAndLeaves() throws Exception {
        clearSent();
        // Close sends 59 and hides the group at once, without waiting for a server answer.
        click(stage(), "btn_close");
        expect(59);
        assertFalse(stage().group.isVisible());
    }

    @Test
    public void i_launcherDraggedPastTheTopComesBackOnScreen() throws Exception {
        Actor icon = field(screen().gameMiniSelect, "ic_selectGame");
        // Fires touch down at the icon's centre, then drag and up 200 higher in stage y. The
        // events go straight to the icon rather than through the stage's hit testing.
        onGdx(() -> {
            Vector2 p = icon.localToStageCoordinates(new Vector2(icon.getWidth() / 2, icon.getHeight() / 2));
            for (InputEvent.Type type : new InputEvent.Type[]{InputEvent.Type.touchDown, InputEvent.Type.touchDragged, InputEvent.Type.touchUp}) {
                InputEvent e = new InputEvent();
                e.setType(type);
                e.setStageX(p.x);
                e.setStageY(type == InputEvent.Type.touchDown ? p.y : p.y + 200);
                icon.fire(e);
            }
        });
        // Passes once the icon's top edge is back at or below stage y 500.
        waitFor(() -> icon.localToStageCoordinates(new Vector2(0, icon.getHeight())).y <= 500);
    }
}
