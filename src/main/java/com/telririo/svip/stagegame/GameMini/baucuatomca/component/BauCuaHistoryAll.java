/*
 * Shows the full result history as a scrolling column of rows over a background image. Each row
 * holds three small dice pictures. The panel stays hidden until onShowHistoryAll fills it, and
 * each call rebuilds every row from the given list.
 */
package com.telririo.svip.stagegame.GameMini.baucuatomca.component;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.baucua.object.HistoryBauCua;

import java.util.ArrayList;

public class BauCuaHistoryAll extends Group {

    private Image background = new Image(ResourceManager.shared().atlasSpot.findRegion("baucua_table_history"));
    private Table table;
    private ScrollPane scrollPane;

    public BauCuaHistoryAll() {

        addActor(background);
        setSize(background.getWidth(), background.getHeight());
        table = new Table();
        table.align(Align.top);
        scrollPane = new ScrollPane(table);
        // Only vertical scrolling is allowed, and the pane matches the background's size.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize(getWidth(), getHeight());
        addActor(scrollPane);

        scrollPane.setX(-5);
        setVisible(false);

    }

    public void onShowHistoryAll(ArrayList<HistoryBauCua> listHistory) {
        // Clearing first keeps repeated calls from appending duplicate rows.
        table.clear();
        setVisible(true);

        Image result_1, result_2, result_3;
        for (int i = 0; i < listHistory.size(); i++) {
            Group gr = new Group();

            result_1 = new Image(ResourceManager.shared().atlasSpot.findRegion("bc_dice", listHistory.get(i).result_1));
            result_2 = new Image(ResourceManager.shared().atlasSpot.findRegion("bc_dice", listHistory.get(i).result_2));
            result_3 = new Image(ResourceManager.shared().atlasSpot.findRegion("bc_dice", listHistory.get(i).result_3));

            // Only the first die is measured: it is shrunk 7 px in width and 10 px in height, and
            // the other two copy its size so all three match.
            result_1.setSize(result_1.getWidth() - 7, result_1.getHeight() - 10);
            result_2.setSize(result_1.getWidth(), result_1.getHeight());
            result_3.setSize(result_1.getWidth(), result_1.getHeight());

            gr.addActor(result_1);
            gr.addActor(result_2);
            gr.addActor(result_3);
            gr.setSize(getWidth(),result_1.getHeight());

            // The first die is inset 10 px, and each following die starts at the previous one's
            // right edge, so the three sit side by side with no gap.
            result_1.setX(result_1.getX()+10);
            result_2.setX(result_1.getX(Align.right));
            result_3.setX(result_2.getX(Align.right));

            table.add(gr).row();
        }

    }
}
