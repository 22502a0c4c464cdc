/*
 * Draws the player's balance panel: a background image with a yellow, centred label whose text
 * setMoney replaces with a formatted amount. currentMoney keeps the last value set, so callers can
 * compute a new balance from it, as the table does when it deducts a stake.
 */
package com.telririo.svip.stagegame.GameMini.pokermini;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class PokerMiniMoney extends Group {
    public long currentMoney;

    private Image background;
    private Label lbl_money;
    public PokerMiniMoney(){
        init();
    }

    private void init(){
        background = new Image(ResourceManager.shared().atlasSpot.findRegion("pk_mini_money_bg"));
        addActor(background);
        setSize(background.getWidth(),background.getHeight());

        lbl_money = new Label("TuanTuanTu", FontManager.getInstance().lblFontBold16);
        lbl_money.setAlignment(Align.center);
        lbl_money.setColor(Color.YELLOW);
        addActor(lbl_money);
        // The label sits 40 px in from the left and is vertically centred using its preferred
        // height.
        lbl_money.setPosition(40,getHeight()/2 - lbl_money.getPrefHeight()/2);
    }

    public void setMoney(long money){
        currentMoney = money;
        lbl_money.setText(BaseInfo.formatmoneyNoChar(currentMoney));
    }
}
