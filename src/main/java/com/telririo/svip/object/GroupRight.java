/*
 * Draws a side panel that switches between rotating event banners and a scrolling list of jackpot
 * and big-win history. onShow selects up to three events with image links from the shared BaseInfo
 * data. It requests their images into fixed banner images, makes banners with a link open it on
 * click, and starts the panel switching and, through setEffectBaner, the banner rotation. The
 * shared BaseInfo.showEventCount flag stops that setup from running again while banners are in
 * use, and it is reset when redemption is off or no banner exists. creatInfo rebuilds the history
 * list independently of the banners.
 */
package com.telririo.svip.object;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.base.HttpImageNew;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.stagegame.slot.HistoryBigWinInfo;

import java.util.ArrayList;

public class GroupRight extends Group {
    /**
     * Events chosen as banners; the event at index i is shown by the image at index i in arr_img.
     */
    private ArrayList<EventInfo> events = new ArrayList<>();
    /**
     * The banner images in order; its size of 3 caps how many events onShow keeps.
     */
    private ArrayList<Image> arr_img = new ArrayList<>();
    private Image bkg = new Image(ResourceManager.shared().atlasSpot.findRegion("khungsukien"));
    private Group gr_info, gr_event;
    private Table table;
    private ScrollPane scrollPane;
    private Image banner1, banner2, banner3;
    /**
     * count_banner is the number of banners in use, 0 to 3; time is the whole number of seconds
     * each banner stays up.
     */
    private int count_banner, time;

    public GroupRight() {
        setSize(bkg.getWidth(), bkg.getHeight());

        gr_info = new Group();
        gr_event = new Group();
        // Both layers cover the whole panel and are swapped by visibility; the info layer starts
        // hidden, so banners are seen first.
        gr_event.setSize(getWidth(), getHeight());
        gr_info.setSize(getWidth(), getHeight());
        addActor(bkg);
        addActor(gr_info);
        addActor(gr_event);

        gr_info.setVisible(false);
        table = new Table();
        scrollPane = new ScrollPane(table);
        // The list is inset 5 px at the sides and 10 px at the bottom, and leaves 60 px free at
        // the top.
        scrollPane.setSize(bkg.getWidth() - 10, bkg.getHeight() - 70);
        scrollPane.setPosition(5, 10);
        gr_info.addActor(scrollPane);

        // All three banners start with the frame region and sit at the same spot, so visibility
        // alone decides which one is seen.
        banner1 = new Image(ResourceManager.shared().atlasSpot.findRegion("khungsukien"));
        banner2 = new Image(ResourceManager.shared().atlasSpot.findRegion("khungsukien"));
        banner3 = new Image(ResourceManager.shared().atlasSpot.findRegion("khungsukien"));
        gr_event.addActor(banner1);
        gr_event.addActor(banner2);
        gr_event.addActor(banner3);
        arr_img.add(banner1);
        arr_img.add(banner2);
        arr_img.add(banner3);
        banner1.setPosition(bkg.getX(), bkg.getY());
        banner2.setPosition(bkg.getX(), bkg.getY());
        banner3.setPosition(bkg.getX(), bkg.getY());

    }

