/*
 * Dialog around a GroupConfirmDaoVang that keeps a SlotStage and a countdown on that group; the
 * slot stage accessors forward through a cast.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.stagegame.slot.SlotStage;

public class DialogConfirmDaoVang extends BaseDialog{
    public DialogConfirmDaoVang(Window.WindowStyle windowStyle, MainGame game) {
        super(windowStyle, game);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupConfirmDaoVang(mainGame,this);
    }

    public void setSlotStage(SlotStage slotStage){
        ((GroupConfirmDaoVang)groupDialog).setSlotStage(slotStage);
    }

    public SlotStage getSlotStage(){
        return ((GroupConfirmDaoVang)groupDialog).getSlotStage();
    }

    /**
     * Also shows the dialog; the show is queued, so the countdown reaches the group before the
     * dialog appears.
     */
    public void setTimeDown(int timeDown){
        super.onShow();
        ((GroupConfirmDaoVang)groupDialog).setTimeDown(timeDown);
    }
}
