/*
 * Runs the client side of a slot round with five reels of three symbols and twenty paylines. The
 * constructor builds every actor inside groupManager: frame, buttons, labels, line badges, payline
 * overlays, the reel table, the line picker, the mini-game panel and the win effects. onJoin
 * applies the room's bet and artwork. A spin sends the selected lines to the server, and
 * onGameOver reads the result into arrLineWin and arrColumn and starts the reels. showAllLine then
 * steps through jackpot, mini-game, big win, free-line award, free-line total and setGameOver4
 * using delayed actions, and each step checks BaseInfo's isSlot flag first. setGameOver4 either
 * starts the next auto or free spin or gives control back to the player, while act animates the
 * jackpot counter toward the values given to updateMoneyHu.
 */
package com.telririo.svip.stagegame.slot;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.EffectNoHu;
import com.telririo.svip.actor.EffectThangLon;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.naptien.GroupNapTien2;
import com.telririo.svip.network.Message;
import com.telririo.svip.object.ChatInfo;
import com.telririo.svip.object.GroupChat;
import com.telririo.svip.object.Num;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;
import com.telririo.svip.statics.Res;

import java.io.IOException;
import java.util.ArrayList;

public class SlotStage extends GameStage {
    /**
     * Seconds that act takes to count the jackpot label from oldMoney up to moneyHu.
     */
    private static final float timeMaxUpdate = 2f;
    /**
     * Badge width, badge height and side margin used when the badges are placed in payline order;
     * rows are spaced h_num + 3 = 35 px apart.
     */
    private static int w_num = 34;
    private static int h_num = 32;
    private static int x_num = 50;
    /**
     * Jackpot total that the counter animates toward; it is set by onJoin and updateMoneyHu.
     */
    private long moneyHu;
    /**
     * Total won over a run of free spins. onResultLineFree sets it, setGameOver3 shows it when it
     * is above zero, and resetStage sets it back to 0.
     */
    private long money_result_linefee;
    /**
     * Twenty line badges; index i carries number i + 1, so payline n is at index n - 1.
     */
    private ArrayList<Num> numArrayList = new ArrayList<>();
    /**
     * Five reel columns of three symbol ids each, indexed [column][row] and refilled from every
     * result message.
     */
    public ArrayList<ArrayList<Integer>> arrColumn = new ArrayList<>();
    /**
     * Winning payline numbers from the server, 1-based, so each one is used as value - 1 to index
     * arrline and numArrayList.
     */
    public ArrayList<Integer> arrLineWin = new ArrayList<>();
    /**
     * Twenty payline overlay images; index i draws "line_result" + (i + 1).
     */
    public ArrayList<Image> arrline = new ArrayList<>();
    private boolean isLineFree;
    private boolean isBigWin;
    private boolean isJackPot;
    private boolean isMiniGame;
    /**
     * Free spins won by the last result; it is added to BaseInfo's running count and shown by the
     * award dialog.
     */
    private int num_line_free;
    public long moneyWin;
    /**
     * oldMoney and moneySub are the start value and signed change of the jackpot animation;
     * isUpdate turns it on in act.
     */
    private long oldMoney;
    private long moneySub;
    private boolean isUpdate;
    private int linetest;
    /**
     * isQuay is true from onGameOver until the round's final step; while it is set, the
     * line-by-line highlight is skipped and auto mode sends no second spin. isAuto marks auto
     * mode.
     */
    private boolean isQuay, isAuto;
    /**
     * Mini-game timer, ratio and count; they are read from the message only when isMiniGame is set
     * and then passed to showDaoVang.
     */
    private int timeAuto;
    private int num, tile;
    private TextureRegion[] txt_gamename = new TextureRegion[4];
    /**
     * Seconds elapsed in the current jackpot animation; resetUpdate sets it back to 0.
     */
    float time = 0;
    float time1 = 0;
    /**
     * Parent of every actor on this stage: hiding it hides the game, and clearing its actions in
     * resetStage cancels round steps queued on it.
     */
    public Group groupManager = new Group();
    private TextureRegionDrawable txt_auto, txt_stop;
    private Image bg, khung_game, khunggame_bot1, khunggame_bot2, bg_tengame, game_name;
    private MyButton btn_top, btn_help, btn_menu, btn_exit, btn_history, btn_chat, btn_quay, btn_dong;

    private Image img_cuoc;
    private MyButton btn_auto;
    private Image img_tongcuoc, img_thang;
    private Label lblLine, lblCuoc, lblTongCuoc, lblThang, lblPhien, lblLineFree;
    public Group groupInfo, groupXu;
    private Image avatar, khung_avata;
    private Label lblName, lblXu;

    private Image bg_money;

    private SlotTable slotTable;
    private Image bg_money_hu;
    private Label lblHu, lbl_moneyJackpot;
    public SelectLineTable selectLineTable;
    private DaoVang daoVang;
    private ParticlesSlot ef_money;
    private EffectNoHu effectNoHu;
    private EffectThangLon effectThangLon;
    private Label money_fly;
    public GroupChat groupChat;

