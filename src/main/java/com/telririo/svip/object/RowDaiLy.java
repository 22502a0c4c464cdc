/*
 * Builds one row of an agency list: a 510x36 background and five centred labels filled from
 * AgencyInfo getters. Each label fills the row height and starts at the previous label's right
 * edge.
 */
package com.telririo.svip.object;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class RowDaiLy extends Group {
    Image image;
    Label lblStt;
    Label lblName;
    Label lblNickName;
    Label lblPhone;
    Label lblAddress;

    public RowDaiLy(AgencyInfo agencyInfo){
        image = new Image(ResourceManager.shared().atlasSpot.findRegion("btn_tab_dialog1"));
        // The size is fixed before the group size and label heights read it.
        image.setSize(510f, 36f);
        addActor(image);
        setSize(image.getWidth(),image.getHeight());

        lblStt = new Label(agencyInfo.getId() + "", FontManager.getInstance().lblFontBold16);
        lblStt.setSize(31f, getHeight());
        lblStt.setAlignment(Align.center);

        lblName = new Label(agencyInfo.getName(), FontManager.getInstance().lblFontBold16);
        lblName.setSize(127f, getHeight());
        lblName.setAlignment(Align.center);

        lblNickName = new Label(agencyInfo.getNick_name(), FontManager.getInstance().lblFontBold16);
        lblNickName.setSize(115f, getHeight());
        lblNickName.setAlignment(Align.center);

        lblPhone = new Label(agencyInfo.getPhone(), FontManager.getInstance().lblFontBold16);
        lblPhone.setSize(142f, getHeight());
        lblPhone.setAlignment(Align.center);

        lblAddress = new Label(agencyInfo.getNick_name(), FontManager.getInstance().lblFontBold16);
        lblAddress.setSize(100f, getHeight());
        lblAddress.setAlignment(Align.center);

        // addActor order differs from column order; it affects only draw order.
        addActor(lblStt);
        addActor(lblAddress);
        addActor(lblName);
        addActor(lblNickName);
        addActor(lblPhone);

        // Widths of 31, 127, 115 and 142 place the columns at 31, 158, 273 and 415; the last one,
        // 100 wide, ends at 515.
        lblName.setX(lblStt.getX(Align.right));
        lblNickName.setX(lblName.getX(Align.right));
        lblPhone.setX(lblNickName.getX(Align.right));
        lblAddress.setX(lblPhone.getX(Align.right));
    }
}
