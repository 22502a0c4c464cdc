/*
 * Dialog with a GroupNhapSDT content group. Showing it runs the group's own onShow first, then
 * BaseDialog's; setAva forwards an avatar id to the group without showing the dialog.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogNhapSDT extends BaseDialog{
    public DialogNhapSDT(Window.WindowStyle windowStyle, MainGame game) {
        super(windowStyle, game);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupNhapSDT(mainGame,this);
    }

    @Override
    public void onShow() {
        ((GroupNhapSDT)groupDialog).onShow();
        super.onShow();
    }

    public void setAva(int id) {
        ((GroupNhapSDT)groupDialog).setAva(id);
    }
}
