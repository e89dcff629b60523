package com.dalrevex.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dalrevex.sdk.config.DorreLorConstant;

public class Util {

	/** The game's appid, from the meta-data of its manifest. */
	public static String getAppid(Context context) {
		return getMetaData(context, DorreLorConstant.APPID);
	}

	/** The game's appkey, from the meta-data of its manifest. */
	public static String getAppkey(Context context) {
		return getMetaData(context, DorreLorConstant.APPKEY);
	}

	private static String getMetaData(Context context, String name) {
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			// A value made of digits is read as a number, so it is turned back into text.
			Object value = metaData == null ? null : metaData.get(name);
			if (value != null) {
				return value.toString();
			}
		} catch (PackageManager.NameNotFoundException e) {
			LogUtil.logError("Util - getMetaData e: " + e.toString());
		}
		return null;
	}
}
