package com.telririo.svip.stagegame;

import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;

/**
 * The transparent stage MainScreen keeps; nothing is drawn on it.
 */
public class TrongSuot extends GameStage {
    /**
     * Through GameStage it uses MainScreen's viewport.
     */
    public TrongSuot(MainScreen screen) {
        super(screen);
    }
}
