/*
 * Covers the lobby's menu dialog, the fan page link, the contact notice and a lost connection for
 * a logged-in player. logInFirst spies Gdx.net with openURI stubbed to return true and logs in
 * once for the class. inLobby runs before each test and logs in again whenever the socket is
 * closed, because the log-out and lost-connection tests end with it closed. It then clears
 * recorded link calls and sent frames.
 */
package com.telririo.svip.account;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.GameTest;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.dialog.GroupThongBao;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.statics.Res;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.Mockito;

import static com.telririo.svip.account.LoginTest.showsConfirm;
import static com.telririo.svip.account.LoginTest.showsNotice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * DialogMenu's settings, links and log-out, the fan page link of the login screen, and a lost
 * connection.
 */
public class MenuTest extends GameTest {
    @BeforeClass
    public static void logInFirst() throws Exception {
        Gdx.net = Mockito.spy(Gdx.net);
        Mockito.doReturn(true).when(Gdx.net).openURI(Mockito.anyString());
        logIn();
    }

    @Before
    public void inLobby() throws Exception {
        // Login is called directly on the render thread. The server side then takes the
        // connection, reads frame 0 and sends the log-in answer, and only after that is the stage
        // MENU again.
        if (!NetworkUtil.GI().isConnected()) {
            onGdx(() -> {
                screen().login.txtUsername.setText("player1");
                screen().login.txtPassword.setText("123456");
                screen().login.Login();
            });
            accept();
            expect(0);
            acceptLogIn();
            waitFor(() -> screen().stateGame == MainScreen.StateGame.MENU);
        }
        Mockito.clearInvocations(Gdx.net);
        clearSent();
    }

    @Test
    public void soundAndMusicSwitchesPersist() throws Exception {
        onGdx(() -> screen().dialogMenu.onShow());
        // The starting values are read first, so the test holds whether each switch begins on or
        // off: every click must flip both the preference and the BaseInfo flag.
        boolean sound = game.myPref.getAmthanh(), music = game.myPref.getNhacnen();
        click(screen().dialogMenu, "btn_sound");
        assertEquals(!sound, game.myPref.getAmthanh());
        assertEquals(!sound, BaseInfo.gI().isAmThanh);
        click(screen().dialogMenu, "btn_nhacnen");
        assertEquals(!music, game.myPref.getNhacnen());
        assertEquals(!music, BaseInfo.gI().isNhacNen);
        onGdx(() -> screen().dialogMenu.onHide());
    }

    @Test
    public void hotlineAndFanpageHandTheirLinksToTheSystem() throws Exception {
        click(screen().dialogMenu, "btn_hotline");
        // The hotline becomes a tel: URI built from Res.TXT_PhoneNumber, while the fan page link
        // comes from the stored preference.
        Mockito.verify(Gdx.net).openURI("tel:" + Res.TXT_PhoneNumber);
        click(screen().login, "btnFanpage");
        Mockito.verify(Gdx.net).openURI(game.myPref.getFBfanpage());
    }

    @Test
    public void theContactNoticeShowsTheHotlineAboveTwoSeparateMailLines() throws Exception {
        GroupThongBao notice = (GroupThongBao) screen().dialogThongBao.groupDialog;
        // The hotline and two mail addresses are passed straight to the notice group.
        onGdx(() -> notice.show("0900000001", "doithuong@localhost", "naptien@localhost"));
        Label hotline = field(notice, "lblHotLine"), exchange = field(notice, "lblDoiThong"), topUp = field(notice, "lblNapTien");
        waitFor(() -> hotline.getText().toString().equals("Hotline : 0900000001"));
        assertTrue(hotline.hasParent());
        // The labels must stack without overlap. For example, if topUp sits at y 10 with a
        // preferred height of 20, exchange must sit at y 30 or higher, and the hotline must be
        // above exchange.
        assertTrue(hotline.getY() > exchange.getY() && exchange.getY() >= topUp.getY() + topUp.getPrefHeight());
    }

    @Test
    public void logOutClosesTheSocketShowsLoginAndForgetsTheAccount() throws Exception {
        // showActive is set first so the test can show that log-out clears it.
        onGdx(() -> BaseInfo.gI().showActive = true);
        onGdx(() -> screen().dialogMenu.onShow());
        click(screen().dialogMenu, "btn_exit");
        showsConfirm("thoát game");
        click(screen().dialogConfirm.groupDialog, "btnOK");
        waitFor(() -> screen().stateGame == MainScreen.StateGame.LOGIN && !NetworkUtil.GI().isConnected());
        assertFalse(BaseInfo.gI().showActive);
    }

    @Test
    public void lostConnectionShowsTheNoticeAndGoesBackToLogin() throws Exception {
        dropConnection();
        showsNotice("Mất kết nối!");
        // The lost-connection notice appears over the lobby, and the stage changes only after its
        // OK is pressed.
        assertEquals(MainScreen.StateGame.MENU, screen().stateGame);
        click(screen().dialogThongBao.groupDialog, "btnOK");
        waitFor(() -> screen().stateGame == MainScreen.StateGame.LOGIN && !NetworkUtil.GI().isConnected());
    }
}
