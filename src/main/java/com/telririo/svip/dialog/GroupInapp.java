/*
 * Shows a purchase panel of coin packages whose taps all go to mainGame.ui.onPayment. The
 * constructor lays out four fixed InAppItems tiles and an empty ScrollPane. Later, createIAP or
 * createIAPIOS fills the shared table with one tile per product from the store list, and hides the
 * fixed tiles once that list is non-empty. Each product tile sends its own product id to
 * onPayment, while the fixed tiles send an empty string.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.ProductID;
import com.telririo.svip.object.ProductPurchase;

import java.util.ArrayList;

public class GroupInapp extends Group {
    InAppItems nap1;
    InAppItems nap2;
    InAppItems nap3;
    InAppItems nap4;
    TextureRegion coin = ResourceManager.shared().atlasSpot.findRegion("ItemIAP");
    ScrollPane scrollPane;
    Table table;

    /**
     * The four fixed tiles sit on one row at y=100, each placed from the right edge of the one
     * before it. Only nap2 has a 10px gap: if a tile is 100 wide, the tiles start at x 25, 135,
     * 235 and 335.
     */
    public GroupInapp(final MainGame mainGame) {
        setSize(500,300);
        nap1 = new InAppItems(coin, "80K " , "0.99") {
            @Override
            public void click() {
                mainGame.ui.onPayment("");
            }
        };
        nap1.setPosition(25,100);
        addActor(nap1);
        nap2 = new InAppItems(coin, "170k" , "1.99") {
            @Override
            public void click() {
                mainGame.ui.onPayment("");
            }
        };
        nap2.setPosition(nap1.getX(Align.right)+ 10,100);
        addActor(nap2);
        nap3 = new InAppItems(coin, "440k" , "4.99") {
            @Override
            public void click() {
                mainGame.ui.onPayment("");
            }
        };
        nap3.setPosition(nap2.getX(Align.right),100);
        addActor(nap3);
        nap4 = new InAppItems(coin, "900k" , "9.99") {
            @Override
            public void click() {
                mainGame.ui.onPayment("");
            }
        };
        nap4.setPosition(nap3.getX(Align.right),100);
        addActor(nap4);
        // This 500x295 pane at the group's origin stays empty until one of the create methods
        // fills it.
        table = new Table();
        scrollPane = new ScrollPane(table,ResourceManager.shared().skinSvip);
        scrollPane.setSize(getWidth(),getHeight()-5);
        addActor(scrollPane);
    }

    /**
     * Each call builds and adds a fresh ScrollPane in place of the previous one, so only the latest
     * product rows are shown.
     */
    public void createIAP(final MainGame mainGame, ArrayList<ProductID> listpProductIDs) {
        // The old pane must be removed before a new one is added, or both would stay on screen.
        // This pane is 530 wide and 290 high, so it differs in size from the one the constructor
        // builds.
        removeActor(scrollPane);
        table = new Table();
        scrollPane = new ScrollPane(table,ResourceManager.shared().skinSvip);
        scrollPane.setSize(getWidth()+30,getHeight()-10);
        addActor(scrollPane);
        try {
            table.clear();
            table.center();
            int size = listpProductIDs.size();
            // With an empty list, the fixed tiles stay visible and the table stays blank.
            if (size > 0) {
                nap1.setVisible(false);
                nap2.setVisible(false);
                nap3.setVisible(false);
                nap4.setVisible(false);
            }

            // Tiles are added without row(), so they form one horizontal line that the pane
            // scrolls. If an exception is thrown partway, the tiles added so far stay in the
            // table.
            for (int i = 0; i < size; i++) {
                final ProductID productID = listpProductIDs.get(i);
                InAppItems nap = new InAppItems(coin, BaseInfo.formatmoneyNoChar(productID.xu) + " ", productID.price + " USD") {
                    @Override
                    public void click() {
                        mainGame.ui.onPayment(productID.productid);
                    }
                };
                table.add(nap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike createIAP, this method keeps the current pane and table and only clears the table's
     * rows.
     */
    public void createIAPIOS(final MainGame mainGame, ArrayList<ProductPurchase> listpProductIDs) {
            try {
                table.clear();
                table.center();
                int size = listpProductIDs.size();
                if (size > 0) {
                    nap1.setVisible(false);
                    nap2.setVisible(false);
                    nap3.setVisible(false);
                    nap4.setVisible(false);
                }

                for (int i = 0; i < size; i++) {
                    final ProductPurchase productID = listpProductIDs.get(i);
                    // Long.parseLong throws on a value that is not numeric. The exception lands in
                    // the catch below, and the remaining products are skipped.
                    InAppItems nap = new InAppItems(coin, BaseInfo.formatmoneyNoChar(Long.parseLong(productID.value)) + "Xu ", (productID.name)+"") {
                        @Override
                        public void click() {
                            mainGame.ui.onPayment(productID.id);
                        }
                    };
                    table.add(nap);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

    }
}
