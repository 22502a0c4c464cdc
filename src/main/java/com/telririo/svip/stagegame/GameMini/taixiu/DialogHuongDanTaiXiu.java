/*
 * Help dialog whose content is a GroupHuongDanTaiXiu built in initGroup; onShowWithText passes the
 * text and title to that group before showing the dialog.
 */
package com.telririo.svip.stagegame.GameMini.taixiu;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.dialog.BaseDialog;

public class DialogHuongDanTaiXiu extends BaseDialog {
	public DialogHuongDanTaiXiu(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupHuongDanTaiXiu(mainGame, this);
		
	}

	public void onShowWithText(String text,String titleDialog) {
		((GroupHuongDanTaiXiu) groupDialog).onShowWithText(text,titleDialog);
		onShow();
	}
}
