/*
 * Shows a background, a centred logo and an orange percentage label while game.manager loads.
 * update eases the shown percentage toward the loader's progress on each call. On any frame where
 * game.manager.update() returns true, it first starts the server connection and fetches game
 * resources, each only once because of two flags. It then opens MainScreen at LOGIN in one of two
 * cases: at once with a no-network dialog, or once NetworkUtil reports a connection. When the
 * screen is hidden, its stage, batch and two textures are disposed.
 */
package com.telririo.svip.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.NetworkUtil;

public class LoadingScreen extends DefaultScreen {
	public static Image bkg, logo, m_loadBar, m_loaded;
	/**
	 * The fraction shown on the label, between 0 and 1 as long as getProgress stays in that range.
	 * It lags behind the loader because it is eased toward it.
	 */
	float percent = 0;
	/**
	 * These flags keep the connect and resource-fetch steps to one run each, even though
	 * game.manager.update() keeps returning true on every later frame.
	 */
	boolean isConnect = false, isLoad = false;
	float w_const = 500;

	private Stage stage = new Stage(viewport);
	private SpriteBatch batch = new SpriteBatch();
	private Label lblpercen;
	private Texture textureBkg, textureLogo;

	public LoadingScreen(MainGame game) {
		super(game);
		BaseInfo.gI().game = game;

		textureBkg = new Texture(Gdx.files.internal("data/loading.png"));
		textureBkg.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		bkg = new Image(textureBkg);
		bkg.setSize(MainGame._WIDGTH, MainGame._HEIGHT);
		stage.addActor(bkg);

		textureLogo = new Texture(Gdx.files.internal("data/logo.png"));
		textureLogo.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		logo = new Image(textureLogo);
		logo.setOrigin(Align.center);
		// The logo is centred horizontally and sits 40 pixels below the vertical centre of the
		// virtual screen.
		logo.setPosition((MainGame._WIDGTH / 2f) - logo.getWidth() / 2,
				(MainGame._HEIGHT / 2f) - logo.getHeight() / 2 - 40);
		stage.addActor(logo);

		lblpercen=new Label( "0%", FontManager.getInstance().lblFont18);
		lblpercen.setWidth(100);
		lblpercen.setAlignment(Align.center);
		lblpercen.setColor(Color.ORANGE);
		// The label is centred horizontally, with its bottom 40 pixels above the bottom edge of
		// the logo.
		lblpercen.setPosition((MainGame._WIDGTH / 2f) - lblpercen.getWidth() / 2,
				logo.getY() + 40);
		stage.addActor(lblpercen);
	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {
		// Posted, so the frame that switched screens still draws this stage; the loading screen is
		// not shown again.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				dispose();
			}
		});
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	/**
	 * Only the objects created in this class are released here; the label fonts come from the
	 * shared FontManager and are left alone.
	 */
	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
		textureBkg.dispose();
		textureLogo.dispose();
	}

	@Override
	protected void update(float delta) {
		super.update(delta);

        stage.act();

			// Each call closes 10% of the gap between percent and the progress. For example, with
			// progress 0.5, percent goes 0 to 0.05 to 0.095, and the label truncates 9.5 to show
			// 9%.
			percent = Interpolation.linear.apply(percent,
					game.manager.getProgress(), 0.1f);

            lblpercen.setText(((int) (percent * 100)) +"%");


			if (game.manager.update()) {
				if (isConnect == false) {
					// connect socket
					NetworkUtil.GI().connect(null);
					game.listernerServer.initConnect();
					isConnect = true;
				}
				if (isLoad == false) {
					// load game resources
					ResourceManager.shared().getResource(game.manager);
					isLoad = true;
				}

				// With no network, MainScreen opens at LOGIN with a notice. Dismissing the notice
				// sends the user to the device's internet settings.
				if (!BaseInfo.gI().isInternet) {
					// show dialog internet
					game.mainScreen = new MainScreen(game);
					game.setScreen(game.mainScreen);
					game.mainScreen.setStage(MainScreen.StateGame.LOGIN);
					game.mainScreen.dialogThongBao.onShow("Bạn cần có kết nối mạng để chơi game. Vui lòng bật Wifi/3G", new ChildScrListener() {
                        @Override
                        public void onChildScrDismiss() {
                            LoadingScreen.this.game.ui.goInternetSetting();
                        }
                    });
				} else {
					// startgame
					if (NetworkUtil.GI().connected) {
						// network connected server ok
						game.ui.getRegID();
                        game.ui.onGetPhoneCSKH();
						game.mainScreen = new MainScreen(game);
						game.setScreen(game.mainScreen);
						game.mainScreen.setStage(MainScreen.StateGame.LOGIN);
					}
				}
			}

	}

	@Override
	protected void draw(float delta) {
        stage.draw();
	}
}
