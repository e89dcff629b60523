/*
 * Handles the outcome of the platform's login dialog and turns it into a LOGIN event on the union
 * callback. Cancel reports CANCEL, and both error hooks report FAIL. On completion, the bundle
 * fills the shared channel and user info objects. A background task then reports the login and
 * verifies the reply before success is sent. The caller supplies the info objects and they are
 * written here in place, so the caller sees the updated values.
 */
package com.dorrelor.plugin.kudong.backInterface;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import com.mogoo.error.DialogError;
import com.mogoo.error.MogooError;
import com.mogoo.listener.DialogListener;
import com.mogoo.utils.Util;
import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.DorreLor;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.config.DorreLorStatusCode;
import com.dalrevex.sdk.info.BackCPUserInfo;
import com.dalrevex.sdk.info.ChannelPlatformInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.PLPlatformInfo;
import com.dalrevex.sdk.plugin.PluginHelper;
import com.dalrevex.sdk.utils.LogUtil;
import com.dalrevex.sdk.utils.StringUtil;
import com.dorrelor.plugin.SDKHelper;
import com.dorrelor.plugin.kudong.MustFunction;
import com.dorrelor.plugin.kudong.info.KDUserInfo;

import org.json.JSONException;

public class LoginCallBack implements DialogListener{
	
	UnionCallBack unionCallBack;
	Activity activity;
	/**
	 * Filled in place by onComplete and read again by the report and the verification, so it
	 * carries the login across both steps.
	 */
	ChannelUserInfo channelUserInfo;
	PLPlatformInfo plPlatformInfo;
	ChannelPlatformInfo channelPlatformInfo;
	KDUserInfo mUserInfo;
	
	public LoginCallBack(UnionCallBack unionCallBack , Activity activity , ChannelUserInfo channelUserInfo , PLPlatformInfo plPlatformInfo , ChannelPlatformInfo channelPlatformInfo , KDUserInfo mUserInfo){
		
		this.unionCallBack = unionCallBack;
		this.activity = activity;
		this.channelUserInfo = channelUserInfo;
		this.plPlatformInfo = plPlatformInfo;
		this.channelPlatformInfo = channelPlatformInfo;
		this.mUserInfo = mUserInfo;
	}

	@Override
	public void onCannel() {
		unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.CANCEL.getCode() , DorreLorStatusCode.COMMON_CODE_MSG.CANCEL.getMessage() , null);
	}

	@Override
	public void onComplete(Bundle bundle) {
		// User id and token come from the bundle, but the username is read from shared preferences
		// under its key.
		channelUserInfo.setUserId(bundle.getString("mg_prefix_mid"));
		channelUserInfo.setUsername(Util.getValueFromSharedPreferencesSave("mg_prefix_username", activity));
		channelUserInfo.setToken(bundle.getString("mg_prefix_token"));
		mUserInfo.setGid(bundle.getString("mg_prefix_gameid"));
		
		// The report runs in doInBackground, off the main thread. Its returned string is handled
		// in onPostExecute, which Android runs on the main thread.
		AsyncTask<String, String, String> asy = new AsyncTask<String, String, String>(){

			@Override
			protected String doInBackground(String... params) {
				return PluginHelper.reportLoginInfo(plPlatformInfo, channelPlatformInfo, channelUserInfo, activity);
				
				
			}
			
			@Override
			protected void onPostExecute(String jsonData) {
				// Success requires loginAuth to accept the reply for this channel user; otherwise
				// FAIL is sent.
				if (SDKHelper.loginAuth(jsonData, channelUserInfo)) {
					MustFunction.doShowFloatButton();
					
					// Uid, name and token reach the local user record only after verification,
					// unlike the game id set before the report.
					mUserInfo.setUid(channelUserInfo.getUserId());
					mUserInfo.setUsn(channelUserInfo.getUsername());
					mUserInfo.setToken(channelUserInfo.getToken());
					
					BackCPUserInfo backUserInfo = new BackCPUserInfo();
					backUserInfo.setChannelId(DorreLorConstant.PL_CHID_KUDONG);
					backUserInfo.setPlAppId(plPlatformInfo.getAppId());
					backUserInfo.setToken(channelUserInfo.getToken());
					backUserInfo.setUid(channelUserInfo.getUserId());
					
					try {
						// The login flag is set before the callback fires, so code run from the
						// callback already sees the user as logged in.
						DorreLor.setLogin(true);
						// The payload is the "data" member of the JSON built from the bean, not
						// the whole object.
						unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getCode() , DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getMessage() , StringUtil.bean2Json(backUserInfo).getString("data"));
					} catch (JSONException e) {
						// If that member can't be read, FAIL is sent and the exception is logged.
						unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode() , DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getMessage() , null);
						LogUtil.logError("LoginCallBack e:"+e.toString());
					}
				} else{
					unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode() , DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getMessage() , null);
				}
			}  
		};
		asy.execute();
	}
	
	@Override
	public void onError(DialogError arg0) {
		unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode() , DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getMessage() , null);
	}

	@Override
	public void onMogooError(MogooError arg0) {
		unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode() , DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getMessage() , null);
	}

}
