/*
 * Builds a reward-exchange panel with a row of tab buttons over one background. Each tab button
 * shows one of three content groups and hides the other two: a gift grid or rules text inside
 * gr_doithuong, a history list in group_lichsu, or an agency money-transfer form in gr_daily.
 * initGroup creates every actor once, and onShow then resets the panel to the gift-card grid. The
 * history and agency buttons only send requests through SendData; creatHistory and creatDaiLy
 * rebuild those lists from the BaseInfo.gI() singleton and must run after initGroup. The
 * agencyInfo field carries the agency picked in a list row over to the confirm button.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.base.HttpImageNew;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.AgencyInfo;
import com.telririo.svip.object.GiftInfo;
import com.telririo.svip.object.ItemHistoryGift;
import com.telririo.svip.object.RowDaiLy;
import com.telririo.svip.statics.Res;

import java.util.ArrayList;

/**
 * One panel with three stacked content groups at the same place; the tab handlers keep exactly one
 * of them visible, and the tab button marked disabled is the one drawn as selected.
 */
public class GroupDoiThuong extends BaseGroup {
    /**
     * gr_doithuong holds a scrollPane that init and initRule replace; gr_daily and group_lichsu
     * each hold their own scroll list.
     */
    private Group gr_doithuong, gr_daily, group_lichsu;
    private MyButton btn_close, btn_daily, btn_the_cao, btn_lichsu, btn_HD_doiThuong,btn_rule_doiThuong;
    private Label lblContentRule, lblDoiThuong, lblStatus, lblTimeRequest;
    private ScrollPane scrollPane, scrollPaneDL, scrollPaneLS;
    private Label lblThecao, lblTimeProcess, lblSodu, lblDaiLy;
    private Image khung_daily, khungls, img_sodu, img_daily, img_tiennhan;
    private Label lbl_phi, lbl_tiennhan;
    private MyButton btn_xacnhan;
    private MyTextField tf_sotien, tf_noidung;
    /**
     * Shared by both text fields and passed to the keyboard; fields are added in the order of
     * their index values 1 and 2.
     */
    private ArrayList<MyTextField> arrTextField;
    private Image bkg;
    private Table tableLS;

    /**
     * Stays null until a row of the agency list is clicked, and btn_xacnhan refuses to send while
     * it is null.
     */
    private AgencyInfo agencyInfo;
    /**
     * One loader reused for every gift image each time the grid is rebuilt.
     */
    private HttpImageNew http;

    public GroupDoiThuong(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
        http = new HttpImageNew();
    }

    /**
     * Must follow initGroup, because it uses the buttons and groups that initGroup creates.
     */
    public void onShow() {
        init(true);
        // For non-agency users the row is moved 70 px right of the default layout and btn_daily is
        // hidden, leaving four buttons. Positions come from bkg, so repeated calls do not drift.
        if (!BaseInfo.gI().isAgency) {
            btn_HD_doiThuong.setPosition(bkg.getX(Align.center) - btn_the_cao.getWidth() / 2 + 70, bkg.getY(Align.top) - 150);
            btn_rule_doiThuong.setPosition(btn_HD_doiThuong.getX() - btn_rule_doiThuong.getWidth() - 5, btn_HD_doiThuong.getY());
            btn_the_cao.setPosition(btn_rule_doiThuong.getX() - btn_the_cao.getWidth() - 5, btn_HD_doiThuong.getY());
            btn_lichsu.setPosition(btn_HD_doiThuong.getX(Align.right) + 5, btn_HD_doiThuong.getY());
            btn_daily.setVisible(false);
        }
    }

