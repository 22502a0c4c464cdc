/*
 * Builds a session-history panel. It has a background, a header with three tilted dice, score,
 * session and date labels, and two side titles. Below that sit two side-by-side row tables inside
 * a scroll pane that only scrolls vertically, plus four total labels. initGroup must run before
 * any other method, because it creates every actor those methods touch. ketqua, setPhien,
 * addInfoDATE and setTONG_HOAN rewrite the header and total labels. addInfoTAI and addInfoXIU
 * append one 40-pixel row each to tableTai or tableXiu, and setHeight then rebuilds gr_table and a
 * new scroll pane sized to the longer list.
 */
package com.telririo.svip.stagegame.GameMini.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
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

public class GroupLichSuTaiXiu extends BaseGroup{
	
	/**
	 * Reassigned by setHeight, so this field refers to the most recently built pane, which is the
	 * one removeAll detaches.
	 */
	public ScrollPane scrollPane;
	
	private Image bgHistoryTai,bgHistoryXiu;
	
	Label title_Tai,title_Xiu;
	Label lblVALUE_HOAN_TAI,lblVALUE_HOAN_XIU,lblVALUE_DAT_TAI,lblVALUE_DAT_XIU;
	
	public GroupLichSuTaiXiu(MainGame mainGame, BaseDialog dialog){
		super(mainGame, dialog);
	}
	
	/**
	 * The P pair loads the same two atlas regions as the T pair, so both tables alternate the same
	 * two stripe images.
	 */
	TextureRegion bgBXH1T = ResourceManager.shared().atlasSpot.findRegion("line_lsBe1T");
	TextureRegion bgBXH2T = ResourceManager.shared().atlasSpot.findRegion("line_lsBe2T");
	TextureRegion bgBXH1P = ResourceManager.shared().atlasSpot.findRegion("line_lsBe1T");
	TextureRegion bgBXH2P = ResourceManager.shared().atlasSpot.findRegion("line_lsBe2T");
	
	
	//	-------------------------TITLE------------------------------
	Image img_TONGTAI_XIU;	
	Image img_title1,img_title2;
	Group gr_table;
	Group gr_title;
	Label lbl_DATE,lbl_phien,lbl_DIEM;
	Image xx1,xx2,xx3,bkg,bkgXH1,bkgXHX1;
	public Table tableTai;
	public Table tableXiu;
	
