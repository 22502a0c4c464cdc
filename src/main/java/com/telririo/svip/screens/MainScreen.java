/*
 * Runs the game's main screen by owning every libGDX Stage (login, lobby, slot, the three mini
 * games, a dialog layer and a keyboard layer) and building them and the shared dialogs once in the
 * constructor. Each frame update() acts the stages and draw() renders them back to front in an
 * order picked by Res.MINIGAME_POSITION. setStage(StateGame) moves between the LOGIN and MENU
 * states by swapping gameStage and rebuilding the InputMultiplexer, whose order decides which
 * stage sees a touch first. setInput and setInputDefault rebuild that multiplexer when a mini game
 * or the slot takes focus. The constructor leaves gameStage unset, so setStage must run before the
 * first update or draw.
 */
package com.telririo.svip.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.Keyboard;
import com.telririo.svip.actor.Keyboard2;
import com.telririo.svip.actor.Toast;
import com.telririo.svip.actor.Toast2;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.dialog.DialogAvatar;
import com.telririo.svip.dialog.DialogBangThuong;
import com.telririo.svip.dialog.DialogChangePass;
import com.telririo.svip.dialog.DialogChatAdmin;
import com.telririo.svip.dialog.DialogConfirm;
import com.telririo.svip.dialog.DialogConfirmDaoVang;
import com.telririo.svip.dialog.DialogDatTen;
import com.telririo.svip.dialog.DialogDoiThuong;
import com.telririo.svip.dialog.DialogForgetPass;
import com.telririo.svip.dialog.DialogHomThu;
import com.telririo.svip.dialog.DialogHuongDan;
import com.telririo.svip.dialog.DialogKetQuaDaoVang;
import com.telririo.svip.dialog.DialogKetQuaLineFree;
import com.telririo.svip.dialog.DialogLichSu;
import com.telririo.svip.dialog.DialogMenu;
import com.telririo.svip.dialog.DialogNapTien;
import com.telririo.svip.dialog.DialogNhanLineFree;
import com.telririo.svip.dialog.DialogNhapSDT;
import com.telririo.svip.dialog.DialogSpinFree;
import com.telririo.svip.dialog.DialogThongBao;
import com.telririo.svip.dialog.DialogThongTin;
import com.telririo.svip.dialog.DialogTop;
import com.telririo.svip.dialog.DialogWaiting;
import com.telririo.svip.dialog.baucua.DialogHistoryBauCua;
import com.telririo.svip.dialog.pokermini.DialogHelperPoker;
import com.telririo.svip.dialog.pokermini.DialogHistoryPoker;
import com.telririo.svip.stagegame.FitSelectGame;
import com.telririo.svip.stagegame.GameMini.GameMiniSelect;
import com.telririo.svip.stagegame.GameMini.baucuatomca.BauCuaStage;
import com.telririo.svip.stagegame.GameMini.pokermini.PokerMiniStage;
import com.telririo.svip.stagegame.GameMini.taixiu.DialogHuongDanTaiXiu;
import com.telririo.svip.stagegame.GameMini.taixiu.DialogInfoTaiXiu;
import com.telririo.svip.stagegame.GameMini.taixiu.DialogLSTaiXiu;
import com.telririo.svip.stagegame.GameMini.taixiu.TaiXiuStage;
import com.telririo.svip.stagegame.LoginStage;
import com.telririo.svip.stagegame.SelectGameStage;
import com.telririo.svip.stagegame.TrongSuot;
import com.telririo.svip.stagegame.base.GameStage;
import com.telririo.svip.stagegame.slot.SlotStage;
import com.telririo.svip.statics.Res;

/**
 * Implements InputProcessor so it can sit first in every multiplexer; all its handlers return
 * false, so each event goes on to the stages listed after it.
 */
public class MainScreen extends DefaultScreen implements InputProcessor {

	public static int igame = 0;

	/**
	 * setStage(StateGame) handles only LOGIN and MENU; any other value reaches the default branch
	 * and changes only stateGame and backState.
	 */
	public enum StateGame {
		LOGIN, MENU, TAPSU, TADIEN, QUYTOC, DAIGIA
	};

