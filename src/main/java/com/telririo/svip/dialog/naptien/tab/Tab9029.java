/*
 * Shows an SMS top-up page with three carrier buttons above a vertically scrolling grid of SmsItem
 * tiles. Choosing a carrier gives that button the selected flag pair and the others the unselected
 * pair. It also records typeCard and rebuilds the grid from the matching SMS9029 list held on
 * mainGame. Clicking a tile opens the shared confirm dialog, and on dismissal with Res.onClickOk
 * set, the entry's syntax and port go to mainGame.ui.onSendSMS9029. The constructor leaves the
 * table empty, so onShow or a carrier click must run before any tiles appear.
 */
package com.telririo.svip.dialog.naptien.tab;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.base.HttpImageNew;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.dialog.naptien.GroupNapTien2;
import com.telririo.svip.dialog.naptien.Object.SmsItem;
import com.telririo.svip.object.SMS9029;
import com.telririo.svip.statics.Res;

import java.util.ArrayList;

public class Tab9029 extends Group {

    private Label lbl_warn1, lbl_warn11, lbl_warn2;
    private MyButton btn_viettel, btn_mobifone, btn_vinaphone;
    private ArrayList<MyButton> listButton;
    /**
     * Holds the selected carrier's position in button order: 0, 1 or 2.
     */
    private int typeCard = 0;
    /**
     * Fetches each carrier logo by URL into its button's image.
     */
    private HttpImageNew httpImageNew;
    private Table table;
    private ScrollPane scrollPane;

    public Tab9029(final GroupNapTien2 groupNapTien2) {
        setSize(500, 350);
        httpImageNew = new HttpImageNew();
        table = new Table();
        scrollPane = new ScrollPane(table);
        // Scrolling is vertical only, inside a 280-high band that starts at y 40, between the
        // bottom warning label and the carrier buttons.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setWidth(getWidth());
        scrollPane.setY(40);
        scrollPane.setHeight(280);
        addActor(scrollPane);
        initLabel();
        initButton(groupNapTien2);
    }

