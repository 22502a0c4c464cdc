package com.telririo.svip.actor;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import java.util.ArrayList;

/**
 * Text field typed into through the in-game Keyboard, and on desktop through the physical
 * keyboard as a plain libGDX TextField. The platform keyboard is never opened, because the
 * in-game one replaces it.
 */
public class MyTextField extends TextField {
    /**
     * Position of this field in the list shared with the keyboard; the keyboard's next button
     * moves to the field whose index is one higher. Set by the caller.
     */
    public int index;

    public MyTextField(String text, TextFieldStyle style) {
        super(text, style);
        // TextField calls show when focused; this empty one keeps the device keyboard closed,
        // leaving the in-game Keyboard, which the caller shows, as the only one.
        setOnscreenKeyboard(new OnscreenKeyboard() {
            @Override
            public void show(boolean visible) {
            }
        });
    }

    /**
     * The list is the one the caller also hands to the keyboard in onShow; the caller adds this
     * field to it, so it is not kept here.
     */
    public MyTextField(String text, TextFieldStyle style, ArrayList<MyTextField> fields) {
        this(text, style);
    }
}
