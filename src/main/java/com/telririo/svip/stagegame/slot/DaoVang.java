/*
 * Full-screen gold-digging bonus panel for the slot game. It holds a dimmed backdrop, a frame,
 * labels for picks left and the multiplier, and a 6x6 grid of ItemDaoVang cells. A tap on a cell
 * records its index and calls BaseInfo.clickDaoVang. The outcome then arrives through daovang,
 * which fills the tapped cell and either spends a pick or raises the multiplier. On a lucky
 * outcome it shows DaoVangBonus after 0.2 s and starts the big-win effect. setInfo seeds the
 * counters, resetData clears them, and onLucky forwards messages to the bonus view.
 */
package com.telririo.svip.stagegame.slot;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;

import java.util.ArrayList;

public class DaoVang extends Group {
    private ArrayList<ItemDaoVang> arrItem = new ArrayList<>();
    /**
     * Index (0 to 35) of the last tapped cell. daovang writes its result into this cell, so each
     * daovang call should follow a tap.
     */
    private int idNewChoose = 0;
    /**
     * Picks left, shown in lbl_lanboc.
     */
    private int num = 0;
    /**
     * Current multiplier, shown as "X n" and applied to each cell's money.
     */
    private int tile = 0;
    private SlotStage slotStage;
    private Table table;
    private Image img;
    private Image bg;
    private Image nen_xam;
    private Image logo1;
    private Image logo2;
    private Image khung_daovang;
    private Label lbl_lanboc;
    private Label lbl_diem;
    private DaoVangBonus daoVangBonus;

    public DaoVang(SlotStage _slotstage) {
        slotStage = _slotstage;

        table = new Table();
        img = new Image(ResourceManager.shared().atlasSpot.findRegion("bkgwaiting"));
        img.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

            }
        });

        img.setSize(MainGame._WIDGTH, MainGame._HEIGHT);
        // Keeps the region's colour but sets alpha to 0.9, so the backdrop is 90% opaque.
        img.setColor(img.getColor().r, img.getColor().g, img.getColor().b, 0.9f);

        bg = new Image(ResourceManager.shared().atlasSpot.findRegion("bg_daovang"));
        bg.setSize(962, 506);
        // Centres the 962x506 frame on the screen, then moves it 10 px right and 25 px down.
        bg.setPosition(img.getX(Align.center) - bg.getWidth() / 2 + 10, img.getY(Align.center) - bg.getHeight() / 2 - 25);

        nen_xam = new Image(ResourceManager.shared().nen_dialog);
        nen_xam.setSize(bg.getWidth() - 10, bg.getHeight() - 50);
        nen_xam.setPosition(bg.getX(Align.center) - nen_xam.getWidth() / 2, bg.getY() + 5);


        setSize(MainGame._WIDGTH, MainGame._HEIGHT);


        logo1 = new Image(ResourceManager.shared().atlasSpot.findRegion("logo_daovang1"));
        logo1.setPosition(bg.getX() + 40, bg.getY() + 5);

        logo2 = new Image(ResourceManager.shared().atlasSpot.findRegion("logo_daovang2"));
        logo2.setPosition(bg.getX() + 30, nen_xam.getY(Align.top) - logo2.getHeight() - 5);

        khung_daovang = new Image(ResourceManager.shared().atlasSpot.findRegion("bg_daovang"));
        khung_daovang.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });
        khung_daovang.setPosition(bg.getX(Align.right) - khung_daovang.getWidth() - 10, bg.getY() + 15);

        lbl_lanboc = new Label(" 0", FontManager.getInstance().lblFontBold26);
        lbl_lanboc.setColor(Color.YELLOW);
        lbl_lanboc.setPosition(bg.getX() + 130, bg.getY() + 365);

        lbl_diem = new Label("X 0", FontManager.getInstance().lblFontBold26);
        lbl_diem.setColor(Color.YELLOW);
        lbl_diem.setPosition(lbl_lanboc.getX() - 10, bg.getY() + 270);

        addActor(img);
        addActor(bg);

        addActor(nen_xam);
        addActor(logo1);
        addActor(logo2);
        addActor(khung_daovang);

        addActor(lbl_lanboc);
        addActor(lbl_diem);

        addActor(table);
        table.setSize(khung_daovang.getWidth(), khung_daovang.getHeight());
        // The grid table starts 115 px right of the frame's left edge.
        table.setPosition(khung_daovang.getX() + 115, khung_daovang.getY());

        for (int i = 0; i < 36; i++) {
            ItemDaoVang item = new ItemDaoVang();
            final int k = i;
            item.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    idNewChoose = k;
                    // Nothing is revealed here; the cell changes only when the outcome comes back
                    // through daovang.
                    BaseInfo.gI().clickDaoVang();
                }
            });
            arrItem.add(item);
            // Every sixth item (i = 6, 12, ... 30) starts a new row with 5 px above it, giving six
            // rows of six cells with 34 px to the right of each.
            if (i % 6 == 0 && i != 0) {
                table.row().padTop(5);
                table.add(item).padRight(34);
            } else {
                table.add(item).padRight(34);
            }
        }
        daoVangBonus = new DaoVangBonus();
        addActor(daoVangBonus);
        daoVangBonus.setVisible(false);
    }


    /**
     * Clears the bonus view and every cell, zeroes both counters, and hides the bonus. The labels
     * keep their text until setInfo runs.
     */
    public void resetData() {
        daoVangBonus.resetData();
        for (int i = 0; i < arrItem.size(); i++) {
            arrItem.get(i).resetData();
        }
        this.num = 0;
        this.tile = 0;
        daoVangBonus.setVisible(false);
    }


    public void setInfo(int num, int heso) {
        this.num = num;
        this.tile = heso;
        lbl_lanboc.setText("" + num);
        lbl_diem.setText("X " + heso);
        // The bonus view is given the same multiplier as the main label.
        daoVangBonus.setHeso(heso);
    }

    public void daovang(int type, long money, boolean islucky) {

        // Type 1 raises the multiplier without using a pick; any other type uses one. For example,
        // with num 3 and tile 2, type 1 gives tile 3 and num 3, while type 2 gives num 2 and tile
        // 2.
        if (type != 1) {
            num--;
            lbl_lanboc.setText("" + num);

        } else {
            tile++;
            lbl_diem.setText("X " + tile);
            daoVangBonus.setHeso(tile);
        }
        // The cell shows money times the already-updated multiplier. For example, after a type 1
        // that raised tile from 2 to 3, money 1000 shows as 3000.
        arrItem.get(idNewChoose).setType(type, tile * money);
        if (islucky) {
            // The bonus view appears and the big-win effect starts 0.2 s after the cell update.
            addAction(Actions.delay(0.2f, Actions.run(new Runnable() {
                @Override
                public void run() {
                    daoVangBonus.setVisible(true);
                    BaseInfo.gI().startThangLon();
                }
            })));

        }
    }

    public void onLucky(Message message) {
        daoVangBonus.onLucky(message);
    }

    public DaoVangBonus getDaoVangBonus() {
        return daoVangBonus;
    }
}
