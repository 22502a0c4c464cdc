/*
 * Builds and drives the client screen for a two-sided dice betting minigame, where side 1 is tai
 * and side 2 is xiu, and updates it from server messages. The constructor lays out the table, the
 * countdown backdrop, the dice shaker, the countdowns, the result and score groups, the bet
 * chooser, the history strip and the buttons, and initBan then adds both sides with their labels
 * and bet areas. Each on… handler reads fields from a Message in a fixed order, so that order must
 * match the server's layout exactly. The handlers share the chosen side, the player's own stakes,
 * the side totals and the static session number used for history lookups. resetData clears round
 * state at the start of joinTaiXiu and of each auto-start.
 */
package com.telririo.svip.stagegame.GameMini.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.actor.MoneyFly;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;
import com.telririo.svip.statics.Res;

import java.io.IOException;
import java.text.DecimalFormat;

/**
 * Every actor created here is added to group, so showing, hiding and dragging act on the whole
 * table at once.
 */
public class TaiXiuStage extends GameStage {
	public Label lblDatTai, lblDatXiu;
	/**
	 * The side the bet chooser targets: 1 for tai, 2 for xiu. Clicking a bet area sets it.
	 */
	public int chon = 1;
	/**
	 * This is the pending bet entry, with strTiendat as its text form. Both are cleared whenever a
	 * bet area is clicked and when the round resets.
	 */
	public long tiendat = 0;
	/**
	 * This is the player's own stake on each side as last reported by the server. actionThang
	 * plays the win effect only when the stake on the winning side is above zero.
	 */
	public long tiendatTai = 0;
	public long tiendatXiu = 0;
	/**
	 * These are the totals across all players for each side, overwritten by onCuocTaiXiu and
	 * onGameoverTaixiu.
	 */
	public long tongTienTai = 0;
	public long tongTienXiu = 0;
	public String strTiendat = "";

	/**
	 * Session number for the history lookup. The info button sets it from lblPhien, and
	 * oninfoLSTheoPhienTaiXiu decrements it while sessions come back empty. Because it is static,
	 * every instance shares it.
	 */
	static int _PHIEN = 0;
	/**
	 * Start point of the money animation, in group coordinates, since moneyFly is a child of
	 * group.
	 */
	private float moneyFly_y = 250, moneyFly_x = 400;

	private Label lblPhien, lblTotalMoneyTai, lblTotalMoneyXiu, lblPlayerTai,
			lblPlayerXiu, lblMoneyTai, lblMoneyXiu;
	
	public static DecimalFormat formatmoney = new DecimalFormat("###.#K");
	
	public MainScreen mainScreen;
	public Group group;
	Image table, tai, xiu, bgCountdown, img_Xoay_TAI, img_Xoay_XIU;
	private XocXucXac xocXucXac;
	private CountDown countDown;
	

	public KetQuaTaiXiu ketQuaTaiXiu;
	public GroupSoDiem groupSoDiem;
	private ChonMucCuoc chonMucCuoc;
	public LichSuTaiXiu lichSuTaiXiu;

	private MyButton btn_close, btnHelp,btnInfo;

