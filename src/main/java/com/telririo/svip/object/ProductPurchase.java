package com.telririo.svip.object;

/**
 * An in-app product as the iOS store lists it; value is the number of coins.
 */
public class ProductPurchase {
    public String id;
    public String name;
    /**
     * The coin count is held as text, not as a number.
     */
    public String value;
}
