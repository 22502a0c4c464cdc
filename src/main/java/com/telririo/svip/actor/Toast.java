package com.telririo.svip.actor;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telririo.svip.screens.MainScreen;

/**
 * Toast holder in the dialog stage. Nothing shows a message through it (Toast2 does that), so it
 * stays empty, hidden and untouchable.
 */
public class Toast extends Group {

    public Toast(MainScreen screen) {
        setTouchable(Touchable.disabled);
        // Hidden and untouchable, it neither draws nor takes touches in the dialog stage.
        setVisible(false);
    }
}
