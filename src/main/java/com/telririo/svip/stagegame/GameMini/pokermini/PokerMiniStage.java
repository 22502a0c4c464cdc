/*
 * Hosts the mini poker game as its own stage. One draggable Group holds the table, a flying-money
 * effect and the close, help and history buttons, and it is created hidden. Server events arrive
 * through the public methods. onJoinPokerMini fills in the balance, jackpot and bet odds, and
 * updatePlayerMoney stores the win and the new balance. onResult starts the spin, which reads
 * those stored values when it finishes. Both dragging and joining hand the screen's input to this
 * stage and set Res.MINIGAME_POSITION to 2.
 */
package com.telririo.svip.stagegame.GameMini.pokermini;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.actor.MoneyFly;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;
import com.telririo.svip.statics.Res;

public class PokerMiniStage extends GameStage {
    public PokerMiniTable pokerMiniTable;
    public MainScreen mainScreen;
    public MoneyFly moneyFly;
    public long moneyWon;
    public long moneyCurrent;

    public Group group;
    public PokerMiniStage(MainScreen screen, Viewport loadview) {
        super(screen, loadview);
        mainScreen = screen;

        group = new Group();
        group.addListener(new DragListener(){
            @Override
            public void dragStart(InputEvent event, float x, float y, int pointer) {
                super.dragStart(event, x, y, pointer);
                screen.setInput(PokerMiniStage.this);
                Res.MINIGAME_POSITION = 2;
            }

            @Override
            public void drag(InputEvent event, float x, float y, int pointer) {
                super.drag(event, x, y, pointer);
                // x and y are local to the group and the table sits at the group's origin, so this
                // moves the group until the table centre is under the pointer. With a 600 by 400
                // table, a pointer at (300, 200) causes no movement.
                group.moveBy(x - pokerMiniTable.getWidth()/2, y - pokerMiniTable.getHeight()/2);

            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);

            }

            @Override
            public void dragStop(InputEvent event, float x, float y, int pointer) {
                super.dragStop(event, x, y, pointer);

            }
        });
        group.setVisible(false);
        addActor(group);
        initGroup();
        group.setPosition(160,130);
    }

    private void initGroup(){
        pokerMiniTable = new PokerMiniTable(this);
        group.addActor(pokerMiniTable);

        moneyFly = new MoneyFly();
        group.addActor(moneyFly);
        // The money effect starts horizontally centred on the table at its vertical centre, the
        // same point setMoneyFly launches from.
        moneyFly.setPosition(pokerMiniTable.getX(Align.center) - moneyFly.getWidth()/2,pokerMiniTable.getY(Align.center));

        btn_close = new MyButton("close_mini"){
            @Override
            public void precessClicked() {
                SendData.onExitPokerMini();
            }
        };
        group.addActor(btn_close);
        // The close button sits 40 px in from the table's right edge and 30 px below its top.
        btn_close.setPosition(pokerMiniTable.getX(Align.right) - btn_close.getWidth() - 40, pokerMiniTable.getY(Align.top) - btn_close.getHeight() - 30);

        btn_help = new MyButton("helptaixiu"){
            @Override
            public void precessClicked() {
                mainScreen.dialogHelperPoker.onShowGroup();
            }
        };
        btn_history = new MyButton("infotaixiu"){
            @Override
            public void precessClicked() {
                // History is only requested while no spin is pending; during a spin, the static
                // isStart flag makes the button show a wait notice instead.
                if(!PokerMiniTable.isStart) {
                    SendData.onGetHistoryPokerMini(0);
                }
                else {
                    mainScreen.dialogThongBao.onShow("Vui lòng chờ lượt quay kết thúc.");
                }
            }
        };
        group.addActor(btn_help);
        group.addActor(btn_history);
        btn_help.setPosition(10,190);
        btn_history.setPosition(-10,110);
    }

    public MyButton btn_close;
    public MyButton btn_history;
    public MyButton btn_help;

    public void onResult(int[] cards, int typeCard) {
        // cards needs at least five entries, one per reel; any entries after the fifth are
        // ignored.
        pokerMiniTable.startSpinCard(cards[0], cards[1], cards[2], cards[3], cards[4], typeCard);

    }

    /**
     * Only stores the values; they are displayed when the running spin shows its result. A call
     * that arrives after that point is not shown until the next spin finishes.
     */
    public void updatePlayerMoney(long _moneyWon, long _moneyCurrent){
        moneyCurrent = _moneyCurrent;
        moneyWon = _moneyWon;
    }

    public void setMoneyFly(long money){
        moneyFly.onFly(pokerMiniTable.getX(Align.center) - moneyFly.getWidth()/2,pokerMiniTable.getY(Align.center),money);
    }

    public void onJoinPokerMini(long moneyHu){
        screen.setInput(this);
        Res.MINIGAME_POSITION = 2;
        // The balance comes from the shared main account info, not from this stage's stored
        // moneyCurrent.
        pokerMiniTable.setPlayerMoney(BaseInfo.gI().mainInfo.money);
        pokerMiniTable.setMoneyHu(moneyHu);
        // Setting the odds also selects the first bet button, which reports bet type 1 to the
        // server once joined.
        mainScreen.pokerMiniStage.setMoneyBetOdds(BaseInfo.gI().tile_bet_1,BaseInfo.gI().tile_bet_2,BaseInfo.gI().tile_bet_3);
    }

    public void resetPokerMini(){
        pokerMiniTable.resetTable();
    }

    public void setMoneyBetOdds(long betOdds_1, long betOdds_2, long betOdds_3 ){
        // The three amounts fill the three bet buttons in order, types 1 to 3.
        pokerMiniTable.pokerMiniBet.setMoneyBetOdds(new long[]{betOdds_1,betOdds_2,betOdds_3});
    }

    public void setInPut(){
        mainScreen.setInput(this);
    }

    public void updateMoneyHu(long money){
        pokerMiniTable.setMoneyHu(money);
    }
}
