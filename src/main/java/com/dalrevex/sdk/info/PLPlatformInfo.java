package com.dalrevex.sdk.info;

/** The game's own ids with the SDK: its appid and appkey, and the channel it runs on. */
public class PLPlatformInfo {

	private String appId;
	private String appKey;
	private int channelId;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public int getChannelId() {
		return channelId;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}
}
