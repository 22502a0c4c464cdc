/*
 * Shows a full-screen dimmed prompt with a centred panel, a countdown label and a continue button.
 * setTimeDown starts the count, act redraws it each frame, and the button makes the slot stage's
 * DaoVang view visible and closes the dialog.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.stagegame.slot.SlotStage;

public class GroupConfirmDaoVang extends BaseGroup {

    /**
     * img is the full-screen dim layer at 90% opacity; bg is the centred panel that the labels and
     * button are placed on.
     */
    private Image img, bg;
    private MyButton btn_ok;
    /**
     * time holds the seconds elapsed since setTimeDown, and time_count the starting count; a
     * time_count of 0 means no countdown is running.
     */
    private float time = 0;
    private int time_count;
    private Label lblTime;
    private SlotStage slotStage;

    public GroupConfirmDaoVang(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    public void setSlotStage(SlotStage slotStage)
    {
        this.slotStage=slotStage;
    }
    @Override
    public void initGroup() {
        img = new Image(ResourceManager.shared().atlasSpot.findRegion("bkgwaiting"));
        img.setSize(MainGame._WIDGTH, MainGame._HEIGHT);
        img.setColor(img.getColor().r,img.getColor().g,img.getColor().b,0.9f);

        bg = new Image(ResourceManager.shared().bkg_dialog_nhanthuong);
        bg.setPosition(img.getX(Align.center) - bg.getWidth() / 2, img.getY(Align.center) - bg.getHeight() / 2);
        setSize(MainGame._WIDGTH, MainGame._HEIGHT);
        bg.setOrigin(Align.center);
        setOrigin(getWidth()/2, getHeight()/2);

        addActor(img);
        addActor(bg);
        Label lbl = new Label("Bạn có muốn tiếp tục đào vàng ?", ResourceManager.shared().lbldialog);
        lbl.setAlignment(Align.center);
        lbl.setFontScaleX(0.9f);
        lbl.setWidth(bg.getWidth());
        lbl.setPosition(bg.getX(), bg.getY(Align.center) + 60);
        lblTime = new Label("00", ResourceManager.shared().lbldialog);
        lblTime.setAlignment(Align.center);
        lblTime.setWidth(bg.getWidth());
        lblTime.setPosition(bg.getX(), bg.getY(Align.center) - 40);

        lblTime.setFontScale(1.2f);
        lblTime.setColor(Color.YELLOW);

        addActor(lbl);
        addActor(lblTime);
        btn_ok = new MyButton("btn_default", "TIẾP TỤC") {
            @Override
            public void precessClicked() {
                // setSlotStage must have been called first, since the slot stage is read only when
                // the button is pressed.
                slotStage.getDaoVang().setVisible(true);
                dialog.onHide();
            }
        };
        btn_ok.setPosition(bg.getX(Align.center) - btn_ok.getWidth() / 2, bg.getY() + 10);
        addActor(btn_ok);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (time_count > 0) {
            time += delta;
            // Whole seconds left, truncating the elapsed time: from setTimeDown(5), after 2.3
            // seconds this is 5 minus 2, so 3. Reaching 0 only zeroes time_count, which stops
            // further updates; nothing here closes the prompt.
            int cur_down = time_count - (int) time;
            if (cur_down <= 0) {
                time_count = 0;
            }
            // The zero-padding test uses the current value, so a countdown from 12 shows "09" once
            // it falls below 10.
            if (cur_down < 10) lblTime.setText("0" + cur_down);
            else lblTime.setText("" + cur_down);
        }
    }

    /**
     * Resets the elapsed time so a reused prompt restarts. The count is shown unpadded at first,
     * so 5 appears as "5" until the next frame's act shows "05".
     */
    public void setTimeDown(int timedem) {
        this.time_count = timedem;
        this.time = 0f;
        setVisible(true);
        lblTime.setText(""+timedem);
    }
    public SlotStage getSlotStage()
    {
        return slotStage;
    }
}
