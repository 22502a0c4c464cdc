package com.telririo.svip.object;

/**
 * A 9029 top-up syntax of one carrier.
 */
public class SMS9029 {
    public String name;
    public String syntax;
    /**
     * A short, so the largest port it holds is 32767.
     */
    public short port;
    public long money;
}
