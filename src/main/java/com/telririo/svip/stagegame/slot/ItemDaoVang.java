/*
 * Builds one dig cell whose children share the local frame of bkg. bkg sets the group's size and
 * the anchor points for centering, but it is not itself added as a child. Tapping btn_item sends
 * SendData.sendDaoVang() and leaves the cell unchanged. The visible result is applied later
 * through setType with KEY, LUCK_KEY or MONEY, and resetData restores the unopened look.
 */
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
 * One dig cell. Its state is the clickable btn_item, or after a result one of key, lucky key or money
 * (img_key, img_luckKey and img_money), shown over a spinning glow.
 */
public class ItemDaoVang extends Group {
    /**
     * Type codes accepted by setType; any other value shows btn_item again.
     */
    public static final int KEY = 1;
    public static final int LUCK_KEY = 2;
    public static final int MONEY = 3;

    private Image bkg = new Image(ResourceManager.shared().atlasSpot.findRegion("bg_item_daovang"));
    private MyButton btn_item;
    private Image img_key;
    private Image img_luckKey;
    private Image img_money;
    private Image ef_bonus;

    private com.badlogic.gdx.scenes.scene2d.ui.Label lbl_money;

    public ItemDaoVang(){
        // bkg sits at the origin, so every center computed below is relative to the cell's own
        // bounds.
        setSize(bkg.getWidth(), bkg.getHeight());

        btn_item = new MyButton("item_daovang0") {
            @Override
            public void precessClicked() {
                SendData.sendDaoVang();
            }
        };
        img_key = new Image(ResourceManager.shared().atlasSpot.findRegion("item_daovang1"));
        img_luckKey = new Image(ResourceManager.shared().atlasSpot.findRegion("item_daovang2"));
        img_money = new Image(ResourceManager.shared().atlasSpot.findRegion("item_daovang3"));
        btn_item.setPosition(bkg.getX(Align.center) - btn_item.getWidth()/2, bkg.getY(Align.center) - btn_item.getHeight()/2);
        // The lucky key is placed at a fixed small offset instead of being centered like the key.
        img_luckKey.setPosition(- 2, -5);
        img_key.setPosition(bkg.getX(Align.center) - img_key.getWidth()/2, bkg.getY(Align.center) - img_key.getHeight()/2);
        // The money image hangs from the top edge, leaving room for lbl_money near the bottom.
        img_money.setPosition(bkg.getX(Align.center) - img_money.getWidth()/2, bkg.getY(Align.top) - img_money.getHeight());

        ef_bonus = new Image(ResourceManager.shared().atlasSpot.findRegion("ef_bonus"));
        // The origin must be the center before rotating, or the glow would spin around its corner.
        ef_bonus.setOrigin(Align.center);
        // 3600 degrees every 10 seconds is one turn per second, repeated forever.
        ef_bonus.addAction(Actions.forever(Actions.rotateBy(360 * 10, 10)));
        ef_bonus.setPosition(bkg.getX(Align.center) - ef_bonus.getWidth()/2, bkg.getY(Align.center) - img_luckKey.getHeight()/2);

        // The text is a placeholder that setType replaces. The full bkg width with centered
        // alignment centers the number across the cell.
        lbl_money = new com.badlogic.gdx.scenes.scene2d.ui.Label("+400", ResourceManager.shared().lbldialog);
        lbl_money.setTouchable(Touchable.disabled);
        lbl_money.setFontScale(0.6f);
        lbl_money.setWidth(bkg.getWidth());
        lbl_money.setAlignment(Align.center);
        lbl_money.setPosition(bkg.getX(), bkg.getY() + 5
        );

        // Add order sets draw order: the glow sits behind the button and images, and lbl_money,
        // added last, is drawn on top.
        addActor(ef_bonus);
        addActor(btn_item);
        addActor(img_key);
        addActor(img_luckKey);
        addActor(img_money);
        ef_bonus.setVisible(false);
        ef_bonus.setTouchable(Touchable.disabled);

        // The result images ignore touches, so among the clickable children only btn_item
        // responds.
        img_key.setTouchable(Touchable.disabled);
        img_luckKey.setTouchable(Touchable.disabled);
        img_money.setTouchable(Touchable.disabled);

        addActor(lbl_money);
        // Starts in the unopened state, matching what resetData produces.
        img_key.setVisible(false);
        img_luckKey.setVisible(false);
        img_money.setVisible(false);
        lbl_money.setVisible(false);
    }

    /**
     * Shows exactly one of btn_item and the three images. Any type other than KEY, LUCK_KEY or MONEY falls back
     * to the unopened btn_item. The glow is shown in every case, including the fallback. Only MONEY
     * uses the money argument, sliding the label up from y = -15 to -5.
     */
    public void setType(int type, long money){
        switch (type){
            case KEY:
                btn_item.setVisible(false);
                img_key.setVisible(true);
                img_luckKey.setVisible(false);
                img_money.setVisible(false);
                break;
            case LUCK_KEY:
                btn_item.setVisible(false);
                img_key.setVisible(false);
                img_luckKey.setVisible(true);
                img_money.setVisible(false);
                break;
            case MONEY:
                btn_item.setVisible(false);
                img_key.setVisible(false);
                img_luckKey.setVisible(false);
                img_money.setVisible(true);

                lbl_money.setVisible(true);
                lbl_money.setText("+" + BaseInfo.formatmoneyNoChar(money));
                // Starts 10 px low. moveTo also forces x back to 0, the label's x from the
                // constructor, and slides the label to -5 over 0.2 s.
                lbl_money.setY(-15);
                lbl_money.addAction(Actions.moveTo(0,-5, 0.2f));
                break;
            default:
                btn_item.setVisible(true);
                img_key.setVisible(false);
                img_luckKey.setVisible(false);
                img_money.setVisible(false);
                break;
        }
        // The glow is switched on for every type and is switched off only by resetData.
        ef_bonus.setVisible(true);
    }

    /**
     * Returns the cell to the unopened btn_item with no glow and no label.
     */
    public void resetData() {
        // setType never hides lbl_money, so this method is the only place a shown amount is
        // cleared.
        lbl_money.setVisible(false);
        btn_item.setVisible(true);
        img_key.setVisible(false);
        img_luckKey.setVisible(false);
        img_money.setVisible(false);
        ef_bonus.setVisible(false);
    }
}
