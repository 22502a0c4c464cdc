/*
 * Dialog around a GroupLichSu that calls showLS every time it opens.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogLichSu extends BaseDialog{
    public DialogLichSu(Window.WindowStyle windowStyle, MainGame game) {
        super(windowStyle, game);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupLichSu(mainGame,this);
    }
    /**
     * showLS is called right away, ahead of the queued base show.
     */
    public void onShow(){
        super.onShow();
        ((GroupLichSu)groupDialog).showLS();
    }
}
