/*
 * Serves as the libGDX entry point. create builds the asset manager, preferences and fonts, queues
 * resources, opens the server connection and shows LoadingScreen, and render hands each frame to
 * the current screen. The public fields hold state that screens and the server listener share
 * through this object, such as the game id, table list, product ids and the per-network SMS9029
 * lists. dispose closes the network before freeing assets.
 */
package com.telririo.svip;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.telririo.svip.clientservice.ListernerServer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.controller.UI;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.object.ProductID;
import com.telririo.svip.object.SMS9029;
import com.telririo.svip.object.TableItem;
import com.telririo.svip.screens.LoadingScreen;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.utils.MyPreferences;

import java.util.ArrayList;

public class MainGame extends Game {
    public static final int _WIDGTH = 960;
    public static final int _HEIGHT = 540;
    public AssetManager manager;
    public MainScreen mainScreen;
    public UI ui;
    public static boolean isShowKeyboard = false;

    public ListernerServer listernerServer;
    public MyPreferences myPref;

    /**
     * The value -1 marks that no game id has been set yet, and updateType starts at -1 the same
     * way.
     */
    public int gameID = -1;
    public ArrayList<TableItem> listTable = new ArrayList<>();
    public ArrayList<ProductID> listProductIDs = new ArrayList<>();
    public ArrayList<SMS9029> listSms9029_viettel = new ArrayList<>();
    public ArrayList<SMS9029> listSms9029_mobi = new ArrayList<>();
    public ArrayList<SMS9029> listSms9029_vina = new ArrayList<>();

    public byte updateType = -1;
    public String mess;
    public String linkUpdate;
    public static String  regID;

    public MainGame(UI ui) {
        this.ui = ui;
    }

    @Override
    public void render() {
        super.render();
    }

    @Override
    public void create() {

        // The manager must exist before ResourceManager.load queues assets into it, and resources
        // are queued before the listener and LoadingScreen are created.
        manager = new AssetManager();
        myPref = new MyPreferences();
        FontManager.getInstance();
        ResourceManager.shared().load(manager);
        listernerServer = new ListernerServer(this);
        listernerServer.initConnect();
        setScreen(new LoadingScreen(this));
    }

    @Override
    public void dispose() {
        super.dispose();
        NetworkUtil.GI().close();
        manager.dispose();
    }


    /**
     * Removal is posted to the render thread, so it runs on a later frame and can be requested
     * from any thread; a null actor is ignored.
     */
    public void removeActor(final Actor actor) {
        if (actor != null) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    actor.remove();
                }
            });
        }
    }

}
