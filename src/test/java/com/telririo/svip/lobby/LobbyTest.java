package com.telririo.svip.lobby;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.GameTest;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.statics.Res;
import org.junit.BeforeClass;

/**
 * The lobby after player1's log-in, with every payment tab and the agency tab switched on (37).
 */
public abstract class LobbyTest extends GameTest {
    /**
     * Counts sync calls so each sync title is unique.
     */
    private static int syncs;

    @BeforeClass
    public static void toLobby() throws Exception {
        // Skips the login when an earlier class already left the shared game in the lobby.
        if (screen().stateGame != com.telririo.svip.screens.MainScreen.StateGame.MENU) {
            logIn();
            send(37, out -> {
                // Six flags, all on. Index 3 off hides the vote button.
                for (int i = 0; i < 6; i++) {
                    out.writeBoolean(true);
                }
            });
        }
    }

    /** Waits for the confirm dialog and presses its OK button. */
    static void confirm() throws Exception {
        waitFor(() -> screen().dialogConfirm.isShowing);
        click(screen().dialogConfirm.groupDialog, "btnOK");
        waitFor(() -> !screen().dialogConfirm.isShowing);
    }

    /** Waits until the notice dialog shows this text. */
    static void notice(String text) throws Exception {
        waitFor(() -> screen().dialogThongBao.isShowing
                && text.equals(((Label) field(screen().dialogThongBao.groupDialog, "lblConttent")).getText().toString()));
    }

    static void shown(BaseDialog dialog) throws Exception {
        waitFor(() -> dialog.isShowing);
    }

    /** Returns once the client has handled every frame sent before. */
    static void sync() throws Exception {
        // Frame 33 sets Res.TXT_Noti. Frames are handled in order, so seeing this new title means
        // every earlier frame was handled.
        final String title = "sync " + ++syncs;
        send(33, out -> out.writeUTF(title));
        waitFor(() -> title.equals(Res.TXT_Noti));
    }
}
