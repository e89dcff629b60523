/*
 * Base for a channel plug-in: the game gives it a listener, then calls init, login, role report,
 * payment and exit, and each job reports its result through that listener.
 */
package com.dalrevex.sdk.unionInterface;

import android.app.Activity;

import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.info.ChannelPayInfo;
import com.dalrevex.sdk.info.GameRoleInfo;

/** The jobs a channel plug-in offers the game; each answers through unionCallBack. */
public abstract class DorreLorInterface {

	/**
	 * Null until setUnionCallBack runs; the tests set it before calling any job.
	 */
	protected UnionCallBack unionCallBack;

	public void setUnionCallBack(UnionCallBack unionCallBack) {
		this.unionCallBack = unionCallBack;
	}

	public abstract void doInit(Activity activity);

	public abstract void doLogin(Activity activity);

	public abstract void doReportRoleInfo(Activity activity, GameRoleInfo gameRoleInfo);

	public abstract void doPayment(Activity activity, ChannelPayInfo channelPayInfo);

	public abstract void doExit(Activity activity);
}
