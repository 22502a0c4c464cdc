/*
 * Holds one message: id, content, sender, sent time and read flag, all set by the constructor. The
 * card fields stay null or 0 until setMathe fills them.
 */
package com.telririo.svip.object;

public class MessInfo {
    public String mathe;
    public String seri;
    public int typeCard;

    public int id;
    public String noiDung;
    public String guitu;
    public String guiLuc;
    public int isread;

    public MessInfo(int id, String noiDung, String guitu, String guiLuc, int isread) {
        this.id = id;
        this.noiDung = noiDung;
        this.guitu = guitu;
        this.guiLuc = guiLuc;
        this.isread = isread;
    }

    /**
     * The parameters come seri first, then mathe, the reverse of the field declaration order, so
     * callers must follow this order.
     */
    public void setMathe(String seri, String mathe, int typeCard) {
        this.seri = seri;
        this.mathe = mathe;
        this.typeCard = typeCard;
    }
}
