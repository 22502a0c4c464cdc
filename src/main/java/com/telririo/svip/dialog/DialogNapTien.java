/*
 * Dialog with a GroupNapTien2 content group. onShow(tab) has the group prepare that tab through
 * onShowDialog, then calls BaseDialog's onShow; the cast depends on groupDialog being the group
 * initGroup created.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.dialog.naptien.GroupNapTien2;

public class DialogNapTien extends BaseDialog{
    public DialogNapTien(Window.WindowStyle windowStyle, MainGame game) {
        super(windowStyle, game);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupNapTien2(mainGame,this);
    }

    /**
     * Opens on the given tab, one of GroupNapTien2's TAB_ ids.
     */
    public void onShow(int tab) {
        ((GroupNapTien2)groupDialog).onShowDialog(tab);
        super.onShow();
    }
}
