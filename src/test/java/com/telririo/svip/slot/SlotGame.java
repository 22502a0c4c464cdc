package com.telririo.svip.slot;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.GameTest;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.network.Message;
import com.telririo.svip.stagegame.slot.SlotStage;
import org.junit.BeforeClass;

import java.io.DataInputStream;

/**
 * The slot tests' start: player1 in the lobby with the four rooms of 88; and the server's slot
 * frames and the clicks they answer.
 */
public abstract class SlotGame extends GameTest {
    /**
     * Room i's starting jackpot is BET × 5000. For room 1 that is 100 × 5000 = 500000, which the
     * tests pass to join.
     */
    static final long[] BET = {100, 1000, 5000, 10000};

    @BeforeClass
    public static void inLobby() throws Exception {
        logIn();
        // logIn leaves the lobby asking for rooms with 88; rooms get ids 1 to 4.
        expect(88);
        send(88, out -> {
            out.writeByte(4);
            for (int i = 0; i < 4; i++) {
                out.writeUTF("Room " + (i + 1));
                out.writeByte(i + 1);
                out.writeLong(BET[i]);
                out.writeLong(BET[i] * 5000);
            }
        });
        waitFor(() -> BaseInfo.gI().roomInfos.size() == 4);
    }

    /** The server's answer to 10: the room with its jackpot, session and pending free spins. */
    static void join(int room, long jackpot, int free, int... lines) throws Exception {
        send(10, out -> {
            out.writeByte(room);
            out.writeLong(jackpot);
            out.writeUTF("#700");
            out.writeInt(free);
            out.writeByte(lines.length);
            for (int l : lines) {
                out.writeInt(l);
            }
        });
        // Returns only once the slot has switched to this room.
        waitFor(() -> BaseInfo.gI().isSlot && BaseInfo.gI().roomIDSlot == room);
    }

    /** 90 then 91: the balance, then the reels (every cell symbol 2, line 1's row symbol sym). */
    static void result(long balance, int[] won, int sym, boolean free, boolean big, boolean jackpot,
                       long win, int freeWon, int... mini) throws Exception {
        send(90, out -> out.writeLong(balance));
        send(91, out -> {
            out.writeInt(won.length);
            for (int l : won) {
                out.writeInt(l);
            }
            for (int reel = 0; reel < 5; reel++) {
                // Each reel writes 3, 4, 3, 4, 3 (reel % 2 + 3), then sym, then 5.
                out.writeInt(reel % 2 + 3);
                out.writeInt(sym);
                out.writeInt(5);
            }
            out.writeBoolean(free);
            out.writeBoolean(big);
            out.writeBoolean(jackpot);
            // The mini flag is true exactly when mini values follow freeWon.
            out.writeBoolean(mini.length > 0);
            out.writeLong(win);
            out.writeInt(freeWon);
            for (int v : mini) {
                out.writeInt(v);
            }
            out.writeUTF("#701");
        });
    }

    /** Waits for the round 91 started to be settled. */
    static void round() throws Exception {
        // Waiting for isQuay to turn true first keeps a round that has not started yet from
        // passing as settled.
        waitFor(() -> field(slot(), "isQuay"));
        waitFor(() -> !(Boolean) field(slot(), "isQuay"));
    }

    static SlotStage slot() {
        return screen().slotStage;
    }

    static String text(Object owner, String label) throws Exception {
        return ((Label) field(owner, label)).getText().toString();
    }

    /** A touch down and up on the middle of the actor, as a tap on the screen. */
    protected static void touch(Actor a) throws Exception {
        // Both events fire straight on the actor at one stage point, on the Gdx thread, without
        // going through the stage's hit test.
        onGdx(() -> {
            Vector2 p = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
            for (InputEvent.Type type : new InputEvent.Type[]{InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
                InputEvent e = new InputEvent();
                e.setType(type);
                e.setStageX(p.x);
                e.setStageY(p.y);
                a.fire(e);
            }
        });
    }

    static int[] lines(Message m) throws Exception {
        DataInputStream in = m.reader();
        // The request starts with its line count, then one int per line.
        int[] l = new int[in.readInt()];
        for (int i = 0; i < l.length; i++) {
            l[i] = in.readInt();
        }
        return l;
    }

}
