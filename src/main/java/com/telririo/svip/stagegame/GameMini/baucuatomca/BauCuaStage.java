/*
 * Hosts the Bau Cua table in a hidden, draggable group and turns server Messages into updates on
 * its components. Each on* handler reads fields from msg.reader() in a fixed order that must match
 * what the sender wrote. A join message carries a countdown and six bet pairs, a bet update
 * carries a nick and six pairs, game over carries three dice and the cuaNhan and tileNhan values,
 * and a money update carries the new balance. Clicking or dragging the table routes input to this
 * stage and sets Res.MINIGAME_POSITION to 3. On an IOException the stack trace is printed and the
 * rest of the message is dropped.
 */
package com.telririo.svip.stagegame.GameMini.baucuatomca;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.actor.MoneyFly;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telririo.svip.dialog.baucua.object.HistoryBauCua;
import com.telririo.svip.network.Message;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;
import com.telririo.svip.statics.Res;

import java.io.IOException;
import java.util.ArrayList;

public class BauCuaStage extends GameStage {

    private BauCuaTable bauCuaTable;
    public Group group;
    public MoneyFly moneyFly;
    /**
     * Set to true when setTimeCountDown gets a countdown of 10 or more.
     */
    public boolean isDatCuoc = false;
    MainScreen mainScreen;

    public BauCuaStage(MainScreen _screen, Viewport loadview) {
        super(_screen, loadview);
        initStage();
        this.mainScreen = _screen;
    }

