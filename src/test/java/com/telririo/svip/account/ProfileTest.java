/*
 * Exercises the account screens for a player logged in once for the class, with game.ui spied so
 * SMS hand-offs can be verified. Each test opens a dialog, either directly with onShow or through
 * a server frame such as 6, 5 or 4. It types through type, which writes a named private text field
 * on the render thread, clicks, then checks the frame the client sends and the dialog it shows for
 * each server answer. noDialog waits for leftover dialogs to close and clears recorded calls and
 * frames before each test. The last test serves avatar images from a local HTTP server to check
 * loading and the cache.
 */
package com.telririo.svip.account;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.GameTest;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.base.HttpImageNew;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.dialog.BaseGroup;
import com.sun.net.httpserver.HttpServer;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.Mockito;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import static com.telririo.svip.account.LoginTest.closeNotice;
import static com.telririo.svip.account.LoginTest.showsConfirm;
import static com.telririo.svip.account.LoginTest.showsNotice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The logged-in account jobs: first-login profile, viewing the profile, changing name, password
 * and avatar, and activation.
 */
public class ProfileTest extends GameTest {
    @BeforeClass
    public static void logInFirst() throws Exception {
        game.ui = Mockito.spy(game.ui);
        logIn();
    }

    @Before
    public void noDialog() throws Exception {
        waitFor(() -> !screen().dialogConfirm.isShowing && !screen().dialogThongBao.isShowing);
        Mockito.clearInvocations(game.ui);
        clearSent();
    }

    static void type(BaseGroup group, String name, String text) throws Exception {
        MyTextField field = field(group, name);
        onGdx(() -> field.setText(text));
    }

    @Test
    public void firstLoginProfileIsSentAndClosesOrShowsTheFailure() throws Exception {
        // Frame 6 with a byte 0 opens the first-login dialog.
        send(6, out -> out.writeByte(0));
        waitFor(() -> screen().dialogNhapSDT.isShowing);
        BaseGroup group = screen().dialogNhapSDT.groupDialog;
        type(group, "txtName", "NewPlayer1");
        // A nine-digit phone number is refused by the client, and so is the five-letter name in
        // the next attempt.
        type(group, "txtSDT", "091234567");
        click(group, "btnOk");
        showsNotice("nhiều hơn 9");
        closeNotice(screen().dialogThongBao);
        type(group, "txtName", "Short");
        type(group, "txtSDT", "0912345678");
        click(group, "btnOk");
        showsNotice("lớn hơn 7");
        closeNotice(screen().dialogThongBao);
        type(group, "txtName", "NewPlayer1");
        click(group, "btnOk");
        // Frame 6 carries the phone number, the name, a byte 0, an empty string and the current
        // avatar id.
        DataInputStream in = expect(6).reader();
        assertEquals("0912345678", in.readUTF());
        assertEquals("NewPlayer1", in.readUTF());
        assertEquals(0, in.readByte());
        assertEquals("", in.readUTF());
        assertEquals(BaseInfo.gI().mainInfo.idAvata, in.readInt());
        // A -1 answer shows a failure notice and leaves the dialog open for another try.
        send(6, out -> out.writeByte(-1));
        showsNotice("Không thành công");
        closeNotice(screen().dialogThongBao);
        assertTrue(screen().dialogNhapSDT.isShowing);
        // A success answer carries the avatar id, name, a byte and phone number. The client copies
        // them into mainInfo and closes the dialog.
        send(6, out -> {
            out.writeByte(1);
            out.writeInt(5);
            out.writeUTF("NewPlayer1");
            out.writeByte(0);
            out.writeUTF("0912345678");
        });
        waitFor(() -> !screen().dialogNhapSDT.isShowing && BaseInfo.gI().mainInfo.displayname.equals("NewPlayer1")
                && BaseInfo.gI().mainInfo.idAvata == 5 && BaseInfo.gI().mainInfo.phoneNumber.equals("0912345678"));
    }

    @Test
    public void viewProfileShowsTheFieldsOfTheProfile() throws Exception {
        // GameTest.profile writes the body of the frame 5 answer.
        send(5, GameTest::profile);
        waitFor(() -> BaseInfo.gI().mainInfo.displayname.equals("PlayerOne"));
        onGdx(() -> screen().dialogThongTin.onShow(BaseInfo.gI().mainInfo));
        waitFor(() -> screen().dialogThongTin.isShowing);
        BaseGroup group = screen().dialogThongTin.groupDialog;
        assertEquals("Nick: PlayerOne", ((Label) field(group, "lblName")).getText().toString());
        assertEquals("ID: 100001", ((Label) field(group, "lblID")).getText().toString());
        assertEquals("VÀNG: " + BaseInfo.formatmoneyNoChar(10000000), ((Label) field(group, "lblXu")).getText().toString());
        closeByItsButton(screen().dialogThongTin);
    }

