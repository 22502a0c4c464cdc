/*
 * Dialog whose content is a GroupBangThuong; setValue and setType forward item data and texture
 * regions to that group through a cast, relying on initGroup having created it.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.object.ItemInfo;

import java.util.ArrayList;

public class DialogBangThuong extends BaseDialog{
    public DialogBangThuong(Window.WindowStyle windowStyle, MainGame game) {
        super(windowStyle, game);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupBangThuong(mainGame,this);
    }

    /**
     * Forwards at once, unlike showing, which is queued.
     */
    public void setValue(ArrayList<ItemInfo> infos){
        ((GroupBangThuong)groupDialog).setValue(infos);
    }

    public void setType(ArrayList<TextureRegion> arr){
        ((GroupBangThuong)groupDialog).setType(arr);
    }
}
