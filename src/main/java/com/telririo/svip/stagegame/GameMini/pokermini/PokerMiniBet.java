/*
 * Builds a row of bet buttons and tracks which one is selected. Each button carries a bet type,
 * counted from 1, and an odds amount. Every button is an inner-class instance, so its click
 * handler writes the outer odds_Selected and typeSelected fields. The table later reads those
 * fields to start a spin and to deduct the stake. Selecting a button disables it and shows its
 * rotating ring, while every other button is re-enabled. setMoneyBetOdds fills in the amounts and
 * then selects the first button.
 */
package com.telririo.svip.stagegame.GameMini.pokermini;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.Color;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

import java.util.ArrayList;

public class PokerMiniBet extends Group {
    public ArrayList<BetButton> listButton = new ArrayList<>();
    public PokerMiniBet(int sizeButton) {
        for(int i = 0; i<sizeButton; i++){
            // Buttons start with zero odds and type i+1, so three buttons get types 1, 2 and 3.
            BetButton betButton = new BetButton(0,i+1);
            listButton.add(betButton);
            addActor(betButton);
        }

        //Tọa độ các button
        for(int i = 1 ; i<sizeButton; i++){
            // Each button starts 20 px right of the previous button's right edge; with 100 px wide
            // buttons the x positions come out as 0, 120 and 240.
            listButton.get(i).setX(listButton.get(i-1).getX(Align.right) + 20);
        }
    }

    /**
     * listBet must not be longer than listButton, or get(i) throws; a shorter array leaves the
     * remaining buttons at their old amounts.
     */
    public void setMoneyBetOdds(long[] listBet){
        for(int i = 0; i<listBet.length; i++){
            listButton.get(i).setMoneyBet(listBet[i]);
        }

        // Every odds update resets the choice to type 1 and, once the player has joined, reports
        // that choice to the server.
        listButton.get(0).setClicked();
    }
    public long odds_Selected;
    public int typeSelected;

    public class BetButton extends Group {
        private MyButton btn_bet;

        /**
         * Loại cược
         *
         */
        public int type;
        public long betOdds;

        public Image img_select;
        public boolean isDisable;
        public BetButton(long odds, int _type) {
            type = _type;
            betOdds = odds;
            btn_bet = new MyButton(""+ BaseInfo.formatmoney(betOdds),"bet"+type, FontManager.getInstance().font14_bold, Color.ORANGE){
                @Override
                public void precessClicked() {
                    BaseInfo.gI().click();
                    odds_Selected = betOdds;
                    typeSelected = type;
                    // The disabled state doubles as the selection marker, so the chosen button
                    // cannot be clicked again until another one is picked.
                    checkButtonClick(BetButton.this);
                    // Before joining, the choice is only kept locally in the shared fields.
                    if(BaseInfo.gI().isJoinPKMN) {
                        SendData.onChooseBetMoneyPKMN(typeSelected);
                    }
                }
                               };

            addActor(btn_bet);
            img_select = new Image(ResourceManager.shared().atlasSpot.findRegion("muccuocxoay"));
            img_select.setSize(btn_bet.getWidth() + 5,btn_bet.getHeight() + 5);
            img_select.setOrigin(Align.center);
            img_select.setPosition(btn_bet.getX(Align.center), btn_bet.getY(Align.center),Align.center);
            img_select.addAction(Actions.forever(Actions.rotateBy(360,2f)));
            img_select.setVisible(false);
            addActor(img_select);
            setSize(btn_bet.getWidth(),btn_bet.getHeight());
        }

        public void setButtonDisable(boolean _isDisable){
            btn_bet.setDisabled(_isDisable);
            isDisable = _isDisable;
            img_select.setVisible(isDisable);
        }
        /**
         * The parameter shadows the outer btn_bet field name; the loop compares against the passed
         * button, so exactly that one ends up disabled and ringed.
         */
        public void checkButtonClick(BetButton btn_bet){
            for(int i = 0; i<listButton.size(); i++){
                if(listButton.get(i).equals(btn_bet)){
                    listButton.get(i).setButtonDisable(true);
                }
                else {
                    listButton.get(i).setButtonDisable(false);
                }
            }
        }

        /**
         * Hàm set tỉ lệ cược
         * @param moneyBet tỉ lệ cược
         */
        public void setMoneyBet(long moneyBet){
            betOdds = moneyBet;
            btn_bet.setText(BaseInfo.formatmoney(betOdds));
        }

        public void setClicked(){
            btn_bet.precessClicked();
        }
    }
}
