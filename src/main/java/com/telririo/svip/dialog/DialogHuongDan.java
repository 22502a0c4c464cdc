/*
 * Dialog whose content group is a GroupHuongDan, made in initGroup; it declares no show method
 * beyond what BaseDialog offers.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogHuongDan extends BaseDialog{
    public DialogHuongDan(Window.WindowStyle windowStyle, MainGame game) {
        super(windowStyle, game);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupHuongDan(mainGame,this);
    }
}
