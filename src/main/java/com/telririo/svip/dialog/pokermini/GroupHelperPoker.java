/*
 * Builds the help panel for the poker mini game: a titled background, a help image, three bet
 * labels across the image's top, and a vertically scrolling list of rows built from three parallel
 * lists in BaseInfo. initGroup creates every widget and must run before onShow. onShow fills the
 * table and labels from BaseInfo, so the panel shows whatever BaseInfo holds at the moment it is
 * called.
 */
package com.telririo.svip.dialog.pokermini;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.dialog.BaseGroup;
import com.telririo.svip.stagegame.GameMini.pokermini.component.HelpComponent;

public class GroupHelperPoker extends BaseGroup {
    private Label lblTitle;
    private Image bkg;
    private Image bkg_poker_help;
    private Table table;
    private ScrollPane scrollPane;

    /**
     * Three labels in one row over the help image; they start with the text "1000" and get their
     * values from BaseInfo in onShow.
     */
    private Label lbl_cuoc_1;
    private Label lbl_cuoc_2;
    private Label lbl_cuoc_3;

    public GroupHelperPoker(MainGame _game, BaseDialog _dialog) {
        super(_game, _dialog);

    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_noti);
        bkg.setSize(bkg.getWidth(), bkg.getHeight());
        this.addActor(bkg);

        // The group takes the background's size, and the centred origin makes any scale or
        // rotation of the whole panel pivot on its middle.
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        lblTitle = new Label("HƯỚNG DẪN", ResourceManager.shared().lbldialog);
        lblTitle.setWidth(this.getWidth());
        lblTitle.setColor(Color.YELLOW);
        lblTitle.setAlignment(Align.center);
        lblTitle.setWrap(true);
        // Centres the title horizontally over the background and puts its bottom edge 80 units
        // below the background's top.
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top) - 80);
        this.addActor(lblTitle);

        bkg_poker_help = new Image(ResourceManager.shared().atlasSpot.findRegion("poker_mini_help"));
        this.addActor(bkg_poker_help);
        // Centred horizontally with its bottom at y = 70; initLabelCuoc and initScrollPane both
        // read this image's position, so it must be placed before they run.
        bkg_poker_help.setPosition(bkg.getX(Align.center) - bkg_poker_help.getWidth() / 2, 70);

        initLabelCuoc();

        initScrollPane();
    }

    private void initLabelCuoc() {
        lbl_cuoc_1 = new Label("1000", FontManager.getInstance().lblFontBold16);
        lbl_cuoc_2 = new Label("1000", FontManager.getInstance().lblFontBold16);
        lbl_cuoc_3 = new Label("1000", FontManager.getInstance().lblFontBold16);

        lbl_cuoc_1.setAlignment(Align.center);
        lbl_cuoc_2.setAlignment(Align.center);
        lbl_cuoc_3.setAlignment(Align.center);

        lbl_cuoc_1.setSize(100, 40);
        lbl_cuoc_2.setSize(100, 40);
        lbl_cuoc_3.setSize(100, 40);

        this.addActor(lbl_cuoc_1);
        this.addActor(lbl_cuoc_2);
        this.addActor(lbl_cuoc_3);

        // Each label starts at the previous one's right edge, so with width 100 the x values are
        // 390, 490 and 590, and all three share a top edge with the help image.
        lbl_cuoc_1.setPosition(390, bkg_poker_help.getY(Align.top) - lbl_cuoc_1.getHeight());
        lbl_cuoc_2.setPosition(lbl_cuoc_1.getX(Align.right), lbl_cuoc_1.getY());
        lbl_cuoc_3.setPosition(lbl_cuoc_2.getX(Align.right), lbl_cuoc_1.getY());
    }

    private void initScrollPane() {
        table = new Table();
        scrollPane = new ScrollPane(table);
        // Only vertical scrolling is allowed; the pane is as wide as each row (573), so rows never
        // need horizontal scrolling.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize(573, 170);
        // The pane overlays the help image, starting 2 units above its bottom edge.
        scrollPane.setPosition(bkg_poker_help.getX(), bkg_poker_help.getY() + 2);
        this.addActor(scrollPane);
    }

    public void onShow() {
        // Clearing first keeps repeated calls from appending a second copy of the rows.
        table.clear();

        // One row per entry of poker_bet_1; the same index is read from poker_bet_2 and
        // poker_bet_3, so those lists need at least as many entries or get throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < BaseInfo.gI().poker_bet_1.size(); i++) {
            Group gr = new Group();
            HelpComponent helpComponent = new HelpComponent(i);
            helpComponent.setQuy(BaseInfo.gI().poker_bet_1.get(i), BaseInfo.gI().poker_bet_2.get(i), BaseInfo.gI().poker_bet_3.get(i));
            // Only the ninth row (index 8) gets setNoHu; with fewer than nine entries no row gets
            // it.
            if (i == 8) {
                helpComponent.setNoHu();
            }
            // Table sizes an actor that is not a layout widget from its own width and height, so
            // this wrapper's size sets the cell: full pane width and the component's height.
            gr.setSize(573, helpComponent.getHeight());
            gr.addActor(helpComponent);

            table.add(gr).row();
        }

        // Concatenating with an empty string turns each value into its text form.
        lbl_cuoc_1.setText("" + BaseInfo.gI().tile_bet_1);
        lbl_cuoc_2.setText("" + BaseInfo.gI().tile_bet_2);
        lbl_cuoc_3.setText("" + BaseInfo.gI().tile_bet_3);
    }

}
