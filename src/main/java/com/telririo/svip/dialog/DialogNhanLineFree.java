package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogNhanLineFree extends BaseDialog {
    public DialogNhanLineFree(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupNhanLineFree(mainGame, this);
    }

    /**
     * num is passed on to the group after the base dialog is shown.
     */
    public void onShow(int num){
        super.onShow();
        ((GroupNhanLineFree)groupDialog).onShow(num);

    }
}
