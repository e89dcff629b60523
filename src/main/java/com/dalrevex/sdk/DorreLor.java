/*
 * Keeps SDK-wide state in static fields: a channel id, init and login flags, feature flags that
 * each have a plain getter and setter, and one DorreLorInterface object. getInstance creates that
 * object on demand by reflection on a fixed class name, and it is kept until releaseInstance
 * clears it. This class never sets the flags itself, so each value stays at its default until a
 * caller writes it.
 */
package com.dalrevex.sdk;

import com.dalrevex.sdk.unionInterface.DorreLorInterface;
import com.dalrevex.sdk.utils.LogUtil;

public class DorreLor {

	/**
	 * Starts at 0, which matches none of the ids in DorreLorConstant. setCurrentChannelId stores
	 * any int without checking it.
	 */
	static int currentChannelId = 0;
	static boolean isInit = false;
	static boolean isLogin = false;

	/**
	 * Every feature flag starts false. A read returns only what a caller last set, since no code
	 * here changes them.
	 */
	static boolean hasLogin = false;
	static boolean hasReportRoleInfo = false;
	static boolean hasPayment = false;
	static boolean hasSwitchAccount = false;
	static boolean hasUserCenter = false;
	static boolean hasAppBBS = false;
	static boolean hasRealNameRegister = false;
	static boolean hasAntiAddiction = false;
	static boolean hasBuyFlow = false;
	static boolean hasExit = false;
	static boolean hasPause = false;
	static boolean hasResume = false;
	static boolean hasStop = false;
	static boolean hasDestory = false;

	/**
	 * Null before the first successful getInstance, after a failed load, and after
	 * releaseInstance.
	 */
	static DorreLorInterface dorreLorInterface;

	/**
	 * Finds the class by name and builds it through its no-argument constructor. On the three
	 * caught exceptions it only logs, so the field stays null on a first load. If the class loads
	 * but does not implement DorreLorInterface, the cast throws ClassCastException, which is not
	 * caught here and reaches the caller of getInstance.
	 */
	private static void getChannelInstance() {
		try {
			Class<?> cls = Class.forName("com.dorrelor.plugin.UnionFunction");
			dorreLorInterface = (DorreLorInterface) cls.newInstance();
		} catch (ClassNotFoundException e) {
			LogUtil.logError("DorreLor - getChannelInstance e: " + e.toString());
		} catch (InstantiationException e) {
			LogUtil.logError("DorreLor - getChannelInstance e: " + e.toString());
		} catch (IllegalAccessException e) {
			LogUtil.logError("DorreLor - getChannelInstance e: " + e.toString());
		}
	}

	public static int getCurrentChannelId() {
		return currentChannelId;
	}

	/**
	 * While the field is null, each call retries the reflective load. After a failure, every
	 * caller gets null again, and each attempt logs once more.
	 */
	public static DorreLorInterface getInstance() {
		if (dorreLorInterface == null) {
			getChannelInstance();
		}
		return dorreLorInterface;
	}

	public static boolean hasAntiAddiction() {
		return hasAntiAddiction;
	}

	public static boolean hasAppBBS() {
		return hasAppBBS;
	}

	public static boolean hasBuyFlow() {
		return hasBuyFlow;
	}

	public static boolean hasDestory() {
		return hasDestory;
	}

	public static boolean hasExit() {
		return hasExit;
	}

	public static boolean hasLogin() {
		return hasLogin;
	}

	public static boolean hasPause() {
		return hasPause;
	}

	public static boolean hasPayment() {
		return hasPayment;
	}

	public static boolean hasRealNameRegister() {
		return hasRealNameRegister;
	}

	public static boolean hasReportRoleInfo() {
		return hasReportRoleInfo;
	}

	public static boolean hasResume() {
		return hasResume;
	}

	public static boolean hasStop() {
		return hasStop;
	}

	public static boolean hasSwitchAccount() {
		return hasSwitchAccount;
	}

	public static boolean hasUserCenter() {
		return hasUserCenter;
	}

	public static boolean isInit() {
		return isInit;
	}

	public static boolean isLogin() {
		return isLogin;
	}

	/**
	 * Only drops the reference, so the next getInstance builds a new object instead of returning
	 * the old one.
	 */
	public static void releaseInstance() {
		dorreLorInterface = null;
	}

	public static void setCurrentChannelId(int currentChannelId) {
		DorreLor.currentChannelId = currentChannelId;
	}

	public static void setHasAntiAddiction(boolean hasAntiAddiction) {
		DorreLor.hasAntiAddiction = hasAntiAddiction;
	}

	public static void setHasAppBBS(boolean hasAppBBS) {
		DorreLor.hasAppBBS = hasAppBBS;
	}

	public static void setHasBuyFlow(boolean hasBuyFlow) {
		DorreLor.hasBuyFlow = hasBuyFlow;
	}

	public static void setHasDestory(boolean hasDestory) {
		DorreLor.hasDestory = hasDestory;
	}

	public static void setHasExit(boolean hasExit) {
		DorreLor.hasExit = hasExit;
	}

	public static void setHasLogin(boolean hasLogin) {
		DorreLor.hasLogin = hasLogin;
	}

	public static void setHasPause(boolean hasPause) {
		DorreLor.hasPause = hasPause;
	}

	public static void setHasPayment(boolean hasPayment) {
		DorreLor.hasPayment = hasPayment;
	}

	public static void setHasRealNameRegister(boolean hasRealNameRegister) {
		DorreLor.hasRealNameRegister = hasRealNameRegister;
	}

	public static void setHasReportRoleInfo(boolean hasReportRoleInfo) {
		DorreLor.hasReportRoleInfo = hasReportRoleInfo;
	}

	public static void setHasResume(boolean hasResume) {
		DorreLor.hasResume = hasResume;
	}

	public static void setHasStop(boolean hasStop) {
		DorreLor.hasStop = hasStop;
	}

	public static void setHasSwitchAccount(boolean hasSwitchAccount) {
		DorreLor.hasSwitchAccount = hasSwitchAccount;
	}

	public static void setHasUserCenter(boolean hasUserCenter) {
		DorreLor.hasUserCenter = hasUserCenter;
	}

	public static void setInit(boolean isInit) {
		DorreLor.isInit = isInit;
	}

	public static void setLogin(boolean isLogin) {
		DorreLor.isLogin = isLogin;
	}
}
