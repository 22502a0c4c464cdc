/*
 * One reel of the slot machine. Three SlotImage symbols stacked in groupIC show the resting
 * result, while a hidden ScrollPane of 80 random symbols in groupFake stands in for them during a
 * spin. setType loads one of four seven-symbol sets into arr_type and re-randomises the symbols,
 * and setValue places the server's three symbols. runSpin swaps to the strip, jumps it around,
 * then brings back groupIC with a bounce, and in a type 5 column asks slotTable to show all lines.
 * reset stops both animations and restores the resting view.
 */
package com.telririo.svip.stagegame.slot;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.ResourceManager;

import java.util.ArrayList;
import java.util.Random;

public class ColumnSlot extends Group {


    /**
     * These arrays are static, so every column shares them and each constructor refills them with
     * the same regions.
     */
    private final static TextureRegion[] arr_a = new TextureRegion[7];
    private final static TextureRegion[] arr_b = new TextureRegion[7];
    private final static TextureRegion[] arr_c = new TextureRegion[7];
    private final static TextureRegion[] arr_d = new TextureRegion[7];

    /**
     * The active symbol set that setType fills; all symbol choices in this class index into it.
     */
    public ArrayList<TextureRegion> arr_type = new ArrayList<>();
    public ArrayList<Image> arrIMG = new ArrayList<>();
    public SlotTable slotTable;
    /**
     * Resting symbols from top to bottom: arr[0] is the top row and arr[2] the bottom one.
     */
    public SlotImage[] arr = new SlotImage[3];
    private Group groupIC;
    private Group groupFake;
    private SlotImage ic_1;
    private SlotImage ic_2;
    private SlotImage ic_3;
    /**
     * Column kind from the constructor; only the value 5 changes behaviour, in runSpin.
     */
    private int type = 0;
    /**
     * X that centres the symbol stack in the 160 px column. For example, with 120 px symbols it is
     * 80 - 60 = 20.
     */
    private int xGroup = 0;
    private Table table;
    private ScrollPane scrollPane;

    public ColumnSlot(final SlotTable _slotTable, int _type) {
        slotTable = _slotTable;
        type = _type;
        groupIC = new Group();
        groupFake = new Group();
        setWidth(160f);
        groupFake.setVisible(false);

        arr_a[0] = ResourceManager.shared().atlasSpot.findRegion("ic_a1");
        arr_a[1] = ResourceManager.shared().atlasSpot.findRegion("ic_a2");
        arr_a[2] = ResourceManager.shared().atlasSpot.findRegion("ic_a3");
        arr_a[3] = ResourceManager.shared().atlasSpot.findRegion("ic_a4");
        arr_a[4] = ResourceManager.shared().atlasSpot.findRegion("ic_a5");
        arr_a[5] = ResourceManager.shared().atlasSpot.findRegion("ic_a6");
        arr_a[6] = ResourceManager.shared().atlasSpot.findRegion("ic_a7");

        arr_b[0] = ResourceManager.shared().atlasSpot.findRegion("ic_b1");
        arr_b[1] = ResourceManager.shared().atlasSpot.findRegion("ic_b2");
        arr_b[2] = ResourceManager.shared().atlasSpot.findRegion("ic_b3");
        arr_b[3] = ResourceManager.shared().atlasSpot.findRegion("ic_b4");
        arr_b[4] = ResourceManager.shared().atlasSpot.findRegion("ic_b5");
        arr_b[5] = ResourceManager.shared().atlasSpot.findRegion("ic_b6");
        arr_b[6] = ResourceManager.shared().atlasSpot.findRegion("ic_b7");

        arr_c[0] = ResourceManager.shared().atlasSpot.findRegion("ic_c1");
        arr_c[1] = ResourceManager.shared().atlasSpot.findRegion("ic_c2");
        arr_c[2] = ResourceManager.shared().atlasSpot.findRegion("ic_c3");
        arr_c[3] = ResourceManager.shared().atlasSpot.findRegion("ic_c4");
        arr_c[4] = ResourceManager.shared().atlasSpot.findRegion("ic_c5");
        arr_c[5] = ResourceManager.shared().atlasSpot.findRegion("ic_c6");
        arr_c[6] = ResourceManager.shared().atlasSpot.findRegion("ic_c7");

        arr_d[0] = ResourceManager.shared().atlasSpot.findRegion("ic_d1");
        arr_d[1] = ResourceManager.shared().atlasSpot.findRegion("ic_d2");
        arr_d[2] = ResourceManager.shared().atlasSpot.findRegion("ic_d3");
        arr_d[3] = ResourceManager.shared().atlasSpot.findRegion("ic_d4");
        arr_d[4] = ResourceManager.shared().atlasSpot.findRegion("ic_d5");
        arr_d[5] = ResourceManager.shared().atlasSpot.findRegion("ic_d6");
        arr_d[6] = ResourceManager.shared().atlasSpot.findRegion("ic_d7");

        ic_1 = new SlotImage();
        ic_2 = new SlotImage();
        ic_3 = new SlotImage();

        ic_1.setOrigin(Align.center);
        ic_2.setOrigin(Align.center);
        ic_3.setOrigin(Align.center);

        arr[0] = ic_1;
        arr[1] = ic_2;
        arr[2] = ic_3;

        groupIC.addActor(ic_1);
        groupIC.addActor(ic_2);
        groupIC.addActor(ic_3);

        // Stacks the three symbols bottom-up: ic_3 at y 0, ic_2 on top of it, ic_1 on top of ic_2.
        ic_2.setY(ic_3.getY(Align.top));
        ic_1.setY(ic_2.getY(Align.top));
        groupIC.setWidth(ic_1.getWidth());
        xGroup = (int) (getWidth() / 2 - groupIC.getWidth() / 2);
        groupIC.setX(xGroup);

        table = new Table();
        // setType(1) must run before the loop below, which reads arr_type.size().
        setType(1);


        for (int i = 0; i < 80; i++) {
            Group group = new Group();
            // nextInt(size - 1) yields 0 to 5 for a seven-symbol set.
            int index = new Random().nextInt(arr_type.size() - 1);
            Image image = new Image(arr_type.get(index));
            group.addActor(image);
            // One symbol per table row, with a 10 px gap below each.
            table.add(image).padBottom(10).row();

            arrIMG.add(image);
        }

        scrollPane = new ScrollPane(table);

        scrollPane.setSize(ic_1.getWidth(), 330f);
        scrollPane.setX(xGroup);

        groupFake.addActor(scrollPane);
        scrollPane.setScrollingDisabled(true, false);
        addActor(groupFake);
        addActor(groupIC);

    }

