/*
 * Plain record of one gift request: its id, name and status, plus request and processing times as
 * strings, all set by the constructor.
 */
package com.telririo.svip.object;

public class HistoryGift {
    public int id;
    public String name, status, timeRequest, timeProcess;

    public HistoryGift(int id, String name, String status, String timeRequest, String timeProcess) {
        this.id = id;
        this.name = name;
        this.status = status;
        this.timeRequest = timeRequest;
        this.timeProcess = timeProcess;
    }
}
