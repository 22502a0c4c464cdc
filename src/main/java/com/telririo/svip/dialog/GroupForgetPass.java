/*
 * Builds a password-recovery panel inside a dialog, with a title, a username caption and text
 * field, and OK and cancel buttons. initGroup creates and places the actors. Tapping the field
 * opens the main screen's on-screen keyboard bound to it. OK shows a notice when the field is
 * empty. Otherwise it passes the request that SendData.onGetMessagePass builds for the typed
 * username to NetworkUtil's connect and shows the waiting dialog. Both buttons then hide the
 * dialog.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.NetworkUtil;

public class GroupForgetPass extends BaseGroup{

    private Label lblUsername;
    private MyTextField txtUsername;
    private MyButton btnOK, btnCancel;

    public GroupForgetPass(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);

    }

    @Override
    public void initGroup() {
        Image bkg = new Image(ResourceManager.shared().bkg_noti);
        // The background keeps its own size, and the group takes that size so its origin is the
        // panel centre.
        bkg.setSize(bkg.getWidth(), bkg.getHeight());
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);


        Label lblTitle = new Label("LẤY LẠI MẬT KHẨU",
                ResourceManager.shared().lbldialog);
        lblTitle.setColor(Color.YELLOW);
        lblTitle.setTouchable(Touchable.disabled);
        // The title spans the full group width, so centred alignment with wrapping centres the
        // text across the panel.
        lblTitle.setWidth(getWidth());
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY
                (Align.top) -80);
        lblTitle.setAlignment(Align.center);
        lblTitle.setWrap(true);
        addActor(lblTitle);

        lblUsername = new Label("Tên đăng nhập:",
                FontManager.getInstance().lblFontBold20);
        // The caption is centred vertically on the background at x 140, using its preferred
        // height.
        lblUsername.setPosition(140, bkg.getY(Align.center) - lblUsername.getPrefHeight() / 2);
        addActor(lblUsername);

        txtUsername = new MyTextField("", ResourceManager.shared().txtStyleUsername);
        txtUsername.setSize(330, 50);
        // The field starts 10 units right of the caption and sits half a caption height below the
        // caption's y.
        txtUsername.setPosition(lblUsername.getX(Align.right) + 10, lblUsername.getY() - lblUsername
                .getHeight() / 2);
        txtUsername.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                // Adds the keyboard, binds it to this field, then shows it for this group. The
                // dismiss callback is empty.
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtUsername, false, "Tên đăng nhập");
                mainGame.mainScreen.keyboard.onShow("", false, GroupForgetPass.this, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                });
            }
        });
        addActor(txtUsername);

        btnOK = new MyButton("OK", "btn_default", FontManager.getInstance().font18_bold) {
            @Override
            public void precessClicked() {
                // An empty field raises a notice and sends no request.
                if(txtUsername.getText().toString() == null ||
                        txtUsername.getText().toString().equals("")){//Chua nhap TK
                    mainGame.mainScreen.dialogThongBao.onShow("Nhập vào tên đăng nhập!");
                }else
                {
                    // The request goes out first, and then the waiting dialog is shown over the
                    // screen.
                    NetworkUtil.GI().connect(SendData.onGetMessagePass(txtUsername.getText().toString()));
                    mainGame.mainScreen.dialogWaitting.onShow();
                }
                // This runs in both branches, so an empty entry also closes the panel, leaving
                // only the notice on screen.
                dialog.onHide();
            }
        };
        addActor(btnOK);

        btnCancel = new MyButton("HỦY", "btn_default", FontManager.getInstance().font18_bold) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        addActor(btnCancel);

        // OK's right edge sits 40 units left of the background centre, and cancel's left edge 40
        // units right of it, both at y 0.
        btnOK.setPosition(bkg.getX(Align.center) - btnOK.getWidth() - 40, 0);
        btnCancel.setPosition(bkg.getX(Align.center) + 40, btnOK.getY());
    }
}
