/*
 * Builds a libGDX stage that shows four room icons in a row, plus a chat button and a chat panel
 * that starts hidden, all inside one group. Clicking an icon plays a short wobble, then sends a
 * join request for the matching entry of BaseInfo.gI().roomInfos and stores that room's money as
 * muccuocSlot. Icons are bound to rooms by position: list indices 0 to 3 in the click handlers,
 * setMoneyStart and setMucCuoc, but ids 1 to 4 in updateMoneyHu and setNoHu. Each room list used
 * must hold at least four entries, or the get calls throw IndexOutOfBoundsException.
 */
package com.telririo.svip.stagegame;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telririo.svip.object.GroupChat;
import com.telririo.svip.object.IconGame;
import com.telririo.svip.object.RoomInfo;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;

import java.util.ArrayList;

public class FitSelectGame extends GameStage {
    /**
     * Every actor this stage creates goes into this single group, so setVisible can show or hide
     * the whole screen with one call.
     */
    private Group group = new Group();
    private IconGame icon_tapsu, icon_nongdan, icon_quytoc, icon_hoanggia;
    private MyButton btn_chatsv;
    public GroupChat groupChat;

    public FitSelectGame(MainScreen screen, Viewport viewport) {
        super(screen, viewport);
        addActor(group);
        icon_tapsu = new IconGame("tapsu", 100L);
        icon_tapsu.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The wobble is seven rotateTo steps of 0.1 seconds, alternating between -10 and
                // 10 degrees and ending at 0, so the join runs about 0.7 seconds after the click;
                // each click adds its own sequence and therefore its own join call.
                icon_tapsu.addAction(Actions.sequence(
                        Actions.sequence(
                                Actions.rotateTo(-10, 0.1f),
                                Actions.rotateTo(10, 0.1f),
                                Actions.rotateTo(-10, 0.1f),
                                Actions.rotateTo(10, 0.1f),
                                Actions.rotateTo(-10, 0.1f),
                                Actions.rotateTo(10, 0.1f),
                                Actions.rotateTo(0, 0.1f)
                        ),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // The room list is read when the wobble ends, not at click time,
                                // so it uses whatever entry index 0 holds at that moment.
                                SendData.onJoinRoom(BaseInfo.gI().roomInfos.get(0).Id);
                                // The selected room's money is kept as muccuocSlot right after the
                                // join request is sent.
                                BaseInfo.gI().muccuocSlot = BaseInfo.gI().roomInfos.get(0).money;
                            }
                        })
                ));
            }
        });
        icon_nongdan = new IconGame("nongdan", 1000L);
        icon_nongdan.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                icon_nongdan.addAction(Actions.sequence(
                        Actions.sequence(
                                Actions.rotateTo(-10, 0.1f),
                                Actions.rotateTo(10, 0.1f),
                                Actions.rotateTo(-10, 0.1f),
                                Actions.rotateTo(10, 0.1f),
                                Actions.rotateTo(-10, 0.1f),
                                Actions.rotateTo(10, 0.1f),
                                Actions.rotateTo(0, 0.1f)
                        ),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // Index 1 is the second room, the same position setMoneyStart and
                                // setMucCuoc use for this icon.
                                SendData.onJoinRoom(BaseInfo.gI().roomInfos.get(1).Id);
                                BaseInfo.gI().muccuocSlot = BaseInfo.gI().roomInfos.get(1).money;
                            }
                        })
                ));
            }
        });
        icon_quytoc = new IconGame("quytoc", 10000L);
        icon_quytoc.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                icon_quytoc.addAction(Actions.sequence(
                        Actions.sequence(
                                Actions.rotateTo(-10, 0.1f),
                                Actions.rotateTo(10, 0.1f),
                                Actions.rotateTo(-10, 0.1f),
                                Actions.rotateTo(10, 0.1f),
                                Actions.rotateTo(-10, 0.1f),
                                Actions.rotateTo(10, 0.1f),
                                Actions.rotateTo(0, 0.1f)
                        ),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // Index 2 is the third room, matching id 3 in updateMoneyHu and
                                // setNoHu.
                                SendData.onJoinRoom(BaseInfo.gI().roomInfos.get(2).Id);
                                BaseInfo.gI().muccuocSlot = BaseInfo.gI().roomInfos.get(2).money;
                            }
                        })
                ));
            }
        });
        icon_hoanggia = new IconGame("hoanggia", 100000L);
        icon_hoanggia.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                icon_hoanggia.addAction(Actions.sequence(
                        Actions.sequence(
                                Actions.rotateTo(-10, 0.1f),
                                Actions.rotateTo(10, 0.1f),
                                Actions.rotateTo(-10, 0.1f),
                                Actions.rotateTo(10, 0.1f),
                                Actions.rotateTo(-10, 0.1f),
                                Actions.rotateTo(10, 0.1f),
                                Actions.rotateTo(0, 0.1f)
                        ),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // Index 3 is the fourth room, the last one this stage reads.
                                SendData.onJoinRoom(BaseInfo.gI().roomInfos.get(3).Id);
                                BaseInfo.gI().muccuocSlot = BaseInfo.gI().roomInfos.get(3).money;
                            }
                        })
                ));
            }
        });
        // The y value puts the icon's centre 30 units below 270: with a height of 200 it gives 270
        // - 100 - 30 = 140, so the centre sits at 170.
        icon_tapsu.setPosition(220, 270 - icon_tapsu.getHeight() / 2 - 30);
        // Each later icon starts where the previous one ends (its right edge) and shares its y, so
        // the four icons form one row with no gaps.
        icon_nongdan.setPosition(icon_tapsu.getX(Align.right), icon_tapsu.getY());
        icon_quytoc.setPosition(icon_nongdan.getX(Align.right), icon_nongdan.getY());
        icon_hoanggia.setPosition(icon_quytoc.getX(Align.right), icon_quytoc.getY());
        group.addActor(icon_tapsu);
        group.addActor(icon_nongdan);
        group.addActor(icon_quytoc);
        group.addActor(icon_hoanggia);

        // The handler uses groupChat, which is only assigned further down; this works because a
        // click can only arrive after the constructor has finished.
        btn_chatsv = new MyButton("btn_chat") {
            @Override
            public void precessClicked() {
                groupChat.onShow();
            }
        };
        group.addActor(btn_chatsv);

        // The panel is added after the icons and the button, so it is drawn on top of them when
        // shown.
        groupChat = new GroupChat(screen);
        groupChat.setPosition(10, 70);
        // The panel stays hidden until the chat button's handler calls onShow.
        groupChat.setVisible(false);
        group.addActor(groupChat);

        // Positioned after creation so that getHeight is known; the button's top edge ends 7 units
        // below the top of the game height.
        btn_chatsv.setPosition(730, MainGame._HEIGHT - btn_chatsv.getHeight() - 7);
    }

    @Override
    public void act(float delta) {
        // Only delegates to GameStage; there is no per-frame logic of its own.
        super.act(delta);
    }

    /**
     * Toggles the group that holds every actor this class adds, rather than the stage itself.
     */
    public void setVisible(boolean visible) {
        group.setVisible(visible);
    }

    /**
     * Reads money and moneyHu from the first four rooms, in the same order as the icons.
     */
    public void setMoneyStart(ArrayList<RoomInfo> arrRooms) {
        icon_tapsu.setMoneyStart(arrRooms.get(0).money, arrRooms.get(0).moneyHu);
        icon_nongdan.setMoneyStart(arrRooms.get(1).money, arrRooms.get(1).moneyHu);
        icon_quytoc.setMoneyStart(arrRooms.get(2).money, arrRooms.get(2).moneyHu);
        icon_hoanggia.setMoneyStart(arrRooms.get(3).money, arrRooms.get(3).moneyHu);
    }

    /**
     * idRoom is 1-based: for example, 3 updates icon_quytoc, the icon bound to list index 2. Any
     * other value matches no case and is ignored.
     */
    public void updateMoneyHu(byte idRoom, long moneyHu) {
        switch (idRoom) {
            case 1:
                icon_tapsu.updateMoneyHu(moneyHu);
                break;
            case 2:
                icon_nongdan.updateMoneyHu(moneyHu);
                break;
            case 3:
                icon_quytoc.updateMoneyHu(moneyHu);
                break;
            case 4:
                icon_hoanggia.updateMoneyHu(moneyHu);
                break;
        }
    }

    /**
     * Only the money field of each room is passed on, in icon order.
     */
    public void setMucCuoc(ArrayList<RoomInfo> arrRooms) {
        icon_tapsu.setMucCuoc(arrRooms.get(0).money);
        icon_nongdan.setMucCuoc(arrRooms.get(1).money);
        icon_quytoc.setMucCuoc(arrRooms.get(2).money);
        icon_hoanggia.setMucCuoc(arrRooms.get(3).money);
    }

    /**
     * Uses the same 1-based id mapping as updateMoneyHu, and other ids are ignored in the same
     * way.
     */
    public void setNoHu(String name, long moneyHu, byte idRoom) {
        switch (idRoom) {
            case 1:
                icon_tapsu.setNoHu(name, moneyHu);
                break;
            case 2:
                icon_nongdan.setNoHu(name, moneyHu);
                break;
            case 3:
                icon_quytoc.setNoHu(name, moneyHu);
                break;
            case 4:
                icon_hoanggia.setNoHu(name, moneyHu);
                break;
        }
    }
}
