/*
 * Builds a panel from a background image, a row of five header labels and a back button that hides
 * the panel. The group takes the background's size so a parent can place it.
 */
package com.telririo.svip.stagegame.slot;

import com.telririo.svip.actor.MyButton;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class TopTable extends Group {

    private Label lbl_time, lbl_nguoichoi, lbl_room, lbl_bobai, lbl_giai;

    public TopTable() {
        Image bg = new Image(ResourceManager.shared().atlasSpot.findRegion("bg_chonline"));
        addActor(bg);

        lbl_time = new Label("Thời gian", FontManager.getInstance().lblFont20);
        // Headers sit 135 units below the background's top edge, and the other four labels reuse
        // this y so the row stays level.
        lbl_time.setPosition(60, bg.getY() + bg.getHeight() - 135);

        lbl_nguoichoi = new Label("Người chơi", FontManager.getInstance().lblFont20);
        lbl_nguoichoi.setPosition(180, lbl_time.getY());

        lbl_room = new Label("Room", FontManager.getInstance().lblFont20);
        lbl_room.setPosition(345, lbl_time.getY());

        lbl_bobai = new Label("Bộ bài", FontManager.getInstance().lblFont20);
        lbl_bobai.setPosition(480, lbl_time.getY());

        lbl_giai = new Label("Giải", FontManager.getInstance().lblFont20);
        lbl_giai.setPosition(620, lbl_time.getY());


        addActor(lbl_time);
        addActor(lbl_bobai);
        addActor(lbl_giai);
        addActor(lbl_nguoichoi);
        addActor(lbl_room);

        MyButton btn_back = new MyButton("btn_dh4", "Quay lại") {
            @Override
            public void precessClicked() {
                // Hides rather than removes, so the panel keeps its children and can be shown
                // again with setVisible(true).
                TopTable.this.setVisible(false);
            }

        };
        // Centres the button horizontally: with an 800-wide background and a 200-wide button, x =
        // 0 + 400 - 100 = 300.
        btn_back.setPosition(bg.getX() + bg.getWidth() / 2 - btn_back.getWidth() / 2, 20);

        addActor(btn_back);

        this.setSize(bg.getWidth(), bg.getHeight());
    }

}
