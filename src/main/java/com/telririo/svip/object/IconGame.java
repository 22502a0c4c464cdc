/*
 * Builds a jackpot tile: an atlas image with a centred minimum-bet label, a jackpot amount label,
 * a hidden winner banner, and an Effect_IconGame child placed near the top. setMoneyStart writes
 * both amounts at once. updateMoneyHu stores the old and new jackpot and arms a two-second
 * count-up that act() advances each frame. It also flies small gold coin images from below the
 * centre up to the jackpot label. reset() clears the count-up state and runs at the start of each
 * update, so a new update counts from the previous target. setNoHu shows the banner, blinks it,
 * then hides it.
 */
package com.telririo.svip.object;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.Effect_IconGame;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

import java.util.Random;

public class IconGame extends Group{

    private Image image;
    private Label lblmoneyHu;
    private Label lblmoney_cuoc;
    private Label lbl_nohu;

    /**
     * moneyHu is the target the jackpot label reaches when a count-up ends.
     */
    private long moneyCuoc;
    private long moneyHu;
    /**
     * oldMoney is the start value of the running count-up and moneySub its distance; reset() sets
     * both to zero.
     */
    private long oldMoney = 0;
    private long moneySub = 0;

    /**
     * isUpdate gates the count-up in act(). timeMaxUpdate is its length in seconds and time is the
     * seconds elapsed so far.
     */
    private boolean isUpdate = false;
    private static final float  timeMaxUpdate = 2;
    float time = 0;

    /**
     * One region shared by every coin image that updateMoneyHu creates.
     */
    private TextureRegion txtgold;

    private Effect_IconGame effect_iconGame;


    /**
     * region names the tile image in the atlas and min is formatted into the bet label. Each label
     * is stretched to the image width and centred, so its text centres on the tile. The initial
     * label text stays until setMoneyStart or setNoHu replaces it.
     */
    public IconGame(String region, long min) {
        image = new Image(ResourceManager.shared().atlasSpot.findRegion(region));
        lblmoneyHu = new Label("10000000", FontManager.getInstance().lblFontBold18);
        lblmoneyHu.setWidth(image.getWidth());
        lblmoneyHu.setAlignment(Align.center);

        lblmoney_cuoc = new Label("MIN = "+ BaseInfo.formatMoney(min) +" VÀNG", FontManager.getInstance().lblFontBold12);
        lblmoney_cuoc.setWidth(image.getWidth());
        lblmoney_cuoc.setAlignment(Align.center);


        // Y values are measured from the group's bottom edge, which puts the bet line above the
        // jackpot line.
        lblmoney_cuoc.setY(70);
        lblmoneyHu.setY(50);

        // The banner wraps within the image width and starts hidden; only setNoHu shows it.
        lbl_nohu = new Label("NICK Acdjchdjscsdc NỔ HŨ ĐƯỢC 60000000 VÀNG ", FontManager.getInstance().lblFontBold22);
        lbl_nohu.setWrap(true);
        lbl_nohu.setWidth(image.getWidth());
        lbl_nohu.setColor(Color.YELLOW);
        lbl_nohu.setAlignment(Align.center);
        lbl_nohu.setVisible(false);
        lbl_nohu.setY(170);

        txtgold = ResourceManager.shared().atlasSpot.findRegion("img_gold");

        addActor(image);
        addActor(lblmoneyHu);
        addActor(lblmoney_cuoc);
        addActor(lbl_nohu);

        // The size must be set before setOrigin, because Align.center is resolved from the current
        // width and height.
        setSize(image.getWidth(), image.getHeight());
        setOrigin(Align.center);

        effect_iconGame  = new Effect_IconGame();
        addActor(effect_iconGame);
        // Centres the effect horizontally on the image and puts its top 30 units below the image
        // top.
        effect_iconGame.setPosition(image.getX(Align.center) - effect_iconGame.getWidth()/2,image.getY(Align.top) - effect_iconGame.getHeight() - 30   );

        int rd = new Random().nextInt(30) + 30;
        float f = rd/10f;

    }

