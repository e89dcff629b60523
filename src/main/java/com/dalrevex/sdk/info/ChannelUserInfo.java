/*
 * Holds the channel user sent in login, payment and exit reports; gameRoleInfo has no getter, so
 * the role reaches the gateway only through StringUtil's reflection, nested as
 * channelUserInfo.gameRoleInfo in a payment.
 */
package com.dalrevex.sdk.info;

/** The user logged in through the channel, and the role last reported. */
public class ChannelUserInfo {

	private String userId;
	private String username;
	private String token;
	private GameRoleInfo gameRoleInfo;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setGameRoleInfo(GameRoleInfo gameRoleInfo) {
		this.gameRoleInfo = gameRoleInfo;
	}
}
