/*
 * Builds the game-selection lobby as a libGDX stage, with footer buttons, a header bar and a
 * player info block. The constructor creates and lays out the footer buttons, then calls
 * initHeader and initInfoPlayerComponent in that order, because the info group is placed against
 * btn_exit's right edge, which initHeader sets. Player data is read from the shared BaseInfo
 * singleton: initInfoPlayer refreshes the avatar, name and balance on demand, while act rewrites
 * the balance and ID every frame. Clicks open dialogs owned by the MainScreen or send requests
 * through SendData, and a nonzero isDoiThuong flag switches several buttons to their
 * reward-exchange behaviour.
 */
package com.telririo.svip.stagegame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyImage;
import com.telririo.svip.actor.TextNoti;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.base.HttpImageNew;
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
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.object.GroupRight;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;
import com.telririo.svip.statics.Res;
import com.telririo.svip.utils.HttpImage;

public class SelectGameStage extends GameStage {

    public Image background;
    public Image bg_money;
    public MyButton btn_exit, btn_chat, btn_charger, btn_claimGift, btn_mail, btn_changeAvatar;
    public Image avatar, khung_avata;
    public Image bgNoti,iconUnread;
    public Label lblUnread;
    public TextNoti textNoti;
    public Image imgStar;
    public MyButton btn_menu, btn_voteGame;
    public GroupRight groupRight;
    public Label lblName, lblID, lblXu;
    public Group groupInfo, groupXu;
    /**
     * Guards act so that the gift-image request and the avatar-to-gift button swap happen at most
     * once for this stage instance.
     */
    private boolean isRequestImage = false;

    /**
     * Loader used only in act to fetch the claim-gift button image into that button's own Image.
     */
    private HttpImageNew httpImageNew;

