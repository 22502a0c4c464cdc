package com.telririo.svip;

import com.telririo.svip.screens.MainScreen;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The start: every queued asset loads, the game connects and shows the login screen, asking the
 * server for its support info.
 */
public class StartTest extends GameTest {
    @Test
    public void startReachesLoginAndAsksForSupportInfo() throws Exception {
        assertEquals(1f, game.manager.getProgress(), 0f);
        assertEquals(MainScreen.StateGame.LOGIN, screen().stateGame);
        assertEquals(1, expect(32).reader().readByte());
    }
}
