/*
 * Builds a mailbox panel with one tab listing the player's messages and one listing events, plus a
 * scrollable text area that shows the full content of the selected entry. initGroup creates the
 * background and buttons. The constructor then adds the content background and both scroll panes.
 * show stores the two lists and calls initTab, which rebuilds the row table through createHomthu
 * or createEvent. Row clicks show the entry's text, mark it read on the server and in the shared
 * BaseInfo lists, and refresh the unread badge; selectedMailId tells the delete and recharge
 * buttons which message to act on.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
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
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.object.EventInfo;
import com.telririo.svip.object.MessInfo;
import com.telririo.svip.statics.CMDClient;
import com.telririo.svip.statics.Res;

import java.util.ArrayList;

public class GroupHomThu2 extends BaseGroup {

    private Label lblTitle;
    private MyButton btn_close,btn_message,btn_event,btnDelete,btn_naplai;
    private Image bgUnderButton,bkg;
    private Image bkgEvent;
    private MyButton btnShareFacebook;
    private ArrayList<MessInfo> homThu;
    private ArrayList<EventInfo> events;
    public Table table;
    public Table table_content;
    private ScrollPane scrollPane,scrollPane_content;
    private Label lblContent;
    /**
     * Id of the message that the delete and recharge buttons act on. createHomthu resets it to the
     * first entry of BaseInfo allMess, and each message row click sets it to that row's id. It
     * stays 0 until a message list is built.
     */
    private int selectedMailId = 0;
    private boolean isMove = false;

    public GroupHomThu2(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);

        bkgEvent = new Image(ResourceManager.shared().atlasSpot.findRegion("bg_homthu"));
        bkgEvent.setTouchable(Touchable.disabled);
        // Centres the content background horizontally on bkg and places it 70 px above bkg's
        // bottom edge. bkg is assigned only in initGroup, so that method must already have run
        // when this line executes.
        bkgEvent.setPosition(bkg.getX(Align.center) - bkgEvent.getWidth()/2, bkg.getY()+70);
        addActor(bkgEvent);

        lblContent = new Label("Nội dung thông báo", FontManager.getInstance().lblFont20);
        lblContent.setColor(Color.WHITE);
        // Wrapping lets long message text break across lines inside the 450 px wide content pane
        // instead of widening it.
        lblContent.setWrap(true);

        table = new Table();
        // Top-left alignment makes the rows added by createHomthu and createEvent stack from the
        // top of the list pane rather than sit centred in it.
        table.align(Align.topLeft);

        table_content = new Table();
        table_content.align(Align.topLeft);

        scrollPane = new ScrollPane(table);
        // Horizontal scrolling is off and vertical scrolling is on, so the row list only scrolls
        // up and down.
        scrollPane.setScrollingDisabled(true, false);
        // The list pane is 30 px wider and 30 px shorter than the content background, and it
        // starts 14 px above that background's bottom edge.
        scrollPane.setSize(bkgEvent.getWidth() + 30, bkgEvent.getHeight() - 30);
        scrollPane.setPosition(bkgEvent.getX(), bkgEvent.getY()+14);
        addActor(scrollPane);

        scrollPane_content = new ScrollPane(lblContent);
        scrollPane_content.setScrollingDisabled(true, false);
        scrollPane_content.setSize(450, bkgEvent.getHeight() - 45);
        scrollPane_content.setPosition(-130, bkgEvent.getY()+30);
        addActor(scrollPane_content);
    }

    /**
     * Must run before either tab button is clicked, because initTab reads homThu and events, which
     * stay null until this method stores them. The tab argument goes straight to initTab: 0 opens
     * messages, 1 opens events, and any other value only clears the tables.
     */
    public void show(final ArrayList<MessInfo> homThu_, final ArrayList<EventInfo> events_,final int tab){
        // The tab buttons are shifted 80 px right only once per instance; isMove stops a second
        // show call from moving them again.
        if(BaseInfo.gI().isDoiThuong == 0){
            if(!isMove){
                btn_message.setX(btn_message.getX() + 80);
                btn_event.setX(btn_message.getX(Align.right) + 10);
                isMove = true;
            }
        }
        this.homThu = homThu_;
        this.events = events_;
        initTab(tab);

        // Moving the share button to the end of this group's children after initTab makes it draw
        // above the panes and receive touches first.
        btnShareFacebook.toFront();
    }

    @Override
    public void initGroup() {
        Image img = new Image(ResourceManager.shared().atlasSpot.findRegion("bkgwaiting2"));
        TextureRegion bgUnderButtonTt = ResourceManager.shared().atlasSpot.findRegion("bgUnderButton");
        TextureRegion lineD = ResourceManager.shared().atlasSpot.findRegion("lineD");
        this.setOrigin(getWidth() / 2, getHeight() / 2);
        addActor(img);

        bkg = new Image(ResourceManager.shared().bkg_dialog2);
        addActor(bkg);

        // The group takes the backdrop's size before anything is positioned, because the centring
        // on the next lines reads this group's width and height.
        this.setSize(img.getWidth(), img.getHeight());

        bkg.setPosition(getWidth() / 2 - bkg.getWidth() / 2, getHeight() / 2 - bkg.getHeight() / 2);
        img.setPosition(getWidth() / 2 - img.getWidth() / 2, getHeight() / 2 - img.getHeight() / 2);

        lblTitle = new Label("HÒM THƯ", ResourceManager.shared().lbldialog);
        lblTitle.setWidth(bkg.getWidth());
        lblTitle.setColor(Color.YELLOW);
        // The label spans bkg's width with centred text, and its bottom sits 80 px below bkg's top
        // edge.
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top) - 80);
        lblTitle.setAlignment(Align.center);
        lblTitle.setTouchable(Touchable.disabled);
        addActor(lblTitle);

        btn_close = new MyButton("btn_close") {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        btn_close.setPosition(bkg.getX(Align.right) - btn_close.getWidth() / 2 - 10, bkg.getY(Align.top) - btn_close.getHeight()/2 - 10);

        bgUnderButton = new Image(bgUnderButtonTt);
        bgUnderButton.setTouchable(Touchable.disabled);
        bgUnderButton.getColor().a = 0.3f;
        bgUnderButton.setPosition(bkg.getX() + bkg.getWidth() / 2 - bgUnderButton.getWidth() / 2 + 3, bkg.getY(Align.top) - 22 - bgUnderButton.getHeight());

        btn_message = new MyButton("TIN NHẮN",ResourceManager.shared().atlasSpot.findRegion("btn_tab_dis"),FontManager.getInstance().font20, Color.YELLOW) {
            @Override
            public void precessClicked() {
                initTab(0);
            }
        };
        // The enabled look uses btn_tab_dis and the disabled look uses btn_tab, so initTab marks
        // the open tab by disabling its button.
        btn_message.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSpot.findRegion("btn_tab")));
        btn_event = new MyButton("SỰ KIỆN",ResourceManager.shared().atlasSpot.findRegion("btn_tab_dis"),FontManager.getInstance().font20, Color.YELLOW) {
            @Override
            public void precessClicked() {
                initTab(1);
            }
        };
        btn_event.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSpot.findRegion("btn_tab")));
        // The tabs start 30 px on either side of bkg's centre line and 160 px below its top; show
        // may later shift them to the right.
        btn_message.setPosition(bkg.getX(Align.center) - btn_message.getWidth() - 30, bkg.getY(Align.top) - 160);
        btn_event.setPosition(bkg.getX(Align.center) + 30, btn_message.getY());

        btnShareFacebook = new MyButton(ResourceManager.shared().atlasSpot.findRegion("fbShare2")) {
            @Override
            public void precessClicked() {
                // Posting through Gdx.app runs the capture on the rendering thread instead of
                // inside the click handler. Inside that runnable, takeScreenShot is called before
                // shareLevelVip.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        mainGame.ui.takeScreenShot();
                        mainGame.ui.shareLevelVip();
                    }
                });
            }
        };

        // An x of minus half the width centres the button on this group's x origin, and its y is
        // 300 px below the tab row.
        btnShareFacebook.setPosition(0 - btnShareFacebook.getWidth()/2,btn_event.getY() - 300);

        btnDelete = new MyButton(ResourceManager.shared().atlasSpot.findRegion("btn_x_vuong")) {
            @Override
            public void precessClicked() {
                // The mailbox dialog is hidden before the confirmation opens. After a confirmed
                // delete it is reopened, and when the confirmation is not accepted it stays
                // hidden.
                dialog.onHide();
                mainGame.mainScreen.dialogConfirm.onShow("Bạn muốn xóa tin nhắn này?", "", new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        if(Res.onClickOk) {
                            // The delete request is sent before the local copy is pruned, and the
                            // local list changes without waiting for a server reply.
                            SendData.onDelMessage(selectedMailId);

                            for(int i=0; i<BaseInfo.gI().allMess.size() ; i++){
                                if(BaseInfo.gI().allMess.get(i).id == selectedMailId){
                                    BaseInfo.gI().allMess.remove(BaseInfo.gI().allMess.get(i));
                                }
                            }
                            if(BaseInfo.gI().allMess.size() > 0){
                                // Selection falls back to the first remaining message. When the
                                // list is empty, selectedMailId keeps the deleted id.
                                selectedMailId = BaseInfo.gI().allMess.get(0).id;
                            }
                            // Reopens the mailbox on the messages tab, passing the pruned allMess
                            // and the shared allEvent list.
                            mainGame.mainScreen.dialogHomThu.onShow(BaseInfo.gI().allMess,BaseInfo.gI().allEvent,0);
                        }
                    }
                });
            }
        };
        btnDelete.setSize(40,40);
        btnDelete.setPosition(320,-140);

        btn_naplai = new MyButton("NẠP LẠI",ResourceManager.shared().atlasSpot.findRegion("btn_default"),FontManager.getInstance().font16, Color.WHITE) {
            @Override
            public void precessClicked() {
                // Resends the card data stored on the selected message. The server gets one
                // request for each message whose id matches selectedMailId.
                for(int i=0;i<BaseInfo.gI().allMess.size();i++){
                    if(BaseInfo.gI().allMess.get(i).id == selectedMailId){
                        MessInfo messInfo = BaseInfo.gI().allMess.get(i);
                        doRequestChargeMoneySimCard(BaseInfo.gI().mainInfo.nick,messInfo.typeCard,messInfo.mathe,messInfo.seri);
                        // A notice is shown once for each request sent, and its dismiss handler
                        // does nothing.
                        mainGame.mainScreen.dialogThongBao.onShow("Hệ thống đang xử lý!",new ChildScrListener() {
                            @Override
                            public void onChildScrDismiss() {
                            }
                        });
                    }
                }
            }
        };
        // Placed at the share button's right edge on the same row. It stays hidden until a message
        // with a card code longer than 5 characters is shown.
        btn_naplai.setPosition(btnShareFacebook.getX(Align.right),btnShareFacebook.getY());
        btn_naplai.setLabelY(2);
        btn_naplai.setVisible(false);

        addActor(btn_message);
        addActor(btn_event);
        addActor(btnShareFacebook);
        addActor(btn_naplai);
        addActor(btnDelete);
    }

    /**
     * Writes a PAYCARD request with its fields in a fixed order: nick as UTF, card type as a
     * short, then card code and serial as UTF. Because the type goes through writeShort, only its
     * low 16 bits are sent. Exceptions from writing or sending stop here and are not passed back
     * to the caller.
     */
    private void doRequestChargeMoneySimCard(String userName, int type, String cardCode, String series)
    {
        Message m = new Message(CMDClient.PAYCARD);
        try
        {
            m.writer().writeUTF(userName);
            m.writer().writeShort(type);
            m.writer().writeUTF(cardCode);
            m.writer().writeUTF(series);
            NetworkUtil.GI().sendMessage(m);
        }
        catch (Exception e) {}
    }

    /**
     * Adds one row per message to table, then shows the first message as selected, with its full
     * text in lblContent. The list must hold at least one message because the method reads
     * homThu.get(0) and bkgRow[0]; initTab calls it only when the list is non-empty. The row and
     * icon arrays are final so each click handler can reach every row by index.
     */
    public void createHomthu(ArrayList<MessInfo> homThu){
        final MyButton bkgRow[] = new MyButton[homThu.size()];
        final Image iconMessage[] = new Image[homThu.size()];
        // selectedMailId is taken from the shared allMess list, not from the homThu argument. The two
        // agree only when show was given allMess.
        if(BaseInfo.gI().allMess.size()>0)
            selectedMailId = BaseInfo.gI().allMess.get(0).id;

        final Label.LabelStyle labelHomThu = new Label.LabelStyle(FontManager.getInstance().font18_bold, Color.WHITE);

            for (int i = 0; i < homThu.size(); i++) {
                Group group = new Group();

                final MessInfo message = homThu.get(i);
                final int index = i;
                bkgRow[i] = new MyButton("", ResourceManager.shared().atlasSpot.findRegion("btn_tab_dis"), FontManager.getInstance().font20, Color.BLACK) {
                    @Override
                    public void precessClicked() {
                        selectedMailId = message.id;
                        // A card code longer than 5 characters shows the recharge button. For
                        // example, a 12-character code shows it, while an empty or 5-character
                        // code hides it.
                        if(message.mathe.length()>5){ //charge
                            btn_naplai.setVisible(true);
                            btn_naplai.toFront();
                        } else {
                            btn_naplai.setVisible(false);
                        }

                        iconMessage[index].setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSpot.findRegion("icon_mail_open")));
                        // Only the first open of an unread message sends a read request; later
                        // clicks find isread set to 1 and skip it. The local flag is set on
                        // allMess at this row's index.
                        if(message.isread==0) {
                            SendData.onReadMessage(message.id);
                            BaseInfo.gI().allMess.get(index).isread = 1;
                        }


                        lblContent.setText("Từ:  " + message.guitu + "\nLúc: " + message.guiLuc +"\n"+ message.noiDung);

                        this.setDisabled(true, false);
                        for ( int j = 0; j < bkgRow.length; j++ ) {
                            bkgRow[j].setDisabled(false, false);
                        }
                        // The disable is repeated after the loop because the loop has just
                        // re-enabled this row along with all the others. This call leaves only the
                        // clicked row in the selected look.
                        setDisabled(true, false);

                        // The badge shows soTinNhan as it stands, since this handler does not
                        // change the count. A count of 0 or below hides both the icon and the
                        // label.
                        if(BaseInfo.gI().soTinNhan>0){
                            mainGame.mainScreen.selectGameStage.lblUnread.setText(""+BaseInfo.gI().soTinNhan);
                            mainGame.mainScreen.selectGameStage.iconUnread.setVisible(true);
                            mainGame.mainScreen.selectGameStage.lblUnread.setVisible(true);
                        }else {
                            mainGame.mainScreen.selectGameStage.lblUnread.setText(""+BaseInfo.gI().soTinNhan);
                            mainGame.mainScreen.selectGameStage.iconUnread.setVisible(false);
                            mainGame.mainScreen.selectGameStage.lblUnread.setVisible(false);
                        }
                        if(message.isread == 1){
                            iconMessage[index] = new Image(ResourceManager.shared().atlasSpot.findRegion("icon_mail_open"));
                        }else {
                            iconMessage[index] = new Image(ResourceManager.shared().atlasSpot.findRegion("icon_mail"));
                        }
                    }
                };

                bkgRow[i].setSize(155,45);
                bkgRow[i].setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSpot.findRegion("btn_tab")));
                bkgRow[i].setSize(155,45);
                group.addActor(bkgRow[i]);

                if(message.isread == 1){
                    iconMessage[i] = new Image(ResourceManager.shared().atlasSpot.findRegion("icon_mail_open"));
                }else {
                    iconMessage[i] = new Image(ResourceManager.shared().atlasSpot.findRegion("icon_mail"));
                }
                Image img = new Image(ResourceManager.shared().atlasSpot.findRegion("titleBangxephang"));
                img.setSize(bkgRow[i].getWidth() - 45, 3);
                img.getColor().a = 0.7f;
                bkgRow[i].addActor(iconMessage[i]);
                iconMessage[i].setSize(iconMessage[i].getWidth(),iconMessage[i].getHeight());
                // The icon sits 5 px from the row's left edge and is centred vertically. For
                // example, a 25 px icon in a 45 px row goes to y 10.
                iconMessage[i].setPosition(5,bkgRow[i].getHeight()/2 - iconMessage[i].getHeight()/2);

                String guiluc = "";
                // Only values longer than 10 characters are cut to their first 10. A value of 10
                // characters or fewer leaves guiluc as the empty string.
                if(message.guiLuc.length()>10) guiluc = message.guiLuc.substring(0, 10);

                Label lblTime = new Label("Lúc: " + guiluc, FontManager.getInstance().lblFont20);
                lblTime.setColor(Color.WHITE);
                lblTime.setPosition(iconMessage[i].getX() + iconMessage[i].getWidth() + 30, 10);
                lblTime.setTouchable(Touchable.disabled);

                Label lblFrom = new Label("Từ:  " + message.guitu, FontManager.getInstance().lblFontBold18);
                lblFrom.setColor(Color.YELLOW);
                lblFrom.setPosition(270, 10);

                lblFrom.setTouchable(Touchable.disabled);

                String noidung = "";
                // The preview keeps at most 9 characters: a 20-character body shows its first 9,
                // while a 7-character body shows in full.
                if(message.noiDung.length()>9) noidung = message.noiDung.substring(0, 9);
                else noidung = message.noiDung;


                Label lblContent_mail = new Label(noidung, labelHomThu);
                lblContent_mail.setColor(Color.WHITE);
                group.addActor(lblContent_mail);
                lblContent_mail.setSize(155,bkgRow[i].getHeight());
                lblContent_mail.setAlignment(Align.left);
                lblContent_mail.setWrap(true);
                // The icon's x is in the row's coordinates. These match the group's because the
                // row sits at the group origin, so the preview starts 10 px past the icon.
                lblContent_mail.setPosition(iconMessage[i].getX(Align.right)+10, bkgRow[i].getY());
                lblContent_mail.setTouchable(Touchable.disabled);

                img.setY(-img.getHeight());

                group.setSize(bkg.getWidth(),bkgRow[i].getHeight() + img.getHeight() );

                // Each group is 48 px tall (the 45 px row plus the 3 px line height), and the
                // negative top padding overlaps adjacent rows by 2 px.
                table.add(group).padTop(-2);
                table.row();
            }
            // Starts with the first row in the selected look, matching the content shown at the
            // end of this method.
            bkgRow[0].setDisabled(true,false);

            // The first message is shown right away, so it is marked read on the server and in
            // both lists. As for a clicked row, the counter falls when the server answers 20.
            if(homThu.get(0).isread == 0){
                iconMessage[0].setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSpot.findRegion("icon_mail_open")));
                SendData.onReadMessage(homThu.get(0).id);
                homThu.get(0).isread = 1;

                BaseInfo.gI().allMess.get(0).isread = 1;
            }
        // Uses the same threshold as the row handler, so the recharge button follows the length of
        // the first message's card code.
        if(homThu.get(0).mathe.length()>5){
            btn_naplai.setVisible(true);
        }else {
            btn_naplai.setVisible(false);
        }
        if(BaseInfo.gI().soTinNhan>0){
            mainGame.mainScreen.selectGameStage.lblUnread.setText(""+BaseInfo.gI().soTinNhan);
            mainGame.mainScreen.selectGameStage.iconUnread.setVisible(true);
            mainGame.mainScreen.selectGameStage.lblUnread.setVisible(true);
        }else {
            mainGame.mainScreen.selectGameStage.lblUnread.setText(""+BaseInfo.gI().soTinNhan);
            mainGame.mainScreen.selectGameStage.iconUnread.setVisible(false);
            mainGame.mainScreen.selectGameStage.lblUnread.setVisible(false);
        }
            lblContent.setVisible(true);
            lblContent.setText("Từ:  " + homThu.get(0).guitu + "\nLúc: " + homThu.get(0).guiLuc + "\n"+homThu.get(0).noiDung );
    }

    /**
     * Builds one row per event from the events field set by show, then selects and shows the first
     * event. The list must hold at least one event because the method reads events.get(0) and
     * bkgRow[0]; initTab calls it only when events is non-empty. Opening an unread event lowers
     * soTinNhan by one before the badge is refreshed, which message rows do not do.
     */
    public void createEvent(ArrayList<EventInfo> eventList){
        final MyButton bkgRow[] = new MyButton[events.size()];

        for (int i = 0; i < events.size(); i++) {
            Group group = new Group();

            final EventInfo event = events.get(i);
            final int k=i;
            bkgRow[i] = new MyButton("", ResourceManager.shared().atlasSpot.findRegion("btn_tab_dis"), FontManager.getInstance().font20, Color.WHITE) {
                @Override
                public void precessClicked() {
                    lblContent.setText(event.content);
                    for (int j = 0; j < bkgRow.length; j++) {
                        bkgRow[j].setDisabled(false, false);
                    }
                    setDisabled(true, false);
                    // The read request, the local flag and the counter decrement happen together,
                    // only while the event is unread. For example, with soTinNhan at 1, opening
                    // the event drops the count to 0 and hides the badge.
                    if(!event.isRead){
                        SendData.onReadEvent(event.id);
                        BaseInfo.gI().allEvent.get(k).isRead = true;

                        BaseInfo.gI().soTinNhan--;
                        if(BaseInfo.gI().soTinNhan>0){
                            mainGame.mainScreen.selectGameStage.lblUnread.setText(""+ BaseInfo.gI().soTinNhan);
                            mainGame.mainScreen.selectGameStage.iconUnread.setVisible(true);
                            mainGame.mainScreen.selectGameStage.lblUnread.setVisible(true);
                        }else {
                            mainGame.mainScreen.selectGameStage.lblUnread.setText(""+BaseInfo.gI().soTinNhan);
                            mainGame.mainScreen.selectGameStage.iconUnread.setVisible(false);
                            mainGame.mainScreen.selectGameStage.lblUnread.setVisible(false);
                        }
                    }

                }
            };
            bkgRow[i].setSize(155,45);
            bkgRow[i].setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSpot.findRegion("btn_tab")));
            bkgRow[i].setSize(155,45);
            group.addActor(bkgRow[i]);

            Image iconMessage = new Image(ResourceManager.shared().atlasSpot.findRegion("icon_sukien"));
            bkgRow[i].addActor(iconMessage);

            Image img = new Image(ResourceManager.shared().atlasSpot.findRegion("titleBangxephang"));
            img.setSize(bkgRow[i].getWidth() - 45, 3);
            img.getColor().a = 0.7f;

            // The event icon has a fixed offset of 15, 11 inside the row instead of being centred
            // from its size.
            iconMessage.setPosition(15,11);

            String noidung = "";
            // Titles longer than 10 characters are cut to 9. An 11-character title shows 9, while
            // a 10-character title is kept whole at 10.
            if(event.title.length()>10) noidung = event.title.substring(0, 9);
            else noidung = event.title;

            Label lblContent_event = new Label(noidung, FontManager.getInstance().lblFontBold18);
            group.addActor(lblContent_event);

            lblContent_event.setColor(Color.WHITE);
            lblContent_event.setSize(140,45);
            lblContent_event.setPosition(iconMessage.getX(Align.right)+5, bkgRow[i].getY());
            lblContent_event.setWrap(true);
            lblContent_event.setTouchable(Touchable.disabled);

            img.setY(-img.getHeight());

            group.setSize(bkg.getWidth(), bkgRow[i].getHeight() + img.getHeight());

            // No negative padding is used here, so event rows do not overlap the way message rows
            // do.
            table.add(group).padTop(0);
            table.row();
        }
        bkgRow[0].setDisabled(true,false);

        // The first event is on screen straight away, so if it is unread it is marked read on the
        // server and in events, and the count drops by one, as for a clicked row.
        if(!events.get(0).isRead){
            SendData.onReadEvent(events.get(0).id);
            events.get(0).isRead = true;
            BaseInfo.gI().soTinNhan--;
            if(BaseInfo.gI().soTinNhan>0){
                mainGame.mainScreen.selectGameStage.lblUnread.setText(""+ BaseInfo.gI().soTinNhan);
                mainGame.mainScreen.selectGameStage.iconUnread.setVisible(true);
                mainGame.mainScreen.selectGameStage.lblUnread.setVisible(true);
            }else {
                mainGame.mainScreen.selectGameStage.lblUnread.setText(""+BaseInfo.gI().soTinNhan);
                mainGame.mainScreen.selectGameStage.iconUnread.setVisible(false);
                mainGame.mainScreen.selectGameStage.lblUnread.setVisible(false);
            }
        }

        lblContent.setVisible(true);
        lblContent.setText(events.get(0).content);

    }

    /**
     * Clears table and table_content first so rows from the previous tab or an earlier show call
     * are not kept, then fills the chosen tab. Tab 0 is messages and tab 1 is events. An empty
     * list puts a notice in lblContent instead of rows and hides the share button.
     */
    public void initTab(int tab){
        table.clear();
        table_content.clear();

        switch (tab){
            case 0:
                if(homThu.size() > 0) {
                    btnShareFacebook.setVisible(true);
                    bkgEvent.setVisible(true);
                    btnDelete.setVisible(true);
                    createHomthu(homThu);
                    btnDelete.toFront();
                }else  {
                    bkgEvent.setVisible(false);
                    btnShareFacebook.setVisible(false);
                    btnDelete.setVisible(false);
                    btn_naplai.setVisible(false);
                    // The leading spaces push the notice toward the middle of the wrapped content
                    // label.
                    lblContent.setText("              Bạn không còn thư nào! ");
                }

                scrollPane.setVisible(true);// hiện scroll
                scrollPane_content.setVisible(true);// hiện scroll
                // Disabling btn_message gives it the btn_tab look to mark the messages tab as
                // open, while btn_event goes back to its enabled look.
                btn_message.setDisabled(true,true);
                btn_event.setDisabled(false,true);
                bkgEvent.setVisible(true);
                break;
            case 1:
                if(events.size() > 0) {
                    bkgEvent.setVisible(true);
                    btnShareFacebook.setVisible(true);
                    createEvent(events);
                } else {
                    bkgEvent.setVisible(false);
                    lblContent.setText("                Hiện tại không còn event nào!");
                    btnShareFacebook.setVisible(false);
                }
                // Deleting and recharging apply only to messages, so the delete and recharge
                // buttons stay hidden on the events tab.
                btnDelete.setVisible(false);
                btn_naplai.setVisible(false);

                scrollPane.setVisible(true);// hiện scroll
                scrollPane_content.setVisible(true);// hiện scroll
                btn_message.setDisabled(false,false);
                btn_event.setDisabled(true,true);
                bkgEvent.setVisible(true);

                break;
        }
    }
}
