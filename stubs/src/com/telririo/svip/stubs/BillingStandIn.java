package com.telririo.svip.stubs;

/**
 * Stand-in for the device's in-app billing: no store is reached, and every purchase answers
 * unpaid unless a test sets paid itself. Not a real billing service.
 */
public class BillingStandIn {
    public static boolean paid = false;

    /**
     * Returns the purchase data of a paid purchase, or null when it is unpaid.
     */
    public static String purchase(String productId) {
        System.out.println("Billing: " + productId + (paid ? " paid" : " unpaid"));
        return paid ? productId : null;
    }
}