    public void runSpin() {

        groupFake.setVisible(true);
        groupIC.setVisible(false);


        // RunnableAction completes on its first act, so the repeat performs one random jump per
        // frame for 60 frames. Each jump goes to symbolHeight * random(0..51) + 300.
        scrollPane.addAction(Actions.sequence(
                Actions.repeat(60, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        scrollPane.setScrollY(arrIMG.get(0).getHeight() * MathUtils.random(0, 51) + 300);
                    }
                })), Actions.run(new Runnable() {
            @Override
            public void run() {
                // Jumps past the end of the strip. For example, with 100 px symbols the target is
                // 100 * 80 + 79 * 45 + 200 = 11755.
                scrollPane.setScrollY(arrIMG.get(0).getHeight() * arrIMG.size() + (arrIMG.size() - 1) * 45 + 200);

            }
        }), Actions.run(new Runnable() {
            @Override
            public void run() {
                groupIC.setVisible(true);

                scrollPane.setScrollY(arrIMG.get(0).getHeight() * arrIMG.size() + (arrIMG.size() - 1) * 45 + 200);

                groupFake.setVisible(false);
                groupIC.setY(40f);
                // groupIC drops in from y 40 with a bounce: to -12 in 0.2 s, up to 5 in 0.15 s,
                // back to -12 in 0.2 s, a 0.1 s pause, then settling at 0 in 0.2 s, for 0.85 s in
                // total.
                groupIC.addAction(Actions.sequence(Actions.moveTo(xGroup, -12f, 0.2f), Actions.moveTo(xGroup, 5f, 0.15f), Actions.moveTo(xGroup, -12f, 0.2f)
                        , Actions.delay(0.1f),
                        Actions.moveTo(xGroup, 0f, 0.2f), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // Only a type 5 column triggers the table-wide line display, and
                                // only after its bounce ends.
                                if (type == 5)
                                    showAllLine();
                            }
                        })));

            }

        })));

    }


    /**
     * _type must be 1 to 4. Any other value leaves arr_type empty, and nextInt(-1) then throws
     * IllegalArgumentException.
     */
    public void setType(int _type) {

        arr_type.clear();
        switch (_type) {
            case 1:
                for (int i = 0; i < arr_a.length; i++) {
                    arr_type.add(arr_a[i]);
                }
                break;
            case 2:
                for (int i = 0; i < arr_b.length; i++) {
                    arr_type.add(arr_b[i]);
                }
                break;
            case 3:
                for (int i = 0; i < arr_c.length; i++) {
                    arr_type.add(arr_c[i]);
                }
                break;

            case 4:
                for (int i = 0; i < arr_d.length; i++) {
                    arr_type.add(arr_d[i]);
                }
                break;
        }

        // All three resting symbols draw from indices 0 to 5: nextInt(size - 1) here and
        // nextInt(6) below both give that range for seven symbols.
        int index1 = new Random().nextInt(arr_type.size() - 1);
        ic_1.setValue(arr_type.get(index1), index1);

        int index2 = new Random().nextInt(6);
        ic_2.setValue(arr_type.get(index2), index2);

        int index3 = new Random().nextInt(6);
        ic_3.setValue(arr_type.get(index3), index3);


        // When setType is called from the constructor, arrIMG is still empty, so this refresh only
        // affects later calls.
        for (int i = 0; i < arrIMG.size(); i++) {
            int index = new Random().nextInt(arr_type.size() - 1);
            arrIMG.get(i).setDrawable(new TextureRegionDrawable(arr_type.get(index)));
        }

    }

    /**
     * Server values are 1-based: a value of 1 selects arr_type[0]. values needs at least three
     * entries.
     */
    public void setValue(ArrayList<Integer> values) {
        // values.get(0) sets the top row, and values.get(2) the bottom.
        for (int i = 0; i < 3; i++) {
            arr[i].setValue(arr_type.get(values.get(i) - 1), values.get(i) - 1);

        }
    }

    public void showAllLine() {
        slotTable.showAllLine();
    }

    public void reset() {
        // Clearing the scroll sequence also cancels its pending final step, which would otherwise
        // re-show groupIC and start the bounce.
        scrollPane.clearActions();
        groupIC.clearActions();
        groupIC.setY(0f);
        groupIC.setVisible(true);
        groupFake.setVisible(false);
    }
}
