/*
 * Builds a floating, draggable launcher: a spinning icon over a button that shows or hides a panel
 * of three mini-game buttons, each of which sends a join request through SendData. groupSelect
 * holds the panel, the button and the icon, so dragging the button moves all of them, and act()
 * pulls the group back when the button leaves the screen. The isDragging flag is written by the
 * drag listener and read by the button's click handler, so that a drag does not also toggle the
 * panel. Clicking the panel's background hides the panel again.
 */
package com.telririo.svip.stagegame.GameMini;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;

public class GameMiniSelect extends GameStage {
    private MyButton btn_taixiu, btn_baucua, btn_poker;
    private Image background, ic_game_mini_icon;
    private MyButton ic_selectGame;
    private Group groupSelect, groupGamemini;
    /**
     * True from dragStart to dragStop on ic_selectGame; the button's click handler skips its
     * toggle while it is set.
     */
    private boolean isDragging;

    public GameMiniSelect(MainScreen _screen) {
        super(_screen);
        initSelect(_screen);

    }


    private void initSelect(MainScreen _screen) {
        groupSelect = new Group();
        groupGamemini = new Group();

        background = new Image(ResourceManager.shared().atlasSpot.findRegion("bg_gamemini"));
        isDragging = false;
        background.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The game buttons are added after the background, so they are drawn above it and
                // get hits first; only a click on an empty part of the panel reaches this handler.
                groupGamemini.setVisible(false);
            }
        });

        ic_selectGame = new MyButton("ic_game_mini_icon") {
            @Override
            public void precessClicked() {

                // Flips the panel's visibility, so repeated taps open and close it.
                if(!isDragging){
                    groupGamemini.setVisible(!groupGamemini.isVisible());
                }



            }
        };
        ic_selectGame.setOrigin(Align.center);
        ic_game_mini_icon = new Image(ResourceManager.shared().atlasSpot.findRegion("ic_game_mini"));
        // The icon is added after the button and lies on top of it, so it must not take touches;
        // presses fall through to ic_selectGame beneath.
        ic_game_mini_icon.setTouchable(Touchable.disabled);
        ic_game_mini_icon.setOrigin(Align.center);
        // Turns -3600 degrees every 10 seconds, which is 360 degrees a second, clockwise, and
        // repeats forever.
        ic_game_mini_icon.addAction(Actions.forever(Actions.rotateBy(-3600, 10)));

        btn_taixiu = new MyButton("ic_taixiu_mini") {
            @Override
            public void precessClicked() {
                SendData.onjoinTaiXiu();
            }
        };


        btn_baucua = new MyButton("ic_baucua_mini") {
            @Override
            public void precessClicked() {
                SendData.onJoinBauCua();

            }
        };

        btn_poker = new MyButton("ic_poker_mini") {
            @Override
            public void precessClicked() {
                SendData.onJoinPokerMini();

            }
        };
        // The panel starts hidden; only the button or setGroupSelectVisible shows it.
        groupGamemini.setVisible(false);
        groupGamemini.addActor(background);
        groupGamemini.addActor(btn_taixiu);
        groupGamemini.addActor(btn_baucua);
        groupGamemini.addActor(btn_poker);
        // Add order is draw order: panel at the bottom, then the button, then the spinning icon on
        // top.
        groupSelect.addActor(groupGamemini);
        groupSelect.addActor(ic_selectGame);
        groupSelect.addActor(ic_game_mini_icon);
        addActor(groupSelect);
        // The background sits at the group's origin, so the button is centred on the panel and the
        // icon is then centred on the button, all in group coordinates.
        ic_selectGame.setPosition(background.getX(Align.center) - ic_selectGame.getWidth() / 2, background.getY(Align.center) - ic_selectGame.getHeight() / 2);
        ic_game_mini_icon.setPosition(ic_selectGame.getX(Align.center) - ic_game_mini_icon.getWidth() / 2, ic_selectGame.getY(Align.center) - ic_game_mini_icon.getHeight() / 2);
        // Layout inside the panel: btn_taixiu 10 in from the left edge, btn_poker 10 in from the
        // right at the same height, and btn_baucua centred 15 above the bottom edge.
        btn_taixiu.setPosition(background.getX() + 10, background.getY(Align.center) - 10);
        btn_poker.setPosition(background.getX(Align.right) - btn_poker.getWidth() - 10, btn_taixiu.getY());
        btn_baucua.setPosition(background.getX(Align.center) - btn_baucua.getWidth() / 2, background.getY() + 15);


        // The group takes the background's size first, because the placement below works from its
        // width and height.
        groupSelect.setSize(background.getWidth(), background.getHeight());
        // The screen width and height are the same right and top limits that act() clamps to.
        groupSelect.setPosition(MainGame._WIDGTH - groupSelect.getWidth() / 1.5f - 40, MainGame._HEIGHT - groupSelect.getHeight() / 1.5f - 80);
        // The height is cut by 80 only after placement, so the placement used the full height; the
        // bottom reset in act() uses this shorter height.
        groupSelect.setSize(background.getWidth(), background.getHeight() - 80);
        ic_selectGame.addListener(new DragListener() {
            @Override
            public void dragStart(InputEvent event, float x, float y, int pointer) {
                super.dragStart(event, x, y, pointer);
                 isDragging = true;
            }

            @Override
            public void drag(InputEvent event, float x, float y, int pointer) {
                super.drag(event, x, y, pointer);

            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
                // x and y are in the button's own coordinates, so moving by the touch's offset
                // from the button centre keeps that centre under the finger. For example, with a
                // 100-wide button and a touch at x = 70, the group moves 20 to the right. This
                // runs on every touch-drag event, including those before dragStart fires.
                groupSelect.moveBy(x - ic_selectGame.getWidth() / 2, y - ic_selectGame.getHeight() / 2);

            }

            @Override
            public void dragStop(InputEvent event, float x, float y, int pointer) {
                super.dragStop(event, x, y, pointer);
                isDragging = false;
            }
        });

    }


    @Override
    public void act(float delta) {
        super.act(delta);
        // Keeps the icon on screen after a drag. Only one edge is corrected per frame, in the
        // order right, left, top, bottom. The right and top resets place the icon itself, so they
        // take off its offset in the group.
        if (ic_selectGame.getX() + ic_selectGame.getParent().getX() + ic_selectGame.getWidth() > MainGame._WIDGTH) {
            // Sets the button's screen x to _WIDGTH minus twice its width, which leaves a gap of
            // one button width from the right edge.
            groupSelect.setX(MainGame._WIDGTH - ic_selectGame.getWidth() * 2 - ic_selectGame.getX());
        } else if (ic_selectGame.getX() + ic_selectGame.getParent().getX() < 0) {
            groupSelect.setX(-groupSelect.getWidth() / 2 + ic_selectGame.getWidth() * 2-40);
        } else if (ic_selectGame.getY() + ic_selectGame.getParent().getY() + ic_selectGame.getHeight() > 500) {
            // The test uses a fixed limit of 500. The reset puts the button's bottom at _HEIGHT -
            // 1.5 * height - 40 on screen.
            groupSelect.setY(MainGame._HEIGHT - ic_selectGame.getHeight() * 1.5f-40 - ic_selectGame.getY());

        } else if (ic_selectGame.getY() + ic_selectGame.getParent().getY() < 0) {
            groupSelect.setY(-groupSelect.getHeight() / 2 + ic_selectGame.getHeight() / 2);
        }
    }

    /**
     * Shows or hides the whole launcher (button, icon and panel). The panel's own visibility flag
     * is left as it was.
     */
    public void setVisible(boolean isVisible) {
        groupSelect.setVisible(isVisible);
    }

    /**
     * Opens or closes only the game panel; the launcher button stays as it is.
     */
    public void setGroupSelectVisible(boolean visible){
        groupGamemini.setVisible(visible);
    }

}
