package com.telririo.svip.lobby;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.telririo.svip.GameTest;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.statics.Res;
import org.junit.BeforeClass;

/**
 * The lobby after player1's log-in, with every payment tab and the agency tab switched on (37).
 */
public abstract class LobbyTest extends GameTest {
    private static int syncs;

    @BeforeClass
    public static void toLobby() throws Exception {
        if (screen().stateGame != com.telririo.svip.screens.MainScreen.StateGame.MENU) {
            logIn();
            send(37, out -> {
                for (int i = 0; i < 6; i++) {
                    out.writeBoolean(true);
                }
            });
        }
    }

    /** A click on a MyButton, as its own listener makes it. */
    static void click(Object owner, String button) throws Exception {
        final MyButton b = field(owner, button);
        onGdx(b::precessClicked);
    }

    /** A click on an actor through every click listener it has (the user's tap). */
    static void tap(final Actor actor) throws Exception {
        onGdx(() -> {
            for (EventListener l : actor.getListeners()) {
                if (l instanceof ClickListener) {
                    ((ClickListener) l).clicked(new InputEvent(), 0, 0);
                }
            }
        });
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
        final String title = "sync " + ++syncs;
        send(33, out -> out.writeUTF(title));
        waitFor(() -> title.equals(Res.TXT_Noti));
    }
}
