/*
 * An abstract checkbox. A MyButton toggles isCheck and swaps its image: checkRegions[0][0] when
 * checked, [0][1] when unchecked. A label sits beside the button. Clicking the label calls only
 * the subclass's onClickLabel and does not toggle.
 */
package com.telririo.svip.object;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public abstract class TickBox extends Group{
    public boolean isCheck = false;
    /**
     * The field initialiser runs before the constructor body, so btn_tick exists when the label is
     * placed against it. It shows [0][0] until setTickDefault runs.
     */
    private MyButton btn_tick = new MyButton(ResourceManager.shared().checkRegions[0][0]){
        @Override
        public void precessClicked() {
            TickBox.this.isCheck = !TickBox.this.isCheck;
            if(TickBox.this.isCheck){
                TickBox.this.btn_tick.changeImgTextureRegion(ResourceManager.shared().checkRegions[0][0]);
            }
            else {
                TickBox.this.btn_tick.changeImgTextureRegion(ResourceManager.shared().checkRegions[0][1]);
            }
        }
    };
    private Label lbl_content;

    public TickBox(boolean isTick, String txtContent){

        lbl_content = new Label(txtContent, FontManager.getInstance().lblFont16);
        // The label starts at the button's right edge and is centred vertically on it using its
        // preferred height.
        lbl_content.setPosition(btn_tick.getX(Align.right), btn_tick.getY(Align.center) - lbl_content.getPrefHeight()/2 );

        addActor(btn_tick);
        addActor(lbl_content);

        lbl_content.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                onClickLabel();
            }
        });

        // Runs last, so the image and isCheck match isTick.
        setTickDefault(isTick);

    }

    /**
     * Sets the state directly, without calling precessClicked or onClickLabel.
     */
    public void setTickDefault(boolean ticked){
        if(ticked){
            isCheck = true;
            btn_tick.changeImgTextureRegion(ResourceManager.shared().checkRegions[0][0]);
        }
        else {
            isCheck = false;
            btn_tick.changeImgTextureRegion(ResourceManager.shared().checkRegions[0][1]);
        }
    }

    public abstract void onClickLabel();
}
