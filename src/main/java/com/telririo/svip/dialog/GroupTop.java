/*
 * Builds a leaderboard panel with three tabs (jackpot, big win, gold digging), each a Group
 * holding a ScrollPane over a Table. The tab buttons switch which Group is visible, disable their
 * own button so it reads as the selected tab, retitle the panel and rebuild that tab's Table from
 * lists held in BaseInfo.gI(). initGroup must run first: it creates bkg and the three Groups, and
 * it calls initGroupNohu before the other two init methods because only initGroupNohu creates
 * top_bar, which they read. initGroup fills no Table, so rows appear only after a show method
 * runs.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.TopRow;
import com.telririo.svip.stagegame.slot.HistoryBigWinInfo;
import com.telririo.svip.stagegame.slot.HistoryJackPotInfo;

import java.util.ArrayList;

public class GroupTop extends BaseGroup {
    private Label lblTitle;
    private Image bkg;
    private MyButton btn_close;
    /**
     * Tab buttons; exactly one is disabled at a time, marking the selected tab.
     */
    private MyButton btn_nohu, btn_daovang, btn_bigwin;
    private Group gr_nohu, gr_bigwin, gr_daovang;

    /**
     * One Table and ScrollPane per tab; each show method clears its Table and refills it.
     */
    private Table tableNoHu, tableDaoVang, tableBigWin;
    private ScrollPane scrollPaneNoHu, scrollPaneDaoVang, scrollPaneBigWin;
    private Label lblTime, lblName, lblMoney, lblRoom;
    /**
     * Created once in initGroupNohu and added only to gr_nohu at its default (0,0), so its
     * coordinates double as local coordinates for the other two tab groups.
     */
    private Image top_bar;

    public GroupTop(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);

    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_noti);
        bkg.setOrigin(Align.center);
        addActor(bkg);
        // The group is 10 pixels larger than the background in each direction, and its origin is
        // centred so any scaling or rotation pivots on the middle.
        setSize(bkg.getWidth() + 10, bkg.getHeight() + 10);
        setOrigin(getWidth() / 2, getHeight() / 2);

        lblTitle = new Label("TOP VINH DANH", ResourceManager.shared().lbldialog);
        lblTitle.setWidth(getWidth());
        // The label spans the full group width, so centre alignment centres the text; it sits 80
        // pixels below the top edge of the background.
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top) - 80);
        lblTitle.setAlignment(Align.center);
        lblTitle.setColor(Color.YELLOW);
        lblTitle.setWrap(true);
        addActor(lblTitle);


        gr_nohu = new Group();
        gr_bigwin = new Group();
        gr_daovang = new Group();
        // Add order sets draw order, with gr_bigwin drawn beneath the other two; only gr_bigwin
        // starts visible, which matches btn_bigwin starting disabled.
        addActor(gr_bigwin);
        addActor(gr_nohu);
        addActor(gr_daovang);
        gr_nohu.setVisible(false);
        gr_daovang.setVisible(false);

        // initGroupNohu must come first, because the next two calls read top_bar and would throw a
        // NullPointerException if it were still null.
        initGroupNohu();
        initGroupBigWin();
        initGroupDaoVang();

        btn_nohu = new MyButton("NỔ HŨ", "btn_default_disable", FontManager.getInstance().font18_bold) {
            @Override
            public void precessClicked() {
                // The handler rebuilds the table before showing it, so each press shows the
                // current shared list.
                showNoHu();
                gr_bigwin.setVisible(false);
                gr_daovang.setVisible(false);
                gr_nohu.setVisible(true);
                btn_nohu.setDisabled(true);
                btn_daovang.setDisabled(false);
                btn_bigwin.setDisabled(false);
                lblTitle.setText("TOP NỔ HŨ");

            }
        };
        // The selected (disabled) tab is drawn with the btn_default region.
        btn_nohu.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSpot.findRegion("btn_default")));

        btn_bigwin = new MyButton("VINH DANH", "btn_default_disable", FontManager.getInstance().font18_bold) {
            @Override
            public void precessClicked() {
                showBigWin();
                gr_bigwin.setVisible(true);
                gr_daovang.setVisible(false);
                gr_nohu.setVisible(false);
                btn_daovang.setDisabled(false);
                btn_nohu.setDisabled(false);
                btn_bigwin.setDisabled(true);
                lblTitle.setText("TOP VINH DANH");
            }
        };
        btn_bigwin.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSpot.findRegion("btn_default")));
        btn_bigwin.setDisabled(true);

        btn_daovang = new MyButton("ĐÀO VÀNG", "btn_default_disable", FontManager.getInstance().font18_bold) {
            @Override
            public void precessClicked() {
                showDaoVang();
                gr_bigwin.setVisible(false);
                gr_daovang.setVisible(true);
                gr_nohu.setVisible(false);
                btn_daovang.setDisabled(true);
                btn_nohu.setDisabled(false);
                btn_bigwin.setDisabled(false);
                lblTitle.setText("TOP ĐÀO VÀNG");
            }
        };
        btn_daovang.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSpot.findRegion("btn_default")));

        addActor(btn_bigwin);
        addActor(btn_nohu);
        addActor(btn_daovang);

        // All three buttons sit on the bottom edge of the background: big win 100 pixels in from
        // the left, gold digging 100 pixels in from the right, and jackpot centred.
        btn_bigwin.setPosition(bkg.getX() + 100, bkg.getY());
        btn_daovang.setPosition(bkg.getX(Align.right) - btn_daovang.getWidth() - 100, btn_bigwin.getY());
        btn_nohu.setPosition(bkg.getX(Align.center) - btn_nohu.getWidth() / 2, btn_bigwin.getY());
    }

    public void initGroupNohu() {

        top_bar = new Image(ResourceManager.shared().atlasSpot.findRegion("top_bar"));
        gr_nohu.addActor(top_bar);

        lblTime = new Label("THỜI GIAN", FontManager.getInstance().lblFontBold18);
        lblTime.setColor(Color.ORANGE);

        lblName = new Label("TÀI KHOẢN", FontManager.getInstance().lblFontBold18);
        lblName.setColor(Color.ORANGE);

        lblRoom = new Label("PHÒNG", FontManager.getInstance().lblFontBold18);
        lblRoom.setColor(Color.ORANGE);

        lblMoney = new Label("TIỀN THẮNG", FontManager.getInstance().lblFontBold18);
        lblMoney.setColor(Color.ORANGE);


        // The column headers sit 27 pixels below the top of top_bar, at fixed x offsets of 30,
        // 190, 360 and 470.
        lblTime.setPosition(30, top_bar.getY(Align.top) - 27);
        lblName.setPosition(190, lblTime.getY());
        lblRoom.setPosition(360, lblTime.getY());
        lblMoney.setPosition(470, lblTime.getY());


        gr_nohu.setSize(top_bar.getWidth(), top_bar.getHeight());
        // The tab is centred on the background, shifted 10 pixels left and raised 70 pixels above
        // its bottom.
        gr_nohu.setPosition(bkg.getX(Align.center) - gr_nohu.getWidth() / 2 - 10, bkg.getY() + 70);

        tableNoHu = new Table();
        tableNoHu.top().left();
        scrollPaneNoHu = new ScrollPane(tableNoHu);
        // The pane is inset 5 pixels on each side and is 45 pixels shorter, leaving room for the
        // header row; for a 600x300 top_bar it is 590x255 at (300 - 295, 5) = (5, 5).
        scrollPaneNoHu.setSize(top_bar.getWidth() - 10, top_bar.getHeight() - 45);
        scrollPaneNoHu.setPosition(top_bar.getX(Align.center) - scrollPaneNoHu.getWidth() / 2, top_bar.getY() + 5);

        gr_nohu.addActor(lblMoney);
        gr_nohu.addActor(lblTime);
        gr_nohu.addActor(lblRoom);
        gr_nohu.addActor(lblName);
        gr_nohu.addActor(scrollPaneNoHu);

    }

    public void initGroupBigWin() {
        gr_bigwin.setSize(top_bar.getWidth(), top_bar.getHeight());
        // Uses top_bar's size, so initGroupNohu must already have run; this tab sits 55 pixels up
        // instead of 70.
        gr_bigwin.setPosition(bkg.getX(Align.center) - gr_bigwin.getWidth() / 2, bkg.getY() + 55);

        tableBigWin = new Table();
        tableBigWin.top().left();
        tableBigWin.setSize(gr_bigwin.getWidth() - 100, gr_bigwin.getHeight() - 20);

        scrollPaneBigWin = new ScrollPane(tableBigWin);

        gr_bigwin.addActor(scrollPaneBigWin);
        // Only horizontal scrolling is turned off, so long lists scroll vertically.
        scrollPaneBigWin.setScrollingDisabled(true, false);
        scrollPaneBigWin.setSize(gr_bigwin.getWidth() - 70, gr_bigwin.getHeight() - 20);
        // With a 600-wide group, the pane is 530 wide and runs from x=35 to x=565, which centres
        // it.
        scrollPaneBigWin.setPosition(35, 20);
    }

    public void initGroupDaoVang() {
        gr_daovang.setSize(top_bar.getWidth(), top_bar.getHeight());
        gr_daovang.setPosition(bkg.getX(Align.center) - gr_daovang.getWidth() / 2, bkg.getY() + 70);

        tableDaoVang = new Table();
        tableDaoVang.top().left();
        tableDaoVang.setSize(top_bar.getWidth() - 100, top_bar.getHeight() - 20);

        scrollPaneDaoVang = new ScrollPane(tableDaoVang);

        gr_daovang.addActor(scrollPaneDaoVang);
        scrollPaneDaoVang.setScrollingDisabled(true, false);
        scrollPaneDaoVang.setSize(top_bar.getWidth() - 70, top_bar.getHeight() - 20);
        // Centres the pane on top_bar's centre, nudged 5 pixels right; because top_bar sits at
        // (0,0), this resolves to local coordinates in gr_daovang.
        scrollPaneDaoVang.setPosition(top_bar.getX(Align.center) - scrollPaneDaoVang.getWidth() / 2 + 5,top_bar.getY(Align.center) - scrollPaneDaoVang.getHeight() / 2);
    }

    public void showNoHu() {
        // Clearing first stops a repeated press from stacking duplicate rows; an empty list leaves
        // the table empty.
        tableNoHu.clear();
        ArrayList<HistoryJackPotInfo> arrayList = BaseInfo.gI().historyJackPotInfos;
        for (int i = 0; i < arrayList.size(); i++) {

            // Each HistoryJackPotInfo becomes one TopRow, one per table row, in list order.
            TopRow topRow = new TopRow(arrayList.get(i).getTime(), arrayList.get(i).getNick(), arrayList.get(i).getRoomId(), arrayList.get(i).getMoney());
            tableNoHu.add(topRow).row();
        }
    }

    public void showBigWin() {
        tableBigWin.clear();
        ArrayList<String> arrNoHu = BaseInfo.gI().arrJackPotOnHistotyBigWin;
        ArrayList<HistoryBigWinInfo> arrBigWin = BaseInfo.gI().historyBigWinInfos;

        // Jackpot strings are listed first, followed by the big win entries.
        for (int i = 0; i < arrNoHu.size(); i++) {
            Group group = new Group();
            // A plain Group reports no preferred size, so the Table sizes each cell from this
            // fixed width and 35-pixel height.
            group.setSize(top_bar.getWidth() - 120, 35);
            Label lbl = new Label(arrNoHu.get(i), FontManager.getInstance().lblFont16);
            group.addActor(lbl);
            lbl.setAlignment(Align.left);
            lbl.setColor(Color.YELLOW);
            tableBigWin.add(group).row();
        }

        for (int i = 0; i < arrBigWin.size(); i++) {
            Group group = new Group();
            group.setSize(top_bar.getWidth() - 120, 35);
            // The row text is the entry's content followed by its formatted time.
            Label lbl = new Label(arrBigWin.get(i).getContent() + " lúc  "+arrBigWin.get(i).getTimeForMat(), FontManager.getInstance().lblFont16);
            group.addActor(lbl);
            lbl.setAlignment(Align.left);
            lbl.setColor(Color.YELLOW);
            tableBigWin.add(group).row();
        }
    }

    public void showDaoVang() {
        // The list is read once at the start and then iterated by index.
        ArrayList<HistoryBigWinInfo> arr = BaseInfo.gI().historyDaoVangs;

        tableDaoVang.clear();

        for (int i = 0; i < arr.size(); i++) {
            Group group = new Group();
            group.setSize(top_bar.getWidth() - 120, 35);
            Label lbl = new Label(arr.get(i).getContent() + " lúc  "+arr.get(i).getTimeForMat() , FontManager.getInstance().lblFont16);
            group.addActor(lbl);
            lbl.setAlignment(Align.left);
            lbl.setColor(Color.YELLOW);
            // padLeft sets the table's own padding, not the cell's, so calling it on every row
            // still gives a single 20-pixel left inset; with an empty list it is never applied.
            tableDaoVang.padLeft(20).add(group).row();
        }
    }
}