	/**
	 * Six face regions from row 0 of xucXacRegions, where a face value n is drawn with mat[n-1].
	 */
	TextureRegion[] mat;
	@Override
	public void initGroup() {
		bkg = new Image(ResourceManager.shared().bkg_noti);
		bkg.setSize(bkg.getWidth(),bkg.getHeight());
		addActor(bkg);
		
		// The panel takes the background's size, so every later position based on getWidth() or
		// getHeight() is measured against that image.
		setSize(bkg.getWidth(),bkg.getHeight());
		setOrigin(getWidth()/2, getHeight()/2);
		
		img_TONGTAI_XIU = new Image(ResourceManager.shared().atlasSpot.findRegion("TONG_TX"));
		
		img_title1 = new Image(ResourceManager.shared().atlasSpot.findRegion("ls_beT"));
		img_title2 = new Image(ResourceManager.shared().atlasSpot.findRegion("ls_beP"));
		
		bgHistoryTai = new Image(ResourceManager.shared().atlasSpot.findRegion("taixiu_khung_lichsu"));
		bgHistoryXiu = new Image(ResourceManager.shared().atlasSpot.findRegion("taixiu_khung_lichsu"));
		img_TONGTAI_XIU.setSize(680, 30);
		//------------------------------------------ title--------------------------------------
		mat = new TextureRegion[6];
		
		gr_title = new Group();
		// The header only displays information, so it ignores touches and lets them reach the
		// actors underneath.
		gr_title.setTouchable(Touchable.disabled);
		for(int i = 0; i < mat.length; i++){
			mat[i] = ResourceManager.shared().xucXacRegions[0][i];
		}
		
		// Faces 1, 3 and 6 are shown until ketqua replaces them.
		xx1 = new Image(mat[0]);
		xx2 = new Image(mat[2]);
		xx3 = new Image(mat[5]);
		
		xx1.setSize(40, 40);
		xx2.setSize(40, 40);
		xx3.setSize(40, 40);
		gr_title.addActor(xx1);
		gr_title.addActor(xx2);
		gr_title.addActor(xx3);
		xx1.setOrigin(Align.center);
		xx2.setOrigin(Align.center);
		xx3.setOrigin(Align.center);
		
		// xx2 sits 30 px right of centre, with xx1 15 px to its left and xx3 14 px to its right;
		// for a 900-wide panel xx2 starts at x = 450 - 20 + 30 = 460. The negative y places the
		// dice below gr_title's own origin.
		xx2.setPosition(getWidth()/2 - xx2.getWidth()/2 + 30, - 20);
		xx1.setPosition(xx2.getX(Align.left) - xx1.getWidth()-15, xx2.getY());
		xx3.setPosition(xx2.getX(Align.right) + 14, xx1.getY());
		
		xx1.setRotation(-45);
		xx2.setRotation(-45);
		xx3.setRotation(-45);
		
		Label title = new Label("LỊCH SỬ PHIÊN", ResourceManager.shared().lbldialog);
		title.setColor(Color.YELLOW);
		// The title spans the full panel width with centred text, so its x works out to 0 and it
		// sits 80 px under the background's top edge.
		title.setWidth(getWidth());
		title.setAlignment(Align.center);
		
		title.setPosition(bkg.getX(Align.center) - title.getWidth()/2 , bkg.getY(Align.top) - 80);
		this.addActor(title);
		
		// These placeholder texts stay until the setters below replace them.
		lbl_DIEM = new Label("0",FontManager.getInstance().lblFontBold16);
		lbl_DIEM.setColor(Color.WHITE);
		lbl_phien = new Label("Phiên 123",FontManager.getInstance().lblFontBold16);
		lbl_DATE = new Label("Ngày 9 -05-2016",FontManager.getInstance().lblFontBold16);
		lbl_DATE.setColor(Color.WHITE);
		
		lblVALUE_DAT_TAI = new Label("10000K", FontManager.getInstance().lblFontBold16);
		lblVALUE_DAT_XIU = new Label("10000K", FontManager.getInstance().lblFontBold16);
		
		lblVALUE_HOAN_TAI = new Label("10000K", FontManager.getInstance().lblFontBold16);
		lblVALUE_HOAN_XIU = new Label("10000K", FontManager.getInstance().lblFontBold16);
		
		
		lblVALUE_DAT_XIU.setColor(Color.YELLOW);
		lblVALUE_DAT_TAI.setColor(Color.YELLOW);
		
		lblVALUE_HOAN_XIU.setColor(Color.YELLOW);
		lblVALUE_HOAN_TAI.setColor(Color.YELLOW);
		
		title_Tai = new Label("TÀI" ,FontManager.getInstance().lblFontBold18);
		title_Tai.setColor(Color.RED);
		title_Xiu = new Label("XỈU" ,FontManager.getInstance().lblFontBold18);
		
		
		gr_title.addActor(title_Tai);
		gr_title.addActor(title_Xiu);
		gr_title.addActor(lbl_DIEM);
		gr_title.addActor(lbl_phien);
		gr_title.addActor(lbl_DATE);
		
		// These positions are computed from the placeholder text widths and are not recalculated
		// when setText later changes the text; lbl_DATE is right-aligned 20 px before xx1.
		lbl_DIEM.setPosition(xx3.getX(Align.right) + 20 , -10);
		lbl_phien.setPosition(getWidth()/2 - lbl_phien.getWidth()/2,- 45);
		lbl_DATE.setPosition(xx1.getX() - lbl_DATE.getWidth() - 20, -10);
		
		title_Tai.setPosition(220, -48);
		title_Xiu.setPosition(560, -48);
		
	
		addActor(gr_title);
		// Places the header 130 px below the background's top, so the header children's negative y
		// values go further down from there.
		gr_title.setPosition(bkg.getX() , bkg.getY()+bkg.getHeight() - 130);
		
		// img_title1 is never added as an actor; its 320 height is the reference for the table
		// (256), gr_table (263) and pane heights.
		img_title1.setSize(380,320);
		img_title2.setSize(img_title1.getWidth(),img_title1.getHeight());
		
		img_title1.setPosition(bkg.getX() + 30, 28);
		img_title2.setPosition(img_title1.getX(Align.right), img_title1.getY());
		
		
		tableTai = new Table();
		// Top-left alignment makes rows stack downward from each table's top edge instead of
		// centring.
		tableTai.align(Align.topLeft);
		tableXiu = new Table();
		tableXiu.align(Align.topLeft);
		
		gr_table = new Group();
		gr_table.setSize(780, img_title1.getHeight()-57);
		gr_table.addActor(tableTai);
		gr_table.addActor(tableXiu);
		
		tableTai.setSize(bgHistoryTai.getWidth(), img_title1.getHeight()-64);
		tableXiu.setSize(bgHistoryXiu.getWidth(), img_title1.getHeight()-64);
		
		tableTai.setX(0);
		// The Xiu table starts 40 px after the right edge of the Tai table.
		tableXiu.setX(tableTai.getWidth() +40);
		tableTai.setY(10);
		tableXiu.setY(10);
		
		scrollPane = new ScrollPane(gr_table);
		scrollPane.setSize(getWidth() -90, img_title1.getHeight()-100);
		scrollPane.setPosition(bkg.getX() +100, 40);
		// Disabling the x axis leaves only vertical scrolling through the rows.
		scrollPane.setScrollingDisabled(true, false);
		
		img_TONGTAI_XIU.setPosition(getWidth()/2 - img_TONGTAI_XIU.getWidth()/2+5, 36);
		
		addActor(scrollPane);
		// The x values chain from 235: DAT_TAI at 325, HOAN_XIU at 570 (325 + 245), and DAT_XIU at
		// 660 (325 + 335), all on y = 60.
		lblVALUE_HOAN_TAI.setPosition(235, 60);
		lblVALUE_DAT_TAI.setPosition(lblVALUE_HOAN_TAI.getX() + 90, lblVALUE_HOAN_TAI.getY());
		lblVALUE_DAT_XIU.setPosition(lblVALUE_DAT_TAI.getX() + 335, lblVALUE_DAT_TAI.getY());
		lblVALUE_HOAN_XIU.setPosition(lblVALUE_DAT_TAI.getX() + 245, lblVALUE_DAT_TAI.getY());
		
		bgHistoryTai.setSize(bgHistoryTai.getWidth() + 30, bgHistoryTai.getHeight() + 30);
		bgHistoryXiu.setSize(bgHistoryTai.getWidth(), bgHistoryTai.getHeight());
		
		// The Tai frame ends 15 px left of the panel centre and the Xiu frame starts 5 px left of
		// it, leaving a 10 px gap.
		bgHistoryTai.setPosition(bkg.getX(Align.center) - bgHistoryTai.getWidth() - 15, 50);
		bgHistoryXiu.setPosition(bkg.getX(Align.center) - 5, bgHistoryTai.getY());
		
		// Added after the scroll pane, so the frames draw over the rows.
		addActor(bgHistoryTai);
		addActor(bgHistoryXiu);
		
		addActor(lblVALUE_DAT_TAI);
		addActor(lblVALUE_DAT_XIU);
		addActor(lblVALUE_HOAN_TAI);
		addActor(lblVALUE_HOAN_XIU);

	}
	
