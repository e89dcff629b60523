/*
 * Builds server URLs from SERVER_HOST and SERVER_VERSION and holds request-method and content-type
 * strings. Init and auth URLs carry a per-channel segment, while order and logout URLs do not.
 */
package com.dalrevex.sdk.config;

public class PLSDKConfig {
	
	public static String SERVER_INIT(int currentChannelId){
		String domain = "https://" + DorreLorConstant.SERVER_HOST + "/" + DorreLorConstant.SERVER_VERSION + "/ch" +currentChannelId + "/";
		String api = "init.php";
		return domain + api;
	}
	public static String SERVER_AUTH(int currentChannelId){
		String domain = "https://" + DorreLorConstant.SERVER_HOST + "/" + DorreLorConstant.SERVER_VERSION + "/ch" + currentChannelId + "/";
		String api = "auth.php";
		return domain + api;
	}	
	
	public static String SERVER_ORDER(int currentChannelId){
		String domain = "https://" + DorreLorConstant.SERVER_HOST + "/" + DorreLorConstant.SERVER_VERSION + "/";
		String api = "pay/payment.php";
		return domain + api;

	}
	public static String SERVER_LOGOUT(int currentChannelId) {
		String domain = "https://" + DorreLorConstant.SERVER_HOST + "/" + DorreLorConstant.SERVER_VERSION + "/";
		String api = "report/logoutreport.php";
		return domain + api;
	}


	
	/** 请求方式 */
	public static final String REQUEST_GET = "GET";
	public static final String REQUEST_POST = "POST";
	
	/** Http 请求内容的格式 */
	public static final String CONTENT_TYPE_JSON = "application/json:charset=utf-8";
	

}
