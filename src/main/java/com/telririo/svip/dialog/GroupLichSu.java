/*
 * Builds a history dialog that lists past rounds in a scrolling table under five fixed column
 * headers. initGroup sizes and centres the group from its background image, then calls initGroupLS
 * to build the header bar and the scroll area. showLS rebuilds the rows each time from the shared
 * list in BaseInfo.gI().lichSuInfos.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.LichSuInfo;
import com.telririo.svip.object.LichSuRow;

import java.util.ArrayList;

public class GroupLichSu extends BaseGroup {
    private Image bkg, top_bar;
    private Label lblTitle, lblTime, lblRoom, lblPhien, lblMoneyCuoc, lblMoneyWin;
    private ScrollPane scrollPane;
    private Table table;
    private MyButton btn_close;

    public GroupLichSu(MainGame game, BaseDialog baseDialog) {
        super(game, baseDialog);
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_noti);
        addActor(bkg);
        // The group takes the background's size, so every later position follows from that image.
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
        // This centres the group on the point (480,270). For example, an 800x500 background gives
        // a position of (80,20).
        setPosition(480 - getWidth() / 2, 270 - getHeight() / 2);
        lblTitle = new Label("LỊCH SỬ", ResourceManager.shared().lbldialog);
        lblTitle.setWidth(getWidth());
        // The title spans the full group width with centred text, 80px below the top edge.
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top) - 80);
        lblTitle.setAlignment(Align.center);
        lblTitle.setColor(Color.YELLOW);
        lblTitle.setWrap(true);
        addActor(lblTitle);
        // initGroupLS reads bkg's position, so it must run after bkg is created.
        initGroupLS();
        btn_close = new MyButton("btn_close") {
            @Override
            public void precessClicked() {
                GroupLichSu.this.dialog.onHide();
            }
        };
        // The button's centre sits 10px inside the background's top-right corner.
        btn_close.setPosition(bkg.getX(Align.right) - btn_close.getWidth() / 2 - 10, bkg.getY(Align.top) - btn_close.getHeight() / 2 - 10);

    }

    public void initGroupLS() {
        top_bar = new Image(ResourceManager.shared().atlasSpot.findRegion("top_bar"));
        addActor(top_bar);
        lblTime = new Label("THỜI GIAN", FontManager.getInstance().lblFontBold18);
        lblTime.setColor(Color.ORANGE);
        lblPhien = new Label("PHIÊN", FontManager.getInstance().lblFontBold18);
        lblPhien.setColor(Color.ORANGE);
        lblRoom = new Label("PHÒNG", FontManager.getInstance().lblFontBold18);
        lblRoom.setColor(Color.ORANGE);
        lblMoneyCuoc = new Label("TIỀN CƯỢC", FontManager.getInstance().lblFontBold18);
        lblMoneyCuoc.setColor(Color.ORANGE);
        lblMoneyWin = new Label("TIỀN THẮNG", FontManager.getInstance().lblFontBold18);
        lblMoneyWin.setColor(Color.ORANGE);
        // The bar is centred on the background, shifted 10px left, with its bottom at y=40.
        top_bar.setPosition(bkg.getX(Align.center) - top_bar.getWidth() / 2 - 10, 40);
        // The headers share one baseline 27px below the bar's top and use fixed x offsets, so they
        // must be moved by hand to match LichSuRow's columns.
        lblPhien.setPosition(125, top_bar.getY(Align.top) - 27);
        lblTime.setPosition(230, lblPhien.getY());
        lblRoom.setPosition(360, lblPhien.getY());
        lblMoneyCuoc.setPosition(460, lblPhien.getY());
        lblMoneyWin.setPosition(580, lblPhien.getY());
        table = new Table();
        // Top-left alignment makes rows stack from the top of the pane instead of floating in its
        // middle.
        table.top().left();
        scrollPane = new ScrollPane(table);
        // The pane is 45px shorter than the bar and starts 5px above its bottom, which leaves
        // about 40px at the top for the headers.
        scrollPane.setSize(top_bar.getWidth() - 10, top_bar.getHeight() - 45);
        scrollPane.setPosition(top_bar.getX(Align.center) - scrollPane.getWidth() / 2, top_bar.getY() + 5);
        // The headers are added after the bar so they are drawn on top of it.
        addActor(lblMoneyWin);
        addActor(lblMoneyCuoc);
        addActor(lblTime);
        addActor(lblRoom);
        addActor(lblPhien);
        addActor(scrollPane);
    }

    public void showLS() {
        // The old rows are cleared first, so repeated calls do not pile up duplicates. An empty
        // list leaves the table blank.
        table.clear();
        ArrayList<LichSuInfo> arrayList = BaseInfo.gI().lichSuInfos;
        for (int i = 0; i < arrayList.size(); i++) {
            LichSuRow lichSuRow = new LichSuRow(arrayList.get(i).getPhien(), arrayList.get(i).getTime(), arrayList.get(i).getRoomID(), arrayList.get(i).getMoneycuoc(), arrayList.get(i).getMoneywin()) ;
            // row() ends each line, so each entry gets its own row.
            table.add(lichSuRow).row();
        }
    }
}
