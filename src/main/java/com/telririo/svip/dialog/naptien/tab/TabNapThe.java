/*
 * A payment tab that lets the player submit a prepaid scratch card to the server. Four operator
 * buttons set the numeric card type kept in typeCard. Two text fields take the card code and
 * serial, and the submit button sends all three with the nick in one PAYCARD message.
 * checkButtonClick keeps the selection look in step by index across listButton and khung_menhgias.
 * onShow rebuilds a scrollable table of rate rows from BaseInfo list_tygia. The constructor order
 * matters: initTextBox reparents and positions actors made in initButton, and initScroll sizes
 * itself from the background made in initLabel.
 */
package com.telririo.svip.dialog.naptien.tab;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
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
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.naptien.GroupNapTien2;
import com.telririo.svip.network.Message;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.object.TyGia;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.statics.CMDClient;

import java.util.ArrayList;

public class TabNapThe extends Group {

	private Image bkg_nentrang_the;
	private MyButton btn_viettel, btn_mobifone, btn_vinaphone,btn_megacard,  btn_napthe;
	private ArrayList<MyButton> listButton;
	private ArrayList<Image> khung_menhgias = new ArrayList<>();

	private Label lbl_mathe, lbl_seri, lbl_menhgia, lbl_soxu, lbl_khuyenmai;
	private MyTextField txtMaThe, txtSeri;
	/**
	 * Starts at 2 to match the first button in listButton, which initButton shows as selected. The
	 * buttons set 2, 0, 1 and 5, and the value goes to the server as a short.
	 */
	private int typeCard = 2;
	private ScrollPane scrollPane;
	private Table table;
    private HttpImageNew httpImageNew;

