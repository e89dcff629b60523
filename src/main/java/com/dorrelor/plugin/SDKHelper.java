/*
 * Parses the JSON replies of the server report calls into plugin state: each helper accepts a
 * reply only when state.code is "0", then copies the main channel's appid, appkey and orientation,
 * copies the user's uid and token, or returns the order id. Any null, empty or malformed reply, or
 * one missing an expected key, yields false or null, and the JSON error is logged rather than
 * thrown.
 */
package com.dorrelor.plugin;

import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.PLPlatformInfo;
import com.dalrevex.sdk.utils.LogUtil;
import com.dorrelor.plugin.kudong.info.KDPlatInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKHelper {

    /**
     * Returns true only after all three fields are copied; if mainChannel lacks, say, appkey,
     * appid has already been set on kdPlatInfo before the JSONException is caught and false is
     * returned.
     */
    public static boolean initAuth(String responseTxt , KDPlatInfo kdPlatInfo , PLPlatformInfo plPlatformInfo) {
        if(responseTxt != null && !responseTxt.equals("")) {
            try {
                JSONObject jobject = new JSONObject(responseTxt);
                if(jobject.getJSONObject("state").getString("code").equals("0")) {
                    JSONObject mainChannel = jobject.getJSONObject("data").getJSONObject("channelData").getJSONObject("mainChannel");
                    kdPlatInfo.setAppid(mainChannel.getString("appid"));
                    kdPlatInfo.setAppkey(mainChannel.getString("appkey"));
                    kdPlatInfo.setOrientation(mainChannel.getString("orientation"));
                    return true;
                }
            }catch (JSONException e) {
                LogUtil.logError("UnionFunction - doInit, e: " + e.toString());
            }
        }
        return false;
    }
    public static boolean loginAuth (String responseTxt ,ChannelUserInfo channelUserInfo){
        if(responseTxt != null && !responseTxt.equals("")) {
            try {
                JSONObject state = new JSONObject(responseTxt).getJSONObject("state");
                // data is read before the code check, so a reply whose code is not "0" and has no
                // data object ends in the catch block; the result is false either way.
                JSONObject data =  new JSONObject(responseTxt).getJSONObject("data");
                if(state.getString("code").equals("0")) {
                    channelUserInfo.setUserId(data.getString("uid"));
                    channelUserInfo.setToken(data.getString("token"));
                    return true;
                }
            }catch (JSONException e){
                LogUtil.logError("SDKHepler - LoginAuth, e: " + e.toString());
            }
        }
        return false;
    }
    /**
     * Returns null for any reply that is not a success carrying data.orderid, so callers must
     * check the result for null or empty.
     */
    public static String getDorreLorOrderId (String responseTxt ){
        if(responseTxt != null && !responseTxt.equals("")) {
            try{
                JSONObject jobject = new JSONObject(responseTxt);
                if(jobject.getJSONObject("state").getString("code").equals("0")) {
                    return jobject.getJSONObject("data").getString("orderid");
                }
            }catch (JSONException e){
                LogUtil.logError("SDKHelper - getDorreLorOrderId, e: " + e.toString());
            }
        }
      return null;
    }
}
