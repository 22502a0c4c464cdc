/*
 * Shows a modal notice: a translucent full-screen backdrop that swallows clicks, a centred panel
 * with a yellow title, a wrapping message and an OK button. initGroup builds the actors, and show
 * posts new text to the render thread. OK calls clickOK, if one is set, before hiding the dialog.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class GroupSpinFree extends BaseGroup {
	Image bkg;
	private Label lblTitle;
	private Label lblConttent;
	private MyButton btnOK;
	private ScrollPane scrollPane;
	/**
	 * Optional callback run when OK is pressed; it stays set across later shows until a caller
	 * replaces or clears it.
	 */
	public ChildScrListener clickOK;

	public GroupSpinFree(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	/**
	 * postRunnable defers the label change to the render thread, so callers off that thread can
	 * use this method. The title is moved to 10 px below the panel top, instead of the 30 px used
	 * in initGroup.
	 */
	public void show(final String mess) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				lblConttent.setText(mess);
				lblTitle.setPosition(
						bkg.getX(Align.center) - lblTitle.getWidth() / 2,
						bkg.getY(Align.top) - lblTitle.getPrefHeight() - 10);
			}
		});
	}

	@Override
	public void initGroup() {
		Image img = new Image(ResourceManager.shared().atlasSpot
				.findRegion("bkgwaiting"));
		img.setSize(1060, 640);
		img.setColor(img.getColor().r, img.getColor().g, img.getColor().b, 0.9f);
		// The 1060x640 backdrop is centred on (480, 270), the same point the panel below is
		// centred on.
		img.setPosition(
				480 - img.getWidth() / 2, 270 - img.getHeight() / 2);
		// Swallows clicks behind the dialog
		img.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

			}
		});
		addActor(img);
		bkg = new Image(ResourceManager.shared().bkg_noti);
		bkg.setOrigin(Align.center);
		bkg.setWidth(bkg.getWidth());
		addActor(bkg);
		setSize(MainGame._WIDGTH, MainGame._HEIGHT);
		bkg.setPosition(480 - bkg.getWidth() / 2 ,
				270 - bkg.getHeight() / 2);
		setOrigin(getWidth() / 2, getHeight() / 2);
		lblTitle = new Label("THÔNG BÁO",
				ResourceManager.shared().lbldialog);
		lblTitle.setWidth(getWidth());
		lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2,
				bkg.getY(Align.top) - lblTitle.getPrefHeight() - 30);
		lblTitle.setAlignment(Align.center);
		lblTitle.setColor(Color.YELLOW);
		lblTitle.setWrap(true);
		addActor(lblTitle);
		lblConttent = new Label(
				"Thông báo asda de awmdew dwrd w3e dew dewqd3wq red3 wqed 3qwed 3q ed3qwedq23w",
				FontManager.getInstance().lblFontBold18);
		// The message wraps within the panel width minus 150 px, which leaves 75 px on each side,
		// and its bottom rests at the panel's vertical centre.
		lblConttent.setWidth(bkg.getWidth() - 150);
		lblConttent.setColor(Color.YELLOW);
		lblConttent.setPosition(
				bkg.getX(Align.center) - lblConttent.getWidth() / 2,
				bkg.getY(Align.center));
		lblConttent.setAlignment(Align.center, Align.top);
		lblConttent.setWrap(true);
		addActor(lblConttent);

		btnOK = new MyButton("OK", "btn_dialog",
				FontManager.getInstance().font18_bold) {
			@Override
			public void precessClicked() {
				// The callback fires first; the dialog then hides whether or not a callback was
				// set.
				if (clickOK != null) {
					clickOK.onChildScrDismiss();
				}
				dialog.onHide();

			}
		};
		btnOK.setPosition(bkg.getX(Align.center) - btnOK.getWidth() / 2,
				bkg.getY() + 30);
		addActor(btnOK);
	}
}
