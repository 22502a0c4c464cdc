/*
 * Builds one clickable top-up tile: a MyButton background with two centred yellow labels, the
 * price with a leading minus at the bottom and the xu amount with a leading plus near the top.
 * Clicks on the button go to the abstract onClick, which each subclass supplies.
 */
package com.telririo.svip.dialog.naptien.Object;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.FontManager;

public abstract class SmsItem extends Group {

    /**
     * This anonymous subclass routes the button's click hook to the enclosing item's onClick, so
     * the whole tile acts as one control.
     */
    private MyButton btn_sms = new MyButton("ItemIAP") {
        @Override
        public void precessClicked() {
            SmsItem.this.onClick();
        }
    };

    private Label lbl_money, lbl_xu;

    public SmsItem(int money, int xu) {
        lbl_money = new Label("-"+BaseInfo.formatMoney(money) + " VNĐ", FontManager.getInstance().lblFontBold16);
        lbl_xu = new Label("+"+BaseInfo.formatMoney(xu) + " VÀNG", FontManager.getInstance().lblFontBold16);
        lbl_money.setWidth(btn_sms.getWidth());
        lbl_xu.setWidth(btn_sms.getWidth());
        setSize(btn_sms.getWidth(), btn_sms.getHeight());
        lbl_money.setAlignment(Align.center);
        lbl_xu.setAlignment(Align.center);
        lbl_money.setColor(Color.YELLOW);
        lbl_xu.setColor(Color.YELLOW);
        lbl_money.setY(2);
        // The xu label's row height is taken from the money label's preferred height. With the
        // same single-line font, it sits about 5 units below the button's top edge.
        lbl_xu.setY(btn_sms.getY(Align.top) - lbl_money.getPrefHeight() - 5);
        addActor(btn_sms);
        addActor(lbl_money);
        addActor(lbl_xu);
    }

    /**
     * This replaces both texts without the sign prefixes and without the xu suffix that the
     * constructor adds.
     */
    public void setDefault(int money, int xu) {
        lbl_money.setText(BaseInfo.formatMoney(money) + " VNĐ");
        lbl_xu.setText(BaseInfo.formatMoney(xu));
    }

    public abstract void onClick();
}
