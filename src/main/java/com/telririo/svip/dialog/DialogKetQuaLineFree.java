/*
 * Dialog around a GroupKetQuaLineFree that passes a count to the group when opened.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogKetQuaLineFree extends BaseDialog{
    public DialogKetQuaLineFree(Window.WindowStyle windowStyle, MainGame game) {
        super(windowStyle, game);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupKetQuaLineFree(mainGame,this);
    }

    /**
     * The base show is only queued, so the group receives num before the dialog is displayed.
     */
    public void onShow(int num){
        super.onShow();
        ((GroupKetQuaLineFree)groupDialog).onShow(num);
    }
}
