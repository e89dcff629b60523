/* Stand-in for the kudong channel SDK (sign-in and billing), which cannot be had: not the real SDK. */
package com.mogoo.utils;

import android.content.Context;

public class Util {

	/** The SharedPreferences the SDK saves the logged-in account in. */
	public static final String SAVE = "mogoo_save";

	public static String getValueFromSharedPreferencesSave(String key, Context context) {
		return context.getSharedPreferences(SAVE, Context.MODE_PRIVATE).getString(key, null);
	}
}
