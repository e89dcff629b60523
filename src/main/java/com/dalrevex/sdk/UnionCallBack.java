package com.dalrevex.sdk;

import com.dalrevex.sdk.config.DorreLorConstant.CALL_BACK_TYPE;

/** The game's listener: every job answers here with its type, status code, message and data. */
public interface UnionCallBack {

	public void callBack(CALL_BACK_TYPE callBackType, int code, String message, String data);
}