    public SlotStage(MainScreen screen, Viewport viewport) {
        super(screen, viewport);
        isLineFree = false;
        isBigWin = false;
        isJackPot = false;
        isMiniGame = false;
        num_line_free = 0;
        moneyWin = 0;

        oldMoney = 0;
        moneySub = 0;
        isUpdate = false;
        linetest = 0;
        isQuay = false;
        isAuto = false;
        timeAuto = 0;
        num = 0;
        tile = 0;

        // The group fills the whole design area, so every position below is in screen coordinates.
        groupManager.setSize(MainGame._WIDGTH, MainGame._HEIGHT);
        addActor(groupManager);

        txt_auto = new TextureRegionDrawable(ResourceManager.shared().atlasSpot.findRegion("btn_auto"));
        txt_stop = new TextureRegionDrawable(ResourceManager.shared().atlasSpot.findRegion("btn_stop"));
        // Index order matters: onJoin picks the title with roomID - 1, so rooms 1 to 4 map to
        // these four regions.
        txt_gamename[0] = ResourceManager.shared().atlasSpot.findRegion("img_tapsu");
        txt_gamename[1] = ResourceManager.shared().atlasSpot.findRegion("img_nongdan");
        txt_gamename[2] = ResourceManager.shared().atlasSpot.findRegion("img_quytoc");
        txt_gamename[3] = ResourceManager.shared().atlasSpot.findRegion("img_hoanggia");

        bg = new Image(ResourceManager.shared().login_bg);

        khung_game = new Image(ResourceManager.shared().atlasSpot.findRegion("khunggame_top"));
        // The top frame sits 15 px higher than flush, so that strip falls outside the top edge.
        khung_game.setY(MainGame._HEIGHT - khung_game.getHeight() + 15);
        khunggame_bot1 = new Image(ResourceManager.shared().atlasSpot.findRegion("khunggame_bot1"));
        khunggame_bot1.setY(20);
        // 480 is used throughout this layout as the horizontal centre line.
        khunggame_bot1.setX(480 - khunggame_bot1.getWidth() / 2);


        khunggame_bot2 = new Image(ResourceManager.shared().atlasSpot.findRegion("khunggame_bot2"));
        khunggame_bot2.setX(480 - khunggame_bot2.getWidth() / 2);
        bg_tengame = new Image(ResourceManager.shared().atlasSpot.findRegion("img_tengame"));
        bg_tengame.setPosition(480 - bg_tengame.getWidth() / 2 - 30, MainGame._HEIGHT - bg_tengame.getHeight());
        game_name = new Image(ResourceManager.shared().atlasSpot.findRegion("img_tapsu"));
        game_name.setPosition(bg_tengame.getX(Align.center) - game_name.getWidth() / 2, bg_tengame.getY(Align.top) - game_name.getHeight() - 5);

        btn_top = new MyButton("top") {
            @Override
            public void precessClicked() {
                screen.dialogTop.onShow();
            }
        };

        btn_help = new MyButton("huongdan") {
            @Override
            public void precessClicked() {
                screen.dialogBangThuong.onShow();
            }
        };

        btn_menu = new MyButton("btn_menu_game") {
            @Override
            public void precessClicked() {
                screen.dialogMenu.onShow();
            }
        };

        btn_exit = new MyButton("btn_exit_game") {
            @Override
            public void precessClicked() {
                SendData.sendExitRoom();
            }
        };

        btn_history = new MyButton("btn_history") {
            @Override
            public void precessClicked() {
                screen.dialogLichSu.onShow();
            }
        };

        btn_chat = new MyButton("btn_chat_game") {
            @Override
            public void precessClicked() {
                groupChat.onShow();
            }
        };

        // Clears the previous round's flags first. With no lines selected, the message depends on
        // the balance: below one line's bet (muccuocSlot) it offers top-up, otherwise it asks for
        // lines. With lines selected, it sends them to the server, and the result comes back
        // through onGameOver.
        btn_quay = new MyButton("btn_quay") {
            @Override
            public void precessClicked() {
                reset();
                if (selectLineTable.getLineSelect() == 0) {
                    if (BaseInfo.gI().mainInfo.money < BaseInfo.gI().muccuocSlot) {
                        screen.dialogConfirm.onShow("Bạn không đủ vàng, bạn có muốn nạp thêm vàng để chơi ?", "", new ChildScrListener() {
                            @Override
                            public void onChildScrDismiss() {
                                // Res.onClickOk holds the confirm dialog's answer. The top-up
                                // dialog is hidden before it is reopened, on the purchase tab
                                // unless payments are marked hidden, in which case the card tab is
                                // used.
                                if (Res.onClickOk) {
                                    screen.dialogNapTien.onHide();
                                    if (!BaseInfo.getStatusHideThanhToan()) {
                                        screen.dialogNapTien.onShow(GroupNapTien2.TAB_IAP);
                                    } else {
                                        screen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
                                    }
                                }
                            }
                        });
                    } else {
                        screen.dialogThongBao.onShow("Bạn phải chọn line trước khi quay");
                    }
                } else {
                    SendData.startSlot(selectLineTable.arrlineSelect);
                    BaseInfo.gI().startSpin();
                }

            }
        };
        btn_quay.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSpot.findRegion("btn_quay_dis")));

        // Opens the line picker; lblLine and lblTongCuoc are updated from it through setNumLine
        // and setTongCuoc.
        btn_dong = new MyButton("img_dong") {
            @Override
            public void precessClicked() {
                selectLineTable.setVisible(true);
                BaseInfo.gI().chonline();
            }
        };
        btn_dong.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSpot.findRegion("img_dong_dis")));
        // The origin is the bottom centre, so any scale or rotation applied to the button pivots
        // there.
        btn_dong.setOrigin(btn_dong.getWidth() / 2, 0);
        img_cuoc = new Image(ResourceManager.shared().atlasSpot.findRegion("img_cuoc"));
        img_cuoc.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });

        // Acts as a toggle: it starts auto mode when off and stops it when on. showAllLine also
        // calls it to end auto mode on a jackpot.
        btn_auto = new MyButton("btn_auto") {
            @Override
            public void precessClicked() {
                BaseInfo.gI().startSpin();
                if (!isAuto) {
                    auto_quay();
                } else {
                    stop_auto();
                }
            }
        };
        btn_auto.setOrigin(btn_auto.getWidth() / 2, 0);

        img_tongcuoc = new Image(ResourceManager.shared().atlasSpot.findRegion("img_tongcuoc"));
        img_tongcuoc.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });

        img_thang = new Image(ResourceManager.shared().atlasSpot.findRegion("img_thang"));
        img_thang.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });

        // These texts are placeholders; onJoin overwrites the line count, bet, total and win
        // labels.
        lblLine = new Label("20", FontManager.getInstance().lblFontBold16);
        // The labels over the buttons ignore touches, so a tap falls through to the button or
        // image beneath.
        lblLine.setTouchable(Touchable.disabled);
        lblLine.setWidth(btn_dong.getWidth());
        lblLine.setColor(Color.ORANGE);
        lblLine.setAlignment(Align.center);
        lblCuoc = new Label("2000", FontManager.getInstance().lblFontBold16);
        lblCuoc.setWidth(img_cuoc.getWidth());
        lblCuoc.setColor(Color.ORANGE);
        lblCuoc.setAlignment(Align.center);
        lblCuoc.setTouchable(Touchable.disabled);
        lblTongCuoc = new Label("20000", FontManager.getInstance().lblFontBold18);
        lblTongCuoc.setColor(Color.YELLOW);
        // The width is reduced by 80 and the x offset is 90, so the number sits in the part of the
        // image to the right of its icon.
        lblTongCuoc.setWidth(img_tongcuoc.getWidth() - 80);
        lblTongCuoc.setAlignment(Align.center);
        lblTongCuoc.setTouchable(Touchable.disabled);
        lblThang = new Label("20000", FontManager.getInstance().lblFontBold18);
        lblThang.setWidth(img_thang.getWidth() - 80);
        lblThang.setAlignment(Align.center);
        lblThang.setTouchable(Touchable.disabled);
        lblThang.setColor(Color.YELLOW);

        // The top bar runs from both corners: exit on the left, chat beside it, and menu, top and
        // help leftward from the right edge, 5 px apart.
        btn_exit.setPosition(0, MainGame._HEIGHT - btn_exit.getHeight());
        btn_menu.setPosition(MainGame._WIDGTH - btn_menu.getWidth(), btn_exit.getY());
        btn_top.setPosition(btn_menu.getX() - btn_top.getWidth() - 5, btn_exit.getY());
        btn_help.setPosition(btn_top.getX() - btn_help.getWidth() - 5, btn_exit.getY());

        btn_quay.setPosition(MainGame._WIDGTH - btn_quay.getWidth(), 5);
        btn_chat.setPosition(btn_exit.getX(Align.right) + 5, btn_exit.getY());
        // The bottom row starts at x 187 on top of khunggame_bot2, and each item starts at the
        // previous one's right edge. img_thang is stacked above img_tongcuoc.
        btn_history.setPosition(187, khunggame_bot2.getY(Align.top));
        btn_dong.setPosition(btn_history.getX(Align.right), btn_history.getY());
        img_cuoc.setPosition(btn_dong.getX(Align.right), btn_dong.getY());
        img_tongcuoc.setPosition(img_cuoc.getX(Align.right), img_cuoc.getY());
        img_thang.setPosition(img_tongcuoc.getX(), img_tongcuoc.getY(Align.top));

        btn_auto.setPosition(img_thang.getX(Align.right) - 5, btn_quay.getY() + 5);

        lblLine.setPosition(btn_dong.getX(), btn_dong.getY() + 10);
        lblCuoc.setPosition(img_cuoc.getX(), img_cuoc.getY() + 10);

        lblTongCuoc.setPosition(img_tongcuoc.getX() + 90, img_tongcuoc.getY() + 10);
        lblThang.setPosition(img_thang.getX() + 90, img_thang.getY() + 10);

        // The session label and the free-spin counter share one position; onShowLineFree makes
        // exactly one of the two visible.
        lblPhien = new Label("#129329322121", FontManager.getInstance().lblFontBold16);
        lblPhien.setWidth(300);
        lblPhien.setColor(Color.YELLOW);
        lblPhien.setAlignment(Align.center);
        lblPhien.setPosition(game_name.getX(Align.center) - lblPhien.getWidth() / 2, game_name.getY() - 20);
        lblLineFree = new Label("#129329322121", FontManager.getInstance().lblFontBold16);
        lblLineFree.setSize(300, lblLineFree.getHeight());
        lblLineFree.setColor(Color.YELLOW);
        lblLineFree.setAlignment(Align.center);
        lblLineFree.setVisible(false);
        lblLineFree.setPosition(lblPhien.getX(Align.center) - lblLineFree.getWidth() / 2, lblPhien.getY());

        groupInfo = new Group();
        groupXu = new Group();
        // The avatar is chosen by the player's idAvata; onJoin and resetAvatar refresh it if that
        // changes.
        avatar = new Image(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]);
        avatar.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.dialogThongTin.onShow(BaseInfo.gI().mainInfo);
            }
        });

        khung_avata = new Image(ResourceManager.shared().atlasSpot.findRegion("khung_avatar_game"));
        khung_avata.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.dialogThongTin.onShow(BaseInfo.gI().mainInfo);
            }
        });
        lblName = new Label("Demo User " + BaseInfo.gI().mainInfo.displayname, FontManager.getInstance().lblFontBold16);
        lblName.setTouchable(Touchable.disabled);
        lblXu = new Label(BaseInfo.formatmoneyNoChar(BaseInfo.gI().mainInfo.money) + " Xu", FontManager.getInstance().lblFontBold16);
        lblXu.setColor(Color.YELLOW);
        lblXu.setTouchable(Touchable.disabled);
        bg_money = new Image(ResourceManager.shared().atlasSpot.findRegion("bg_money"));
        bg_money.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // isDoiThuong 0 opens the purchase tab; any other value opens the card tab.
                if (BaseInfo.gI().isDoiThuong == 0) {
                    screen.dialogNapTien.onShow(GroupNapTien2.TAB_IAP);
                } else {
                    screen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
                }
            }
        });
        lblXu.setPosition(55, 17);
        groupInfo.addActor(avatar);
        groupInfo.addActor(khung_avata);
        groupInfo.addActor(lblName);
        groupXu.addActor(bg_money);
        groupXu.addActor(lblXu);
        avatar.setSize(90, 90);
        khung_avata.setSize(90, 90);
        lblName.setWidth(200);
        lblName.setPosition(avatar.getX() + avatar.getWidth() + 3, avatar.getY() + avatar.getHeight() / 2 - 20);


        // The order in which actors are added is the draw order. The background goes first, and
        // khunggame_bot2 is added after the buttons so it draws over them.
        groupManager.addActor(bg);
        groupManager.addActor(khung_game);
        groupManager.addActor(khunggame_bot1);
        groupManager.addActor(bg_tengame);
        groupManager.addActor(game_name);

        slotTable = new SlotTable(this);
        groupManager.addActor(slotTable);
        // The reels are centred on x 480, with the centre at y 270 + 20.
        slotTable.setPosition(480 - slotTable.getWidth() / 2, 270 - slotTable.getHeight() / 2 + 50 - 30);

        // First pass: badges 1–10 go down the left side 3 px apart, starting 80 px below the top,
        // and badges 11–20 go on the right level with badge i - 10. The block below then moves
        // every badge.
        for (int i = 0; i < 20; i++) {
            Num num = new Num(i + 1);
            numArrayList.add(num);
            groupManager.addActor(num);
            if (i == 0) {
                num.setPosition(15, MainGame._HEIGHT - num.getHeight() - 80);
            } else if (i < 10) {
                num.setPosition(15, numArrayList.get(i - 1).getY() - num.getHeight() - 3);
            } else {
                num.setPosition(MainGame._WIDGTH - num.getWidth() - 15, numArrayList.get(i - 10).getY());
            }
        }

        // Line number badges are stacked in payline order rather than numeric order
        numArrayList.get(5).setPosition(x_num, MainGame._HEIGHT - h_num - 80);
        // Each badge sits 35 px below the one above it. The left column reads 6, 2, 8, 5, 1, 4,
        // 10, 7, 3, 9 from top to bottom.
        numArrayList.get(1).setPosition(x_num, numArrayList.get(5).getY() - h_num - 3);
        numArrayList.get(7).setPosition(x_num, numArrayList.get(1).getY() - h_num - 3);
        numArrayList.get(4).setPosition(x_num, numArrayList.get(7).getY() - h_num - 3);
        numArrayList.get(0).setPosition(x_num, numArrayList.get(4).getY() - h_num - 3);
        numArrayList.get(3).setPosition(x_num, numArrayList.get(0).getY() - h_num - 3);
        numArrayList.get(9).setPosition(x_num, numArrayList.get(3).getY() - h_num - 3);
        numArrayList.get(6).setPosition(x_num, numArrayList.get(9).getY() - h_num - 3);
        numArrayList.get(2).setPosition(x_num, numArrayList.get(6).getY() - h_num - 3);
        numArrayList.get(8).setPosition(x_num, numArrayList.get(2).getY() - h_num - 3);


        // The right column is at x = _WIDGTH - 34 - 50, each row level with its left partner. It
        // reads 16, 12, 19, 14, 13, 17, 18, 15, 11, 20 from top to bottom.
        numArrayList.get(15).setPosition(MainGame._WIDGTH - w_num - x_num, numArrayList.get(5).getY());
        numArrayList.get(11).setPosition(numArrayList.get(15).getX(), numArrayList.get(1).getY());
        numArrayList.get(18).setPosition(numArrayList.get(15).getX(), numArrayList.get(7).getY());
        numArrayList.get(13).setPosition(numArrayList.get(15).getX(), numArrayList.get(4).getY());
        numArrayList.get(12).setPosition(numArrayList.get(15).getX(), numArrayList.get(0).getY());
        numArrayList.get(16).setPosition(numArrayList.get(15).getX(), numArrayList.get(3).getY());
        numArrayList.get(17).setPosition(numArrayList.get(15).getX(), numArrayList.get(9).getY());
        numArrayList.get(14).setPosition(numArrayList.get(15).getX(), numArrayList.get(6).getY());
        numArrayList.get(10).setPosition(numArrayList.get(15).getX(), numArrayList.get(2).getY());
        numArrayList.get(19).setPosition(numArrayList.get(15).getX(), numArrayList.get(8).getY());

        groupManager.addActor(btn_exit);
        groupManager.addActor(btn_help);
        groupManager.addActor(btn_menu);
        groupManager.addActor(btn_history);
        groupManager.addActor(btn_chat);
        groupManager.addActor(btn_top);
        groupManager.addActor(btn_quay);
        groupManager.addActor(btn_auto);
        groupManager.addActor(img_cuoc);
        groupManager.addActor(btn_dong);
        groupManager.addActor(img_tongcuoc);
        groupManager.addActor(img_thang);
        groupManager.addActor(lblLine);
        groupManager.addActor(lblCuoc);
        groupManager.addActor(lblTongCuoc);
        groupManager.addActor(lblThang);
        groupManager.addActor(lblPhien);
        groupManager.addActor(lblLineFree);
        groupManager.addActor(groupInfo);
        groupManager.addActor(groupXu);
        groupManager.addActor(khunggame_bot2);

        groupInfo.setPosition(5, 15);
        // The balance group is set at a fixed point near the top, and the jackpot box is placed
        // from it (10 px higher) and from the title plate's right edge.
        groupXu.setPosition(145, 490);
        bg_money_hu = new Image(ResourceManager.shared().atlasSpot.findRegion("bg_money_hu"));
        lblHu = new Label("1000000", FontManager.getInstance().lblFontBold16);
        lblHu.setColor(Color.YELLOW);
        lblHu.setSize(bg_money_hu.getWidth() - 30, bg_money_hu.getHeight());
        lblHu.setAlignment(Align.center);

        // The jackpot announcement shares the jackpot box's area and stays hidden until onJackPot
        // swaps it in.
        lbl_moneyJackpot = new Label("100000", FontManager.getInstance().lblFontBold14);
        lbl_moneyJackpot.setSize(bg_money_hu.getWidth() - 30, bg_money_hu.getHeight());

        bg_money_hu.setPosition(bg_tengame.getX(Align.right) + 10, groupXu.getY() + 10);
        lblHu.setPosition(bg_money_hu.getX() + 30, bg_money_hu.getY());
        lbl_moneyJackpot.setPosition(bg_money_hu.getX(), lblHu.getY());
        lbl_moneyJackpot.setColor(Color.YELLOW);
        lbl_moneyJackpot.setVisible(false);

        lbl_moneyJackpot.setAlignment(Align.center);
        lbl_moneyJackpot.setFontScaleX(0.8f);
        groupManager.addActor(bg_money_hu);
        groupManager.addActor(lblHu);
        groupManager.addActor(lbl_moneyJackpot);


        // The overlays start hidden and ignore touches, so the reels and badges below them still
        // get taps.
        for (int i = 0; i < 20; i++) {
            Image img = new Image(ResourceManager.shared().atlasSpot.findRegion("line_result" + (i + 1)));
            img.setTouchable(Touchable.disabled);
            groupManager.addActor(img);
            img.setVisible(false);
            arrline.add(img);
        }

        // The line picker and the mini-game panel are added after the overlays, so they draw above
        // the reels and lines.
        selectLineTable = new SelectLineTable(this);
        selectLineTable.setVisible(false);
        groupManager.addActor(selectLineTable);
        daoVang = new DaoVang(this);
        daoVang.setVisible(false);
        groupManager.addActor(daoVang);

        // Five columns of three zeros, so arrColumn has its full shape before the first result
        // arrives.
        for (int i = 0; i < 5; i++) {
            ArrayList<Integer> arr = new ArrayList<>();
            arrColumn.add(arr);
            for (int j = 0; j < 3; j++) {
                arr.add(0);
            }
        }

        ef_money = new ParticlesSlot("tienbay.p", 2);
        ef_money.setIsbkg(false);
        groupManager.addActor(ef_money);
        // allowCompletion is called right away so no coins are emitted until showAllLine calls
        // start.
        ef_money.allowCompletion();
        ef_money.setY(ef_money.getY() - 250);
        effectNoHu = new EffectNoHu(this);
        groupManager.addActor(effectNoHu);
        effectNoHu.setVisible(false);
        // Both win effects are centred on x 480 at the bottom edge and stay hidden until started.
        effectNoHu.setPosition(480 - effectNoHu.getWidth() / 2, 0);
        effectThangLon = new EffectThangLon(this);
        groupManager.addActor(effectThangLon);
        effectThangLon.setVisible(false);
        effectThangLon.setPosition(480 - effectThangLon.getWidth() / 2, 0);
        money_fly = new Label("12345", ResourceManager.shared().lblMoney);
        groupManager.addActor(money_fly);
        money_fly.setWidth(300);
        money_fly.setFontScale(0.8f);
        money_fly.setTouchable(Touchable.disabled);
        money_fly.setAlignment(Align.center);
        money_fly.setVisible(false);

        groupChat = new GroupChat(screen);
        groupManager.addActor(groupChat);
        groupChat.setVisible(false);
        groupChat.setPosition(10, 60);
        new MyButton("btn_dialog") {
            @Override
            public void precessClicked() {
                test();

            }
        };
    }

    /**
     * Runs when a room is entered. resetData clears the previous state, then the room's bet, reel
     * art, payout table and title are applied. roomID is 1-based and must lie within roomInfos and
     * the four titles. If free spins are pending, the saved free lines are spun at once and the
     * spin and line buttons stay disabled; otherwise the picker chooses lines automatically.
     */
    public void onJoin(long moneyHu, byte roomID, String phien) {
        resetData();
        BaseInfo.gI().resetAmThanh();
        BaseInfo.gI().resetNhacnen();
        setMucCuocSlot(roomID);
        slotTable.setType(roomID);
        screen.dialogBangThuong.setType(slotTable.columnSlots.get(0).arr_type);
        game_name.setDrawable(new TextureRegionDrawable(txt_gamename[roomID - 1]));
        avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
        this.moneyHu = moneyHu;
        lblHu.setText(BaseInfo.formatmoneyNoChar(moneyHu));
        lblLine.setText("" + selectLineTable.getLineSelect());
        String st = BaseInfo.gI().mainInfo.displayname;
        // Names longer than 12 characters are cut to their first 9 plus "...", so a 15-character
        // name shows as 12 characters.
        if (BaseInfo.gI().mainInfo.displayname.length() > 12) {
            st = BaseInfo.gI().mainInfo.displayname.substring(0, 9) + "...";
        }
        lblName.setText(st);
        lblThang.setText("0");
        lblTongCuoc.setText("0");
        lblXu.setText(BaseInfo.formatmoneyNoChar(BaseInfo.gI().mainInfo.money));
        lblCuoc.setText(BaseInfo.formatmoneyNoChar(BaseInfo.gI().muccuocSlot));
        lblPhien.setText(phien);
        // setVisible also sends input to this stage and sets isSlot, which every later result step
        // checks.
        setVisible(true);
        // The counter shows the count before it is decremented: with 3 pending it reads 3, and 2
        // remain for setGameOver4.
        if (BaseInfo.gI().numlineFree > 0) {
            onShowLineFree(true);
            selectLineTable.setLine(BaseInfo.gI().arrLineFrees);
            SendData.startSlot(selectLineTable.arrlineSelect);
            // Total bet = bet per line × selected lines, e.g. 1000 × 20 = 20000.
            setTongCuoc(BaseInfo.gI().muccuocSlot * selectLineTable.getLineSelect());
            lblLineFree.setText("Lượt quay Free: " + BaseInfo.gI().numlineFree);
            BaseInfo.gI().numlineFree -= 1;
            BaseInfo.gI().freespin();
            btn_quay.setDisabled(true);
            btn_dong.setDisabled(true);
        } else {
            selectLineTable.setLineAuto();
            btn_dong.setDisabled(false);
        }

    }

    /**
     * roomID 1 reads roomInfos index 0.
     */
    public void setMucCuocSlot(byte roomID) {
        BaseInfo.gI().muccuocSlot = BaseInfo.gI().roomInfos.get(roomID - 1).money;
    }

    /**
     * Handles a spin result. Old effects and pending actions are cleared, controls are locked and
     * isQuay is set before anything is read. The fields must be read in the server's order:
     * winning-line count and numbers, 15 symbol ids column by column, four flags, the win, free
     * spins, the three mini-game values only when the mini-game flag is set, and the session id.
     */
    public void onGameOver(final Message message) {
        resetStage();
        daoVang.setVisible(false);
        daoVang.resetData();
        btn_quay.setDisabled(true);
        btn_dong.setDisabled(true);
        lblThang.setText("0");
        arrLineWin.clear();
        isQuay = true;
        moneyWin = 0;
        for (int i = 0; i < arrColumn.size(); i++) {
            arrColumn.get(i).clear();
        }

        try {
            int size = message.reader().readInt();
            for (int i = 0; i < size; i++) {
                arrLineWin.add(message.reader().readInt());
            }

            for (int i = 0; i < 5; i++) {
                for (int j = 0; j < 3; j++) {
                    arrColumn.get(i).add(message.reader().readInt());
                }
            }
            isLineFree = message.reader().readBoolean();
            isBigWin = message.reader().readBoolean();
            isJackPot = message.reader().readBoolean();
            isMiniGame = message.reader().readBoolean();
            moneyWin = message.reader().readLong();
            num_line_free = message.reader().readInt();
            // Free spins build up in BaseInfo, so spins won during a free-spin run extend it.
            BaseInfo.gI().numlineFree += num_line_free;
            if (isMiniGame) {
                timeAuto = message.reader().readInt();
                tile = message.reader().readInt();
                num = message.reader().readInt();
            }
            lblPhien.setText(message.reader().readUTF());
            // The reels start 0.2 s after parsing. If reading throws, the stack trace is printed,
            // no spin starts, and the buttons stay disabled with isQuay still true.
            groupManager.addAction(Actions.delay(0.2f, Actions.run(new Runnable() {
                @Override
                public void run() {
                    slotTable.runSpin();
                }
            })));

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a finished spin. Every badge is disabled, then each winning overlay is shown and its
     * badge enabled. After 2 s the round goes on to the jackpot effect, the mini-game or
     * setGameOver1. With no winners it goes straight to the free-line total step.
     */
    public void showAllLine() {
        if (arrLineWin.size() > 0) {
            slotTable.getArrayLineId();
            // arrline and numArrayList both hold 20 entries, so one bound covers both.
            for (int i = 0; i < arrline.size(); i++) {
                numArrayList.get(i).setDisable(true);
            }
            if (arrLineWin.size() > 0) {
                BaseInfo.gI().ketquaveline();
            }
            for (int i = 0; i < arrLineWin.size(); i++) {
                // Payline 7 uses index 6 in both lists.
                arrline.get(arrLineWin.get(i) - 1).setVisible(true);
                numArrayList.get(arrLineWin.get(i) - 1).setDisable(false);
            }
            // The coin burst and the rising "+amount" label are used only for ordinary wins; big
            // wins get effectThangLon later in setGameOver1.
            if (moneyWin > 0 && !isBigWin) {
                ef_money.start();
                ef_money.addAction(Actions.delay(3, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        ef_money.allowCompletion();
                    }
                })));
                lblThang.setText(BaseInfo.formatmoneyNoChar(moneyWin));
                money_fly.setText("+" + BaseInfo.formatmoneyNoChar(moneyWin));
                money_fly.setVisible(true);
                money_fly.setPosition(480 - money_fly.getWidth() / 2, 0);
                // The label rises from y 0 to y 100 over 1.5 s and is hidden 1 s after it arrives.
                money_fly.addAction(Actions.sequence(Actions.moveTo(480 - money_fly.getWidth() / 2, 100, 1.5f), Actions.delay(1, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        money_fly.setVisible(false);
                    }
                }))));
            }
            groupManager.addAction(Actions.sequence(Actions.delay(2, Actions.run(new Runnable() {
                @Override
                public void run() {
                    if (isJackPot) {
                        effectNoHu.startEffect();
                        BaseInfo.gI().jackpot();
                        // With isAuto set, the auto button's handler takes its stop branch, so a
                        // jackpot always ends auto mode.
                        if (isAuto) {
                            btn_auto.precessClicked();
                        }
                        // The jackpot effect runs for 20 s before the chain continues. The isSlot
                        // check stops it if the player has left the room meanwhile.
                        effectNoHu.addAction(Actions.delay(20, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                if (BaseInfo.gI().isSlot) {
                                    if (isMiniGame) {
                                        showDaoVang(timeAuto, tile, num);
                                    } else {
                                        setGameOver1();
                                    }
                                }
                            }
                        })));
                    } else {
                        // The mini-game path waits for the dig dialog; the chain resumes in
                        // onResultDaoVang.
                        if (isMiniGame) {
                            if (BaseInfo.gI().isSlot) {
                                showDaoVang(timeAuto, tile, num);
                            }

                        } else {
                            setGameOver1();
                        }
                    }

                }
            }))));

            // The balance label is refreshed now and again in setGameOver4.
            lblXu.setText(BaseInfo.formatmoneyNoChar(BaseInfo.gI().mainInfo.money));
        } else {
            // With no winning lines, the big-win and free-line steps are skipped; the free-spin
            // total (107) is still shown before the final step.
            setGameOver3();
        }


    }

    /**
     * Replays winning lines one by one on their overlays: the k-th starts after k + 0.2 s (0.2,
     * 1.2, 2.2 …). Each turn hides every overlay, dims all symbols, shows its own line, animates
     * that line's matching symbols and enables its badge. The last turn undims everything 1.5 s
     * later. With no winners it only unlocks the spin button and shows the win.
     */
    public void showLine() {
        if (arrLineWin.size() > 0) {
            for (int i = 0; i < arrLineWin.size(); i++) {
                final int k = i;
                arrline.get(arrLineWin.get(i) - 1).addAction(Actions.sequence(Actions.delay(1 * (i + 0.2f)), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // If a new spin has started, this turn does nothing, so an old highlight
                        // never covers the new reels.
                        if (!isQuay) {
                            for (int j = 0; j < arrline.size(); j++) {
                                arrline.get(j).setVisible(false);
                                numArrayList.get(j).setDisable(true);
                            }
                            setMoAll(true);
                            arrline.get(arrLineWin.get(k) - 1).setVisible(true);
                            BaseInfo.gI().ketquaveline();
                            // Only symbols whose id equals the line's winning id (idLinewin) get
                            // the win animation; other symbols on that line stay dimmed.
                            for (int j = 0; j < slotTable.arrwin.get(arrLineWin.get(k) - 1).length; j++) {
                                if (slotTable.arrwin.get(arrLineWin.get(k) - 1)[j].getId() == slotTable.idLinewin[arrLineWin.get(k) - 1]) {
                                    slotTable.arrwin.get(arrLineWin.get(k) - 1)[j].runActionWin();
                                }
                            }
                            numArrayList.get(arrLineWin.get(k) - 1).setDisable(false);
                            if (k == arrLineWin.size() - 1) {
                                // This action is queued on the stage root rather than
                                // groupManager, so groupManager.clearActions in resetStage does
                                // not cancel it.
                                addAction(Actions.delay(1.5f, Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int j = 0; j < arrline.size(); j++) {
                                            arrline.get(j).setVisible(false);
                                        }
                                        setMoAll(false);
                                    }
                                })));
                            }
                        }
                    }
                })));

            }
        } else {
            btn_quay.setDisabled(false);
            isQuay = false;
            // The win is shown here as a raw number, while the other win labels use
            // formatmoneyNoChar.
            lblThang.setText("" + moneyWin);
            updateMoneyPlayer();

        }
    }

    /**
     * Dims (true) or undims every symbol, three per column.
     */
    public void setMoAll(boolean isMo) {
        for (int i = 0; i < slotTable.columnSlots.size(); i++) {
            for (int j = 0; j < 3; j++) {
                slotTable.columnSlots.get(i).arr[j].setMo(isMo);
            }
        }
    }

    /**
     * Sets the mini-game's count and ratio and starts the confirm dialog's countdown with the
     * given time. The dialog is linked to this stage once, on first use.
     */
    public void showDaoVang(int time, int tile, int num) {
        daoVang.setInfo(num, tile);
        if (screen.dialogConfirmDaoVang.getSlotStage() == null) {
            screen.dialogConfirmDaoVang.setSlotStage(this);
        }
        screen.dialogConfirmDaoVang.setTimeDown(time);
        BaseInfo.gI().startThangLon();
    }

    /**
     * Reads a dig result as int type, long amount and boolean lucky flag, in that order, and
     * passes it to the panel.
     */
    public void daovang(Message message) {
        try {
            int type = message.reader().readInt();
            long money = message.reader().readLong();
            boolean isLucky = message.reader().readBoolean();
            daoVang.daovang(type, money, isLucky);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onLucky(Message message) {
        daoVang.onLucky(message);
    }

    /**
     * The confirm dialog is hidden at once; the result dialog stays for 3 s, then the panel is
     * cleared and the chain goes on from setGameOver1.
     */
    public void onResultDaoVang(long money) {
        screen.dialogKetQuaDaoVang.onShow(money);
        BaseInfo.gI().startThangLon();
        groupManager.addAction(Actions.delay(3, Actions.run(new Runnable() {
            @Override
            public void run() {
                screen.dialogKetQuaDaoVang.onHide();
                daoVang.setVisible(false);
                daoVang.resetData();
                setGameOver1();
            }
        })));
        screen.dialogConfirmDaoVang.onHide();
    }

    public DaoVang getDaoVang() {
        return daoVang;
    }

    /**
     * Replaces the jackpot box with a "player won" notice that blinks, then restores the box. Each
     * blink takes 1.2 s: 0.5 s down to alpha 0.2, 0.2 s hold and 0.5 s back to full.
     */
    public void onJackPot(String name, long moneyJP) {
        lbl_moneyJackpot.setText("Nick: " + name + " Nổ hũ \n được : " + BaseInfo.formatmoneyNoChar(moneyJP));
        lblHu.setVisible(false);
        bg_money_hu.setVisible(false);
        lbl_moneyJackpot.setVisible(true);
        lbl_moneyJackpot.addAction(Actions.sequence(Actions.alpha(0.2f, 0.5f), Actions.delay(0.2f), Actions.alpha(1, 0.5f),
                Actions.alpha(0.2f, 0.5f), Actions.delay(0.2f), Actions.alpha(1, 0.5f),
                Actions.alpha(0.2f, 0.5f), Actions.delay(0.2f), Actions.alpha(1, 0.5f),
                Actions.alpha(0.2f, 0.5f), Actions.delay(0.2f), Actions.alpha(1, 0.5f),
                Actions.alpha(0.2f, 0.5f), Actions.delay(0.2f), Actions.alpha(1, 0.5f),
                Actions.alpha(0.2f, 0.5f), Actions.delay(0.2f), Actions.alpha(1, 0.5f),
                Actions.alpha(0.2f, 0.5f), Actions.delay(0.2f), Actions.alpha(1, 0.5f),
                Actions.alpha(0.2f, 0.5f), Actions.delay(0.2f), Actions.alpha(1, 0.5f),
                Actions.alpha(0.2f, 0.5f), Actions.delay(0.2f), Actions.alpha(1, 0.5f),
                Actions.alpha(0.2f, 0.5f), Actions.delay(0.2f), Actions.alpha(1, 0.5f),
                Actions.alpha(0.2f, 0.5f), Actions.delay(0.2f), Actions.alpha(1, 0.5f),
                Actions.alpha(0.2f, 0.5f), Actions.delay(0.2f), Actions.alpha(1, 0.5f),
                Actions.alpha(0.2f, 0.5f), Actions.delay(0.2f), Actions.alpha(1, 0.5f),
                Actions.alpha(0.2f, 0.5f), Actions.delay(0.2f), Actions.alpha(1, 0.5f),
                Actions.alpha(0.2f, 0.5f), Actions.delay(0.2f), Actions.alpha(1, 0.5f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        lbl_moneyJackpot.setVisible(false);
                        lblHu.setVisible(true);
                        bg_money_hu.setVisible(true);
                    }
                })
        ));
    }

    /**
     * First step after the reels and mini-game: a big win plays effectThangLon for 2 s, then
     * setGameOver2 runs. The whole step is skipped once isSlot is false.
     */
    public void setGameOver1() {
        if (BaseInfo.gI().isSlot) {
            if (isBigWin) {
                effectThangLon.startEffect();
                BaseInfo.gI().startThangLon();
                effectThangLon.addAction(Actions.delay(2, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        setGameOver2();
                    }
                })));
            } else {
                setGameOver2();
            }
        }
    }

    /**
     * If free lines were won, the award dialog shows num_line_free for 3 s before the free-line
     * total step.
     */
    public void setGameOver2() {
        if (BaseInfo.gI().isSlot) {
            if (isLineFree) {
                screen.dialogNhanLineFree.onShow(num_line_free);
                BaseInfo.gI().startThangLon();
                groupManager.addAction(Actions.delay(3, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        screen.dialogNhanLineFree.onHide();
                        setGameOver3();
                    }
                })));
            } else {
                setGameOver3();
            }
        }

    }

    /**
     * If a free-spin run has just finished with a total, that total is shown for 3 s. It is passed
     * as an int, so amounts above Integer.MAX_VALUE wrap.
     */
    public void setGameOver3() {
        if (BaseInfo.gI().isSlot) {
            if (money_result_linefee > 0) {
                screen.dialogKetQuaLineFree.onShow((int) money_result_linefee);
                BaseInfo.gI().startThangLon();
                groupManager.addAction(Actions.delay(3, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        screen.dialogKetQuaLineFree.onHide();
                        setGameOver4();
                    }
                })));
            } else {
                setGameOver4();
            }

        }
    }

    /**
     * Final step. It hides the overlays, shows the win and balance, and enables every badge. With
     * no free spins left it either gives control back and replays the lines, or, in auto mode,
     * spins again if the balance covers bet × lines (1000 × 20 needs 20000); otherwise auto stops.
     * With free spins left, the same lines are spun again after 2 s.
     */
    public void setGameOver4() {
        if (BaseInfo.gI().isSlot) {
            for (int i = 0; i < arrline.size(); i++) {
                arrline.get(i).setVisible(false);
            }
            lblThang.setText(BaseInfo.formatmoneyNoChar(moneyWin));
            updateMoneyPlayer();
            for (int i = 0; i < numArrayList.size(); i++) {
                numArrayList.get(i).setDisable(false);
            }
            if (BaseInfo.gI().numlineFree <= 0) {
                onShowLineFree(false);
                isQuay = false;
                if (!isAuto) {
                    btn_quay.setDisabled(false);
                    btn_dong.setDisabled(false);
                    if (!isQuay) {
                        showLine();
                    }

                } else {
                    if (BaseInfo.gI().mainInfo.money >= BaseInfo.gI().muccuocSlot * selectLineTable.getLineSelect()) {
                        groupManager.addAction(Actions.delay(0.2f, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // isAuto is checked again because the player may stop auto during
                                // the 0.2 s delay; in that case the buttons are re-enabled
                                // instead.
                                if (isAuto) {
                                    reset();
                                    BaseInfo.gI().resetAmThanh();
                                    SendData.startSlot(selectLineTable.arrlineSelect);
                                } else {
                                    if (!isQuay) {
                                        btn_quay.setDisabled(false);
                                    }
                                    btn_dong.setDisabled(false);
                                }
                            }
                        })));
                    } else {
                        stop_auto();
                        showLine();
                    }
                }
            } else {
                groupManager.addAction(Actions.delay(2, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        reset();
                        SendData.startSlot(selectLineTable.arrlineSelect);
                        BaseInfo.gI().freespin();
                        // As in onJoin, the label shows the count before the decrement, so the
                        // last free spin reads 1.
                        lblLineFree.setText("Lượt quay Free: " + BaseInfo.gI().numlineFree);
                        BaseInfo.gI().numlineFree -= 1;
                        onShowLineFree(true);
                    }
                })));

            }
        }
    }

    /**
     * Starts a counter animation from the current jackpot to the new one. resetUpdate runs first,
     * so an animation already running is dropped at its current target. A drop, e.g. 1000 to 900,
     * is clamped to 900 on the first frame because cur starts above the target.
     */
    public void updateMoneyHu(long moneyHu) {
        resetUpdate();
        oldMoney = this.moneyHu;
        this.moneyHu = moneyHu;
        moneySub = this.moneyHu - oldMoney;
        isUpdate = true;
    }

    /**
     * Shows the balance the server sent in 90, after the round is settled.
     */
    public void updateMoneyPlayer() {
        updateMoney(BaseInfo.gI().mainInfo.money);
    }

    public void updateMoney(long money) {
        lblXu.setText(BaseInfo.formatmoneyNoChar(money));
    }

    /**
     * Stores the balance from the message but leaves lblXu alone, so the label changes only at the
     * next updateMoneyPlayer, e.g. in setGameOver4.
     */
    public void updateMoneySlot(Message message) {
        try {
            BaseInfo.gI().mainInfo.money = message.reader().readLong();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaving the room hides the group and clears isSlot, so any queued result step stops at its
     * next isSlot check. Pending free spins are discarded and auto mode is turned off.
     */
    public void onExit() {
        resetData();
        groupManager.setVisible(false);
        selectLineTable.reset();
        selectLineTable.setVisible(false);
        BaseInfo.gI().isSlot = false;
        BaseInfo.gI().numlineFree = 0;
        onShowLineFree(false);
        isQuay = false;
        isAuto = false;
        btn_auto.getImage().setDrawable(txt_auto);
        btn_dong.setDisabled(false);
    }

    /**
     * Hides or shows groupManager rather than the Stage itself. Showing it also sends input here.
     * isSlot follows visibility, which gates every result step.
     */
    public void setVisible(boolean visible) {
        groupManager.setVisible(visible);
        if (visible) {
            screen.setInput(this);
        }
        BaseInfo.gI().isSlot = visible;
    }

    public void setTongCuoc(long money) {
        lblTongCuoc.setText(BaseInfo.formatmoneyNoChar(money));
    }

    public void setNumLine(int line) {
        lblLine.setText("" + line);
    }

    /**
     * Counter animation: time grows before the value is computed, and the value is old + change ×
     * time / 2. From 1,000,000 to 1,200,000, after 0.5 s it shows 1,050,000. Once time reaches 2
     * s, the exact target is shown and the animation stops.
     */
    @Override
    public void act(float delta) {
        super.act(delta);
        if (isUpdate) {
            if (time >= timeMaxUpdate) {
                resetUpdate();
                lblHu.setText(BaseInfo.formatmoneyNoChar(moneyHu));
            } else {
                time += delta;
                long cur = oldMoney + (long) (moneySub * (time / timeMaxUpdate));
                if (cur > moneyHu) {
                    cur = moneyHu;
                }
                lblHu.setText(BaseInfo.formatmoneyNoChar(cur));
            }

        }

    }

    /**
     * Full reset used on join and exit: the mini-game and picker are cleared, auto is off, spin is
     * enabled, and the stage effects and queued actions are cleared through resetStage.
     */
    public void resetData() {
        daoVang.resetData();
        daoVang.setVisible(false);
        selectLineTable.setVisible(false);
        selectLineTable.reset();
        lblLine.setText("0");
        isQuay = false;
        isAuto = false;
        btn_quay.setDisabled(false);
        resetStage();
        BaseInfo.gI().resetAmThanh();
        btn_auto.getImage().setDrawable(txt_auto);
    }

    /**
     * Clears only the previous result's flags and win. isMiniGame and num_line_free keep their
     * values until the next onGameOver overwrites them.
     */
    public void reset() {

        isBigWin = false;
        isLineFree = false;
        isJackPot = false;
        isLineFree = false;
        moneyWin = 0;

    }

    public void resetUpdate() {
        oldMoney = 0;
        moneySub = 0;
        isUpdate = false;
        time = 0;
    }

    /**
     * Clears the reels, the free-line total, every action queued on groupManager and on the
     * overlays, both win effects, overlay visibility, badge state and dimming. Actions queued on
     * other actors, such as effectNoHu's 20 s delay, are not cleared here.
     */
    public void resetStage() {
        slotTable.reset();
        money_result_linefee = 0;
        groupManager.clearActions();
        effectNoHu.setVisible(false);
        effectThangLon.setVisible(false);
        for (int i = 0; i < arrline.size(); i++) {
            arrline.get(i).clearActions();

        }
        for (int i = 0; i < arrline.size(); i++) {
            arrline.get(i).setVisible(false);
            numArrayList.get(i).setDisable(false);
        }
        setMoAll(false);
    }

    /**
     * Plays the jackpot effect by itself.
     */
    public void test() {
        effectNoHu.startEffect();
    }


    public void iniChat(ArrayList<ChatInfo> arr) {
        groupChat.initChat(arr);
    }

    /**
     * Uses the same checks as the spin button when no lines are selected. Otherwise it turns auto
     * on, locks spin and line selection, and shows the stop icon. A spin is sent only if none is
     * running; otherwise setGameOver4 starts the next one.
     */
    public void auto_quay() {
        if (!isAuto && selectLineTable.getLineSelect() == 0) {
            if (BaseInfo.gI().mainInfo.money < BaseInfo.gI().muccuocSlot) {
                screen.dialogConfirm.onShow("Bạn không đủ vàng, bạn có muốn nạp thêm vàng để chơi ?", "", new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        if (Res.onClickOk) {
                            screen.dialogNapTien.onHide();
                            if (!BaseInfo.getStatusHideThanhToan()) {
                                screen.dialogNapTien.onShow(GroupNapTien2.TAB_IAP);
                            } else {
                                screen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
                            }
                        }
                    }
                });
            } else {
                screen.dialogThongBao.onShow("Bạn phải chọn line trước khi chọn Auto");
            }
        } else {
            isAuto = true;
            btn_quay.setDisabled(true);
            btn_auto.getImage().setDrawable(txt_stop);
            btn_dong.setDisabled(true);
            if (!isQuay) {
                SendData.startSlot(selectLineTable.arrlineSelect);
            }
        }
    }

    /**
     * The spin button stays disabled while a spin is running; setGameOver4 re-enables it when the
     * round ends.
     */
    public void stop_auto() {
        isAuto = false;
        if (!isQuay) {
            btn_quay.setDisabled(false);
        }
        btn_auto.getImage().setDrawable(txt_auto);
        btn_dong.setDisabled(false);
    }

    public void resetAvatar() {
        avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
    }

    /**
     * Names of 12 characters or more are cut to their first 9 plus "...", so a 14-character name
     * shows as 12 characters.
     */
    public void resetName() {
        if (BaseInfo.gI().mainInfo.displayname.length() < 12) {
            lblName.setText(BaseInfo.gI().mainInfo.displayname);
        } else {
            lblName.setText(BaseInfo.gI().mainInfo.displayname.substring(0, 9) + "...");
        }

    }

    /**
     * Setting numlineFree to 0 makes setGameOver4 end the free-spin run, and setGameOver3 shows
     * the total that was read.
     */
    public void onResultLineFree(Message message) {
        try {
            money_result_linefee = message.reader().readLong();
            BaseInfo.gI().numlineFree = 0;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The free-spin counter and the session label swap places: showing one hides the other.
     */
    public void onShowLineFree(boolean isShow) {
        lblLineFree.setVisible(isShow);
        lblPhien.setVisible(!isShow);
    }
}
