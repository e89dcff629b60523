/*
 * Holds the kudong user's uid, name, token and gid; only uid has a getter, which KDPaymentInfo
 * reads when it builds the payment request.
 */
package com.dorrelor.plugin.kudong.info;

/**
 * The user logged in to the kudong SDK.
 */
public class KDUserInfo {

    private String uid;
    private String usn;
    private String token;
    private String gid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsn(String usn) {
        this.usn = usn;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }
}
