/*
 * Dialog backed by a GroupThongTin. onShow(MainInfo) hands the info to the group before the base
 * onShow, and showActive forwards its flag to the group without showing anything.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.object.MainInfo;

public class DialogThongTin extends BaseDialog{
    public DialogThongTin(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    public void onShow(MainInfo mainInfo) {
        ((GroupThongTin)groupDialog).onShow(mainInfo);
        onShow();
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupThongTin(mainGame, this);
    }

    public void showActive(boolean isActive){
        ((GroupThongTin)groupDialog).showActive(isActive);
    }
}