	/**
	 * Empties both tables, drops them from gr_table and detaches the current pane. After this the
	 * tables belong to no group, so setHeight has to run again to put them back on screen.
	 */
	public void removeAll(){
		tableTai.clearChildren();
		tableXiu.clearChildren();
		gr_table.clearChildren();
		if(scrollPane != null){
			scrollPane.clearChildren();
			removeActor(scrollPane);						
		}
	}
	
	/**
	 * Each argument must be a face value from 1 to 6; 0 or 7 indexes outside mat and throws. For
	 * example, 4+5+2 = 11 pulses the Tai title, while 3+3+4 = 10 pulses Xiu.
	 */
	public void ketqua(int x, int y, int z){
		xx1.setDrawable(new TextureRegionDrawable(new TextureRegion(mat[x-1])));
		xx2.setDrawable(new TextureRegionDrawable(new TextureRegion(mat[y-1])));
		xx3.setDrawable(new TextureRegionDrawable(new TextureRegion(mat[z-1])));
		lbl_DIEM.setText("Điểm "+(x+y+z));
		
		// Stops any pulse left from the previous result, so only one title animates at a time.
		title_Tai.clearActions();
		title_Xiu.clearActions();
		
		// Restores full opacity, because a cleared fade can stop part-way at alpha 0.5.
		title_Tai.setColor(1, 0, 0, 1);
		title_Xiu.setColor(1, 1, 1, 1);
		
		// a total above 10 is "tai", otherwise "xiu"; pulse the winning side's title
		if(x+y+z > 10){
			title_Tai.addAction(Actions.forever(Actions.parallel(Actions.sequence(Actions.scaleTo(0.75f, 0.75f, 0.1f),Actions.scaleTo(1f, 1f, 0.1f)), 
					Actions.sequence(Actions.alpha(0.5f, 0.2f), Actions.alpha(1f, 0.2f)))));
		}
		
		else{
			title_Xiu.addAction(Actions.forever(Actions.parallel(Actions.sequence(Actions.scaleTo(0.75f, 0.75f, 0.2f),Actions.scaleTo(1f, 1f, 0.2f)), 
					Actions.sequence(Actions.alpha(0.5f, 0.2f), Actions.alpha(1f, 0.2f)))));
		}
	}
	
