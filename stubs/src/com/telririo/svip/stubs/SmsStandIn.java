package com.telririo.svip.stubs;

/**
 * Stand-in for the device's SMS sender: a desktop has none, so it prints the message it would
 * send. Not a real SMS service.
 */
public class SmsStandIn {
    public static void send(String body, String number) {
        System.out.println("SMS to " + number + ": " + body);
    }
}