	/**
	 * Positions are derived step by step, so the order matters. The table is placed first, and the
	 * backdrop is placed from the table. The shaker, countdown, result and score groups are then
	 * placed from the backdrop. The history strip is placed before the chooser that sits under it.
	 * Actors added later draw on top.
	 */
	public TaiXiuStage(final MainScreen screen, Viewport vp) {
		super(screen, vp);
		
		mainScreen = screen;
		chon = 1;
		group = new Group();
		group.debugAll();
		// The drag listener sits on group, so x and y are in group-local coordinates.
		group.addListener(new DragListener() {
			@Override
			public void dragStart(InputEvent event, float x, float y,
					int pointer) {
				super.dragStart(event, x, y, pointer);
				// Starting a drag routes screen input to this stage, the same way onjoinTaiXiu
				// does.
				screen.setInput(TaiXiuStage.this);
				Res.MINIGAME_POSITION = 1;
			}

			@Override
			public void drag(InputEvent event, float x, float y, int pointer) {
				super.drag(event, x, y, pointer);
				// This moves group by the offset between the pointer and the table centre, so the
				// table centre follows the pointer. For example, a pointer at (500, 300) with the
				// table centre at (480, 270) moves the group by (20, 30).
				group.moveBy(x - table.getX(Align.center), y - table.getY(Align.center));
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				super.touchDragged(event, x, y, pointer);
			}

			@Override
			public void dragStop(InputEvent event, float x, float y,
					int pointer) {
				super.dragStop(event, x, y, pointer);
			}

		});
		// The table stays hidden until setVisible(true) is called.
		group.setVisible(false);
		table = new Image(ResourceManager.shared().atlasSpot
				.findRegion("bantaixiu"));
		// Widens the table by 10% horizontally only; the height is unchanged.
		table.setSize(table.getWidth() * 1.1f, table.getHeight());
		group.addActor(table);
		// Centres the table on the point (480, 270) in group coordinates. Every later position is
		// measured from here.
		table.setPosition(480 - table.getWidth() / 2, 270 - table.getHeight() / 2);

		bgCountdown = new Image(ResourceManager.shared().atlasSpot
				.findRegion("taixiu_bgTime"));
		group.addActor(bgCountdown);
		bgCountdown.setPosition(
				table.getX(Align.center) - bgCountdown.getWidth() / 2,
				table.getY() + 25);

		xocXucXac = new XocXucXac(this);
		group.addActor(xocXucXac);
		xocXucXac.setPosition(bgCountdown.getX(Align.center),
				bgCountdown.getY(Align.center), Align.center);
		xocXucXac.finish();
		xocXucXac.xucXac.startAnimation();

		countDown = new CountDown(200, 100,
				FontManager.getInstance().lblFontBold26);
		countDown.lblTime.setColor(Color.WHITE);
		// The countdown is centred 100 units right of the backdrop centre and 30 units above it.
		countDown.setPosition(bgCountdown.getX(Align.center)
				- countDown.getWidth() / 2 + 100, bgCountdown
				.getY(Align.center) + 30, Align.center);
		group.addActor(countDown);

		ketQuaTaiXiu = new KetQuaTaiXiu();
		ketQuaTaiXiu.setPosition(bgCountdown.getX() + 15,
				bgCountdown.getY() + 15);
		ketQuaTaiXiu.setVisible(false);
		group.addActor(ketQuaTaiXiu);

		groupSoDiem = new GroupSoDiem();
		groupSoDiem.setVisible(false);
		group.addActor(groupSoDiem);
		groupSoDiem.setPosition(
				bgCountdown.getX(Align.center) - groupSoDiem.getWidth() / 2,
				bgCountdown.getY(Align.center));

		chonMucCuoc = new ChonMucCuoc(this);
		chonMucCuoc.setVisible(false);
		group.addActor(chonMucCuoc);

		lichSuTaiXiu = new LichSuTaiXiu(screen);
		group.addActor(lichSuTaiXiu);
		lichSuTaiXiu.setPosition(table.getX() + table.getWidth() / 2
				- lichSuTaiXiu.getWidth() / 2, table.getY() + 7);

		// The chooser sits 50 units below the bottom of the history strip, which is why
		// lichSuTaiXiu is positioned first.
		chonMucCuoc
				.setPosition(lichSuTaiXiu.getX(), lichSuTaiXiu.getY()
						- chonMucCuoc.getHeight() - 50);

		btnHelp = new MyButton(ResourceManager.shared().atlasSpot.findRegion("helptaixiu")) {

			@Override
			public void precessClicked() {
				screen.dialogHuongDanTaiXiu.onShowWithText(Res.TAIXIU_HELP, "HƯỚNG DẪN TÀI XỈU");
			}
		};
		group.addActor(btnHelp);

		btnInfo = new MyButton(ResourceManager.shared().atlasSpot.findRegion("infotaixiu")) {
			
			@Override
			public void precessClicked() {
				// session label reads "#<number>"
				_PHIEN = Integer.parseInt(lblPhien.getText().substring(1,lblPhien.getText().length));
				mainScreen.dialogInfoTaiXiu.onShow();
			}
		};
		group.addActor(btnInfo);
		
		btnHelp.setPosition(table.getX() + 25, table.getY(Align.top)
				- btnHelp.getHeight() - 40);
		// The info button sits 30 units left of the help button and 5 units below it.
		btnInfo.setPosition(btnHelp.getX() - 30, btnHelp.getY() - btnInfo.getHeight() - 5);
		initBan();

		addActor(group);
		this.moneyFly = new MoneyFly();
		this.moneyFly.setTouchable(Touchable.disabled);
		this.group.addActor(this.moneyFly);
		// Raising the group by 60 units shifts every layout coordinate above by the same amount.
		group.setPosition(0, 60);
	}

