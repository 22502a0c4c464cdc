/*
 * Builds a dialog with player info at the top, a scrolling column of tab buttons on a side panel,
 * and one content group per tab. initGroup creates the background, side panel and button table
 * first, because initInfoPlayer, initTabButton and initTab place everything against them. Each
 * opening goes through onShowDialog: it refreshes the player labels, rebuilds the button column
 * and tab list from feature flags in BaseInfo, selects the card tab, then selects the requested
 * one. Selecting a button marks it active and shows the entry at the same index in listTab, hiding
 * the rest.
 */
package com.telririo.svip.dialog.naptien;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.dialog.BaseGroup;
import com.telririo.svip.dialog.naptien.tab.Tab9029;
import com.telririo.svip.dialog.naptien.tab.TabChuyenXu;
import com.telririo.svip.dialog.naptien.tab.TabGiftCode;
import com.telririo.svip.dialog.naptien.tab.TabIAP;
import com.telririo.svip.dialog.naptien.tab.TabNapThe;
import com.telririo.svip.dialog.naptien.tab.TabSMS;
import com.telririo.svip.utils.HttpImage;

import java.util.ArrayList;

public class GroupNapTien2 extends BaseGroup {

	/**
	 * Tab codes for onShowDialog; when isDoiThuong is nonzero, onShowTabSelected acts only on 0,
	 * 1, 2 and 6.
	 */
	public static int TAB_NAPTHE = 0;
	public static int TAB_SMS = 1;
	public static int TAB_9029 = 2;
	public static int TAB_CHUYENXU = 3;
	public static int TAB_DOICHIP = 4;
	public static int TAP_DOIXU = 5;
	public static int TAB_IAP = 6;

	private Image background, bkg_nen;
	private MyButton btn_close;
	private MyButton btn_napthe, btn_sms, btn_sms9029, btn_chuyenxu, btn_giftcode, btn_iap;
	private Image avata, khung_avata, icon_chip, icon_xu;
	private Label lbl_name, lbl_id, lbl_xu;

	private ScrollPane scrollPane;
	private Table table;

	/**
	 * Buttons in display order; a button's index here is used as an index into listTab, so the two
	 * lists must hold matching entries at each position.
	 */
	private ArrayList<MyButton> listButton;

	private TabNapThe tabNapThe;
	private TabSMS tabSMS;
	private TabChuyenXu tabChuyenXu;
	private Tab9029 tab9029;
	private TabGiftCode tabGiftCode;
	private TabIAP tabIAP;

	private ArrayList<Group> listTab;

	public GroupNapTien2(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void initGroup() {
		background = new Image(ResourceManager.shared().bkg_dialog2);
		addActor(background);
		// Enlarges the panel art by 40 by 70 pixels, then sizes the group to it, so the layout
		// below, which reads the background's edges, and the centered origin match the panel.
		background.setSize(background.getWidth() + 40, background.getHeight() + 70);
		setSize(background.getWidth(), background.getHeight());
		setOrigin(Align.center);

		bkg_nen = new Image(ResourceManager.shared().atlasSpot.findRegion("khung_naptien"));
		addActor(bkg_nen);
		bkg_nen.setPosition(50, 70);

		table = new Table();
		scrollPane = new ScrollPane(table, ResourceManager.shared().skinSvip);
		scrollPane.setScrollingDisabled(true, false);
		addActor(scrollPane);

		Label lblTitle = new Label("CỬA HÀNG", ResourceManager.shared().lbldialog);
		lblTitle.setWidth(background.getWidth());
		lblTitle.setColor(Color.YELLOW);
		lblTitle.setPosition(background.getX(Align.center) - lblTitle.getWidth() / 2, background.getY(Align.top) - 90);
		lblTitle.setAlignment(Align.center);
		lblTitle.setTouchable(Touchable.disabled);
		addActor(lblTitle);

		// All three read actors created above, so they must follow them.
		initInfoPlayer();
		initTabButton();
		initTab();

	}

	public void initTabButton() {

		listButton = new ArrayList<>();

		btn_napthe = new MyButton("THẺ CÀO",
				ResourceManager.shared().atlasSpot.findRegion("btn_tab_dis"),
				FontManager.getInstance().font20_bold, Color.WHITE) {
			@Override
			public void precessClicked() {
				// checkButtonClick picks and shows the matching entry in listTab before this tab's
				// own onShow runs.
				checkButtonClick(this);
				tabNapThe.onShow();
			}
		};
		// The disabled image is the selected look: checkButtonClick disables the active button, so
		// it shows btn_tab while the others show btn_tab_dis.
		btn_napthe.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSpot.findRegion("btn_tab")));

