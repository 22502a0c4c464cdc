/*
 * Reuses the game-selection stage as the main menu, but makes the inherited exit button and the
 * back key log out instead of quitting. After confirmation both close the network connection,
 * close all dialogs and return to the login stage.
 */
package com.telririo.svip.stagegame;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.statics.Res;

public class MenuStage extends SelectGameStage {

    private long moneyVip = -1;
    private int thang = -1;
    private int thua = -1;
    private int unread = -1;

    public MenuStage(final MainScreen screen) {
        super(screen);
        // Removes every listener the parent attached to btn_exit, so only the logout handler below
        // responds.
        btn_exit.clearListeners();
        btn_exit.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.dialogConfirm.onShow("Bạn có muốn thoát game ?", "THOÁT GAME", new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        // Logs out only if the dialog was confirmed.
                        if (Res.onClickOk){
                            NetworkUtil.GI().close();
                            screen.disableAllDialog();
                            screen.setStage(MainScreen.StateGame.LOGIN);

                        }
                    }
                });
            }
        });
    }

    @Override
    public void openStage() {
        super.openStage();

    }

    @Override
    public boolean keyDown(int keyCode) {

        if (keyCode == Input.Keys.BACK){
            screen.dialogConfirm.onShow("Bạn có muốn đăng xuất và quay lại màn hình đăng nhập?", "ĐĂNG XUẤT", new ChildScrListener() {
                @Override
                public void onChildScrDismiss() {
                    if (Res.onClickOk){
                        NetworkUtil.GI().close();
                        screen.disableAllDialog();
                        screen.setStage(MainScreen.StateGame.LOGIN);
                    }

                }
            });
        }
        // The back key is not reported as handled.
        return false;
    }


}
