package com.telririo.svip.network;

import com.badlogic.gdx.Gdx;

/**
 * Receives the connection events and every message NetworkUtil reads off the socket.
 */
public abstract class MessageHandler {
    public abstract void onConnectOk();

    public abstract void onConnectionFail();

    public abstract void onDisconnected();

    protected abstract void serviceMessage(Message msg, int type) throws ServiceException;

    /**
     * Hands the message to serviceMessage with its command as the type, on the render thread, in
     * the order the messages were read: the handlers change the actors that thread draws.
     */
    public void processMessage(final Message msg) {
        // postRunnable only queues the work; serviceMessage runs on a later frame, after this call
        // returns.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    // The command byte widens to int with its sign, so command 0xFF arrives as -1,
                    // not 255.
                    serviceMessage(msg, msg.command);
                } catch (ServiceException e) {
                    // The failure is only printed; later messages are still served.
                    e.printStackTrace();
                }
            }
        });
    }
}
