package com.telririo.svip;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.desktop.DesktopUI;
import com.telririo.svip.network.Message;
import com.telririo.svip.screens.MainScreen;
import org.junit.BeforeClass;
import org.mockito.Mockito;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Runs MainGame with the desktop UI on libGDX's headless backend, with a mocked GL20, against a
 * server socket of the test's own on the host the svip.host setting names. One game serves every
 * test of the run; each test writes the server's frames and reads what the client sent.
 */
public abstract class GameTest {
    protected static MainGame game;
    private static ServerSocket server;
    private static Socket client;
    private static DataOutputStream toClient;
    private static final BlockingQueue<Message> fromClient = new LinkedBlockingQueue<>();

    @BeforeClass
    public static void startGame() throws Exception {
        // The fields are static, so one game starts per JVM; later test classes reuse it and its
        // connection.
        if (game != null) {
            return;
        }
        // Bound before the game starts, so the client's first connect finds a listener.
        server = new ServerSocket(4468, 5, InetAddress.getByName(System.getProperty("svip.host")));
        // stubOnly keeps no record of calls, so the many GL calls of each frame do not pile up in
        // memory.
        GL20 gl = Mockito.mock(GL20.class, Mockito.withSettings().stubOnly());
        // Non-zero handles make shader, program and texture creation look successful.
        Mockito.when(gl.glCreateShader(Mockito.anyInt())).thenReturn(1);
        Mockito.when(gl.glCreateProgram()).thenReturn(1);
        Mockito.when(gl.glGenTexture()).thenReturn(1);
        // Every shader query answers 1, so each shader reports it compiled.
        Mockito.doAnswer(inv -> {
            ((IntBuffer) inv.getArgument(2)).put(0, 1);
            return null;
        }).when(gl).glGetShaderiv(Mockito.anyInt(), Mockito.anyInt(), Mockito.any(IntBuffer.class));
        // Only GL_LINK_STATUS answers 1; every other program query answers 0, such as the active
        // uniform and attribute counts.
        Mockito.doAnswer(inv -> {
            ((IntBuffer) inv.getArgument(2)).put(0, (int) inv.getArgument(1) == GL20.GL_LINK_STATUS ? 1 : 0);
            return null;
        }).when(gl).glGetProgramiv(Mockito.anyInt(), Mockito.anyInt(), Mockito.any(IntBuffer.class));
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // A fresh directory per run keeps saved logins and settings from earlier runs out of the
        // tests.
        config.preferencesDirectory = Files.createTempDirectory("svip-prefs").toString() + "/";
        // Set before the game and the application exist, so every GL call they make reaches the
        // mock.
        Gdx.gl = Gdx.gl20 = gl;
        game = new MainGame(new DesktopUI());
        // Starts the render loop on its own thread; create() runs there.
        new HeadlessApplication(game, config);
        // Blocks until the game makes its first connection.
        accept();
        // Game state belongs to the render thread, so waitFor reads it there through onGdx.
        waitFor(() -> game.mainScreen != null && game.mainScreen.stateGame == MainScreen.StateGame.LOGIN);
    }

    /**
     * Takes the client's next connection; its frames go to and come from this one from now on.
     */
    protected static void accept() throws IOException {
        // Blocks until the client connects; after dropConnection, call it again to take the
        // reconnection.
        client = server.accept();
        toClient = new DataOutputStream(client.getOutputStream());
        final DataInputStream in = new DataInputStream(client.getInputStream());
        // A daemon thread, so it fills the queue while a test waits and does not keep the JVM
        // alive when blocked.
        Thread reader = new Thread(() -> {
            try {
                while (true) {
                    byte command = in.readByte();
                    // The same frame Message.toByteArray writes: command, unsigned 16-bit length,
                    // payload.
                    byte[] data = new byte[in.readUnsignedShort()];
                    in.readFully(data);
                    // Frames with command 16 are never queued, so expect cannot see them.
                    if (command != 16) {
                        fromClient.add(new Message(command, data));
                    }
                }
            } catch (IOException e) {
                // the client closed the connection
            }
        });
        reader.setDaemon(true);
        reader.start();
    }

    /**
     * Closes the connection from the server side.
     */
    protected static void dropConnection() throws IOException {
        // The reader thread then ends on its IOException; accept() takes the next connection.
        client.close();
    }

    /**
     * Writes a frame to the client; the payload is written by the given writer.
     */
    protected static void send(int command, Payload payload) throws Exception {
        // The command is cast to a byte, so values over 127 go out as their low 8 bits.
        Message msg = new Message((byte) command);
        if (payload != null) {
            payload.write(msg.writer());
        }
        // Locked on the class so frames written from different threads do not interleave on the
        // stream.
        synchronized (GameTest.class) {
            toClient.write(msg.toByteArray());
            toClient.flush();
        }
    }

    protected interface Payload {
        void write(DataOutputStream out) throws IOException;
    }

