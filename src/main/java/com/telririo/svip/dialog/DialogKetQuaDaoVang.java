/*
 * Dialog around a GroupKetQuaDaoVang that passes a money amount to the group when opened.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogKetQuaDaoVang extends BaseDialog{
    public DialogKetQuaDaoVang(Window.WindowStyle windowStyle, MainGame game) {
        super(windowStyle, game);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupKetQuaDaoVang(mainGame,this);
    }

    /**
     * The base show is only queued, so the group receives money before the dialog is displayed.
     */
    public void onShow(long money){
        super.onShow();
        ((GroupKetQuaDaoVang)groupDialog).onShow(money);
    }
}
