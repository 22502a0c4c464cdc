/*
 * Checks the client's socket framing and its hand-off to the render thread against a real
 * ServerSocket on port 4468, bound to the address in the svip.host system property. Gdx.app is a
 * Mockito mock whose postRunnable queues each runnable in posted instead of running it, so a test
 * decides when render-thread work happens. The registered handler records each served message in
 * received and counts disconnects. Every test connects through connect, and tearDown closes the
 * client before the server.
 */
package com.telririo.svip.network;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mockito.Mockito;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * NetworkUtil against a server socket on the host the svip.host setting names.
 */
public class NetworkUtilTest {
    private ServerSocket server;
    private NetworkUtil network;
    private final BlockingQueue<Message> received = new LinkedBlockingQueue<>();
    private final BlockingQueue<Runnable> posted = new LinkedBlockingQueue<>();
    private final AtomicInteger disconnects = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        Gdx.app = Mockito.mock(Application.class);
        // postRunnable only queues the runnable; nothing reaches the handler until a test runs it.
        Mockito.doAnswer(inv -> posted.add(inv.getArgument(0))).when(Gdx.app).postRunnable(Mockito.any());
        // A backlog of 1 is enough because each test accepts a single client, but the port must be
        // free on that host.
        server = new ServerSocket(4468, 1, InetAddress.getByName(System.getProperty("svip.host")));
        network = new NetworkUtil();
        network.registerHandler(new MessageHandler() {
            public void onConnectOk() {
            }

            public void onConnectionFail() {
            }

            public void onDisconnected() {
                disconnects.incrementAndGet();
            }

            protected void serviceMessage(Message msg, int type) {
                received.add(msg);
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        network.close();
        server.close();
    }

    private Socket connect(Message first) throws Exception {
        network.connect(first);
        // accept blocks until the client's connection arrives. The 5 second read timeout makes a
        // missing frame fail the test instead of hanging it.
        Socket client = server.accept();
        client.setSoTimeout(5000);
        return client;
    }

    @Test
    public void messageHandedToConnectReachesServerAsFrame() throws Exception {
        // Frame layout: command byte, unsigned short payload length, payload. Here the payload is
        // the byte 0 (1 byte) plus writeUTF of player1 (2 length bytes plus 7), so the length is
        // 10.
        Message login = new Message((byte) 0);
        login.writer().writeByte(0);
        login.writer().writeUTF("player1");
        DataInputStream in = new DataInputStream(connect(login).getInputStream());
        assertEquals(0, in.readByte());
        assertEquals(10, in.readUnsignedShort());
        assertEquals(0, in.readByte());
        assertEquals("player1", in.readUTF());
    }

    @Test
    public void frameFromServerReachesHandlerOnTheRenderThread() throws Exception {
        DataOutputStream out = new DataOutputStream(connect(null).getOutputStream());
        // Command 29, length 0x0003, then the three payload bytes.
        out.write(new byte[]{29, 0, 3, 7, 8, 9});
        out.flush();
        Runnable handOver = posted.poll(5, TimeUnit.SECONDS);
        assertNotNull(handOver);
        // The handler has seen nothing before the posted runnable runs, so delivery happens only
        // on the thread that runs it.
        assertTrue(received.isEmpty());
        handOver.run();
        Message msg = received.poll();
        assertNotNull(msg);
        assertEquals(29, msg.command);
        byte[] payload = new byte[3];
        msg.reader().readFully(payload);
        assertArrayEquals(new byte[]{7, 8, 9}, payload);
    }

    @Test
    public void serverClosingGivesOneDisconnect() throws Exception {
        connect(null).close();
        // Polls up to 50 times at 100 ms for the disconnect, then waits 300 ms more so that a
        // second onDisconnected call would be counted.
        for (int i = 0; i < 50 && network.isConnected(); i++) {
            Thread.sleep(100);
        }
        Thread.sleep(300);
        assertEquals(1, disconnects.get());
    }
}
