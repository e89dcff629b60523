package com.dorrelor.plugin.kudong.info;

/**
 * The game's ids with the kudong SDK, as the gateway's init reply gives them.
 */
public class KDPlatInfo {

    private String appid;
    private String appkey;
    private String orientation;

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

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }
}
