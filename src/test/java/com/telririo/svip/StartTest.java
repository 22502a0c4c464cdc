/*
 * Two tests run against the shared game GameTest starts: one checks the state startup leaves and
 * drives the support-info exchange; the other disposes every font and checks their textures, then
 * asks FontManager for its instance again.
 */
package com.telririo.svip;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.screens.MainScreen;
import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The start: every queued asset loads, the game connects and shows the login screen, asking the
 * server for its support info; its answer shows or hides forgot password, hotline and fan page.
 */
public class StartTest extends GameTest {
    @Test
    public void startReachesLoginAndAsksForSupportInfo() throws Exception {
        // Progress 1 means the AssetManager has loaded every queued asset; delta 0 demands exact
        // equality.
        assertEquals(1f, game.manager.getProgress(), 0f);
        assertEquals(MainScreen.StateGame.LOGIN, screen().stateGame);
        // expect skips other commands; the request's first payload byte must be 1.
        assertEquals(1, expect(32).reader().readByte());
        MyButton forgotPass = field(screen().login, "btnForgotPass");
        assertFalse(forgotPass.isVisible());
        send(32, out -> {
            out.writeUTF("0900000000");
            out.writeUTF("http://127.0.0.1/more");
            out.writeByte(1);
            out.writeUTF("http://127.0.0.1/terms");
        });
        // waitFor renders frames until the reply has been handled, failing after 15 seconds.
        waitFor(forgotPass::isVisible);
    }

    @Test
    public void disposingTheFontsReleasesEveryFontsTextures() throws Exception {
        FontManager fonts = FontManager.getInstance();
        onGdx(fonts::disposeAll);
        // getFields lists only public fields, so a private BitmapFont in FontManager is not
        // checked.
        for (Field field : FontManager.class.getFields()) {
            if (field.getType() == BitmapFont.class) {
                for (TextureRegion region : ((BitmapFont) field.get(fonts)).getRegions()) {
                    // Disposing a texture resets its handle to 0; the field name labels any
                    // failure.
                    assertEquals(field.getName(), 0, region.getTexture().getTextureObjectHandle());
                }
            }
        }
        onGdx(FontManager::getInstance);
    }
}
