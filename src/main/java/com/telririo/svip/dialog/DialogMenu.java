/*
 * Builds a settings panel that slides in from the right over a dimmed backdrop. The backdrop
 * closes the panel on click, while the panel holds the player's avatar and name, two toggles that
 * flip and persist the BaseInfo flags isAmThanh and isNhacNen, a hotline dial button, a chat-admin
 * opener and a logout confirmation. Construction leaves the panel group parked at x =
 * MainGame._WIDGTH and the menu hidden. onShow refreshes avatar, name and toggle images from
 * BaseInfo, then slides the group left by its own width. onHide slides it back to _WIDGTH and
 * hides the menu only after that move ends.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.statics.Res;

public class DialogMenu extends Group {
    private Group group;
    private Image bkg;
    private Image avatar;
    private Label lbl_name;
    private MainGame mainGame;
    private Image khung_avatar;
    private Label lbl_nhacnen;
    private Label lbl_hotline;
    private Label lbl_exit;
    private Label lbl_chatAdmin;

    private MyButton btn_exit;
    private MyButton btn_sound;
    private MyButton btn_nhacnen;
    private MyButton btn_chatAdmin;
    private MyButton btn_hotline;

    /**
     * Toggle regions are looked up once here so the click handlers and onShow can swap drawables
     * without further atlas lookups.
     */
    private TextureRegion txt_nhacnen_on;
    private TextureRegion txt_nhacnen_off;
    private TextureRegion txt_soundon;
    private TextureRegion txt_soundoff;
    private Image bg_black;
    private Label lblamthanh;

    public DialogMenu(MainGame myGame){
        mainGame = myGame;
        initGroup();
    }
    public void initGroup() {
        txt_soundon = ResourceManager.shared().atlasSpot.findRegion("sound_on");
        txt_soundoff = ResourceManager.shared().atlasSpot.findRegion("sound_off");
        txt_nhacnen_on = ResourceManager.shared().atlasSpot.findRegion("music_on");
        txt_nhacnen_off = ResourceManager.shared().atlasSpot.findRegion("music_off");

        // The backdrop is 1060x640 and centred on (480, 270), so its corner lands at (-50, -50),
        // and it reaches 50 units past each edge of the 960x540 frame around that centre.
        bg_black = new Image(ResourceManager.shared().atlasSpot.findRegion("bkgwaiting"));
        bg_black.setSize(1060f, 640f);
        // Only alpha changes, to 0.9; the region's RGB tint is kept.
        bg_black.setColor(bg_black.getColor().r,bg_black.getColor().g,bg_black.getColor().b,0.9f);
        bg_black.setPosition(480f-bg_black.getWidth()/2,270f-bg_black.getHeight()/2);
        bg_black.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                onHide();
            }
        });
        addActor(bg_black);

        // The group is added after the backdrop, so it draws above it and is hit first; together
        // with the panel's own listener this keeps panel clicks from closing the menu.
        group = new Group();
        addActor(group);
        setSize(MainGame._WIDGTH,MainGame._HEIGHT);

        bkg = new Image(ResourceManager.shared().atlasSpot.findRegion("bkg_setting"));
        // Consumes clicks on the panel so they don't reach the backdrop
        bkg.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });
        group.addActor(bkg);
        group.setSize(bkg.getWidth(),bkg.getHeight());
        // The origin comes from the menu's own size set just above, not from the group's smaller
        // size.
        group.setOrigin(getWidth() / 2, getHeight() / 2);

        khung_avatar = new Image(ResourceManager.shared().atlasSpot.findRegion("khung_avatar"));
        khung_avatar.setSize(80,80);
        // Starts with the first avatar; onShow replaces it with the player's idAvata.
        avatar = new Image(ResourceManager.shared().avatars[0]);
        avatar.setSize(khung_avatar.getWidth(),khung_avatar.getHeight());


        lbl_name = new Label("", FontManager.getInstance().lblFontBold18);
        lbl_name.setWidth(200);
        // Alignment 1 is libGDX's Align.center.
        lbl_name.setAlignment(1);

        lblamthanh = new Label("ÂM THANH", FontManager.getInstance().lblFontBold22);
        lblamthanh.setWidth(120);
        lblamthanh.setColor(Color.YELLOW);
        // These label positions are provisional; the layout chain after the actors are added
        // overwrites every one of them.
        lblamthanh.setPosition(bkg.getX()+100, getHeight()/2-20);

        lbl_nhacnen = new Label("NHẠC NỀN", FontManager.getInstance().lblFontBold22);
        lbl_nhacnen.setWidth(200);
        lbl_nhacnen.setColor(Color.YELLOW);
        lbl_nhacnen.setPosition(bkg.getX()+100, getHeight()/2-20);

        lbl_hotline = new Label("HOTLINE", FontManager.getInstance().lblFontBold22);
        lbl_hotline.setWidth(200);
        lbl_hotline.setColor(Color.YELLOW);
        lbl_hotline.setPosition(bkg.getX()+100, getHeight()/2-20);

        lbl_chatAdmin = new Label("CHAT ADMIN", FontManager.getInstance().lblFontBold22);
        lbl_chatAdmin.setWidth(200);
        lbl_chatAdmin.setColor(Color.YELLOW);
        lbl_chatAdmin.setPosition(bkg.getX()+100, getHeight()/2-20);

        lbl_exit = new Label("ĐĂNG XUẤT", FontManager.getInstance().lblFontBold22);
        lbl_exit.setWidth(200);
        lbl_exit.setColor(Color.YELLOW);
        lbl_exit.setPosition(bkg.getX()+100, getHeight()/2-20);


        // Flips isAmThanh, stores it through myPref, and swaps the icon; turning it off also calls
        // resetAmThanh.
        btn_sound = new MyButton("sound_on"){
            @Override
            public void precessClicked() {
                BaseInfo.gI().isAmThanh = !BaseInfo.gI().isAmThanh;
                mainGame.myPref.putAmthanh(BaseInfo.gI().isAmThanh);
                if(BaseInfo.gI().isAmThanh){
                    btn_sound.getImage().setDrawable(new TextureRegionDrawable(txt_soundon));
                }else{
                    btn_sound.getImage().setDrawable(new TextureRegionDrawable(txt_soundoff));
                    BaseInfo.gI().resetAmThanh();
                }
            }
        };
        btn_nhacnen = new MyButton("music_on"){
            @Override
            public void precessClicked() {
                BaseInfo.gI().isNhacNen = !BaseInfo.gI().isNhacNen;
                mainGame.myPref.putNhacnen(BaseInfo.gI().isNhacNen);

                if(BaseInfo.gI().isNhacNen){
                    btn_nhacnen.getImage().setDrawable(new TextureRegionDrawable(txt_nhacnen_on));
                    // Turning the flag on starts nhacnen only while isSlot is false; turning it
                    // off always calls resetNhacnen.
                    if (!BaseInfo.gI().isSlot) {
                        BaseInfo.gI().nhacnen();
                    }
                }else{
                    btn_nhacnen.getImage().setDrawable(new TextureRegionDrawable(txt_nhacnen_off));
                    BaseInfo.gI().resetNhacnen();
                }
            }
        };
        btn_hotline= new MyButton("set_hotline"){
            @Override
            public void precessClicked() {
                // A tel: URI is passed to the platform, which normally offers to dial the number.
                Gdx.net.openURI("tel:"+ Res.TXT_PhoneNumber);
            }
        };
        btn_chatAdmin= new MyButton("set_chat"){
            @Override
            public void precessClicked() {
                mainGame.mainScreen.dialogChatAdmin.onShow();
            }
        };
        btn_exit = new MyButton("set_exit"){
            @Override
            public void precessClicked() {
                // Nothing happens on the click itself; the work runs when the confirm dialog is
                // dismissed, and only if the shared Res.onClickOk flag is set then.
                mainGame.mainScreen.dialogConfirm.onShow("Bạn có muốn thoát game ?", "THOÁT GAME", new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        if (Res.onClickOk) {
                            // Steps run in order: close the connection, close every dialog, switch
                            // the main screen to LOGIN, reset BaseInfo data, and finally exit the
                            // slot stage if isSlot is set.
                            NetworkUtil.GI().close();
                            mainGame.mainScreen.disableAllDialog();
                            mainGame.mainScreen.setStage(MainScreen.StateGame.LOGIN);
                            BaseInfo.gI().resetData();
                            if (BaseInfo.gI().isSlot) {
                                mainGame.mainScreen.slotStage.onExit();
                            }
                        }
                    }
                });
            }
        };
        // Provisional; the layout chain below repositions btn_sound.
        btn_sound.setPosition(lblamthanh.getX(Align.right)+70,lblamthanh.getY()-20);

        // Add order is draw order: the frame is added after the avatar so it draws over it.
        group.addActor(lblamthanh);
        group.addActor(lbl_name);
        group.addActor(lbl_nhacnen);
        group.addActor(lbl_chatAdmin);
        group.addActor(lbl_hotline);
        group.addActor(lbl_exit);
        group.addActor(btn_sound);
        group.addActor(avatar);
        group.addActor(khung_avatar);
        group.addActor(btn_nhacnen);
        group.addActor(btn_chatAdmin);
        group.addActor(btn_hotline);
        group.addActor(btn_exit);

        // The avatar is centred horizontally on the panel, with its top 40 below the panel's top
        // edge.
        avatar.setPosition(bkg.getX(Align.center)-avatar.getWidth()/2,bkg.getY(Align.top)-avatar.getHeight()-40);
        khung_avatar.setPosition(avatar.getX(),avatar.getY());
        // The name label is centred under the avatar using the 200 width shared by the labels,
        // with its bottom 25 below the avatar's.
        lbl_name.setPosition(avatar.getX(Align.center)-lbl_exit.getWidth()/2,avatar.getY() - 25);
        // Rows stack upward in steps of 65 from the logout row. Relative to the panel bottom,
        // labels sit at 40, 105, 170, 235 and 300, and each button sits 10 lower than its label
        // (30, 95, ...), right-aligned 20 in from the panel's right edge.
        lbl_exit.setPosition(bkg.getX()+20,bkg.getY()+40);
        btn_exit.setPosition(bkg.getX(Align.right)-btn_exit.getWidth()-20,lbl_exit.getY()-10);
        lbl_chatAdmin.setPosition(lbl_exit.getX(),lbl_exit.getY()+65);
        btn_chatAdmin.setPosition(btn_exit.getX(),lbl_chatAdmin.getY()-10);
        lbl_hotline.setPosition(lbl_chatAdmin.getX(),lbl_chatAdmin.getY()+65);
        btn_hotline.setPosition(btn_exit.getX(),lbl_hotline.getY()-10);
        lbl_nhacnen.setPosition(lbl_hotline.getX(),lbl_hotline.getY()+65);
        btn_nhacnen.setPosition(btn_exit.getX(),lbl_nhacnen.getY()-10);
        lblamthanh.setPosition(lbl_nhacnen.getX(),lbl_nhacnen.getY()+65);
        btn_sound.setPosition(btn_exit.getX(),lblamthanh.getY()-10);

        // The panel starts fully off-screen to the right, which is the position onShow's relative
        // slide relies on.
        group.setPosition(MainGame._WIDGTH,0);
        setVisible(false);

    }

    public void onShow() {
        // idAvata indexes the avatars array directly, so it must be a valid index into that array.
        avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
        lbl_name.setText(BaseInfo.gI().mainInfo.displayname);
        if(BaseInfo.gI().isAmThanh){
            btn_sound.getImage().setDrawable(new TextureRegionDrawable(txt_soundon));
        }else{
            btn_sound.getImage().setDrawable(new TextureRegionDrawable(txt_soundoff));
        }
        if(BaseInfo.gI().isNhacNen){
            btn_nhacnen.getImage().setDrawable(new TextureRegionDrawable(txt_nhacnen_on));
        }else{
            btn_nhacnen.getImage().setDrawable(new TextureRegionDrawable(txt_nhacnen_off));
        }
        setVisible(true);
        // The move is relative: starting from _WIDGTH it ends at _WIDGTH minus the panel width,
        // flush with the right edge. Showing again without an onHide first would start from
        // wherever the group already is.
        group.addAction(Actions.moveBy(-group.getWidth(),0,0.3f));

    }
    public void onHide() {
        // moveTo is absolute, so the panel returns to _WIDGTH from any position, and the sequence
        // delays setVisible(false) until the 0.3 s slide has finished.
        group.addAction(Actions.sequence(Actions.moveTo(MainGame._WIDGTH,0,0.3f),Actions.run(new Runnable() {
            @Override
            public void run() {
                setVisible(false);
            }
        })));


    }
}