	public TabNapThe(final GroupNapTien2 groupNapTien) {
		setSize(580, 350);
       // Must exist before initButton runs, because each operator button asks it to load that
       // button's image.
       httpImageNew=new HttpImageNew();
		initButton(groupNapTien);
		initLabel();
		initTextBox(groupNapTien);

		initScroll();
	}
	private void initButton(final GroupNapTien2 groupNapTien){
		listButton=new ArrayList<>();
		btn_viettel = new MyButton("btnDefault") {

			@Override
			public void precessClicked() {
				checkButtonClick(this);
				typeCard = 2;

			}
		};
		// Loads the remote picture into the button's own image, so the button shows it rather than
		// a text caption.
		httpImageNew.requestGift("http://item.cardshop.example/viettel.png",btn_viettel.getImage());
		btn_viettel.setSize(114, 64);
		btn_mobifone = new MyButton("btnDefault") {

			@Override
			public void precessClicked() {
				checkButtonClick(this);
				typeCard = 0;
			}
		};
		httpImageNew.requestGift("http://item.cardshop.example/mobi.png",btn_mobifone.getImage());
		btn_mobifone.setSize(114, 64);
		btn_vinaphone = new MyButton("btnDefault") {
			@Override
			public void precessClicked() {
				checkButtonClick(this);
				typeCard = 1;

			}
		};
		httpImageNew.requestGift("http://item.cardshop.example/vina.png",btn_vinaphone.getImage());
		btn_vinaphone.setSize(114, 64);

		btn_megacard = new MyButton("btnDefault") {
			@Override
			public void precessClicked() {
				checkButtonClick(this);
				typeCard = 5;
			}
		};
		httpImageNew.requestGift("http://item.cardshop.example/mega.png",btn_megacard.getImage());
		btn_megacard.setSize(114, 64);
		btn_napthe = new MyButton("NẠP THẺ", ResourceManager.shared().atlasSpot.findRegion("btn_default"),
				FontManager.getInstance().font18_bold, Color.WHITE) {
			@Override
			public void precessClicked() {
				requestNapTien(groupNapTien.mainGame.mainScreen);
			}
		};

		// Shrinks the button to 30 px narrower and 8 px shorter than the size it got from its
		// atlas region.
		btn_napthe.setSize(btn_napthe.getWidth() - 30, btn_napthe.getHeight() - 8);
		btn_napthe.setAlign(Align.center);

		// Makes one selection frame per operator button, all hidden. Index i of khung_menhgias
		// pairs with index i of listButton.
		for(int i=0;i<4;i++){
			khung_menhgias.add(new Image(ResourceManager.shared().atlasSpot.findRegion("line_napthe")));
			khung_menhgias.get(i).setVisible(false);
		}
		addActor(btn_mobifone);
		addActor(btn_viettel);
		addActor(btn_napthe);
		addActor(btn_vinaphone);
		addActor(btn_megacard);
		addActor(khung_menhgias.get(0));
		addActor(khung_menhgias.get(1));
		addActor(khung_menhgias.get(2));
		addActor(khung_menhgias.get(3));

		listButton.add(btn_viettel);
		listButton.add(btn_mobifone);
		listButton.add(btn_vinaphone);
		listButton.add(btn_megacard);
		// Sets the same start state that checkButtonClick would give after a click on the first
		// button. It shows frame 0, and the other three fade to alpha 0.8 over 0.8 seconds and
		// stay clickable.
		listButton.get(0).setDisabled(true, false);
		khung_menhgias.get(0).setVisible(true);
		for(int i=1;i<listButton.size();i++){
			listButton.get(i).addAction(Actions.alpha(0.8f, 0.8f));
			listButton.get(i).setDisabled(false, true);
		}
		// With the group height of 350 and a button height of 64, y is 350 - 64 + 50 = 336. The
		// row then runs at x 80, 199, 318 and 437, with 5 px gaps.
		btn_viettel.setPosition(80, getHeight() - btn_viettel.getHeight()+50);
		btn_mobifone.setPosition(btn_viettel.getX(Align.right) + 5, btn_viettel.getY());
		btn_vinaphone.setPosition(btn_mobifone.getX(Align.right) + 5, btn_viettel.getY());
		btn_megacard.setPosition(btn_vinaphone.getX(Align.right) + 5, btn_viettel.getY());
		// Centres each frame on the button at the same index. This relies on both lists having the
		// same order and length.
		for(int i=0;i<khung_menhgias.size();i++){
			khung_menhgias.get(i).setPosition(listButton.get(i).getX(Align.center)-khung_menhgias.get(i).getWidth()/2,listButton.get(i).getY(Align.center)-khung_menhgias.get(i).getHeight()/2);
		}
	}
	private void initLabel(){
		lbl_mathe = new Label("Chọn nhà mạng phía trên, sau đó nhập mã thẻ và số seri vào ô\n" +
				"                                    trống tương ứng bên dưới",
				FontManager.getInstance().lblFontBold14);



		lbl_menhgia = new Label("", FontManager.getInstance().lblFont20);
		lbl_menhgia.setColor(Color.BLACK);
		lbl_khuyenmai = new Label("", FontManager.getInstance().lblFont20);
		lbl_khuyenmai.setColor(Color.BLACK);
		lbl_soxu = new Label("", FontManager.getInstance().lblFont20);
		lbl_soxu.setColor(Color.BLACK);

		bkg_nentrang_the = new Image(ResourceManager.shared().atlasSpot.findRegion("khung_khuyenmai"));
		addActor(bkg_nentrang_the);
		// The group's x is still 0 here, so getX(Align.center) is 290, half of 580. The background
		// is centred 5 px left of the middle, 35 px above the bottom.
		bkg_nentrang_the.setPosition(getX(Align.center) - bkg_nentrang_the.getWidth() / 2 - 5, 35);

		addActor(lbl_khuyenmai);
		addActor(lbl_mathe);
		addActor(lbl_menhgia);
		addActor(lbl_soxu);
	}
	/**
	 * Both fields share arayTextBox, and each field's index equals its position in that list. The
	 * keyboard receives the list on every show, along with groupBox.
	 */
	private void initTextBox(final GroupNapTien2 groupNapTien){
		final Group groupBox=new Group();
		final  ArrayList<MyTextField> arayTextBox=new ArrayList<MyTextField>();
		txtMaThe = new MyTextField("", ResourceManager.shared().txtStyleChangeName,arayTextBox);
		txtMaThe.setSize(txtMaThe.getWidth()+70, txtMaThe.getHeight());
		txtMaThe.setMessageText("  Mã Thẻ");
		txtMaThe.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// The keyboard is added, then bound to this field with its caption, then shown.
				// The first field shows a "Next" key with false as its second argument.
				groupNapTien.mainGame.mainScreen.keyboard.onAddKeyBoard();
				groupNapTien.mainGame.mainScreen.keyboard.onSetTextField(txtMaThe, true, "Mã Thẻ");
				groupNapTien.mainGame.mainScreen.keyboard.onShow("Next", false, groupBox,true, new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
					}
				}, arayTextBox);
			}
		});
		txtSeri = new MyTextField("", ResourceManager.shared().txtStyleChangeName,arayTextBox);
		// The serial field is 20 px narrower than the card-code field after that field was widened
		// by 70.
		txtSeri.setSize(txtMaThe.getWidth()-20, txtMaThe.getHeight());

		txtSeri.setMessageText("  Seri");
		txtSeri.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				groupNapTien.mainGame.mainScreen.keyboard.onAddKeyBoard();
				groupNapTien.mainGame.mainScreen.keyboard.onSetTextField(txtSeri, true, "Seri");
				groupNapTien.mainGame.mainScreen.keyboard.onShow("Xong",true, groupBox,true, new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
					}
				},arayTextBox);
			}
		});
        // The list and the index values are filled after the listeners are attached. The listeners
        // read them only when clicked, so the order still works.
        arayTextBox.add(txtMaThe);
		arayTextBox.add(txtSeri);
		txtMaThe.index=0;
		txtSeri.index=1;
		groupBox.addActor(txtMaThe);
		groupBox.addActor(txtSeri);
		// addActor moves btn_napthe and lbl_mathe out of this tab and into groupBox. They then
		// move with the fields, and their positions below are relative to groupBox.
		groupBox.addActor(btn_napthe);
		groupBox.addActor(lbl_mathe);
		addActor(groupBox);
		txtSeri.setX(txtMaThe.getX(Align.right)+2);
		lbl_mathe.setX(0);
		lbl_mathe.setY(txtMaThe.getY(Align.center)+25);
		btn_napthe.setPosition(txtSeri.getX(Align.right)+5, txtMaThe.getY()-13);
		// Puts the field row 90 px below the operator buttons, at y 336 - 90 = 246.
		groupBox.setPosition(0, btn_viettel.getY()-90);
	}
	private void initScroll(){
		table = new Table();
		scrollPane = new ScrollPane(table, ResourceManager.shared().skinSvip);
		// The pane is 10 px narrower and 35 px shorter than the background, and sits 5 px above
		// its bottom.
		scrollPane.setSize(bkg_nentrang_the.getWidth() - 10, bkg_nentrang_the.getHeight() - 35);
		scrollPane.setPosition(bkg_nentrang_the.getX(Align.center) - scrollPane.getWidth() / 2,
				bkg_nentrang_the.getY() + 5);
		// Turns off horizontal scrolling and keeps vertical scrolling, so long rate lists scroll
		// up and down only.
		scrollPane.setScrollingDisabled(true, false);
		addActor(scrollPane);

		// Chains the number and bonus labels to the right of lbl_menhgia, then brings them in
		// front of the scroll pane added just before.
		lbl_soxu.setPosition(lbl_menhgia.getX(Align.right) + 180, lbl_menhgia.getY());
		lbl_soxu.toFront();
		lbl_khuyenmai.setPosition(lbl_soxu.getX(Align.right) + 110, lbl_soxu.getY());
		lbl_khuyenmai.toFront();
	}

	/**
	 * Clears the table first, so calling onShow again does not stack duplicate rows. An empty rate
	 * list leaves the table empty.
	 */
	public void onShow(){
		table.clear();
		ArrayList<TyGia> listTG = BaseInfo.gI().list_tygia;
           for(int i = 0;i<listTG.size();i++){
        	   Group gr = new Group();
        	   // Each row holds three centred labels, 170 px wide, at x 0, 170 and 340. The row is
        	   // as wide as the pane and 32 px tall.
        	   Label lblMenhGia = new Label(BaseInfo.formatMoney(listTG.get(i).menhgia) + " VNĐ", FontManager.getInstance().lblFontBold18);
        	   Label lblXu = new Label(BaseInfo.formatMoney(listTG.get(i).xu), FontManager.getInstance().lblFontBold18);
        	   Label lblKhuyenMai = new Label(BaseInfo.formatMoney(listTG.get(i).khuyenmai), FontManager.getInstance().lblFontBold18);
			   lblMenhGia.setWidth(170);
			   lblXu.setWidth(lblMenhGia.getWidth());
			   lblKhuyenMai.setWidth(lblMenhGia.getWidth());
			   lblMenhGia.setAlignment(Align.center);
			   lblXu.setAlignment(Align.center);
			   lblKhuyenMai.setAlignment(Align.center);
			   lblXu.setX(lblMenhGia.getX(Align.right));
			   lblKhuyenMai.setX(lblXu.getX(Align.right));
			   gr.addActor(lblMenhGia);
			   gr.addActor(lblXu);
			   gr.addActor(lblKhuyenMai);
			   gr.setSize(scrollPane.getWidth(), 32);
			   table.add(gr).row();
		}
	}


	/**
	 * Sends the card, then at once shows a "processing" notice. The server's reply is not awaited
	 * here.
	 */
	private void requestNapTien(final MainScreen mainScreen) {
		if (typeCard < 0) {
			mainScreen.dialogThongBao.onShow("Loại thẻ không hợp lệ!", new ChildScrListener() {
				@Override
				public void onChildScrDismiss() {
				}
			});
			return;
		}
		// The field texts go out exactly as typed. This method does not check them for empty
		// values or trim them.
		doRequestChargeMoneySimCard(BaseInfo.gI().mainInfo.nick, typeCard, txtMaThe.getText(), txtSeri.getText());
		mainScreen.dialogThongBao.onShow("Hệ thống đang xử lý!", new ChildScrListener() {
			@Override
			public void onChildScrDismiss() {
			}
		});
	}

	/**
	 * The write order fixes the message layout: nick as UTF, type as a short, card code as UTF,
	 * then serial as UTF.
	 */
	private void doRequestChargeMoneySimCard(String userName, int type, String cardCode, String series) {
		Message m = new Message(CMDClient.PAYCARD);
		try {
			m.writer().writeUTF(userName);
			m.writer().writeShort(type);
			m.writer().writeUTF(cardCode);
			m.writer().writeUTF(series);
			NetworkUtil.GI().sendMessage(m);
		} catch (Exception e) {
		}
	}
	/**
	 * Finds the clicked button with equals. That button is disabled with its frame shown, and
	 * every other button is enabled with its frame hidden, so exactly one frame is visible after
	 * each click.
	 */
	private void checkButtonClick(MyButton clickedButton) {
		for(int i=0;i<listButton.size();i++){
			if(listButton.get(i).equals(clickedButton)){
				 listButton.get(i).setDisabled(true, false);
				khung_menhgias.get(i).setVisible(true);
			}else {
				khung_menhgias.get(i).setVisible(false);
				listButton.get(i).setDisabled(false, true);
			}
		}
	}



}
