/*
 * Lays out the mini poker table: five card reels in a row, spin and auto buttons, the balance
 * panel and the bet selector. It also holds a jackpot label and hidden hand-type and big-win
 * images. A spin is a round trip: the spin button only sends a start request with the selected bet
 * type. The server's answer arrives through the stage as startSpinCard, which deducts the stake,
 * animates the reels one after another and shows the result five seconds later. The static isStart
 * flag is true from that call until the result shows, and the stage's history button reads it.
 * With auto on, each finished spin schedules the next request.
 */
package com.telririo.svip.stagegame.GameMini.pokermini;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class PokerMiniTable extends Group {
    private Image tbl_game;
    private Label lblPhien;
    private PokerMiniCard card_01;
    private PokerMiniCard card_02;
    private PokerMiniCard card_03;
    private PokerMiniCard card_04;
    private PokerMiniCard card_05;

    private MyButton btn_start;
    private MyButton btn_auto;
    private Label lbl_money_hu;
    private PokerMiniMoney pokerMiniMoney;

    public Image img_bigWin;
    public PokerMiniBet pokerMiniBet;

    /**
     * Trạng thái lệnh được bắt đầu và chờ kết quả
     */
    public static boolean isStart = false;

    /**
     * Auto quay
     */
    public boolean isAuto = false;
    public PokerMiniTable(PokerMiniStage _pokerMiniStage){
        pokerMiniStage = _pokerMiniStage;
        init();
    }

    private void init(){
        tbl_game = new Image(ResourceManager.shared().atlasSpot.findRegion("bantaixiu"));
        addActor(tbl_game);
        tbl_game.setTouchable(Touchable.disabled);
        setSize(tbl_game.getWidth(), tbl_game.getHeight());

        card_01 = new PokerMiniCard();
        card_02 = new PokerMiniCard();
        card_03 = new PokerMiniCard();
        card_04 = new PokerMiniCard();
        card_05 = new PokerMiniCard();

        addActor(card_01);
        addActor(card_02);
        addActor(card_03);
        addActor(card_04);
        addActor(card_05);

        // Reels are placed left to right from x 60 with a 5 px gap, all vertically centred on the
        // table.
        card_01.setPosition(60, getHeight()/2 - card_01.getHeight()/2);
        card_02.setPosition(card_01.getX(Align.right) + 5, card_01.getY());
        card_03.setPosition(card_02.getX(Align.right) + 5, card_01.getY());
        card_04.setPosition(card_03.getX(Align.right) + 5, card_01.getY());
        card_05.setPosition(card_04.getX(Align.right) + 5, card_01.getY());

        btn_start = new MyButton("Quay","btn_pk", FontManager.getInstance().font18, Color.WHITE){
            @Override
            public void precessClicked() {
                // Sends the request only; the reels and balance change when the server's result
                // reaches startSpinCard.
                SendData.onStartPokerMini(pokerMiniBet.typeSelected);
                BaseInfo.gI().click();
            }
        };
        addActor(btn_start);
        btn_start.setPosition(tbl_game.getX(Align.center) + btn_start.getWidth()/2 - 50 , tbl_game.getY() - 70);

        pokerMiniMoney = new PokerMiniMoney();
        addActor(pokerMiniMoney);
        pokerMiniMoney.setPosition(100, getHeight() - pokerMiniMoney.getHeight() - 30);

        btn_auto= new MyButton("Bật Auto","btn_pk", FontManager.getInstance().font18, Color.WHITE){
            @Override
            public void precessClicked() {
                isAuto = !isAuto;
                if(isAuto){
                    btn_auto.setText("Tắt Auto");
                    // Turning auto on also requests a spin at once, unless one is pending;
                    // btn_start stays disabled while a spin runs.
                    if(!btn_start.getdisable()) btn_start.precessClicked();
                }
                else{
                    btn_auto.setText("Bật Auto");
                }
            }
        };
        addActor(btn_auto);
        // The auto button is centred on the table's right edge, so half of it lies outside the
        // table image.
        btn_auto.setPosition(tbl_game.getX(Align.right) - btn_auto.getWidth()/2, tbl_game.getY(Align.center) - 5);

        // Overwrites the spin button's earlier position, aligning it with the auto button's x and
        // placing it 25 px below the table's centre line.
        btn_start.setPosition(btn_auto.getX(),tbl_game.getY(Align.center) - btn_start.getHeight() - 25);

        lblPhien = new Label("#6969", FontManager.getInstance().lblFontBold18);
        lblPhien.setSize(getWidth(), lblPhien.getPrefHeight());
        lblPhien.setAlignment(Align.center);
        lblPhien.setY(card_02.getY() - 20);

        initTypeCard();

        pokerMiniBet = new PokerMiniBet(3);
        pokerMiniBet.setPosition(getWidth()/2 - 100,20);
        addActor(pokerMiniBet);

        img_bigWin = new Image(ResourceManager.shared().atlasSpot.findRegion("pk_bigwin"));
        img_bigWin.setOrigin(Align.center);
        addActor(img_bigWin);
        img_bigWin.setPosition(getX(Align.center),getY(Align.center),Align.center);
        // Pulses between scale 1 and 1.2, one full cycle per second, while visible.
        img_bigWin.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.2f,1.2f, 0.5f),Actions.scaleTo(1f,1f, 0.5f))));
        img_bigWin.setVisible(false);

        // The jackpot, across from the balance panel.
        lbl_money_hu = new Label("1234",FontManager.getInstance().lblFontBold18);
        lbl_money_hu.setSize(pokerMiniMoney.getWidth(), pokerMiniMoney.getHeight());
        lbl_money_hu.setAlignment(Align.center);
        // Mirrors the balance panel's position. With an 800 px wide table and a 200 px panel at x
        // 100, the label's x is 800 - 300 = 500, so its right edge sits 100 px from the table's
        // right side.
        lbl_money_hu.setPosition(getWidth() - pokerMiniMoney.getX(Align.right), pokerMiniMoney.getY());
        addActor(lbl_money_hu);
    }

    private Image typeCard;
    private void initTypeCard(){
        typeCard = new Image(ResourceManager.shared().typecardRegions[0][0]);
        typeCard.setOrigin(Align.center);
        // Centred horizontally, with its top edge at the table's vertical centre.
        typeCard.setPosition(getWidth()/2 - typeCard.getWidth()/2, getHeight()/2 - typeCard.getHeight() );
        addActor(typeCard);
        typeCard.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.3f,1.3f, 0.5f),Actions.scaleTo(1f,1f, 0.5f))));
        typeCard.setVisible(false);
    }

    /**
     * Hàm xử lý khi nhận được phiên quay
     */
    public void startSpinCard(final int _card_01, final int _card_02, final int _card_03, final int _card_04, final int _card_05, final int _typeCard){
        // The stake is subtracted from the shown balance right away; the server's balance replaces
        // it when the result shows.
        pokerMiniMoney.setMoney(pokerMiniMoney.currentMoney - pokerMiniBet.odds_Selected);
        typeCard.setVisible(false);
        img_bigWin.setVisible(false);
        btn_start.setDisabled(true);
        isStart = true;
        // The sequence runs each delayed step after the previous one, so the reels start at 0,
        // 0.5, 1.0, 1.5 and 2.0 s and the result step runs at 5.0 s.
        addAction(Actions.sequence(
                Actions.delay(0,Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        card_01.spinCardById(_card_01);
                    }

                })),
                Actions.delay(0.5f,Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        card_02.spinCardById(_card_02);
                    }

                })),
                Actions.delay(0.5f,Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        card_03.spinCardById(_card_03);
                    }

                })),
                Actions.delay(0.5f,Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        card_04.spinCardById(_card_04);
                    }

                })),
                Actions.delay(0.5f,Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        card_05.spinCardById(_card_05);
                    }

                })),
                Actions.delay(3f,Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        setTypeCard(_typeCard);
                        btn_start.setDisabled(false);
                        // moneyWon and moneyCurrent are read here, not when the result arrived, so
                        // they hold whatever updatePlayerMoney last stored.
                        onFlyMoneyWon(pokerMiniStage.moneyWon);
                        setPlayerMoney(pokerMiniStage.moneyCurrent);
                        isStart = false;
                        // Hand types above 5 also show the pulsing big-win image; the type is used
                        // as a row of typecardRegions, so it must lie inside that array.
                        if(_typeCard > 5){
                            img_bigWin.setVisible(true);
                        }
                        if(isAuto){
                            // The next request goes out 3 s later, 8 s after this spin started.
                            // The delayed action does not re-check isAuto, so turning auto off
                            // during that wait does not stop it.
                            addAction(Actions.delay(3,Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    btn_start.precessClicked();
                                }
                            })));
                        }

                    }

                }))));
    }

    /**
     * Shows the player's balance in the balance panel.
     */
    public void setPlayerMoney(long money){
        pokerMiniMoney.setMoney(money);
    }

    public void onFlyMoneyWon(long money){
        // BaseInfo.gI().wintaisiu() runs only for positive amounts, but the flying money runs for
        // every amount, zero included.
        if(money>0) BaseInfo.gI().wintaisiu();
        pokerMiniStage.setMoneyFly(money);
    }

    /**
     * set type card
     * @param _type
     */
    private void setTypeCard(int _type){
        // _type picks the row of typecardRegions; only column 0 of that row is used.
        typeCard.setDrawable(new TextureRegionDrawable(new TextureRegion(ResourceManager.shared().typecardRegions[_type][0])));
        typeCard.setVisible(true);
    }

    /**
     * Hides only the hand type and re-enables spinning; the big-win image and isStart keep their
     * current state.
     */
    public void resetTable(){
        typeCard.setVisible(false);
        btn_start.setDisabled(false);
    }
    private PokerMiniStage pokerMiniStage;

    /**
     * Set money hũ game
     * @param money
     */
    public void setMoneyHu(long money){
        lbl_money_hu.setText(BaseInfo.formatMoney(money));
    }
}