    @Override
    public void initGroup() {
        // chon is set as each tab's disabled image, so the active (disabled) tab shows it while
        // the other tabs show kochon.
        TextureRegion chon = ResourceManager.shared().atlasSpot.findRegion("btn_tab1");
        TextureRegion kochon = ResourceManager.shared().atlasSpot.findRegion("btn_tab2");
        Image imgWaiting = new Image(ResourceManager.shared().atlasSpot.findRegion("bkgwaiting2"));

        ResourceManager.shared().atlasSpot.findRegion("lineD");
        addActor(imgWaiting);

        // bkg is never moved, so its x and y stay 0 and bkg.getX(Align.center) is half its width;
        // all later layout is measured from it.
        bkg = new Image(ResourceManager.shared().bkg_dialog2);
        gr_doithuong = new Group();

        Image nen_xam = new Image(ResourceManager.shared().nen_dialog);
        nen_xam.setSize(bkg.getWidth() - 140, 260);
        nen_xam.setPosition(bkg.getX(Align.center) - nen_xam.getWidth() / 2 - 5, bkg.getY() + 40);

        addActor(bkg);
        // The group takes bkg's size, so centring imgWaiting and the scale origin below match the
        // dialog art.
        setSize(bkg.getWidth(), bkg.getHeight());
        gr_doithuong.setSize(getWidth(), getHeight());
        addActor(nen_xam);
        setOrigin(getWidth() / 2, getHeight() / 2);
        imgWaiting.setPosition(getWidth() / 2 - imgWaiting.getWidth() / 2, getHeight() / 2 - imgWaiting.getHeight() / 2);

        lblDoiThuong = new Label("ĐỔI THƯỞNG", ResourceManager.shared().lbldialog);
        lblDoiThuong.setColor(Color.YELLOW);
        lblDoiThuong.setPosition(bkg.getX(Align.center) - lblDoiThuong.getWidth() / 2 - 5, bkg.getY(Align.top) - 85);
        lblDoiThuong.setAlignment(Align.center);
        lblDoiThuong.setTouchable(Touchable.disabled);
        addActor(lblDoiThuong);

        // Added before the buttons, so the tab row is drawn above the content group.
        addActor(gr_doithuong);

        btn_close = new MyButton("btn_close") {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        btn_close.setPosition(bkg.getX(Align.right) - btn_close.getWidth() / 2 - 15, bkg.getY(Align.top) - btn_close.getHeight() / 2 - 15);
        // Marks itself selected and shows gr_daily, then asks the server for agencies; the list
        // itself is filled later by creatDaiLy.
        btn_daily = new MyButton("ĐẠI LÝ", kochon, FontManager.getInstance().font18_bold, Color.YELLOW) {
            @Override
            public void precessClicked() {
                gr_doithuong.setVisible(false);
                group_lichsu.setVisible(false);
                gr_daily.setVisible(true);
                btn_lichsu.setDisabled(false, true);
                btn_the_cao.setDisabled(false, true);
                btn_HD_doiThuong.setDisabled(false, true);
                btn_rule_doiThuong.setDisabled(false, true);
                btn_daily.setDisabled(true, true);
                SendData.getDaiLy();
            }
        };
        btn_daily.setImgDisable(new TextureRegionDrawable(chon));
        btn_daily.setAlign(Align.center);
        addActor(btn_daily);
        // Rebuilds the gift-card grid, which also resets the visibility of every tab.
        btn_the_cao = new MyButton("THẺ CÀO", kochon, FontManager.getInstance().font18_bold, Color.YELLOW) {
            @Override
            public void precessClicked() {
                init(true);
            }
        };
        // Each tab button takes btn_daily's size so the row spacing below is uniform.
        btn_the_cao.setSize(btn_daily.getWidth(), btn_daily.getHeight());
        btn_the_cao.setAlign(Align.center);
        btn_the_cao.setImgDisable(new TextureRegionDrawable(chon));
        addActor(btn_the_cao);
        btn_rule_doiThuong = new MyButton("LUẬT", kochon, FontManager.getInstance().font18_bold, Color.YELLOW) {
            @Override
            public void precessClicked() {
                initRule(true);
            }
        };
        btn_rule_doiThuong.setSize(btn_daily.getWidth(), btn_daily.getHeight());
        btn_rule_doiThuong.setAlign(Align.center);
        btn_rule_doiThuong.setImgDisable(new TextureRegionDrawable(chon));
        addActor(btn_rule_doiThuong);
        btn_HD_doiThuong = new MyButton("HƯỚNG DẪN", kochon, FontManager.getInstance().font18_bold, Color.YELLOW) {
            @Override
            public void precessClicked() {
                initRule(false);
            }
        };
        btn_HD_doiThuong.setSize(btn_daily.getWidth(), btn_daily.getHeight());
        btn_HD_doiThuong.setAlign(Align.center);
        btn_HD_doiThuong.setImgDisable(new TextureRegionDrawable(chon));
        addActor(btn_HD_doiThuong);
        // Same pattern as btn_daily, but it shows group_lichsu and requests the history that
        // creatHistory later lists.
        btn_lichsu = new MyButton("LỊCH SỬ", kochon, FontManager.getInstance().font18_bold, Color.YELLOW) {
            @Override
            public void precessClicked() {
                gr_doithuong.setVisible(false);
                group_lichsu.setVisible(true);
                gr_daily.setVisible(false);
                btn_lichsu.setDisabled(true, true);
                btn_the_cao.setDisabled(false, true);
                btn_HD_doiThuong.setDisabled(false, true);
                btn_daily.setDisabled(false, true);
                btn_rule_doiThuong.setDisabled(false, true);
                SendData.getHistoryGift();
            }
        };

        btn_lichsu.setSize(btn_daily.getWidth(), btn_daily.getHeight());
        btn_lichsu.setAlign(Align.center);
        btn_lichsu.setImgDisable(new TextureRegionDrawable(chon));
        addActor(btn_lichsu);

        // Default layout with tab width w and 5 px gaps: HƯỚNG DẪN centred at bkg centre minus
        // w/2, LUẬT and THẺ CÀO stepping w+5 to the left, LỊCH SỬ and ĐẠI LÝ stepping right from
        // its right edge.
        btn_HD_doiThuong.setPosition(bkg.getX(Align.center) - btn_the_cao.getWidth() / 2, bkg.getY(Align.top) - 150);
        btn_rule_doiThuong.setPosition(btn_HD_doiThuong.getX() - btn_rule_doiThuong.getWidth() - 5, btn_HD_doiThuong.getY());
        btn_the_cao.setPosition(btn_rule_doiThuong.getX() - btn_the_cao.getWidth() - 5, btn_HD_doiThuong.getY());
        btn_lichsu.setPosition(btn_HD_doiThuong.getX(Align.right) + 5, btn_HD_doiThuong.getY());
        btn_daily.setPosition(btn_lichsu.getX(Align.right) + 5, btn_HD_doiThuong.getY());
        // Both groups must exist before onShow, since init toggles their visibility.
        initGroupLichSu();
        initGroupDaiLy();
    }

    private void initGroupLichSu() {
        group_lichsu = new Group();
        addActor(group_lichsu);
        khungls = new Image(ResourceManager.shared().atlasSpot.findRegion("khung_ls_doithuong"));
        // The frame is drawn 60 px narrower than its region, and the group takes that reduced
        // size.
        khungls.setSize(khungls.getWidth() - 60, khungls.getHeight());
        group_lichsu.setSize(khungls.getWidth(), khungls.getHeight());
        tableLS = new Table();
        scrollPaneLS = new ScrollPane(tableLS);
        // The pane is 50 px shorter than the frame, leaving the top strip free for the column
        // headers placed below.
        scrollPaneLS.setSize(khungls.getWidth(), khungls.getHeight() - 50);
        scrollPaneLS.setPosition(0, 0);
        scrollPaneLS.setScrollingDisabled(true, false);
        group_lichsu.addActor(khungls);
        group_lichsu.addActor(scrollPaneLS);
        group_lichsu.setPosition(bkg.getX(Align.center) - group_lichsu.getWidth() / 2 - 4, 39);
        lblThecao = new Label("Loại thẻ cào", FontManager.getInstance().lblFontBold16);
        lblTimeRequest = new Label("Thời gian yêu cầu", FontManager.getInstance().lblFontBold16);
        lblTimeProcess = new Label("Thời gian trả thẻ", FontManager.getInstance().lblFontBold16);
        lblStatus = new Label("Trạng thái", FontManager.getInstance().lblFontBold16);
        // Header x positions 30, 180, 380 and 570 are fixed offsets inside the frame; the header
        // row sits 30 px below the frame top.
        lblThecao.setPosition(30, khungls.getY(Align.top) - 30);
        lblTimeRequest.setPosition(180, lblThecao.getY());
        lblTimeProcess.setPosition(380, lblThecao.getY());
        lblStatus.setPosition(570, lblThecao.getY());
        group_lichsu.addActor(lblThecao);
        group_lichsu.addActor(lblTimeProcess);
        group_lichsu.addActor(lblTimeRequest);
        group_lichsu.addActor(lblStatus);
    }

    /**
     * Builds the agency form hidden; btn_daily's handler is the one that makes it visible.
     */
    public void initGroupDaiLy() {
        gr_daily = new Group();
        addActor(gr_daily);
        gr_daily.setVisible(false);
        gr_daily.setSize(bkg.getWidth() - 50, bkg.getHeight() - 200);
        gr_daily.setPosition(bkg.getX(Align.center) - gr_daily.getWidth() / 2, 25);
        khung_daily = new Image(ResourceManager.shared().atlasSpot.findRegion("khungdaily"));
        gr_daily.addActor(khung_daily);
        khung_daily.setHeight(khung_daily.getHeight() - 30);
        khung_daily.setPosition(gr_daily.getX(Align.right) - khung_daily.getWidth() - 60, 20);
        Table tb = new Table();
        scrollPaneDL = new ScrollPane(tb);
        gr_daily.addActor(scrollPaneDL);
        // This first pane has an empty table; creatDaiLy builds a filled replacement.
        scrollPaneDL.setSize(khung_daily.getWidth() - 6, khung_daily.getHeight() - 35);
        scrollPaneDL.setPosition(khung_daily.getX() + 10, khung_daily.getY() + 5);
 
        arrTextField = new ArrayList<>();
        
        TextureRegion txt = ResourceManager.shared().atlasSpot.findRegion("tf_daily");
        img_sodu = new Image(txt);
        img_daily = new Image(txt);
        img_tiennhan = new Image(txt);
        tf_noidung = new MyTextField("", ResourceManager.shared().txtDaiLy, arrTextField);
        tf_noidung.setMessageText("Nhập nội dung");
        // Opens the shared on-screen keyboard bound to this field. The order of add, bind, then
        // show is the order the keyboard API is driven in here.
        tf_noidung.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(tf_noidung, true,"");
                mainGame.mainScreen.keyboard.onShow("Next", false, gr_daily, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                    }
                }, arrTextField);
            }
        });
        tf_sotien = new MyTextField("", ResourceManager.shared().txtDaiLy, arrTextField);
        tf_sotien.setMessageText("Nhập số tiền");
        tf_sotien.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(tf_sotien, true,"");
                // The dismiss callback recomputes the received amount each time the keyboard
                // closes on the amount field.
                mainGame.mainScreen.keyboard.onShow("Done", false, gr_daily, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        // Text of one character or less is skipped, so a single digit never
                        // updates lbl_tiennhan.
                        if (tf_sotien.getText().length() > 1) {
                            // Example: input 10000 with tile_doithuong 5 gives 10000 * 95 / 100.0
                            // = 9500.0, shown as 9500. Non-numeric or out-of-range text throws,
                            // which shows the warning and clears the field.
                            try {
                                // amount received after the exchange fee (percent)
                                lbl_tiennhan.setText("Tiền nhận: " + (long) ((double) Long.parseLong(tf_sotien.getText().trim()) * (100 - BaseInfo.gI().tile_doithuong) / 100.0));
                            } catch (Exception e) {
                                mainGame.mainScreen.dialogThongBao.onShow("số tiền chỉ được nhập số !");
                                tf_sotien.setText("");
                            }
                        }
                    }
                }, arrTextField);
            }
        });
        tf_noidung.setSize(204, 34);
        tf_sotien.setSize(204, 34);
        // These index values match the order in which the fields are added to arrTextField right
        // below.
        tf_noidung.index = 1;
        tf_sotien.index = 2;
        arrTextField.add(tf_noidung);
        arrTextField.add(tf_sotien);

        // Vertical stack with 2 px gaps: balance box near the group top, then the agency box,
        // content field and amount field. The received-amount box sits 30 px lower, leaving the
        // gap that lbl_phi fills.
        img_sodu.setPosition(30, gr_daily.getHeight() - img_sodu.getHeight() + 20);
        img_daily.setPosition(img_sodu.getX(), img_sodu.getY() - img_daily.getHeight() - 2);
        tf_noidung.setPosition(img_sodu.getX(), img_daily.getY() - tf_noidung.getHeight() - 2);
        tf_sotien.setPosition(tf_noidung.getX(), tf_noidung.getY() - tf_sotien.getHeight() - 2);
        img_tiennhan.setPosition(tf_noidung.getX(), tf_sotien.getY() - img_tiennhan.getHeight() - 30);
        lblSodu = new Label("Số Dư", FontManager.getInstance().lblFontBold16);
        lblSodu.setSize(190, 30);
        lblSodu.setColor(Color.YELLOW);
        lblSodu.setPosition(img_sodu.getX() + 10, img_sodu.getY());
        lblDaiLy = new Label("Đại Lý: ", FontManager.getInstance().lblFontBold16);
        lblDaiLy.setSize(190, 30);
        lblDaiLy.setColor(Color.YELLOW);
        lblDaiLy.setPosition(img_daily.getX() + 10, img_daily.getY());
        lbl_phi = new Label("Phí giao dịch: ", FontManager.getInstance().lblFontBold16);
        lbl_phi.setSize(190, 30);
        lbl_phi.setColor(Color.YELLOW);
        // Placed in the 30 px gap between the amount field and img_tiennhan.
        lbl_phi.setPosition(tf_sotien.getX(), tf_sotien.getY() - lbl_phi.getHeight() - 2);
        lbl_tiennhan = new Label("Tiền nhận: ", FontManager.getInstance().lblFontBold16);
        lbl_tiennhan.setSize(190, 30);
        lbl_tiennhan.setColor(Color.YELLOW);
        lbl_tiennhan.setPosition(img_tiennhan.getX() + 10, img_tiennhan.getY());
        btn_xacnhan = new MyButton("XÁC NHẬN", ResourceManager.shared().atlasSpot.findRegion("btn_default"), FontManager.getInstance().font18_bold, Color.YELLOW) {
            @Override
            public void precessClicked() {
                // Sends the chosen agency's name, the free text (may be empty) and the parsed
                // amount. Empty or non-numeric amount text raises NumberFormatException and only
                // shows the warning.
                if(agencyInfo==null)mainGame.mainScreen.dialogThongBao.onShow("Bạn chưa chọn đại lý ");
                else {
                    try {
                        SendData.sendTranferMoney(agencyInfo.getName(), tf_noidung.getText(), Long.parseLong(tf_sotien.getText().trim()));
                    } catch (NumberFormatException e) {
                        mainGame.mainScreen.dialogThongBao.onShow("số tiền chỉ được nhập số !");
                    }
                }
            }
        };
        // Centred under the received-amount box.
        btn_xacnhan.setPosition(img_tiennhan.getX(Align.center) - btn_xacnhan.getWidth() / 2, img_tiennhan.getY() - btn_xacnhan.getHeight());

        gr_daily.addActor(img_sodu);
        gr_daily.addActor(img_daily);
        gr_daily.addActor(img_tiennhan);
        gr_daily.addActor(lblDaiLy);
        gr_daily.addActor(lblSodu);
        gr_daily.addActor(lbl_phi);
        gr_daily.addActor(lbl_tiennhan);
        gr_daily.addActor(btn_xacnhan);
        // The text fields are added last, so they are drawn above the boxes and labels.
        gr_daily.addActor(tf_noidung);
        gr_daily.addActor(tf_sotien);

    }

    /**
     * Rebuilds the gift grid from giftTheCao when thecao is true, otherwise from giftPhanQua.
     */
    private void init(boolean thecao) {
        gr_doithuong.setVisible(true);
        group_lichsu.setVisible(false);
        gr_daily.setVisible(false);
        btn_the_cao.setSize(btn_the_cao.getWidth(), btn_the_cao.getHeight());
        btn_the_cao.setDisabled(thecao, true);
        btn_lichsu.setDisabled(!thecao, true);
        btn_daily.setDisabled(false, true);
        btn_rule_doiThuong.setDisabled(false, true);
        btn_HD_doiThuong.setDisabled(false, true);
        this.mainGame.removeActor(scrollPane);
        Table table = new Table();
        // Cells get 10 px table padding and 15 px spacing; expandY spreads rows when the table is
        // taller than its content.
        table.pad(10).defaults().expandY().space(15);
        int size;
        if (thecao) {
            size = BaseInfo.gI().giftTheCao.size();
        } else {
            size = BaseInfo.gI().giftPhanQua.size();
        }
        for (int i = 0; i < size; i++) {
            // Starts a new row before every fifth gift, so 12 gifts give rows of 5, 5 and 2; the
            // call at i = 0 only begins the first row.
            if (i % 5 == 0) {
                table.row();
            }
            Group group = new Group();
            // Declared final so the click listener below captures this cell's gift.
            final GiftInfo gift;
            if (thecao) {
                gift = BaseInfo.gI().giftTheCao.get(i);
            } else {
                gift = BaseInfo.gI().giftPhanQua.get(i);
            }
            MyButton bkgRow = new MyButton(ResourceManager.shared().atlasSpot.findRegion("khung_chua_thong_tin_thuong")) {
                @Override
                public void precessClicked() {
                    // The gift is only sent if the confirm dialog closes with Res.onClickOk set.
                    // The listener captures gift, so each cell sends its own id and price.
                    mainGame.mainScreen.dialogConfirm.onShow("Bạn có muốn đổi thưởng không ?", "Xác nhận", new ChildScrListener() {
                        @Override
                        public void onChildScrDismiss() {
                            if (Res.onClickOk) {
                                SendData.onSendGift(gift.id,gift.price);
                            }
                        }
                    });
                }
            };
            // The cell frame is shrunk 10 px each way from its region size.
            bkgRow.setSize(bkgRow.getWidth() - 10, bkgRow.getHeight() - 10);
            bkgRow.setPosition(0, 0);
            group.addActor(bkgRow);
         
            // A gift with an empty links string shows only the frame and price.
            if (gift.links.length() > 0) {
                Image img = new Image();
                img.setTouchable(Touchable.disabled);
                // The loader fills img from the gift's link; the image is sized to the frame inset
                // by 5 px at the sides and 25 px at the bottom, leaving room for the price label.
                http.requestGift(gift.links, img);
                if (thecao) {
                	img.setPosition(bkgRow.getX() + 5, bkgRow.getY() + 25);
                    img.setSize(bkgRow.getWidth() - 10, bkgRow.getHeight() - 30);
                } else {
                	img.setPosition(bkgRow.getX() + 5, bkgRow.getY() + 25);
                    img.setSize(bkgRow.getWidth() -10, bkgRow.getHeight() - 30);
                }
                img.setTouchable(Touchable.disabled);
                group.addActor(img);
            }

            // The price label spans the full cell width along its bottom edge, centred and
            // wrapping if the text is wider.
            Label lblMoney = new Label(BaseInfo.formatMoney(gift.price) + " ", FontManager.getInstance().lblFont18);
            lblMoney.setTouchable(Touchable.disabled);
            lblMoney.setWidth(bkgRow.getWidth());
            lblMoney.setPosition(0, 0);
            lblMoney.setWrap(true);
            lblMoney.setAlignment(Align.center);
            group.addActor(lblMoney);
            // The group is 12 px narrower and 10 px taller than the frame, which sets the spacing
            // the table uses between cells.
            group.setSize(bkgRow.getWidth() - 12, bkgRow.getHeight() + 10);
            table.add(group);
        }
        // A new pane is made on every call and the field is pointed at it; only vertical scrolling
        // is allowed.
        scrollPane = new ScrollPane(table);
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize(bkg.getWidth() - 150, bkg.getHeight() - 205);
        scrollPane.setPosition(bkg.getX(Align.center) - scrollPane.getWidth() / 2 - 5, bkg.getY() + 45);
        gr_doithuong.addActor(scrollPane);
    }
    /**
     * isLuat true shows the server-supplied text txtLuatDoiThuong; false shows the fixed
     * step-by-step guide in hdNT. Both reuse gr_doithuong and the scrollPane field.
     */
    public void initRule(boolean isLuat) {
        gr_doithuong.setVisible(true);
        group_lichsu.setVisible(false);
        gr_daily.setVisible(false);
        if (isLuat) {
            btn_the_cao.setDisabled(false, true);
            btn_lichsu.setDisabled(false, true);
            btn_rule_doiThuong.setDisabled(true, true);
            btn_daily.setDisabled(false, true);
            btn_HD_doiThuong.setDisabled(false, true);
        } else {
            btn_the_cao.setDisabled(false, true);
            btn_lichsu.setDisabled(false, true);
            btn_daily.setDisabled(false, true);
            btn_rule_doiThuong.setDisabled(false, true);
            btn_HD_doiThuong.setDisabled(true, true);
        }
        this.mainGame.removeActor(scrollPane);
        String luatchoi = BaseInfo.gI().txtLuatDoiThuong;
        String hdNT = "* Bưởc 1: Chọn loại Thẻ theo Nhà mạng mà bạn muốn\n" +
                "* Bước 2: Xác nhận giá trị đổi\n" +
                "* Bưởc 3: Chờ Hệ thống game duyệt giao dịch ( xem thêm Quy định đổi  )\n" +
                "* Bước 4: Kiểm tra thông tin Thẻ đổi thành công trong Hòm thư  \n\n" +
                "Lưu ý: \n" +
                "  Mọi thắc mắc các bạn liên hệ với BQT qua Hotline hoặc Góp ý.\n =>> Trả duyệt nhanh, Uy tín, Tỷ giả đổi tốt nhất <<= ";
        lblContentRule = new Label(luatchoi, FontManager.getInstance().lblFont18);
        // The label is always built with the rules text, then its text is swapped for the guide
        // when isLuat is false.
        if (!isLuat) lblContentRule.setText(hdNT);
        scrollPane = new ScrollPane(lblContentRule);
        lblContentRule.setSize(scrollPane.getWidth(), scrollPane.getHeight());
        // The guide text is shifted 50 px right and 50 px down; the rules text stays at the
        // origin.
        if (!isLuat) lblContentRule.setPosition(50, -50);
        else lblContentRule.setPosition(0, 0);
        lblContentRule.setAlignment(Align.topLeft, Align.topLeft);
        lblContentRule.setColor(Color.WHITE);
        lblContentRule.setWrap(true);
        scrollPane.setScrollingDisabled(true, false);
        // The pane is 5 px taller than the gift grid's pane and sits 5 px lower.
        scrollPane.setSize(bkg.getWidth() - 150, bkg.getHeight() - 200);
        scrollPane.setPosition(bkg.getX(Align.center) - scrollPane.getWidth() / 2, bkg.getY() + 40);
        gr_doithuong.addActor(scrollPane);
    }
    /**
     * Builds one ItemHistoryGift per entry of arrayGiftHistory, one per table row, into a new
     * scroll pane inside group_lichsu.
     */
    public void creatHistory() {
        // A reply that comes after another tab was chosen leaves that tab showing.
        group_lichsu.setVisible(!gr_doithuong.isVisible() && !gr_daily.isVisible());
        this.mainGame.removeActor(scrollPaneLS);
        Table tb = new Table();
        for(int i=0;i<BaseInfo.gI().arrayGiftHistory.size();i++){
            ItemHistoryGift item = new ItemHistoryGift(BaseInfo.gI().arrayGiftHistory.get(i));
            tb.add(item).row();
        }
        scrollPaneLS = new ScrollPane(tb);
        scrollPaneLS.setSize(khungls.getWidth(), khungls.getHeight() - 50);
        scrollPaneLS.setPosition(0, 0);
        scrollPaneLS.setScrollingDisabled(true, false);
        group_lichsu.addActor(scrollPaneLS);
        // Sets the vertical scroll to 100 percent, the end of the list, and toFront lifts the
        // history group above the other groups.
        scrollPaneLS.setScrollPercentY(100);
        group_lichsu.toFront();
    }

    /**
     * Fills gr_daily with one RowDaiLy per entry of agencyInfos; clicking a row stores that agency
     * in agencyInfo and shows its nick name.
     */
    public void creatDaiLy() {
        group_lichsu.setVisible(false);
        // Shows the same tile_doithuong percentage that the amount field's dismiss callback
        // subtracts.
        lbl_phi.setText("Phí chuyển : " + BaseInfo.gI().tile_doithuong + " %");
        this.mainGame.removeActor(scrollPaneDL);
        Table tb = new Table();
        for(int i=0;i<BaseInfo.gI().agencyInfos.size();i++){
           // k is a final copy of i so each listener looks up its own row's agency.
           final int k = i;
            RowDaiLy item = new RowDaiLy(BaseInfo.gI().agencyInfos.get(i));
            item.addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    agencyInfo = BaseInfo.gI().agencyInfos.get(k);
                    lblDaiLy.setText("Đại Lý: "+agencyInfo.getNick_name());
                }
            });
            tb.add(item).row();
        }
        scrollPaneDL = new ScrollPane(tb);
        scrollPaneDL.setSize(khung_daily.getWidth() - 6, khung_daily.getHeight() - 35);
        // The new pane uses an x inset of 3 px from the frame, while the first pane built in
        // initGroupDaiLy used 10 px.
        scrollPaneDL.setPosition(khung_daily.getX() + 3, khung_daily.getY() + 5);
        scrollPaneDL.setScrollingDisabled(true, false);
        gr_daily.addActor(scrollPaneDL);
        gr_daily.toFront();
        // An empty agency list still builds an empty pane, then shows a notice.
        if(BaseInfo.gI().agencyInfos.size()==0){
            mainGame.mainScreen.dialogThongBao.onShow("Hiện chưa có đại lý giao dịch");
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        lblSodu.setText("Số Dư: " +BaseInfo.formatmoneyNoChar( BaseInfo.gI().mainInfo.money ));
    }
}
