/*
 * Info dialog whose content is a GroupInfoTaiXiu built in initGroup; removeAll and addInfo cast
 * groupDialog to that type and forward the calls, so they rely on initGroup having set it.
 */
package com.telririo.svip.stagegame.GameMini.taixiu;

import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.dialog.BaseDialog;

public class DialogInfoTaiXiu extends BaseDialog {

	public DialogInfoTaiXiu(Window.WindowStyle windowStyle, MainGame mainGame) {
		super(windowStyle, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupInfoTaiXiu(mainGame, this);
	}
	
	public void removeAll() {
		((GroupInfoTaiXiu) groupDialog).removeAll();
	}
	
	public void addInfo(InfoTaiXiu infoTaiXiu, int bkg) {
		((GroupInfoTaiXiu) groupDialog).addInfo(infoTaiXiu, bkg);
	}

}
