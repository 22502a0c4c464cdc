/*
 * Builds the login screen, with a right-hand panel that swaps between a login group and a
 * registration group, plus corner buttons for hotline, fan page and exit. The constructor loads
 * sound preferences into BaseInfo, adds the background actors, then calls initLoginGroup before
 * initRegGroup. Both login paths and registration copy field text into BaseInfo or pass it to
 * screen.game.ui, show the waiting dialog, and set typeLogin. SaveAcc fills the login form from
 * the registration form and switches back to it. openStage and setHideButton show or hide the
 * hotline, fan page and forgot-password buttons depending on BaseInfo.gI().isDoiThuong.
 */
package com.telririo.svip.stagegame;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyImage;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.object.TickBox;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;
import com.telririo.svip.statics.Res;

import java.util.ArrayList;

public class LoginStage extends GameStage {

    public MyTextField txtUsername;
    public MyTextField txtPassword;
    /**
     * Login path chosen last: 0 until a button is pressed, 1 after username/password login or a
     * registration attempt, 2 after the Facebook or play-now buttons.
     */
    public int typeLogin = 0;
    public boolean isClickLogin = false;
    private MyButton btnOpenRegGroup, btnPlayNow;
    private MyButton btnCancelReg, btnReg ;
    private MyButton btnLoginOK ;
    private MyButton btnLoginFB ;
    private MyButton btnForgotPass ;
    private TickBox tickBoxReg;
    public MyTextField txtUsernameReg, txtPasswordReg,txtPassword2Reg;
    private Image titreg,titlog;
    /**
     * Position of btnFanpage as laid out in the constructor, saved so setHideButton can move it
     * back after it has been shifted into the hotline's slot.
     */
    private float x_hl = 0, y_hl= 0;
    private MyImage bg = new MyImage(ResourceManager.shared().login_bg );
    private Image logo = new Image(ResourceManager.shared().atlasSpot.findRegion("logo_login")),bglogin;
    /**
     * Ordered field lists handed to each MyTextField and to the on-screen keyboard; each field's
     * index is set to its position in its list.
     */
    ArrayList<MyTextField> araMTlogin,arayMTSignin;
    /**
     * Only one of these two panels is visible at a time; every switch sets both visibility flags
     * together.
     */
    public Group regGroup,logInGroup;
    private MyButton btnHotline, btn_exit;
    public Label lblVersion;
    private MyButton btnFanpage;