	/**
	 * When true, disableAllDialog leaves dialogThongBao open while it closes the other dialogs.
	 */
	public boolean isDuoi = false;

	/**
	 * Drawn after all game stages, so dialogs, the menu and toasts appear above them; it is third
	 * in every multiplexer, right after the keyboard layer.
	 */
	public Stage stageDialog;
	/**
	 * Drawn last and placed right after this screen in each multiplexer, so it is topmost both on
	 * screen and for input.
	 */
	public Stage stageKeyboard;
	public LoginStage login;
	public TrongSuot trongsuot;

	public SelectGameStage selectGameStage;
	public FitSelectGame fitSelectGame;
	public SlotStage slotStage;
	public TaiXiuStage taiXiuStage;
	public PokerMiniStage pokerMiniStage;
	public BauCuaStage bauCuaStage;
	public GameMiniSelect gameMiniSelect;
	/**
	 * The stage most recently opened by setStage (login or selectGameStage); draw() renders it
	 * first, so it sits beneath everything else.
	 */
	public GameStage gameStage;

	// dialog
	public Toast toast;
	public Toast2 toast2;

	public DialogWaiting dialogWaitting;
	public DialogThongBao dialogThongBao;
	public DialogHuongDan dialogHuongDan;
	public DialogMenu dialogMenu;
	public DialogConfirm dialogConfirm;
	public DialogNapTien dialogNapTien;
	public DialogDoiThuong dialogDoiThuong;
	public DialogHomThu dialogHomThu;
	public DialogLichSu dialogLichSu;
	public DialogDatTen dialogDatTen;
	public DialogThongTin dialogThongTin;
	public DialogConfirmDaoVang dialogConfirmDaoVang;
	public DialogKetQuaDaoVang dialogKetQuaDaoVang;
	public DialogNhanLineFree dialogNhanLineFree;
	public DialogKetQuaLineFree dialogKetQuaLineFree;
	public DialogBangThuong dialogBangThuong;
	public DialogChangePass dialogChangePass;
	public DialogAvatar dialogAvatar;
	public DialogForgetPass dialogForgetPass;
	public DialogNhapSDT dialogNhapSDT;
	public DialogTop dialogTop;
	public DialogLSTaiXiu dialogLSTaiXiu;
	public DialogHuongDanTaiXiu dialogHuongDanTaiXiu;
	public DialogInfoTaiXiu dialogInfoTaiXiu;
	public DialogChatAdmin dialogChatAdmin;
	public DialogHelperPoker dialogHelperPoker;
	public DialogHistoryPoker dialogHistoryPoker;
	public DialogHistoryBauCua dialogHistoryBauCua;
	public DialogSpinFree dialogSpinFree;
	/**
	 * setStage copies stateGame into backState before overwriting it, so backState is the previous
	 * state, and null after the first call.
	 */
	public StateGame stateGame, backState;

	public Keyboard keyboard;
	public Keyboard2 keyboard2;

	/**
	 * super(game) must come first because every stage below is built on the viewport it provides;
	 * the dialogs are built after the stages, and the keyboards last.
	 */
	public MainScreen(MainGame game) {
		super(game);

		stageDialog = new Stage(viewport);
		stageKeyboard = new Stage(viewport);
		login = new LoginStage(this);
		trongsuot = new TrongSuot(this);
		fitSelectGame = new FitSelectGame(this,viewport);
		selectGameStage = new SelectGameStage(this);
		
		slotStage = new SlotStage(this,viewport);
		// The slot stage starts hidden, but update() and draw() still call it every frame.
		slotStage.setVisible(false);
		
		
		taiXiuStage = new TaiXiuStage(this,viewport);
		pokerMiniStage = new PokerMiniStage(this,viewport);
		bauCuaStage = new BauCuaStage(this,viewport);
		
		gameMiniSelect = new GameMiniSelect(this);
		
		
		initDialog();

		keyboard = new Keyboard(game);
		keyboard2 = new Keyboard2(game);

	}

