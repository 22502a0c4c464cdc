package com.telririo.svip.stagegame.slot;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

/**
 * One dig cell. Its state is the clickable item0, or after a result one of key, lucky key or money
 * (item1 to item3), shown over a spinning glow.
 */
public class ItemDaoVang extends Group {
    public static final int KEY = 1;
    public static final int LUCK_KEY = 2;
    public static final int MONEY = 3;

    private Image bkg = new Image(ResourceManager.shared().atlasSpot.findRegion("bg_item_daovang"));
    private MyButton item0;
    private Image item1;
    private Image item2;
    private Image item3;
    private Image ef_bonus;

    private com.badlogic.gdx.scenes.scene2d.ui.Label lbl_money;

    public ItemDaoVang(){
        setSize(bkg.getWidth(), bkg.getHeight());

        item0 = new MyButton("item_daovang0") {
            @Override
            public void precessClicked() {
                SendData.sendDaoVang();
            }
        };
        item1 = new Image(ResourceManager.shared().atlasSpot.findRegion("item_daovang1"));
        item2 = new Image(ResourceManager.shared().atlasSpot.findRegion("item_daovang2"));
        item3 = new Image(ResourceManager.shared().atlasSpot.findRegion("item_daovang3"));
        item0.setPosition(bkg.getX(Align.center) - item0.getWidth()/2, bkg.getY(Align.center) - item0.getHeight()/2);
        item2.setPosition(- 2, -5);
        item1.setPosition(bkg.getX(Align.center) - item1.getWidth()/2, bkg.getY(Align.center) - item1.getHeight()/2);
        item3.setPosition(bkg.getX(Align.center) - item3.getWidth()/2, bkg.getY(Align.top) - item3.getHeight());

        ef_bonus = new Image(ResourceManager.shared().atlasSpot.findRegion("ef_bonus"));
        ef_bonus.setOrigin(Align.center);
        // The glow turns 360 degrees per second, as 3600 degrees over 10 s, repeated forever.
        ef_bonus.addAction(Actions.forever(Actions.rotateBy(360 * 10, 10)));
        ef_bonus.setPosition(bkg.getX(Align.center) - ef_bonus.getWidth()/2, bkg.getY(Align.center) - item2.getHeight()/2);

        // Placeholder text. It is replaced by setType before the label is shown.
        lbl_money = new com.badlogic.gdx.scenes.scene2d.ui.Label("+400", ResourceManager.shared().lbldialog);
        lbl_money.setTouchable(Touchable.disabled);
        lbl_money.setFontScale(0.6f);
        lbl_money.setWidth(bkg.getWidth());
        lbl_money.setAlignment(Align.center);
        lbl_money.setPosition(bkg.getX(), bkg.getY() + 5
        );

        // ef_bonus is added first so it draws behind the items. The label is added last so it
        // draws on top.
        addActor(ef_bonus);
        addActor(item0);
        addActor(item1);
        addActor(item2);
        addActor(item3);
        ef_bonus.setVisible(false);
        ef_bonus.setTouchable(Touchable.disabled);

        item1.setTouchable(Touchable.disabled);
        item2.setTouchable(Touchable.disabled);
        item3.setTouchable(Touchable.disabled);

        addActor(lbl_money);
        item1.setVisible(false);
        item2.setVisible(false);
        item3.setVisible(false);
        lbl_money.setVisible(false);
    }

    /**
     * Shows exactly one of item0 to item3. Any type other than KEY, LUCK_KEY or MONEY falls back
     * to the unopened item0. The glow is shown in every case, including the fallback. Only MONEY
     * uses the money argument, sliding the label up from y = -15 to -5.
     */
    public void setType(int type, long money){
        switch (type){
            case KEY:
                item0.setVisible(false);
                item1.setVisible(true);
                item2.setVisible(false);
                item3.setVisible(false);
                break;
            case LUCK_KEY:
                item0.setVisible(false);
                item1.setVisible(false);
                item2.setVisible(true);
                item3.setVisible(false);
                break;
            case MONEY:
                item0.setVisible(false);
                item1.setVisible(false);
                item2.setVisible(false);
                item3.setVisible(true);

                lbl_money.setVisible(true);
                lbl_money.setText("+" + BaseInfo.formatmoneyNoChar(money));
                lbl_money.setY(-15);
                lbl_money.addAction(Actions.moveTo(0,-5, 0.2f));
                break;
            default:
                item0.setVisible(true);
                item1.setVisible(false);
                item2.setVisible(false);
                item3.setVisible(false);
                break;
        }
        ef_bonus.setVisible(true);
    }

    /**
     * Returns the cell to the unopened item0 with no glow and no label.
     */
    public void resetData() {
        lbl_money.setVisible(false);
        item0.setVisible(true);
        item1.setVisible(false);
        item2.setVisible(false);
        item3.setVisible(false);
        ef_bonus.setVisible(false);
    }
}