    public SelectGameStage(final MainScreen mainScreen) {
        super(mainScreen);

        this.background = new Image(ResourceManager.shared().bg_selectGame);
        addActor(background);

        httpImageNew = new HttpImageNew();

        // Exit asks for confirmation first; the logout steps run only after the dialog closes with
        // a positive answer.
        this.btn_exit = new MyButton("btnQuayLai") {
            @Override
            public void precessClicked() {
                mainScreen.dialogConfirm.onShow("Bạn có muốn thoát game ?", "THOÁT GAME", new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        // The dialog result is read from the shared Res.onClickOk flag when the
                        // dialog is dismissed. The network is closed and dialogs are hidden before
                        // the stage switches to LOGIN, and the cached player data is reset last.
                        if (Res.onClickOk) {
                            NetworkUtil.GI().close();
                            screen.disableAllDialog();
                            screen.setStage(MainScreen.StateGame.LOGIN);
                            BaseInfo.gI().resetData();
                        }
                    }
                });
            }
        };

        this.btn_chat = new MyButton("btn_chat_admin") {
            @Override
            public void precessClicked() {
                mainScreen.dialogChatAdmin.onShow();
            }
        };

        this.btn_charger = new MyButton("btn_napvang") {
            @Override
            public void precessClicked() {
                // A zero isDoiThuong opens the in-app purchase tab and any other value opens the
                // card top-up tab; bg_money uses the same rule.
                if (BaseInfo.gI().isDoiThuong == 0) {
                    mainScreen.dialogNapTien.onShow(GroupNapTien2.TAB_IAP);
                } else {
                    mainScreen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
                }
            }
        };
        this.btn_claimGift = new MyButton("btn_dialog") {
            @Override
            public void precessClicked() {
                // With reward exchange off, this button only opens the avatar picker.
                if (BaseInfo.gI().isDoiThuong == 0) {
                    screen.dialogAvatar.onShow();
                } else {
                    BaseInfo.gI().startClickButtonAudio();
                    BaseInfo.gI().Vibrate();
                    // The exchange dialog opens straight away only when both gift lists are
                    // already loaded; if either list is empty, gift info is requested from the
                    // server instead.
                    if (BaseInfo.gI().giftPhanQua.size() > 0 && BaseInfo.gI().giftTheCao.size() > 0) {
                        screen.dialogDoiThuong.onShow();
                        screen.dialogWaitting.onHide();
                    } else {
                        SendData.onGetInfoGift();
                    }
                }
            }
        };

        // It starts hidden at a fixed 156x49 size, and act reveals it once isDoiThuong becomes
        // nonzero.
        this.btn_claimGift.setSize(156, 49);
        this.btn_claimGift.setVisible(false);

        this.btn_mail = new MyButton("btn_homthu") {
            @Override
            public void precessClicked() {
                // The unread badge is resynced with soTinNhan on every mailbox open, both on this
                // stage and on the stage MainScreen holds as selectGameStage; the badge shows only
                // for a count above zero.
                if (BaseInfo.gI().soTinNhan > 0) {
                    lblUnread.setText("" + BaseInfo.gI().soTinNhan);
                    iconUnread.setVisible(true);
                    lblUnread.setVisible(true);

                    mainScreen.game.mainScreen.selectGameStage.lblUnread.setText("" + BaseInfo.gI().soTinNhan);
                    mainScreen.game.mainScreen.selectGameStage.iconUnread.setVisible(true);
                    mainScreen.game.mainScreen.selectGameStage.lblUnread.setVisible(true);
                } else {
                    lblUnread.setText("" + BaseInfo.gI().soTinNhan);
                    iconUnread.setVisible(false);
                    lblUnread.setVisible(false);
                    mainScreen.game.mainScreen.selectGameStage.lblUnread.setText("" + BaseInfo.gI().soTinNhan);
                    mainScreen.game.mainScreen.selectGameStage.iconUnread.setVisible(false);
                    mainScreen.game.mainScreen.selectGameStage.lblUnread.setVisible(false);
                }

                // The starting tab is 0 only when there are strictly more messages than events.
                // For example, 3 messages and 3 events open tab 1.
                if (BaseInfo.gI().allMess.size() > BaseInfo.gI().allEvent.size()) {
                    mainScreen.dialogHomThu.onShow(BaseInfo.gI().allMess, BaseInfo.gI().allEvent, 0);
                } else {
                    mainScreen.dialogHomThu.onShow(BaseInfo.gI().allMess, BaseInfo.gI().allEvent, 1);
                }
            }
        };

        btn_changeAvatar = new MyButton("btn_default", "ĐỔI AVATAR") {
            @Override
            public void precessClicked() {
                screen.dialogAvatar.onShow();
            }
        };

        btn_changeAvatar.setVisible(true);

        imgStar = new Image(ResourceManager.shared().atlasSpot.findRegion("imgStar"));
        // The star blinks forever, hiding after 0.28 s and reappearing after another 0.28 s, for a
        // full cycle of 0.56 s.
        imgStar.addAction(Actions.forever(
                Actions.sequence(
                        Actions.delay(0.28F, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                imgStar.setVisible(false);
                            }
                        })),
                        Actions.delay(0.28F, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                imgStar.setVisible(true);
                            }
                        }))
                )
        ));
        // The star is not touchable, so clicks on it reach the claim-gift button it overlaps.
        imgStar.setTouchable(Touchable.disabled);
        groupRight = new GroupRight();
        groupRight.setPosition(2, 40);
        addActor(btn_exit);
        addActor(btn_chat);
        addActor(btn_charger);
        addActor(btn_claimGift);
        addActor(btn_changeAvatar);
        addActor(btn_mail);
        addActor(imgStar);
        addActor(groupRight);

        imgStar.setOrigin(Align.center);
        // The footer is anchored on btn_claimGift at (480, 10). The star sits 40 px below its top
        // edge and the avatar button 15 px lower. Top-up starts 40 px past its right edge, at x =
        // 480 + 156 + 40 = 676, and chat ends 40 px before its left edge.
        btn_claimGift.setPosition(480, 10);
        imgStar.setPosition(btn_claimGift.getX(), btn_claimGift.getY(Align.top) - 40);

        btn_changeAvatar.setPosition(btn_claimGift.getX(), btn_claimGift.getY() - 15);


        btn_charger.setPosition(btn_claimGift.getX(Align.right) + 40, btn_claimGift.getY());
        btn_chat.setPosition(btn_claimGift.getX() - btn_chat.getWidth() - 40, btn_claimGift.getY());
        // btn_mail must be positioned before initHeader runs, because the unread badge is anchored
        // to its top-right corner.
        btn_mail.setPosition(810, MainGame._HEIGHT - btn_mail.getHeight() - 7);
        initHeader();
        initInfoPlayerComponent();
    }


    public void initInfoPlayer() {
        // The built-in avatar is chosen by idAvata, so that value must be a valid index into the
        // avatars array.
        this.avatar.setDrawable(new TextureRegionDrawable(new TextureRegion(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata])));
        // Names longer than 9 characters show their first 9 characters plus "...", so a
        // 12-character name becomes 12 visible characters.
        if (BaseInfo.gI().mainInfo.displayname.length() > 9) {
            this.lblName.setText(BaseInfo.gI().mainInfo.displayname.substring(0, 9) + "...");
        } else {
            this.lblName.setText(BaseInfo.gI().mainInfo.displayname);
        }
        this.lblXu.setText("" + BaseInfo.formatmoneyNoChar(BaseInfo.gI().mainInfo.money));

        // With a remote avatar link, the built-in image is set first as a placeholder, and
        // HttpImage is given the avatar actor to update from that link. If that throws, the
        // built-in image is restored.
        if (!BaseInfo.gI().mainInfo.link_Avatar.equals("")) {
            try {
                this.avatar.setVisible(true);
                this.avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
                new HttpImage(avatar, BaseInfo.gI().mainInfo.link_Avatar);
            } catch (Exception e) {
                this.avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
                e.printStackTrace();
            }
        } else {
            this.avatar.setVisible(true);
            this.avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
        }
    }

    /**
     * Builds the header info block: avatar and frame, name and ID labels, and a nested balance
     * group. Clicking the avatar or its frame opens the profile dialog for mainInfo.
     */
    public void initInfoPlayerComponent() {
        groupInfo = new Group();
        groupXu = new Group();

        avatar = new Image(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]);
        avatar.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.dialogThongTin.onShow(BaseInfo.gI().mainInfo);
            }
        });

        khung_avata = new Image(ResourceManager.shared().atlasSpot.findRegion("khung_avatar"));
        khung_avata.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.dialogThongTin.onShow(BaseInfo.gI().mainInfo);
            }
        });

        String st = BaseInfo.gI().mainInfo.displayname;
        // Here the limit is 25: longer names keep 22 characters plus "...". A 30-character name
        // therefore shows 25 characters, which differs from the 9-character limit in
        // initInfoPlayer.
        if (BaseInfo.gI().mainInfo.displayname.length() > 25) {
            st = BaseInfo.gI().mainInfo.displayname.substring(0, 22) + "...";
        }
        lblName = new Label(st, FontManager.getInstance().lblFontBold16);
        lblID = new Label("ID : " + BaseInfo.gI().mainInfo.userID, FontManager.getInstance().lblFontBold16);
        lblXu = new Label("" + BaseInfo.formatmoneyNoChar(BaseInfo.gI().mainInfo.money), FontManager.getInstance().lblFontBold16);
        // The balance label ignores touches, so clicks fall through to bg_money, which opens the
        // top-up dialog.
        lblXu.setTouchable(Touchable.disabled);
        lblXu.setColor(Color.YELLOW);
        lblName.setColor(Color.YELLOW);
        lblID.setColor(Color.YELLOW);
        bg_money = new Image(ResourceManager.shared().atlasSpot.findRegion("bg_money"));
        bg_money.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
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
        groupInfo.addActor(lblID);

        groupXu.addActor(bg_money);
        groupXu.addActor(lblXu);


        addActor(groupInfo);
        // groupXu is nested inside groupInfo, so its (250, 10) position is relative to the info
        // block, not the stage.
        groupInfo.addActor(groupXu);

        avatar.setSize(70, 70);
        khung_avata.setSize(avatar.getWidth(), avatar.getHeight());
        groupXu.setSize(50, 200);
        groupXu.setPosition(250, 10);
        lblName.setWidth(200);
        lblID.setWidth(200);
        // With the 70 px avatar at the origin, the name sits 10 px right of it at y = 35 + 10 =
        // 45, and the ID sits below it at y = 15.
        lblName.setPosition(avatar.getX() + avatar.getWidth() + 10, avatar.getY() + avatar.getHeight() / 2f + 10);
        lblID.setPosition(lblName.getX(), avatar.getY() + 15);
        groupInfo.setHeight(avatar.getHeight());
        // The block's top edge sits 3 px below the screen top, 20 px right of the exit button that
        // initHeader has already placed.
        groupInfo.setPosition(btn_exit.getX(Align.right) + 20, MainGame._HEIGHT - groupInfo.getHeight() - 3);
    }

    /**
     * Creates the top bar (menu, vote button, notice strip with scrolling text) and the
     * unread-mail badge, and positions btn_exit, which the later layout depends on.
     */
    public void initHeader() {
        btn_menu = new MyButton("btn_menu") {
            @Override
            public void precessClicked() {
                screen.dialogMenu.onShow();
            }
        };
        bgNoti = new Image(ResourceManager.shared().atlasSpot.findRegion("bg_noti"));

        btn_voteGame = new MyButton("btn_vote") {
            @Override
            public void precessClicked() {
                // Voting only sends a link request; the server's reply is handled elsewhere.
                SendData.onGetLink();
            }
        };

        textNoti = new TextNoti(this);

        iconUnread = new MyImage("icon_sothu");
        iconUnread.setTouchable(Touchable.disabled);

        iconUnread.setTouchable(Touchable.disabled);

        lblUnread = new Label("", FontManager.getInstance().lblFont16);
        lblUnread.setSize(iconUnread.getWidth(), iconUnread.getHeight());
        lblUnread.setAlignment(Align.center);
        lblUnread.setTouchable(Touchable.disabled);
        // Badge and count start hidden; only a mail-button click with a positive soTinNhan shows
        // them.
        lblUnread.setVisible(false);
        iconUnread.setVisible(false);

        addActor(btn_menu);
        addActor(btn_voteGame);
        addActor(bgNoti);
        addActor(textNoti);
        addActor(iconUnread);
        addActor(lblUnread);


        bgNoti.setSize(550, 40);
        // The 550 px strip is centred on x = 510: 480 - 275 + 30 = 235, so it spans 235 to 785.
        bgNoti.setPosition(480 - bgNoti.getWidth() / 2 + 30, 398);

        // The notice text is centred horizontally in the strip, 5 px above its bottom.
        textNoti.setPosition(bgNoti.getX(Align.center) - textNoti.getWidth() / 2, bgNoti.getY() + 5);

        btn_exit.setPosition(2, MainGame._HEIGHT - btn_exit.getHeight() - 4);
        btn_menu.setPosition(MainGame._WIDGTH - btn_menu.getWidth() - 2, btn_exit.getY() + 2);
        // The vote button is placed three of its own widths plus 15 px left of the menu button and
        // 6 px higher.
        btn_voteGame.setPosition(btn_menu.getX() - btn_voteGame.getWidth() * 3 - 15, btn_menu.getY() + 6);
        // The badge hugs the mail button's top-right corner and overhangs its top by 2 px; the
        // count label shares its bounds and is centred inside it.
        iconUnread.setPosition(btn_mail.getX(Align.right) - iconUnread.getWidth(), btn_mail.getY(Align.top) - iconUnread.getHeight() + 2);
        lblUnread.setPosition(iconUnread.getX(), iconUnread.getY());
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Balance and ID are rewritten every frame, so changes to mainInfo appear without an
        // explicit refresh; layout() recomputes the label's text size right away.
        lblXu.setText("" + BaseInfo.formatmoneyNoChar(BaseInfo.gI().mainInfo.money));
        lblXu.layout();

        lblID.setText("ID: " + BaseInfo.gI().mainInfo.userID);
        // Once reward exchange is enabled, load the reward button image once and swap it in for the avatar button
        if (!isRequestImage && BaseInfo.gI().isDoiThuong != 0) {
            httpImageNew.requestGift("http://item.gamehost.example/btn_doithuongver2.png", btn_claimGift.getImage());
            // The flag is set as soon as the request is issued, so later frames never request the
            // image again, whether or not the download succeeds.
            isRequestImage = true;
            btn_claimGift.setVisible(true);
            btn_changeAvatar.setVisible(false);
        }
    }
}
