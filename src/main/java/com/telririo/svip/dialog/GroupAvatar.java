/*
 * Builds a panel with a title, a close button and a vertically scrolling grid of four columns, one
 * button per entry in ResourceManager's avatars. A pick depends on context. While dialogNhapSDT is
 * showing, the chosen index goes to its setAva. Otherwise the index is compared with the player's
 * idAvata: a match only shows a notice, and a different index is stored locally and sent through
 * SendData.onUpdateAvata. Every path except the notice closes the dialog.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.ResourceManager;

public class GroupAvatar extends BaseGroup {
    private Image bkg;
    private MyButton btn_close;
    private ScrollPane scrollPane;
    private Label lblTitle;

    public GroupAvatar(MainGame mainGame, BaseDialog window) {
        super(mainGame, window);
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_noti);

        bkg.setSize(bkg.getWidth(), bkg.getHeight());
        // The background takes no hits itself, so only the title, scroll pane and close button
        // react to input inside the panel.
        bkg.setTouchable(Touchable.disabled);
        bkg.setWidth(bkg.getWidth());
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
        addActor(bkg);
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth()/2,getHeight()/2);

        lblTitle = new Label("ĐỔI AVATAR", ResourceManager.shared().lbldialog);
        lblTitle.setColor(Color.YELLOW);
        // Title is centred horizontally, with its bottom 80 below the panel top.
        lblTitle.setPosition(bkg.getX(Align.center)-lblTitle.getWidth()/2,bkg.getY(Align.top) - 80);
        addActor(lblTitle);

        createScollPane();

        btn_close = new MyButton("btn_close"){
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        // The close button is centred on a point 15 in from the panel's top-right corner, so it
        // overlaps the corner.
        btn_close.setPosition(bkg.getX(Align.right)- btn_close.getWidth()/2 - 15, bkg.getY( Align.top) - btn_close.getHeight()/2 - 15);
        addActor(btn_close);
    }

    private void createScollPane() {
        Table table = new Table();
        // Five units of padding surround the table, and every cell gets 10 units of spacing and
        // expands vertically.
        table.pad(5).defaults().expandY().space(10);
        for (int i = 0; i < ResourceManager.shared().avatars.length; i++){
            // A new row begins before indices 0, 4, 8, and so on; for example, 10 avatars fill
            // rows of 4, 4 and 2.
            if (i %4 == 0){
                table.row().padTop(2);
            }
            Group group = new Group();
            // The button name carries the avatar index
            final MyButton btnAvata = new MyButton( ResourceManager.shared().avatars[i],"" + i){
                @Override
                public void precessClicked() {
                    // The index is recovered from the button name with parseInt in each branch.
                    if(mainGame.mainScreen.dialogNhapSDT.isShowing){
                        mainGame.mainScreen.dialogNhapSDT.setAva(Integer.parseInt(getName()));
                        dialog.onHide();
                    }else {
                        if (BaseInfo.gI().mainInfo.idAvata == Integer.parseInt(getName())) {
                            mainGame.mainScreen.dialogThongBao.onShow("Avata này hiện đang sử dụng, bạn hãy chọn avata khác!");
                        } else {
                            BaseInfo.gI().mainInfo.idAvata = Integer.parseInt(getName());
                            SendData.onUpdateAvata(Integer.parseInt(getName()));
                            dialog.onHide();
                        }
                    }
                }
            };
            group.setSize(btnAvata.getWidth() + 25, btnAvata.getHeight() + 25);
            btnAvata.setPosition(btnAvata.getX()+5,btnAvata.getY()+5);
            // The absolute position set here is the one that holds: the button sits at (-1, -5)
            // inside a cell 25 larger than it in each direction.
            btnAvata.setPosition(-1,-5);
            group.addActor(btnAvata);
            table.add(group).padRight(20);
        }

        scrollPane = new ScrollPane(table, ResourceManager.shared().skinSvip);
        // Horizontal scrolling is off and vertical scrolling is on, matching the fixed four-column
        // grid.
        scrollPane.setScrollingDisabled(true, false);
        // The pane is 150 narrower and 160 shorter than the background, centred horizontally then
        // shifted 10 right, with its bottom 50 above the background's bottom.
        scrollPane.setSize(bkg.getWidth() - 150, bkg.getHeight() - 160);
        scrollPane.setPosition(getWidth()/2 - scrollPane.getWidth()/2+10,bkg.getY() + 50);
        addActor(scrollPane);
    }
}
