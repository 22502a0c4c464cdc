/*
 * A gift-code entry tab made of a frame image, a title, one text field and a send button. Tapping
 * the field opens the shared keyboard bound to tf_gift with a placeholder hint. The button sends
 * the field's text to SendData.sendGiftCode as it stands, with no trimming or empty check here.
 */
package com.telririo.svip.dialog.naptien.tab;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.naptien.GroupNapTien2;

public class TabGiftCode extends Group {

    private MyTextField tf_gift;
    private Label lbl;
    private Image khung;
    private MyButton btn_send;

    public TabGiftCode(final GroupNapTien2 groupNapTien2) {
    	  khung = new Image(ResourceManager.shared().atlasSpot.findRegion("khung_giftcode"));
        setSize(khung.getWidth(), khung.getHeight() + 50);
        // The frame is lifted 50 to leave the bottom strip for the send button at y 0.
        khung.setY(50);
        
        tf_gift = new MyTextField("", ResourceManager.shared().txtStyleChangeName);
        tf_gift.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                groupNapTien2.mainGame.mainScreen.keyboard.onAddKeyBoard();
                groupNapTien2.mainGame.mainScreen.keyboard.onSetTextField(tf_gift, false, "Nhập mã Giftcode");
                // Here the keyboard is anchored to the field itself and is given no field list.
                // Its dismiss listener does nothing.
                groupNapTien2.mainGame.mainScreen.keyboard.onShow("Xong", false, tf_gift, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                });
            }
        });
        tf_gift.setSize(300, 41);
        lbl = new Label("Nhập mã GiftCode", FontManager.getInstance().lblFontBold20);
        lbl.setWidth(300);
        lbl.setAlignment(Align.center);
        // The title is centred horizontally over the frame, 40 above its middle. The field sits 25
        // below the title, also centred.
        lbl.setPosition(khung.getX(Align.center) - lbl.getWidth() / 2, khung.getY(Align.center) + 40);
        tf_gift.setPosition(khung.getX(Align.center) - tf_gift.getWidth() / 2, lbl.getY() - tf_gift.getHeight() - 25);
        btn_send = new MyButton("btn_default", "GỬI MÃ") {
            @Override
            public void precessClicked() {
                SendData.sendGiftCode(tf_gift.getText());
            }
        };
        btn_send.setPosition(khung.getX(Align.center) - btn_send.getWidth() / 2, 0);
        // The adding order sets drawing order, so the frame is drawn beneath the title, field and
        // button.
        addActor(khung);
        addActor(lbl);
        addActor(tf_gift);
        addActor(btn_send);
    }

}
