/*
 * Holds the game's shared graphics, fonts, sounds and UI styles behind one lazily created
 * instance. Loading happens in two phases. First, load queues atlases, skins, sounds and fonts on
 * a libGDX AssetManager, and also reads a few textures straight from disk, cutting the card sheet
 * into cells. Once the manager has finished, getResource pulls each queued asset out, hands the
 * sounds to BaseInfo, and builds sprites, region tables and label, button and text field styles
 * into public fields. getResource relies on load having filled cardRegions and on FontManager
 * already holding its fonts, so the calls must run in the order load, finish loading, getResource.
 */
package com.telririo.svip.controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class ResourceManager {
    /**
     * Stays null until the first call to shared(); after that it is the one instance every caller
     * gets.
     */
    private static ResourceManager _shared;
    public TextureAtlas atlasSpot;
    public TextureAtlas atlasKeyBoard;
    public TextureRegion bkgchung;
    public Sprite background;
    public Sprite logo;
    public Sprite sangtren;
    public TextureRegion[] waiting;
    public Sprite bkgUsername;
    public Sprite bkgPassword;
    public TextureRegion menu_bg;
    public TextureRegion login_bg;
    public TextureRegion[] avatars;
    /**
     * Card sheet cut by load into 5 rows of 13 cells; getResource flattens it into card.
     */
    public TextureRegion[][] cardRegions;
    /**
     * Holds 53 card faces. Indexes 0 to 51 take rows 0 to 3 of cardRegions, thirteen at a time,
     * and index 52 takes the first cell of row 4.
     */
    public TextureRegion[] card;
    public TextureRegion[][] xucXacRegions;
    public TextureRegion[][] xucXacAnimationRegions;
    public TextureRegion[] chip_bayXD;
    public TextureRegion[][] checkRegions;
    public NinePatch bkgChatLeft;
    public NinePatch bkgChatRight;
    public NinePatch bkg_popup;
    public Texture bkg_noti;
    public Texture bkg_dialog2;
    public Texture nen_dialog;
    public NinePatch bkg_popup2;
    public NinePatch chan_toast;
    public BitmapFont font_time;
    /**
     * Nine rows, one per hand-rank image, each holding the same region in both columns.
     */
    public TextureRegion[][] typecardRegions;

    public Skin skinSvip;
    public Skin skin;
    public Skin skinKeyboard;
    public TextButton.TextButtonStyle styleNormalKeyboard;
    public TextButton.TextButtonStyle stylePopupkeyboard;
    public TextButton.TextButtonStyle styleSpecialKeyboard;
    public TextButton.TextButtonStyle styleSpecialKeyboard1;
    public TextButton.TextButtonStyle styleSpaceKeyboard;
    public MyTextField.TextFieldStyle txtStyleNapTheCao;
    public MyTextField.TextFieldStyle txtDaiLy;
    public MyTextField.TextFieldStyle txtStyleUsername;
    public MyTextField.TextFieldStyle txtStyleChangeName;
    public MyTextField.TextFieldStyle txtStyleKeyBoard;
    public MyTextField.TextFieldStyle txtStyleChat;
    public TextField.TextFieldStyle txtStyleFonttahoma20;
    public TextField.TextFieldStyle txtStyleChatMess;

    /**
     * Drawables for the same nine images as typecardRegions, in the same order, so typecards[i]
     * and typecardRegions[i][0] show the same picture.
     */
    public TextureRegionDrawable[] typecards = new TextureRegionDrawable[9];

    public BitmapFont fontCongtien;
    public BitmapFont font_vang;
    public BitmapFont fontmoneyvang;
    public BitmapFont fontMoney;

    public BitmapFont fontdialog;
    public Color colorFontNew;
    public Label.LabelStyle styleCongtien;
    public Label.LabelStyle style_font_vang;
    public Label.LabelStyle lblMoney;
    public Label.LabelStyle lbldialog;
    public TextureRegion bkg_dialog_nhanthuong;
    public TextureRegion bg_selectGame;
    public TextureRegion trongsuot;
    public TextureRegion txt_den;
    public TextureRegion txt_trang;
    public BitmapFont fontCountdown;
    public Label.LabelStyle lblStyleCountdown;

    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * all callers see the fields filled by load and getResource.
     */
    public static ResourceManager shared() {
        if (_shared == null) {
            _shared = new ResourceManager();
        }
        return _shared;
    }

    /**
     * Only queues the atlas, skin, sound and font files; the manager reads them later as it is
     * updated or finished, so none of them can be fetched here. The textures under data/ and
     * main/cardall.png are read at once instead, which is why cardRegions is usable as soon as
     * this returns.
     */
    public void load(AssetManager manager) {
        manager.load("main/spot.atlas", TextureAtlas.class);
        manager.load("main/spot.json", Skin.class);
        manager.load("data/uiskin.atlas", TextureAtlas.class);
        manager.load("data/uiskin.json", Skin.class);
        manager.load("main/keyboard/image.atlas", TextureAtlas.class);
        manager.load("main/keyboard/image.json", Skin.class);

        manager.load("main/keyboard/fx_standard.wav", Sound.class);
        manager.load("main/keyboard/fx_delete.wav", Sound.class);
        manager.load("main/keyboard/fx_spacebar.wav", Sound.class);

        manager.load("main/sounds/add.mp3", Sound.class);
        manager.load("main/sounds/daovang.mp3", Sound.class);
        manager.load("main/sounds/quayslot.wav", Sound.class);
        manager.load("main/sounds/thang.mp3", Sound.class);
        manager.load("main/sounds/thanglon.mp3", Sound.class);

        manager.load("main/sounds/add.mp3", Sound.class);
        manager.load("main/sounds/bonus.mp3", Sound.class);
        manager.load("main/sounds/chonline.mp3", Sound.class);
        manager.load("main/sounds/chonquay.wav", Sound.class);
        manager.load("main/sounds/clickbutton.wav", Sound.class);
        manager.load("main/sounds/clickdaovang.mp3", Sound.class);
        manager.load("main/sounds/freespin.mp3", Sound.class);
        manager.load("main/sounds/jackpot.wav", Sound.class);
        manager.load("main/sounds/ketquaveline.mp3", Sound.class);
        manager.load("main/sounds/nhacnen.mp3", Sound.class);
        manager.load("main/sounds/win.mp3", Sound.class);
        manager.load("main/sounds/xoc_dia.MP3", Sound.class);

        // One parameter object serves all seven fonts, so each is queued with linear minification
        // filtering only; magnification keeps the loader's default.
        BitmapFontLoader.BitmapFontParameter fontParameter = new BitmapFontLoader.BitmapFontParameter();
        fontParameter.minFilter = Texture.TextureFilter.Linear;
        manager.load("font/fontmoney.fnt", BitmapFont.class, fontParameter);
        manager.load("font/fontdialog.fnt", BitmapFont.class, fontParameter);
        manager.load("font/moneyvang.fnt", BitmapFont.class, fontParameter);
        manager.load("font/fontgame/fontmoney.fnt", BitmapFont.class, fontParameter);
        manager.load("font/congtien.fnt", BitmapFont.class, fontParameter);
        manager.load("font/font_vang.fnt", BitmapFont.class, fontParameter);
        manager.load("font/countdown.fnt", BitmapFont.class, fontParameter);
        // Read directly rather than through the manager, so this image is available before any
        // queued asset finishes loading.
        Texture texture = new Texture(Gdx.files.internal("data/loading.png"));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // menu_bg holds this region only until the next block replaces it; login_bg keeps the
        // loading image.
        menu_bg = new TextureRegion(texture);
        login_bg = new TextureRegion(texture);

        Texture texture_sel = new Texture(Gdx.files.internal("data/bgChonGame.png"));
        texture_sel.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Overwrites the menu_bg set from the loading image, so both menu_bg and bg_selectGame end
        // up showing the game-selection image.
        menu_bg = new TextureRegion(texture_sel);
        bg_selectGame = new TextureRegion(texture_sel);

        Texture texture_trong = new Texture(Gdx.files.internal("data/trongsuot.png"));
        texture_trong.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        trongsuot = new TextureRegion(texture_trong);

        // texture_chung is the same object as texture, so this repeats the filter already set on
        // the loading image.
        Texture texture_chung = texture;
        texture_chung.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // bkgchung takes menu_bg as it stands now, which is the game-selection region; getResource
        // assigns the same value again.
        bkgchung = menu_bg;

        Texture texturecard = new Texture(Gdx.files.internal("main/cardall.png"));
        texturecard.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        TextureRegion tmpcard = new TextureRegion(texturecard);
        // Each cell is width/13 by height/5, using integer division. For example, a 1300 by 500
        // sheet gives 100 by 100 cells, and any leftover pixels from an uneven size are dropped at
        // the right and bottom edges.
        cardRegions = tmpcard.split(tmpcard.getRegionWidth() / 13, tmpcard.getRegionHeight() / 5);
    }

    // moi doi tuong load xong duoc dua vao 1 bien trong Resource Manager;
    public void getResource(AssetManager manager) {
        // Call this only after the manager has finished everything queued by load, because
        // AssetManager.get throws for an asset that is not yet loaded. The sounds are stored in
        // BaseInfo's shared fields, not in this class.
        BaseInfo.gI().media_keyboardNormal = manager.get("main/keyboard/fx_standard.wav");
        BaseInfo.gI().media_keyboardDelete = manager.get("main/keyboard/fx_delete.wav");
        BaseInfo.gI().media_keyboardSpase = manager.get("main/keyboard/fx_spacebar.wav");

        BaseInfo.gI().s_daovang = manager.get("main/sounds/daovang.mp3");
        BaseInfo.gI().s_quay = manager.get("main/sounds/quayslot.wav");
        BaseInfo.gI().s_thang = manager.get("main/sounds/thang.mp3");
        BaseInfo.gI().s_thanglon = manager.get("main/sounds/thanglon.mp3");
        BaseInfo.gI().xocdia = manager.get("main/sounds/xoc_dia.MP3");
        BaseInfo.gI().wintaisiu = manager.get("main/sounds/win.mp3");
        BaseInfo.gI().click = manager.get("main/sounds/add.mp3");

        BaseInfo.gI().s_bonus = manager.get("main/sounds/bonus.mp3");
        BaseInfo.gI().s_chonline = manager.get("main/sounds/chonline.mp3");
        BaseInfo.gI().s_spin = manager.get("main/sounds/chonquay.wav");
        BaseInfo.gI().s_click_button = manager.get("main/sounds/clickbutton.wav");
        BaseInfo.gI().s_clickdaovang = manager.get("main/sounds/clickdaovang.mp3");
        BaseInfo.gI().s_freespin = manager.get("main/sounds/freespin.mp3");
        BaseInfo.gI().s_jackpot = manager.get("main/sounds/jackpot.wav");
        BaseInfo.gI().s_ketqualine = manager.get("main/sounds/ketquaveline.mp3");
        BaseInfo.gI().s_nhacnen = manager.get("main/sounds/nhacnen.mp3");
        // Same file as click above, so both fields refer to the one Sound object the manager holds
        // for add.mp3.
        BaseInfo.gI().media_clickbutton = manager.get("main/sounds/add.mp3");

        // Both atlases must be fetched before any sprite, region or style below reads from them,
        // including the lookups inside loadAvata.
        atlasSpot = manager.get("main/spot.atlas");
        atlasKeyBoard = manager.get("main/keyboard/image.atlas");

        fontmoneyvang = manager.get("font/moneyvang.fnt");
        // Sets both filters to Linear, adding linear magnification, which the load parameter left
        // at its default.
        fontmoneyvang.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fontMoney = manager.get("font/fontgame/fontmoney.fnt");
        fontMoney.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fontdialog = manager.get("font/fontdialog.fnt");
        fontdialog.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // White tint keeps the colours baked into the font images unchanged.
        lblMoney = new Label.LabelStyle(fontMoney, Color.WHITE);
        lbldialog = new Label.LabelStyle(fontdialog, Color.WHITE);

        fontCongtien = manager.get("font/congtien.fnt");
        fontCongtien.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        styleCongtien = new Label.LabelStyle(fontCongtien, Color.WHITE);

        font_vang = manager.get("font/font_vang.fnt");
        font_vang.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        style_font_vang = new Label.LabelStyle(font_vang, Color.WHITE);
        colorFontNew = new Color(0xffeb80ff);// chu vang binh thuong
        // Replaces the yellow value assigned just above, so colorFontNew is white when this method
        // returns.
        colorFontNew = Color.WHITE;

        skinSvip = manager.get("main/spot.json");
        // Built straight from the file rather than taken from the manager, so this is a separate
        // Skin object from the uiskin.json skin queued in load.
        skin = new Skin(Gdx.files.internal("data/uiskin.json"));
        skinKeyboard = manager.get("main/keyboard/image.json");
        // The keyboard skin must define default-font, otherwise getFont throws before any keyboard
        // style is built.
        skinKeyboard.getFont("default-font").getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // All five keyboard button styles use font24 from FontManager, which must already exist
        // when this runs; they differ only in text colour and in their up and down images.
        styleNormalKeyboard = new TextButton.TextButtonStyle();
        styleNormalKeyboard.fontColor = Color.BLACK;
        styleNormalKeyboard.font = FontManager.getInstance().font24;
        styleNormalKeyboard.downFontColor = Color.BLACK;
        styleNormalKeyboard.down = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btn_keyboard_key_pressed"));
        styleNormalKeyboard.up = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btn_keyboard_key_normal"));

        // Uses the same image for up and down, so a pressed popup key looks the same as a released
        // one.
        stylePopupkeyboard = new TextButton.TextButtonStyle();
        stylePopupkeyboard.fontColor = Color.WHITE;
        stylePopupkeyboard.font = FontManager.getInstance().font24;
        stylePopupkeyboard.downFontColor = Color.WHITE;
        stylePopupkeyboard.down = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btn_popup_key"));
        stylePopupkeyboard.up = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btn_popup_key"));

        styleSpecialKeyboard = new TextButton.TextButtonStyle();
        styleSpecialKeyboard.fontColor = Color.BLACK;
        styleSpecialKeyboard.font = FontManager.getInstance().font24;
        styleSpecialKeyboard.downFontColor = Color.BLACK;
        styleSpecialKeyboard.down = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btn_special_key_pressed"));
        styleSpecialKeyboard.up = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btn_special_key_normal"));

        // Shares the normal key's pressed image but has its own released image, normal1.
        styleSpecialKeyboard1 = new TextButton.TextButtonStyle();
        styleSpecialKeyboard1.fontColor = Color.BLACK;
        styleSpecialKeyboard1.font = FontManager.getInstance().font24;
        styleSpecialKeyboard1.downFontColor = Color.BLACK;
        styleSpecialKeyboard1.down = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btn_keyboard_key_pressed"));
        styleSpecialKeyboard1.up = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btn_keyboard_key_normal1"));

        styleSpaceKeyboard = new TextButton.TextButtonStyle();
        styleSpaceKeyboard.fontColor = Color.BLACK;
        styleSpaceKeyboard.font = FontManager.getInstance().font24;
        styleSpaceKeyboard.downFontColor = Color.BLACK;
        styleSpaceKeyboard.down = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btnSpace_keyboard_key_pressed"));
        styleSpaceKeyboard.up = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btnSpace_keyboard_key_normal"));

        // bkgUsername and bkgPassword are two separate sprites over one atlas region, so each can
        // be placed or tinted on its own.
        background = atlasSpot.createSprite("bkg");
        logo = atlasSpot.createSprite("logo");
        sangtren = atlasSpot.createSprite("sangtren");
        bkgUsername = atlasSpot.createSprite("bkg_edittext1");
        bkgPassword = atlasSpot.createSprite("bkg_edittext1");

// seff dice
        xucXacAnimationRegions = atlasSpot.findRegion("xucxac_animation").split(atlasSpot.findRegion("xucxac_animation").getRegionWidth() / 6
                , atlasSpot.findRegion("xucxac_animation").getRegionHeight() / 6);

        // Like the animation sheet above, which is cut into six rows of six frames, the static
        // dice sheet is cut by integer division. It has a single row, so a 600 by 100 region gives
        // xucXacRegions[0][0] to [0][5], six faces of 100 by 100.
        xucXacRegions = atlasSpot.findRegion("xucxac").split(atlasSpot.findRegion("xucxac").getRegionWidth() / 6
                , atlasSpot.findRegion("xucxac").getRegionHeight());

        // Regions chip1 to chip4 land at indexes 0 to 3.
        chip_bayXD = new TextureRegion[4];
        for (int i = 0; i < 4; i++) {
            chip_bayXD[i] = atlasSpot.findRegion("chip" + (i + 1));
        }

        // Splits check into left and right halves, stored at checkRegions[0][0] and
        // checkRegions[0][1].
        checkRegions = atlasSpot.findRegion("check").split(atlasSpot.findRegion("check").getRegionWidth() / 2
                , atlasSpot.findRegion("check").getRegionHeight());

        waiting = new TextureRegion[12];

        // Frame names are padded to two digits. For example, i = 7 looks up wait07, while i = 10
        // looks up wait10 and i = 11 looks up wait11.
        for (int i = 0; i < 12; i++) {
            if (i < 10)
                waiting[i] = atlasSpot.findRegion("wait0" + i);
            else
                waiting[i] = atlasSpot.findRegion("wait" + i);
        }

        // Runs after atlasSpot is set, since loadAvata reads from it.
        loadAvata();
        loadEffect();

        // The manager returns the same BitmapFont it gave for fontCongtien, so font_time and
        // fontCongtien are one object and this filter call repeats the earlier one.
        font_time = manager.get("font/congtien.fnt");
        font_time.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

// style chu
        txtStyleUsername = new MyTextField.TextFieldStyle(FontManager.getInstance().font18_bold, Color.WHITE, new TextureRegionDrawable(atlasSpot.findRegion("focus")),
                new TextureRegionDrawable(atlasSpot.findRegion("tf_username")), new TextureRegionDrawable(atlasSpot.findRegion("tf_username")));

        // Each text field style creates its own TextureRegionDrawable instances, so padding set on
        // one style's background below affects only that style, even when two styles use the same
        // atlas region.
        txtStyleChangeName = new MyTextField.TextFieldStyle(FontManager.getInstance().font18_bold, Color.WHITE, new TextureRegionDrawable(atlasSpot.findRegion("focus")),
                new TextureRegionDrawable(atlasSpot.findRegion("tf_changename")), new TextureRegionDrawable(atlasSpot.findRegion("tf_changename")));

        txtDaiLy = new MyTextField.TextFieldStyle(FontManager.getInstance().font16_bold, Color.BLUE,
                new TextureRegionDrawable(atlasSpot.findRegion("focus")),
                new TextureRegionDrawable(atlasSpot.findRegion("tf_daily")),
                new TextureRegionDrawable(atlasSpot.findRegion("tf_daily")));

        txtStyleNapTheCao = new MyTextField.TextFieldStyle(FontManager.getInstance().font16_bold, Color.WHITE,
                new TextureRegionDrawable(atlasSpot.findRegion("focus")),
                new TextureRegionDrawable(atlasSpot.findRegion("tf_napthe")),
                new TextureRegionDrawable(atlasSpot.findRegion("tf_napthe")));


        // A plain libGDX TextField style, where the arguments after the colour are cursor,
        // selection and background, so Viet_thong_tin3 serves as both the selection and the
        // background.
        txtStyleFonttahoma20 = new TextField.TextFieldStyle(FontManager.getInstance().font20, Color.WHITE,
                new TextureRegionDrawable(atlasSpot.findRegion("focus")),
                new TextureRegionDrawable(atlasSpot.findRegion("Viet_thong_tin3")),
                new TextureRegionDrawable(atlasSpot.findRegion("Viet_thong_tin3")));

        // Passes null where the other styles pass the focus image.
        txtStyleKeyBoard = new MyTextField.TextFieldStyle(FontManager.getInstance().font18, Color.BLACK,
                null,
                new TextureRegionDrawable(atlasKeyBoard.findRegion("edit_text")),
                new TextureRegionDrawable(atlasKeyBoard.findRegion("edit_text")));
        // Reaches atlasSpot through shared(). When this method runs on the shared instance, that
        // is the same atlas the other lookups use. As with the style above, nen_chat is both the
        // selection and the background image.
        txtStyleChatMess = new TextField.TextFieldStyle(FontManager.getInstance().font20, Color.WHITE, new TextureRegionDrawable(ResourceManager.shared().atlasSpot.findRegion("focus")),
                new TextureRegionDrawable(ResourceManager.shared().atlasSpot.findRegion("nen_chat")), new TextureRegionDrawable(ResourceManager.shared().atlasSpot.findRegion("nen_chat")));
        // Left padding of 10 keeps the chat text off the field's left edge.
        txtStyleChatMess.background.setLeftWidth(10);

        txtStyleChat = new MyTextField.TextFieldStyle(FontManager.getInstance().font14_bold, Color.BLACK,
                new TextureRegionDrawable(atlasSpot.findRegion("focus")), new TextureRegionDrawable(atlasSpot.findRegion("tf_chat")),
                new TextureRegionDrawable(atlasSpot.findRegion("tf_chat")));
        // Gives the chat field more padding on the right (22) than on the left (10).
        txtStyleChat.background.setLeftWidth(10);
        txtStyleChat.background.setRightWidth(22);

        // Background padding sets the text inset. For example, with 40 on the left and 30 on the
        // right, a 300-wide username or rename field leaves 230 for text.
        txtStyleUsername.background.setLeftWidth(40);
        txtStyleUsername.background.setRightWidth(30);
        txtStyleChangeName.background.setLeftWidth(40);
        txtStyleChangeName.background.setRightWidth(30);
        txtDaiLy.background.setLeftWidth(10);
        txtDaiLy.background.setRightWidth(10);
        txtStyleNapTheCao.background.setLeftWidth(20);
        // Bottom padding of 5 lifts the text slightly inside the card top-up field; the style
        // below uses the same insets.
        txtStyleNapTheCao.background.setBottomHeight(5);
        txtStyleNapTheCao.background.setRightWidth(20);
        txtStyleFonttahoma20.background.setLeftWidth(20);
        txtStyleFonttahoma20.background.setBottomHeight(5);
        txtStyleFonttahoma20.background.setRightWidth(20);

        // Top padding of 10 pushes the keyboard field's text down from its upper edge.
        txtStyleKeyBoard.background.setLeftWidth(10);
        txtStyleKeyBoard.background.setTopHeight(10);
        txtStyleKeyBoard.background.setRightWidth(10);

        // The named region must be packed with nine-patch split data, otherwise createPatch
        // throws.
        bkgChatLeft = atlasSpot.createPatch("bkg_chat_left");
        bkgChatRight = atlasSpot.createPatch("bkg_chat_right");

        bkg_popup = atlasSpot.createPatch("boxninepath");

        // These three dialog textures are read directly from files, so they are not owned by the
        // manager and unloading the manager does not dispose them.
        bkg_noti = new Texture(Gdx.files.internal("data/bkg_dialog.png"));
        bkg_noti.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        bkg_dialog2 = new Texture(Gdx.files.internal("data/bkg_dialog2.png"));
        bkg_dialog2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        nen_dialog = new Texture(Gdx.files.internal("data/nen_dialog.png"));
        nen_dialog.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        bkg_popup2 = atlasSpot.createPatch("bgNotifininepath");
        chan_toast = atlasSpot.createPatch("chan_toast");
        bkg_dialog_nhanthuong = atlasSpot.findRegion("bg_dialog_nhanthuong");

        // Both columns of each row get the same region, so either column yields the same image.
        typecardRegions = new TextureRegion[9][2];
        typecardRegions[0][0] = atlasSpot.findRegion("mauthau");
        typecardRegions[1][0] = atlasSpot.findRegion("doi");
        typecardRegions[2][0] = atlasSpot.findRegion("thu");
        typecardRegions[3][0] = atlasSpot.findRegion("samco");
        typecardRegions[4][0] = atlasSpot.findRegion("sanh");
        typecardRegions[5][0] = atlasSpot.findRegion("thung");
        typecardRegions[6][0] = atlasSpot.findRegion("culu");
        typecardRegions[7][0] = atlasSpot.findRegion("tuquy");
        typecardRegions[8][0] = atlasSpot.findRegion("thungphasanh");

        typecardRegions[0][1] = atlasSpot.findRegion("mauthau");
        typecardRegions[1][1] = atlasSpot.findRegion("doi");
        typecardRegions[2][1] = atlasSpot.findRegion("thu");
        typecardRegions[3][1] = atlasSpot.findRegion("samco");
        typecardRegions[4][1] = atlasSpot.findRegion("sanh");
        typecardRegions[5][1] = atlasSpot.findRegion("thung");
        typecardRegions[6][1] = atlasSpot.findRegion("culu");
        typecardRegions[7][1] = atlasSpot.findRegion("tuquy");
        typecardRegions[8][1] = atlasSpot.findRegion("thungphasanh");

        // Same nine regions in the same order as typecardRegions, wrapped as drawables for scene2d
        // widgets.
        typecards[0] = new TextureRegionDrawable(atlasSpot.findRegion("mauthau"));
        typecards[1] = new TextureRegionDrawable(atlasSpot.findRegion("doi"));
        typecards[2] = new TextureRegionDrawable(atlasSpot.findRegion("thu"));
        typecards[3] = new TextureRegionDrawable(atlasSpot.findRegion("samco"));
        typecards[4] = new TextureRegionDrawable(atlasSpot.findRegion("sanh"));
        typecards[5] = new TextureRegionDrawable(atlasSpot.findRegion("thung"));
        typecards[6] = new TextureRegionDrawable(atlasSpot.findRegion("culu"));
        typecards[7] = new TextureRegionDrawable(atlasSpot.findRegion("tuquy"));
        typecards[8] = new TextureRegionDrawable(atlasSpot.findRegion("thungphasanh"));

        txt_den = atlasSpot.findRegion("den");
        txt_trang = atlasSpot.findRegion("trang");

        fontCountdown = manager.get("font/countdown.fnt");
        fontCountdown.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // White tint keeps the countdown font's own colours.
        lblStyleCountdown = new Label.LabelStyle(fontCountdown, Color.WHITE);

        // Same value as in load, so bkgchung still points at the game-selection region.
        bkgchung = menu_bg;
        // Flattens the first four sheet rows in order, so index = row * 13 + column. For example,
        // card[15] is cardRegions[1][2] and card[51] is cardRegions[3][12].
        card = new TextureRegion[53];
        for (int j = 0; j < 13; j++) {
            card[j] = cardRegions[0][j];
            card[j + 13] = cardRegions[1][j];
            card[j + 26] = cardRegions[2][j];
            card[j + 39] = cardRegions[3][j];
        }
        // The fifth sheet row contributes only its first cell, stored as the 53rd entry.
        card[52] = cardRegions[4][0];
    }


    private void loadEffect() {
    }

    private void loadAvata() {
        // Avatar regions are named by number from 0 to 27, so avatars[i] is the region named by
        // i's decimal text. findRegion returns null for a name missing from the atlas.
        avatars = new TextureRegion[28];
        for (int i = 0; i < avatars.length; i++) {
            avatars[i] = atlasSpot.findRegion(i + "");
        }
    }

}
