package com.telririo.svip.controller;

/**
 * What the platform hands the game: log-in and register through the device, its SMS, billing,
 * push id, Facebook and analytics.
 */
public interface UI {
    void goInternetSetting();

    void getRegID();

    void onGetPhoneCSKH();

    /**
     * type 1 is the guest login, DesktopUI.TYPE_GUEST.
     */
    void onLogin(String username, String password, byte type, String accessToken);

    void onLoginFacebook();

    void onLoginDuKhach();

    void onRegister(String username, String password);

    void onPayment(String productId);

    void onShowInAppPurchase();

    void onSendSMS(String body, String number);

    /**
     * DesktopUI sends the syntax as the message body, to port as the number.
     */
    void onSendSMS9029(String syntax, String port);

    void set_num_notification();

    void trackLogin(long userId);

    void trackPayment(int money, int type);

    void OpenFBLink(String fanpage, String fanpageId);

    void takeScreenShot();

    void shareLevelVip();
}
