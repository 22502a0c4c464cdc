/*
 * History dialog on a GroupHistoryPoker. onShowHistory lets the group run its own onShowHistory
 * before BaseDialog's onShow; the cast relies on groupDialog being the group initGroup created.
 */
package com.telririo.svip.dialog.pokermini;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.dialog.BaseDialog;

public class DialogHistoryPoker extends BaseDialog{
    public DialogHistoryPoker(Window.WindowStyle windowStyle, MainGame game) {
        super(windowStyle, game);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupHistoryPoker(mainGame,this);
    }

    public void onShowHistory() {
        ((GroupHistoryPoker)groupDialog).onShowHistory();
        super.onShow();
    }
}
