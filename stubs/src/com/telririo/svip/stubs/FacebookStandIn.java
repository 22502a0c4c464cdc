package com.telririo.svip.stubs;

/**
 * Stand-in for Facebook sign-in and sharing: nobody is ever signed in and nothing is shared. Not
 * the real Facebook service.
 */
public class FacebookStandIn {
    public static void signIn() {
        System.out.println("Facebook: not signed in");
    }

    public static void share(String what) {
        System.out.println("Facebook: not signed in, " + what + " not shared");
    }
}
