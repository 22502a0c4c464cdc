/*
 * Shows a help popup for Tài Xỉu: initGroup sizes the group to its background image, then adds a
 * centred title and a vertically scrolling, word-wrapped label that holds the built-in rules text.
 * onShowWithText then swaps the title and body, so the same popup can show other text. It can only
 * be called after initGroup, because that method creates both labels.
 */
package com.telririo.svip.stagegame.GameMini.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.dialog.BaseGroup;

public class GroupHuongDanTaiXiu extends BaseGroup {

    private Image bkg;
    private Label lblContent;
    private Label title;

    public GroupHuongDanTaiXiu(MainGame mainGame, BaseDialog baseDialog) {
        super(mainGame, baseDialog);
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_noti);

        bkg.setSize(bkg.getWidth(), bkg.getHeight());
        addActor(bkg);
        // The group takes the background's size, and the title and scroll pane positions below are
        // computed from getWidth and getHeight.
        setSize(bkg.getWidth(), bkg.getHeight());
        // Centre origin, so any scale or rotation applied to the group pivots around its middle.
        setOrigin(getWidth() / 2, getHeight() / 2);
        title = new Label("HƯỚNG DẪN TÀI XỈU", ResourceManager.shared().lbldialog);
        title.setColor(Color.YELLOW);
        title.setWidth(getWidth());
        title.setAlignment(Align.center);
        // Because the title is as wide as the group, subtracting half its width from the
        // background's centre x puts it at x 0; it sits 80 units below the top edge.
        title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2, bkg.getY(Align.top) - 80);
        addActor(title);

        // Default body text shown until onShowWithText replaces it; its closing example works out
        // the payout as 100x2 minus 2% of 100x2, which is 200 - 4 = 196.
        String huongdan = "Bước 1: Chọn nút Dự đoán Tài hoặc Xỉu*\n"
                + "Bước 2: Nhập số  muốn dự đoán\n"
                + "Bước 3: Chọn nút Đồng ý để xác nhận**\n"
                + "Bước 4: Theo dõi kết quả để biết Thắng hay Thua***\n\n"
                + "(*)Tài  =>11 điểm, Xỉu=<10 điểm\n"
                + "(**)Cách chơi game:\n"
                + "+ Tham gia dự đoán phiên chơi về tài hoặc xỉu\n"
                + "+ Khi kết thúc thời gian lựa chọn, nếu số  hai bên chênh lệch, số chênh lệch sẽ được hoàn trả lại cho người chơi (ưu tiên người chơi dự đoán sớm hơn)\n"
                + "+Người chơi dự đoán tối thiểu là 50 và tối đa là số dư tài khoản\n"
                + "(***)Trả tiền khi có kết quả \n"
                + "+ Hệ thống tính phí 2% số  dựa trên tiền thắng\n"
                + "+ Có thể chọn nút (!) để xem lịch sử giao dịch\n"
                + "VD: Khi game có 1000  bên Tài  - 900  bên Xỉu A chọn 200  bên Xỉu, sau đó B chọn 200  bên Xỉu -> hết giờ chọn cược hệ thống trả lại 200  cho bên B, 100  cho bên A (để tổng  hai bên đạt 1000  ). Kết quả bên Xỉu -> A thắng nhận được (100x2) - (100x2%) = 196)\n";
        lblContent = new Label(huongdan, FontManager.getInstance().lblFont18);
        ScrollPane scrollPane = new ScrollPane(lblContent);
        // The pane is 200 units narrower than the group, fixed at 270 tall, centred horizontally
        // and 60 units above the bottom edge.
        scrollPane.setSize(getWidth() - 200, 270);
        scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2, 60);
        // Only vertical scrolling is allowed, so wrapped text that runs past 270 units is reached
        // by scrolling rather than growing sideways.
        scrollPane.setScrollingDisabled(true, false);
        addActor(scrollPane);

        // The label is given the pane's width so wrapping breaks lines at the visible edge;
        // top-left alignment keeps the text starting at the top of the pane.
        lblContent.setSize(scrollPane.getWidth(), scrollPane.getHeight());
        lblContent.setAlignment(Align.topLeft, Align.topLeft);
        lblContent.setColor(Color.WHITE);
        lblContent.setWrap(true);
    }

    public void onShowWithText(String text, String titleDialog) {
        lblContent.setText(text);
        title.setText(titleDialog);
    }

}
