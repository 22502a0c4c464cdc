/*
 * Shows the bet-amount panel for the side picked in TaiXiuStage's chon field, with two input modes
 * that share one amount: a grid of fixed quick-add buttons (chonnhanh) and a digit keypad (sokhac)
 * that builds the amount as a string. Every button writes straight into TaiXiuStage's tiendat and
 * strTiendat and into lblDatTai or lblDatXiu, chosen by chon being 1 or 2. Switching modes while
 * chon is 1 or 2 zeroes the amount first. The confirm button sends chon and tiendat through
 * SendData.onCuocTaiXiu, and confirm and cancel both end in onHide, which clears all that shared
 * state.
 */
package com.telririo.svip.stagegame.GameMini.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;

public class ChonMucCuoc extends Group {
	/**
	 * Owner of the shared bet state: this panel reads and writes its chon, tiendat, strTiendat,
	 * lblDatTai and lblDatXiu fields and uses its mainScreen to show messages.
	 */
	private TaiXiuStage taiXiuStage;

	MyButton btnSokhac;
	MyButton btnChonNhanh;
	MyButton btnDongY;
	MyButton btnHuy;
	
	/**
	 * Quick-add mode: eight buttons that each add a fixed sum to the amount; visible at start.
	 */
	Group chonnhanh;
	MyButton btn1k;
	MyButton btn5k;
	MyButton btn10k;
	MyButton btn50k;
	MyButton btn100k;
	MyButton btn500k;
	MyButton btn1M;
	MyButton btn10M;
	
	/**
	 * Keypad mode: digit keys, 00 and delete; hidden at start and shown in place of chonnhanh.
	 */
	Group sokhac;
	MyButton btn1;
	MyButton btn2;
	MyButton btn3;
	MyButton btn4;
	MyButton btn5;
	MyButton btn6;
	MyButton btn7;
	MyButton btn8;
	MyButton btn9;
	MyButton btn0;
	MyButton btn00;
	MyButton btnDel;
	
