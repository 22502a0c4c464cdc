/*
 * Shows a strip of up to twelve round results as tai/xiu cells, with a highlight ring over the
 * newest one. The constructor builds 18 hidden ItemLichSu cells side by side. update either
 * reveals the next cell or, once twelve are shown, shifts every result one cell left and writes
 * the new one into cell 11. Tapping a cell passes that cell's round number to the history dialog
 * and to TaiXiuStage._PHIEN, and requests that round's details through SendData. reset_lichSu
 * hides and clears every cell, and resetNewPhien removes the new-round mark from all cells.
 */
package com.telririo.svip.stagegame.GameMini.taixiu;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.screens.MainScreen;

public class LichSuTaiXiu extends Group {
    private Image vongsang;
    /**
     * Slot of the newest visible cell. It is -1 while nothing is shown and never goes above 11.
     */
    public int index;
    private TextureRegionDrawable[] drawable;
    public int[] lichsu;
    private ItemLichSu[] itemLS;

    public LichSuTaiXiu(final MainScreen mainScreen) {

        Image bkg = new Image(ResourceManager.shared().atlasSpot.findRegion("imgtaixiu"));
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());

        vongsang = new Image(ResourceManager.shared().atlasSpot.findRegion("icontaixiu3"));
        vongsang.setSize(vongsang.getWidth() * 0.9f, vongsang.getHeight() * 0.9f);
        vongsang.setPosition(15, getHeight() / 2 - vongsang.getHeight() / 2);
        // Over the items, so taps pass through it to the item underneath.
        vongsang.setTouchable(Touchable.disabled);

        // Starting at -1 means the first update increments to 0 and lands on the first cell.
        index = -1;
        drawable = new TextureRegionDrawable[2];
        drawable[0] = new TextureRegionDrawable(ResourceManager.shared().atlasSpot.findRegion("tai_history"));
        drawable[1] = new TextureRegionDrawable(ResourceManager.shared().atlasSpot.findRegion("xiu_history"));
        lichsu = new int[18];

        int i;
        for (i = 0; i < lichsu.length; i++)
            lichsu[i] = 0;
        itemLS = new ItemLichSu[18];
        for (i = 0; i < itemLS.length; i++) {
            // The listener runs later, so it needs its own final copy of the loop index.
            final int k = i;
            itemLS[i] = new ItemLichSu(i);
            itemLS[i].addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    // number_phien is read when the tap happens. After a shift, a tap therefore
                    // reports the round that has moved into this cell, not the one first written
                    // there.
                    mainScreen.dialogLSTaiXiu.setPhien(itemLS[k].number_phien);
                    // the answer's handler labels the dialog with _PHIEN
                    TaiXiuStage._PHIEN = itemLS[k].number_phien;
                    SendData.onXemLSTaiXiu(itemLS[k].number_phien);
                    // Pop feedback on tap: the cell scales to 1.3 over 0.2 s, then eases back to 1
                    // with pow3Out over another 0.2 s.
                    ScaleToAction action = Actions.scaleTo(1, 1, 0.2f);
                    action.setInterpolation(Interpolation.pow3Out);
                    itemLS[k].addAction(Actions.sequence(Actions.scaleTo(1.3f, 1.3f, 0.2f), action));
                }
            });

            addActor(itemLS[i]);
            // Cell i sits at x = 10 + i * width and is centred vertically. For example, with 40 px
            // cells, cell 3 starts at x = 130.
            itemLS[i].setPosition(10 + itemLS[i].getWidth() * i, getHeight() / 2 - itemLS[i].getHeight() / 2);
            itemLS[i].setVisible(false);
        }
        // Adding the ring after the cells makes it draw on top of them.
        addActor(vongsang);

    }

    /**
     * Appends one round result and moves the highlight ring onto it; taihayxiu is passed on as
     * taihayxiu - 1.
     */
    public void update(int taihayxiu, int phien) {
        // Clearing every mark first leaves only the cell written below marked as new.
        resetNewPhien();
        // Index values -1 to 10 are incremented, so up to twelve cells (0 to 11) become visible
        // one per result.
        if (index < 11) {
            index++;
            itemLS[index].setVisible(true);
            itemLS[index].setNewPhien(true);
            itemLS[index].update(taihayxiu - 1, phien);
        } else {
            // history is full: shift every entry one slot to the left
            index=11;
            // Each cell copies v and number_phien from its right neighbour, so the oldest result
            // in cell 0 is dropped. For example, after the 13th result, cell 0 holds what was the
            // 2nd.
            for(int i=0;i<itemLS.length-1;i++){
                itemLS[i].update(itemLS[i+1].v,itemLS[i+1].number_phien);
            }
            itemLS[index].update(taihayxiu - 1, phien);
            itemLS[index].setNewPhien(true);
        }
        // Centres the ring on the newest cell, then shifts it one more pixel left: x = cellX +
        // cellWidth / 2 - ringWidth / 2 - 1.
        vongsang.setX(itemLS[index].getX() + itemLS[index].getWidth() / 2 - vongsang.getWidth() / 2 - 1);
    }

    /**
     * Hides each cell and clears its contents through resetItemLichSu.
     */
    public void reset_lichSu() {
        for (int i = 0; i < itemLS.length; i++) {
            itemLS[i].setVisible(false);
            itemLS[i].resetItemLichSu();
        }
    }

    public void resetNewPhien() {
        for (int i = 0; i < itemLS.length; i++) {
            itemLS[i].setNewPhien(false);
        }
    }

}
