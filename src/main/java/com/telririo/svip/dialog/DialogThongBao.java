/*
 * Message dialog built on a GroupThongBao. Every overload ends in the three-argument onShow, which
 * hands the OK callback and the text to the group before BaseDialog's onShow.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.controller.ChildScrListener;

public class DialogThongBao extends BaseDialog{
    public DialogThongBao(Window.WindowStyle windowStyle, MainGame game) {
        super(windowStyle, game);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupThongBao(mainGame,this);
    }

    public void onShow(String text) {
        onShow(text, null);
    }

    public void onShow(String text, ChildScrListener clickOK) {
        onShow(text, true, clickOK);
    }

    /**
     * With clickHide false a click beside the dialog does not close it.
     */
    public void onShow(String text, boolean clickHide, ChildScrListener clickOK) {
        // Set on every show, so a false from an earlier call never carries into one made through
        // the shorter overloads, which pass true.
        this.clickHide = clickHide;
        ((GroupThongBao)groupDialog).clickOK = clickOK;
        ((GroupThongBao)groupDialog).show(text);
        super.onShow();
    }
}
