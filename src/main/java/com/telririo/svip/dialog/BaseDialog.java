/*
 * Base for full-screen modal dialogs. The constructor sizes the dialog to the game area and lays a
 * translucent background image under a content group that the subclass supplies through initGroup,
 * then centres that group. Showing and hiding are both queued with Gdx.app.postRunnable, so they
 * take effect on the render thread after the call returns. Showing also hides the on-screen
 * keyboard and puts the dialog on the main screen's dialog stage.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.statics.Res;

public abstract class BaseDialog extends Dialog {

    /**
     * Content group built by initGroup; it must be non-null when initGroup returns, because the
     * constructor positions and adds it straight after.
     */
    public BaseGroup groupDialog;
    /**
     * Set to true when a queued show runs; other dialogs read it, as the click handler below does
     * with dialogThongBao.
     */
    public boolean isShowing = false;
    /**
     * When false, clicks on the background neither hide the dialog nor open the event mailbox.
     */
    protected boolean clickHide = true;
    protected MainGame mainGame;

    public BaseDialog(Window.WindowStyle windowStyle, final MainGame game) {
        super("", windowStyle);
        this.mainGame = game;
        setSize(MainGame._WIDGTH, MainGame._HEIGHT);
        this.clickHide = true;

        Image imgBg = new Image(ResourceManager.shared().atlasSpot.findRegion("bkgwaiting"));
        imgBg.setSize(1060, 640);
        imgBg.setColor(imgBg.getColor().r, imgBg.getColor().g, imgBg.getColor().b, 0.9f);
        // Centres the 1060×640 image on (480, 270): x = 480 − 530 = −50 and y = 270 − 320 = −50,
        // so the image overhangs the area on every side.
        imgBg.setPosition(480 - imgBg.getWidth() / 2f, 270 - imgBg.getHeight() / 2f);
        imgBg.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (clickHide) {
                    // Hiding is skipped only when the notification dialog is showing and the
                    // update flag is also set; if either is false, the dialog closes.
                    if(!mainGame.mainScreen.dialogThongBao.isShowing || !BaseInfo.gI().isUpdate)
                    onHide();

                    // Independently of the hide above, a pending event opens dialogHomThu once and
                    // clears the flag, so later clicks do not reopen it.
                    if (BaseInfo.gI().isShowEvent) {
                        mainGame.mainScreen.dialogHomThu.onShow(BaseInfo.gI().allMess,
                                BaseInfo.gI().allEvent, 1);
                        BaseInfo.gI().isShowEvent = false;
                        Res.IS_ACTIVE = true;
                    }

                }
            }
        });

        Group group = new Group();
        group.setSize(MainGame._WIDGTH, MainGame._HEIGHT);
        group.addActor(imgBg);
        add(group);

        // Called from this constructor, so subclass field initializers have not run yet; the
        // subclasses here pass only mainGame and this.
        initGroup();
        groupDialog.setPosition(getWidth() / 2f - groupDialog.getWidth() / 2f, getHeight() / 2f - groupDialog.getHeight() / 2f);
        addActor(groupDialog);
    }

    public abstract void initGroup();

    public void onShow() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                groupDialog.show();
                isShowing = true;
                mainGame.mainScreen.keyboard.onHide();
                show(mainGame.mainScreen.stageDialog);
            }
        });
    }

    /**
     * Same as onShow but passes time to the group's show.
     */
    public void onShow(final float time) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                groupDialog.show(time);
                isShowing = true;
                mainGame.mainScreen.keyboard.onHide();
                show(mainGame.mainScreen.stageDialog);
            }
        });
    }

    public void onHide() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // While the keyboard is open, the whole hide is skipped; if the group's hide
                // throws, the error is printed and the dialog is still hidden.
                if (!mainGame.mainScreen.keyboard.isShow()) {
                    try {
                        groupDialog.hide();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    hide();
                    mainGame.mainScreen.keyboard.onHide();
                }
            }
        });
    }
}
