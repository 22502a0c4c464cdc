/*
 * Shows a yes/no prompt with a title and a wrapped message. Callers set the text through show and
 * may attach clickOK and clickCancel. Each button records the choice in Res.onClickOk, runs its
 * callback if one is set, and closes the dialog.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.statics.Res;

public class GroupConfirm extends BaseGroup {
    Image bkg;
    private MyButton btnOK;
    private MyButton btnClose;

    private Label lblTitle;
    private Label lbl;

    /**
     * Both callbacks are optional and checked for null. clickOK is kept between prompts, while
     * clickCancel is swapped for an empty listener after it runs once, so a later cancel with no
     * new callback does nothing.
     */
    public ChildScrListener clickOK;
    public ChildScrListener clickCancel;

    public GroupConfirm(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    public void show(final String text, final String title) {
        // The label updates are posted with Gdx.app.postRunnable, so they run later on the render
        // thread rather than at the call. An empty title falls back to the default header, and a
        // null title would throw inside the runnable.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lbl.setText(text);
                if (title.equals("")){
                    lblTitle.setText("THÔNG BÁO");
                } else {
                    lblTitle.setText(title);
                }
            }
        });
    }


    @Override
    public void initGroup() {

        bkg = new Image(ResourceManager.shared().bkg_noti);
        addActor(bkg);
        bkg.setSize(bkg.getWidth() * 0.8f, bkg.getHeight() * 0.8f);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
        bkg.setPosition(getX(Align.center) - bkg.getWidth() / 2, getY(Align.center) - bkg.getHeight() / 2);

        lblTitle = new Label("THÔNG BÁO", ResourceManager.shared().lbldialog);
        lblTitle.setWidth(getWidth());
        lblTitle.setColor(Color.YELLOW);
        lblTitle.setAlignment(Align.center);
        lblTitle.setWrap(true);
        
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2f, bkg.getY(Align.top) - 70);
        addActor(lblTitle);

        lbl = new Label("", FontManager.getInstance().lblFontBold18);
        lbl.setColor(Color.YELLOW);
        lbl.setWidth(getWidth() - 150);
        // The width is 150 less than the group's, centred on the background, with the label's
        // bottom at half the group's height.
        lbl.setPosition(bkg.getX() + bkg.getWidth()/2 - lbl.getWidth()/2, getHeight() / 2);
        lbl.setAlignment(Align.center, Align.topLeft);
        lbl.setWrap(true);

        addActor(lbl);


        btnOK = new MyButton("ĐỒNG Ý", "btn_default", FontManager.getInstance().font18_bold) {

            @Override
            public void precessClicked() {
                Res.onClickOk = true;
                if (clickOK != null)
                    clickOK.onChildScrDismiss();
                dialog.onHide();
            }
        };

        addActor(btnOK);

        btnClose = new MyButton("HỦY", "btn_default", FontManager.getInstance().font18_bold) {

            @Override
            public void precessClicked() {
                Res.onClickOk = false;
                if (clickCancel != null) {
                    clickCancel.onChildScrDismiss();
                    clickCancel = new ChildScrListener() {
                        @Override
                        public void onChildScrDismiss() {

                        }
                    };
                }
                dialog.onHide();
            }
        };

        // OK's right edge sits 40 left of the background's centre and Cancel's left edge 40 right
        // of it, an 80 gap, with both buttons at the bottom.
        btnOK.setPosition(bkg.getX(Align.center) - btnOK.getWidth() - 40, 0);
        btnClose.setPosition(bkg.getX(Align.center) + 40, btnOK.getY());
        addActor(btnClose);
    }

}
