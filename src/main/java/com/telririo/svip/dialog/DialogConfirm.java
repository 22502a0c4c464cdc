/*
 * Yes/no dialog built on GroupConfirm: onShow gives the group the texts and the two listeners
 * before the dialog is shown.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.controller.ChildScrListener;

public class DialogConfirm extends BaseDialog{
    public DialogConfirm(Window.WindowStyle windowStyle, MainGame game) {
        super(windowStyle, game);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupConfirm(mainGame,this);
    }

    /**
     * The listener hears both buttons; Res.onClickOk tells which one was chosen.
     */
    public void onShow(String text, String title, ChildScrListener listener) {
        onShow(text, title, listener, listener);
    }

    /**
     * The listeners are stored on the group first, then the group shows the text, and
     * BaseDialog.onShow opens the dialog last; both listeners may be the same object.
     */
    public void onShow(String text, String title, ChildScrListener clickOK, ChildScrListener clickCancel) {
        ((GroupConfirm)groupDialog).clickOK = clickOK;
        ((GroupConfirm)groupDialog).clickCancel = clickCancel;
        ((GroupConfirm)groupDialog).show(text, title);
        super.onShow();
    }
}
