/*
 * Write-only holder for a logged-in user's channel id, game appid, token and uid; the login
 * callback's data uses these field names, as the tests read them.
 */
package com.dalrevex.sdk.info;

/** What a successful login hands the game. */
public class BackCPUserInfo {

	private int channelId;
	private String plAppId;
	private String token;
	private String uid;

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public void setPlAppId(String plAppId) {
		this.plAppId = plAppId;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
