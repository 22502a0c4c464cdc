/*
 * Drives the login stage through its jobs end to end: a test types into the stage's fields on the
 * render thread, clicks a button, and reads the frame the client sends with expect, checking its
 * fields in the order they were written. It then answers with send and waits for the dialog or
 * screen state that the answer produces. spyPlatform runs once per class and spies game.ui and
 * Gdx.net, so SMS, social-login and link hand-offs can be verified, and openURI is stubbed to
 * return true. atLogin resets each test to the LOGIN stage with no confirm or notice dialog
 * showing and empties the recorded calls and sent frames. The dialog and typing helpers are
 * package-visible because MenuTest and ProfileTest reuse them.
 */
package com.telririo.svip.account;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.GameTest;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.desktop.DesktopUI;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.object.TickBox;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.LoginStage;
import com.telririo.svip.statics.Res;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.Mockito;

import java.io.DataInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The login screen's jobs: log in, register, guest, Facebook, forgotten password, and the update
 * notice the server may push.
 */
public class LoginTest extends GameTest {
    @BeforeClass
    public static void spyPlatform() {
        // The spy keeps the real UI behaviour while recording calls. Every later verify on game.ui
        // depends on game.ui being replaced here, before any test runs.
        game.ui = Mockito.spy(game.ui);
        Gdx.net = Mockito.spy(Gdx.net);
        // doReturn stubs the spy without invoking the real openURI, so every link the client opens
        // returns true and nothing is launched.
        Mockito.doReturn(true).when(Gdx.net).openURI(Mockito.anyString());
    }

    @Before
    public void atLogin() throws Exception {
        onGdx(() -> screen().setStage(MainScreen.StateGame.LOGIN));
        // Dialogs left over from the previous test would cover the login stage, so the test waits
        // for both to close before it clicks anything.
        waitFor(() -> !screen().dialogConfirm.isShowing && !screen().dialogThongBao.isShowing);
        // Clearing here makes never() and times() count only the calls caused by the current test.
        Mockito.clearInvocations(game.ui, Gdx.net);
        clearSent();
    }

    static LoginStage login() {
        return screen().login;
    }

    static void showsConfirm(String text) throws Exception {
        waitFor(() -> screen().dialogConfirm.isShowing);
        // The confirm label is a private field named "lbl". The text is polled rather than
        // asserted once, so a label filled on a later frame still passes.
        Label lbl = field(screen().dialogConfirm.groupDialog, "lbl");
        waitFor(() -> lbl.getText().toString().contains(text));
    }

    static void showsNotice(String text) throws Exception {
        waitFor(() -> screen().dialogThongBao.isShowing);
        Label lbl = field(screen().dialogThongBao.groupDialog, "lblConttent");
        waitFor(() -> lbl.getText().toString().contains(text));
    }

    static void closeNotice(BaseDialog dialog) throws Exception {
        click(dialog.groupDialog, "btnOK");
        // Waiting for the dialog to hide lets the next click reach the stage underneath.
        waitFor(() -> !dialog.isShowing);
    }

    static void typeLogin(String user, String pass) throws Exception {
        // Both fields are set inside one render-thread task, so no frame sees only one of them
        // changed.
        onGdx(() -> {
            login().txtUsername.setText(user);
            login().txtPassword.setText(pass);
        });
    }

    @Test
    public void logInShowsLobbyAndIsRememberedForTheNextStart() throws Exception {
        typeLogin("player1", "123456");
        click(login(), "btnLoginOK");
        // Frame 0 carries a type byte, 0 for a typed account, followed by the username and the
        // password.
        DataInputStream in = expect(0).reader();
        assertEquals(0, in.readByte());
        assertEquals("player1", in.readUTF());
        assertEquals("123456", in.readUTF());
        acceptLogIn();
        // The name and money checked here are the ones carried by the log-in answer sent by
        // acceptLogIn.
        waitFor(() -> screen().stateGame == MainScreen.StateGame.MENU
                && screen().selectGameStage.lblName.getText().toString().equals("PlayerOne")
                && screen().selectGameStage.lblXu.getText().toString().equals(BaseInfo.formatmoneyNoChar(10000000)));
        // Entering the lobby makes the client send frame 27 as well.
        expect(27);
        assertEquals("player1", game.myPref.getUsername());
        assertEquals("123456", game.myPref.getPassword());
        // The stored login type is 1 even though the request's type byte was 0.
        assertEquals(1, game.myPref.getTypeLogin());
        // at the next start the support info's answer logs in again with the remembered account
        onGdx(() -> screen().setStage(MainScreen.StateGame.LOGIN));
        // Frame 32 is one comma-separated string, a second string, a byte and a third string. When
        // it arrives on LOGIN with a remembered account, the client logs in again.
        send(32, out -> {
            out.writeUTF("0900000000,0900000001,a@127.0.0.1,b@127.0.0.1,http://127.0.0.1/fanpage,1");
            out.writeUTF("http://127.0.0.1/more");
            out.writeByte(1);
            out.writeUTF("http://127.0.0.1/terms");
        });
        in = expect(0).reader();
        assertEquals(0, in.readByte());
        assertEquals("player1", in.readUTF());
        assertEquals("123456", in.readUTF());
    }

