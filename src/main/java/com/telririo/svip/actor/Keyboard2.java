package com.telririo.svip.actor;

import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.telririo.svip.MainGame;

/**
 * The on-screen keyboard for a TextArea (the admin chat). It works like Keyboard; there is no
 * field list, so its action button always closes it.
 */
public class Keyboard2 extends Keyboard {

    public Keyboard2(MainGame mainGame) {
        super(mainGame);
    }

    /**
     * The area's own message text is the preview hint.
     */
    public void onSetTextArea(TextArea area) {
        // An area is not a MyTextField, so this keyboard must be shown without a field list.
        bind(area, area.getMessageText());
    }
}