		btn_sms = new MyButton("SMS",
				ResourceManager.shared().atlasSpot.findRegion("btn_tab_dis"),
				FontManager.getInstance().font20_bold, Color.WHITE) {
			@Override
			public void precessClicked() {
				checkButtonClick(this);
				tabSMS.onShow();
			}
		};
		btn_sms.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSpot.findRegion("btn_tab")));

		btn_sms9029 = new MyButton("SMS 9029",
				ResourceManager.shared().atlasSpot.findRegion("btn_tab_dis"),
				FontManager.getInstance().font20_bold, Color.WHITE) {
			@Override
			public void precessClicked() {
				checkButtonClick(this);
				tab9029.onShow(GroupNapTien2.this);
			}
		};
		btn_sms9029.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSpot.findRegion("btn_tab")));

		btn_iap = new MyButton("IAP",
				ResourceManager.shared().atlasSpot.findRegion("btn_tab_dis"),
				FontManager.getInstance().font20_bold, Color.WHITE) {
			@Override
			public void precessClicked() {
				checkButtonClick(this);
				// With no product IDs loaded, the IAP tab's onShow is skipped and the UI's
				// onShowInAppPurchase is called instead.
				if (mainGame.listProductIDs.size() > 0) {
					tabIAP.onShow();
				} else {
					mainGame.ui.onShowInAppPurchase();
				}
			}
		};
		btn_iap.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSpot.findRegion("btn_tab")));

		btn_chuyenxu = new MyButton("CHUYỂN VÀNG",
				ResourceManager.shared().atlasSpot.findRegion("btn_tab_dis"),
				FontManager.getInstance().font20_bold, Color.WHITE) {
			@Override
			public void precessClicked() {
				// Only switches the highlighted button and visible tab; no onShow call follows.
				checkButtonClick(this);
			}
		};
		btn_chuyenxu.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSpot.findRegion("btn_tab")));

		btn_giftcode = new MyButton("GIFTCODE",
				ResourceManager.shared().atlasSpot.findRegion("btn_tab_dis"),
				FontManager.getInstance().font20_bold, Color.WHITE) {
			@Override
			public void precessClicked() {
				checkButtonClick(this);
			}
		};
		btn_giftcode.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSpot.findRegion("btn_tab")));

		table.add(btn_napthe).row();
		table.add(btn_sms).row();
		table.add(btn_sms9029).row();
		table.add(btn_giftcode).row();
		table.add(btn_chuyenxu).row();
		table.add(btn_iap).row();

		listButton.add(btn_napthe);
		listButton.add(btn_sms);
		listButton.add(btn_sms9029);
		listButton.add(btn_giftcode);
		listButton.add(btn_chuyenxu);
		listButton.add(btn_iap);

		scrollPane.setSize(bkg_nen.getWidth(), bkg_nen.getHeight());
		scrollPane.setPosition(bkg_nen.getX(), bkg_nen.getY());

		btn_close = new MyButton("btn_close") {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		// Puts the button's center 10 pixels left of and below the background's top-right corner,
		// so it overhangs the corner by half its size.
		btn_close.setPosition(background.getX(Align.right) - btn_close.getWidth() / 2 - 10,
				background.getY(Align.top) - btn_close.getHeight() / 2 - 10);
		addActor(btn_close);

	}

	public void initInfoPlayer() {

		lbl_id = new Label("ID: " + BaseInfo.gI().mainInfo.userID, FontManager.getInstance().lblFont18);
		lbl_name = new Label("player" + BaseInfo.gI().mainInfo.displayname, FontManager.getInstance().lblFont18);
		lbl_xu = new Label("Vàng: " + BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money),
				FontManager.getInstance().lblFont18);
		icon_chip = new Image(ResourceManager.shared().atlasSpot.findRegion("chipFreeMenu"));
		icon_xu = new Image(ResourceManager.shared().atlasSpot.findRegion("chipMenu"));

		avata = new Image(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]);
		khung_avata = new Image(ResourceManager.shared().atlasSpot.findRegion("khung_avatar"));
		khung_avata.setTouchable(Touchable.disabled);

		addActor(lbl_name);
		addActor(avata);
		// The frame is added after the avatar so it draws over it, and it takes no touches.
		addActor(khung_avata);
		addActor(lbl_id);
		addActor(lbl_xu);
		addActor(icon_xu);
		addActor(icon_chip);

		avata.setSize(90, 90);
		// The y uses the frame's own atlas height, since the resize to 92 by 92 comes on the next
		// line; with the background at x 0, the frame sits at x 80.
		khung_avata.setPosition(background.getX() + 80, background.getY(Align.top) - khung_avata.getHeight() - 90);
		khung_avata.setSize(avata.getWidth() + 2, avata.getHeight() + 2);

		avata.setPosition(khung_avata.getX(Align.center) - avata.getWidth() / 2,
				khung_avata.getY(Align.center) - avata.getHeight() / 2);
		lbl_name.setAlignment(Align.center);
		lbl_name.setWidth(khung_avata.getWidth());
		lbl_name.setPosition(khung_avata.getX(Align.center) - lbl_name.getWidth() / 2, khung_avata.getY() - 25);

		lbl_id.setPosition(khung_avata.getX() + 200, khung_avata.getY(Align.top) - lbl_id.getPrefHeight());

		// The gold icon is 160 pixels right of the ID label, its value 2 pixels after the icon,
		// and the chip icon 160 past the value's left edge; with the frame at x 80, the ID is at
		// 280 and the gold icon at 440.
		icon_xu.setPosition(lbl_id.getX() + 160, lbl_id.getY());
		lbl_xu.setPosition(icon_xu.getX(Align.right) + 2, icon_xu.getY());

		icon_chip.setPosition(lbl_xu.getX() + 160, lbl_xu.getY());

	}

	private void initTab() {
		listTab = new ArrayList<>();
		tabNapThe = new TabNapThe(this);
		// Every tab shares this anchor; TabIAP is shifted 30 left and 50 up, and TabGiftCode and
		// TabChuyenXu 50 up.
		tabNapThe.setPosition(220, 15);

		tabSMS = new TabSMS(this);
		tabSMS.setPosition(tabNapThe.getX(), tabNapThe.getY());

		tab9029 = new Tab9029(this);
		tab9029.setPosition(tabNapThe.getX(), tabNapThe.getY());

		tabIAP = new TabIAP(this);
		tabIAP.setPosition(tabNapThe.getX() - 30, tabNapThe.getY() + 50);

		tabGiftCode = new TabGiftCode(this);
		tabGiftCode.setPosition(tabNapThe.getX(), tabNapThe.getY() + 50);

		tabChuyenXu = new TabChuyenXu(this);
		tabChuyenXu.setPosition(tabNapThe.getX(), tabNapThe.getY() + 50);

		addActor(tabNapThe);
		addActor(tabSMS);
		addActor(tab9029);
		addActor(tabGiftCode);
		addActor(tabChuyenXu);
		addActor(tabIAP);

		listTab.add(tabNapThe);
		listTab.add(tabSMS);
		listTab.add(tab9029);
		listTab.add(tabChuyenXu);
		listTab.add(tabGiftCode);
		listTab.add(tabIAP);
	}

	/**
	 * The lists are rebuilt before any click, and the card button is clicked as a default;
	 * onShowTabSelected may then click another button, which overrides it.
	 */
	public void onShowDialog(int tab) {
		setInfoPlayer();
		checkStatusNapThe();
		btn_napthe.precessClicked();
		onShowTabSelected(tab);

	}

	// Rebuilds the button list and tabs from the enabled payment methods
	private void checkStatusNapThe() {
		// Clears everything and removes each tab actor from the group, so only enabled entries
		// come back. Each branch adds a button and its tab in the same step, so their indexes in
		// listButton and listTab line up.
		table.clear();
		listButton.clear();
		for (int i = 0; i < listTab.size(); i++) {
			removeActor(listTab.get(i));
		}
		listTab.clear();

		boolean smsStatus = BaseInfo.gI().smsStatus;
		boolean chargingStatus = BaseInfo.gI().chargingStatus;
		boolean inApStatus = BaseInfo.gI().inAppStatus;
		boolean is9029 = BaseInfo.gI().is9029;
		boolean isChuyenxu = BaseInfo.gI().isXuToNick;

		// When getStatusHideThanhToan is true, the card, 9029, SMS, chuyenxu and IAP entries each
		// follow their flag and gift code is always added; otherwise IAP is the only entry.
		if (BaseInfo.getStatusHideThanhToan()) {
			if (chargingStatus) {
				table.add(btn_napthe).row();
				listButton.add(btn_napthe);

				addActor(tabNapThe);
				listTab.add(tabNapThe);
			}

			if (is9029) {
				table.add(btn_sms9029).row();
				listButton.add(btn_sms9029);

				addActor(tab9029);
				listTab.add(tab9029);
			}

			if (smsStatus) {
				table.add(btn_sms).row();
				listButton.add(btn_sms);

				addActor(tabSMS);
				listTab.add(tabSMS);
			}

			table.add(btn_giftcode).row();
			listButton.add(btn_giftcode);

			addActor(tabGiftCode);
			listTab.add(tabGiftCode);

			if (isChuyenxu) {
				table.add(btn_chuyenxu).row();
				listButton.add(btn_chuyenxu);

				addActor(tabChuyenXu);
				listTab.add(tabChuyenXu);
			}

			if (inApStatus) {
				table.add(btn_iap).row();

				listButton.add(btn_iap);

				addActor(tabIAP);
				listTab.add(tabIAP);
			}

		} else {
			table.add(btn_iap).row();

			listButton.add(btn_iap);

			addActor(tabIAP);
			listTab.add(tabIAP);
		}

	}

	private void onShowTabSelected(int tab) {
		// When isDoiThuong is 0, the tab argument is ignored and IAP is selected.
		if (BaseInfo.gI().isDoiThuong != 0) {
			switch (tab) {
			case 0:
				btn_napthe.precessClicked();
				break;

			case 1:
				btn_sms.precessClicked();
				break;

			case 2:
				btn_sms9029.precessClicked();
				break;

			case 6:
				btn_iap.precessClicked();
				break;

			// Codes 3, 4, 5 and any other value click nothing, leaving the card tab chosen
			// earlier.
			default:
				break;
			}
		} else {
			btn_iap.precessClicked();
		}

	}

	private void setInfoPlayer() {

		lbl_id.setText("ID: " + BaseInfo.gI().mainInfo.userID);
		lbl_name.setText(BaseInfo.formatString(BaseInfo.gI().mainInfo.displayname, 15));
		lbl_xu.setText("Vàng: " + BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money));

		// A non-empty link first sets the bundled avatar from idAvata, then hands the image and
		// link to HttpImage; if that throws, the bundled avatar is set again and the error is
		// printed.
		if (!BaseInfo.gI().mainInfo.link_Avatar.equals("")) {
			try {
				avata.setVisible(true);
				avata.setDrawable(
						new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
				new HttpImage(avata, BaseInfo.gI().mainInfo.link_Avatar);
			} catch (Exception e) {
				avata.setDrawable(
						new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
				e.printStackTrace();
			}
		} else {
			avata.setVisible(true);
			avata.setDrawable(
					new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
		}
	}

	/**
	 * The clicked button is disabled and fades to full opacity over half a second; the rest are
	 * enabled and fade to 0.8. If the clicked button is not in listButton, as with btn_napthe when
	 * chargingStatus is off, no tab visibility changes and every listed button is enabled.
	 */
	private void checkButtonClick(MyButton clickedButton) {
		for (int i = 0; i < listButton.size(); i++) {
			if (listButton.get(i).equals(clickedButton)) {
				listButton.get(i).setDisabled(true, Color.WHITE);
				listButton.get(i).addAction(Actions.alpha(1, 0.5f));

				checkTabSelected(i);
			} else {
				listButton.get(i).setDisabled(false);
				listButton.get(i).addAction(Actions.alpha(0.8f, 0.5f));
			}
		}
	}

	/**
	 * Shows only the tab at the given index and hides the rest; an index past the end hides every
	 * tab.
	 */
	private void checkTabSelected(int tab) {
		for (int i = 0; i < listTab.size(); i++) {
			if (i == tab) {
				listTab.get(i).setVisible(true);
			} else {
				listTab.get(i).setVisible(false);
			}
		}
	}

}