    @Test
    public void wrongPasswordOffersRecoveryAndShortNameIsRefused() throws Exception {
        // The three-letter name is refused by the client with a notice, before any frame is sent.
        typeLogin("abc", "123456");
        click(login(), "btnLoginOK");
        showsNotice("lớn hơn 5 ký tự");
        closeNotice(screen().dialogThongBao);
        typeLogin("player1", "wrong1");
        click(login(), "btnLoginOK");
        DataInputStream in = expect(0).reader();
        in.readByte();
        assertEquals("player1", in.readUTF());
        // A byte of 0 with a message is a refused log-in. The client turns it into a confirm that
        // offers password recovery and stays on LOGIN.
        send(0, out -> {
            out.writeByte(0);
            out.writeUTF("Tài khoản hoặc mật khẩu không đúng");
        });
        showsConfirm("lấy lại mật khẩu");
        assertEquals(MainScreen.StateGame.LOGIN, screen().stateGame);
        click(screen().dialogConfirm.groupDialog, "btnOK");
        waitFor(() -> screen().dialogForgetPass.isShowing);
        // The forgotten-password dialog is closed directly so that the next test starts with no
        // dialog.
        onGdx(() -> screen().dialogForgetPass.onHide());
        waitFor(() -> !screen().dialogForgetPass.isShowing);
    }

    @Test
    public void registerShowsErrorAsksOnWarningAndLogsIn() throws Exception {
        click(login(), "btnOpenRegGroup");
        onGdx(() -> {
            login().txtUsernameReg.setText("newplayer");
            login().txtPasswordReg.setText("111111");
            login().txtPassword2Reg.setText("111111");
        });
        click(login(), "btnReg");
        // Frame 1 is an int 1, the username, the password, this machine's device id, and false
        // because no warning has been accepted yet.
        DataInputStream in = expect(1).reader();
        assertEquals(1, in.readInt());
        assertEquals("newplayer", in.readUTF());
        assertEquals("111111", in.readUTF());
        assertEquals(DesktopUI.deviceId(), in.readUTF());
        assertFalse(in.readBoolean());
        // An answer byte of 0 is a hard refusal, shown only as a notice.
        send(1, out -> {
            out.writeByte(0);
            out.writeUTF("Tên tài khoản newplayer đã có người sử dụng.");
        });
        showsNotice("đã có người sử dụng");
        closeNotice(screen().dialogThongBao);

        click(login(), "btnReg");
        expect(1);
        // An answer byte of -1 is a warning. Pressing OK on its confirm resends the same
        // registration with the final boolean set to true.
        send(1, out -> {
            out.writeByte(-1);
            out.writeUTF("Mật khẩu của bạn quá yếu");
        });
        showsConfirm("quá yếu");
        click(screen().dialogConfirm.groupDialog, "btnOK");
        in = expect(1).reader();
        in.readInt();
        assertEquals("newplayer", in.readUTF());
        assertEquals("111111", in.readUTF());
        in.readUTF();
        assertTrue(in.readBoolean());
        // the answer's handler empties the register fields off the render thread; they are hidden
        // first so that no frame draws them meanwhile
        onGdx(() -> login().regGroup.setVisible(false));
        // An answer byte of 1 makes the client log in with the new account as frame 0 and switch
        // back to the log-in group with the username filled in.
        send(1, out -> out.writeByte(1));
        in = expect(0).reader();
        in.readByte();
        assertEquals("newplayer", in.readUTF());
        assertEquals("111111", in.readUTF());
        waitFor(() -> login().logInGroup.isVisible() && login().txtUsername.getText().equals("newplayer"));
    }

