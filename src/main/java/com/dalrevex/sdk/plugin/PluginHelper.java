/*
 * Each public report picks a URL from PLSDKConfig by the game's channel id and the beans to send.
 * post() turns those beans into one JSON body, writes it, and returns the reply text for the
 * caller to parse. A non-200 status, an I/O error and a JSON error all end the same way: logged,
 * then null.
 */
package com.dalrevex.sdk.plugin;

import android.content.Context;

import com.dalrevex.sdk.config.DorreLorConstant.EXIT_TYPE;
import com.dalrevex.sdk.config.PLSDKConfig;
import com.dalrevex.sdk.info.ChannelPayInfo;
import com.dalrevex.sdk.info.ChannelPlatformInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.PLPlatformInfo;
import com.dalrevex.sdk.utils.LogUtil;
import com.dalrevex.sdk.utils.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports to the SDK's gateway server. Each report is a blocking POST, to be made off the main
 * thread, and returns the reply body, or null when the request fails.
 */
public class PluginHelper {

	public static String reportInitInfo(PLPlatformInfo plPlatformInfo, ChannelPlatformInfo channelPlatformInfo, Context context) {
		return post(PLSDKConfig.SERVER_INIT(plPlatformInfo.getChannelId()), plPlatformInfo, channelPlatformInfo);
	}

	public static String reportLoginInfo(PLPlatformInfo plPlatformInfo, ChannelPlatformInfo channelPlatformInfo, ChannelUserInfo channelUserInfo, Context context) {
		return post(PLSDKConfig.SERVER_AUTH(plPlatformInfo.getChannelId()), plPlatformInfo, channelPlatformInfo, channelUserInfo);
	}

	public static String reportOrderInfo(ChannelPayInfo channelPayInfo, ChannelPlatformInfo channelPlatformInfo, PLPlatformInfo plPlatformInfo, Context context) {
		return post(PLSDKConfig.SERVER_ORDER(plPlatformInfo.getChannelId()), plPlatformInfo, channelPlatformInfo, channelPayInfo);
	}

	public static String reportExitInfo(PLPlatformInfo plPlatformInfo, ChannelPlatformInfo channelPlatformInfo, ChannelUserInfo channelUserInfo, Context context, EXIT_TYPE exitType) {
		return post(PLSDKConfig.SERVER_LOGOUT(plPlatformInfo.getChannelId()), plPlatformInfo, channelPlatformInfo, channelUserInfo, exitType);
	}

	/** Sends the infos as one JSON object, each under its class name. */
	private static String post(String url, Object... infos) {
		try {
			JSONObject body = new JSONObject();
			for (Object info : infos) {
				// The key is the simple class name, so the gateway reads "PLPlatformInfo",
				// "ChannelUserInfo" or "EXIT_TYPE"; bean2Json wraps the fields under "data", which
				// is unwrapped here. Two infos of one class would share a key, and the later one
				// replaces the earlier. A null info throws NullPointerException, which the catch
				// below does not cover.
				body.put(info.getClass().getSimpleName(), StringUtil.bean2Json(info).get("data"));
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod(PLSDKConfig.REQUEST_POST);
			connection.setRequestProperty("Content-Type", PLSDKConfig.CONTENT_TYPE_JSON);
			// Needed before getOutputStream, which otherwise throws ProtocolException instead of
			// letting a body be sent.
			connection.setDoOutput(true);
			OutputStream out = connection.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			// The body stream is closed first, so getResponseCode sends the request and blocks
			// until the status line arrives.
			int status = connection.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				LogUtil.logError("PluginHelper - post " + url + ": HTTP " + status);
				return null;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Copies the reply in 4096-byte chunks until read returns -1 at the end of the stream.
			for (int n; (n = in.read(buffer)) != -1;) {
				reply.write(buffer, 0, n);
			}
			in.close();
			return reply.toString("UTF-8");
		} catch (IOException | JSONException e) {
			LogUtil.logError("PluginHelper - post " + url + " e: " + e.toString());
			return null;
		}
	}
}
