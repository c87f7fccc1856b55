package com.talteto.cloudfactory.utils.event.entity;

/**
 * WeChat's answer to a sign-in request, posted on LiveBus "wx_login": auth is true when the user
 * agreed, and code is then the authorisation code to send to the server.
 */
public class WxEvent {
    private final boolean auth;
    private final String code;

    public WxEvent(boolean auth, String code) {
        this.auth = auth;
        this.code = code;
    }

    public boolean isAuth() {
        return auth;
    }

    public String getCode() {
        return code;
    }
}
