/*
 * Shows the Tài Xỉu history dialog: initGroup creates a GroupLichSuTaiXiu as the dialog's content,
 * and every other method casts groupDialog back to that type and forwards its arguments. Callers
 * clear the list, add Tài, Xỉu and date rows, and set the result, session, heights and totals
 * through this dialog.
 */
package com.telririo.svip.stagegame.GameMini.taixiu;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.dialog.BaseDialog;

public class DialogLSTaiXiu extends BaseDialog {

    public DialogLSTaiXiu(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupLichSuTaiXiu(mainGame, this);
    }

    public void removeAll() {
        ((GroupLichSuTaiXiu) groupDialog).removeAll();
    }

    public void addInfoTAI(InfoLSTaiXiu infoTai, int bkg) {
        ((GroupLichSuTaiXiu) groupDialog).addInfoTAI(infoTai, bkg);
    }

    public void addInfoXIU(InfoLSTaiXiu infoXiu, int bkg) {
        ((GroupLichSuTaiXiu) groupDialog).addInfoXIU(infoXiu, bkg);
    }

    public void setKetQua(int x, int y, int z) {
        ((GroupLichSuTaiXiu) groupDialog).ketqua(x, y, z);
    }

    /**
     * The session number is turned into text by concatenating it with an empty string, because the
     * group takes a String.
     */
    public void setPhien(int phien) {
        ((GroupLichSuTaiXiu) groupDialog).setPhien(phien + "");
    }

    public void addInfoDATE(String date) {
        ((GroupLichSuTaiXiu) groupDialog).addInfoDATE(date);
    }

    public void setHeight(int tai, int xiu) {
        ((GroupLichSuTaiXiu) groupDialog).setHeight(tai, xiu);
    }

    public void setTONG_HOAN(long tongDatTai, long tongHoanTai, long tongDatXiu, long tongHoanXiu) {
        ((GroupLichSuTaiXiu) groupDialog).setTONG_HOAN(tongDatTai, tongHoanTai, tongDatXiu, tongHoanXiu);
    }
}
