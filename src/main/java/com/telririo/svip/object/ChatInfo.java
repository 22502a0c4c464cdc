package com.telririo.svip.object;

/**
 * One chat line and the nick that wrote it.
 */
public class ChatInfo {
    private String nick;
    private String content;

    /**
     * Both values are fixed at construction; there are no setters.
     */
    public ChatInfo(String nick, String content) {
        this.nick = nick;
        this.content = content;
    }

    public String getNick() {
        return nick;
    }

    public String getContent() {
        return content;
    }
}
