/*
 * Builds a panel for sending a message to the administrators: a title, a multi-line text area
 * driven by the main screen's second in-game keyboard, and a send button. The send button's own
 * listener checks the length, passes the text to SendData.onGopY, clears the area and closes the
 * dialog.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class GroupChatAdmin extends BaseGroup {
	Image bkg;
	private MyButton btnSend;
	private Label lblTitle;
	
	private TextArea txtToAdmin;
	

	public GroupChatAdmin(MainGame mainGame, BaseDialog dialog) {
		super(mainGame,dialog);
	}

	@Override
	public void initGroup() {
	
		bkg = new Image(ResourceManager.shared().bkg_noti);
		addActor(bkg);
		// Scaled to 80% of the texture's size. The group takes that size, and the title and text
		// area are centred on it.
		bkg.setSize(bkg.getWidth() * 0.8f, bkg.getHeight() * 0.8f);
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(Align.center);
		
		lblTitle = new Label("CHAT ADMIN", ResourceManager.shared().lbldialog);
		lblTitle.setWidth(bkg.getWidth());
		lblTitle.setColor(Color.YELLOW);
		
		lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2f, bkg.getY(Align.top) - 70);
		lblTitle.setAlignment(Align.center);
		lblTitle.setTouchable(Touchable.disabled);
		addActor(lblTitle);
		
		txtToAdmin =new TextArea("", ResourceManager.shared().skin);
		txtToAdmin.setStyle(ResourceManager.shared().txtStyleChatMess);
		// The font is set on the style after setStyle, so it changes the ResourceManager style
		// object that the area now holds.
		txtToAdmin.getStyle().font=FontManager.getInstance().font16_bold;
		
		final TextField.OnscreenKeyboard keyboard = new TextField.DefaultOnscreenKeyboard();
		txtToAdmin.setPasswordCharacter('*');
		txtToAdmin.setPasswordMode(false);
		txtToAdmin.setMessageText("Nhập nội dung gửi đến quản trị.");
		txtToAdmin.addListener(new ClickListener(){
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Hides the platform keyboard with show(false) before keyboard2 is added, bound to
				// this area and shown with "Done".
				keyboard.show(false);
				mainGame.mainScreen.keyboard2.onAddKeyBoard();
				mainGame.mainScreen.keyboard2.onSetTextArea(txtToAdmin);
				mainGame.mainScreen.keyboard2.onShow("Done",false, GroupChatAdmin.this,true,  new ChildScrListener() {
	                    @Override
	                    public void onChildScrDismiss() {

	                    }	
				});
			}
		});

		txtToAdmin.getStyle().background.setTopHeight(10);

		// The area is 200 smaller than the background on each axis, centred horizontally, with its
		// bottom 75 above the group's bottom.
		txtToAdmin.setSize(bkg.getWidth()-200,bkg.getHeight()-200);
		
		txtToAdmin.setColor(Color.WHITE);
		txtToAdmin.setPosition(bkg.getX(Align.center)-txtToAdmin.getWidth()/2, 75);
		txtToAdmin.setAlignment(Align.left);
		addActor(txtToAdmin);
		
		btnSend=new MyButton("GỬI", "btn_default", FontManager.getInstance().font18_bold) {

			@Override
			public void precessClicked() {
			}
		};
		btnSend.setPosition(bkg.getX(Align.center)-btnSend.getWidth()/2, 0);
		btnSend.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// A length of 0 or more than 200 characters shows a notice and keeps the text, so
				// 200 characters are sent and 201 are not. Clearing after sending leaves the area
				// empty the next time the panel opens.
				if(txtToAdmin.getText().length()==0){
					mainGame.mainScreen.dialogThongBao.onShow("Bạn phải nhập nội dung !");
					
				}else if(txtToAdmin.getText().length()>200){
					mainGame.mainScreen.dialogThongBao.onShow("Nội dung không vượt quá 200 kí tự !");
					
				}else{
					SendData.onGopY(txtToAdmin.getText());
					txtToAdmin.setText("");
					dialog.onHide();
				}
			}
		});
		addActor(btnSend);
	}
	

}
