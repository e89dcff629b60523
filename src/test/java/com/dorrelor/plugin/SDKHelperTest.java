/*
 * Checks that SDKHelper's three reply parsers reject every malformed or refused gateway reply by
 * returning false or null, and that they write nothing into the infos they were given.
 */
package com.dorrelor.plugin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.PLPlatformInfo;
import com.dorrelor.plugin.kudong.info.KDPlatInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SDKHelperTest {

	@Test
	public void repliesThatAreEmptyRefusedOrIncompleteAreFailures() {
		KDPlatInfo kdPlatInfo = new KDPlatInfo();
		ChannelUserInfo channelUserInfo = new ChannelUserInfo();
		// Covers no reply, an empty one, bad JSON, a refusing state code, and state code 0 with an
		// empty data object.
		String[] broken = {null, "", "{", "{\"state\":{\"code\":1},\"data\":{}}", "{\"state\":{\"code\":0},\"data\":{}}"};
		for (String reply : broken) {
			assertFalse(reply, SDKHelper.initAuth(reply, kdPlatInfo, new PLPlatformInfo()));
			assertFalse(reply, SDKHelper.loginAuth(reply, channelUserInfo));
			assertNull(reply, SDKHelper.getDorreLorOrderId(reply));
		}
		// A refused login with its uid and token, and a success without "data", are failures too.
		assertFalse(SDKHelper.loginAuth("{\"state\":{\"code\":2},\"data\":{\"uid\":\"1\",\"token\":\"t\"}}", channelUserInfo));
		assertFalse(SDKHelper.loginAuth("{\"state\":{\"code\":0}}", channelUserInfo));
		// No failed parse may leave an appid or a user id behind in the infos.
		assertNull(kdPlatInfo.getAppid());
		assertNull(channelUserInfo.getUserId());
	}
}
