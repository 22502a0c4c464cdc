/*
 * Desktop entry point: opens an LWJGL3 window the size of the game's logical screen and runs
 * MainGame with DesktopUI as its platform bridge.
 */
package com.telririo.svip.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.telririo.svip.MainGame;

/**
 * Starts the game in a 960x540 desktop window.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("svip");
        config.setWindowedMode(MainGame._WIDGTH, MainGame._HEIGHT);
        new Lwjgl3Application(new MainGame(new DesktopUI()), config);
    }
}
