/*
 * Builds a personal-info panel: an avatar with a frame, the nickname, ID and gold amount, buttons
 * for rename, password change, avatar change and activation, and a close button. initGroup creates
 * the layout once, and onShow fills it from a MainInfo, choosing which buttons appear from the
 * login type and BaseInfo's showActive flag. Most actions hide this dialog and open another dialog
 * on mainGame.mainScreen, many of them only while that screen is in the MENU state. The info
 * widgets live in the inner group gr_canhan, while the buttons are children of this group and use
 * its coordinates.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.MainInfo;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.statics.Res;
import com.telririo.svip.utils.HttpImage;

public class GroupThongTin extends BaseGroup {
    public Image khung_avata;

    private Image bkg;
    private Image nen_xam;
    public Image avata;
    public Label lblName;
    public Label lblXu;
    public Label lblID;
    private MyButton btnDoiten;
    private MyButton btnChangPass;
    private MyButton btnSuaAnh;
    private MyButton btnActive;

    /**
     * Inner group that holds the avatar, frame, labels and divider lines; its children are
     * positioned relative to its offset of 200, 220 from the background.
     */
    private Group gr_canhan;

    private MyButton btn_close;

    public GroupThongTin(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    /**
     * Precondition: link_Avatar must be non-null and idAvata must be a valid index into the
     * built-in avatars array, since both are used without checks.
     */
    public void onShow(MainInfo mainInfo) {
        gr_canhan.setVisible(true);
        // Login type 2 hides the password button and moves the activation button down into its
        // slot; any other login type shows the password button.
        if (mainGame.myPref.getTypeLogin() != 2) {
            btnChangPass.setVisible(true);
        } else {
            btnChangPass.setVisible(false);
            btnActive.setY(btnChangPass.getY());
        }

        // When a link is present, the built-in avatar is shown first and then the image and link
        // are handed to HttpImage. If that throws, the built-in avatar is set again and the error
        // is printed.
        if (!mainInfo.link_Avatar.equals("")) {
            try {
                avata.setVisible(true);
                avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[mainInfo.idAvata]));
                new HttpImage(avata, mainInfo.link_Avatar);
            } catch (Exception e) {
                avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[mainInfo.idAvata]));
                e.printStackTrace();
            }
        } else {
            avata.setVisible(true);
            avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[mainInfo.idAvata]));
        }
        // Activation visibility is read from BaseInfo on every show, overriding any earlier
        // showActive call.
        btnActive.setVisible(BaseInfo.gI().showActive);
        lblName.setText("Nick: " + mainInfo.displayname);
        lblXu.setText("VÀNG: " + BaseInfo.formatmoneyNoChar(mainInfo.money));
        lblID.setText("ID: " + mainInfo.userID);
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_noti);
        // Enlarges the background by 50 in width and 45 in height, and the group is then sized to
        // match.
        bkg.setSize(bkg.getWidth() + 50, bkg.getHeight() + 45);
        bkg.setOrigin(Align.center);

        nen_xam = new Image(ResourceManager.shared().nen_dialog);

        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        nen_xam.setSize(nen_xam.getWidth() * .9f, nen_xam.getHeight() * .9f);
        // Align.right carries no vertical bit, so getY returns the background's vertical middle.
        // The grey panel is therefore centred horizontally and sits 10 below the vertical centre.
        nen_xam.setPosition(bkg.getX(Align.center) - nen_xam.getWidth() / 2, bkg.getY(Align.right)
                - nen_xam.getHeight() / 2 - 10);
        addActor(nen_xam);

        Label title = new Label("THÔNG TIN CÁ NHÂN", ResourceManager.shared().lbldialog);
        title.setWidth(bkg.getWidth());
        // Touch is disabled so the title never takes clicks meant for the widgets under it.
        title.setTouchable(Touchable.disabled);
        title.setAlignment(Align.center);
        title.setColor(Color.YELLOW);
        title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2 - 5,
                bkg.getY(Align.top) - 88);
        addActor(title);
        gr_canhan = new Group();
        addActor(gr_canhan);
        // gr_canhan must be created and added before initGroupCanhan runs, because that method
        // fills it and reads bkg.
        initGroupCanhan();

        btn_close = new MyButton("btn_close") {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        // Centres the close button on the background's top-right corner, then shifts it 15 left
        // and 15 down.
        btn_close.setPosition(bkg.getX(Align.right) - btn_close.getWidth() / 2 - 15, bkg.getY(Align.top) - btn_close.getHeight() / 2 - 15);
        addActor(btn_close);

    }

    private void initGroupCanhan() {
        gr_canhan.setSize(bkg.getWidth(), bkg.getHeight() - 50);
        gr_canhan.setPosition(bkg.getX() + 200, bkg.getY() + 220);

        avata = new Image(ResourceManager.shared().avatars[0]);
        khung_avata = new Image(ResourceManager.shared().atlasSpot.findRegion("khung_avatar"));
        khung_avata.setTouchable(Touchable.disabled);
        lblName = new Label("", FontManager.getInstance().lblFontBold18);
        lblName.setSize(250, 30);
        lblName.setColor(Color.WHITE);
        // Tapping the nickname acts only in the MENU state: it opens the rename dialog unless that
        // dialog is already showing, and hides this dialog. In any other state the tap does
        // nothing.
        lblName.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (mainGame.mainScreen.stateGame == MainScreen.StateGame.MENU) {
                    if (!mainGame.mainScreen.dialogDatTen.isShowing) {
                        mainGame.mainScreen.dialogDatTen.onShow();
                    }
                    dialog.onHide();
                }
            }
        });

        btnDoiten = new MyButton("ĐỔI TÊN", "btn_default",FontManager.getInstance().font18) {
            @Override
            public void precessClicked() {
                // Unlike the nickname tap, this button has no state check: it always hides this
                // dialog and opens the rename dialog unless it is already showing.
                dialog.onHide();
                if (!mainGame.mainScreen.dialogDatTen.isShowing) {
                    mainGame.mainScreen.dialogDatTen.onShow();
                }
            }
        };
        btnDoiten.setColorText(Color.WHITE);

        lblXu = new Label("", FontManager.getInstance().lblFontBold18);
        lblXu.setColor(Color.YELLOW);

        lblID = new Label("", FontManager.getInstance().lblFontBold18);
        lblID.setColor(Color.WHITE);

        btnChangPass = new MyButton("ĐỔI MK", "btn_default",FontManager.getInstance().font18) {
            @Override
            public void precessClicked() {
                // Hides this dialog in every state, but opens the password dialog only in MENU.
                dialog.onHide();
                if (mainGame.mainScreen.stateGame == MainScreen.StateGame.MENU) {
                    mainGame.mainScreen.dialogChangePass.onShow();
                }
            }
        };
        btnChangPass.setColorText(Color.WHITE);


        btnSuaAnh = new MyButton("ĐỔI AVATAR", "btn_default",FontManager.getInstance().font18) {
            @Override
            public void precessClicked() {
                // Does nothing outside MENU or while the avatar dialog is showing; otherwise it
                // opens the avatar dialog and then hides this one.
                if (mainGame.mainScreen.stateGame == MainScreen.StateGame.MENU) {
                    if (!mainGame.mainScreen.dialogAvatar.isShowing) {
                        mainGame.mainScreen.dialogAvatar.onShow();
                        dialog.onHide();
                    }
                }
            }
        };
        btnSuaAnh.setColorText(Color.WHITE);

        btnActive = new MyButton("KÍCH HOẠT",
                "btn_default",
                FontManager.getInstance().font18,Color.YELLOW) {
            @Override
            public void precessClicked() {
                // Asks for confirmation with Res.NOTI_ACTIVE and passes two callbacks that both
                // read Res.onClickOk. The first sends Res.SMS_ACTIVE to Res.PHONE_ACTIVE when the
                // flag is true, and the second sets Res.IS_ACTIVE when it is false.
                mainGame.mainScreen.dialogConfirm.onShow(Res.NOTI_ACTIVE, "", new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        if (Res.onClickOk) {
                            mainGame.ui.onSendSMS(Res.SMS_ACTIVE, Res.PHONE_ACTIVE);
                        }
                    }
                }, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        if (!Res.onClickOk) {
                            if (!Res.IS_ACTIVE)
                                Res.IS_ACTIVE = true;
                        }
                    }
                });
            }
        };
        // The activation button stays hidden until onShow or showActive turns it on.
        btnActive.setVisible(false);

        avata.setSize(110, 110);
        khung_avata.setSize(avata.getWidth(), avata.getHeight());

        // The buttons sit 5 above the group's bottom, with rename placed 50 left of the password
        // button and avatar change 50 to its right.
        btnChangPass.setPosition(bkg.getX(Align.center)-btnDoiten.getWidth()/2,5);
        btnDoiten.setPosition(btnChangPass.getX()-btnDoiten.getWidth()-50,btnChangPass.getY());
        btnSuaAnh.setPosition(btnChangPass.getX(Align.right)+50,btnChangPass.getY());
        // The activation button's bottom is set 5 below the password button's top, so it sits just
        // above that button and overlaps it by 5.
        btnActive.setPosition(btnChangPass.getX(),btnChangPass.getY(Align.top)-5);
        // The avatar stays at 0, 0 in gr_canhan, so with its 110 size the name goes to x 140, y
        // 70. The stack below then puts line1 at 130, 50, the ID at 35, line2 at 5, the gold label
        // at -10 and line3 at -40.
        lblName.setPosition(avata.getX(Align.right) + 30, avata.getY(Align.center) + 15);

        Image line1 = new Image(ResourceManager.shared().atlasSpot.findRegion("line_info"));
        line1.setPosition(lblName.getX() - 10, lblName.getY() - 20);

        lblID.setPosition(lblName.getX(), line1.getY() - 15);

        Image line2 = new Image(ResourceManager.shared().atlasSpot.findRegion("line_info"));
        line2.setPosition(line1.getX(), lblID.getY() - 30);

        lblXu.setPosition(lblID.getX(), line2.getY() - 15);

        Image line3 = new Image(ResourceManager.shared().atlasSpot.findRegion("line_info"));
        line3.setPosition(line1.getX(), lblXu.getY() - 30);

        gr_canhan.addActor(lblXu);
        gr_canhan.addActor(lblID);
        gr_canhan.addActor(line1);
        gr_canhan.addActor(line2);
        gr_canhan.addActor(line3);
        gr_canhan.addActor(avata);
        // The frame is added after the avatar, so it draws over it.
        gr_canhan.addActor(khung_avata);
        gr_canhan.addActor(lblName);
        // The buttons are added to this group rather than gr_canhan, so their positions are in the
        // outer coordinates.
        addActor(btnChangPass);
        addActor(btnDoiten);
        addActor(btnSuaAnh);
        addActor(btnActive);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    /**
     * Lets callers toggle the activation button outside onShow; the next onShow resets it from
     * BaseInfo.
     */
    public void showActive(boolean show) {
        btnActive.setVisible(show);
    }
}
