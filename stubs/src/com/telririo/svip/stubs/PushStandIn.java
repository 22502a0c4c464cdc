package com.telririo.svip.stubs;

/**
 * Stand-in for the device's push service: the registration id is made from the device id. Not a
 * real push service; nothing is ever pushed.
 */
public class PushStandIn {
    public static String registrationId(String deviceId) {
        return "desktop-" + deviceId;
    }
}
