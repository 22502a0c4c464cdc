/*
 * Dialog backed by a GroupTop. Every show resets the group to its big-win view after the base
 * onShow, and the creat methods switch among the group's three views without reshowing the dialog.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogTop extends BaseDialog {
    public DialogTop(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupTop(mainGame, this);
    }

    @Override
    public void onShow() {
        super.onShow();
        ((GroupTop)groupDialog).showBigWin();
    }

    public void creatLSDaoVang() {
        ((GroupTop)groupDialog).showDaoVang();
    }
    public void creatBigWin() {
        ((GroupTop)groupDialog).showBigWin();
    }
    public void creatLSNoHu() {
        ((GroupTop)groupDialog).showNoHu();
    }

}
