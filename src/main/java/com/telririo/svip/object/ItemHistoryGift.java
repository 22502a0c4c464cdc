/*
 * Lays out one row of a history list built from a HistoryGift: a divider image, four labels read
 * left to right, and a cancel button. The row takes its size from the divider after its width is
 * cut by 50. Every label fills the row height so it can centre vertically. The button sends
 * SendData.sendCancelGift with the entry id, and only a row with one exact status keeps it
 * visible.
 */
package com.telririo.svip.object;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class ItemHistoryGift extends Group {
    Image line;
    private Label lblName;
    private Label lblTimeRequest;
    private Label lblTimeProcess;
    private Label lblStatus;
    private MyButton btn_cancel;

    public ItemHistoryGift(final HistoryGift historyGift) {
        System.out.println("historyGift = " + historyGift.status);
        line = new Image(ResourceManager.shared().atlasSpot.findRegion("ngang_ls_doithuong"));
        // The width is cut before setSize, so the group and the label heights use the narrowed
        // size.
        line.setWidth(line.getWidth() - 50);
        setSize(line.getWidth(), line.getHeight());

        addActor(line);
        line.setY(-1);
        lblName = new Label(historyGift.name, FontManager.getInstance().lblFontBold14);
        // Labels read getHeight(), so the group size must already be set.
        lblName.setSize(150, getHeight());
        lblTimeRequest = new Label(historyGift.timeRequest, FontManager.getInstance().lblFontBold14);
        lblTimeRequest.setSize(195, getHeight());
        lblTimeProcess = new Label(historyGift.timeProcess, FontManager.getInstance().lblFontBold14);
        lblTimeProcess.setSize(195, getHeight());
        lblStatus = new Label(historyGift.status, FontManager.getInstance().lblFontBold14);
        lblStatus.setSize(90, getHeight());

        lblName.setPosition(0, 0);
        // Each column starts at the previous label's right edge. Widths of 150, 195 and 195 put
        // the time columns at 150 and 345 and the status at 540 + 5 = 545. The button follows at
        // 635.
        lblTimeRequest.setPosition(lblName.getX(Align.right), lblName.getY());
        lblTimeProcess.setPosition(lblTimeRequest.getX(Align.right), lblName.getY());
        lblStatus.setPosition(lblTimeProcess.getX(Align.right) + 5, lblName.getY());

        lblName.setAlignment(Align.left, Align.center);
        lblTimeProcess.setAlignment(Align.left, Align.center);
        lblTimeRequest.setAlignment(Align.left, Align.center);
        lblStatus.setAlignment(Align.left);

        btn_cancel = new MyButton("btn_tab1", "HỦY") {
            @Override
            public void precessClicked() {
                // Only sends the request; this row is not removed or changed here.
                SendData.sendCancelGift(historyGift.id);
            }
        };
        // The button is 5 units shorter than the divider and sits 3 units above the row bottom.
        btn_cancel.setSize(50, line.getHeight() - 5);
        btn_cancel.setAlign(Align.center);
        btn_cancel.setPosition(lblStatus.getX(Align.right), 3);

        // The comparison is exact and case-sensitive, and status must be non-null because equals
        // is called on it.
        if(!historyGift.status.equals("Chờ duyệt"))
            btn_cancel.setVisible(false);

        addActor(lblName);
        addActor(lblStatus);
        addActor(lblTimeProcess);
        addActor(lblTimeRequest);
        addActor(btn_cancel);
    }
}
