package com.dalrevex.sdk.info;

/** The channel SDK the plug-in drives. */
public class ChannelPlatformInfo {

	private String version;

	public void setVersion(String version) {
		this.version = version;
	}
}
