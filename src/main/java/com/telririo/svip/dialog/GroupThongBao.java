/*
 * Builds a notice panel with a title, an OK button and two bodies that take turns: a free-text
 * message in a vertically scrolling pane, or a three-line contact block of hotline and two support
 * addresses. initGroup must run first, because both show methods use the labels and background it
 * creates. Each show method posts its changes with Gdx.app.postRunnable, so they run on the render
 * thread before a later frame, and the call that runs last decides which body is visible. The OK
 * button notifies the optional clickOK listener and then hides the owning dialog.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class GroupThongBao extends BaseGroup {

    private MyButton btnOK;
    /**
     * Background image that also sets the group's size and serves as the reference for every
     * child's position; unlike the other fields it is package-visible.
     */
    Image bkg;
    private Label lblNapTien;
    private Label lblDoiThong;
    private Label lblHotLine;
    private Label lblConttent;
    private Label lblTitle;
    private ScrollPane scrollPane;

    /**
     * Optional callback for the OK button; it may stay null, and then OK only hides the dialog.
     */
    public ChildScrListener clickOK;

    public GroupThongBao(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    /**
     * Shows a free-text message; long text is fine because the label wraps and the pane scrolls
     * vertically.
     */
    public void show(final String text) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lblNapTien.setVisible(false);
                lblDoiThong.setVisible(false);
                lblHotLine.setVisible(false);
                lblConttent.setVisible(true);
                lblConttent.setText(text);
                // The content label is wrapped in a new ScrollPane, in place of the previous one,
                // sized to the background minus margins. For example, an 800x500 background gives
                // a 640x300 pane placed 110 above the background's bottom edge.
                removeActor(scrollPane);
                // Building the pane with the label moves the label out of its current parent,
                // since a scene2d actor has only one parent. On the first call that parent is this
                // group, and on later calls it is the previous pane.
                scrollPane = new ScrollPane(lblConttent);
                scrollPane.setSize(bkg.getWidth() - 160, bkg.getHeight() - 200);
                scrollPane.setPosition(bkg.getX(Align.center) - scrollPane.getWidth() / 2, bkg.getY() + 110);
                // Horizontal scrolling is off and vertical scrolling is on, so wrapped text taller
                // than the pane scrolls up and down.
                scrollPane.setScrollingDisabled(true, false);
                lblConttent.setSize(scrollPane.getWidth(), scrollPane.getHeight());
                lblConttent.setAlignment(Align.center, Align.center);
                lblConttent.setColor(Color.YELLOW);
                lblConttent.setWrap(true);
                addActor(scrollPane);
            }
        });
    }

    /**
     * Switches to the contact block. The content label is hidden, but any scroll pane added by an
     * earlier text call stays attached.
     */
    public void show(final String hotline, final String mailDoiThuong, final String mailNapTien) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lblNapTien.setVisible(true);
                lblDoiThong.setVisible(true);
                lblHotLine.setVisible(true);
                lblConttent.setVisible(false);
                lblHotLine.setText("Hotline : " + hotline);
                lblDoiThong.setText("H\u00f4\u0303 tr\u01a1\u0323 \u0111\u00f4\u0309i th\u01b0\u01a1\u0309ng Email : " + mailDoiThuong);
                lblNapTien.setText("H\u00f4\u0303 tr\u01a1\u0323 na\u0323p ti\u00ea\u0300n : " + mailNapTien);
            }
        });
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_noti);
        // Shrinks the background to 80% of its texture size, and the group then takes that size,
        // so the group's bounds match the background's.
        bkg.setSize(bkg.getWidth() * .8f, bkg.getHeight() * .8f);
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        bkg.setPosition(getX(Align.center) - bkg.getWidth() / 2, getY(Align.center)
                - bkg.getHeight() / 2);

        lblTitle = new Label("THÔNG BÁO", ResourceManager.shared().lbldialog);
        lblTitle.setWidth(getWidth());
        // The title spans the full group width and sits 70 below the background's top edge.
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top) - 70);
        lblTitle.setAlignment(Align.center);
        lblTitle.setColor(Color.YELLOW);
        lblTitle.setWrap(true);
        addActor(lblTitle);

        lblConttent = new Label("Thông báo", FontManager.getInstance().lblFontBold18);
        lblConttent.setWidth(getWidth() - 100);
        lblConttent.setColor(Color.YELLOW);
        // The content and exchange labels start at half the group height, with the hotline above
        // and the top-up line below. The two layouts share this slot because show hides one set
        // while the other is visible.
        lblConttent.setPosition(bkg.getX(Align.center) - lblConttent.getWidth() / 2, getHeight() / 2);
        lblConttent.setAlignment(Align.center, Align.topLeft);
        lblConttent.setWrap(true);

        lblDoiThong = new Label("Thông báo", FontManager.getInstance().lblFontBold18);
        lblDoiThong.setWidth(getWidth() - 150);
        lblDoiThong.setColor(Color.YELLOW);
        lblDoiThong.setPosition(bkg.getX() + bkg.getWidth() / 2 - lblDoiThong.getWidth() / 2
                , getHeight() / 2);
        lblDoiThong.setAlignment(Align.center, Align.topLeft);
        lblDoiThong.setWrap(true);

        lblNapTien = new Label("Thông báo", FontManager.getInstance().lblFontBold18);
        lblNapTien.setWidth(getWidth() - 150);
        lblNapTien.setColor(Color.YELLOW);
        lblNapTien.setPosition(bkg.getX() + bkg.getWidth() / 2 - lblDoiThong.getWidth() / 2
                , getHeight() / 2 - 50);
        lblNapTien.setAlignment(Align.center, Align.topLeft);
        lblNapTien.setWrap(true);

        lblHotLine = new Label("Thông báo", FontManager.getInstance().lblFontBold18);
        lblHotLine.setWidth(getWidth() - 150);
        lblHotLine.setColor(Color.YELLOW);
        lblHotLine.setPosition(bkg.getX() + bkg.getWidth() / 2 - lblDoiThong.getWidth() / 2
                , getHeight() / 2 + 50);
        lblHotLine.setAlignment(Align.center, Align.topLeft);
        lblHotLine.setWrap(true);

        addActor(lblConttent);
        addActor(lblDoiThong);
        addActor(lblNapTien);
        addActor(lblHotLine);

        // On click, clickOK runs before dialog.onHide. The button is placed at y 0, the group's
        // bottom edge, and centred on the background.
        btnOK = new MyButton("ĐỒNG Ý", "btn_default",FontManager.getInstance().font18_bold) {

            @Override
            public void precessClicked() {
                if (clickOK != null) {
                    clickOK.onChildScrDismiss();
                }
                dialog.onHide();
            }
        };
        btnOK.setPosition(bkg.getX(Align.center) - btnOK.getWidth() / 2, 0);
        addActor(btnOK);
    }
}
