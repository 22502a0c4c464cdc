/*
 * Builds a modal line picker for the slot stage: a full-screen dimmed backdrop, a dialog
 * background, a title, a row of five buttons and a grid of twenty LineSelect toggles. Every change
 * of selection, whether from a toggle, a bulk button, setLine or setLineAuto, ends in
 * getLineSelect, which rebuilds arrlineSelect and passes the count to slotStage.setNumLine. Most
 * of these paths then also pass muccuocSlot times that count to slotStage.setTongCuoc. The buttons
 * and methods index arrLine up to 20, so they depend on the constructor having added all twenty
 * toggles.
 */
package com.telririo.svip.stagegame.slot;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

import java.util.ArrayList;

public class SelectLineTable extends Group {

	/**
	 * Toggles in line order; index i is line number i + 1.
	 */
	public ArrayList<LineSelect> arrLine = new ArrayList<LineSelect>();
	public ArrayList<Integer> arrlineSelect = new ArrayList<Integer>();

	public MyButton btn_line_le, btn_line_chan, btn_chonall, btn_bo_chon,
			btn_dongy;
	public SlotStage slotStage;

	public SelectLineTable(final SlotStage slotStage) {
		this.slotStage = slotStage;
		Image img = new Image(ResourceManager.shared().atlasSpot
				.findRegion("bkgwaiting"));
		// Clicking the backdrop hides the whole picker, the same as btn_dongy.
		img.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				setVisible(false);
			}
		});
		img.setSize(MainGame._WIDGTH, MainGame._HEIGHT);
		// Keeps the RGB tint and sets alpha to 0.9, so the game still shows faintly behind the
		// dialog.
		img.setColor(img.getColor().r, img.getColor().g, img.getColor().b, .9f);
		this.addActor(img);

		Image bg = new Image(ResourceManager.shared().bkg_dialog2);
		bg.setWidth(bg.getWidth() + 50);
		bg.setPosition(img.getX(Align.center) - bg.getWidth() / 2,
				img.getY(Align.center) - bg.getHeight() / 2);
		this.addActor(bg);

		Label lb_title = new Label("CHỌN DÒNG",
				ResourceManager.shared().lbldialog);
		lb_title.setWidth(bg.getWidth());
		lb_title.setAlignment(Align.center);
		this.addActor(lb_title);
		lb_title.setPosition(bg.getX(), bg.getY(Align.top) - 95 + 15);

		this.setSize(MainGame._WIDGTH, MainGame._HEIGHT);

		btn_line_le = new MyButton("btn_chonle") {

			@Override
			public void precessClicked() {
				BaseInfo.gI().chonline();
				for (int i = 0; i < 20; i++) {

					if (i % 2 == 1) {
						arrLine.get(i).setChoose(false);
					} else {
						arrLine.get(i).setChoose(true);
					}

				}
				slotStage.setTongCuoc(BaseInfo.gI().muccuocSlot
						* getLineSelect());
			}

		};

		btn_line_chan = new MyButton("btn_chonchan") {

			@Override
			public void precessClicked() {
				BaseInfo.gI().chonline();
				for (int i = 0; i < 20; i++) {

					if (i % 2 == 1) {
						arrLine.get(i).setChoose(true);
					} else {
						arrLine.get(i).setChoose(false);
					}

				}
				slotStage.setTongCuoc(BaseInfo.gI().muccuocSlot
						* getLineSelect());

			}
		};

		btn_chonall = new MyButton("btn_chontat") {

			@Override
			public void precessClicked() {
				BaseInfo.gI().chonline();
				for (int i = 0; i < 20; i++) {

					arrLine.get(i).setChoose(true);
				}
				slotStage.setTongCuoc(BaseInfo.gI().muccuocSlot
						* getLineSelect());

			}
		};

		// With every line cleared, getLineSelect returns 0, so the total bet passed on is 0.
		btn_bo_chon = new MyButton("btn_bochon") {

			@Override
			public void precessClicked() {
				BaseInfo.gI().chonline();
				for (int i = 0; i < 20; i++) {

					arrLine.get(i).setChoose(false);
				}

				slotStage.setTongCuoc(BaseInfo.gI().muccuocSlot
						* getLineSelect());

			}
		};
		btn_dongy = new MyButton("ĐỒNG Ý", "btn_default",
				FontManager.getInstance().font22) {

			@Override
			public void precessClicked() {

				SelectLineTable.this.setVisible(false);

			}
		};
		btn_dongy.setLabelY(2f);

		// Buttons run left to right from 40 px inside the dialog, each starting 25 px before the
		// previous one's right edge, so neighbours overlap slightly.
		btn_line_le.setPosition(bg.getX() + 40, bg.getY() + 10);

		btn_line_chan.setPosition(
				btn_line_le.getX(Align.right) - 25, btn_line_le.getY());

		btn_chonall.setPosition(
				btn_line_chan.getX(Align.right) - 25, btn_line_chan.getY());
		btn_bo_chon.setPosition(
				btn_chonall.getX(Align.right) - 25, btn_chonall.getY());
		btn_dongy.setPosition(
				btn_bo_chon.getX(Align.right) - 25, btn_chonall.getY());

		this.addActor(btn_line_le);

		this.addActor(btn_line_chan);
		this.addActor(btn_chonall);
		this.addActor(btn_bo_chon);
		this.addActor(btn_dongy);

		this.setSize(bg.getWidth(), bg.getHeight());
		Table table = new Table();
		for (int i = 0; i < 20; i++) {

			final LineSelect line = new LineSelect(i + 1);

			line.addListener(new ClickListener() {

				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					// Flips only this line, then recomputes the count and the total bet from all
					// twenty toggles.
					line.setChoose(!line.isChoose);

					BaseInfo.gI().chonline();
					slotStage.setTongCuoc(BaseInfo.gI().muccuocSlot
							* getLineSelect());

				}

			});
			arrLine.add(line);

			// five lines per row
			if (i % 5 == 0) {
				// Indexes 0, 5, 10 and 15 open a new row, which gives four rows with 5 px between
				// them.
				table.row().padTop(5f);
				table.add(line).padRight(0);
			} else {
				table.add(line).padRight(0);

			}

		}
		this.addActor(table);
		table.setSize(bg.getWidth(), bg.getHeight() - 50);
		table.setPosition(bg.getX() - 10, bg.getY() + 10);

	}

	public int getLineSelect() {
		int num = 0;
		arrlineSelect.clear();
		for (int i = 0; i < arrLine.size(); i++) {
			if (arrLine.get(i).isChoose) {
				arrlineSelect.add(i + 1);
				num++;

			}
		}
		slotStage.setNumLine(num);

		return num;
	}

	/**
	 * arr holds 1-based line numbers, each of which must be between 1 and 20 or arrLine.get
	 * throws; a duplicate only chooses the same line again. This updates the line count but not
	 * the total bet.
	 */
	public void setLine(ArrayList<Integer> arr) {
		reset();
		for (int i = 0; i < arr.size(); i++) {
			arrLine.get(arr.get(i) - 1).setChoose(true);
		}

		getLineSelect();

	}

	/**
	 * Does not call setNumLine, so the stage keeps its last count until getLineSelect runs.
	 */
	public void reset() {
		for (int i = 0; i < arrLine.size(); i++) {
			arrLine.get(i).setChoose(false);
		}

		arrlineSelect.clear();

	}

	public void setLineAuto() {
		// The 20L keeps the product in long arithmetic when it is compared with the balance.
		if (BaseInfo.gI().mainInfo.money >= 20L * BaseInfo.gI().muccuocSlot) {
			for (int i = 0; i < 20; i++) {
				arrLine.get(i).setChoose(true);
			}

			slotStage.setTongCuoc(BaseInfo.gI().muccuocSlot
					* getLineSelect());
		} else {

			// select only as many lines as the balance can cover
			long numline = BaseInfo.gI().mainInfo.money
					/ BaseInfo.gI().muccuocSlot;

			for (int i = 0; i < numline; i++) {
				arrLine.get(i).setChoose(true);
			}

			slotStage.setTongCuoc(BaseInfo.gI().muccuocSlot
					* getLineSelect());
		}

	}

}
