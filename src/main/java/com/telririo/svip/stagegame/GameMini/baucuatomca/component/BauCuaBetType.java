/*
 * Builds the six betting squares of the board, arranged in two rows of three, and keeps the
 * player's stake for each square. A click on a square adds the amount currently selected in the
 * shared BauCuaBet to that square's stake and updates the table's status notice. Server updates
 * overwrite both the player's stakes and the other players' totals. After a roll, setBetTypeToDark
 * dims the losing squares and spins a halo behind the winners. setTiLeFromServer shuffles a
 * multiplier badge across the squares before it settles on one. resetAllBet clears everything for
 * the next round.
 */
package com.telririo.svip.stagegame.GameMini.baucuatomca.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.stagegame.GameMini.baucuatomca.BauCuaTable;

import java.util.ArrayList;

public class BauCuaBetType extends Group {

    /**
     * Holds the squares in creation order, so a square's list index is the face type passed to its
     * constructor. The stake arrays and the indices in setBetTypeToDark use that same order.
     */
    private ArrayList<BetTypeButton> listBetType;
    private BauCuaBet bauCuaBet;
    private BauCuaTable bauCuaTable;

    public BauCuaBetType(BauCuaBet _bauCuaBet, BauCuaTable _bauCuaTable) {
        this.bauCuaBet = _bauCuaBet;
        this.bauCuaTable = _bauCuaTable;
        initButton();
    }

    private void initButton() {
        listBetType = new ArrayList<>();
        // Exactly six squares are created, one for each face type from 0 to 5. getListOurBet and
        // the six-entry arrays depend on this count.
        for (int i = 0; i < 6; i++) {
            BetTypeButton btnBet = new BetTypeButton(i);
            listBetType.add(btnBet);
            addActor(btnBet);
        }

        initPos();
    }

    /**
     * Square 0 stays at the origin, and squares 1 and 2 each start 25 px past the previous
     * square's right edge. Square 3 starts the second row under square 0, dropped by square 0's
     * height plus 20 px. Squares 4 and 5 follow square 3 with the same 25 px gap and share its y.
     */
    private void initPos() {
        for (int i = 1; i < listBetType.size(); i++) {
            if (i < 3) {
                listBetType.get(i).setX(listBetType.get(i - 1).getX(Align.right) + 25);
            } else {
                if (i == 3)
                    listBetType.get(i).setPosition(listBetType.get(0).getX(), listBetType.get(0).getY() - listBetType.get(0).getHeight() - 20);
                else
                    listBetType.get(i).setPosition(listBetType.get(i - 1).getX(Align.right) + 25, listBetType.get(3).getY());
            }
        }
    }

    /**
     * The money array must have at least six entries, indexed like the squares. This replaces each
     * stake rather than adding to it.
     */
    public void setOurBet(long[] money) {
        for (int i = 0; i < listBetType.size(); i++) {
            listBetType.get(i).setOurBet(money[i]);
        }
    }

    public void setAnotherBet(long[] money) {
        for (int i = 0; i < listBetType.size(); i++) {
            listBetType.get(i).setAnotherBet(money[i]);
        }
    }

    /**
     * Returns a new six-entry array of the local stakes, which includes amounts added by clicks
     * that no server update has overwritten yet.
     */
    public long[] getListOurBet() {
        long[] listBet = new long[6];
        for (int i = 0; i < listBetType.size(); i++) {
            listBet[i] = listBetType.get(i).valueBet;
        }
        return listBet;
    }