    /** The dialog's close button is on it, and a click closes it. */
    private static void closeByItsButton(BaseDialog dialog) throws Exception {
        MyButton close = field(dialog.groupDialog, "btn_close");
        // Checking for a parent proves the button is placed on the dialog and not only created.
        assertTrue(close.hasParent());
        onGdx(close::precessClicked);
        waitFor(() -> !dialog.isShowing);
    }

    @Test
    public void changeNameRefusesSymbolsAndShowsTheNewName() throws Exception {
        onGdx(() -> screen().dialogDatTen.onShow());
        BaseGroup group = screen().dialogDatTen.groupDialog;
        // The '#' makes the client refuse the name before anything is sent.
        type(group, "txtnewName", "ab#cd");
        click(group, "btnOk");
        showsNotice("ký tự đặc biệt");
        closeNotice(screen().dialogThongBao);
        type(group, "txtnewName", "Tuan99");
        click(group, "btnOk");
        // Frame 40 carries only the new name.
        assertEquals("Tuan99", expect(40).reader().readUTF());
        send(40, out -> {
            out.writeByte(1);
            out.writeUTF("Đổi tên thành công.");
            out.writeUTF("Tuan99");
        });
        showsNotice("Đổi tên thành công.");
        waitFor(() -> screen().selectGameStage.lblName.getText().toString().equals("Tuan99"));
        closeNotice(screen().dialogThongBao);
    }

    @Test
    public void changePasswordChecksTheOldOneAndShowsTheAnswer() throws Exception {
        onGdx(() -> screen().dialogChangePass.onShow());
        BaseGroup group = screen().dialogChangePass.groupDialog;
        // The old password is compared on the client with BaseInfo's stored pass, so a wrong one
        // gives a notice and sends nothing.
        type(group, "txtOldPass", "000000");
        type(group, "txtNewPass", "654321");
        type(group, "txtConfirm", "654321");
        click(group, "btnOK");
        showsNotice("Mật khẩu cũ không đúng!");
        closeNotice(screen().dialogThongBao);
        type(group, "txtOldPass", BaseInfo.gI().pass);
        type(group, "txtConfirm", "654320");
        click(group, "btnOK");
        showsNotice("Mật khẩu không giống nhau!");
        closeNotice(screen().dialogThongBao);
        type(group, "txtConfirm", "654321");
        click(group, "btnOK");
        DataInputStream in = expect(43).reader();
        // The stored pass is the "123456" used at log-in, followed by the new password.
        assertEquals("123456", in.readUTF());
        assertEquals("654321", in.readUTF());
        send(43, out -> out.writeBoolean(true));
        showsNotice("thành công");
        closeNotice(screen().dialogThongBao);
        // A false answer gives the failure notice, so both outcomes of frame 43 are covered.
        send(43, out -> out.writeBoolean(false));
        showsNotice("thất bại");
        closeNotice(screen().dialogThongBao);
    }

    @Test
    public void changeAvatarShowsTheAnswerAndTheLobbyAvatar() throws Exception {
        onGdx(() -> screen().dialogAvatar.onShow());
        waitFor(() -> screen().dialogAvatar.isShowing);
        closeByItsButton(screen().dialogAvatar);
        onGdx(() -> screen().dialogAvatar.onShow());
        waitFor(() -> screen().dialogAvatar.isShowing);
        int now = BaseInfo.gI().mainInfo.idAvata;
        // Avatar buttons are named by their id. Clicking the avatar already in use gives a notice
        // and sends nothing.
        MyButton same = screen().dialogAvatar.groupDialog.findActor("" + now);
        onGdx(same::precessClicked);
        showsNotice("đang sử dụng");
        closeNotice(screen().dialogThongBao);
        // The modulo wraps the id, so if now is 27, next is 0 and not 28.
        int next = (now + 1) % 28;
        MyButton other = screen().dialogAvatar.groupDialog.findActor("" + next);
        onGdx(other::precessClicked);
        assertEquals(next, expect(41).reader().readInt());
        send(41, out -> {
            out.writeByte(1);
            out.writeUTF("Đổi ảnh đại diện thành công.");
        });
        showsNotice("Đổi ảnh đại diện thành công.");
        // The lobby avatar must use the same atlas region as avatars[next], which is compared by
        // its origin in the texture.
        TextureRegion shown = ((TextureRegionDrawable) screen().selectGameStage.avatar.getDrawable()).getRegion();
        TextureRegion wanted = ResourceManager.shared().avatars[next];
        assertEquals(wanted.getRegionX(), shown.getRegionX());
        assertEquals(wanted.getRegionY(), shown.getRegionY());
        closeNotice(screen().dialogThongBao);
    }

