package com.telririo.svip.minigame;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.GameTest;
import com.telririo.svip.actor.MyButton;
import org.junit.BeforeClass;

/**
 * The mini games open from the lobby: player1 logs in once per class. Helpers to click what the
 * user clicks and to read the notice dialog.
 */
public abstract class MiniGameTest extends GameTest {
    /**
     * Runs once before all tests of a subclass, so every test in that class shares one logged-in
     * session and whatever state earlier tests left.
     */
    @BeforeClass
    public static void logInOnce() throws Exception {
        logIn();
    }

    /** Waits for the notice dialog, closes it and returns its text. */
    protected static String notice() throws Exception {
        waitFor(() -> screen().dialogThongBao.isShowing);
        String text = text(screen().dialogThongBao.groupDialog, "lblConttent");
        // Closing here means the next notice() waits for a fresh dialog rather than reading this
        // one again.
        screen().dialogThongBao.onHide();
        waitFor(() -> !screen().dialogThongBao.isShowing);
        return text;
    }

    /**
     * label names a field of owner that must hold a Label; the cast fails otherwise.
     */
    protected static String text(Object owner, String label) throws Exception {
        return ((Label) field(owner, label)).getText().toString();
    }
}
