/*
 * Request for the /user/thirdpartylogin.json endpoint, tied to Ans4ThirdPartyLoginBean by the
 * constructor, which also fills the shared Request settings. The caller supplies the platform
 * name, access token, user name, icon URL and open id through the setters. None has a default, so
 * any left unset stays null.
 */
package com.galredex.pbook.bean.home.thirdparty;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.DeviceUtils;

public class Ask4ThirdPartyLoginBean extends Request {
    public static final String NET_TYPE = "/user/thirdpartylogin.json";
    /**
     * The underscore prefix is kept in every accessor name, for example get_openId and set_openId,
     * which differ from the camel-case names of the setter parameters.
     */
    private String _platformName;
    private String _access_Token;
    private String _userName;
    private String _iconURL;
    private String _openId;

    public Ask4ThirdPartyLoginBean() {
        initNetConfig(Ask4ThirdPartyLoginBean.class, Ans4ThirdPartyLoginBean.class, NET_TYPE);
        setOs_type(DeviceUtils.getDeviceType());
        setVersion(AppConfig.getServerUrl());
        setIs_encrypt("1");
    }

    public String get_access_Token() {
        return _access_Token;
    }

    public String get_iconURL() {
        return _iconURL;
    }

    public String get_openId() {
        return _openId;
    }

    public String get_platformName() {
        return _platformName;
    }

    public String get_userName() {
        return _userName;
    }

    public void set_access_Token(String accessToken) {
        this._access_Token = accessToken;
    }

    public void set_iconURL(String iconUrl) {
        this._iconURL = iconUrl;
    }

    public void set_openId(String openId) {
        this._openId = openId;
    }

    public void set_platformName(String platformName) {
        this._platformName = platformName;
    }

    public void set_userName(String userName) {
        this._userName = userName;
    }
}