    @Test
    public void activationConfirmHandsTheSmsOver() throws Exception {
        // Frame 4 carries the notice text, the SMS text and the number.
        send(4, out -> {
            out.writeUTF("Tài khoản chưa kích hoạt.");
            out.writeUTF("SVIP KH player1");
            out.writeUTF("8785");
        });
        showsConfirm("chưa kích hoạt");
        click(screen().dialogConfirm.groupDialog, "btnOK");
        Mockito.verify(game.ui).onSendSMS("SVIP KH player1", "8785");
        waitFor(() -> !screen().dialogConfirm.isShowing);
        // the profile's KÍCH HOẠT button asks again
        onGdx(() -> screen().dialogThongTin.onShow(BaseInfo.gI().mainInfo));
        MyButton active = field(screen().dialogThongTin.groupDialog, "btnActive");
        waitFor(active::isVisible);
        onGdx(active::precessClicked);
        showsConfirm("chưa kích hoạt");
        click(screen().dialogConfirm.groupDialog, "btnOK");
        // The profile's button reuses the same SMS, so the hand-off is now counted twice.
        Mockito.verify(game.ui, Mockito.times(2)).onSendSMS("SVIP KH player1", "8785");
        onGdx(() -> screen().dialogThongTin.onHide());
    }

    private static int width(Image image) {
        // An image with no region drawable reads as width 0, so the waits below keep polling
        // instead of throwing.
        return image.getDrawable() instanceof TextureRegionDrawable
                ? ((TextureRegionDrawable) image.getDrawable()).getRegion().getRegionWidth() : 0;
    }

    private static boolean cached(String name) {
        // Files in the external "spot" folder are matched by suffix.
        for (FileHandle file : Gdx.files.external("spot").list()) {
            if (file.name().endsWith(name)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void linkedAvatarsLoadIntoTheirOwnImagesAndABrokenCachedOneIsFetchedAgain() throws Exception {
        // serves /N.png as an N-pixel-wide PNG; brokenPORT.png is one cut in half
        AtomicInteger brokenFetches = new AtomicInteger();
        // Port 0 lets the system pick a free port on the host given by the svip.host property.
        HttpServer http = HttpServer.create(new InetSocketAddress(System.getProperty("svip.host"), 0), 0);
        http.createContext("/", exchange -> {
            String name = exchange.getRequestURI().getPath();
            boolean broken = name.contains("broken");
            BufferedImage picture = new BufferedImage(broken ? 8 : Integer.parseInt(name.replaceAll("\\D", "")), 8,
                    BufferedImage.TYPE_INT_ARGB);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(picture, "png", png);
            byte[] body = broken ? Arrays.copyOf(png.toByteArray(), png.size() / 2) : png.toByteArray();
            if (broken) {
                brokenFetches.incrementAndGet();
            }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        String base = "http://" + System.getProperty("svip.host") + ":" + http.getAddress().getPort();
        // The cached file's name includes this server's port.
        String brokenFile = "broken" + http.getAddress().getPort() + ".png";
        int avatar = BaseInfo.gI().mainInfo.idAvata;
        try {
            HttpImageNew loader = new HttpImageNew();
            Image first = new Image();
            Image second = new Image();
            // Two requests through one loader must each land in their own image, with widths 40
            // and 60, and not in the other one.
            loader.requestAvata(base + "/a/40.png", first, "player1");
            loader.requestAvata(base + "/b/60.png", second, "player1");
            waitFor(() -> width(first) == 40 && width(second) == 60);

            // the first-login dialog shows the linked avatar: a cached file that does not decode
            // is dropped and fetched again
            BaseInfo.gI().mainInfo.link_Avatar = base + "/" + brokenFile;
            // With idAvata -1, the first-login dialog shows the linked avatar and not one from the
            // atlas.
            BaseInfo.gI().mainInfo.idAvata = -1;
            send(6, out -> out.writeByte(0));
            waitFor(() -> cached(brokenFile));
            onGdx(() -> screen().dialogNhapSDT.onHide());
            send(6, out -> out.writeByte(0));
            // The second showing finds the cached file undecodable and removes it.
            waitFor(() -> !cached(brokenFile));
            onGdx(() -> screen().dialogNhapSDT.onHide());
            send(6, out -> out.writeByte(0));
            // The third showing downloads the file again, so the server counts two fetches.
            waitFor(() -> brokenFetches.get() == 2);
        } finally {
            http.stop(0);
            // The server is stopped and the account's avatar is restored even when a wait fails.
            BaseInfo.gI().mainInfo.link_Avatar = "";
            BaseInfo.gI().mainInfo.idAvata = avatar;
            onGdx(() -> screen().dialogNhapSDT.onHide());
        }
    }
}
