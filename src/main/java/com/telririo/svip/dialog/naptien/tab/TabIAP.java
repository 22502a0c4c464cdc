/*
 * Wraps a GroupInapp in a 500 by 350 tab. onShow asks it to build the product list from
 * mainGame.listProductIDs.
 */
package com.telririo.svip.dialog.naptien.tab;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.telririo.svip.dialog.GroupInapp;
import com.telririo.svip.dialog.naptien.GroupNapTien2;

public class TabIAP extends Group {
    private GroupNapTien2 groupNapTien2;
    private GroupInapp groupInapp;
    public TabIAP(GroupNapTien2 groupNapTien) {
        groupNapTien2 = groupNapTien;
        setSize(500, 350);

        groupInapp = new GroupInapp(groupNapTien.mainGame);
        addActor(groupInapp);
    }

    /**
     * Each call passes the current product ID list held on mainGame.
     */
    public void onShow() {
        groupInapp.createIAP(groupNapTien2.mainGame, groupNapTien2.mainGame.listProductIDs);
    }
}
