/*
 * Implements the UI bridge for desktop. Log-in, guest log-in and register send requests through
 * SendData, each carrying the id from deviceId. Push registration, SMS, billing and sharing go to
 * classes in the stubs package. The rest print to standard output or open a browser link.
 */
package com.telririo.svip.desktop;

import com.badlogic.gdx.Gdx;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.controller.UI;
import com.telririo.svip.stubs.BillingStandIn;
import com.telririo.svip.stubs.FacebookStandIn;
import com.telririo.svip.stubs.PushStandIn;
import com.telririo.svip.stubs.SmsStandIn;

import java.net.InetAddress;
import java.util.UUID;

/**
 * The desktop platform: log-in and register go to the server with this machine's id; SMS,
 * billing, Facebook and push go to the stand-ins in stubs/; analytics and system settings are
 * only logged.
 */
public class DesktopUI implements UI {
    /**
     * The login type of a guest, who logs in with the device id.
     */
    public static final byte TYPE_GUEST = 1;

    /**
     * Derives a stable id from the OS user name and host name. The same pair always gives the same
     * name-based UUID, so each run on one machine sends the same id.
     */
    public static String deviceId() {
        String host;
        try {
            host = InetAddress.getLocalHost().getHostName();
        } catch (Exception e) {
            // If the host name can't be read, the id rests on the user name alone, so it still
            // comes out the same on each run.
            host = "";
        }
        return UUID.nameUUIDFromBytes((System.getProperty("user.name") + "@" + host).getBytes()).toString();
    }

    @Override
    public void goInternetSetting() {
        System.out.println("Open the network settings");
    }

    @Override
    public void getRegID() {
        MainGame.regID = PushStandIn.registrationId(deviceId());
        BaseInfo.gI().firebase_id = MainGame.regID;
    }

    @Override
    public void onGetPhoneCSKH() {
        SendData.onGetPhoneCSKH();
    }

    @Override
    public void onLogin(String username, String password, byte type, String accessToken) {
        // The device id goes with every password log-in; the other arguments are sent empty or
        // zero.
        SendData.doLogin(username, password, type, deviceId(), "", (byte) 0, "", accessToken, "");
    }

    @Override
    public void onLoginFacebook() {
        FacebookStandIn.signIn();
    }

    @Override
    public void onLoginDuKhach() {
        String id = deviceId();
        // A guest sends the device id as user name, password and device id, with byte 1 where
        // onLogin sends 0.
        SendData.doLogin(id, id, TYPE_GUEST, id, "", (byte) 1, "", "", "");
    }

    @Override
    public void onRegister(String username, String password) {
        SendData.onRegister(username, password, deviceId(), false);
    }

    @Override
    public void onPayment(String productId) {
        String purchase = BillingStandIn.purchase(productId);
        // When purchase returns null, nothing is sent to the server.
        if (purchase != null) {
            SendData.send_data_inapp(purchase, "");
        }
    }

    @Override
    public void onShowInAppPurchase() {
        System.out.println("Billing: no store on this machine");
    }

    @Override
    public void onSendSMS(String body, String number) {
        SmsStandIn.send(body, number);
    }

    @Override
    public void onSendSMS9029(String syntax, String port) {
        SmsStandIn.send(syntax, port);
    }

    @Override
    public void set_num_notification() {
        System.out.println("Notifications: " + BaseInfo.gI().soTinNhan);
    }

    @Override
    public void trackLogin(long userId) {
        System.out.println("Analytics: login " + userId);
    }

    @Override
    public void trackPayment(int money, int type) {
        System.out.println("Analytics: payment " + money + " type " + type);
    }

    @Override
    public void OpenFBLink(String fanpage, String fanpageId) {
        Gdx.net.openURI(fanpage);
    }

    @Override
    public void takeScreenShot() {
        FacebookStandIn.share("screenshot");
    }

    @Override
    public void shareLevelVip() {
        FacebookStandIn.share("VIP level");
    }
}
