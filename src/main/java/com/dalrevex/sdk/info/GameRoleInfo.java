package com.dalrevex.sdk.info;

/** The role the player plays, as the game reports it. */
public class GameRoleInfo {

	private String roleId;
	private String roleName;
	private String zoneId;

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getZoneId() {
		return zoneId;
	}

	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
	}
}
