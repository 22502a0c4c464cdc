/*
 * Builds the history panel for the poker mini game: a titled background, a history image and a
 * vertically scrolling list with one row per entry in BaseInfo's historyPokermini. initGroup
 * creates the widgets and must run before onShowHistory, which rebuilds the list from the current
 * history each time it is called. Each row is a HistoryComponent wrapped in a group of width 573.
 */
package com.telririo.svip.dialog.pokermini;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.dialog.BaseGroup;
import com.telririo.svip.stagegame.GameMini.pokermini.component.HistoryComponent;

public class GroupHistoryPoker extends BaseGroup {
    private Label lblTitle;
    private Image bkg;
    private Image bkg_poker_history;
    private Table table;
    private ScrollPane scrollPane;

    public GroupHistoryPoker(MainGame _game, BaseDialog _dialog) {
        super(_game, _dialog);
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_noti);
        bkg.setSize(bkg.getWidth(), bkg.getHeight());
        this.addActor(bkg);

        // Group size follows the background, and the centred origin makes scaling or rotation of
        // the panel pivot on its middle.
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        lblTitle = new Label("LỊCH SỬ", ResourceManager.shared().lbldialog);
        lblTitle.setWidth(this.getWidth());
        lblTitle.setColor(Color.YELLOW);
        lblTitle.setAlignment(Align.center);
        lblTitle.setWrap(true);
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top) - 80);
        this.addActor(lblTitle);

        bkg_poker_history = new Image(ResourceManager.shared().atlasSpot.findRegion("poker_mini_history"));
        this.addActor(bkg_poker_history);
        // Centred horizontally with its bottom at y = 60; initScrollPane places the list relative
        // to this position, so it must be set first.
        bkg_poker_history.setPosition(bkg.getX(Align.center) - bkg_poker_history.getWidth() / 2, 60);

        initScrollPane();
    }

    private void initScrollPane() {
        table = new Table();
        // Top alignment keeps a short list stacked from the top of the pane instead of centred
        // vertically in it.
        table.align(Align.top);
        scrollPane = new ScrollPane(table);
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize(573, 160);
        // The 573 by 160 pane starts 10 units above the image's bottom edge and scrolls vertically
        // only.
        scrollPane.setPosition(bkg_poker_history.getX(), bkg_poker_history.getY() + 10);
        this.addActor(scrollPane);
    }

    public void onShowHistory() {
        // Removes rows from any earlier call so the list is not duplicated.
        table.clear();

        for (int i = 0; i < BaseInfo.gI().historyPokermini.size(); i++) {
            Group gr = new Group();
            HistoryComponent historyComponent = new HistoryComponent(i);
            // Each field of entry i goes to the component; bet and earnMoney pass through
            // BaseInfo.formatMoney for display, while cards, time and phien are passed as stored.
            historyComponent.setArrayCard(BaseInfo.gI().historyPokermini.get(i).cards);
            historyComponent.setTime(BaseInfo.gI().historyPokermini.get(i).time);
            historyComponent.setPhien(BaseInfo.gI().historyPokermini.get(i).phien);
            historyComponent.setBet(BaseInfo.formatMoney(BaseInfo.gI().historyPokermini.get(i).bet));
            historyComponent.setWon(BaseInfo.formatMoney(BaseInfo.gI().historyPokermini.get(i).earnMoney));
            gr.addActor(historyComponent);

            // For an actor that is not a layout widget the table takes its width and height as the
            // cell size, so this sets the row to pane width and the component's height.
            gr.setSize(573, historyComponent.getHeight());
            table.add(gr).row();
        }
    }
}
