/*
 * Builds an in-game chat panel: a scrolling list of nick-and-message rows above an input field,
 * with a send button and a close button. Typing goes through the main screen's on-screen keyboard.
 * When that keyboard is dismissed with its done flag set, or when send is pressed, the text is
 * length-checked, sent with SendData.onSendMsgChat and echoed into both chat panels the main
 * screen holds, via initChat. initChat only appends rows, so reset is what empties the list, and
 * onShow scrolls back to the newest line once the panel is visible.
 */
package com.telririo.svip.object;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.statics.Res;

import java.util.ArrayList;

public class GroupChat extends Group {
    /**
     * Kept so the listeners can reach the keyboard, the notice dialog and the two chat panels.
     */
    private MainScreen mainScreen;
    private Image bkg;
    private MyTextField tf_chat;
    private MyButton btn_send, btn_close;
    private Table table;
    private ScrollPane scrollPane;

    public GroupChat(MainScreen mainScreen) {
        this.mainScreen = mainScreen;

        // The background frame is widened by 200 px and the group is made 20 px wider still; every
        // other size and position below is derived from this frame.
        bkg = new Image(ResourceManager.shared().atlasSpot.findRegion("khungchat"));
        bkg.setWidth(bkg.getWidth() + 200);
        setSize(bkg.getWidth() + 20, bkg.getHeight());

        tf_chat = new MyTextField("", ResourceManager.shared().txtStyleChat);
        tf_chat.setMessageText(" Nội dung chat..");
        tf_chat.setWidth(tf_chat.getWidth() + 600);
        // Tapping the field does not type into it directly: it attaches the shared keyboard, binds
        // it to this field and shows it with a Send action and a dismiss callback.
        tf_chat.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainScreen.keyboard.onAddKeyBoard();
                mainScreen.keyboard.onSetTextField(tf_chat, false, "Nội dung chat");
                mainScreen.keyboard.onShow("Send", true, GroupChat.this, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        // Only a dismissal marked done sends anything; any other dismissal leaves
                        // the typed text in the field.
                        if (Res.onClickDone) {
                            // Accepts 1 to 70 characters on this path, while the send button
                            // accepts up to 100, so a 71-character message is refused here but
                            // sent by the button.
                            if (tf_chat.getText().length() > 0 && tf_chat.getText().length() <= 70) {
                                SendData.onSendMsgChat(tf_chat.getText());
                                // The sent line is wrapped in a one-item list under the player's
                                // own display name and appended to both panels.
                                ArrayList<ChatInfo> chats = new ArrayList<>();
                                chats.add(new ChatInfo(BaseInfo.gI().mainInfo.displayname, tf_chat.getText()));
                                mainScreen.slotStage.groupChat.initChat(chats);
                                mainScreen.fitSelectGame.groupChat.initChat(chats);
                                // The field is cleared only after a send, so rejected text stays
                                // and can be edited.
                                tf_chat.setText("");
                            } else if (tf_chat.getText().length() == 0)
                                mainScreen.dialogThongBao.onShow("Vui lòng nhập nội dung!");
                            else if (tf_chat.getText().length() > 70)
                                mainScreen.dialogThongBao.onShow("Vui lòng không nhập quá 70 kí tự!");
                        }
                    }
                });
            }
        });

        // Follows the same check, send and echo path as the keyboard callback, but with a
        // 100-character upper limit; empty text shows a notice instead.
        btn_send = new MyButton("btn_sendchat") {
            @Override
            public void precessClicked() {
                if (tf_chat.getText().length() > 0 && tf_chat.getText().length() <= 100) {
                    SendData.onSendMsgChat(tf_chat.getText());
                    ArrayList<ChatInfo> chats = new ArrayList<>();
                    chats.add(new ChatInfo(BaseInfo.gI().mainInfo.displayname, tf_chat.getText()));
                    mainScreen.slotStage.groupChat.initChat(chats);
                    mainScreen.fitSelectGame.groupChat.initChat(chats);
                    tf_chat.setText("");
                } else if (tf_chat.getText().length() == 0)
                    mainScreen.dialogThongBao.onShow("Vui lòng nhập nội dung!");
                else if (tf_chat.getText().length() > 100)
                    mainScreen.dialogThongBao.onShow("Vui lòng không nhập quá 100 kí tự!");
            }
        };

        btn_close = new MyButton("btn_close") {
            @Override
            public void precessClicked() {
                // Closing only hides the group; rows and typed text are kept for the next onShow.
                GroupChat.this.setVisible(false);
            }
        };
        // Shrinks the close button to 70% of its size in both directions.
        btn_close.setSize(btn_close.getWidth() * 0.7f, btn_close.getHeight() * 0.7f);

        table = new Table();
        table.padBottom(20);
        // Rows go into a table inside a scroll pane that scrolls only vertically and starts at the
        // bottom.
        scrollPane = new ScrollPane(table);
        scrollPane.setSize(bkg.getWidth() - 30, bkg.getHeight() - 100);
        scrollPane.setScrollPercentY(100);
        scrollPane.setScrollingDisabled(true, false);

        // This fixed size replaces the earlier width and anchors the layout: the send button sits
        // 5 px right of the field, and the list starts 20 px above the field's top edge.
        tf_chat.setSize(250, 30);
        tf_chat.setPosition(bkg.getX() + 80, bkg.getY() + 20);
        btn_send.setPosition(tf_chat.getX(Align.right) + 5, tf_chat.getY());

        scrollPane.setPosition(bkg.getX(Align.center) - scrollPane.getWidth() / 2 + 5, tf_chat.getY(Align.top) + 20);
        // Centres the close button 20 px in from the frame's top-right corner.
        btn_close.setPosition(bkg.getX(Align.right) - btn_close.getWidth() / 2 - 20, bkg.getY(Align.top) - btn_close.getHeight() / 2 - 20);

        // Actors are added in drawing order, so the background stays behind the list and the
        // controls.
        addActor(bkg);
        addActor(scrollPane);
        addActor(tf_chat);
        addActor(btn_send);
        addActor(btn_close);
    }

    /**
     * Appends one row per entry to the end of the list and never clears it; each row is 30 px tall
     * and 10 px narrower than the pane.
     */
    public void initChat(ArrayList<ChatInfo> chatInfos) {
         for (int i = 0; i < chatInfos.size(); i++) {
            Group gr = new Group();
            gr.setSize(scrollPane.getWidth() - 10, 30);

            String name;
            // Nicks of 12 characters or fewer show whole; longer ones keep the first 10 characters
            // plus an ellipsis, so a 15-character nick is shown as 13 characters.
            if (chatInfos.get(i).getNick().length() < 13)
                name = chatInfos.get(i).getNick();
            else
                name = chatInfos.get(i).getNick().substring(0, 10) + "...";

            Label lblname = new Label(name, FontManager.getInstance().lblFontBold14);
            // Only the exact nicks Admin and AdminVQV are red, and the comparison uses the full
            // nick rather than the shortened one.
            if (chatInfos.get(i).getNick().equals("Admin") || chatInfos.get(i).getNick().equals("AdminVQV"))
                lblname.setColor(Color.RED);
            else
                lblname.setColor(Color.YELLOW);
            // The name column is fixed at 90 px, and the message starts 5 px to its right and
            // wraps within the row width minus 120 px.
            lblname.setWidth(90);

            Label lblcontent = new Label(chatInfos.get(i).getContent(), FontManager.getInstance().lblFontBold14);
            lblcontent.setWrap(true);
            lblcontent.setWidth(gr.getWidth() - 120);
            lblcontent.setX(lblname.getX(Align.right) + 5);

            gr.addActor(lblname);
            gr.addActor(lblcontent);

            table.add(gr).row();

            // Each added row schedules its own scroll to the bottom 0.2 s later, so it runs on a
            // later frame after the row is already in the table.
            addAction(Actions.delay(0.2f, Actions.run(new Runnable() {
                @Override
                public void run() {
                    scrollPane.setScrollPercentY(100);
                }
            })));
        }
    }

    /**
     * Makes the panel visible and, 0.3 s later, jumps the list to its newest row.
     */
    public void onShow() {
        setVisible(true);
        addAction(Actions.delay(0.3f, Actions.run(new Runnable() {
            @Override
            public void run() {
                scrollPane.setScrollPercentY(100);
            }
        })));
    }

    /**
     * Removes every row; nothing else in this class shrinks the list.
     */
    public void reset() {
        table.clear();
    }
}
