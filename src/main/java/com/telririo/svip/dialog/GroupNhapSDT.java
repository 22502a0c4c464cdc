/*
 * Builds a registration panel with an avatar, a phone field and a display-name field, and checks
 * them before sending a first-login request. initGroup must run before onShow, setAva or setAvata,
 * because it creates the avatar image and the fields those methods touch. Tapping a field or its
 * icon opens the shared on-screen keyboard bound to that field. The OK button runs checkInfoDK,
 * which either shows the first failing rule in the notice dialog or calls SendData.onLoginfirst
 * with the phone, name, gioitinh and idavata. onShow clears the phone text and picks the avatar
 * from BaseInfo's main info.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.base.HttpImageNew;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

import java.util.ArrayList;

public class GroupNhapSDT extends BaseGroup {
	/**
	 * Both text fields in tab order, handed to the keyboard; txtSDT sits at index 0 and txtName at
	 * index 1, matching their index fields.
	 */
	ArrayList<MyTextField> araMytexfiled;
	private MyTextField txtName;
	private MyTextField txtSDT;
	private MyButton btnOk;
	private MyButton btnCancel;
	/**
	 * Sent unchanged with every request; nothing in this class moves it off 0.
	 */
	byte gioitinh = 0;
	/**
	 * Avatar id sent with the request; only setAva updates it, so an avatar loaded from a link or
	 * from bytes leaves the previous id in place.
	 */
	int idavata = 0;
	private Image avata;
	private Image imgTen, imgDt;

	public GroupNhapSDT(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	/**
	 * id indexes ResourceManager's avatars array directly, so it must lie within that array's
	 * bounds.
	 */
	public void setAva(int id) {
		idavata = id;
		avata.setDrawable(new TextureRegionDrawable(
				ResourceManager.shared().avatars[id]));
	}

	@Override
	public void initGroup() {
		araMytexfiled = new ArrayList<>();
		final Image bkg = new Image(ResourceManager.shared().bkg_noti);
		bkg.setSize(bkg.getWidth(), bkg.getHeight());

		Label lblGioitinh = new Label("Nữ", FontManager.getInstance().lblFont18);
		lblGioitinh.setColor(Color.WHITE);
		lblGioitinh.setAlignment(Align.center);
		imgDt = new Image(ResourceManager.shared().atlasSpot
				.findRegion("bgdt"));
		imgTen = new Image(ResourceManager.shared().atlasSpot
				.findRegion("bgTen"));
		setSize(bkg.getWidth(), bkg.getHeight());

		setOrigin(getWidth() / 2, getHeight() / 2);
		avata = new Image(ResourceManager.shared().avatars[0]);
		avata.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.dialogAvatar.onShow();
			}
		});
		addActor(bkg);
		setOrigin(getWidth() / 2, getHeight() / 2);

		Label lblTitle = new Label("ĐĂNG KÝ", FontManager.getInstance().lblFont20);
		lblTitle.setColor(Color.WHITE);
		lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2,
				bkg.getY(Align.top) - 35);
		lblTitle.setAlignment(Align.center);
		lblTitle.setWrap(true);
		addActor(lblTitle);

		// The avatar sits 43 px in from the panel's left edge and 90 px below its top edge.
		avata.setPosition(bkg.getX() + 43,
				bkg.getY(Align.top) - 90 - avata.getHeight());
		addActor(avata);

		MyTextField.TextFieldStyle textFieldStyle = new MyTextField.TextFieldStyle(
				FontManager.getInstance().font20,
				Color.WHITE,
				new TextureRegionDrawable(ResourceManager.shared().atlasSpot
						.findRegion("focus")),
				new TextureRegionDrawable(ResourceManager.shared().atlasSpot
						.findRegion("Viet_thong_tin")),
				new TextureRegionDrawable(ResourceManager.shared().atlasSpot
						.findRegion("Viet_thong_tin")));
		textFieldStyle.background.setLeftWidth(40);

		txtSDT = new MyTextField("", textFieldStyle);
		txtSDT.setMessageText("SĐT");
		txtSDT.setSize(300, 50);
		txtSDT.setColor(Color.WHITE);
		txtSDT.getStyle().background.setBottomHeight(10);
		txtSDT.getStyle().background.setLeftWidth(50);
		// The phone field starts 70 px right of the avatar, with its top 10 px under the avatar's
		// top; the name field is then placed 20 px beneath it.
		txtSDT.setPosition(avata.getX(Align.right) + 70,
				avata.getY(Align.top) - txtSDT.getHeight() - 10);
		txtSDT.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtSDT, false,
						"Số điện thoại");
				// The 1 passed here equals txtName's index in araMytexfiled, while the name
				// field's listener passes 0, which is txtSDT's index.
				mainGame.mainScreen.keyboard.onShow("Next", false,
						GroupNhapSDT.this, 1, new ChildScrListener() {
							@Override
							public void onChildScrDismiss() {
							}
						}, araMytexfiled);

			}

		});
		addActor(txtSDT);
		imgDt.setPosition(txtSDT.getX() + 20,
				txtSDT.getY(Align.center) - imgDt.getHeight() / 2 + 7);
		// This icon overlaps the phone field, so it repeats the field's keyboard setup to keep
		// taps on it working; it uses the onShow overload without the index argument.
		imgDt.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtSDT, false,
						"Số điện thoại");
				mainGame.mainScreen.keyboard.onShow("Next", false,
						GroupNhapSDT.this, new ChildScrListener() {
							@Override
							public void onChildScrDismiss() {
							}
						}, araMytexfiled);
			}
		});
		addActor(imgDt);
		txtName = new MyTextField("", textFieldStyle);
		txtName.setMessageText("Nhập tên");
		txtName.setColor(Color.WHITE);
		txtName.setSize(300, 50);
		txtName.getStyle().background.setBottomHeight(10);
		txtName.getStyle().background.setLeftWidth(50);
		txtName.setPosition(txtSDT.getX(), txtSDT.getY() - txtName.getHeight()
				- 20);
		txtName.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtName, false,
						"Tên hiển thị");
				mainGame.mainScreen.keyboard.onShow("Done", false,
						GroupNhapSDT.this, 0, new ChildScrListener() {
							@Override
							public void onChildScrDismiss() {
							}
						}, araMytexfiled);
			}
		});
		araMytexfiled.add(txtSDT);
		araMytexfiled.add(txtName);
		txtSDT.index = 0;
		txtName.index = 1;
		addActor(txtName);
		// Like imgDt, the icon is offset 20 px into its field and raised 7 px above the field's
		// vertical centre.
		imgTen.setPosition(txtName.getX() + 20,
				txtName.getY(Align.center) - imgTen.getHeight() / 2 + 7);
		imgTen.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtName, false,
						"Tên hiển thị");
				mainGame.mainScreen.keyboard.onShow("", false,
						GroupNhapSDT.this, new ChildScrListener() {
							@Override
							public void onChildScrDismiss() {
							}
						});
			}
		});
		addActor(imgTen);
		btnOk = new MyButton("Đồng ý", ResourceManager.shared().atlasSpot
				.findRegion("btnDefault"), Color.WHITE) {
			@Override
			public void precessClicked() {
				checkInfoDK();

			}
		};
		addActor(btnOk);
		btnCancel = new MyButton("Hủy",
				ResourceManager.shared().atlasSpot.findRegion("btnDefault"),
				Color.WHITE) {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		addActor(btnCancel);
		// OK's right edge lands 10 px left of the panel centre, Cancel starts 30 px right of OK,
		// and both sit 35 px above the group's bottom.
		btnOk.setPosition(bkg.getX(Align.center) - btnOk.getWidth() - 10, 35);
		btnCancel.setPosition(btnOk.getX(Align.right) + 30, btnOk.getY());

	}

	/**
	 * Reopens the form: it clears the phone but keeps any name already typed. A preset idAvata
	 * other than -1 wins; otherwise a non-empty link_Avatar is fetched into the image through
	 * HttpImageNew; otherwise preset 0 is used.
	 */
	public void onShow() {
		txtSDT.setText("");
		txtName.setVisible(true);
		if (BaseInfo.gI().mainInfo.idAvata != -1)
			setAva(BaseInfo.gI().mainInfo.idAvata);
		else {
			if (!BaseInfo.gI().mainInfo.link_Avatar.equals(""))
				// Load avatar

				new HttpImageNew().requestAvata(
						BaseInfo.gI().mainInfo.link_Avatar, avata,
						BaseInfo.gI().mainInfo.nick);
			else
				setAva(0);
		}
	}

	/**
	 * Uses the same avatar choice as onShow(), but lets the caller hide the name field instead of
	 * forcing it visible.
	 */
	public void onShow(boolean showname) {
		txtSDT.setText("");
		if (BaseInfo.gI().mainInfo.idAvata != -1)
			setAva(BaseInfo.gI().mainInfo.idAvata);
		else {
			if (!BaseInfo.gI().mainInfo.link_Avatar.equals(""))
				// Load avatar

				new HttpImageNew().requestAvata(
						BaseInfo.gI().mainInfo.link_Avatar, avata,
						BaseInfo.gI().mainInfo.nick);
			else
				setAva(0);
		}
		txtName.setVisible(showname);
	}

	/**
	 * Rules are checked in this order, and only the first failure is shown: empty name, empty
	 * phone, name length outside 8..20, non-digit in the phone, phone length not 10 or 11. For
	 * example, name "abc" with phone "12" reports the name-length rule, because that test comes
	 * before any phone-format check.
	 */
	private void checkInfoDK() {
		String info;
		if (txtName.getText().length() <= 0) {
			info = " Tên hiển thị không được để trống!";
			mainGame.mainScreen.dialogThongBao.onShow(info);

		} else {
			if (txtSDT.getText().length() <= 0) {
				info = " Số điện thoại không được để trống!";
				mainGame.mainScreen.dialogThongBao.onShow(info);
			} else {

				if (txtName.getText().length() < 8
						|| txtName.getText().length() > 20) {
					info = "Tên hiển thị phải lớn hơn 7 và nhỏ hơn 21 ký tự!";
					mainGame.mainScreen.dialogThongBao.onShow(info);
				} else {
					// checkSDT tests the length before the digits, so "12a" returns -3 and reaches
					// the length message rather than the format one.
					if (checkSDT(txtSDT.getText()) == -1) {
						info = "Sai định dạng số điện thoại!";
						mainGame.mainScreen.dialogThongBao.onShow(info);

					} else {
						if (checkSDT(txtSDT.getText()) == -3) {
							info = "Số điện thoại phải nhiều hơn 9 và ít hơn 12 ký tự!";
							mainGame.mainScreen.dialogThongBao.onShow(info);

						} else {
							// Reached only when the name has 8 to 20 characters and the phone is
							// 10 or 11 digits.
							SendData.onLoginfirst(txtSDT.getText(),
									txtName.getText(), gioitinh, "", idavata);

						}
					}
				}
			}
		}
	}

	/**
	 * Phone-only variant: it skips every name check and sends BaseInfo's username in the name's
	 * place.
	 */
	private void checkInfoChangeSDT() {
		String info;
		if (txtSDT.getText().length() <= 0) {
			info = " Số điện thoại không được để trống!";
			mainGame.mainScreen.dialogThongBao.onShow(info);
		} else {
			if (checkSDT(txtSDT.getText()) == -1) {
				info = "Sai định dạng số điện thoại!";
				mainGame.mainScreen.dialogThongBao.onShow(info);

			} else {
				if (checkSDT(txtSDT.getText()) == -3) {
					info = "Số điện thoại phải nhiều hơn 9 và ít hơn 12 ký tự!";
					mainGame.mainScreen.dialogThongBao.onShow(info);

				} else {
					SendData.onLoginfirst(txtSDT.getText(),
							BaseInfo.gI().username, gioitinh, "", idavata);

				}

			}
		}
	}

	// Returns 1 if valid, -1 for a non-digit character, -3 for a bad length
	private int checkSDT(String sdt) {
		// Only lengths 10 and 11 pass. "0912345678" passes the length test and every character is
		// a digit, so it returns 1; the 9-character "091234567" returns -3 without scanning.
		if (!(sdt.length() > 11 || sdt.length() < 10)) {

			for (int i = 0; i < sdt.length(); i++) {
				char c = sdt.charAt(i);

				// The scan stops at the first character outside '0'..'9', so "091-234567" returns
				// -1 at the '-'.
				if ('0' <= c && c <= '9') {

				} else
					return -1;

			}
		} else
			return -3;
		return 1;
	}

	/**
	 * Replaces the avatar picture from raw image bytes; idavata keeps its current value.
	 */
	public void setAvata(byte[] byteArray) {
		HttpImageNew.createImage(avata, byteArray);

	}

}