	/**
	 * The bkg parameter hides the field of the same name and only picks the row stripe by parity:
	 * even uses bgBXH1T and odd uses bgBXH2T.
	 */
	public void addInfoTAI(InfoLSTaiXiu infoTai, int bkg){
		
		if(bkg % 2 == 0){
			bkgXH1 = new Image(bgBXH1T);
		} else {
			bkgXH1 = new Image(bgBXH2T);
		}
		
		Group group = new Group();
		// Each row is as wide as the whole panel and 40 px tall, which is the 40 per row that
		// setHeight multiplies by.
		group.setSize(getWidth(), 40);
		
	
		
		Label lbl_TIME = new Label(infoTai.time,FontManager.getInstance().lblFontBold12);
		
		String name = infoTai.name;
		
		// shorten long names to keep the row layout
		if(infoTai.name.length() > 8){
			name = infoTai.name.substring(0, 7) +"...";
		}
		
		Label lbl_TEN = new Label(name, FontManager.getInstance().lblFontBold12);
		
		// Rows for the player's own nick are drawn in yellow.
		if(infoTai.name.equals(BaseInfo.gI().mainInfo.nick)){
			lbl_TEN.setColor(Color.valueOf("ffff00"));
		}
		
		Label lbl_HOAN = new Label(BaseInfo.formatMoney(infoTai.tralai), FontManager.getInstance().lblFontBold12);
		Label lbl_DAT = new Label(BaseInfo.formatMoney(infoTai.muccuoc), FontManager.getInstance().lblFontBold12);
		
		lbl_TIME.setPosition(5, 10);
		lbl_TEN.setPosition(65, 10);
		lbl_HOAN.setPosition(165, 10);
		lbl_DAT.setPosition(250, 10);
		
		group.addActor(bkgXH1);
		group.addActor(lbl_TIME);
		group.addActor(lbl_TEN);
		group.addActor(lbl_HOAN);
		group.addActor(lbl_DAT);
		
		// row() before add puts every entry on a new line of the table.
		tableTai.row();
		tableTai.add(group);
	}
	
