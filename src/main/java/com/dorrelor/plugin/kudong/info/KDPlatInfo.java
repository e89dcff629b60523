package com.dorrelor.plugin.kudong.info;

/**
 * The game's ids with the kudong SDK, as the gateway's init reply gives them.
 */
public class KDPlatInfo {

    private String appid;
    private String appkey;
    private String oritation;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getOritation() {
        return oritation;
    }

    public void setOritation(String oritation) {
        this.oritation = oritation;
    }
}
