/*
 * Dialog whose content is a GroupSpinFree. onShow(content, listener) sets the group's text and its
 * clickOK listener before the base onShow runs.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.controller.ChildScrListener;

public class DialogSpinFree extends BaseDialog{
    public DialogSpinFree(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupSpinFree(mainGame, this);
    }

    public void onShow(String content, ChildScrListener scrListener){
        ((GroupSpinFree)groupDialog).show(content);
        ((GroupSpinFree)groupDialog).clickOK = scrListener;
        onShow();
    }
}