	/**
	 * Every dialog here shares one WindowStyle with font18 and a white title colour. Only
	 * dialogMenu, toast and toast2 are added to stageDialog in this method; the other dialogs are
	 * just constructed.
	 */
	private void initDialog() {
		Window.WindowStyle windowStyle = new Window.WindowStyle(FontManager.getInstance().font18, Color.WHITE, null);
		dialogWaitting = new DialogWaiting(windowStyle, game);
		dialogThongBao = new DialogThongBao(windowStyle, game);
		dialogHuongDan = new DialogHuongDan(windowStyle, game);
		dialogMenu = new DialogMenu(game);
		stageDialog.addActor(dialogMenu);
		dialogConfirm = new DialogConfirm(windowStyle, game);
		dialogConfirmDaoVang = new DialogConfirmDaoVang(windowStyle, game);
		dialogKetQuaDaoVang = new DialogKetQuaDaoVang(windowStyle, game);
		dialogNhanLineFree = new DialogNhanLineFree(windowStyle, game);
		dialogNapTien = new DialogNapTien(windowStyle, game);
		dialogDoiThuong = new DialogDoiThuong(windowStyle, game);
		dialogHomThu = new DialogHomThu(windowStyle, game);
		dialogDatTen = new DialogDatTen(windowStyle, game);
		dialogThongTin = new DialogThongTin(windowStyle, game);
		dialogBangThuong = new DialogBangThuong(windowStyle, game);
		dialogChangePass = new DialogChangePass(windowStyle, game);
		dialogAvatar = new DialogAvatar(windowStyle, game);
		dialogForgetPass = new DialogForgetPass(windowStyle, game);
		dialogNhapSDT = new DialogNhapSDT(windowStyle, game);
		dialogTop = new DialogTop(windowStyle, game);
		dialogLSTaiXiu = new DialogLSTaiXiu(windowStyle, game);
		dialogHuongDanTaiXiu = new DialogHuongDanTaiXiu(windowStyle, game);
		dialogInfoTaiXiu = new DialogInfoTaiXiu(windowStyle, game);
		dialogChatAdmin = new DialogChatAdmin(windowStyle, game);
		dialogHelperPoker = new DialogHelperPoker(windowStyle, game);
		dialogHistoryPoker = new DialogHistoryPoker(windowStyle, game);
		dialogHistoryBauCua = new DialogHistoryBauCua(windowStyle, game);
		dialogSpinFree = new DialogSpinFree(windowStyle, game);
		dialogLichSu = new DialogLichSu(windowStyle, game);
		dialogKetQuaLineFree = new DialogKetQuaLineFree(windowStyle, game);

		toast = new Toast(this);
		// Added after dialogMenu, and scene2d draws children in insertion order, so the toast
		// renders above the menu.
		stageDialog.addActor(toast);

		toast2 = new Toast2();
		
		// Added last, so toast2 draws above both dialogMenu and toast.
		stageDialog.addActor(toast2);
		
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {

	}

	/**
	 * Sets the shared turnOffScreen flag while the app is paused; resume() clears it.
	 */
	@Override
	public void pause() {
		BaseInfo.gI().turnOffScreen = true;
	}

	@Override
	public void resume() {
		BaseInfo.gI().turnOffScreen = false;
	}

	@Override
	public void dispose() {
	}

	/**
	 * Every branch draws gameStage first and stageDialog then stageKeyboard last. The branches
	 * differ only in the order of the three mini-game stages, and the last one drawn overlaps the
	 * others: 0 or 1 gives bau cua, poker, tai xiu; 2 gives bau cua, tai xiu, poker; 3 gives tai
	 * xiu, poker, bau cua. Any other value draws nothing. apply() runs before each draw so each
	 * stage renders with its own viewport and camera.
	 */
	@Override
	protected void draw(float delta) {
		if(Res.MINIGAME_POSITION==0 || Res.MINIGAME_POSITION==1) {			
			gameStage.getViewport().apply();
			gameStage.draw();
			
			fitSelectGame.getViewport().apply();
			fitSelectGame.draw();
			
			slotStage.getViewport().apply();
			slotStage.draw();
			
			gameMiniSelect.getViewport().apply();
			gameMiniSelect.draw();
			
			bauCuaStage.getViewport().apply();
			bauCuaStage.draw();
			
			pokerMiniStage.getViewport().apply();
			pokerMiniStage.draw();
			
			taiXiuStage.getViewport().apply();
			taiXiuStage.draw();
			

			stageDialog.getViewport().apply();
			stageDialog.draw();
			
			stageKeyboard.getViewport().apply();
			stageKeyboard.draw();
			
		}else if(Res.MINIGAME_POSITION==2) {
			
			gameStage.getViewport().apply();
			gameStage.draw();
			
			fitSelectGame.getViewport().apply();
			fitSelectGame.draw();
			
			slotStage.getViewport().apply();
			slotStage.draw();
			
			gameMiniSelect.getViewport().apply();
			gameMiniSelect.draw();
			
			// bau cua o vi tri rieeng
			bauCuaStage.getViewport().apply();
			bauCuaStage.draw();

			taiXiuStage.getViewport().apply();
			taiXiuStage.draw();
			
			pokerMiniStage.getViewport().apply();
			pokerMiniStage.draw();
			
			stageDialog.getViewport().apply();
			stageDialog.draw();
			
			stageKeyboard.getViewport().apply();
			stageKeyboard.draw();
			
		}else if(Res.MINIGAME_POSITION==3) {
			
			gameStage.getViewport().apply();
			gameStage.draw();
			
			fitSelectGame.getViewport().apply();
			fitSelectGame.draw();
			
			slotStage.getViewport().apply();
			slotStage.draw();
			
			gameMiniSelect.getViewport().apply();
			gameMiniSelect.draw();
			
			taiXiuStage.getViewport().apply();
			taiXiuStage.draw();

			pokerMiniStage.getViewport().apply();
			pokerMiniStage.draw();
			
			bauCuaStage.getViewport().apply();
			bauCuaStage.draw();
			
			stageDialog.getViewport().apply();
			stageDialog.draw();
			
			stageKeyboard.getViewport().apply();
			stageKeyboard.draw();
			
		}
		

		
	}

	@Override
	protected void update(float delta) {
		super.update(delta);
		gameStage.act(delta);
		fitSelectGame.act(delta);
		slotStage.act(delta);
		gameMiniSelect.act(delta);
		pokerMiniStage.act(delta);
		bauCuaStage.act(delta);
		taiXiuStage.act(delta);
		stageDialog.act(delta);
		stageKeyboard.act(delta);

	}

	
	/**
	 * Opens the given stage as gameStage and routes input in this order: screen, keyboard,
	 * dialogs, slotStage, gameMiniSelect, fitSelectGame, gameStage. The multiplexer offers each
	 * event to each processor in turn until one returns true. The three mini-game stages are left
	 * out, so they get no input until setInput or setInputDefault runs.
	 */
	private void setStage(GameStage stage) {
		gameStage = stage;
		gameStage.openStage();

		InputMultiplexer input = new InputMultiplexer(this, stageKeyboard, stageDialog, slotStage,gameMiniSelect,fitSelectGame, gameStage);
		Gdx.input.setInputProcessor(input);
		// Catching the back key sends the Android back button to the processors instead of letting
		// the system handle it; the platform soft keyboard is hidden each time input is rerouted.
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setOnscreenKeyboardVisible(false);
	}

	/**
	 * The int argument is ignored. The only difference from the other overload is that
	 * gameMiniSelect comes before slotStage, so the mini-game selector gets touches first.
	 */
	private void setStage(GameStage stage, int a) {
		gameStage = stage;
		gameStage.openStage();

		InputMultiplexer input = new InputMultiplexer(this, stageKeyboard, stageDialog, gameMiniSelect,slotStage,fitSelectGame, gameStage);
		Gdx.input.setInputProcessor(input);
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setOnscreenKeyboardVisible(false);
	}

	/**
	 * Lobby routing with no slot: the mini games come before the lobby stages, and selectGameStage
	 * is used directly instead of gameStage.
	 */
	public void setInputDefault() {
		InputMultiplexer input = new InputMultiplexer(this, stageKeyboard, stageDialog, taiXiuStage, bauCuaStage,pokerMiniStage , gameMiniSelect,fitSelectGame,selectGameStage);
		Gdx.input.setInputProcessor(input);
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setOnscreenKeyboardVisible(false);
	}

	/**
	 * The stage passed in is placed right after the dialog layer, making it the first game stage
	 * to see a touch, and the other mini games follow it. When BaseInfo isSlot is true, slotStage
	 * takes the place of the lobby stages. For example, PokerMiniStage with isSlot false gives:
	 * screen, keyboard, dialogs, poker, tai xiu, bau cua, gameMiniSelect, fitSelectGame,
	 * selectGameStage.
	 */
	public void setInput(InputProcessor addinput) {
	
		InputMultiplexer input;
		if(addinput instanceof SlotStage) {
			//neu add input la slotStage
			input = new InputMultiplexer(this, stageKeyboard, stageDialog , pokerMiniStage , taiXiuStage,bauCuaStage,gameMiniSelect, addinput);
		}else 
		if(addinput instanceof TaiXiuStage) {
			if(!BaseInfo.gI().isSlot) {
				//neu add input la TaiXiuStage bau cua pokerMiniStage
				input = new InputMultiplexer(this, stageKeyboard, stageDialog,addinput, pokerMiniStage,bauCuaStage,gameMiniSelect,fitSelectGame,selectGameStage);				
			}else {
				//neu add input la TaiXiuStage bau cua pokerMiniStage slot
				input = new InputMultiplexer(this, stageKeyboard, stageDialog,addinput, pokerMiniStage,bauCuaStage,gameMiniSelect, slotStage);				
			}
		}else 
		if(addinput instanceof PokerMiniStage) {
			
			if(!BaseInfo.gI().isSlot) {
				//neu add input la PokerMiniStage TaiXiuStage bau cua
				input = new InputMultiplexer(this, stageKeyboard, stageDialog,addinput, taiXiuStage,bauCuaStage,gameMiniSelect, fitSelectGame,selectGameStage);				
			}else {
				//neu add input la PokerMiniStage TaiXiuStage bau cua slot
				input = new InputMultiplexer(this, stageKeyboard, stageDialog,addinput, taiXiuStage,bauCuaStage,gameMiniSelect, slotStage);				
			}
		}else 
		if(addinput instanceof BauCuaStage) {
			if(!BaseInfo.gI().isSlot) {				
				//neu add input la bau cua TaiXiuStage PokerMiniStage
				input = new InputMultiplexer(this, stageKeyboard, stageDialog,addinput, taiXiuStage,pokerMiniStage,gameMiniSelect,fitSelectGame,selectGameStage);				
			}else {
				//neu add input la bau cua TaiXiuStage hai cai kia slot
				input = new InputMultiplexer(this, stageKeyboard, stageDialog,addinput, taiXiuStage,pokerMiniStage,gameMiniSelect, slotStage);				
			}
		}else {			
			// Any other processor argument is not added; this fallback routes to every stage, with
			// gameStage last.
			input = new InputMultiplexer(this, stageKeyboard, stageDialog,taiXiuStage,pokerMiniStage,bauCuaStage,gameMiniSelect,slotStage,fitSelectGame,gameStage);
		}
		Gdx.input.setInputProcessor(input);
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setOnscreenKeyboardVisible(false);
	}

	/**
	 * LOGIN closes dialogs, clears the chat groups, hides the lobby, the slot and the mini games,
	 * and opens the login stage. MENU opens selectGameStage and shows the lobby and the mini-game
	 * selector, but does not hide mini games that are already open.
	 */
	public void setStage(StateGame state) {
		backState = stateGame;
		stateGame = state;
		switch (state) {
		case LOGIN: {
			
			// Dialogs are closed before the stage switch so none stays on top of the login stage.
			disableAllDialog();
			
			reset();
			
			gameMiniSelect.setVisible(false);
			fitSelectGame.setVisible(false);
			slotStage.setVisible(false);
			
			login.setHideButton();
			// Uses the int overload, so gameMiniSelect is ahead of slotStage, although both were
			// hidden just above.
			setStage(login, 1);
			hideAllGameMini();
			//nhac nen
			BaseInfo.gI().resetNhacnen();
		}
			break;
		
		
		
		case MENU: {
			disableAllDialog();
			setStage(selectGameStage);
			// Clearing isSlot makes later setInput calls route to fitSelectGame and
			// selectGameStage instead of slotStage.
			BaseInfo.gI().isSlot = false;
			fitSelectGame.setVisible(true);
			gameMiniSelect.setVisible(true);
			fitSelectGame.groupChat.setVisible(false);
			slotStage.groupChat.setVisible(false);
			
			// Refreshes the lobby notice from Res.TXT_Noti on each entry to the menu.
			selectGameStage.textNoti.setText(Res.TXT_Noti);
			
			//nhac nen
			BaseInfo.gI().nhacnen();
		}
			break;
		default:
			break;
		}
	}

	/**
	 * Closes dialogs, hides the chat groups and restarts the background music only when the
	 * isNhacNen flag is set; it changes neither the stage nor the input routing.
	 */
	public void exitGameSlot() {
		disableAllDialog();
		if (BaseInfo.gI().isNhacNen) {
			BaseInfo.gI().nhacnen();
		}
		fitSelectGame.groupChat.setVisible(false);
		slotStage.groupChat.setVisible(false);
	}
	
	/**
	 * Bau cua and poker are hidden through their group field, while tai xiu is hidden through its
	 * own setVisible.
	 */
	public void hideAllGameMini() {
		
		gameMiniSelect.setVisible(false);
		
		bauCuaStage.group.setVisible(false);
		
		taiXiuStage.setVisible(false);
		
		pokerMiniStage.group.setVisible(false);
	}

	/**
	 * Calls onHide on the dialogs built in initDialog, except that dialogThongBao is skipped while
	 * isDuoi is true. dialogLSTaiXiu and dialogHelperPoker are not in this list, so they keep
	 * their current state.
	 */
	public void disableAllDialog() {
		dialogWaitting.onHide();
		if (!isDuoi) {
			dialogThongBao.onHide();
		}
		dialogHuongDan.onHide();
		dialogMenu.onHide();
		dialogConfirm.onHide();
		dialogNapTien.onHide();
		dialogDoiThuong.onHide();
		dialogHomThu.onHide();
		dialogDatTen.onHide();
		dialogThongTin.onHide();
		dialogConfirmDaoVang.onHide();
		dialogNhanLineFree.onHide();
		dialogKetQuaDaoVang.onHide();
		dialogChangePass.onHide();
		dialogBangThuong.onHide();
		dialogAvatar.onHide();
		dialogForgetPass.onHide();
		dialogNhapSDT.onHide();
		dialogTop.onHide();
		dialogHistoryBauCua.onHide();
		dialogHistoryPoker.onHide();

		dialogInfoTaiXiu.onHide();
		dialogHuongDanTaiXiu.onHide();

		dialogSpinFree.onHide();
		dialogLichSu.onHide();

		dialogChatAdmin.onHide();
		dialogMenu.onHide();
		dialogKetQuaLineFree.onHide();
	}

	

	/**
	 * Returns false so the key goes on to stageKeyboard and the stages after it in the
	 * multiplexer.
	 */
	@Override
	public boolean keyDown(int keycode) {
		
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {

		return false;
	}

	@Override
	public boolean keyTyped(char character) {

		return false;
	}

	/**
	 * Returns false, as do the other touch and mouse handlers below, so taps always reach the
	 * stages later in the multiplexer.
	 */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {

		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {

		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {

		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {

		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}


	/**
	 * Clears the chat groups of both the lobby and the slot stage; setStage(LOGIN) calls it so the
	 * next session starts with empty chat.
	 */
	public void reset() {
		fitSelectGame.groupChat.reset();
		slotStage.groupChat.reset();
		
		
	}

}
