/*
 * Builds one history table row: five centred labels in a 50-high group, with the session shown
 * with a leading "#", the room number mapped to a name, and both amounts formatted by
 * BaseInfo.formatmoneyNoChar. The columns sit in order: session at 0 (width 100), time at 100
 * (150), room at 250 (80), bet at 330 (140) and win at 470 (140).
 */
package com.telririo.svip.object;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.FontManager;

public class LichSuRow extends Group {
    public Label lblTime;
    public Label lblPhien;
    public Label lblRoom;
    public Label lblMoneycuoc;
    public Label lblMoneyWin;

    public LichSuRow(String phien, String time, int room, int moneycuoc, int moneywin) {
        lblTime = new Label(time, FontManager.getInstance().lblFontBold16);
        lblTime.setAlignment(Align.center);
        lblTime.setSize(150, 50);

        lblPhien = new Label("#" + phien, FontManager.getInstance().lblFontBold16);
        lblPhien.setAlignment(Align.center);
        lblPhien.setSize(100, 50);

        // Rooms 1, 2 and 3 have their own names. Any other value, including 0 or a negative, falls
        // through to the last name.
        String roomName;
        if(room == 1)
            roomName = "Tập sự";
        else if(room == 2)
            roomName = "Nông dân";
        else if(room == 3)
            roomName = "Quý tộc";
        else
            roomName = "Hoàng gia";
        lblRoom = new Label(roomName, FontManager.getInstance().lblFontBold16);
        lblRoom.setAlignment(Align.center);
        lblRoom.setSize(80, 50);

        lblMoneycuoc = new Label(BaseInfo.formatmoneyNoChar(moneycuoc), FontManager.getInstance().lblFontBold16);
        lblMoneycuoc.setAlignment(Align.center);
        lblMoneycuoc.setSize(140, 50);

        lblMoneyWin = new Label(BaseInfo.formatmoneyNoChar(moneywin), FontManager.getInstance().lblFontBold16);
        lblMoneyWin.setAlignment(Align.center);
        lblMoneyWin.setSize(140, 50);

        // lblPhien keeps x 0 and every other label chains from the right edge of the one before.
        // This must run after setSize, because getX(Align.right) adds the width.
        lblTime.setX(lblPhien.getX(Align.right));
        lblRoom.setX(lblTime.getX(Align.right));
        lblMoneycuoc.setX(lblRoom.getX(Align.right));
        lblMoneyWin.setX(lblMoneycuoc.getX(Align.right));

        // addActor order sets only draw order; the columns do not overlap.
        addActor(lblMoneycuoc);
        addActor(lblPhien);
        addActor(lblTime);
        addActor(lblRoom);
        addActor(lblMoneyWin);

        setSize(600, 50);
    }
}
