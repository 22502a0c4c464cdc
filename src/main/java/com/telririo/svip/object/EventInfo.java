/*
 * Mutable record of one event: id, title, text, read flag, image and link.
 */
package com.telririo.svip.object;

public class EventInfo {
    public int id;
    public String title;
    public String content;
    public Boolean isRead;
    public String link_image;
    public String linkevent;
}