    /**
     * The next message the client sends with this command; others before it are dropped.
     */
    protected static Message expect(int command) throws Exception {
        // Waits 5 seconds in all; the 100 ms poll lets the deadline be checked.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            Message msg = fromClient.poll(100, TimeUnit.MILLISECONDS);
            // Messages with other commands are taken off the queue and lost.
            if (msg != null && msg.command == command) {
                return msg;
            }
        }
        fail("the client sent no " + command);
        return null;
    }

    protected static void clearSent() {
        // Drops everything sent so far, so the next expect sees only newer messages.
        fromClient.clear();
    }

    /**
     * Runs the task on the render thread and waits for it.
     */
    protected static void onGdx(final Runnable task) throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        // An array so the lambda can hand the error back to the test thread.
        final Throwable[] error = new Throwable[1];
        Gdx.app.postRunnable(() -> {
            try {
                task.run();
            } catch (Throwable t) {
                error[0] = t;
            }
            // Counted down after a failure too, so the test does not wait out the 10 seconds.
            done.countDown();
        });
        // Fails when the render thread has not run the task within 10 seconds.
        assertTrue("render thread stalled", done.await(10, TimeUnit.SECONDS));
        if (error[0] != null) {
            // Rethrown on the test thread, so a failed assertion on the render thread fails the
            // test.
            throw new AssertionError(error[0]);
        }
    }

    /**
     * Waits, rendering frames meanwhile, until the condition holds.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Gives up after 15 seconds; each check runs between frames through onGdx.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            final boolean[] ok = new boolean[1];
            // Before the application exists there is no render thread to run the check, so it
            // counts as false.
            if (Gdx.app != null) {
                onGdx(() -> {
                    try {
                        ok[0] = condition.call();
                    } catch (Exception e) {
                        // An exception, such as a field still null during start-up, counts as not
                        // yet.
                        ok[0] = false;
                    }
                });
            }
            if (ok[0]) {
                return;
            }
            // The 50 ms pause lets frames render between checks.
            Thread.sleep(50);
        }
        fail("condition not reached");
    }

    /**
     * A click on the MyButton held in the owner's field of that name.
     */
    protected static void click(Object owner, String button) throws Exception {
        MyButton b = field(owner, button);
        // Runs precessClicked directly on the render thread; no input event is made.
        onGdx(b::precessClicked);
    }

    /**
     * Fires the ClickListeners an actor carries, as a tap on it would.
     */
    protected static void tap(final Actor actor) throws Exception {
        onGdx(() -> {
            for (EventListener l : actor.getListeners()) {
                // Only ClickListeners fire, with a bare event at (0,0); other listeners do not see
                // the tap.
                if (l instanceof ClickListener) {
                    ((ClickListener) l).clicked(new InputEvent(), 0, 0);
                }
            }
        });
    }

    /**
     * A field of an object, private ones included.
     */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) throws Exception {
        Class<?> type = owner.getClass();
        // getDeclaredField sees one class only, so the superclasses are searched upward; the
        // nearest match wins.
        while (type != null) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                // The cast is unchecked; a wrong T fails where the caller uses the value.
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
            }
        }
        throw new NoSuchFieldException(name);
    }

    /**
     * Logs player1 in through LoginStage: the server accepts, sends the profile, and the lobby
     * opens.
     */
    protected static void logIn() throws Exception {
        // The fields are set and Login is called on the render thread, which owns the actors.
        onGdx(() -> {
            screen().login.txtUsername.setText("player1");
            screen().login.txtPassword.setText("123456");
            screen().login.Login();
        });
        // The server answers only after the client's command 0 has arrived.
        expect(0);
        acceptLogIn();
        // Waits for both the lobby and the profile's nick, since the two are separate messages.
        waitFor(() -> screen().stateGame == MainScreen.StateGame.MENU
                && BaseInfo.gI().mainInfo.nick.equals("player1"));
    }

    /**
     * The server's side of player1's log-in: status 1 with the log-in fields, then the profile.
     */
    protected static void acceptLogIn() throws Exception {
        send(0, out -> {
            out.writeByte(1);
            out.writeUTF("http://127.0.0.1/forum");
            out.writeUTF("MK player1");
            out.writeUTF("8785");
            out.writeByte(1);
        });
        send(5, GameTest::profile);
    }

    /**
     * Fields must be in the exact order the client reads them; one missing or extra field shifts
     * every later value.
     */
    protected static void profile(DataOutputStream out) throws IOException {
        out.writeUTF("player1");
        out.writeLong(100001);
        out.writeLong(10000000);
        out.writeUTF("PlayerOne");
        out.writeUTF("");
        out.writeInt(3);
        out.writeLong(1200);
        out.writeLong(50);
        out.writeLong(200000);
        out.writeLong(3600);
        out.writeUTF("1-4,2-3");
        out.writeUTF("1-2,2-1");
        out.writeLong(900000);
        out.writeInt(2);
        // One string holding two values joined by '*'.
        out.writeUTF("12/12/2026 08:00*player1@mail.example");
        out.writeByte(0);
        out.writeUTF("0900000001");
        out.writeByte(1);
        out.writeUTF("01/01/2026");
        out.writeUTF("127.0.0.1");
        out.writeUTF("player1@mail.example");
    }

    protected static MainScreen screen() {
        // Fails the test cleanly instead of a NullPointerException when the screen is not built
        // yet.
        assertNotNull(game.mainScreen);
        return game.mainScreen;
    }
}