    private void initStage() {
        group = new Group();
        // The group starts hidden, and clicks on any of its children bubble up to the listener
        // below.
        group.setVisible(false);
        addActor(group);

        bauCuaTable = new BauCuaTable(this);
        group.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.setInput(BauCuaStage.this);
                Res.MINIGAME_POSITION = 3;
            }
        });
        bauCuaTable.table.addListener(new DragListener() {
            @Override
            public void dragStart(InputEvent event, float x, float y, int pointer) {
                super.dragStart(event, x, y, pointer);
                screen.setInput(BauCuaStage.this);
                Res.MINIGAME_POSITION = 3;
            }

            @Override
            public void drag(InputEvent event, float x, float y, int pointer) {
                super.drag(event, x, y, pointer);
                // x and y are relative to the table image at the table's origin, so the group
                // follows the drag offset from the table centre. For example, on a 600-wide table
                // a drag at x = 320 moves the group 20 to the right.
                group.moveBy(x - bauCuaTable.getWidth() / 2, y - bauCuaTable.getHeight() / 2);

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

        group.addActor(bauCuaTable);

        moneyFly = new MoneyFly();
        group.addActor(moneyFly);
        // Uses the same point, table centre moved 50 to the left, as setMoneyFly, so the label
        // starts where later flights start.
        moneyFly.setPosition(bauCuaTable.getX(Align.center) - 50, bauCuaTable.getY(Align.center));
        group.setPosition(160, 130);
    }

    public void setMoneyBetOdd(long[] moneyBetOdd) {
        bauCuaTable.bauCuaBet.setMoneyBetOdds(moneyBetOdd);
    }

    public void onJoinGame(Message msg) {
        screen.setInput(BauCuaStage.this);
        Res.MINIGAME_POSITION = 3;
        bauCuaTable.bauCuaHistoryAll.setVisible(false);
        bauCuaTable.bauCuaBetType.resetLabelColor();
        bauCuaTable.bauCuaBetType.resetAllBet(0);
        bauCuaTable.bauCuaNoti.setText("Xin Mời Đặt Cược");
        try {
            // A leading boolean is read and dropped. Leaving this read out would shift every field
            // after it.
            msg.reader().readBoolean();
            int time = msg.reader().readInt();  // thời gian countdown
            bauCuaTable.timeCountDown.setCountDown(time);

            long[] ourBet = new long[6];
            long[] anotherBet = new long[6];

            // Bets arrive interleaved, ours then another's for each of the six slots: 12 longs in
            // all.
            for (int i = 0; i < 6; i++) {
                ourBet[i] = msg.reader().readLong();
                anotherBet[i] = msg.reader().readLong();
            }
            bauCuaTable.bauCuaBetType.setOurBet(ourBet);
            bauCuaTable.bauCuaBetType.setAnotherBet(anotherBet);
            // Five chip values from BaseInfo, one for each of the five slots the table's BauCuaBet
            // is built with.
            long[] moneyBetIndex = new long[5];
            moneyBetIndex[0] = BaseInfo.gI().bc_bet_1;
            moneyBetIndex[1] = BaseInfo.gI().bc_bet_2;
            moneyBetIndex[2] = BaseInfo.gI().bc_bet_3;
            moneyBetIndex[3] = BaseInfo.gI().bc_bet_4;
            moneyBetIndex[4] = BaseInfo.gI().bc_bet_5;


            setMoneyBetOdd(moneyBetIndex);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onCuocBauCua(Message msg) {
        try {


            String nick = msg.reader().readUTF();
            long[] ourBet = new long[6];
            long[] anotherBet = new long[6];

            for (int i = 0; i < 6; i++) {
                ourBet[i] = msg.reader().readLong();
                anotherBet[i] = msg.reader().readLong();
            }

            // Our own amounts are replaced only when the update is for our nick; for anyone else
            // only the other players' totals change.
            if (BaseInfo.gI().mainInfo.nick.equals(nick)) {
                bauCuaTable.bauCuaNoti.setText("Cược Thành Công!");
                bauCuaTable.bauCuaBetType.setOurBet(ourBet);
                bauCuaTable.bauCuaBetType.setAnotherBet(anotherBet);

            } else {
                bauCuaTable.bauCuaBetType.setAnotherBet(anotherBet);
            }

            bauCuaTable.bauCuaBetType.resetLabelColor();
        } catch (
                IOException e) {
            e.printStackTrace();
        }
    }

    public void onGameOver(Message msg) {
        try {
            BaseInfo.gI().xocdia();
            int result_1 = msg.reader().readInt();
            int result_2 = msg.reader().readInt();
            int result_3 = msg.reader().readInt();
            // The roll starts before cuaNhan and tileNhan are read, so the dice still animate even
            // if those reads fail.
            bauCuaTable.bauCuaDiceController.startRollaDice(new int[]{result_1, result_2, result_3});

            int cuaNhan = msg.reader().readInt();
            int tileNhan = msg.reader().readInt();

            bauCuaTable.bauCuaBetType.setTiLeFromServer(cuaNhan, tileNhan);

            bauCuaTable.bauCuaHistoryAll.setVisible(false);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setTimeCountDown(int time) {
        // Below 10 the stage shows the waiting notice. For example, time = 9 shows the waiting
        // notice, while time = 10 shows the betting notice, enables btn_reset and sets isDatCuoc.
        if (time < 10) {
            bauCuaTable.bauCuaNoti.setText("Xin Chờ!");
            bauCuaTable.bauCuaBetType.resetAllBet(3.4f);
        } else {
            bauCuaTable.bauCuaNoti.setText("Xin Mời Đặt Cược");
            bauCuaTable.btn_reset.setDisabled(false);
            isDatCuoc = true;
        }

        bauCuaTable.timeCountDown.setCountDown(time);
    }

    public void onUpdateMoney(Message msg) {
        try {
            long newMoney = msg.reader().readLong();
            // The shown amount is the change from the stored balance. For example, going from 1000
            // to 1500 flies +500, and a loss gives a negative amount.
            long moneyEarn = newMoney - BaseInfo.gI().mainInfo.money;
            BaseInfo.gI().mainInfo.money = newMoney;
            setMoneyFly(moneyEarn);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void setMoneyFly(long money) {
        moneyFly.onFly(bauCuaTable.getX(Align.center) - 50, bauCuaTable.getY(Align.center), money);
    }


    public void onGetHistoryAll(final ArrayList<HistoryBauCua> historyBauCuaAll) {
        // The delay is 4.5 s, longer than the 1.55 s dice swap; onGameOver hides the panel first,
        // so the history appears after the result.
        addAction(Actions.delay(4.5f, Actions.run(new Runnable() {
            @Override
            public void run() {
                bauCuaTable.bauCuaHistoryAll.onShowHistoryAll(historyBauCuaAll);
            }
        })));
    }
}