	/**
	 * Builds the same row layout as addInfoTAI but appends it to tableXiu, with stripes chosen
	 * from the P regions.
	 */
	public void addInfoXIU(InfoLSTaiXiu infoXiu, int bkg){
		if(bkg % 2 == 0){
			bkgXHX1 = new Image(bgBXH1P);
		}else {
			bkgXHX1 = new Image(bgBXH2P);
		}
		
		Group group = new Group();
		group.setSize(getWidth(), 40);

		Label lbl_TIME = new Label(infoXiu.time ,FontManager.getInstance().lblFontBold12);
		
		String name = infoXiu.name;
		
		if(infoXiu.name.length() > 8){
			name = infoXiu.name.substring(0, 7) +"..." ;
		}
		Label lbl_TEN = new Label(name,FontManager.getInstance().lblFontBold12);
		if(infoXiu.name.equals(BaseInfo.gI().mainInfo.nick)){
			lbl_TEN.setColor(Color.valueOf("ffff00"));
		}
		
		Label lbl_HOAN = new Label(BaseInfo.formatMoney(infoXiu.tralai),FontManager.getInstance().lblFontBold12);				
		Label lbl_DAT = new Label(BaseInfo.formatMoney(infoXiu.muccuoc),FontManager.getInstance().lblFontBold12);								
		
		
		lbl_TIME.setPosition(5, 10);
		lbl_TEN.setPosition(65, 10);
		lbl_HOAN.setPosition(165, 10);
		lbl_DAT.setPosition(250, 10);
		
		group.addActor(bkgXHX1);
		group.addActor(lbl_TIME);
		group.addActor(lbl_TEN);
		group.addActor(lbl_HOAN);
		group.addActor(lbl_DAT);
		
		tableXiu.row();
		tableXiu.add(group);
	}
	
	public void setPhien(String phien){
		lbl_phien.setText("Phiên "+phien);
	}
	
	public void addInfoDATE(String date){
		lbl_DATE.setText("Ngày "+date);
	}
	
	/**
	 * The arguments are the row counts of each side. If both are 6 or fewer, every height is fixed
	 * at 235 (320 - 85); otherwise the larger count times 40 is used, so tai = 9 and xiu = 4 give
	 * 360.
	 */
	public void setHeight(int tai, int xiu){
		// A fresh gr_table is built each call, two frame widths plus 10 wide.
		gr_table = new Group();
		gr_table.setSize(bgHistoryTai.getWidth() * 2 + 10, img_title1.getHeight()-57);
		
		if(tai <= 6 && xiu <= 6){
			tableTai.setHeight(img_title1.getHeight() - 85);
			tableXiu.setHeight(img_title1.getHeight() - 85);
			gr_table.setHeight(img_title1.getHeight() - 85);
		}else{
			if(tai >= xiu){
				tableTai.setHeight(tai*40);
				tableXiu.setHeight(tai*40);
				
				gr_table.setHeight(tai * 40);
			}else{
				tableTai.setHeight(xiu*40);
				tableXiu.setHeight(xiu*40);
				
				gr_table.setHeight(xiu * 40);
			}
			scrollPane.updateVisualScroll();
		}
		// libGDX moves an actor that already has a parent, so adding the tables here takes them
		// out of the previous gr_table.
		gr_table.addActor(tableTai);
		gr_table.addActor(tableXiu);
		scrollPane = new ScrollPane(gr_table);
		// The new pane is two frame widths plus 15 wide and 135 tall (320 - 185), aligned with the
		// Tai frame at y = 100.
		scrollPane.setSize(bgHistoryXiu.getWidth()*2 + 15, img_title1.getHeight()-185);
		scrollPane.setPosition(bgHistoryTai.getX(), 100);
		scrollPane.setScrollingDisabled(true, false);
		addActor(scrollPane);
		
	}
	
	/**
	 * Parameters come in the order dat-Tai, hoan-Tai, dat-Xiu, hoan-Xiu, and each is formatted by
	 * BaseInfo.formatMoney into its own label.
	 */
	public void setTONG_HOAN(long tongDatTai, long tongHoanTai, long tongDatXiu, long tongHoanXiu){
		
		lblVALUE_HOAN_TAI.setText(BaseInfo.formatMoney(tongHoanTai));
		lblVALUE_DAT_TAI.setText(BaseInfo.formatMoney(tongDatTai));
		lblVALUE_DAT_XIU.setText(BaseInfo.formatMoney(tongDatXiu));
		lblVALUE_HOAN_XIU.setText(BaseInfo.formatMoney(tongHoanXiu));
		
	}
	
	
}
