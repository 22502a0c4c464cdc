/*
 * Dialog on a GroupHelperPoker content group. onShowGroup, rather than an override of onShow, runs
 * the group's onShow and then BaseDialog's onShow, in that order.
 */
package com.telririo.svip.dialog.pokermini;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.dialog.BaseDialog;

public class DialogHelperPoker extends BaseDialog{
    public DialogHelperPoker(Window.WindowStyle windowStyle, MainGame game) {
        super(windowStyle, game);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupHelperPoker(mainGame,this);
    }

    public void onShowGroup() {
        ((GroupHelperPoker)groupDialog).onShow();
        super.onShow();
    }
}