    /**
     * A non-zero delay defers the same reset through a scene action, so the result can stay on
     * screen first. A delay of zero resets at once.
     */
    public void resetAllBet(float delay) {
        if (delay != 0) {
            addAction(Actions.delay(delay, Actions.run(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < listBetType.size(); i++) {
                        listBetType.get(i).resetAll();
                        listBetType.get(i).setButtonColor(Color.WHITE);
                        listBetType.get(i).setBetWon(false);
                    }
                }
            })));
        } else {
            for (int i = 0; i < listBetType.size(); i++) {
                listBetType.get(i).resetAll();
                listBetType.get(i).setButtonColor(Color.WHITE);
                listBetType.get(i).setBetWon(false);
            }
        }
    }

    public void resetLabelColor() {
        for (int i = 0; i < listBetType.size(); i++) {
            listBetType.get(i).resetAllLabel();
        }
    }

    /**
     * For each square, the inner loop paints it dark gray for every entry that does not match
     * until it finds a matching entry, which restores white and shows the halo. Only squares
     * listed in betTypes end up white. For example, {1, 4, 4} leaves squares 1 and 4 white and
     * winning and the rest dark gray. An empty array changes nothing.
     */
    public void setBetTypeToDark(int[] betTypes) {
        for (int i = 0; i < listBetType.size(); i++) {
            for (int j = 0; j < betTypes.length; j++) {
                if (i == betTypes[j]) {
                    listBetType.get(betTypes[j]).setButtonColor(Color.WHITE);
                    listBetType.get(betTypes[j]).setBetWon(true);
                    break;
                } else {
                    listBetType.get(i).setButtonColor(Color.DARK_GRAY);
                }
            }
        }
    }

    /**
     * The badge jumps to a random square four times, 0.1 s apart, and then lands on square cua.
     * Because setTiLe hides the badge on every other square, only one badge shows at a time. cua
     * must lie in 0 to 5.
     */
    public void setTiLeFromServer(final int cua, final int tile) {
        addAction(Actions.sequence(Actions.repeat(4, Actions.delay(0.1f, Actions.run(new Runnable() {
            @Override
            public void run() {
                listBetType.get(MathUtils.random(0, 5)).setTiLe(tile);
            }
        }))),Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        listBetType.get(cua).setTiLe(tile);
                    }
                })));
    }

    class BetTypeButton extends Group {
        /**
         * The player's stake on this square. Clicks add to it and setOurBet replaces it.
         */
        public long valueBet = 0;
        private Label lblBet = new Label("0", FontManager.getInstance().lblFont16);
        private Label lblAnotherPlayerBet;
        private MyButton btnBetType;
        public Image tile;
        public Image img_won;
        private String region;

        public BetTypeButton(int type) {
            lblBet.setTouchable(Touchable.disabled);
            lblAnotherPlayerBet = new Label("0", FontManager.getInstance().lblFont16);
            lblBet.setAlignment(Align.center);
            lblAnotherPlayerBet.setAlignment(Align.center);
            lblAnotherPlayerBet.setTouchable(Touchable.disabled);
            addActor(lblBet);
            addActor(lblAnotherPlayerBet);

            // The type selects the atlas region for the square's picture. A type outside 0 to 5
            // leaves region null.
            switch (type) {
                case 0:
                    region = "bc_bau";
                    break;
                case 1:
                    region = "bc_cua";
                    break;
                case 2:
                    region = "bc_tom";
                    break;
                case 3:
                    region = "bc_ca";
                    break;
                case 4:
                    region = "bc_ga";
                    break;
                case 5:
                    region = "bc_huou";
                    break;
            }
            btnBetType = new MyButton(ResourceManager.shared().atlasSpot.findRegion(region)) {
                @Override
                public void precessClicked() {
                    // Adds whatever amount BauCuaBet currently has selected. Nothing here limits
                    // the total.
                    valueBet += bauCuaBet.odds_Selected;
                    lblBet.setText(BaseInfo.formatmoney(valueBet));
                    lblBet.setColor(Color.YELLOW);
                    bauCuaTable.bauCuaNoti.setText("Vui Lòng Xác Nhận");
                    BaseInfo.gI().click();
                }
            };

            addActor(btnBetType);
            // The player's stake label sits at the button's top edge, and the other-players label
            // sits just below y = 0.
            lblBet.setWidth(btnBetType.getWidth());
            lblBet.setY(btnBetType.getY(Align.top));
            lblBet.setColor(Color.YELLOW);
            lblAnotherPlayerBet.setWidth(lblBet.getWidth());
            lblAnotherPlayerBet.setY(-lblAnotherPlayerBet.getPrefHeight() - 3);

            // The group is as tall as the button plus the label above it, so the layout in initPos
            // spaces the squares by this full height.
            setSize(btnBetType.getWidth(), btnBetType.getHeight() + lblBet.getHeight());
            tile = new Image(ResourceManager.shared().atlasSpot.findRegion("bc_x2"));
            // Centers the badge from this group's own getX and getY. At construction the group is
            // still at the origin, so this equals the local center, shifted 10 px down.
            tile.setPosition(getX(Align.center), getY(Align.center) - 10, Align.center);
            tile.setTouchable(Touchable.disabled);
            tile.setVisible(false);
            addActor(tile);

            img_won = new Image(ResourceManager.shared().atlasSpot.findRegion("xoay"));
            // The halo is 50 px larger than the button in each dimension and drawn behind every
            // other child. It turns 3600 degrees every 10 s, which is 360 degrees per second, for
            // as long as it exists. It stays hidden until setBetWon(true).
            img_won.setSize(btnBetType.getWidth() + 50, btnBetType.getHeight() + 50);
            img_won.setOrigin(Align.center);
            addActor(img_won);
            img_won.toBack();
            img_won.addAction(Actions.forever(Actions.rotateBy(3600, 10)));
            img_won.setVisible(false);
            img_won.setPosition(btnBetType.getX(Align.center) - img_won.getWidth() / 2f, btnBetType.getY(Align.center) - img_won.getHeight() / 2f);
        }

        /**
         * Walks the outer list to find this square and hides the badge on every other square. A
         * multiplier of 1 hides this square's badge, and 2, 3, 4, 6 or 9 picks the matching
         * picture and shows it. Any other value leaves this square's badge as it was.
         */
        public void setTiLe(int _tile) {
            for (int i = 0; i < listBetType.size(); i++) {
                if (listBetType.get(i).equals(this)) {
                    switch (_tile) {
                        case 1:
                            listBetType.get(i).tile.setVisible(false);
                            break;

                        case 2:
                            listBetType.get(i).tile.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSpot.findRegion("bc_x2")));
                            listBetType.get(i).tile.setVisible(true);
                            break;
                        case 3:
                            listBetType.get(i).tile.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSpot.findRegion("bc_x3")));
                            listBetType.get(i).tile.setVisible(true);
                            break;

                        case 4:
                            listBetType.get(i).tile.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSpot.findRegion("bc_x4")));
                            listBetType.get(i).tile.setVisible(true);
                            break;

                        case 6:
                            listBetType.get(i).tile.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSpot.findRegion("bc_x6")));
                            listBetType.get(i).tile.setVisible(true);
                            break;

                        case 9:
                            listBetType.get(i).tile.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSpot.findRegion("bc_x9")));
                            listBetType.get(i).tile.setVisible(true);
                            break;
                    }
                } else {
                    listBetType.get(i).tile.setVisible(false);
                }
            }
        }

        public void resetAll() {
            lblBet.setText("0");
            // Labels and stake clear at once, but the badge is hidden only after 4.5 s, so the
            // last multiplier remains visible for a while after the reset.
            addAction(Actions.delay(4.5f, Actions.run(new Runnable() {
                @Override
                public void run() {
                    tile.setVisible(false);
                }
            })));
            lblAnotherPlayerBet.setText("0");
            valueBet = 0;
            resetAllLabel();
        }

        public void setButtonColor(Color color) {
            btnBetType.getImage().setColor(color);
        }

        public void setBetWon(boolean isWon) {
            img_won.setVisible(isWon);
        }

        public void resetAllLabel() {
        }

        public void setOurBet(long bet) {
            lblBet.setText(BaseInfo.formatmoney(bet));
            valueBet = bet;
        }

        public void setAnotherBet(long bet) {
            lblAnotherPlayerBet.setText(BaseInfo.formatmoney(bet));
        }


    }
}
