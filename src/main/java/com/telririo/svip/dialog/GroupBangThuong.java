/*
 * Builds a full-screen dimmed backdrop that closes the dialog on click, a centred panel with a
 * title and close button, and seven MucThuong entries in two rows. arrayList holds the entries by
 * their first constructor number, 1 to 7, in that order. setValue and setType copy the i-th
 * ItemInfo or TextureRegion into the i-th entry, so callers must supply lists in that same order
 * with at least seven elements.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.ItemInfo;
import com.telririo.svip.stagegame.slot.MucThuong;

import java.util.ArrayList;

public class GroupBangThuong extends BaseGroup {
    /**
     * Index i holds the entry built with first argument i + 1; the second argument is 0 for
     * entries 1, 6 and 7 and 1 for entries 2 to 5.
     */
    public ArrayList<MucThuong> arrayList;
    public GroupBangThuong(MainGame mainGame, BaseDialog window) {
        super(mainGame, window);
    }

    @Override
    public void initGroup() {
        Image img = new Image(ResourceManager.shared().atlasSpot.findRegion("bkgwaiting"));
        // A click anywhere on the backdrop outside the panel's own listeners closes the dialog.
        img.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                dialog.onHide();

            }
        });
        img.setSize(MainGame._WIDGTH, MainGame._HEIGHT);
        addActor(img);
        setSize(MainGame._WIDGTH,MainGame._HEIGHT);
        // Only alpha changes, to 0.9, leaving the region's RGB as it is.
        img.setColor(img.getColor().r,img.getColor().g,img.getColor().b,0.9f);
        Image bkgroupBangTHuong;
        bkgroupBangTHuong = new Image(ResourceManager.shared().bkg_dialog2);
        setOrigin(getWidth()/2, getHeight()/2);
        // The panel is centred on the _WIDGTH x _HEIGHT screen.
        bkgroupBangTHuong.setPosition(MainGame._WIDGTH/2f - bkgroupBangTHuong.getWidth()/2,MainGame._HEIGHT/2f - bkgroupBangTHuong.getHeight() /2);
        addActor(bkgroupBangTHuong);
        Label lblTit = new Label("BẢNG THƯỞNG",ResourceManager.shared().lbldialog);
        lblTit.setWidth(bkgroupBangTHuong.getWidth());
        lblTit.setAlignment(Align.center);
        addActor(lblTit);
        lblTit.setPosition(bkgroupBangTHuong.getX(),bkgroupBangTHuong.getY(Align.top) - 80);
        arrayList = new ArrayList<>();
        MucThuong muc7 = new MucThuong(7,0);
        MucThuong muc6 = new MucThuong(6,0);
        MucThuong muc1 = new MucThuong(1,0);
        MucThuong muc2 = new MucThuong(2,1);
        MucThuong muc3 = new MucThuong(3,1);
        MucThuong muc4 = new MucThuong(4,1);
        MucThuong muc5 = new MucThuong(5,1);
        arrayList.add(muc1);
        arrayList.add(muc2);
        arrayList.add(muc3);
        arrayList.add(muc4);
        arrayList.add(muc5);
        arrayList.add(muc6);
        arrayList.add(muc7);

        // This add order only sets draw order; positions come from the arrayList indices below.
        addActor(muc7);
        addActor(muc6);
        addActor(muc1);
        addActor(muc2);
        addActor(muc3);
        addActor(muc4);
        addActor(muc5);
        // The upper row runs 7, 6, 1 from left to right, 10 apart, starting 80 in from the panel's
        // left edge and 20 below its vertical centre.
        arrayList.get(6).setPosition(bkgroupBangTHuong.getX() + 80,bkgroupBangTHuong.getY(Align.center) - 20);
        arrayList.get(5).setPosition(arrayList.get(6).getX(Align.right) + 10,arrayList.get(6).getY());
        arrayList.get(0).setPosition(arrayList.get(5).getX(Align.right) + 10,arrayList.get(6).getY());

        // The lower row runs 5, 4, 3, 2 from left to right, 5 apart, starting 80 in and 50 above
        // the panel bottom.
        arrayList.get(4).setPosition(bkgroupBangTHuong.getX() + 80,bkgroupBangTHuong.getY() + 50);
        arrayList.get(3).setPosition(arrayList.get(4).getX(Align.right) + 5,arrayList.get(4).getY());
        arrayList.get(2).setPosition(arrayList.get(3).getX(Align.right) + 5,arrayList.get(3).getY());
        arrayList.get(1).setPosition(arrayList.get(2).getX(Align.right) + 5,arrayList.get(2).getY());

        MyButton btn_close = new MyButton("btn_close"){
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        // The close button is centred on a point 10 in from the panel's top-right corner.
        btn_close.setPosition(bkgroupBangTHuong.getX(Align.right)-btn_close.getWidth()/2-10,bkgroupBangTHuong.getY(Align.top)-btn_close.getHeight()/2 - 10);
        addActor(btn_close);
    }
    /**
     * The loop runs over the seven entries: arr.get(0) feeds entry 1 and arr.get(6) feeds entry 7.
     * A shorter list throws IndexOutOfBoundsException partway through, and extra elements are
     * ignored.
     */
    public void setValue(ArrayList<ItemInfo> arr){
        for (int i = 0; i < arrayList.size(); i++) {
            arrayList.get(i).setValue(arr.get(i).getInfo1(), arr.get(i).getInfo2(), arr.get(i).getInfo3());
        }
    }

    /**
     * Same index pairing as setValue, applied to the entries' images.
     */
    public void setType(ArrayList<TextureRegion> arr){
        for (int i = 0; i < arrayList.size(); i++) {
            arrayList.get(i).setImage(arr.get(i));
        }
    }
}
