/*
 * Builds the change-password panel: three masked input fields stacked under a title, with confirm
 * and cancel buttons along the bottom edge. Tapping a field hands it to the main screen's shared
 * on-screen keyboard, together with the list of all three fields. Confirm checks the input locally
 * against the password held in BaseInfo before calling SendData.sendChangePass. Both buttons close
 * the panel through the owning dialog.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

import java.util.ArrayList;

public class GroupChangePass extends BaseGroup {

	private MyButton btnOK,btnCancel,btn_close;
	private Label lblTitle;
	private MyTextField txtOldPass,txtNewPass,txtConfirm;
	/**
	 * Holds the fields in tab order. Each field is built with this list and gets it again when its
	 * keyboard opens, and the index set on each field matches its position here.
	 */
	ArrayList<MyTextField> araMytexfiled;
	public GroupChangePass(MainGame mainGame,BaseDialog dialog) {
		super(mainGame,dialog);
	}
	
	@Override
	public void initGroup() {
		// The background is sized to 629 by 415 and left at the group's origin. The group copies
		// that size and centres its origin on it, and the title, fields and buttons are all placed
		// against it.
		Image bkg=new Image(ResourceManager.shared().bkg_noti);
		bkg.setSize(629, 415);
		
		araMytexfiled=new ArrayList<>();
		
		addActor(bkg);
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth()/2, getHeight()/2);
		addActor(bkg);
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth()/2, getHeight()/2);
		
		lblTitle=new Label("ĐỔI MẬT KHẨU", ResourceManager.shared().lbldialog);
		lblTitle.setTouchable(Touchable.disabled);
		lblTitle.setColor(Color.YELLOW);
		lblTitle.setPosition(bkg.getX(Align.center)-lblTitle.getWidth()/2, bkg.getY(Align.top)-80);
		addActor(lblTitle);
		
		// The padding is set on the style object held by ResourceManager, not on a copy, so it
		// applies wherever that style is used; all three fields share it.
		MyTextField.TextFieldStyle textFieldStyle =  ResourceManager.shared().txtStyleChangeName;
		textFieldStyle.background.setTopHeight(0);
		textFieldStyle.background.setLeftWidth(20);
		txtOldPass=new MyTextField("", textFieldStyle,araMytexfiled);
		txtOldPass.setSize(300, 41);
		// With the background at the origin, its centre is at y 207.5, so this field sits at
		// 227.5. Each later field is 66 lower (41 height plus a 25 gap), giving 161.5 and 95.5.
		txtOldPass.setPosition(bkg.getX(Align.center)-txtOldPass.getWidth()/2,bkg.getY(Align.center)+20);
		txtOldPass.setMessageText("  Mật khẩu cũ");
		txtOldPass.setPasswordMode(true);
		txtOldPass.setPasswordCharacter('*');
		txtOldPass.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Each tap adds the keyboard, binds it to this field with false and the hint text,
				// then shows it with "Next"; the last field uses "Done". The dismiss callbacks do
				// nothing.
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtOldPass, false,"Mật khẩu cũ");
				mainGame.mainScreen.keyboard.onShow("Next", true, GroupChangePass.this, new ChildScrListener() {
	                    @Override
	                    public void onChildScrDismiss() {

	                    }
	                }, araMytexfiled);
			}

		});
		addActor(txtOldPass);
		
		
		//TextField mật khẩu mới
		
		txtNewPass=new MyTextField("", textFieldStyle,araMytexfiled);
		txtNewPass.setSize(300, 41);
		txtNewPass.setPosition(txtOldPass.getX(),txtOldPass.getY()-txtNewPass.getHeight()-25);
		txtNewPass.setMessageText("  Mật khẩu mới");
		txtNewPass.setPasswordMode(true);
		txtNewPass.setPasswordCharacter('*');
		txtNewPass.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtNewPass, false,"Mật khẩu mới");
				mainGame.mainScreen.keyboard.onShow("Next", true, GroupChangePass.this, new ChildScrListener() {
	                    @Override
	                    public void onChildScrDismiss() {

	                    }
	                }, araMytexfiled);
			}

		});
		addActor(txtNewPass);
		
		// TextField Nhập lại Mật Khẩu
		
		txtConfirm=new MyTextField("", textFieldStyle,araMytexfiled);
		txtConfirm.setSize(300, 41);
		txtConfirm.setPosition(txtNewPass.getX(),txtNewPass.getY()-txtNewPass.getHeight()-25);
		txtConfirm.setMessageText("  Nhập lại");
		txtConfirm.setPasswordMode(true);
		txtConfirm.setPasswordCharacter('*');
		txtConfirm.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtConfirm, false,"Nhập lại");
				mainGame.mainScreen.keyboard.onShow("Done", true, GroupChangePass.this, new ChildScrListener() {
	                    @Override
	                    public void onChildScrDismiss() {

	                    }
	                }, araMytexfiled);
			}

		});
		
		// The list is filled after the listeners are attached but before any tap can reach them,
		// so the list passed to the keyboard already holds all three fields.
		araMytexfiled.add(txtOldPass);
		araMytexfiled.add(txtNewPass);
		araMytexfiled.add(txtConfirm);
		
		txtOldPass.index=0;
		txtNewPass.index=1;
		txtConfirm.index=2;
		
		
		addActor(txtConfirm);
		btnOK=new MyButton("ĐỒNG Ý", "btn_default", FontManager.getInstance().font18_bold) {

			@Override
			public void precessClicked() {
				// The checks run in order and stop at the first failure, each showing a notice:
				// first any empty field, then an old password that differs from the one stored in
				// BaseInfo, then new and confirm not matching. For example, a correct old password
				// with new "abc1" and confirm "abc2" reaches the third notice and sends nothing.
				if(txtOldPass.getText().toString().equals("")||txtNewPass.getText().toString().equals("")||txtConfirm.getText().toString().equals("")){
					mainGame.mainScreen.dialogThongBao.onShow("Bạn hãy nhập đủ thông tin");
				}else if(!txtOldPass.getText().toString().equals(BaseInfo.gI().pass)){
					mainGame.mainScreen.dialogThongBao.onShow("Mật khẩu cũ không đúng!");
				}else if(!txtNewPass.getText().toString().equals(txtConfirm.getText().toString())){
					mainGame.mainScreen.dialogThongBao.onShow("Mật khẩu không giống nhau!");
				}else{
					SendData.sendChangePass(txtOldPass.getText().toString(), txtNewPass.getText().toString());
					// Only a sent request closes the dialog; after a validation message it stays
					// open with the typed text, to be corrected.
					dialog.onHide();
				}
				
			}
		};
		addActor(btnOK);
		
		btnCancel=new MyButton("BỎ QUA", "btn_default", FontManager.getInstance().font18_bold) {

			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		addActor(btnCancel);
		
		// The buttons are enlarged by 10 in width and 5 in height before they are placed, so the
		// positions below use the new widths.
		btnOK.setSize(btnOK.getWidth()+10, btnOK.getHeight()+5);
		btnCancel.setSize(btnCancel.getWidth()+10, btnCancel.getHeight()+5);
		
		// OK's right edge ends 10 left of the background's centre, and Cancel starts 30 past OK's
		// right edge. That puts Cancel's left edge 20 right of centre, with both buttons on the
		// group's bottom edge.
		btnOK.setPosition(bkg.getX(Align.center)-btnOK.getWidth()-10, 0);
		btnCancel.setPosition(btnOK.getX(Align.right)+30, btnOK.getY());
		
		btn_close = new MyButton("btn_close") {
            @Override
            public void precessClicked() {
            	dialog.hide();
            }
        };
        // Centred on the background's top-right corner, pulled in by 15 on each axis.
        btn_close.setPosition(bkg.getX(Align.right) -btn_close.getWidth() / 2-15,
        					  bkg.getY(Align.top) -btn_close.getHeight() / 2-15);
	}

	
	

}
