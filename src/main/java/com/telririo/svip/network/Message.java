package com.telririo.svip.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * One packet: a command byte and its payload. An outgoing message is written through writer(); an
 * incoming one is read in order through reader(). Both streams are the same on every call.
 */
public class Message {
    public byte command;
    private ByteArrayOutputStream os;
    private DataOutputStream dos;
    private DataInputStream dis;

    /**
     * An outgoing message: only writer() is set, and reader() returns null.
     */
    public Message(byte command) {
        this.command = command;
        os = new ByteArrayOutputStream();
        dos = new DataOutputStream(os);
    }

    /**
     * An incoming message: only reader() is set; writer() returns null and toByteArray frames an
     * empty payload.
     */
    public Message(byte command, byte[] data) {
        this.command = command;
        dis = new DataInputStream(new ByteArrayInputStream(data));
    }

    public DataInputStream reader() {
        return dis;
    }

    public DataOutputStream writer() {
        return dos;
    }

    /**
     * The wire frame NetworkUtil's reader expects: the command byte, the payload length as an
     * unsigned 16-bit number, then the payload.
     */
    public byte[] toByteArray() {
        byte[] data = os == null ? new byte[0] : os.toByteArray();
        byte[] frame = new byte[data.length + 3];
        frame[0] = command;
        // High byte first. A 300-byte payload gives length bytes 0x01 and 0x2C; only the low 16
        // bits of the length are kept.
        frame[1] = (byte) (data.length >> 8);
        frame[2] = (byte) data.length;
        System.arraycopy(data, 0, frame, 3, data.length);
        return frame;
    }
}
