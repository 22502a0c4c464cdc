/*
 * Holds one big-win history entry, its text and an epoch-millisecond timestamp, and turns the
 * timestamp into a relative age for display.
 */
package com.telririo.svip.stagegame.slot;

import com.telririo.svip.base.BaseInfo;

public class HistoryBigWinInfo {
    private String content;
    private long time;

    public HistoryBigWinInfo(String content, long time) {
        this.content = content;
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    /**
     * A zero time yields an empty string. An age of an hour or more falls back to
     * BaseInfo.formatTime. Under a minute shows whole seconds. Otherwise it shows minutes plus
     * leftover seconds, so 125000 ms gives 2 and 5.
     */
    public String getTimeForMat() {
        if (time == 0)
            return "";
        String string = "";
        long milis = System.currentTimeMillis() - time;
        if (milis >= 60 * 60 * 1000) {
            string = BaseInfo.formatTime(time);
        } else {
            if (milis < 60 * 1000) {
                string = "" + (milis / 1000) + " gi\u00e2y tr\u01b0\u1edbc";
            } else {
                string = "" + (milis / 1000 / 60) + " ph\u00fat "
                        + (int) (milis % (60 * 1000)) / 1000 + " gi\u00e2y tr\u01b0\u1edbc";
            }
        }
        return string;
    }
}
