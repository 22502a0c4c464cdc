/*
 * A form for transferring gold to another player. A framed group holds two MyTextFields, one for
 * the receiver ID and one for the amount, with a rules label above the frame and a confirm button
 * below it. Tapping a field opens the shared on-screen keyboard bound to that field, anchored to
 * the frame group and given arrCX so both fields are known to it. On confirm, both texts are
 * trimmed, parsed as long and passed to SendData.onXuToNick, and any exception shows a notice
 * dialog instead.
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

import java.util.ArrayList;

public class TabChuyenXu extends Group {

    private MyTextField tf_ID, tf_money;
    private Label lblID, lblMoney, lbldieukien;
    private Image khung;
    private MyButton btn_send;
    private Group group;
    /**
     * Shared by both text fields and the keyboard calls. The ID field is added first, then the
     * amount field, once both exist.
     */
    ArrayList <MyTextField> arrCX = new ArrayList<MyTextField>();
    public TabChuyenXu(final GroupNapTien2 groupNapTien2) {
    	  khung = new Image(ResourceManager.shared().atlasSpot.findRegion("khung_giftcode"));
    	  group = new Group();
    	  group.setSize(khung.getWidth(), khung.getHeight());
        // The tab is 50 taller than the frame, which leaves a bottom strip for the button at y 0.
        // The frame group is lifted by that 50.
        setSize(khung.getWidth(), khung.getHeight() + 50);
        group.setY(50);

        tf_ID = new MyTextField("", ResourceManager.shared().txtStyleChangeName,arrCX);
        tf_ID.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                groupNapTien2.mainGame.mainScreen.keyboard.onAddKeyBoard();
                groupNapTien2.mainGame.mainScreen.keyboard.onSetTextField(tf_ID, true, "");
                // The ID field's keyboard is shown with a "Next" action, and the amount field's
                // keyboard with "Xong". Both anchor to the frame group rather than to the field.
                // Their dismiss listeners do nothing.
                groupNapTien2.mainGame.mainScreen.keyboard.onShow("Next", false, group, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                    }
                }, arrCX);
            }
        });
        tf_ID.setSize(300, 41);
       
        tf_money = new MyTextField("", ResourceManager.shared().txtStyleChangeName,arrCX);
        tf_money.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                groupNapTien2.mainGame.mainScreen.keyboard.onAddKeyBoard();
                groupNapTien2.mainGame.mainScreen.keyboard.onSetTextField(tf_money, true, "");
                groupNapTien2.mainGame.mainScreen.keyboard.onShow("Xong", false, group, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                },arrCX);
            }
        });
        tf_money.setSize(300, 41);
        arrCX.add(tf_ID);
        arrCX.add(tf_money);
        lblID = new Label("ID Nhận:", FontManager.getInstance().lblFontBold20);
        lblID.setWidth(150);
        lblMoney = new Label("Vàng Chuyển:", FontManager.getInstance().lblFontBold20);
        lblMoney.setWidth(150);

        // khung sits at the group's origin, so these positions are in frame coordinates: the ID
        // row at y 120 and the amount row at y 50. The fields are placed at x 170, 10 below their
        // labels.
        lblID.setPosition(khung.getX() + 10, khung.getY() + 120);
        lblMoney.setPosition(lblID.getX(), khung.getY() + 50);
        
        tf_ID.setPosition(khung.getX() + 170, lblID.getY() - 10);
        tf_money.setPosition(tf_ID.getX(), lblMoney.getY() - 10);
        tf_ID.index =1;
        tf_money.index = 2;

        lbldieukien = new Label("Điều kiện chuyển vàng" +
                "\n- Vàng chuyển > 500.000 vàng" +
                "\n- Số dư sau khi chuyển >20.000 vàng" +
                "\n- Phí chuyển vàng: 2%", FontManager.getInstance().lblFontBold16);
        // khung's top is measured in the unshifted group, while the group itself is lifted 50. So
        // y = frame height + 70 puts the rules label 20 above the frame's drawn top.
        lbldieukien.setPosition(khung.getX(), khung.getY(Align.top ) + 70);
        
        btn_send = new MyButton("btn_default", "XÁC NHẬN") {
            @Override
            public void precessClicked() {
                try {
                    // Long.parseLong throws on empty text, inner spaces, non-digits or values
                    // beyond the long range. The catch below takes any Exception, so a failure
                    // inside the send call also shows the same notice.
                    SendData.onXuToNick(Long.parseLong(tf_ID.getText().trim()), Long.parseLong(tf_money.getText().trim()));
                } catch (Exception e) {
                    groupNapTien2.mainGame.mainScreen.dialogThongBao.onShow("ID và số tiền chỉ được nhập số !");
                }

            }
        };
        btn_send.setPosition(khung.getX(Align.center )- btn_send.getWidth() / 2, 0);

        addActor(lbldieukien);
        addActor(group);
        // Actors are added in this order, so the labels and fields draw over the frame.
        group.addActor(khung);
        group.addActor(lblID);
        group.addActor(tf_ID);
        group.addActor(lblMoney);
        group.addActor(tf_money);

        addActor(btn_send);
    }



}