	public ChonMucCuoc(final TaiXiuStage taiXiuStage) {
		this.taiXiuStage = taiXiuStage;
		Image nen = new Image(ResourceManager.shared().atlasSpot.findRegion("nen_phim_taixiu"));
		addActor(nen);
		
		btnSokhac = new MyButton("SỐ KHÁC", ResourceManager.shared().atlasSpot.findRegion("taixiu_cuoc"), Color.WHITE){

			@Override
			public void precessClicked() {
				// Swaps to keypad mode; btnChonNhanh sits on the same spot as btnSokhac, so only
				// one of the two toggles shows at a time.
				chonnhanh.setVisible(false);
				sokhac.setVisible(true);
				btnChonNhanh.setVisible(true);
				btnSokhac.setVisible(false);
				
				// The amount is reset because the keypad rebuilds it from strTiendat; for chon 1
				// the active lblDatTai is blanked and lblDatXiu shows 0, and chon 2 mirrors this.
				// With chon 0 nothing is touched.
				if (taiXiuStage.chon == 1) {
					taiXiuStage.lblDatTai.setText("");
					taiXiuStage.lblDatXiu.setText("0");
					taiXiuStage.tiendat = 0;
					taiXiuStage.strTiendat = "";
				} else if (taiXiuStage.chon == 2) {
					taiXiuStage.lblDatTai.setText("0");
					taiXiuStage.lblDatXiu.setText("");
					taiXiuStage.tiendat = 0;
					taiXiuStage.strTiendat = "";
				}
			}
		};
		
		// Widened by 30 px; btnChonNhanh and btnHuy copy this width so the toggle pair and cancel
		// line up.
		btnSokhac.setSize(btnSokhac.getWidth() + 30, btnSokhac.getHeight());
		btnSokhac.setVisible(true);
		
		btnChonNhanh = new MyButton("CHỌN NHANH", ResourceManager.shared().atlasSpot.findRegion("taixiu_cuoc"), Color.WHITE) {
			
			@Override
			public void precessClicked() {
				chonnhanh.setVisible(true);
				sokhac.setVisible(false);
				btnChonNhanh.setVisible(false);
				btnSokhac.setVisible(true);

				// Same reset as in btnSokhac, so the quick-add total starts from zero after
				// switching.
				if (taiXiuStage.chon == 1) {
					taiXiuStage.lblDatTai.setText("");
					taiXiuStage.lblDatXiu.setText("0");
					taiXiuStage.tiendat = 0;
					taiXiuStage.strTiendat = "";
				} else if (taiXiuStage.chon == 2) {
					taiXiuStage.lblDatTai.setText("0");
					taiXiuStage.lblDatXiu.setText("");
					taiXiuStage.tiendat = 0;
					taiXiuStage.strTiendat = "";
				}
				
			}
		};
		btnChonNhanh.setVisible(false);
		btnChonNhanh.setWidth(btnSokhac.getWidth());
		
		btnDongY = new MyButton("ĐỒNG Ý", ResourceManager.shared().atlasSpot.findRegion("taixiu_cuoc"), Color.WHITE) {
			
			@Override
			public void precessClicked() {
				// A zero amount is not sent: a message is shown and the panel stays open. A
				// non-zero bet sends chon cast to a byte, the amount and a third byte of 0, then
				// onHide clears the state.
				if (taiXiuStage.tiendat != 0) {
					SendData.onCuocTaiXiu((byte) taiXiuStage.chon, taiXiuStage.tiendat, (byte) 0);
					onHide();
					
				} else {
					taiXiuStage.mainScreen.dialogThongBao.onShow("Vui lòng chọn mức cược > 0");
				}
			}
		};
		
		btnHuy = new MyButton("HỦY", ResourceManager.shared().atlasSpot.findRegion("taixiu_cuoc"), Color.WHITE) {
			
			@Override
			public void precessClicked() {
				// Cancel only hides and clears; nothing is sent.
				onHide();
			}
		};
		btnHuy.setSize(btnSokhac.getWidth(), btnSokhac.getHeight());
		
		// Bottom row, left to right: the mode toggle, confirm, cancel, each 5 px apart; positions
		// use getX(Align.right), so they must follow the size changes above.
		btnSokhac.setPosition(-5, 0);
		btnDongY.setPosition(btnSokhac.getX(Align.right) + 5, btnSokhac.getY());
		btnHuy.setPosition(btnDongY.getX(Align.right) + 5, btnSokhac.getY());
		
		// btnChonNhanh takes btnSokhac's exact spot so the two toggles swap in place.
		btnChonNhanh.setPosition(btnSokhac.getX(), btnSokhac.getY());
		addActor(btnSokhac);
		addActor(btnChonNhanh);
		addActor(btnDongY);
		addActor(btnHuy);
		
		//CHỌN NHANH
		chonnhanh = new Group();
		chonnhanh.setSize(380, 80);
		// Placed 10 px above the top of the bottom button row.
		chonnhanh.setPosition(0, btnDongY.getY(Align.top) + 10);
		addActor(chonnhanh);
		
		
		btn1k = new MyButton("1.000", ResourceManager.shared().atlasSpot.findRegion("btn_cuoctaixiu"), Color.BLACK) {
			
			@Override
			public void precessClicked() {
				datCuocNhanh(1000l);
			}
		};
		btn1k.setSize(btn1k.getWidth(), btn1k.getHeight() );
		chonnhanh.addActor(btn1k);
		
		btn5k = new MyButton("5.000", ResourceManager.shared().atlasSpot.findRegion("btn_cuoctaixiu"), Color.BLACK) {
			
			@Override
			public void precessClicked() {
				datCuocNhanh(5000l);
			}
		};
		btn5k.setWidth(btn1k.getWidth());
		chonnhanh.addActor(btn5k);
		
		btn10k = new MyButton("10.000", ResourceManager.shared().atlasSpot.findRegion("btn_cuoctaixiu"), Color.BLACK) {
			
			@Override
			public void precessClicked() {
				datCuocNhanh(10000l);
			}
		};
		
		btn10k.setWidth(btn1k.getWidth());
		chonnhanh.addActor(btn10k);
		
		btn50k = new MyButton("50.000", ResourceManager.shared().atlasSpot.findRegion("btn_cuoctaixiu"), Color.BLACK) {
			
			@Override
			public void precessClicked() {
				datCuocNhanh(50000l);
			}
		};
		
		btn50k.setWidth(btn1k.getWidth());
		chonnhanh.addActor(btn50k);
		
		btn100k = new MyButton("100K", ResourceManager.shared().atlasSpot.findRegion("btn_cuoctaixiu"), Color.BLACK) {
			
			@Override
			public void precessClicked() {
				datCuocNhanh(100000l);
			}
		};
		
		chonnhanh.addActor(btn100k);
		
		btn500k = new MyButton("500K", ResourceManager.shared().atlasSpot.findRegion("btn_cuoctaixiu"), Color.BLACK) {
			
			@Override
			public void precessClicked() {
				datCuocNhanh(500000l);
			}
		};
		btn500k.setWidth(btn1k.getWidth());
		
		chonnhanh.addActor(btn500k);
		
		btn1M = new MyButton("1M", ResourceManager.shared().atlasSpot.findRegion("btn_cuoctaixiu"), Color.BLACK) {
			
			@Override
			public void precessClicked() {
				datCuocNhanh(1000000l);
			}
		};
		
		chonnhanh.addActor(btn1M);
		
		btn10M = new MyButton("10M", ResourceManager.shared().atlasSpot.findRegion("btn_cuoctaixiu"), Color.BLACK) {
			
			@Override
			public void precessClicked() {
				datCuocNhanh(10000000l);
			}
		};
		
		btn10M.setWidth(btn1k.getWidth());
		chonnhanh.addActor(btn10M);
		
		// Two rows of four: bottom row 10k, 50k, 1M, 10M and top row 1k, 5k, 100k, 500k, with 7 px
		// between columns; the top row's y is the bottom button height plus 8.
		btn10k.setPosition(20, 2);
		btn1k.setPosition(btn10k.getX(), btn10k.getHeight() + 8);
		
		
		btn5k.setPosition(btn1k.getX(Align.right) + 7, btn1k.getY());
		btn50k.setPosition(btn5k.getX() , btn10k.getY());
		
		btn100k.setPosition(btn5k.getX(Align.right) + 7, btn1k.getY());
		btn500k.setPosition(btn100k.getX(Align.right) + 7, btn100k.getY());
		btn1M.setPosition(btn100k.getX(), btn10k.getY());
		btn10M.setPosition(btn500k.getX(), btn1M.getY());
		
		
		sokhac = new Group();
		sokhac.setVisible(false);
		sokhac.setSize(520, 120);
		// Keypad sits 15 px below the quick-add group's origin and stays hidden until btnSokhac is
		// pressed.
		sokhac.setPosition(0, chonnhanh.getY() - 15);
		addActor(sokhac);
		
		btn1 = new MyButton("1", ResourceManager.shared().atlasSpot.findRegion("taixiu_sokhac"), Color.WHITE) {
			
			@Override
			public void precessClicked() {
				
				datCuocSoKhac("1");
			}
		};
		sokhac.addActor(btn1);
		
		btn2 = new MyButton("2", ResourceManager.shared().atlasSpot.findRegion("taixiu_sokhac"), Color.WHITE) {
			
			@Override
			public void precessClicked() {
				datCuocSoKhac("2");
			}
		};
		sokhac.addActor(btn2);
		
		btn3 = new MyButton("3", ResourceManager.shared().atlasSpot.findRegion("taixiu_sokhac"), Color.WHITE) {
			
			@Override
			public void precessClicked() {
				datCuocSoKhac("3");
			}
		};
		sokhac.addActor(btn3);
		
		btn4 = new MyButton("4", ResourceManager.shared().atlasSpot.findRegion("taixiu_sokhac"), Color.WHITE) {
			
			@Override
			public void precessClicked() {
				datCuocSoKhac("4");
			}
		};
		sokhac.addActor(btn4);
		
		btn5 = new MyButton("5", ResourceManager.shared().atlasSpot.findRegion("taixiu_sokhac"), Color.WHITE) {
			
			@Override
			public void precessClicked() {
				datCuocSoKhac("5");
			}
		};
		sokhac.addActor(btn5);
		
		btn6 = new MyButton("6", ResourceManager.shared().atlasSpot.findRegion("taixiu_sokhac"), Color.WHITE) {
			
			@Override
			public void precessClicked() {
				datCuocSoKhac("6");
			}
		};
		sokhac.addActor(btn6);
		
		btn7 = new MyButton("7", ResourceManager.shared().atlasSpot.findRegion("taixiu_sokhac"), Color.WHITE) {
			
			@Override
			public void precessClicked() {
				datCuocSoKhac("7");
			}
		};
		sokhac.addActor(btn7);
		
		btn8 = new MyButton("8", ResourceManager.shared().atlasSpot.findRegion("taixiu_sokhac"), Color.WHITE) {
			
			@Override
			public void precessClicked() {
				datCuocSoKhac("8");
			}
		};
		sokhac.addActor(btn8);
		
		btn9 = new MyButton("9", ResourceManager.shared().atlasSpot.findRegion("taixiu_sokhac"), Color.WHITE) {
			
			@Override
			public void precessClicked() {
				datCuocSoKhac("9");
			}
		};
		sokhac.addActor(btn9);
		
		btn0 = new MyButton("0", ResourceManager.shared().atlasSpot.findRegion("taixiu_sokhac"), Color.WHITE) {
			
			@Override
			public void precessClicked() {
				datCuocSoKhac("0");
			}
		};
		sokhac.addActor(btn0);
		
		btn00 = new MyButton("00", ResourceManager.shared().atlasSpot.findRegion("taixiu_sokhac"), Color.WHITE) {
			
			@Override
			public void precessClicked() {
				datCuocSoKhac("00");
			}
		};
		sokhac.addActor(btn00);
		
		btnDel = new MyButton("<-", ResourceManager.shared().atlasSpot.findRegion("taixiu_sokhac"), Color.WHITE) {
			
			@Override
			public void precessClicked() {
				try {
					// Deletes the last typed digit; an empty string stays empty.
					if (taiXiuStage.strTiendat.length() > 0 ) {
						taiXiuStage.strTiendat = taiXiuStage.strTiendat.substring(0, taiXiuStage.strTiendat.length() - 1);
					} else {
						taiXiuStage.strTiendat = "";
					}
					
					// The amount is reparsed from the shortened string, e.g. "1200" becomes "120"
					// and tiendat 120; an empty string means 0.
					if (taiXiuStage.strTiendat.equals("") ) {
						taiXiuStage.tiendat = 0;
					} else {
						taiXiuStage.tiendat = Long.parseLong(taiXiuStage.strTiendat);
					}
					
					// Unlike typing, a zero amount here blanks the active label instead of showing
					// a formatted zero.
					if (taiXiuStage.chon == 1) {
						if (taiXiuStage.tiendat != 0) {
							taiXiuStage.lblDatTai.setText(TaiXiuStage.formatMoney(taiXiuStage.tiendat));	
						} else {
							taiXiuStage.lblDatTai.setText("");
						}
					} else if (taiXiuStage.chon == 2) {
						if (taiXiuStage.tiendat != 0) {
							taiXiuStage.lblDatXiu.setText(TaiXiuStage.formatMoney(taiXiuStage.tiendat));	
						} else {
							taiXiuStage.lblDatXiu.setText("");
						}
					} 
				
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		};
		sokhac.addActor(btnDel);
		
		// btn1 is shrunk by 10 px each way first and every other key copies its size, so this line
		// must come before the ones below.
		btn1.setSize(btn1.getWidth() - 10, btn1.getHeight() - 10);
		btn2.setSize(btn1.getWidth(), btn1.getHeight());
		btn3.setSize(btn1.getWidth(), btn1.getHeight());
		btn4.setSize(btn1.getWidth(), btn1.getHeight());
		btn5.setSize(btn1.getWidth(), btn1.getHeight());
		btn6.setSize(btn1.getWidth(), btn1.getHeight());
		btn7.setSize(btn1.getWidth(), btn1.getHeight());
		btn8.setSize(btn1.getWidth(), btn1.getHeight());
		btn9.setSize(btn1.getWidth(), btn1.getHeight());
		btn0.setSize(btn1.getWidth(), btn1.getHeight());
		btn00.setSize(btn1.getWidth(), btn1.getHeight());
		btnDel.setSize(btn1.getWidth(), btn1.getHeight());
		
		
		// Two rows of six keys 3 px apart starting at x 30: 1 to 6 at y 3, then 7, 8, 9, 0, 00 and
		// delete 2 px above the first row.
		btn1.setPosition(30, 3);
		btn2.setPosition(btn1.getX(Align.right) + 3, btn1.getY());
		btn3.setPosition(btn2.getX(Align.right) + 3, btn2.getY());
		btn4.setPosition(btn3.getX(Align.right) + 3, btn3.getY());
		btn5.setPosition(btn4.getX(Align.right) + 3, btn4.getY());
		btn6.setPosition(btn5.getX(Align.right) + 3, btn5.getY());
		
		
		btn7.setPosition(30, btn6.getY() + btn6.getHeight() + 2);
		btn8.setPosition(btn7.getX(Align.right) + 3, btn7.getY());
		btn9.setPosition(btn8.getX(Align.right) + 3, btn8.getY());
		btn0.setPosition(btn9.getX(Align.right) + 3, btn9.getY());
		btn00.setPosition(btn0.getX(Align.right) + 3, btn0.getY());
		btnDel.setPosition(btn00.getX(Align.right) + 3, btn00.getY());
		
		
		// The panel reports the quick-add group's 380 by 80 size, not the keypad's 520 by 120.
		setSize(chonnhanh.getWidth(), chonnhanh.getHeight());
	}
	
	/**
	 * Appends a keypad digit or "00" to strTiendat, reparses it into tiendat and shows the
	 * formatted amount on the label for chon 1 or 2.
	 */
	private void datCuocSoKhac(String number) {
		try {
			// Keeps the string at most 8 characters, so the amount stays below 100,000,000:
			// "1234567" plus "8" is accepted at 8 characters, while "1234567" plus "00" would be 9
			// and is dropped with nothing changed. Leading zeros stay in the string, and
			// parseLong("007") gives 7.
			if (taiXiuStage.strTiendat.length() < 9 && (taiXiuStage.strTiendat + number).length() < 9){
				taiXiuStage.strTiendat = taiXiuStage.strTiendat + number;
				
				if (taiXiuStage.strTiendat.equals("") ) {
					taiXiuStage.tiendat = 0;
				} else {
					taiXiuStage.tiendat = Long.parseLong(taiXiuStage.strTiendat);
				}
				
				if (taiXiuStage.chon == 1) {
					taiXiuStage.lblDatTai.setText(TaiXiuStage.formatMoney(taiXiuStage.tiendat));					
				} else if (taiXiuStage.chon == 2) {
					taiXiuStage.lblDatXiu.setText(TaiXiuStage.formatMoney(taiXiuStage.tiendat));
				}
			
			}
			
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Adds a fixed sum to tiendat without touching strTiendat, then refreshes the label for chon 1
	 * or 2.
	 */
	private void datCuocNhanh(Long money) {
		// The total must stay below 100,000,000, as with the keypad: with 99,990,000 set, adding
		// 10,000 reaches exactly 100,000,000 and the press is ignored.
		if (taiXiuStage.tiendat + money < 100000000l) {
			taiXiuStage.tiendat += money;
			
			if (taiXiuStage.chon == 1) {
				taiXiuStage.lblDatTai.setText(TaiXiuStage.formatMoney(taiXiuStage.tiendat));								
			} else if (taiXiuStage.chon == 2) {
				taiXiuStage.lblDatXiu.setText(TaiXiuStage.formatMoney(taiXiuStage.tiendat));
			}
		}
	}

	/**
	 * Hides the panel and returns the shared state to its start: no side chosen, both labels 0,
	 * amount 0 and an empty digit string.
	 */
	public void onHide() {
		setVisible(false);
		taiXiuStage.chon = 0;
		taiXiuStage.lblDatTai.setText("0");
		taiXiuStage.lblDatXiu.setText("0");
		taiXiuStage.tiendat = 0;
		taiXiuStage.strTiendat = "";
	}

}
