/*
 * Status codes a callback carries: each constant pairs the int passed as code to UnionCallBack
 * with its English message, and only SUCCESS is zero while the others are negative.
 */
package com.dalrevex.sdk.config;

public class DorreLorStatusCode {

	/** 通用状态码 */
	public static enum COMMON_CODE_MSG {
		SUCCESS(0, "success"),
		FAIL(-1, "fail"),
		CANCEL(-2, "cancel"),
		PARAMS_ERROR(-3, "params error"),
		NO_INIT(-4, "not initialized"),
		NO_LOGIN(-5, "not logged in");

		private int code;
		private String message;

		private COMMON_CODE_MSG(int code, String message) {
			this.code = code;
			this.message = message;
		}

		public int getCode() {
			return this.code;
		}

		public String getMessage() {
			return this.message;
		}
	}
}
