/*
 * Builds one pick of the bonus panel: a button with a money label over it. Clicking the button
 * sends SendData.sendLucky() and disables touches on the whole pick so it cannot be sent twice.
 * setMoney then shows the bet level times the given money times heso. It keeps the normal texture
 * for the chosen pick (type 1) and switches the others to the _dis texture. resetData restores the
 * initial look and input.
 */
package com.telririo.svip.stagegame.slot;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

public class ItemDaoVangBonus extends Group{
    /**
     * Defaults to 0, so every amount shows +0 until setHeso is called.
     */
    private int heso = 0;
    private MyButton btn_item = new MyButton("item_daovang6") {
        @Override
        public void precessClicked() {
            SendData.sendLucky();
            // Disables the enclosing pick, not just the button; resetData re-enables it.
            ItemDaoVangBonus.this.setTouchable(Touchable.disabled);
        }
    };

    private Label lblMoney;

    public ItemDaoVangBonus() {
        addActor(btn_item);
        // Placeholder text; setMoney replaces it before the label is shown.
        lblMoney = new Label("+4000", ResourceManager.shared().lbldialog);
        lblMoney.setFontScale(0.7f);
        lblMoney.setTouchable(Touchable.disabled);
        lblMoney.setColor(Color.YELLOW);
        lblMoney.setWidth(btn_item.getWidth());
        lblMoney.setAlignment(Align.center);
        lblMoney.setY(7);
        lblMoney.setVisible(false);
        // The pick takes the button's size, so the label width set above spans it.
        setSize(btn_item.getWidth(), btn_item.getHeight());
        addActor(lblMoney);
    }

    public void setMoney(long money, int type) {
        if (type == 1) {
            lblMoney.setVisible(true);
            // For example, muccuocSlot 100, money 5 and heso 2 give 1000, which
            // BaseInfo.formatmoneyNoChar then formats.
            lblMoney.setText("+" + BaseInfo.formatmoneyNoChar(BaseInfo.gI().muccuocSlot * money * heso));
            lblMoney.setY(-30);
            // Slides the chosen amount up from -30 to -15 over 0.3 s; moveTo also pins x to 0.
            lblMoney.addAction(Actions.moveTo(0,-15, 0.3f));
            lblMoney.setColor(Color.WHITE);
            btn_item.getImage().setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSpot.findRegion("item_daovang6")));
        } else {
            lblMoney.setText("+" + BaseInfo.formatmoneyNoChar(BaseInfo.gI().muccuocSlot * money * heso));
            lblMoney.setVisible(true);
            lblMoney.setColor(Color.WHITE);
            // Other picks appear at the final position at once, with no slide.
            lblMoney.setY(-15);
            btn_item.getImage().setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSpot.findRegion("item_daovang6_dis")));
        }
    }

    public void resetData() {
        setTouchable(Touchable.enabled);
        lblMoney.setVisible(false);
        btn_item.getImage().setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSpot.findRegion("item_daovang6")));
    }

    public void setHeso(int heso) {
        this.heso = heso;
    }
}
