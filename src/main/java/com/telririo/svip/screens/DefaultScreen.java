/*
 * Subclasses implement draw and may override update, which is empty here; render clears to opaque
 * black between the two, so each frame starts blank.
 */
package com.telririo.svip.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.MainGame;

/**
 * Base of the game's screens: a 960x540 viewport, and a render that updates, clears, then draws.
 */
public abstract class DefaultScreen implements Screen {
    public MainGame game;
    public Viewport viewport;

    public DefaultScreen(MainGame game) {
        this.game = game;
        // StretchViewport stretches the fixed world size to fill the window, changing its aspect
        // rather than adding bars.
        viewport = new StretchViewport(MainGame._WIDGTH, MainGame._HEIGHT);
    }

    protected abstract void draw(float delta);

    protected void update(float delta) {
    }

    @Override
    public void render(float delta) {
        update(delta);
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        draw(delta);
    }

    @Override
    public void resize(int width, int height) {
        // true recentres the camera, so world 0,0 stays at the bottom-left after each resize.
        viewport.update(width, height, true);
    }
}
