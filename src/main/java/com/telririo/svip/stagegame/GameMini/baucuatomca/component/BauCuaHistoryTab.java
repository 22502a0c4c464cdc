/*
 * Draws one row of the bet-history table as a striped background with five columns. The columns
 * are the round number, a time text, three dice pictures, the stake and the amount earned. The
 * constructor builds the layout, and setResult and setComponent then fill in one record.
 */
package com.telririo.svip.stagegame.GameMini.baucuatomca.component;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class BauCuaHistoryTab extends Group {
    private Image tab;
    private Label lblPhien, lblTime, lblBet, lblEarnMoney;
    private Group result;
    private Image result_1, result_2, result_3;

    public BauCuaHistoryTab(int type) {
        // Even types use the light background and odd types the dark one, so passing the row index
        // gives alternating stripes.
        if (type % 2 == 0)
            tab = new Image(ResourceManager.shared().atlasSpot.findRegion("poker_mini_tab"));
        else
            tab = new Image(ResourceManager.shared().atlasSpot.findRegion("poker_mini_tab_black"));

        // The row is 20 px taller than the background texture, and every column takes this height.
        tab.setHeight(tab.getHeight() + 20);
        setSize(tab.getWidth(), tab.getHeight());
        addActor(tab);

        initLabel();
        initResult();
    }

    private void initLabel() {
        result = new Group();
        lblPhien = new Label("203", FontManager.getInstance().lblFontBold14);
        lblTime = new Label("203", FontManager.getInstance().lblFontBold14);
        lblBet = new Label("203", FontManager.getInstance().lblFontBold14);
        lblEarnMoney = new Label("203", FontManager.getInstance().lblFontBold14);
        lblPhien.setAlignment(Align.center);
        lblTime.setAlignment(Align.center);
        lblBet.setAlignment(Align.center);
        lblEarnMoney.setAlignment(Align.center);
        // The column widths are 69, 125, 157, 110 and 110 px. Each column starts at the previous
        // one's right edge, so the row spans 571 px from x = 0.
        lblPhien.setSize(69, tab.getHeight());
        lblTime.setSize(125, tab.getHeight());
        result.setSize(157, tab.getHeight());

        lblBet.setSize(110, tab.getHeight());
        lblEarnMoney.setSize(110, tab.getHeight());
        lblTime.setX(lblPhien.getX(Align.right));
        result.setX(lblTime.getX(Align.right));
        lblBet.setX(result.getX(Align.right));
        lblEarnMoney.setX(lblBet.getX(Align.right));

        addActor(lblPhien);
        addActor(lblTime);
        addActor(result);
        addActor(lblBet);
        addActor(lblEarnMoney);
    }

    private void initResult() {
        // Starts each die on atlas index 0 until setResult supplies the real faces.
        result_1 = new Image(ResourceManager.shared().atlasSpot.findRegion("bc_dice", 0));
        result_2 = new Image(ResourceManager.shared().atlasSpot.findRegion("bc_dice", 0));
        result_3 = new Image(ResourceManager.shared().atlasSpot.findRegion("bc_dice", 0));

        result_1.setSize(45, 45);
        result_2.setSize(45, 45);
        result_3.setSize(45, 45);

        result.addActor(result_1);
        result.addActor(result_2);
        result.addActor(result_3);

        // The dice are 45 px squares placed 10 px in and 3 px up inside the result column, each
        // one touching the next.
        result_1.setPosition(10, 3);
        result_2.setPosition(result_1.getX(Align.right), result_1.getY());
        result_3.setPosition(result_2.getX(Align.right), result_1.getY());
    }

    public void setResult(int r1, int r2, int r3) {
        result_1.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSpot.findRegion("bc_dice", r1)));
        result_2.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSpot.findRegion("bc_dice", r2)));
        result_3.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSpot.findRegion("bc_dice", r3)));
    }

    public void setComponent(int phien, String time, long bet, long earn) {
        lblPhien.setText(phien + "");
        lblTime.setText(time);
        // Both amounts go through the shared money formatter. The round number is shown as a plain
        // integer.
        lblBet.setText(BaseInfo.gI().formatmoney(bet));
        lblEarnMoney.setText(BaseInfo.gI().formatmoney(earn));
    }
}
