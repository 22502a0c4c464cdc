package com.telririo.svip.component;

import com.badlogic.gdx.scenes.scene2d.ui.TextArea;

/**
 * The project's multi-line text field. Callers use only its TextFieldStyle, which is libGDX's
 * TextField.TextFieldStyle, so it can be given to any TextArea.
 */
public class MyTextFieldTextArea extends TextArea {

    public MyTextFieldTextArea(String text, TextFieldStyle style) {
        super(text, style);
    }
}