    public void onShow() {
        // The banner count and the event list are rebuilt from scratch on every call.
        count_banner = 0;
        events.clear();
        for (int i = 0; i < BaseInfo.gI().allEvent.size(); i++) {
            // An event counts only if its image link has more than 3 characters, and only the
            // first three such events are taken; with five qualifying events, count_banner ends at
            // 3.
            if (BaseInfo.gI().allEvent.get(i).link_image.length() > 3 && events.size() < arr_img.size()) {
                count_banner++;
                events.add(BaseInfo.gI().allEvent.get(i));
            }
        }

        // When redemption is off or no banner exists, only the info list is shown and any pending
        // alternation is stopped, to be set up again once banners come back.
        if (BaseInfo.gI().isDoiThuong == 0 || (count_banner == 0)) {
            clearActions();
            BaseInfo.gI().showEventCount = false;
            gr_event.clearActions();
            gr_event.setVisible(false);
            gr_info.clearActions();
            gr_info.setVisible(true);
        } else {
            // The flag is shared and stays true while banners show, so the banner cycle and image
            // requests are set up at most once while it holds.
            if (!BaseInfo.gI().showEventCount) {
                // Drops any earlier switching action on this group before adding the new one; in
                // the new cycle the info list appears after 30 s and the banners 40 s after that,
                // repeating every 70 s.
                clearActions();
                // Alternate between the event banners and the info list
                addAction(Actions.forever(Actions.sequence(Actions.delay(30, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        gr_event.setVisible(false);
                        gr_info.setVisible(true);
                    }
                })), Actions.delay(40, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        gr_event.setVisible(true);
                        gr_info.setVisible(false);
                    }
                })))));
                BaseInfo.gI().showEventCount = true;
                // Integer share of a 30 s rotation: 1 banner gives 30, 2 give 15 and 3 give 10, so
                // with three banners each one stays up for 10 s.
                time = 30 / count_banner;
                // One image requester serves every banner request in this pass.
                HttpImageNew httpnewIMG = new HttpImageNew();

                // Each event uses the banner image at the same index; only three banner events
                // are kept above.
                for (int i = 0; i < events.size(); i++) {
                    httpnewIMG.requestGift(events.get(i).link_image, arr_img.get(i));
                    // Old click handlers are removed first, so a banner does not keep a previous
                    // event's link or stack handlers.
                    arr_img.get(i).clearListeners();
                    // Links of 5 characters or fewer leave the banner with no click handler.
                    if (events.get(i).linkevent.length() > 5) {
                        // Copied into a final local so the listener keeps this event's link when
                        // the list is refilled.
                        final String link = events.get(i).linkevent;
                        arr_img.get(i).addListener(new ClickListener() {
                            @Override
                            public void clicked(InputEvent event, float x, float y) {
                                super.clicked(event, x, y);
                                // Opens the link through libGDX's platform URI handler.
                                Gdx.net.openURI(link);
                            }
                        });
                    }
                }
                // Starts the banner rotation for the count found above.
                setEffectBaner();
            }
        }
    }

    /**
     * Rebuilds the history list with every jackpot line first, in yellow with a *** prefix, then
     * every big-win line in cyan followed by its formatted time. Each row is a group 45 px tall
     * and as wide as the pane, holding left-aligned wrapping text.
     */
    public void creatInfo() {
        // Clearing first makes repeated calls replace the rows rather than add to them.
        table.clear();
        ArrayList<String> arrNoHu = BaseInfo.gI().arrJackPotOnHistotyBigWin;
        ArrayList<HistoryBigWinInfo> arrBigWin = BaseInfo.gI().historyBigWinInfos;
        for (int i = 0; i < arrNoHu.size(); i++) {
            Group group = new Group();
            group.setSize(scrollPane.getWidth(), 45);
            Label lbl = new Label("*** " + arrNoHu.get(i), FontManager.getInstance().lblFont12);
            lbl.setSize(group.getWidth(), group.getHeight());
            lbl.setWrap(true);
            group.addActor(lbl);
            lbl.setAlignment(Align.left);
            lbl.setColor(Color.YELLOW);
            table.add(group).row();
        }

        for (int i = 0; i < arrBigWin.size(); i++) {
            Group group = new Group();
            group.setSize(scrollPane.getWidth(), 45);
            Label lbl = new Label(arrBigWin.get(i).getContent() + " lúc  " + arrBigWin.get(i).getTimeForMat(), FontManager.getInstance().lblFont12);
            lbl.setSize(group.getWidth(), group.getHeight());
            lbl.setWrap(true);
            group.addActor(lbl);
            lbl.setAlignment(Align.left);
            lbl.setColor(Color.valueOf("#00FFFF"));
            table.add(group).row();
        }
    }

    /**
     * Shows banner 1 at once; with a single banner nothing rotates. Two banners swap every time
     * seconds, and three cycle 1 to 2 to 3 and back, each shown for time seconds. The actions are
     * added to gr_event, whose actions onShow clears when banners are turned off, so a later setup
     * does not leave two rotations running.
     */
    private void setEffectBaner() {
        banner1.setVisible(true);
        banner2.setVisible(false);
        banner3.setVisible(false);
        if (count_banner == 2) {
            gr_event.addAction(Actions.forever(Actions.sequence(Actions.delay(time, Actions.run(new Runnable() {
                @Override
                public void run() {
                    banner1.setVisible(false);
                    banner2.setVisible(true);
                }
            })), Actions.delay(time, Actions.run(new Runnable() {
                @Override
                public void run() {
                    banner1.setVisible(true);
                    banner2.setVisible(false);
                }
            })))));
        } else if (count_banner == 3) {
            gr_event.addAction(Actions.forever(Actions.sequence(Actions.delay(time, Actions.run(new Runnable() {
                @Override
                public void run() {
                    banner1.setVisible(false);
                    banner2.setVisible(true);
                    banner3.setVisible(false);
                }
            })), Actions.delay(time, Actions.run(new Runnable() {
                @Override
                public void run() {
                    banner1.setVisible(false);
                    banner2.setVisible(false);
                    banner3.setVisible(true);
                }
            })), Actions.delay(time, Actions.run(new Runnable() {
                @Override
                public void run() {
                    banner1.setVisible(true);
                    banner2.setVisible(false);
                    banner3.setVisible(false);
                }
            })))));
        }
    }
}
