/*
 * Shows one slot-style card reel: a scrolling window, one card high, over a column of 51 cards
 * with random faces. spinCardById puts the wanted card last in the column. It then jumps the view
 * to random positions for 100 frames and settles on that last card. Touch is disabled on the whole
 * reel.
 */
package com.telririo.svip.stagegame.GameMini.pokermini;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telririo.svip.actor.CardPoker;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.ResourceManager;

import java.util.ArrayList;

public class PokerMiniCard extends Group {
    private Image background;

    private Table table;
    private ScrollPane scrollPane;
    private ArrayList<CardPoker> listCard;
    public PokerMiniCard(){
        init();
    }
    private void init(){
        background = new Image(ResourceManager.shared().atlasSpot.findRegion("pk_mini_card_bg"));
        addActor(background);
        setSize(background.getWidth(),background.getHeight());

        listCard = new ArrayList<CardPoker>();
        table = new Table();
        // Each card is wrapped in a Group sized to the card, so every table row is exactly one
        // card high; the scroll arithmetic in spinCardById relies on that.
        for(int i = 0; i<51; i++) {
            CardPoker c = new CardPoker();
            CardPoker.setCardType(0);
            c.setTouchable(Touchable.disabled);
            c.setId(MathUtils.random(0,51));
            Group group = new Group();
            group.addActor(c);
            group.setSize(c.getWidth(), c.getHeight());
            table.add(group).row();
            listCard.add(c);
        }

        scrollPane = new ScrollPane(table);
        scrollPane.setScrollingDisabled(true, false);
        // The window shows exactly one card, and only vertical scrolling is left enabled.
        scrollPane.setSize(CardPoker._W(), CardPoker._H());
        addActor(scrollPane);
        scrollPane.setPosition(background.getX(Align.center) - scrollPane.getWidth()/2 , background.getY(Align.center) - scrollPane.getHeight()/2);
        setTouchable(Touchable.disabled);
    }
    public void spinCardById(int id){
        CardPoker.setCardType(0);
        listCard.get(listCard.size()-1).setId(id);
        // Actions.repeat advances an instant run action once per frame, so the view jumps to a
        // random card on each of 100 frames before the final step.
        scrollPane.addAction(Actions.sequence(Actions.repeat(100,Actions.run(new Runnable() {
            @Override
            public void run() {
                scrollPane.setScrollY(CardPoker._H() * MathUtils.random(0,51));
            }
        })),Actions.run(new Runnable() {
            @Override
            public void run() {
                // ScrollPane clamps scrollY to the table height minus the window height. With 51
                // cards of height H, this asks for 51H, gets clamped to 50H, and shows the last
                // card, the one given the requested id.
                scrollPane.setScrollY(CardPoker._H() * listCard.size());
            }
        })));
    }
}
