/*
 * Shows a bet-history popup: initGroup draws the background, a frame, the "LỊCH SỬ" title, one
 * header label with the column names, and a scroll pane wrapping a table. Each addInfo call turns
 * one InfoTaiXiu record into a 45-unit row group with a striped background and six labels for
 * time, side, result, stake, refund and payout, then appends it as a new table row. removeAll
 * empties the table, so callers clear it before reloading the list.
 */
package com.telririo.svip.stagegame.GameMini.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.dialog.BaseGroup;

public class GroupInfoTaiXiu extends BaseGroup {

    private Image bkg;
    private Image khung;
    Image khungInfo;
    /**
     * Holds one Group per history row, in the order addInfo was called.
     */
    public Table table;
    public ScrollPane scrollPane;
    /**
     * Reassigned on every addInfo call, so after a call it refers to the newest row's background.
     */
    Image bkgXH;
    /**
     * Two stripe regions looked up once, when the group is constructed; addInfo picks one per row
     * by parity.
     */
    TextureRegion bgBXH1 = ResourceManager.shared().atlasSpot.findRegion("line_lsTo1");
    TextureRegion bgBXH2 = ResourceManager.shared().atlasSpot.findRegion("line_lsTo2");

    public GroupInfoTaiXiu(MainGame mainGame, BaseDialog baseDialog) {
        super(mainGame, baseDialog);
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_noti);

        bkg.setSize(bkg.getWidth(), bkg.getHeight());
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
        khung = new Image(ResourceManager.shared().atlasSpot.findRegion("khung_ls_tx"));
        addActor(khung);
        // The frame is made 70 units narrower before it is placed, because the position uses the
        // new width; it is then shifted 10 units left of centre and set 40 units above the bottom.
        khung.setWidth(khung.getWidth() - 70);
        khung.setPosition(bkg.getX(Align.center) - khung.getWidth() / 2 - 10, 40);

        khungInfo = new Image(ResourceManager.shared().atlasSpot.findRegion("ls_to"));

        Label title = new Label("LỊCH SỬ", ResourceManager.shared().lbldialog);
        title.setColor(Color.YELLOW);
        title.setWidth(getWidth());
        title.setAlignment(Align.center);
        title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2, bkg.getY(Align.top) - 80);
        addActor(title);
        khungInfo.setWidth(getWidth() - 250);
        khungInfo.setPosition(bkg.getX() + 125, bkg.getY(Align.top) - 155);
        // The column headings are one label, spaced out with blanks rather than placed as separate
        // per-column labels.
        Label lbl = new Label("            Thời gian                      Cửa đặt             Kết quả            Đặt               Trả lại         Nhận",
                FontManager.getInstance().lblFontBold16);
        lbl.setColor(Color.YELLOW);
        lbl.setWidth(getWidth());
        lbl.setPosition(khung.getX(), bkg.getY(Align.top) - 165);

        addActor(lbl);

        table = new Table();
        table.align(Align.topLeft);
        scrollPane = new ScrollPane(table);
        // The list area is 30 units narrower and 240 units shorter than the group, starting 10
        // units right of the frame and 54 units up.
        scrollPane.setSize(getWidth() - 30, getHeight() - 240);
        scrollPane.setPosition(khung.getX() + 10, 54);
        scrollPane.setScrollingDisabled(true, false);
        addActor(scrollPane);

    }

    public void addInfo(InfoTaiXiu infoTaiXiu, int bkg) {

        // Even indices get line_lsTo1 and odd ones line_lsTo2, so rows 0, 2, 4 share one stripe
        // and 1, 3, 5 the other; a negative odd index gives remainder -1, not 0, so it also takes
        // line_lsTo2.
        if (bkg % 2 == 0) {
            bkgXH = new Image(bgBXH1);
        } else {
            bkgXH = new Image(bgBXH2);
        }
        Group group = new Group();
        group.setSize(getWidth(), 45);
        Label lblTime = new Label(infoTaiXiu.time, FontManager.getInstance().lblFontBold14);
        Label lblCuaDat = new Label("Xỉu", FontManager.getInstance().lblFontBold14);
        // Only cua_dat equal to 1 shows "Tài"; every other value, including 0 and unexpected
        // codes, shows "Xỉu".
        if (infoTaiXiu.cua_dat == 1) {
            lblCuaDat.setText("Tài");
        } else {
            lblCuaDat.setText("Xỉu");
        }
        Label lblKetQua = new Label("" + infoTaiXiu.ketqua, FontManager.getInstance().lblFontBold14);
        Label lblCuoc = new Label(BaseInfo.formatMoney(infoTaiXiu.moneyCuoc), FontManager.getInstance().lblFontBold14);
        Label lblTralai = new Label(BaseInfo.formatMoney(infoTaiXiu.moneyTralai), FontManager.getInstance().lblFontBold14);
        Label lblAn = new Label(BaseInfo.formatMoney(infoTaiXiu.moneyAn), FontManager.getInstance().lblFontBold14);
        // Columns sit at fixed x offsets 0, 210, 330, 410, 510 and 590 inside the row, all at y 0.
        lblTime.setPosition(0, 0);
        lblCuaDat.setPosition(210, lblTime.getY());
        lblKetQua.setPosition(330, lblTime.getY());
        lblCuoc.setPosition(410, lblTime.getY());
        lblTralai.setPosition(510, lblTime.getY());
        lblAn.setPosition(590, lblTime.getY());
        // Each label is stretched to the 45-unit row height, so centre alignment puts its text in
        // the vertical middle of the row.
        lblTime.setHeight(45);
        lblCuaDat.setHeight(45);
        lblKetQua.setHeight(45);
        lblCuoc.setHeight(45);
        lblTralai.setHeight(45);
        lblAn.setHeight(45);
        lblTime.setAlignment(Align.center);
        lblCuaDat.setAlignment(Align.center);
        lblKetQua.setAlignment(Align.center);
        lblCuoc.setAlignment(Align.center);
        lblTralai.setAlignment(Align.center);
        lblAn.setAlignment(Align.center);
        // The stripe is 50 units tall, 5 more than the row group, and 249 units narrower than the
        // popup.
        bkgXH.setSize(getWidth() - 249, 50);
        bkgXH.setPosition(0, 0);

        // The stripe is added before the labels so it is drawn behind them.
        group.addActor(bkgXH);
        group.addActor(lblTime);
        group.addActor(lblCuaDat);
        group.addActor(lblKetQua);
        group.addActor(lblCuoc);
        group.addActor(lblTralai);
        group.addActor(lblAn);

        // row() is called before add, so each record starts a new table row and the list grows
        // downward from the top-left.
        table.row();
        table.add(group);

    }

    public void removeAll() {
        // Clearing the table drops every row group; the next addInfo starts a fresh list.
        table.clear();
    }

}
