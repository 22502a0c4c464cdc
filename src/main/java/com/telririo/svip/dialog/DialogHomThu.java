/*
 * Wraps a GroupHomThu2 as the dialog's content group. onShow fills that group with the message
 * list, the event list and the tab to open, then calls BaseDialog's onShow; the cast relies on
 * groupDialog being the group initGroup creates.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.object.EventInfo;
import com.telririo.svip.object.MessInfo;

import java.util.ArrayList;

public class DialogHomThu extends BaseDialog{
    public DialogHomThu(Window.WindowStyle windowStyle, MainGame game) {
        super(windowStyle, game);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupHomThu2(mainGame,this);
    }

    public void onShow(ArrayList<MessInfo> homThu, ArrayList<EventInfo> events, int tab) {
        ((GroupHomThu2)groupDialog).show(homThu, events, tab);
        super.onShow();
    }
}
