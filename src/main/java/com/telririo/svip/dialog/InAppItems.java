/*
 * Builds an abstract, clickable shop tile with a background image, a "+ amount" label near the top
 * and a price label near the bottom. Its listener enlarges the tile while it is pressed and calls
 * the subclass's click() only when a press completes as a click.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.FontManager;

public abstract class InAppItems extends Group {
    public  Label coin;
    public Label price;
    Image back;
    public InAppItems(TextureRegion bkg, String xu,String prices) {
        back = new Image(bkg);
        addActor(back);
        back.setSize(back.getWidth(), back.getHeight());

        setSize(back.getWidth()+5, back.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        // The group is still at (0,0) here, so getX and getY give local centre points; for a
        // 100x80 image in a 105x80 group, the image is placed at x=2.5.
        back.setPosition(getX(Align.center), getY(Align.center), Align.center);

        coin = new Label("+ "+xu, FontManager.getInstance().lblFontBold16);
        coin.setAlignment(Align.center);
        // The label has no width set, so its preferred width is used to centre it; it sits 20
        // pixels below the top edge.
        coin.setPosition(getX(Align.center) - coin.getPrefWidth()/2, getY(Align.top) - 20);
        addActor(coin);
        coin.setColor(Color.YELLOW);

        price = new Label(prices, FontManager.getInstance().lblFontBold16);
        price.setColor(Color.YELLOW);
        price.setAlignment(Align.center);
        // The price sits 2 pixels above the bottom, centred but shifted 5 pixels left.
        price.setPosition(getX(Align.center) - price.getPrefWidth()/2 - 5, 2);
        addActor(price);

        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
               // ClickListener calls clicked only when the release lands over the tile, so
               // dragging off it cancels the purchase click.
               click();
            }

            @Override
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                // Scaling pivots on the centred origin set above, so the tile grows in place.
                setScale(1.1f);
                return super.touchDown(event, x, y, pointer, button);
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // The scale is restored after the listener's own release handling.
                setScale(1f);
            }
        });
    }
    public abstract void click();
}