    public LoginStage(final MainScreen screen) {

        super(screen);
        // Places the logo 10 px from the left and centres it vertically on y = 270.
        logo.setPosition(10,270 - logo.getHeight()/2);

        bglogin = new Image(ResourceManager.shared().atlasSpot.findRegion("bgLogin"));
        // Anchors the panel background to the right edge, so its x is the screen width minus the
        // panel width.
        bglogin.setPosition(MainGame._WIDGTH - bglogin.getWidth() , 0 );

        araMTlogin = new ArrayList<>();
        arayMTSignin = new ArrayList<>();
        regGroup = new Group();
        logInGroup = new Group();
        regGroup.setVisible(false);
        // Both groups cover the panel's width and the full screen height and sit at its x, so
        // child positions set later are relative to the panel.
        regGroup.setSize(bglogin.getWidth() , MainGame._HEIGHT);
        logInGroup.setSize(bglogin.getWidth() ,MainGame._HEIGHT);
        logInGroup.setPosition(bglogin.getX() , 0 );
        regGroup.setPosition(bglogin.getX(), 0);
        // Copies the stored vibration, sound and music settings into BaseInfo when the stage is
        // built.
        BaseInfo.gI().isRung = screen.game.myPref.getRung();
        BaseInfo.gI().isAmThanh = screen.game.myPref.getAmthanh();
        BaseInfo.gI().isNhacNen = screen.game.myPref.getNhacnen();
        addActor(bg);
        addActor(logo);
        addActor(bglogin);
        // initRegGroup reads the sizes and positions of txtUsername, titlog, btnLoginOK and
        // btnOpenRegGroup, so it has to run after initLoginGroup.
        initLoginGroup(screen);
        initRegGroup(screen);

        btnHotline = new MyButton("hotline") {
            @Override
            public void precessClicked() {
                // Passes a "tel:" URI built from Res.TXT_PhoneNumber to the platform so it can
                // start a phone call.
                Gdx.net.openURI("tel:" + Res.TXT_PhoneNumber);
            }
        };
        addActor(btnHotline);
        btnHotline.setPosition(10,10);

        btn_exit = new MyButton("btnQuayLai") {
            @Override
            public void precessClicked() {
                // Asks for confirmation before quitting. The listener runs when the dialog closes
                // and acts only if Res.onClickOk is set.
                screen.dialogConfirm.onShow("Bạn có thoát game không ?", "THOÁT GAME", new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        // Closes the network connection and disposes the fonts and the game's
                        // asset manager before asking the application to exit.
                        if (Res.onClickOk){
                            NetworkUtil.GI().close();
                            FontManager.getInstance().disposeAll();
                            if (screen.game != null){
                                screen.game.manager.dispose();
                            }
                            Gdx.app.exit();
                        }
                    }
                });
            }
        };
        addActor(btn_exit);
        btn_exit.setPosition(10 , MainGame._HEIGHT - btn_exit.getHeight() - 10);
        lblVersion = new Label("Phiên bản: "+ Res.version , FontManager.getInstance().lblFont16);
        lblVersion.setColor(Color.ORANGE);
        // Puts the version label 10 px right of the exit button and centres it vertically on that
        // button.
        lblVersion.setPosition(btn_exit.getX(Align.right) + 10 , btn_exit.getY(Align.center) - lblVersion.getPrefHeight()/2);
        addActor(lblVersion);

        btnFanpage = new MyButton("btn_fanpage") {
            @Override
            public void precessClicked() {
                // On desktop the fan page URL is opened directly. Other platforms hand the stored
                // page name and id to the game's UI bridge.
                if(Gdx.app.getType() == Application.ApplicationType.Desktop){
                    Gdx.net.openURI(Res.TXT_Fanpage);
                }else {
                    screen.game.ui.OpenFBLink(screen.game.myPref.getFBfanpage(),screen.game.myPref.getIDFBfanpage());
                }
            }
        };
        btnFanpage.setPosition(btnHotline.getX(Align.right) + 40, btnHotline.getY());
        addActor(btnFanpage);
        // Saved here, after the final layout, so setHideButton can restore this spot.
        x_hl = btnFanpage.getX();
        y_hl = btnFanpage.getY();


    }
    /**
     * Runs after a registration and reuses the new credentials for login. It copies them into
     * BaseInfo and preferences, fills the login fields, clears the registration fields and shows
     * the login panel.
     */
    public void SaveAcc() {
        BaseInfo.gI().username = txtUsernameReg.getText();
        BaseInfo.gI().pass = txtPasswordReg.getText();
        screen.game.myPref.putUsername(txtUsernameReg.getText());
        screen.game.myPref.putPassword(txtPasswordReg.getText());
        txtUsername.setText(BaseInfo.gI().username);
        txtPassword.setText(BaseInfo.gI().pass);
        // The registration fields must be read before this point, because clearing them here
        // empties their text.
        txtUsernameReg.setText("");
        txtPasswordReg.setText("");
        txtPassword2Reg.setText("");
        logInGroup.setVisible(true);
        regGroup.setVisible(false);
    }

    @Override
    public boolean keyDown(int keyCode) {
        // The Android back key opens the same quit confirmation as the exit button.
        if (keyCode == Input.Keys.BACK){
            screen.dialogConfirm.onShow("Bạn có muốn thoát game?", "THOÁT GAME", new ChildScrListener() {
                @Override
                public void onChildScrDismiss() {
                    if(Res.onClickOk){
                        NetworkUtil.GI().close();
                        FontManager.getInstance().disposeAll();
                        if (screen.game != null){
                            screen.game.manager.dispose();
                        }
                        Gdx.app.exit();
                    }
                }
            });
        }
        // Returns false, so the key event is not reported as handled.
        return false;
    }

    /**
     * Logs in from the login fields with no length check, then stores the entered username and
     * password in preferences.
     */
    public void Login(){
        screen.dialogWaitting.onShow();
        BaseInfo.gI().username = txtUsername.getText();
        BaseInfo.gI().pass = txtPassword.getText();
        screen.game.ui.onLogin(BaseInfo.gI().username ,  BaseInfo.gI().pass, (byte)0,"" );
        screen.game.myPref.putUsername(txtUsername.getText());
        screen.game.myPref.putPassword(txtPassword.getText());

    }
    public void initLoginGroup(final MainScreen screen){
        txtUsername = new MyTextField("" , ResourceManager.shared().txtStyleUsername , araMTlogin);
        txtUsername.setMessageText("  Tên đăng nhập");
        // Prefills the field only when a non-empty username was saved earlier.
        if(screen.game.myPref.getUsername().length()>0)
            txtUsername.setText(screen.game.myPref.getUsername());
        txtUsername.setAlignment(Align.center);
        txtUsername.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.keyboard.onAddKeyBoard();
                screen.keyboard.onSetTextField(txtUsername,true,"  Tên đăng nhập");
                // Attaches the keyboard to this field with a "Next" key. The last field in each
                // form uses "Done" and true instead.
                screen.keyboard.onShow("Next",false,logInGroup,true,new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                },araMTlogin);
            }
        });

        txtPassword = new MyTextField("", ResourceManager.shared().txtStyleUsername,araMTlogin);
        txtPassword.setPasswordCharacter('*');
        txtPassword.setPasswordMode(true);
        txtPassword.setMessageText("  Mật khẩu");
        txtPassword.setAlignment(Align.center);
        if(screen.game.myPref.getPassword().length()>0)
            txtPassword.setText(screen.game.myPref.getPassword());
        txtPassword.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.keyboard.onAddKeyBoard();
                screen.keyboard.onSetTextField(txtPassword,true,"  Mật khẩu");
                screen.keyboard.onShow("Done",true,logInGroup,true,new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                },araMTlogin);
            }
        });

        // Both login fields are 330×42. The registration fields later copy this size.
        txtUsername.setSize(330,42);
        txtPassword.setSize(txtUsername.getWidth(),txtUsername.getHeight());

        btnLoginOK = new MyButton("btn_login_ok") {
            @Override
            public void precessClicked() {

                // Checks that neither field is empty, then that the username has at least 6
                // characters. For example "abc" plus any password shows the length message and
                // sends nothing.
                typeLogin = 1;
                BaseInfo.isLoginFB = false;
                if(txtUsername.getText().length() > 0
                        && txtPassword.getText().length() > 0){
                    if(txtUsername.getText().length()<6){
                        screen.dialogThongBao.onShow("Tên đăng nhập phải lớn hơn 5 ký tự" , null);

                    }else {
                        screen.dialogWaitting.onShow();
                        BaseInfo.gI().username = txtUsername.getText();
                        BaseInfo.gI().pass = txtPassword.getText();
                        // Unlike Login(), this path does not write the credentials to preferences.
                        screen.game.ui.onLogin(BaseInfo.gI().username ,  BaseInfo.gI().pass, (byte)0,"" );
                    }
                }else {
                    screen.dialogThongBao.onShow("Bạn chưa nhập tên đăng nhập hoặc mật khẩu",null);
                }
            }
        };
        // Switches to the registration panel. btnCancelReg switches back.
        btnOpenRegGroup = new MyButton("btn_reg") {
            @Override
            public void precessClicked() {
                logInGroup.setVisible(false);
                regGroup.setVisible(true);

            }

        };
        btnForgotPass = new MyButton("forgot_pass") {
            @Override
            public void precessClicked() {
                screen.dialogForgetPass.onShow();
            }
        };
        btnLoginFB = new MyButton("btn_login_fb") {
            @Override
            public void precessClicked() {
                // Sets the Facebook flag and typeLogin = 2, then hands off to the UI bridge
                // without showing the waiting dialog.
                BaseInfo.isLoginFB= true;
                typeLogin = 2;
                screen.game.ui.onLoginFacebook();

            }
        };
        btnPlayNow = new MyButton("btn_choingay") {
            @Override
            public void precessClicked() {
                // Play-now sets the same flag and typeLogin as the Facebook button before calling
                // the guest login.
                BaseInfo.isLoginFB= true;
                typeLogin = 2;
                screen.game.ui.onLoginDuKhach();
            }
        };

        titlog = new Image(ResourceManager.shared().atlasSpot.findRegion("title_login"));
        // List order and index values have to match: 0 for username, 1 for password.
        araMTlogin.add(txtUsername);
        araMTlogin.add(txtPassword);
        txtUsername.index = 0;
        txtPassword.index = 1;
        logInGroup.addActor(txtUsername);
        logInGroup.addActor(txtPassword);
        logInGroup.addActor(btnLoginOK);
        logInGroup.addActor(btnOpenRegGroup);
        logInGroup.addActor(btnLoginFB);
        logInGroup.addActor(btnPlayNow);
        logInGroup.addActor(btnForgotPass);
        logInGroup.addActor(titlog);
        addActor(logInGroup);
        txtUsername.setPosition(165,330);
        // Stacks the fields 10 px apart. Password y = 330 − 42 − 10 = 278, and the login button
        // goes under it the same way.
        txtPassword.setPosition(txtUsername.getX(), txtUsername.getY() - txtPassword.getHeight() - 10);
        btnLoginOK.setPosition(txtUsername.getX()-10, txtPassword.getY() - btnLoginOK.getHeight() - 10);
        btnForgotPass.setPosition(txtPassword.getX(Align.center)  - btnForgotPass.getWidth()/2, btnLoginOK.getY() - btnForgotPass.getHeight() - 10);
        btnOpenRegGroup.setPosition(txtUsername.getX(Align.right) - btnOpenRegGroup.getWidth() + 10, btnLoginOK.getY());

        titlog.setPosition(txtUsername.getX(Align.center) - titlog.getWidth()/2, txtUsername.getY() + 60);
        btnLoginFB.setPosition(txtUsername.getX(Align.center) - btnLoginFB.getWidth()/2, btnForgotPass.getY()-btnLoginFB.getHeight()-40);
        btnPlayNow.setPosition(txtUsername.getX(Align.center) - btnPlayNow.getWidth()/2, btnLoginFB.getY()-btnPlayNow.getHeight()-10);
    }
    /**
     * Builds the registration form at the same spots as the login form, reusing the login widgets'
     * geometry, and adds it hidden.
     */
    public void initRegGroup(final MainScreen screen){
        txtUsernameReg = new MyTextField("" , ResourceManager.shared().txtStyleUsername ,arayMTSignin);
        txtUsernameReg.setMessageText("  Tên đăng nhập");
        // White text and hint colour are set on the style object this field returns.
        txtUsernameReg.getStyle().fontColor = Color.WHITE;
        txtUsernameReg.getStyle().messageFontColor = Color.WHITE;
        txtUsernameReg.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.keyboard.onAddKeyBoard();
                screen.keyboard.onSetTextField(txtUsernameReg,true,"  Tên đăng nhập");
                screen.keyboard.onShow("Next",false,regGroup,true,new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                },arayMTSignin);

            }
        });
         txtPasswordReg = new MyTextField("", ResourceManager.shared().txtStyleUsername,arayMTSignin);
        txtPasswordReg.setPasswordCharacter('*');
        txtPasswordReg.setPasswordMode(true);
        txtPasswordReg.setMessageText("  Mật khẩu");
        txtPasswordReg.getStyle().fontColor = Color.WHITE;
        txtPasswordReg.getStyle().messageFontColor = Color.WHITE;
        txtPasswordReg.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.keyboard.onAddKeyBoard();
                screen.keyboard.onSetTextField(txtPasswordReg,true,"  Mật khẩu");
                screen.keyboard.onShow("Next",false,regGroup,true,new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                },arayMTSignin);
            }
        });
        txtPassword2Reg = new MyTextField("", ResourceManager.shared().txtStyleUsername,arayMTSignin);
        txtPassword2Reg.setPasswordCharacter('*');
        txtPassword2Reg.setPasswordMode(true);
        txtPassword2Reg.setMessageText("  Mật khẩu");
        txtPassword2Reg.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.keyboard.onAddKeyBoard();
                screen.keyboard.onSetTextField(txtPassword2Reg,true,"  Mật khẩu");
                screen.keyboard.onShow("Done",true,regGroup,true,new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                },arayMTSignin);
            }
        });



        btnCancelReg = new MyButton("btn_login_cancel") {
            @Override
            public void precessClicked() {
                regGroup.setVisible(false);
                logInGroup.setVisible(true);

            }
        };
        btnReg = new MyButton("btn_reg"){
            @Override
            public void precessClicked() {
                // Checks run in order: terms ticked, username field visible, username and password
                // non-empty, username at least 6 characters, then both passwords equal.
                if(tickBoxReg.isCheck){
                    if(txtUsernameReg.isVisible()){
                        if(txtUsernameReg.getText().length() > 0
                                && txtPasswordReg.getText().length() > 0){
                            if(txtUsernameReg.getText().length()<6){
                                screen.dialogThongBao.onShow("Tên đăng nhập phải lớn hơn 5 ký tự" , null);

                            } else {
                                // The confirmation field is not checked for emptiness on its own.
                                // An empty confirmation with a non-empty password fails this
                                // equality test.
                                if(!txtPasswordReg.getText().equals(txtPassword2Reg.getText())){
                                    screen.dialogThongBao.onShow("Mật khẩu không trùng khớp, bạn vui lòng nhập lại!",null);
                                }else{
                                    // isClickLogin is set only here, just before the register
                                    // request goes through the UI bridge.
                                    typeLogin = 1;
                                    isClickLogin = true;
                                    screen.dialogWaitting.onShow();
                                    screen.game.ui.onRegister( txtUsernameReg.getText() ,  txtPasswordReg.getText());
                                }
                            }


                        }else {
                            screen.dialogThongBao.onShow("Bạn chưa nhập tên đăng nhập hoặc mật khẩu",null);
                        }
                    }
                }   else {
                    // Shown when the terms box is not ticked. Clicking the tick box label opens
                    // Res.LINK_PROVISION instead.
                    screen.dialogThongBao.onShow(Res.WARNING_PROVISION);
                }




            }
        };
        tickBoxReg = new TickBox(true,"Tôi đồng ý với điều khoản!") {
            @Override
            public void onClickLabel() {
                Gdx.net.openURI(Res.LINK_PROVISION);
            }
        };
        titreg = new Image(ResourceManager.shared().atlasSpot.findRegion("title_reg"));
        arayMTSignin.add(txtUsernameReg);
        arayMTSignin.add(txtPasswordReg);
        arayMTSignin.add(txtPassword2Reg);
        txtUsernameReg.index = 0;
        txtPasswordReg.index = 1;
        txtPassword2Reg.index= 2;
        regGroup.addActor(txtUsernameReg);
        regGroup.addActor(txtPasswordReg);
        regGroup.addActor(txtPassword2Reg);
        regGroup.addActor(btnReg);
        regGroup.addActor(btnCancelReg);
        regGroup.addActor(tickBoxReg);
        regGroup.addActor(titreg);
        // Hidden again here, matching the constructor, so only the login panel shows at first.
        regGroup.setVisible(false);
        addActor(regGroup);
        txtUsernameReg.setSize(txtUsername.getWidth(),txtUsername.getHeight());
        txtPasswordReg.setSize(txtUsernameReg.getWidth(),txtUsernameReg.getHeight());
        txtPassword2Reg.setSize(txtUsernameReg.getWidth(),txtUsernameReg.getHeight());
        txtUsernameReg.setAlignment(Align.center);
        txtPasswordReg.setAlignment(Align.center);
        txtPassword2Reg.setAlignment(Align.center);
        // The registration title and first field take the login panel's spots, so switching panels
        // keeps the layout in place.
        titreg.setPosition(titlog.getX(),titlog.getY());
        txtUsernameReg.setPosition(txtUsername.getX(),txtUsername.getY());
        txtPasswordReg.setPosition(txtUsernameReg.getX(), txtUsernameReg.getY() - txtPasswordReg.getHeight() - 10);
        txtPassword2Reg.setPosition(txtPasswordReg.getX(), txtPasswordReg.getY() - txtPasswordReg.getHeight() - 10);
        // The tick box sits 30 px right of the last field and 40 px below it. The register and
        // cancel buttons align with the login and open-registration buttons.
        tickBoxReg.setPosition(txtPassword2Reg.getX()+30,txtPassword2Reg.getY() - 40);
        btnReg.setPosition(btnLoginOK.getX(), tickBoxReg.getY() - btnReg.getHeight()-10);
        btnCancelReg.setPosition(btnOpenRegGroup.getX(), btnReg.getY());

    }
    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    public void openStage() {
        super.openStage();
        // Clears Res.IS_ACTIVE every time the login stage opens.
        Res.IS_ACTIVE = false;
        // When isDoiThuong is 0 the hotline is hidden and the fan page button moves into its slot.
        // The other case is left to setHideButton.
        if (BaseInfo.gI().isDoiThuong == 0){
            btnHotline.setVisible(false);
            btnFanpage.setX(btnHotline.getX());

        }
    }
    /**
     * Sets the visibility of the hotline, fan page and forgot-password buttons from isDoiThuong.
     * In the non-zero case it puts the fan page button back at its saved position.
     */
    public void setHideButton(){
        if (BaseInfo.gI().isDoiThuong == 0){
            btnHotline.setVisible(false);
            btnFanpage.setX(btnHotline.getX());
            btnFanpage.setVisible(false);
            btnForgotPass.setVisible(false);
        }else {
            btnHotline.setVisible(true);
            btnFanpage.setPosition(x_hl,y_hl);
            btnFanpage.setVisible(true);
            btnForgotPass.setVisible(true);
        }
    }
}
