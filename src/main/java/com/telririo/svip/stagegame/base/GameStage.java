package com.telririo.svip.stagegame.base;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.screens.MainScreen;

/**
 * A stage of MainScreen; openStage runs each time MainScreen makes it the current stage.
 */
public class GameStage extends Stage {
    public MainScreen screen;

    public GameStage(MainScreen screen) {
        // Shares the screen's viewport, so all stages map drawing and input the same way.
        this(screen, screen.viewport);
    }

    public GameStage(MainScreen screen, Viewport viewport) {
        super(viewport);
        this.screen = screen;
    }

    /**
     * Does nothing here; a subclass overrides it to set itself up when it becomes current.
     */
    public void openStage() {
    }
}
