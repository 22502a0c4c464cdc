/*
 * initGroup builds this dialog's content as a GroupDatTen bound to it; everything else comes from
 * BaseDialog.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class DialogDatTen extends BaseDialog{
    public DialogDatTen(Window.WindowStyle windowStyle, MainGame game) {
        super(windowStyle, game);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupDatTen(mainGame,this);
    }
}
