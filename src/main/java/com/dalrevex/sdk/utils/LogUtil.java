/*
 * Writes error lines to the Android log under one fixed tag.
 */
package com.dalrevex.sdk.utils;

import android.util.Log;

public class LogUtil {

	private static final String TAG = "DorreLor";

	public static void logError(String msg) {
		Log.e(TAG, msg);
	}
}
