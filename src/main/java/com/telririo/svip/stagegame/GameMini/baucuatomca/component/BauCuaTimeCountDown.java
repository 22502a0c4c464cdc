/*
 * Extends the shared countdown with a background image and closes betting near the end of each
 * round. The act override checks the remaining time each frame and, once, clears the stage's
 * betting flag and disables the table's reset button.
 */
package com.telririo.svip.stagegame.GameMini.baucuatomca.component;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.stagegame.GameMini.baucuatomca.BauCuaTable;
import com.telririo.svip.stagegame.GameMini.taixiu.CountDown;

public class BauCuaTimeCountDown extends CountDown {

    private BauCuaTable bauCuaTable;
    private Image background;

    public BauCuaTimeCountDown(float w, float h, Label.LabelStyle style, BauCuaTable bauCuaTable) {
        super(w, h, style);
        this.bauCuaTable = bauCuaTable;

        background = new Image(ResourceManager.shared().atlasSpot.findRegion("baucua_red_button"));
        addActor(background);
        background.toBack();
        // The time label is stretched over the background so the centered digits sit in the middle
        // of it.
        lblTime.setSize(background.getWidth(), background.getHeight());
        lblTime.setAlignment(Align.center);

        setSize(background.getWidth(), background.getHeight());
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // betting closes in the last five seconds of the round
        if (secontEnd <= 5 && bauCuaTable.bauCuaStage.isDatCuoc) {
            bauCuaTable.bauCuaStage.isDatCuoc = false;
            bauCuaTable.btn_reset.setDisabled(true);
        }
    }

    @Override
    public void setCountDown(float time) {
        super.setCountDown(time);
    }
}
