/*
 * Holds the five-column slot grid: the constructor places ColumnSlot groups side by side on a
 * background, and runSpin starts them with staggered delays before giving each its result list
 * from slotStage.arrColumn. Once the columns show a result, getArrayLineId maps twenty fixed
 * paylines onto their cells and uses getIdLineWin to store one symbol id per line in idLinewin.
 * reset cancels any spin steps that have not yet fired and resets every column.
 */
package com.telririo.svip.stagegame.slot;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telririo.svip.controller.ResourceManager;

import java.util.ArrayList;

public class SlotTable extends Group {
	/**
	 * Index i is column i, and each column is built with the 1-based number i + 1.
	 */
	public ArrayList<ColumnSlot> columnSlots = new ArrayList<ColumnSlot>();

	/**
	 * Each arrlineN holds one payline's five cells, one per column from left to right, filled by
	 * getArrayLineId.
	 */
	public SlotImage[] arrline1 = new SlotImage[5];
	public SlotImage[] arrline2 = new SlotImage[5];
	public SlotImage[] arrline3 = new SlotImage[5];
	public SlotImage[] arrline4 = new SlotImage[5];
	public SlotImage[] arrline5 = new SlotImage[5];
	public SlotImage[] arrline6 = new SlotImage[5];
	public SlotImage[] arrline7 = new SlotImage[5];
	public SlotImage[] arrline8 = new SlotImage[5];
	public SlotImage[] arrline9 = new SlotImage[5];
	public SlotImage[] arrline10 = new SlotImage[5];
	public SlotImage[] arrline11 = new SlotImage[5];
	public SlotImage[] arrline12 = new SlotImage[5];
	public SlotImage[] arrline13 = new SlotImage[5];
	public SlotImage[] arrline14 = new SlotImage[5];
	public SlotImage[] arrline15 = new SlotImage[5];
	public SlotImage[] arrline16 = new SlotImage[5];
	public SlotImage[] arrline17 = new SlotImage[5];
	public SlotImage[] arrline18 = new SlotImage[5];
	public SlotImage[] arrline19 = new SlotImage[5];
	public SlotImage[] arrline20 = new SlotImage[5];

	public ArrayList<SlotImage[]> arrwin = new ArrayList<SlotImage[]>();

	/**
	 * idLinewin[k] holds the getIdLineWin result for line k + 1.
	 */
	public  int[] idLinewin = new int[20];

	public Image bkg;
	public SlotStage slotStage;

