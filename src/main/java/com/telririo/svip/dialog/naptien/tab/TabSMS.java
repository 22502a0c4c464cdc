/*
 * A payment tab that offers two SMS top-ups, one with a 10k fee and one with a 15k fee. Clicking
 * either item opens a confirm dialog. When the dialog is dismissed with Res.onClickOk set, the
 * game UI sends an SMS made of the matching syntax, a space and the user ID to the matching port.
 * onShow refreshes both items from BaseInfo. The constructor builds the items before the labels,
 * because initLabel positions itself from groupSms and sms15k.
 */
package com.telririo.svip.dialog.naptien.tab;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.dialog.naptien.GroupNapTien2;
import com.telririo.svip.dialog.naptien.Object.SmsItem;
import com.telririo.svip.statics.Res;

public class TabSMS extends Group {

    private Label lbl_warn1, lbl_warn2;
    private SmsItem sms10k, sms15k;
    private Group groupSms;

    public TabSMS(final GroupNapTien2 groupNapTien2) {
        setSize(500, 350);
        initSms(groupNapTien2);
        initLabel();
    }

    private void initSms(final GroupNapTien2 groupNapTien2) {
        groupSms = new Group();
        sms10k = new SmsItem(BaseInfo.gI().sms10, 10000) {

            @Override
            public void onClick() {
                groupNapTien2.mainGame.mainScreen.dialogConfirm.onShow("Nhắn tin để nạp " + BaseInfo.formatMoney(BaseInfo.gI().sms10) + "  (phí 10k)?", "",
                        new ChildScrListener() {
                            @Override
                            public void onChildScrDismiss() {
                                // Reads the static Res.onClickOk flag when the dialog closes. Only
                                // a true value sends the SMS, and any other close does nothing.
                                if (Res.onClickOk) {
                                    groupNapTien2.mainGame.ui
                                            .onSendSMS(BaseInfo.gI().syntax10 + " " + BaseInfo.gI().mainInfo.userID, BaseInfo.gI().port10);
                                }
                            }
                        });
            }
        };

        sms15k = new SmsItem(BaseInfo.gI().sms15, 15000) {

            @Override
            public void onClick() {
                groupNapTien2.mainGame.mainScreen.dialogConfirm.onShow("Nhắn tin để nạp " + BaseInfo.formatMoney(BaseInfo.gI().sms15) + "  (phí 15k)?", "",
                        new ChildScrListener() {
                            @Override
                            public void onChildScrDismiss() {
                                if (Res.onClickOk) {
                                    groupNapTien2.mainGame.ui
                                            .onSendSMS(BaseInfo.gI().syntax15 + " " + BaseInfo.gI().mainInfo.userID, BaseInfo.gI().port15);
                                }
                            }
                        });
            }
        };
        // Places the second item 80 px to the right of the first item's right edge, inside
        // groupSms.
        sms15k.setX(sms10k.getX(Align.right) + 80);

        groupSms.addActor(sms10k);
        groupSms.addActor(sms15k);
        addActor(groupSms);
        // Fixes the item row at (50, 110) within this 500 by 350 tab.
        groupSms.setPosition(50, 110);
    }

    private void initLabel() {
        lbl_warn1 = new Label("Ban Quản Trị khuyến nghị Gamer nạp xu bằng thẻ cào sẽ nhận được nhiều XU hơn thay vì nạp SMS!", FontManager.getInstance().lblFontBold16);
        lbl_warn2 = new Label("Quy định mỗi ngày các Gamer chỉ được nạp tối đa 10 SMS", FontManager.getInstance().lblFontBold16);
        addActor(lbl_warn1);
        addActor(lbl_warn2);

        // Both warnings are 450 px wide, centred and wrapped, so long text breaks onto more lines
        // instead of running past the tab.
        lbl_warn1.setWidth(getWidth() - 50);
        lbl_warn2.setWidth(getWidth() - 50);
        lbl_warn1.setAlignment(Align.center);
        lbl_warn2.setAlignment(Align.center);
        lbl_warn1.setWrap(true);
        lbl_warn2.setWrap(true);

        // groupSms is never sized, so its top is its y of 110. The first warning therefore sits at
        // 160 plus the item height, and the second stays near the bottom at y 50.
        lbl_warn1.setPosition(0, groupSms.getY(Align.top) + sms15k.getHeight() + 50);
        lbl_warn2.setY(50);

        lbl_warn1.setColor(Color.YELLOW);
        lbl_warn2.setColor(Color.YELLOW);
    }

    /**
     * Resets both items to their fixed amounts and the current BaseInfo values. This lets values
     * that changed since construction show up each time the tab opens.
     */
    public void onShow(){
        sms10k.setDefault(10000,BaseInfo.gI().sms10);
        sms15k.setDefault(15000,BaseInfo.gI().sms15);
    }


}
