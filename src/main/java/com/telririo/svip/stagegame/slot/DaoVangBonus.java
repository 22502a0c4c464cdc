/*
 * Builds a full-screen bonus overlay: a dimmed backdrop, a centered panel, a title and five
 * ItemDaoVangBonus picks laid out three over two. Clicking a pick records its index in idChoose
 * and calls BaseInfo.gI().startDaoVang(). The server's result later arrives in onLucky, which
 * fills every pick with an amount, blocks input for two seconds, then hides the overlay and clears
 * the picks. setHeso should run before a result arrives, because each pick multiplies its shown
 * amount by that value and starts at 0.
 */
package com.telririo.svip.stagegame.slot;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;

import java.io.IOException;
import java.util.ArrayList;

public class DaoVangBonus extends Group {
    private ArrayList<ItemDaoVangBonus> items = new ArrayList<>();

    private int idChoose = 0;
    private int heso = 0;

    private Image img = new Image(ResourceManager.shared().atlasSpot.findRegion("bkgwaiting"));
    private Image bg;

    public DaoVangBonus() {
        // The listener only forwards to super, so a click on the backdrop lands on it and starts
        // nothing.
        img.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });
        img.setSize(MainGame._WIDGTH, MainGame._HEIGHT);
        // Keeps the region's color but sets alpha to 0.9, so the game behind shows faintly.
        img.setColor(img.getColor().r, img.getColor().g, img.getColor().b, 0.9f);
        bg = new Image(ResourceManager.shared().bkg_noti);
        bg.setSize(bg.getWidth() * 0.9f, bg.getHeight() * 0.9f);
        bg.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });
        // Centers the panel on the backdrop, which sits at the origin and has the screen size.
        bg.setPosition(img.getX(Align.center) - bg.getWidth() / 2, img.getY(Align.center) - bg.getHeight() / 2);

        setSize(MainGame._WIDGTH, MainGame._HEIGHT);
        Image ic = new Image(ResourceManager.shared().atlasSpot.findRegion("ic_daovang"));
        ic.setPosition(bg.getX(Align.right) - 200, bg.getY() + 30);

        addActor(img);
        addActor(bg);
        addActor(ic);

        for (int i = 0; i < 5; i++) {
            final ItemDaoVangBonus item = new ItemDaoVangBonus();
            // Copies the loop index into a final local so the listener can capture it.
            final int k = i;
            item.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    // idChoose must be set here, before the result comes back, because onLucky
                    // uses it to decide which pick gets the first amount.
                    idChoose = k;
                    BaseInfo.gI().startDaoVang();
                }
            });
            items.add(item);
            addActor(item);
        }
        Label lblTitle = new Label("MAY M\u1eaeN", ResourceManager.shared().lbldialog);
        lblTitle.setWidth(getWidth());
        lblTitle.setAlignment(Align.center);
        lblTitle.setPosition(bg.getX(Align.center) - lblTitle.getWidth()/2, bg.getY(Align.top) - 75);
        addActor(lblTitle);

        items.get(0).getWidth();
        float item_h = items.get(0).getHeight();
        // The top row holds picks 0 to 2, 20 px apart, starting 150 px inside the panel. The
        // bottom row holds picks 3 and 4, 50 px apart and 50 px above the panel bottom. For
        // example, if pick 0 spans x 300 to 380, pick 1 starts at 400.
        items.get(0).setPosition(bg.getX() + 150, bg.getY(Align.top) - item_h - 130);
        items.get(1).setPosition(20 + items.get(0).getX(Align.right), items.get(0).getY());
        items.get(2).setPosition(20 + items.get(1).getX(Align.right), items.get(1).getY());
        items.get(3).setPosition(bg.getX() + 190, bg.getY() + 50);
        items.get(4).setPosition(50 + items.get(3).getX(Align.right), items.get(3).getY());
    }

    public void resetData() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).resetData();
        }
    }

    /**
     * Reads the message in a fixed order: one long for the chosen pick, one int that is read and
     * dropped, then one long per other pick in index order. With idChoose = 2, the longs after the
     * int go to picks 0, 1, 3 and 4. A read failure is printed and leaves the picks partly filled
     * and the overlay shown.
     */
    public void onLucky(Message message) {
        try {

            items.get(idChoose).setMoney(message.reader().readLong(), 1);
            message.reader().readInt();
            for (int i = 0; i < items.size(); i++) {
                if (i != idChoose) {
                    items.get(i).setMoney(message.reader().readLong(), 0);
                }
            }
            // Blocks clicks during the two-second reveal. The delayed action then hides the
            // overlay, clears every pick and re-enables input for the next showing.
            setTouchable(Touchable.disabled);
            addAction(Actions.delay(2, Actions.run(new Runnable() {
                @Override
                public void run() {
                    setVisible(false);
                    resetData();
                    setTouchable(Touchable.enabled);
                }
            })));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the multiplier and copies it to each pick, which uses it when formatting its amount.
     */
    public void setHeso(int heso) {
        this.heso = heso;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setHeso(heso);
        }
    }
}