	public SlotTable(SlotStage slotStage) {
		this.slotStage = slotStage;
		bkg = new Image(ResourceManager.shared().atlasSpot.findRegion("nengame"));
		bkg.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

			}
		});
		this.addActor(bkg);

		this.setSize(bkg.getWidth(), bkg.getHeight());
		for (int i = 0; i < 5; i++) {
			ColumnSlot col = new ColumnSlot(this, (i + 1));
			columnSlots.add(col);
			this.addActor(col);
			if (i == 0)
				col.setX(40);
			if (i != 0) {
				// Each column starts at the previous one's right edge, so from x 40 they sit flush
				// with no gaps.
				col.setX(columnSlots.get(i - 1).getX(Align.right));
			}
			col.setY(12);
		}

	}

	/**
	 * Because each delay runs after the step before it in the sequence, the columns start at 0,
	 * 0.1, 0.2, 0.3 and 0.4 s, and setValue runs at 1.0 s. slotStage.arrColumn is read when that
	 * last step fires, not when runSpin is called.
	 */
	public void runSpin() {
		BaseInfo.gI().startQuay();
		// start the columns one after another, then apply the result
		this.addAction(Actions.sequence(
				Actions.delay(0f, Actions.run(new Runnable() {
					@Override
					public void run() {
						columnSlots.get(0).runSpin();

					}
				})),Actions.delay(0.1f, Actions.run(new Runnable() {
					@Override
					public void run() {
						columnSlots.get(1).runSpin();

					}
				})),Actions.delay(0.1f, Actions.run(new Runnable() {
					@Override
					public void run() {
						columnSlots.get(2).runSpin();

					}
				})),Actions.delay(0.1f, Actions.run(new Runnable() {
					@Override
					public void run() {
						columnSlots.get(3).runSpin();

					}
				})),Actions.delay(0.1f, Actions.run(new Runnable() {
					@Override
					public void run() {
						columnSlots.get(4).runSpin();

					}
				})),
				Actions.delay(0.6f, Actions.run(new Runnable() {
					@Override
					public void run() {
						setValue(slotStage.arrColumn);

					}
				}))
						));

	}

	/**
	 * Every column gets the same type.
	 */
	public void setType(byte type) {
		for (int i = 0; i < columnSlots.size(); i++) {
			columnSlots.get(i).setType(type);
		}
	}

	/**
	 * arrColumn needs at least five lists, and list i goes to column i.
	 */
	public void setValue(ArrayList<ArrayList<Integer>> arrColumn) {
		for (int i = 0; i < 5; i++) {
			columnSlots.get(i).setValue(arrColumn.get(i));

		}
	}

	public void showAllLine() {
		slotStage.showAllLine();
	}

	public void reset() {
		// Clearing this group's actions drops any runSpin steps that have not fired yet, including
		// the pending setValue.
		this.clearActions();
		for (int i = 0; i < columnSlots.size(); i++) {
			columnSlots.get(i).clearActions();
			columnSlots.get(i).reset();
		}

	}

	public void getArrayLineId() {
		// arrwin holds references to the arrline arrays themselves, in line order, so a write
		// through either name reaches the same array.
		arrwin.add(arrline1);
		arrwin.add(arrline2);
		arrwin.add(arrline3);
		arrwin.add(arrline4);
		arrwin.add(arrline5);
		arrwin.add(arrline6);
		arrwin.add(arrline7);
		arrwin.add(arrline8);
		arrwin.add(arrline9);
		arrwin.add(arrline10);
		arrwin.add(arrline11);
		arrwin.add(arrline12);
		arrwin.add(arrline13);
		arrwin.add(arrline14);
		arrwin.add(arrline15);
		arrwin.add(arrline16);
		arrwin.add(arrline17);
		arrwin.add(arrline18);
		arrwin.add(arrline19);
		arrwin.add(arrline20);



		for (int t = 0; t < arrwin.size(); t++) {
			for (int i = 0; i < 5; i++) {
				arrwin.get(t)[i] = columnSlots.get(i).arr[0];
		}
	}
		
		for (int i = 0; i < 5; i++) {
			arrline1[i] = columnSlots.get(i).arr[1];
		}
		for (int i = 0; i < 5; i++) {
			arrline2[i] = columnSlots.get(i).arr[0];
		}
		for (int i = 0; i < 5; i++) {
			arrline3[i] = columnSlots.get(i).arr[2];
		}
		arrline4[0] = columnSlots.get(0).arr[1];
		arrline4[1] = columnSlots.get(1).arr[1];
		arrline4[2] = columnSlots.get(2).arr[0];
		arrline4[3] = columnSlots.get(3).arr[1];
		arrline4[4] = columnSlots.get(4).arr[1];
		arrline5[0] = arrline4[0];
		arrline5[1] = arrline4[1];
		arrline5[2] = columnSlots.get(2).arr[2];
		arrline5[3] = arrline4[3];
		arrline5[4] = arrline4[4];
		arrline6[0] = columnSlots.get(0).arr[0];
		arrline6[1] = columnSlots.get(1).arr[0];
		arrline6[2] = columnSlots.get(2).arr[1];
		arrline6[3] = columnSlots.get(3).arr[0];
		arrline6[4] = columnSlots.get(4).arr[0];
		arrline7[0] = columnSlots.get(0).arr[2];
		arrline7[1] = columnSlots.get(1).arr[2];
		arrline7[2] = columnSlots.get(2).arr[1];
		arrline7[3] = columnSlots.get(3).arr[2];
		arrline7[4] = columnSlots.get(4).arr[2];
		arrline8[0] = columnSlots.get(0).arr[0];
		arrline8[1] = columnSlots.get(1).arr[2];
		arrline8[2] = columnSlots.get(2).arr[0];
		arrline8[3] = columnSlots.get(3).arr[2];
		arrline8[4] = columnSlots.get(4).arr[0];
		arrline9[0] = columnSlots.get(0).arr[2];
		arrline9[1] = columnSlots.get(1).arr[0];
		arrline9[2] = columnSlots.get(2).arr[2];
		arrline9[3] = columnSlots.get(3).arr[0];
		arrline9[4] = columnSlots.get(4).arr[2];
		arrline10[0] = columnSlots.get(0).arr[1];
		arrline10[1] = columnSlots.get(1).arr[0];
		arrline10[2] = columnSlots.get(2).arr[2];
		arrline10[3] = columnSlots.get(3).arr[0];
		arrline10[4] = columnSlots.get(4).arr[1];
		arrline11[0] = columnSlots.get(0).arr[2];
		arrline11[1] = columnSlots.get(1).arr[1];
		arrline11[2] = columnSlots.get(2).arr[0];
		arrline11[3] = columnSlots.get(3).arr[1];
		arrline11[4] = columnSlots.get(4).arr[2];
		arrline12[0] = columnSlots.get(0).arr[0];
		arrline12[1] = columnSlots.get(1).arr[1];
		arrline12[2] = columnSlots.get(2).arr[2];
		arrline12[3] = columnSlots.get(3).arr[1];
		arrline12[4] = columnSlots.get(4).arr[0];
		arrline13[0] = columnSlots.get(0).arr[1];
		arrline13[1] = columnSlots.get(1).arr[2];
		arrline13[2] = columnSlots.get(2).arr[1];
		arrline13[3] = columnSlots.get(3).arr[0];
		arrline13[4] = columnSlots.get(4).arr[1];
		arrline14[0] = columnSlots.get(0).arr[1];
		arrline14[1] = columnSlots.get(1).arr[0];
		arrline14[2] = columnSlots.get(2).arr[1];
		arrline14[3] = columnSlots.get(3).arr[2];
		arrline14[4] = columnSlots.get(4).arr[1];
		arrline15[0] = columnSlots.get(0).arr[2];
		arrline15[1] = columnSlots.get(1).arr[1];
		arrline15[2] = columnSlots.get(2).arr[1];
		arrline15[3] = columnSlots.get(3).arr[1];
		arrline15[4] = columnSlots.get(4).arr[2];
		arrline16[0] = columnSlots.get(0).arr[0];
		arrline16[1] = columnSlots.get(1).arr[1];
		arrline16[2] = columnSlots.get(2).arr[1];
		arrline16[3] = columnSlots.get(3).arr[1];
		arrline16[4] = columnSlots.get(4).arr[0];
		arrline17[0] = columnSlots.get(0).arr[1];
		arrline17[1] = columnSlots.get(1).arr[2];
		arrline17[2] = columnSlots.get(2).arr[2];
		arrline17[3] = columnSlots.get(3).arr[2];
		arrline17[4] = columnSlots.get(4).arr[1];
		arrline18[0] = columnSlots.get(0).arr[1];
		arrline18[1] = columnSlots.get(1).arr[0];
		arrline18[2] = columnSlots.get(2).arr[0];
		arrline18[3] = columnSlots.get(3).arr[0];
		arrline18[4] = columnSlots.get(4).arr[1];
		arrline19[0] = columnSlots.get(0).arr[2];
		arrline19[1] = columnSlots.get(1).arr[2];
		arrline19[2] = columnSlots.get(2).arr[1];
		arrline19[3] = columnSlots.get(3).arr[0];
		arrline19[4] = columnSlots.get(4).arr[0];
		arrline20[0] = columnSlots.get(0).arr[0];
		arrline20[1] = columnSlots.get(1).arr[0];
		arrline20[2] = columnSlots.get(2).arr[1];
		arrline20[3] = columnSlots.get(3).arr[2];
		arrline20[4] = columnSlots.get(4).arr[2];
		// The ids are read from the cells at this point, so every column's arr must already hold
		// the symbols being shown.
		idLinewin[0] = getIdLineWin(arrline1);
		idLinewin[1]= getIdLineWin(arrline2);
		idLinewin[2]= getIdLineWin(arrline3);
		idLinewin[3]= getIdLineWin(arrline4);
		idLinewin[4]= getIdLineWin(arrline5);
		idLinewin[5]= getIdLineWin(arrline6);
		idLinewin[6]= getIdLineWin(arrline7);
		idLinewin[7]= getIdLineWin(arrline8);
		idLinewin[8]= getIdLineWin(arrline9);
		idLinewin[9]= getIdLineWin(arrline10);
		idLinewin[10]= getIdLineWin(arrline11);
		idLinewin[11]= getIdLineWin(arrline12);
		idLinewin[12]= getIdLineWin(arrline13);
		idLinewin[13]= getIdLineWin(arrline14);
		idLinewin[14]= getIdLineWin(arrline15);
		idLinewin[15]= getIdLineWin(arrline16);
		idLinewin[16]= getIdLineWin(arrline17);
		idLinewin[17]= getIdLineWin(arrline18);
		idLinewin[18]= getIdLineWin(arrline19);
		idLinewin[19]= getIdLineWin(arrline20);
	}

	/**
	 * Counts how many of cells 1 to 4 share cell 0's id in any position, not only next to it, and
	 * a total of three or more returns cell 0's id; for example, ids 3,1,3,2,3 give a count of 3
	 * and return 3.
	 */
	public int getIdLineWin(SlotImage[] arr) {
		boolean isLineWin = false;
		int id = arr[0].getId();
		int num = 1;
		for (int i = 1; i < arr.length; i++) {
			if (arr[i].getId() == id) {
				num++;
			}

		}

		if (num >= 3) {
			isLineWin = true;
		}

		// fall back to the symbol of the second cell, then the third
		if (!isLineWin) {
			// Only cells 2 to 4 are compared against cell 1 here, so cell 1 needs two matches
			// among them; ids 1,2,2,4,2 return 2.
			id = arr[1].getId();
			num = 1;
			for (int i = 2; i < arr.length; i++) {
				if (arr[i].getId() == id) {
					num++;
				}

			}
			if (num >= 3) {
				isLineWin = true;
			}

			if (!isLineWin) {
				// With neither check reaching three, the third cell's id is returned, so every
				// line gets an id whether it wins or not; ids 1,2,3,4,5 return 3.
				id = arr[2].getId();
			}
		}

		return id;
	}

}
