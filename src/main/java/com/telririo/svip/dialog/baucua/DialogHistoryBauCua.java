/*
 * Bầu Cua history dialog on a GroupHistoryBauCua. onShowHistory has the group run its own
 * onShowHistory first, then calls BaseDialog's onShow, in that order.
 */
package com.telririo.svip.dialog.baucua;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.dialog.BaseDialog;

public class DialogHistoryBauCua extends BaseDialog{
    public DialogHistoryBauCua(Window.WindowStyle windowStyle, MainGame game) {
        super(windowStyle, game);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupHistoryBauCua(mainGame,this);
    }

    public void onShowHistory() {
        ((GroupHistoryBauCua)groupDialog).onShowHistory();
        super.onShow();
    }
}
