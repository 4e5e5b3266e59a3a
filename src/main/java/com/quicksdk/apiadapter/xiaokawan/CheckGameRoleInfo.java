/*
 * Keeps a single role in a static field shared across the whole process, replaced on every set.
 * The getters read that role with no check, so setGameRoleInfo must have run before any of them.
 */
package com.quicksdk.apiadapter.xiaokawan;

import com.quicksdk.entity.GameRoleInfo;

/** The role the game last reported, which the role upload reads. */
public class CheckGameRoleInfo {
	private static GameRoleInfo gameRoleInfo;

	public static void setGameRoleInfo(GameRoleInfo info) {
		gameRoleInfo = info;
	}

	public static String getServerID() {
		return gameRoleInfo.getServerID();
	}

	public static String getServerName() {
		return gameRoleInfo.getServerName();
	}

	public static String getGameRoleName() {
		return gameRoleInfo.getGameRoleName();
	}

	public static String getGameRoleID() {
		return gameRoleInfo.getGameRoleID();
	}

	public static String getGameRoleLevel() {
		return gameRoleInfo.getGameRoleLevel();
	}
}