    @Test
    public void registerRefusesUntickedTermsAndUnequalPasswords() throws Exception {
        click(login(), "btnOpenRegGroup");
        onGdx(() -> {
            login().txtUsernameReg.setText("another1");
            login().txtPasswordReg.setText("abcdef");
            // The two passwords differ only in their last letter, which is enough for the "không
            // trùng khớp" notice.
            login().txtPassword2Reg.setText("abcdeg");
        });
        click(login(), "btnReg");
        showsNotice("không trùng khớp");
        closeNotice(screen().dialogThongBao);
        TickBox tick = field(login(), "tickBoxReg");
        onGdx(() -> {
            // With the passwords now equal, only the unticked terms box is left to refuse the
            // registration.
            tick.isCheck = false;
            login().txtPassword2Reg.setText("abcdef");
        });
        click(login(), "btnReg");
        showsNotice(Res.WARNING_PROVISION);
        closeNotice(screen().dialogThongBao);
        onGdx(() -> {
            // The tick and the visible group are restored so that later tests find the stage as it
            // started.
            tick.isCheck = true;
            login().regGroup.setVisible(false);
            login().logInGroup.setVisible(true);
        });
        // Neither refusal reaches the platform's onRegister.
        Mockito.verify(game.ui, Mockito.never()).onRegister(Mockito.anyString(), Mockito.anyString());
    }

    @Test
    public void guestPlaysWithThisMachinesDeviceId() throws Exception {
        MyButton playNow = field(login(), "btnPlayNow");
        // The button must belong to the login stage for the click to reach it.
        assertSame(login(), playNow.getStage());
        click(login(), "btnPlayNow");
        DataInputStream in = expect(0).reader();
        // A guest log-in sends TYPE_GUEST, the device id, two strings, a byte, and the device id a
        // second time.
        assertEquals(DesktopUI.TYPE_GUEST, in.readByte());
        assertEquals(DesktopUI.deviceId(), in.readUTF());
        in.readUTF();
        in.readUTF();
        in.readByte();
        assertEquals(DesktopUI.deviceId(), in.readUTF());
    }

    @Test
    public void facebookNotSignedInLeavesTheLoginScreen() throws Exception {
        click(login(), "btnLoginFB");
        Mockito.verify(game.ui).onLoginFacebook();
        // The empty task serves as a barrier, so the asserts below see any work the click queued
        // on the render thread.
        onGdx(() -> { });
        assertEquals(MainScreen.StateGame.LOGIN, screen().stateGame);
        assertFalse(screen().dialogWaitting.isShowing);
        Mockito.verify(game.ui, Mockito.never()).onLogin(Mockito.anyString(), Mockito.anyString(), Mockito.anyByte(), Mockito.anyString());
    }

    @Test
    public void forgotPasswordHandsTheSmsOverAfterTheConfirm() throws Exception {
        click(login(), "btnForgotPass");
        waitFor(() -> screen().dialogForgetPass.isShowing);
        MyTextField name = field(screen().dialogForgetPass.groupDialog, "txtUsername");
        onGdx(() -> name.setText("player1"));
        click(screen().dialogForgetPass.groupDialog, "btnOK");
        // Frame 31 is a byte 1 followed by the username.
        DataInputStream in = expect(31).reader();
        assertEquals(1, in.readByte());
        assertEquals("player1", in.readUTF());
        // The answer carries the SMS text and the number to send it to, and the confirm shows the
        // fee first.
        send(31, out -> {
            out.writeUTF("SVIP MK player1");
            out.writeUTF("8785");
        });
        showsConfirm("phí 1500đ");
        Mockito.verify(game.ui, Mockito.never()).onSendSMS(Mockito.anyString(), Mockito.anyString());
        click(screen().dialogConfirm.groupDialog, "btnOK");
        Mockito.verify(game.ui).onSendSMS("SVIP MK player1", "8785");
    }

    @Test
    public void updateNoticeOffersTheLinkOrForcesIt() throws Exception {
        send(30, out -> {
            // A type byte of 0 is an optional update: the confirm's OK opens the link.
            out.writeByte(0);
            out.writeUTF("http://127.0.0.1/download");
            out.writeUTF("Đã có phiên bản mới 1.0.1");
        });
        showsConfirm("phiên bản mới");
        click(screen().dialogConfirm.groupDialog, "btnOK");
        Mockito.verify(Gdx.net).openURI("http://127.0.0.1/download");
        waitFor(() -> !screen().dialogConfirm.isShowing);
        // forced: only the notice's OK remains, which opens the link and leaves the game
        send(30, out -> {
            // A type byte of 1 sets updateType and isUpdate.
            out.writeByte(1);
            out.writeUTF("http://127.0.0.1/download");
            out.writeUTF("Bạn phải cập nhật lên 1.0.1");
        });
        showsNotice("phải cập nhật");
        assertEquals(1, game.updateType);
        assertTrue(BaseInfo.gI().isUpdate);
        // The dialog and both flags are reset so that the following tests are not left in the
        // forced-update state.
        onGdx(() -> screen().dialogThongBao.onHide());
        BaseInfo.gI().isUpdate = false;
        game.updateType = -1;
    }
}
