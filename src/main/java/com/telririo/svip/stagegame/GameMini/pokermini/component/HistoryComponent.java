/*
 * Builds one row of a bet history list: a tab background, four centred text labels, and a
 * five-card row at the right. init must run before initLabel, because the labels take their height
 * from the tab and the card row is placed from the last label's edge. After construction, the
 * setters only change label text or card ids.
 */
package com.telririo.svip.stagegame.GameMini.pokermini.component;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class HistoryComponent extends Group {
    private Label lbl_phien, lbl_time, lbl_bet, lbl_won;
    private Image tab;
    private ArrayCardResult arrayCardResult;

    public HistoryComponent(int type) {
        init(type);
        initLabel();
    }

    private void initLabel() {
        lbl_phien = new Label("Alex Roe", FontManager.getInstance().lblFontBold14);
        lbl_time = new Label("Alex Roe", FontManager.getInstance().lblFontBold14);
        lbl_time.setFontScaleX(0.9f);
        lbl_bet = new Label("Alex Roe", FontManager.getInstance().lblFontBold14);
        lbl_won = new Label("Alex Roe", FontManager.getInstance().lblFontBold14);

        lbl_phien.setAlignment(Align.center);
        lbl_time.setAlignment(Align.center);
        lbl_bet.setAlignment(Align.center);
        lbl_won.setAlignment(Align.center);

        lbl_phien.setSize(67, tab.getHeight());
        lbl_time.setSize(109, tab.getHeight());
        lbl_bet.setSize(109, tab.getHeight());
        lbl_won.setSize(111, tab.getHeight());

        // Columns chain from x 5. phien is 67 wide, so time starts at 72, bet at 181 and won at
        // 290. won ends at 401, and the card row starts 15 further on, at 416.
        lbl_phien.setX(5);
        lbl_time.setX(lbl_phien.getX(Align.right));
        lbl_bet.setX(lbl_time.getX(Align.right));
        lbl_won.setX(lbl_bet.getX(Align.right));

        arrayCardResult.setX(lbl_won.getX(Align.right) + 15);

        // These labels are added after the tab and card row, so they are drawn above the tab.
        this.addActor(lbl_phien);
        this.addActor(lbl_time);
        this.addActor(lbl_bet);
        this.addActor(lbl_won);
    }

    private void init(int type) {
        // The row shows ids 0 to 4 until setArrayCard passes other ids.
        arrayCardResult = new ArrayCardResult(0, 1, 2, 3, 4);
        if (type % 2 == 0)
            tab = new Image(ResourceManager.shared().atlasSpot.findRegion("poker_mini_tab"));
        else
            tab = new Image(ResourceManager.shared().atlasSpot.findRegion("poker_mini_tab_black"));
        this.setSize(tab.getWidth(), tab.getHeight());
        this.addActor(tab);
        this.addActor(arrayCardResult);
    }

    /**
     * Only an array of exactly five ids is applied; any other length leaves the current cards
     * shown.
     */
    public void setArrayCard(int[] cards) {
        arrayCardResult.setCardId(cards);
    }

    public void setPhien(String phien) {
        lbl_phien.setText(phien);
    }


    public void setTime(String time) {
        lbl_time.setText(time);
    }

    public void setBet(String bet) {
        lbl_bet.setText(bet);
    }

    public void setWon(String won) {
        lbl_won.setText(won);
    }

}
