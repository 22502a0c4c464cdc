/*
 * Shows a one-line status message centered on a background image. setText replaces the message,
 * and the bet board uses it to prompt the player.
 */
package com.telririo.svip.stagegame.GameMini.baucuatomca.component;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class BauCuaNoti extends Group {
    private Image bkg = new Image(ResourceManager.shared().atlasSpot.findRegion("baucua_status"));
    private Label lbl_text;

    public BauCuaNoti() {
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());
        lbl_text = new Label("Xin Mời Đặt Cược", FontManager.getInstance().lblFont14);
        lbl_text.setAlignment(Align.center);
        // The label covers the whole group, so centered alignment places the text in the middle of
        // the background.
        lbl_text.setSize(getWidth(), getHeight());
        addActor(lbl_text);

    }

    public void setText(String text) {
        lbl_text.setText(text);
    }
}
