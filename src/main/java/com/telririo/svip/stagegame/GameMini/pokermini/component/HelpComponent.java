/*
 * Builds one row of a help table: a tab background, a centred hand-name label, a sample row of
 * five cards, and three value labels to its right. The constructor's call order matters. initLabel
 * must create typeCard before init writes the hand name into it, and init must create the card row
 * before initPosition lays everything out from it. After construction, setQuy and setNoHu only
 * rewrite the three value labels.
 */
package com.telririo.svip.stagegame.GameMini.pokermini.component;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class HelpComponent extends Group {
    private Label quy_1,quy_2,quy_3,typeCard;
    private ArrayCardResult arrayCardResult;
    private Image tab;
    public HelpComponent(int type){
        initLabel();
        init(type);
        initPosition();
    }

    private void init(int type){
        // Even types get the plain tab and odd types the black one, so rows with consecutive type
        // numbers alternate backgrounds.
        if(type%2==0)
            tab = new Image(ResourceManager.shared().atlasSpot.findRegion("poker_mini_tab"));
        else
            tab = new Image(ResourceManager.shared().atlasSpot.findRegion("poker_mini_tab_black"));
        // type must be 0 to 8, because only these cases create the card row that the addActor call
        // and initPosition use next.
        switch (type){
            case 0: //Đôi J hoặc Q K A
                arrayCardResult = new ArrayCardResult(23,10,20,30,40);
                arrayCardResult.setCardMo(false,false,true,true,true);
                typeCard.setText("Đôi J hoặc Q K A");
                break;
            case 1: //Thu
                arrayCardResult = new ArrayCardResult(23,10,20,33,40);
                arrayCardResult.setCardMo(false,false,false,false,true);
                typeCard.setText("Thú");
                break;
            case 2: //Sam Co
                arrayCardResult = new ArrayCardResult(23,10,23,30,40);
                arrayCardResult.setCardMo(false,false,false,true,true);
                typeCard.setText("Sám Cô");
                break;
            case 3: //Sanh
                arrayCardResult = new ArrayCardResult(0,14,28,42,43);
                arrayCardResult.setCardMo(false,false,false,false,false);
                typeCard.setText("Sảnh");
                break;

            case 4: //Thung
                arrayCardResult = new ArrayCardResult(40,42,44,46,47);
                typeCard.setText("Thùng");
                break;

            case 5: //Cu Lu
                arrayCardResult = new ArrayCardResult(0,13,26,30,43);
                typeCard.setText("Cù Lũ");
                break;

            case 6: //Tu Quy
                arrayCardResult = new ArrayCardResult(0,13,26,39,40);
                arrayCardResult.setCardMo(false,false,false,false,true);
                typeCard.setText("Tứ Quý");
                break;

            case 7: //Thung Pha Sanh
                arrayCardResult = new ArrayCardResult(39,40,41,42,43);
                arrayCardResult.setCardMo(false,false,false,false,false);
                typeCard.setText("Thùng Phá Sảnh");
                break;

            case 8: //Thung Pha Sanh J
                arrayCardResult = new ArrayCardResult(6,7,8,9,10);
                typeCard.setText("Thùng Phá Sảnh J");
                break;
        }
        // The row takes the tab's size; the labels and cards are placed inside it by x only. The
        // labels are already added, so the tab goes in below them.
        this.setSize(tab.getWidth(),tab.getHeight());
        this.addActorAt(0, tab);
        this.addActor(arrayCardResult);
    }

    private void initLabel(){
        quy_1 = new Label("1xx", FontManager.getInstance().lblFontBold14);
        quy_2 = new Label("2xx", FontManager.getInstance().lblFontBold14);
        quy_3 = new Label("3xx", FontManager.getInstance().lblFontBold14);
        typeCard = new Label("Alex Roe", FontManager.getInstance().lblFontBold14);

        quy_1.setAlignment(Align.center);
        quy_2.setAlignment(Align.center);
        quy_3.setAlignment(Align.center);
        typeCard.setAlignment(Align.center);

        quy_1.setSize(100,30);
        quy_2.setSize(100,30);
        quy_3.setSize(100,30);
        typeCard.setSize(130,35);

        this.addActor(quy_1);
        this.addActor(quy_2);
        this.addActor(quy_3);
        this.addActor(typeCard);
    }

    /**
     * Layout runs left to right from typeCard, whose x is never set and stays 0. typeCard is 130
     * wide, so the card row starts at 130. Its 142 width puts quy_1 at 272, and each 100-wide
     * value label follows, giving quy_2 at 372 and quy_3 at 472. Only x is set here.
     */
    private void initPosition(){
        arrayCardResult.setX(typeCard.getX(Align.right));
        quy_1.setX(arrayCardResult.getX(Align.right));
        quy_2.setX(quy_1.getX(Align.right));
        quy_3.setX(quy_2.getX(Align.right));
    }
    /**
     * Each amount goes through BaseInfo.formatMoney, and the empty-string concatenation turns the
     * result into the String the label takes. A later call overwrites text set by setNoHu.
     */
    public void setQuy(float q1,float q2,float q3){
        quy_1.setText(BaseInfo.formatMoney(q1) + "");
        quy_2.setText(BaseInfo.formatMoney(q2) + "");
        quy_3.setText(BaseInfo.formatMoney(q3) + "");
    }

    /**
     * Puts the same fixed text in all three value labels in place of amounts; a later setQuy call
     * replaces it again.
     */
    public void setNoHu(){
        quy_1.setText("Nổ Hũ");
        quy_2.setText("Nổ Hũ");
        quy_3.setText("Nổ Hũ");
    }
}
