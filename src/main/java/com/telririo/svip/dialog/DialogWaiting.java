/*
 * Dialog whose content group is a GroupWaiting, made in initGroup; it declares no show method
 * beyond what BaseDialog offers.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogWaiting extends BaseDialog{
    public DialogWaiting(Window.WindowStyle windowStyle, MainGame game) {
        super(windowStyle, game);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupWaiting(mainGame,this);
    }
}
