/*
 * Dialog around a GroupDoiThuong that prepares the group on each show; creatLS and creatDL forward
 * to creatHistory and creatDaiLy.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogDoiThuong extends BaseDialog{
    public DialogDoiThuong(Window.WindowStyle windowStyle, MainGame game) {
        super(windowStyle, game);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupDoiThuong(mainGame,this);
    }

    /**
     * The group's onShow runs at once, before the queued base show makes the dialog visible.
     */
    @Override
    public void onShow() {
        ((GroupDoiThuong)groupDialog).onShow();
        super.onShow();
    }

    public void creatLS(){
        ((GroupDoiThuong)groupDialog).creatHistory();
    }

    public void creatDL(){
        ((GroupDoiThuong)groupDialog).creatDaiLy();
    }
}