    /**
     * Sets both values without animating and leaves isUpdate alone. A running count-up goes on,
     * and act() caps it at the new moneyHu.
     */
    public void setMoneyStart(long moneyCuoc, long moneyHu){
        this.moneyCuoc = moneyCuoc;
        this.moneyHu = moneyHu;
        lblmoney_cuoc.setText("MIN = "+ BaseInfo.formatMoney(moneyCuoc) +" VÀNG");
        lblmoneyHu.setText(BaseInfo.formatmoneyNoChar(moneyHu));
    }

    /**
     * Example: with a stored moneyHu of 1000 and money 4000, oldMoney becomes 1000 and moneySub
     * 3000. A lower value, such as 5000 to 4000, gives 4900 on the first frame; that exceeds 4000,
     * so the cap in act() shows 4000 at once.
     */
    public void updateMoneyHu(long money){
        reset();

        this.oldMoney = moneyHu;
        this.moneyHu = money;
        moneySub = money - oldMoney;
        isUpdate = true;

        // Each coin is 20x20. It starts 80 below the centre, at a random x offset of -30..29 plus
        // 30 to the right of the centre. It moves in 0.3 s to the jackpot label's y and then
        // removes itself.
        final Image gold = new Image(txtgold);
        gold.setSize(20,20);
        int random1 = new Random().nextInt(60)-30;
        gold.setPosition(getWidth()/2 + random1 + 30, getHeight()/2 - 80);
        addActor(gold);

        int random2 = new Random().nextInt(60)-30;
        gold.addAction(Actions.sequence(Actions.moveTo(getWidth()/2 - gold.getWidth()/2 + random2 + 10, lblmoneyHu.getY(),0.3f), Actions.run(new Runnable() {
            @Override
            public void run() {
                gold.remove();
            }
        })));

        // gold3 and gold2 start hidden. The group's delayed actions reveal and launch them after
        // 0.3 s and 0.6 s, so the coins arrive one after another.
        final Image gold3 = new Image(txtgold);
        gold3.setSize(20,20);
        gold3.setVisible(false);
        gold3.setPosition(getWidth()/2 + random1 + 30, getHeight()/2 - 60);
        addActor(gold3);

        int random23 = new Random().nextInt(60)-30;
        final Image gold2 = new Image(txtgold);
        gold2.setVisible(false);
        gold2.setSize(20,20);
        gold2.setPosition(getWidth()/2 + random1 + 30, getHeight()/2 - 80);
        addActor(gold2);

        int i = new Random().nextInt(60)-30;
        gold.addAction(Actions.sequence(Actions.moveTo(getWidth()/2 - gold.getWidth()/2 + random2 + 10, lblmoneyHu.getY(),0.3f), Actions.run(new Runnable() {
            @Override
            public void run() {
                gold.remove();
            }
        })));

        // The delay runs on this group, so it advances only while the group acts. The Runnables
        // read getWidth() when they fire, not when they are scheduled.
        addAction(Actions.delay(0.3f, Actions.run(new Runnable() {
            @Override
            public void run() {
                gold3.setVisible(true);
                gold3.addAction(Actions.sequence(Actions.moveTo(getWidth()/2 - gold3.getWidth()/2 + random23 + 10, lblmoneyHu.getY(),0.3f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        gold3.remove();
                    }
                })));
            }
        })));


        addAction(Actions.delay(0.6f, Actions.run(new Runnable() {
            @Override
            public void run() {
                gold2.setVisible(true);
                gold2.addAction(Actions.sequence(Actions.moveTo(getWidth()/2 - gold2.getWidth()/2 + random23 + 10, lblmoneyHu.getY(),0.3f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        gold2.remove();
                    }
                })));
            }
        })));

    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Each frame shows oldMoney + moneySub*time/timeMaxUpdate, capped at moneyHu. For example,
        // 1000 to 4000 after 1 s shows 2500. After 2 s the label is set to moneyHu exactly.
        if(isUpdate){
            // The exact final value is written on the first frame after time passes 2 s; reset()
            // then clears isUpdate, and the count-up stops.
            if(time >= timeMaxUpdate){
                reset();
                lblmoneyHu.setText(BaseInfo.formatmoneyNoChar(moneyHu));
            }else {
                time += delta;
                // The (long) cast truncates toward zero. For example, 3000 * 0.3333 gives 999.9,
                // so the label shows 1000 + 999.
                long cur = oldMoney + (long) (moneySub * (time/timeMaxUpdate));
                if(cur > moneyHu){
                    cur = moneyHu;
                }
                lblmoneyHu.setText(BaseInfo.formatmoneyNoChar(cur));
            }
        }
    }

    /**
     * Clears only the count-up state. moneyHu and the label text keep their last values.
     */
    public void reset(){
        oldMoney = 0;
        moneySub = 0;
        isUpdate = false;
        time = 0;
    }

    /**
     * Changes only the label text; the moneyCuoc field keeps the value set by setMoneyStart.
     */
    public void setMucCuoc(long money){
        lblmoney_cuoc.setText("MIN = "+ BaseInfo.formatMoney(money) +" VÀNG");
    }


    /**
     * money is appended as a raw long, not passed through BaseInfo.formatMoney like the other
     * labels. clearActions drops a running blink, so a repeat call restarts the sequence instead
     * of stacking a second one.
     */
    public void setNoHu(String name, long money){
        lbl_nohu.setText(name+" NỔ HŨ ĐƯỢC "+ money + " VÀNG");
        lbl_nohu.setVisible(true);
        lbl_nohu.clearActions();
        // Each blink fades to alpha 0.2 in 0.5 s, holds for 0.2 s and fades back to 1 in 0.5 s,
        // taking 1.2 s. Fifteen blinks take 18 s before the banner hides, with alpha left at 1.
        lbl_nohu.addAction(Actions.sequence(Actions.alpha(0.2f, 0.5f), Actions.delay(0.2f), Actions.alpha(1f, 0.5f)
        ,Actions.alpha(0.2f, 0.5f), Actions.delay(0.2f), Actions.alpha(1f, 0.5f)
        ,Actions.alpha(0.2f, 0.5f), Actions.delay(0.2f), Actions.alpha(1f, 0.5f)
        ,Actions.alpha(0.2f, 0.5f), Actions.delay(0.2f), Actions.alpha(1f, 0.5f)
        ,Actions.alpha(0.2f, 0.5f), Actions.delay(0.2f), Actions.alpha(1f, 0.5f)
        ,Actions.alpha(0.2f, 0.5f), Actions.delay(0.2f), Actions.alpha(1f, 0.5f)
        ,Actions.alpha(0.2f, 0.5f), Actions.delay(0.2f), Actions.alpha(1f, 0.5f), Actions.alpha(0.2f, 0.5f), Actions.delay(0.2f), Actions.alpha(1f, 0.5f)
        ,Actions.alpha(0.2f, 0.5f), Actions.delay(0.2f), Actions.alpha(1f, 0.5f), Actions.alpha(0.2f, 0.5f), Actions.delay(0.2f), Actions.alpha(1f, 0.5f)
        ,Actions.alpha(0.2f, 0.5f), Actions.delay(0.2f), Actions.alpha(1f, 0.5f), Actions.alpha(0.2f, 0.5f), Actions.delay(0.2f), Actions.alpha(1f, 0.5f)
        ,Actions.alpha(0.2f, 0.5f), Actions.delay(0.2f), Actions.alpha(1f, 0.5f), Actions.alpha(0.2f, 0.5f), Actions.delay(0.2f), Actions.alpha(1f, 0.5f)
        ,Actions.alpha(0.2f, 0.5f), Actions.delay(0.2f), Actions.alpha(1f, 0.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                lbl_nohu.setVisible(false);
            }
        })));
    }
}
