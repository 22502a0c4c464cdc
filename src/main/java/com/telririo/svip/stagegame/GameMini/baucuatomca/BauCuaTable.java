/*
 * Group that lays out the Bau Cua table: a background image that sets the group's size, an inner
 * board, and over it the dice controller, chip selector, bet-type grid, countdown, notice and
 * history panel, then the control buttons. Fields are public so that components and the owning
 * stage can reach each other through the table. For example, the dice controller dims entries in
 * bauCuaBetType, and the stage fills bets and countdowns. Buttons send requests through SendData,
 * and help opens a dialog through bauCuaStage.mainScreen.
 */
package com.telririo.svip.stagegame.GameMini.baucuatomca;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.stagegame.GameMini.baucuatomca.component.BauCuaBet;
import com.telririo.svip.stagegame.GameMini.baucuatomca.component.BauCuaBetType;
import com.telririo.svip.stagegame.GameMini.baucuatomca.component.BauCuaHistoryAll;
import com.telririo.svip.stagegame.GameMini.baucuatomca.component.BauCuaNoti;
import com.telririo.svip.stagegame.GameMini.baucuatomca.component.BauCuaTimeCountDown;
import com.telririo.svip.statics.Res;

public class BauCuaTable extends Group {
    public Image table, table_square;
    public BauCuaBet bauCuaBet;
    public BauCuaBetType bauCuaBetType;
    public MyButton btn_reset, btn_start, btn_exit, btn_select_room;
    public MyButton btn_history, btn_help;

    public BauCuaStage bauCuaStage;
    public BauCuaNoti bauCuaNoti;
    public BauCuaHistoryAll bauCuaHistoryAll;
    public BauCuaDiceController bauCuaDiceController;

    public BauCuaTimeCountDown timeCountDown;


    public BauCuaTable(BauCuaStage _bauCuaStage) {
        this.bauCuaStage = _bauCuaStage;
        initTable();
    }

    private void initTable() {
        table = new Image(ResourceManager.shared().atlasSpot.findRegion("bantaixiu"));
        addActor(table);
        // The group's size equals the background image. initButton positions buttons from getWidth
        // and getHeight, so this must come first.
        setSize(table.getWidth(), table.getHeight());

        table_square = new Image(ResourceManager.shared().atlasSpot.findRegion("baucua_table"));
        addActor(table_square);
        table_square.setPosition(70, table.getY(Align.center) - table_square.getHeight() / 2 + 5);

        bauCuaDiceController = new BauCuaDiceController(this);
        addActor(bauCuaDiceController);
        // Align.center places the controller's centre, not its corner, on the board's centre.
        bauCuaDiceController.setPosition(table_square.getX(Align.center), table_square.getY(Align.center), Align.center);

        // Five chip slots, filled later by the stage's setMoneyBetOdd with five values.
        bauCuaBet = new BauCuaBet(5);
        addActor(bauCuaBet);
        bauCuaBet.setPosition(190, 0);

        // Gets the chip selector so bets use the currently chosen chip, and gets the table so it
        // can reach the other components.
        bauCuaBetType = new BauCuaBetType(bauCuaBet, this);
        addActor(bauCuaBetType);
        bauCuaBetType.setPosition(table_square.getX(Align.right) + 15, 165);

        timeCountDown = new BauCuaTimeCountDown(0, 0, FontManager.getInstance().lblFontBold20, this);
        addActor(timeCountDown);
        timeCountDown.setPosition(table_square.getX(Align.center) - timeCountDown.getWidth() / 2, table_square.getY(Align.top) + 5);

        bauCuaNoti = new BauCuaNoti();
        addActor(bauCuaNoti);
        bauCuaNoti.setPosition(40, 7);

        bauCuaHistoryAll = new BauCuaHistoryAll();
        bauCuaHistoryAll.setPosition(table_square.getX(Align.center) - bauCuaHistoryAll.getWidth() / 2, table_square.getY());
        addActor(bauCuaHistoryAll);

        // Buttons are built last so they are drawn above the other parts and the group's size is
        // already set.
        initButton();
    }


    private void initButton() {
        // Cancelling sends the same join request as btn_select_room; the join reply then resets
        // all bets.
        btn_reset = new MyButton("Huỷ Cược", "btn_pk", FontManager.getInstance().font18, Color.WHITE) {
            @Override
            public void precessClicked() {
                SendData.onJoinBauCua();
            }
        };

        btn_start = new MyButton("Xác Nhận", "btn_pk", FontManager.getInstance().font18, Color.WHITE) {
            @Override
            public void precessClicked() {

                // Sends the per-slot list of our own bets as it stands in bauCuaBetType.
                SendData.onStartBauCua(bauCuaBetType.getListOurBet());
            }
        };

        btn_exit = new MyButton("close_mini") {
            @Override
            public void precessClicked() {
                SendData.onExitBauCua();
            }
        };

        btn_select_room = new MyButton("vip_taixiu") {
            @Override
            public void precessClicked() {
                SendData.onJoinBauCua();
            }
        };

        btn_history = new MyButton("infotaixiu") {
            @Override
            public void precessClicked() {
                SendData.onHistoryBauCua(0);
            }
        };

        btn_help = new MyButton("helptaixiu") {
            @Override
            public void precessClicked() {
                // Reads bauCuaStage.mainScreen at click time. The stage sets that field only after
                // this table is built, so it must not be read during construction.
                bauCuaStage.mainScreen.dialogHuongDanTaiXiu.onShowWithText(Res.BAUCUA_HELP,"HƯỚNG DẪN BẦU CUA");
            }
        };

        addActor(btn_reset);
        addActor(btn_start);
        addActor(btn_exit);
        addActor(btn_history);
        addActor(btn_help);

        // btn_start's x is the table width minus half its own width, so half the button extends
        // past the right edge; btn_reset is stacked 5 above it.
        btn_start.setPosition(getWidth() - btn_start.getWidth() / 2, 80);
        btn_reset.setPosition(btn_start.getX(), btn_start.getY(Align.top) + 5);
        btn_select_room.setPosition(getWidth() - btn_select_room.getWidth() * 1.7f, getHeight() - 10);

        btn_exit.setPosition(table.getX(Align.right) - btn_exit.getWidth() - 40, table.getY(Align.top) - btn_exit.getHeight() - 30);

        // A negative x puts the history button partly outside the table's left edge.
        btn_history.setPosition(-15, 120);
        btn_help.setPosition(10, 195);

    }


}
