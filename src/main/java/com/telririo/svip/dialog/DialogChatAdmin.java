/*
 * Dialog whose content is a GroupChatAdmin, with no behaviour beyond BaseDialog.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogChatAdmin extends BaseDialog{
    public DialogChatAdmin(Window.WindowStyle windowStyle, MainGame game) {
        super(windowStyle, game);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupChatAdmin(mainGame,this);
    }
}
