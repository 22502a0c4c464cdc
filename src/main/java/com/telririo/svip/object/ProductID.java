package com.telririo.svip.object;

/**
 * An in-app product: its store id, its price and the coins it gives.
 */
public class ProductID {
    public String productid;
    public int price;
    public int xu;
}
