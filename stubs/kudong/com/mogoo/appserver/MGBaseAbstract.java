/*
 * Stand-in for the kudong channel SDK (sign-in and billing), which cannot be had: not the real SDK.
 * It shows no dialog and reaches no server. Its caller (a test or the example) hands it the account
 * a person would type into the login dialog; billing answers unpaid unless a test's own call sets
 * paid. What the plug-in asks of it is recorded on the instance made last.
 */
package com.mogoo.appserver;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.mogoo.common.PaymentTO;
import com.mogoo.error.MogooError;
import com.mogoo.listener.DialogListener;
import com.mogoo.listener.PaymentListener;
import com.mogoo.listener.ServiceListener;
import com.mogoo.utils.Util;

import java.util.UUID;

public abstract class MGBaseAbstract {

	/** The account typed into the login dialog; null closes the dialog. */
	public static String account;
	/** Set only by a test's own call; billing answers unpaid otherwise. */
	public static boolean paid;
	public static MGBaseAbstract last;

	public String appid;
	public String appkey;
	public boolean initialised;
	public boolean landscape;
	public boolean loggedIn;
	public boolean toolbarShown;
	public String cpUid;
	public String cpZoneId;
	public PaymentTO payment;

	public static MGBaseAbstract getInstance(Class<? extends MGBaseAbstract> cls, Context context, String appid, String appkey) {
		try {
			last = cls.newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		last.appid = appid;
		last.appkey = appkey;
		return last;
	}

	public void mgInit(Activity activity, boolean landscape, MGCallbackListener listener) {
		this.landscape = landscape;
		initialised = !TextUtils.isEmpty(appid) && !TextUtils.isEmpty(appkey);
		listener.callback(initialised ? 200 : 400, initialised ? "init ok" : "no appid or appkey");
	}

	public void mgLogin(Activity activity, DialogListener listener) {
		if (account == null) {
			listener.onCannel();
			return;
		}
		activity.getSharedPreferences(Util.SAVE, Context.MODE_PRIVATE).edit().putString("mg_prefix_username", account).commit();
		loggedIn = true;
		Bundle bundle = new Bundle();
		bundle.putString("mg_prefix_mid", String.valueOf(account.hashCode() & Integer.MAX_VALUE));
		bundle.putString("mg_prefix_token", UUID.randomUUID().toString());
		bundle.putString("mg_prefix_gameid", appid);
		listener.onComplete(bundle);
	}

	public void mgSendCpSid(Activity activity, String uid, String zoneId) {
		cpUid = uid;
		cpZoneId = zoneId;
	}

	public void mgPayment(Activity activity, PaymentTO paymentTO, PaymentListener listener) {
		payment = paymentTO;
		if (paid) {
			listener.onComplete(new Bundle());
		} else {
			listener.onMogooError(new MogooError("unpaid"));
		}
	}

	public void mgLogout(Activity activity, ServiceListener listener) {
		loggedIn = false;
		listener.onComplete(new Bundle());
	}

	public void mgShowToolbar() {
		toolbarShown = true;
	}

	public void mgHideToolbar() {
		toolbarShown = false;
	}
}