    private void initButton(final GroupNapTien2 groupNapTien) {

        listButton = new ArrayList<MyButton>();
        btn_viettel = new MyButton("btn_default") {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                typeCard = 0;
                initSms9029(groupNapTien, groupNapTien.mainGame.listSms9029_viettel);
            }
        };
        btn_viettel.setSize(114, 64);
        httpImageNew.requestGift("http://item.assets.example/viettel.png", btn_viettel.getImage());
        btn_mobifone = new MyButton("btn_default") {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                typeCard = 1;
                initSms9029(groupNapTien, groupNapTien.mainGame.listSms9029_mobi);
            }
        };
        btn_mobifone.setSize(114, 64);
        httpImageNew.requestGift("http://item.assets.example/mobi.png", btn_mobifone.getImage());
        btn_vinaphone = new MyButton("btn_default") {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                typeCard = 2;
                initSms9029(groupNapTien, groupNapTien.mainGame.listSms9029_vina);

            }
        };
        btn_vinaphone.setSize(114, 64);
        httpImageNew.requestGift("http://item.assets.example/vina.png", btn_vinaphone.getImage());

        listButton.add(btn_viettel);
        listButton.add(btn_mobifone);
        listButton.add(btn_vinaphone);

        // The first button gets the same flag pair that checkButtonClick gives a clicked button,
        // so the page opens with carrier 0 shown as chosen.
        listButton.get(0).setDisabled(true, false);

        for (int i = 1; i < listButton.size(); i++) {
            // The other buttons fade to full opacity over one second and get the unselected flag
            // pair.
            listButton.get(i).addAction(Actions.alpha(1, 1));
            listButton.get(i).setDisabled(false, true);

        }
        // The buttons form a row from x 45 with 25-unit gaps. With a height of 64, y = 350 - 64 +
        // 50 = 336.
        btn_viettel.setPosition(45, getHeight() - btn_viettel.getHeight() + 50);
        btn_mobifone.setPosition(btn_viettel.getX(Align.right) + 25, btn_viettel.getY());
        btn_vinaphone.setPosition(btn_mobifone.getX(Align.right) + 25, btn_viettel.getY());
        addActor(btn_viettel);
        addActor(btn_mobifone);
        addActor(btn_vinaphone);
    }

    /**
     * Clearing first means repeated carrier clicks never stack old tiles. Each tile's fee comes
     * from parsing the entry's name as an int, and its amount from narrowing money to int. A name
     * that is not a number throws NumberFormatException here.
     */
    private void initSms9029(final GroupNapTien2 groupNapTien2, final ArrayList<SMS9029> list9029) {
        table.clear();
        for (int i = 0; i < list9029.size(); i++) {
            // A per-iteration copy of i, captured so that each tile's click handler reads its own
            // list entry.
            final int index = i;

            SmsItem sms9029 = new SmsItem(Integer.parseInt(list9029.get(i).name), (int) list9029.get(i).money) {
                @Override
                public void onClick() {
                    groupNapTien2.mainGame.mainScreen.dialogConfirm.onShow("Nhắn tin để nạp " + BaseInfo.formatMoney(list9029.get(index).money) + " Vàng  (phí " + BaseInfo.formatMoney(Long.parseLong(list9029.get(index).name)) + " VNĐ)?",
                            "", new ChildScrListener() {
                                @Override
                                public void onChildScrDismiss() {
                                    // Res.onClickOk is read when the dialog is dismissed, and only
                                    // a true value sends. The port is turned into a string by
                                    // concatenation.
                                    if (Res.onClickOk) {
                                        groupNapTien2.mainGame.ui.onSendSMS9029(list9029.get(index).syntax, "" + list9029.get(index).port);
                                    }
                                }
                            });
                }
            };

            // A row break follows indices 2, 6 and 10. So the first row holds 3 tiles (0–2), the
            // next two rows hold 4 each (3–6, 7–10), and any further tiles continue on one row.
            if (i != 2 && i != 6 && i != 10) {
                table.add(sms9029).padLeft(10);
            } else {
                table.add(sms9029).padLeft(10);
                table.row().row();
            }
        }
    }

    private void initLabel() {
        lbl_warn1 = new Label("Ban quản trị khuyến nghị gamer", FontManager.getInstance().lblFontBold18);
        lbl_warn11 = new Label("Nạp vàng bằng thẻ cào sẽ nhận được nhiều vàng hơn thay vì nạp SMS, \nXin cảm ơn", FontManager.getInstance().lblFontBold14);
        lbl_warn11.setWrap(true);
        lbl_warn2 = new Label("Quy định mỗi ngày các Gamer chỉ được nạp tối đa 500.000 VNĐ", FontManager.getInstance().lblFontBold14);
        addActor(lbl_warn1);
        addActor(lbl_warn11);
        addActor(lbl_warn2);
        lbl_warn1.setWidth(getWidth());
        lbl_warn11.setWidth(getWidth());
        lbl_warn2.setWidth(getWidth());
        lbl_warn1.setAlignment(Align.center);
        lbl_warn11.setAlignment(Align.center);
        lbl_warn2.setAlignment(Align.center);
        lbl_warn1.setWrap(true);
        lbl_warn11.setWrap(true);
        lbl_warn2.setWrap(true);
        // The two top warnings sit at y 375 and 330, near and above the 350-high group. The limit
        // notice sits at y 22, under the scroll pane.
        lbl_warn1.setPosition(0, 375);
        lbl_warn11.setPosition(20, 330);
        lbl_warn2.setX(0);
        lbl_warn2.setY(22);
    }

    /**
     * Resets the page to carrier 0: rebuilds the grid from the first carrier's list and restores
     * the constructor's button states, so reopening does not keep the last chosen carrier.
     */
    public void onShow(GroupNapTien2 groupNapTien2) {
        initSms9029(groupNapTien2, groupNapTien2.mainGame.listSms9029_viettel);
        listButton.get(0).setDisabled(true, false);
        typeCard = 0;
        for (int i = 1; i < listButton.size(); i++) {
            listButton.get(i).addAction(Actions.alpha(1, 1));
            listButton.get(i).setDisabled(false, true);

        }
    }

    /**
     * The button equal to the clicked one gets the selected flags, and every other button gets the
     * unselected ones.
     */
    private void checkButtonClick(MyButton clickedButton) {
        for (int i = 0; i < listButton.size(); i++) {
            if (listButton.get(i).equals(clickedButton)) {
                listButton.get(i).setDisabled(true, false);
            } else listButton.get(i).setDisabled(false, true);
        }
    }
}
