/*
 * Builds one 600-by-30 table row from four centred bold labels for time, name, room tier and
 * money, laid out left to right in that order.
 */
package com.telririo.svip.object;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.FontManager;

public class TopRow extends Group {
    public  Label lblTime,lblName,lblRoom,lblMoney;
    public TopRow(String time, String name, int room, long money) {
        lblTime=new Label(time, FontManager.getInstance().lblFontBold16);
        lblTime.setAlignment(Align.center);
        lblTime.setSize(130,30);
        lblName=new Label(name, FontManager.getInstance().lblFontBold16);
        lblName.setAlignment(Align.center);
        lblName.setSize(200,30);
        // Room 1, 2 and 3 each have their own tier name, and any other value, including 0 or a
        // negative, falls through to the last tier name.
        String roomName;
        if(room==1 ){
            roomName="Tập sự";
        }else if(room==2){
            roomName="Nông dân";
        }else if(room==3){
            roomName="Quý tộc";
        } else roomName="Hoàng gia";

        lblRoom=new Label(roomName, FontManager.getInstance().lblFontBold16);
        lblRoom.setAlignment(Align.center);
        lblRoom.setSize(100,30);
        lblMoney=new Label(BaseInfo.formatmoneyNoChar(money), FontManager.getInstance().lblFontBold16);
        lblMoney.setAlignment(Align.center);
        lblMoney.setSize(170,30);

        // Each label starts at the right edge of the one before it, so time spans x 10 to 140,
        // name 140 to 340, room 340 to 440 and money starts at 440.
        lblTime.setX(10);
        lblName.setX(lblTime.getX(Align.right));
        lblRoom.setX(lblName.getX(Align.right));
        lblMoney.setX(lblRoom.getX(Align.right));

        addActor(lblMoney);
        addActor(lblName);
        addActor(lblTime);
        addActor(lblRoom);
        setSize(600,30);
    }
}
