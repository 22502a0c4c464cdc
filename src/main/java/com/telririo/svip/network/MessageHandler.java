package com.telririo.svip.network;

/**
 * Receives the connection events and every message NetworkUtil reads off the socket.
 */
public abstract class MessageHandler {
    public abstract void onConnectOk();

    public abstract void onConnectionFail();

    public abstract void onDisconnected();

    protected abstract void serviceMessage(Message msg, int type) throws ServiceException;

    /**
     * Hands the message to serviceMessage with its command as the type.
     */
    public void processMessage(Message msg) {
        try {
            serviceMessage(msg, msg.command);
        } catch (ServiceException e) {
            e.printStackTrace();
        }
    }
}
