package com.telririo.svip.object;

/**
 * A scratch-card rate: the card's face value, the coins it gives and the bonus percent.
 */
public class TyGia {
    public int menhgia;
    public int xu;
    /**
     * Stays 0 unless setKhuyenmai is called; the constructor leaves it unset.
     */
    public int khuyenmai;

    public TyGia(int menhgia, int xu) {
        this.menhgia = menhgia;
        this.xu = xu;
    }

    public void setKhuyenmai(int khuyenmai) {
        this.khuyenmai = khuyenmai;
    }
}
