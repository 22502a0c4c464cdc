/*
 * Shows a scrollable list of past game rounds inside a notice-style panel. initGroup builds the
 * background, title, framed history area and a vertically scrolling table once. onShowHistory then
 * fills that table from BaseInfo.gI().historyBauCua, one row per entry, so it must run after
 * initGroup and again whenever the list should refresh.
 */
package com.telririo.svip.dialog.baucua;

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
import com.telririo.svip.stagegame.GameMini.baucuatomca.component.BauCuaHistoryTab;

public class GroupHistoryBauCua extends BaseGroup {

	private Label lblTitle;
	private Image bkg_baucua_history;

	private Table table;
	private ScrollPane scrollPane;

	private Image bkg;

	public GroupHistoryBauCua(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void initGroup() {
		bkg = new Image(ResourceManager.shared().bkg_noti);
		bkg.setSize(bkg.getWidth(), bkg.getHeight());
		addActor(bkg);
		// The group takes the background's size, so the centering math below and the centered
		// origin refer to the panel.
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);

		lblTitle = new Label("LỊCH SỬ", ResourceManager.shared().lbldialog);
		lblTitle.setWidth(getWidth());
		lblTitle.setColor(Color.YELLOW);
		lblTitle.setAlignment(Align.center);
		lblTitle.setWrap(true);
		lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top) - 80);
		addActor(lblTitle);

		bkg_baucua_history = new Image(ResourceManager.shared().atlasSpot.findRegion("baucua_bg_history"));
		addActor(bkg_baucua_history);
		// Centered horizontally at a fixed y of 70; the 40-pixel height increase comes after, so
		// the image grows upward while its bottom stays at 70.
		bkg_baucua_history.setPosition(bkg.getX(Align.center) - bkg_baucua_history.getWidth() / 2, 70);
		bkg_baucua_history.setHeight(bkg_baucua_history.getHeight() + 40);

		table = new Table();
		table.align(Align.top);
		scrollPane = new ScrollPane(table);
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setSize(600, 200);
		scrollPane.setPosition(bkg.getX(Align.center) - scrollPane.getWidth() / 2, bkg.getY() + 80);
		addActor(scrollPane);
	}

	public void onShowHistory() {
		// Clearing first keeps repeated calls from stacking duplicate rows; an empty history
		// leaves the table empty.
		table.clear();
		for (int i = 0; i < BaseInfo.gI().historyBauCua.size(); i++) {
			Group gr = new Group();
			BauCuaHistoryTab bct = new BauCuaHistoryTab(i);
			bct.setResult(BaseInfo.gI().historyBauCua.get(i).result_1, BaseInfo.gI().historyBauCua.get(i).result_2,
					BaseInfo.gI().historyBauCua.get(i).result_3);
			// The row number passed is one-based, so entry 0 is shown as 1.
			bct.setComponent(i + 1, BaseInfo.gI().historyBauCua.get(i).time,
					BaseInfo.gI().historyBauCua.get(i).moneyCuoc, BaseInfo.gI().historyBauCua.get(i).earnMoney);
			gr.addActor(bct);
			// A plain Group has no preferred size, so the table sizes the cell from this width and
			// height; without it the row would take no space.
			gr.setSize(573, bct.getHeight());
			table.add(gr).row();
		}
	}
}