	/**
	 * Both spinner images are added to group before tai and xiu, so they render behind the side
	 * images. Each side image must be sized and positioned before its spinner is centred on it.
	 */
	protected void initBan() {
		img_Xoay_TAI = new Image(ResourceManager.shared().atlasSpot.findRegion("xoay"));
		img_Xoay_TAI.setTouchable(Touchable.disabled);
		img_Xoay_TAI.setOrigin(Align.center);
		group.addActor(img_Xoay_TAI);
				
		img_Xoay_XIU = new Image(ResourceManager.shared().atlasSpot.findRegion("xoay"));
		img_Xoay_XIU.setTouchable(Touchable.disabled);
		img_Xoay_XIU.setOrigin(Align.center);
		// Each spinner turns 3600 degrees every 30 seconds, that is 120 degrees per second,
		// repeating forever. It stays hidden until actionThang shows the spinner of the winning
		// side.
		img_Xoay_TAI.addAction(Actions.forever(Actions.rotateBy(360 * 10, 30)));
		img_Xoay_XIU.addAction(Actions.forever(Actions.rotateBy(360 * 10, 30)));
		img_Xoay_XIU.setVisible(false);
		img_Xoay_TAI.setVisible(false);
		group.addActor(img_Xoay_TAI);
		group.addActor(img_Xoay_XIU);
		
		tai = new Image(ResourceManager.shared().atlasSpot.findRegion("tai"));
		// Only tai is shrunk to 90%; xiu keeps its region size.
		tai.setSize(tai.getWidth() * 0.9f, tai.getHeight() * 0.9f);
		tai.setTouchable(Touchable.disabled);
		tai.setOrigin(Align.center);
		group.addActor(tai);
		tai.setPosition(table.getX() + 90, table.getY(Align.center) + 30);
		img_Xoay_TAI.setPosition(tai.getX() + tai.getWidth() / 2 - img_Xoay_TAI.getWidth() / 2, tai.getY() + tai.getHeight() / 2 - img_Xoay_TAI.getHeight() / 2);
		
		
		xiu = new Image(ResourceManager.shared().atlasSpot.findRegion("xiu"));
		xiu.setTouchable(Touchable.disabled);
		group.addActor(xiu);
		xiu.setOrigin(Align.center);
		// xiu sits 80 units in from the table's right edge, at the same height as tai.
		xiu.setPosition(table.getX(Align.right) - xiu.getWidth() - 80,
				tai.getY());
		img_Xoay_XIU.setPosition(xiu.getX() + xiu.getWidth() / 2 - img_Xoay_XIU.getWidth() / 2, xiu.getY() + xiu.getHeight() / 2 - img_Xoay_XIU.getHeight() / 2);

		Image iconTai = new Image(ResourceManager.shared().atlasSpot.findRegion("taixiu_player"));
		iconTai.setTouchable(Touchable.disabled);
		iconTai.setPosition(tai.getX() + 10, tai.getY(Align.center)
				- iconTai.getHeight() - 35);
		group.addActor(iconTai);

		Image iconXiu = new Image(ResourceManager.shared().atlasSpot.findRegion("taixiu_player"));
		iconXiu.setTouchable(Touchable.disabled);
		iconXiu.setPosition(xiu.getX(Align.right) - iconXiu.getWidth() - 20,
				iconTai.getY());
		group.addActor(iconXiu);

		// so nguoi dat
		lblPlayerTai = new Label("(12345)",
				FontManager.getInstance().lblFont18);
		lblPlayerTai.setTouchable(Touchable.disabled);
		lblPlayerTai.setAlignment(Align.left);
		lblPlayerTai.setColor(Color.YELLOW);
		lblPlayerTai.setPosition(iconTai.getX(Align.right) + 10, iconTai.getY());
		group.addActor(lblPlayerTai);

		lblPlayerXiu = new Label("(54321)",
				FontManager.getInstance().lblFont18);
		lblPlayerXiu.setColor(Color.YELLOW);
		lblPlayerXiu.setTouchable(Touchable.disabled);
		lblPlayerXiu.setWidth(5);
		lblPlayerXiu.setAlignment(Align.right);
		// With right alignment, the xiu player count ends 10 units left of its icon, mirroring the
		// tai count on the other side.
		lblPlayerXiu.setPosition(iconXiu.getX() - 10 - lblPlayerXiu.getWidth(),
				iconXiu.getY());
		group.addActor(lblPlayerXiu);

		// phien
		lblPhien = new Label("(#12345)", FontManager.getInstance().lblFontBold16);
		lblPhien.setWidth(300);
		lblPhien.setTouchable(Touchable.disabled);
		lblPhien.setAlignment(Align.center);
		// The session label is 300 units wide, centred on the backdrop and placed just above its
		// top edge.
		lblPhien.setPosition(bgCountdown.getX(Align.center) - lblPhien.getWidth() / 2,
				bgCountdown.getY(Align.top) + 2);
		group.addActor(lblPhien);

		Image bgTai = new Image(ResourceManager.shared().atlasSpot.findRegion("taixiu_cuoc"));
		bgTai.setPosition(
				tai.getX(Align.center) - bgTai.getWidth() / 2 - 10,
				table.getY() + 75);
		// Clicking the tai area opens the chooser and selects side 1. It blanks the tai entry
		// label, which marks the side being typed, and shows 0 on xiu. It also drops any pending
		// amount.
		bgTai.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				chonMucCuoc.setVisible(true);
				chon = 1;
				lblDatTai.setText("");
				lblDatXiu.setText("0");
				tiendat = 0;
				strTiendat = "";
				super.clicked(event, x, y);
			}
		});
		group.addActor(bgTai);

		Image bgXiu = new Image(ResourceManager.shared().atlasSpot.findRegion("taixiu_cuoc"));
		bgXiu.setPosition(
				xiu.getX(Align.center) - bgTai.getWidth() / 2 + 10,
				bgTai.getY());
		bgXiu.setWidth(bgTai.getWidth());
		// Mirrors the tai handler: it selects side 2, blanks the xiu entry label and shows 0 on
		// tai.
		bgXiu.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				chonMucCuoc.setVisible(true);
				chon = 2;
				lblDatTai.setText("0");
				lblDatXiu.setText("");
				tiendat = 0;
				strTiendat = "";
				super.clicked(event, x, y);
			}
		});
		group.addActor(bgXiu);

		// Tong so tien toan be dat
		lblTotalMoneyTai = new Label("" + BaseInfo.formatMoney(0),
				FontManager.getInstance().lblFont18);
		lblTotalMoneyTai.setColor(Color.YELLOW);
		lblTotalMoneyTai.setTouchable(Touchable.disabled);
		lblTotalMoneyTai.setSize(bgTai.getWidth(), bgTai.getHeight());
		lblTotalMoneyTai.setAlignment(Align.center);
		// Each side's all-player total sits on the top edge of its bet area, spanning the area's
		// width.
		lblTotalMoneyTai.setPosition(bgTai.getX(), bgTai.getY(Align.top));
		group.addActor(lblTotalMoneyTai);

		lblTotalMoneyXiu = new Label("" + BaseInfo.formatMoney(0),
				FontManager.getInstance().lblFont18);
		lblTotalMoneyXiu.setColor(Color.YELLOW);
		lblTotalMoneyXiu.setTouchable(Touchable.disabled);
		lblTotalMoneyXiu.setSize(bgTai.getWidth(), bgTai.getHeight());
		lblTotalMoneyXiu.setAlignment(Align.center);
		lblTotalMoneyXiu.setPosition(bgXiu.getX(), bgXiu.getY(Align.top));
		group.addActor(lblTotalMoneyXiu);

		// money của mình đang đặt và đã đặt
		lblDatTai = new Label("0", FontManager.getInstance().lblFont18);
		lblDatTai.setColor(Color.YELLOW);
		lblDatTai.setTouchable(Touchable.disabled);
		lblDatTai.setSize(bgTai.getWidth(), bgTai.getHeight());
		lblDatTai.setAlignment(Align.center);
		// The entry label is centred inside the bet area and shows the amount being chosen for
		// that side.
		lblDatTai.setPosition(bgTai.getX(Align.center), bgTai.getY(Align.center),
				Align.center);
		group.addActor(lblDatTai);

		lblDatXiu = new Label("0", FontManager.getInstance().lblFont18);
		lblDatXiu.setColor(Color.YELLOW);
		lblDatXiu.setTouchable(Touchable.disabled);
		lblDatXiu.setSize(lblDatTai.getWidth(), lblDatTai.getHeight());
		lblDatXiu.setAlignment(Align.center);
		lblDatXiu.setPosition(bgXiu.getX(Align.center), bgXiu.getY(Align.center),
				Align.center);
		group.addActor(lblDatXiu);

		lblMoneyTai = new Label("0", FontManager.getInstance().lblFont18);
		lblMoneyTai.setTouchable(Touchable.disabled);
		lblMoneyTai.setSize(lblDatTai.getWidth(), lblDatTai.getHeight());
		lblMoneyTai.setAlignment(Align.center);
		lblMoneyTai.setColor(Color.YELLOW);
		// The confirmed-stake label is shifted 30 units toward the table centre and one label
		// height below the entry label. lblMoneyXiu mirrors this with -30.
		lblMoneyTai.setPosition(lblDatTai.getX() + 30,
				lblDatTai.getY() - lblDatTai.getHeight());
		group.addActor(lblMoneyTai);

		lblMoneyXiu = new Label("0", FontManager.getInstance().lblFont18);
		lblMoneyXiu.setTouchable(Touchable.disabled);
		lblMoneyXiu.setSize(lblDatXiu.getWidth(), lblDatXiu.getHeight());
		lblMoneyXiu.setAlignment(Align.center);
		lblMoneyXiu.setColor(Color.YELLOW);
		lblMoneyXiu.setPosition(lblDatXiu.getX() - 30,
				lblDatXiu.getY() - lblDatXiu.getHeight());
		group.addActor(lblMoneyXiu);

		btn_close = new MyButton("close_mini") {
			@Override
			public void precessClicked() {
				// Closing hides the table and tells the server the player left.
				group.setVisible(false);
				SendData.onExitTaiXiu();
			}
		};
		group.addActor(btn_close);
		btn_close.setPosition(table.getX(Align.right) - btn_close.getWidth()
				- 40, table.getY(Align.top) - btn_close.getHeight() - 30);
	}

	/**
	 * Amounts of zero or less display as "0"; for example -5 gives "0". Anything larger goes
	 * through BaseInfo.formatMoney.
	 */
	public static String formatMoney(long money) {
		return money <= 0 ? "0" : BaseInfo.formatMoney(money); 
	}

	/**
	 * The message is read in this order: a boolean for playing, an int time, and four longs (total
	 * tai, total xiu, own tai, own xiu). Then comes an int count followed by that many
	 * byte-result/int-session pairs, then int tai players, int xiu players and an int session.
	 * resetData runs first. On an IOException the remaining reads stop, but updates already made
	 * stay on screen.
	 */
	public void onjoinTaiXiu(Message msg) {
		this.screen.setInput(this);
		Res.MINIGAME_POSITION = 1;
		try {
			resetData();
			boolean isPlaying = msg.reader().readBoolean();
			int time = msg.reader().readInt();
			
			// A positive time while playing starts the betting countdown. A positive time while
			// not playing shows the waiting countdown in the score group, with the score hidden. A
			// time of zero or less clears both.
			if (time > 0) {
				
				if (isPlaying) {
					countDown.setCountDown(time);
				} else {
					groupSoDiem.setVisible(true);
					groupSoDiem.sodiem.setVisible(false);
					groupSoDiem.countDown.setCountDown(time);
				}
			} else {	
				countDown.setCountDown(0);
				groupSoDiem.setVisible(false);
				groupSoDiem.sodiem.setVisible(false);
				groupSoDiem.countDown.setCountDown(0);
			}

			lblTotalMoneyTai.setText("" + formatMoney(msg.reader().readLong()));
			lblTotalMoneyXiu.setText("" + formatMoney(msg.reader().readLong()));
			// The assignment inside the call also stores the player's own stake, which actionThang
			// checks later.
			lblMoneyTai.setText("" + formatMoney(tiendatTai = msg.reader().readLong()));
			lblMoneyXiu.setText("" + formatMoney(tiendatXiu = msg.reader().readLong()));
			
			mainScreen.dialogWaitting.onHide();
			int size = msg.reader().readInt();
			// The history strip is emptied and its index reset before the entries are replayed
			// through update in message order.
			lichSuTaiXiu.reset_lichSu();
			lichSuTaiXiu.index = -1;
			for (int i = 0; i < size; i++) {
			int	valueTX = msg.reader().readByte();
			int	phien_ss = msg.reader().readInt();
				lichSuTaiXiu.update(valueTX,phien_ss);
			}
			
			mainScreen.dialogInfoTaiXiu.removeAll();
			int number_tai = msg.reader().readInt();
			int number_xiu = msg.reader().readInt();
			lblPlayerTai.setText("(" + number_tai + ")");
			lblPlayerXiu.setText("(" + number_xiu + ")");
			int phien = msg.reader().readInt();
			lblPhien.setText("#" + phien);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * The single byte is handed to the score group's countdown, which is shown with the score text
	 * hidden.
	 */
	public void onTimestartTaixiu(Message msg) {
		try {
			groupSoDiem.setVisible(true);
			groupSoDiem.sodiem.setVisible(false);
			groupSoDiem.countDown.setCountDown(msg.reader().readByte());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * This reads a byte countdown, then an int session. It hides the score and result views left
	 * over from the last round.
	 */
	public void onAutostartTaixiu(Message msg) {
		try {
			resetData();
			countDown.setCountDown(msg.reader().readByte());
			int phien = msg.reader().readInt();
			groupSoDiem.setVisible(false);
			ketQuaTaiXiu.setVisible(false);
			lblPhien.setText("#" + phien);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void onGameoverTaixiu(Message msg) {
		try {
			// The first int is read only to keep the later fields aligned.
			msg.reader().readInt();
			int kq1 = msg.reader().readInt();
			int kq2 = msg.reader().readInt();
			int kq3 = msg.reader().readInt();
			int taihayxiu = msg.reader().readInt();
			int phien_nb = msg.reader().readInt();
			tongTienTai = msg.reader().readLong();
			tongTienXiu = msg.reader().readLong();

			lblTotalMoneyTai.setText(formatMoney(tongTienTai));
			lblTotalMoneyXiu.setText(formatMoney(tongTienXiu));
			// The shaker receives the winning side and the session, while the three dice go to the
			// result view.
			xocXucXac.xoc(taihayxiu, phien_nb);

			// The score is the sum of the three dice; for example 3, 5 and 6 show "14 Điểm".
			groupSoDiem.sodiem.setText((kq1 + kq2 + kq3) + " Điểm");
			ketQuaTaiXiu.ketqua(kq1, kq2, kq3);
			lblPhien.setText("#" + phien_nb);

			BaseInfo.gI().xocdia();

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * cua 1 means tai, and any other value means xiu. Previous pulses are cleared and alpha and
	 * scale restored first, so a repeated call does not start from the middle of a pulse. Only the
	 * winner's spinner is shown here; resetData hides both.
	 */
	public void actionThang(int cua) {
		tai.clearActions();
		xiu.clearActions();
		tai.getColor().a = 1;
		tai.setScale(1);
		xiu.getColor().a = 1;
		xiu.setScale(1);
		if (cua == 1) {

			img_Xoay_TAI.setVisible(true);
			if(tiendatTai >0)
			BaseInfo.gI().wintaisiu();
			// Scale to 0.85 and alpha to 0.5 run in parallel and each returns within 0.2 seconds,
			// looping forever.
			tai.addAction(Actions.forever(Actions.parallel(Actions.sequence(
					Actions.scaleTo(0.85f, 0.85f, 0.1f),
					Actions.scaleTo(1, 1, 0.1f)),
					Actions.sequence(Actions.alpha(0.5f, 0.1f),
							Actions.alpha(1, 0.1f)))));
		} else {

			img_Xoay_XIU.setVisible(true);
			if(tiendatXiu >0)
			BaseInfo.gI().wintaisiu();
			xiu.addAction(Actions.forever(Actions.parallel(Actions.sequence(
					Actions.scaleTo(0.85f, 0.85f, 0.1f),
					Actions.scaleTo(1, 1, 0.1f)),
					Actions.sequence(Actions.alpha(0.5f, 0.1f),
							Actions.alpha(1, 0.1f)))));
		}
	}

	/**
	 * Returns the screen and fields to the start of a round: labels show zero, countdowns stop,
	 * the shaker finishes and the win animations stop. Any exception is caught, so a failure part
	 * way leaves the later steps undone.
	 */
	public void resetData() {
		try {
			lblPlayerTai.setText("(0)");
			lblPlayerXiu.setText("(0)");
			lblTotalMoneyTai.setText("0");
			lblTotalMoneyXiu.setText("0");
			lblMoneyTai.setText("0");
			lblMoneyXiu.setText("0");
			lblDatTai.setText("0");
			lblDatXiu.setText("0");

			tiendat = 0;
			strTiendat = "";

			tiendatTai = 0;
			tiendatXiu = 0;
			tongTienTai = 0;
			tongTienXiu = 0;

			countDown.setCountDown(0);
			groupSoDiem.setVisible(false);
			groupSoDiem.countDown.setCountDown(0);
			ketQuaTaiXiu.setVisible(false);
			xocXucXac.finish();

			tai.clearActions();
			xiu.clearActions();
			
			img_Xoay_TAI.setVisible(false);
			img_Xoay_XIU.setVisible(false);
			
			tai.getColor().a = 1;
			tai.setScale(1);
			xiu.getColor().a = 1;
			xiu.setScale(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The message is read in this order: the bettor's nick, that side's new total, the bettor's
	 * own total on that side, a side byte (1 for tai, otherwise xiu) and that side's player count.
	 * The own stake is updated only when the nick matches this player. The side total and player
	 * count are updated for every bet.
	 */
	public void onCuocTaiXiu(Message msg) {

		try {
			String nick = msg.reader().readUTF();
			long money = msg.reader().readLong();
			long my_money = msg.reader().readLong();
			byte cua = msg.reader().readByte();
			int number_people = msg.reader().readInt();

			if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
				if (cua == 1) {
					tiendatTai = my_money;
					lblMoneyTai.setText(formatMoney(tiendatTai));
					lblPlayerTai.setText("(" + number_people + ")");
				} else {
					tiendatXiu = my_money;
					lblMoneyXiu.setText(formatMoney(tiendatXiu));

					lblPlayerXiu.setText("(" + number_people + ")");

				}
			}

			if (cua == 1) {
				tongTienTai = money;
				lblTotalMoneyTai.setText(formatMoney(tongTienTai));

				lblPlayerTai.setText("(" + number_people + ")");
			} else {
				tongTienXiu = money;
				lblTotalMoneyXiu.setText(formatMoney(tongTienXiu));

				lblPlayerXiu.setText("(" + number_people + ")");

			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	private MoneyFly moneyFly;
	/**
	 * The server sends the new balance, and the difference from the stored balance is animated.
	 * For example, 1,000 followed by 1,950 flies 950. The old balance must be read before it is
	 * overwritten.
	 */
	public void onupdatemoneyTaiXiu(Message msg) {
		try {
			long money = msg.reader().readLong();
			long moneyWon = money - BaseInfo.gI().mainInfo.money;
			BaseInfo.gI().mainInfo.money = money;

			this.moneyFly.onFly(moneyFly_x, moneyFly_y, moneyWon);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	

	private InfoTaiXiu infoTaiXiu [];
	/**
	 * A short count is followed by entries of UTF time, byte side, byte result, and longs for
	 * stake, refund and winnings. Each entry is passed to the dialog as soon as it is read, and
	 * the array is replaced on every call.
	 */
	public void oninfoTaiXiu(Message msg) {
		try {
			mainScreen.dialogInfoTaiXiu.removeAll();
			int sizee =	msg.reader().readShort();
			infoTaiXiu = new InfoTaiXiu[sizee];
			for (int i = 0; i < sizee; i++) {
				infoTaiXiu[i] = new InfoTaiXiu();
			infoTaiXiu[i].time = msg.reader().readUTF();
			infoTaiXiu[i].cua_dat =	msg.reader().readByte();
			infoTaiXiu[i].ketqua = msg.reader().readByte();
			infoTaiXiu[i].moneyCuoc = msg.reader().readLong();
			infoTaiXiu[i].moneyTralai = msg.reader().readLong();
			infoTaiXiu[i].moneyAn = msg.reader().readLong();
			mainScreen.dialogInfoTaiXiu.addInfo(infoTaiXiu[i], infoTaiXiu[i].ketqua);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void oninfoLSTheoPhienTaiXiu(Message msg) {
		try {
			boolean isNewPhien = false;
			int[] kq = new int[3];
			for (int i = 0; i < kq.length; i++) {
				kq[i] = msg.reader().readByte();
			}
			// A first die value of zero or less means the server has no result for the requested
			// session; the rest of the message is not read and the previous session is requested
			// instead. _PHIEN steps back with it, so a chain of empty sessions keeps stepping back
			// and the dialog is labelled with the session shown.
			if (kq[0] <= 0) {
				// no result for this session yet, ask for the previous one
				SendData.onXemLSTaiXiu(--_PHIEN);
			}else {
				// The result is followed by a UTF date, four longs (stake and refund for tai, then
				// for xiu), and then, for each side, an int count with entries of UTF time, UTF
				// name, long stake and long refund.
				String	date =	msg.reader().readUTF();
				long tongDatTai = msg.reader().readLong();
				long tongHoanTai = msg.reader().readLong();
				long tongDatXiu = msg.reader().readLong();
				long tongHoanXiu = msg.reader().readLong();
				int sizee_Tai = msg.reader().readInt();
				InfoLSTaiXiu[] infoLSTai = new InfoLSTaiXiu[sizee_Tai];
				// The dialog is emptied before the lists are read, so a read failure leaves it
				// cleared and not shown.
				mainScreen.dialogLSTaiXiu.removeAll();
				for (int i = 0; i < infoLSTai.length; i++) {
					infoLSTai[i] = new InfoLSTaiXiu();
					infoLSTai[i].time = msg.reader().readUTF();
					infoLSTai[i].name = msg.reader().readUTF();
					infoLSTai[i].muccuoc = msg.reader().readLong();
					infoLSTai[i].tralai = msg.reader().readLong();
				}
				
				int sizee_Xiu = msg.reader().readInt();
				InfoLSTaiXiu[] infoLSXiu = new InfoLSTaiXiu[sizee_Xiu];
				for (int i = 0; i < infoLSXiu.length; i++) {
					infoLSXiu[i] = new InfoLSTaiXiu();
					infoLSXiu[i].time = msg.reader().readUTF();
					infoLSXiu[i].name = msg.reader().readUTF();
					infoLSXiu[i].muccuoc = msg.reader().readLong();
					infoLSXiu[i].tralai = msg.reader().readLong();
				
				}
				
				// Everything is read before the dialog is filled, so a short message fails before
				// any partial rows appear.
				mainScreen.dialogLSTaiXiu.addInfoDATE(date);
				mainScreen.dialogLSTaiXiu.setKetQua(kq[0] , kq[1] , kq[2]);
				for (int i = 0; i < sizee_Tai; i++) {
					mainScreen.dialogLSTaiXiu.addInfoTAI(infoLSTai[i], i);
				}
				for (int i = 0; i < sizee_Xiu; i++) {
					mainScreen.dialogLSTaiXiu.addInfoXIU(infoLSXiu[i], i);
				}
				mainScreen.dialogLSTaiXiu.setTONG_HOAN(tongDatTai, tongHoanTai, tongDatXiu, tongHoanXiu);
				mainScreen.dialogLSTaiXiu.setHeight(sizee_Tai,sizee_Xiu);
				// isNewPhien is never set to true in this method, so the dialog always receives
				// _PHIEN, the session whose result was read.
				if (isNewPhien) {
					mainScreen.dialogLSTaiXiu.setPhien(_PHIEN - 1);
				}else {
					mainScreen.dialogLSTaiXiu.setPhien(_PHIEN);
				}
				mainScreen.dialogLSTaiXiu.onShow();
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setVisible(boolean show) {
		// Showing or hiding the table only toggles group; the stage itself stays in place.
		group.setVisible(show);
	}

	public void setInPut() {
		// Routes screen input to this stage, as dragStart and onjoinTaiXiu also do.
		mainScreen.setInput(this);
	}
}
