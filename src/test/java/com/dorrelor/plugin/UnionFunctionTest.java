/*
 * Drives the kudong plug-in through init, login, role report, payment and exit against a local
 * HTTPS gateway, while MGBaseAbstract fields record what the kudong SDK was given. Each job's
 * answer lands in calls, and expect() takes the answers in arrival order; gateway.received shows
 * what each report sent. setUp resets the DorreLor singleton and the static flags first, because
 * they outlive a single test.
 */
package com.dorrelor.plugin;

import static com.dalrevex.sdk.config.DorreLorConstant.CALL_BACK_TYPE.EXIT;
import static com.dalrevex.sdk.config.DorreLorConstant.CALL_BACK_TYPE.INIT;
import static com.dalrevex.sdk.config.DorreLorConstant.CALL_BACK_TYPE.LOGIN;
import static com.dalrevex.sdk.config.DorreLorConstant.CALL_BACK_TYPE.PAYMENT;
import static com.dalrevex.sdk.config.DorreLorStatusCode.COMMON_CODE_MSG.CANCEL;
import static com.dalrevex.sdk.config.DorreLorStatusCode.COMMON_CODE_MSG.FAIL;
import static com.dalrevex.sdk.config.DorreLorStatusCode.COMMON_CODE_MSG.NO_INIT;
import static com.dalrevex.sdk.config.DorreLorStatusCode.COMMON_CODE_MSG.NO_LOGIN;
import static com.dalrevex.sdk.config.DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR;
import static com.dalrevex.sdk.config.DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.dalrevex.sdk.DorreLor;
import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.config.DorreLorConstant.CALL_BACK_TYPE;
import com.dalrevex.sdk.config.DorreLorStatusCode.COMMON_CODE_MSG;
import com.dalrevex.sdk.info.ChannelPayInfo;
import com.dalrevex.sdk.info.ChannelPlatformInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.GameRoleInfo;
import com.dalrevex.sdk.info.PLPlatformInfo;
import com.dalrevex.sdk.unionInterface.DorreLorInterface;
import com.dorrelor.plugin.kudong.MustFunction;
import com.dorrelor.plugin.kudong.backInterface.LoginCallBack;
import com.dorrelor.plugin.kudong.info.KDUserInfo;
import com.mogoo.appserver.MGBaseAbstract;

import gateway.GatewayServer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The plug-in's jobs as a game runs them, against the stand-ins from stubs/. */
@RunWith(RobolectricTestRunner.class)
public class UnionFunctionTest {

	private final List<String[]> calls = new ArrayList<>();
	/**
	 * Type and code are joined into one string, so a single assertEquals checks both; data is kept
	 * apart for the tests that parse it as JSON.
	 */
	private final UnionCallBack callBack = (type, code, message, data) -> calls.add(new String[] {type + " " + code, data});
	private GatewayServer gateway;
	private Activity activity;
	private DorreLorInterface plugin;

	@Before
	public void setUp() {
		// Resetting first keeps the plug-in instance, its flags and MGBaseAbstract's record from
		// carrying over between tests.
		DorreLor.releaseInstance();
		DorreLor.setInit(false);
		DorreLor.setLogin(false);
		MGBaseAbstract.last = null;
		MGBaseAbstract.account = null;
		MGBaseAbstract.paid = false;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// What the game's manifest gives: <meta-data android:name="USAppId" android:value="20001" /> and its key.
		Bundle metaData = new Bundle();
		// Stored as an int, the way a digit-only meta-data value is read; the appid still reaches
		// the gateway as the string "20001", which the server compares with the one game it knows.
		metaData.putInt("USAppId", 20001);
		metaData.putString("USAppKey", "game-key");
		// Writes into Robolectric's package info, so a GET_META_DATA lookup for this package
		// returns the bundle.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = metaData;
		plugin = DorreLor.getInstance();
		plugin.setUnionCallBack(callBack);
	}

	@After
	public void tearDown() throws Exception {
		if (gateway != null) {
			gateway.stop();
		}
	}

	/** Waits for the next callback, checks its type and status, and returns its data. */
	private String expect(CALL_BACK_TYPE type, COMMON_CODE_MSG status) throws InterruptedException {
		// Polls up to 2000 times with 5 ms sleeps, about ten seconds plus idle time, because
		// reports block on HTTP off the main thread; idling the main looper runs the tasks posted
		// to it meanwhile.
		for (int i = 0; i < 2000 && calls.isEmpty(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		// When nothing has arrived, the placeholder "no callback" makes the assertion below fail
		// with a readable message instead of an IndexOutOfBoundsException.
		String[] call = calls.isEmpty() ? new String[] {"no callback", null} : calls.remove(0);
		assertEquals(type + " " + status.getCode(), call[0]);
		return call[1];
	}

	private void init(String knownGame) throws Exception {
		// The gateway accepts init only for knownGame, so any value other than "20001", the
		// manifest appid, makes init fail.
		gateway = new GatewayServer(knownGame, "kd-appid", "kd-appkey", "1");
		plugin.doInit(activity);
	}

	private JSONObject login() throws Exception {
		init("20001");
		expect(INIT, SUCCESS);
		// The account the kudong login returns; if it is left null, doLogin answers CANCEL, as
		// loginClosedOrRefusedDoesNotLogIn shows.
		MGBaseAbstract.account = "player";
		plugin.doLogin(activity);
		return new JSONObject(expect(LOGIN, SUCCESS));
	}

	@Test
	public void loadsThePluginOfChannel1042() {
		assertTrue(plugin instanceof UnionFunction);
		assertEquals(1042, DorreLor.getCurrentChannelId());
		assertTrue(DorreLor.hasLogin() && DorreLor.hasPayment() && DorreLor.hasExit() && DorreLor.hasReportRoleInfo());
	}

	@Test
	public void initGivesTheKudongSdkTheChannelIdsOfTheGatewaysReply() throws Exception {
		init("20001");
		expect(INIT, SUCCESS);
		assertTrue(DorreLor.isInit());
		// The init report carries PLPlatformInfo under its class name, with the manifest appid and
		// the plug-in's channel id.
		JSONObject game = gateway.received.get("init.php").getJSONObject("PLPlatformInfo");
		assertEquals("20001", game.getString("appId"));
		assertEquals(1042, game.getInt("channelId"));
		// appid and appkey come from the gateway's mainChannel reply, not from the manifest.
		assertEquals("kd-appid", MGBaseAbstract.last.appid);
		assertEquals("kd-appkey", MGBaseAbstract.last.appkey);
		assertTrue(MGBaseAbstract.last.initialised);
		assertFalse(MGBaseAbstract.last.landscape);
	}

	@Test
	public void initOfAGameTheGatewayDoesNotKnowIsAParamsError() throws Exception {
		init("20002");
		// An appid the gateway doesn't know gets state code 1, which reaches the game as
		// PARAMS_ERROR and leaves MGBaseAbstract.last unset.
		expect(INIT, PARAMS_ERROR);
		assertFalse(DorreLor.isInit());
		assertNull(MGBaseAbstract.last);
	}

	@Test
	public void loginAfterInitHandsTheGameTheGatewaysUser() throws Exception {
		// Login before init is answered with NO_INIT; the same plugin then goes through init and
		// login.
		plugin.doLogin(activity);
		expect(LOGIN, NO_INIT);
		JSONObject user = login();
		JSONObject sent = gateway.received.get("auth.php").getJSONObject("ChannelUserInfo");
		assertEquals("player", sent.getString("username"));
		assertEquals(1042, user.getInt("channelId"));
		assertEquals("20001", user.getString("plAppId"));
		// The gateway echoes the userId and token it was sent as uid and token, so the callback
		// data must match them.
		assertEquals(sent.getString("userId"), user.getString("uid"));
		assertEquals(sent.getString("token"), user.getString("token"));
		assertTrue(DorreLor.isLogin());
		assertTrue(MGBaseAbstract.last.toolbarShown);
	}

	@Test
	public void loginClosedOrRefusedDoesNotLogIn() throws Exception {
		init("20001");
		expect(INIT, SUCCESS);
		plugin.doLogin(activity);
		expect(LOGIN, CANCEL);
		// The kudong SDK completes without a user id and token: the gateway refuses them.
		new LoginCallBack(callBack, activity, new ChannelUserInfo(), new PLPlatformInfo(), new ChannelPlatformInfo(), new KDUserInfo()).onComplete(new Bundle());
		// The refusal with state code 2 ends in FAIL, and neither the login flag nor the toolbar
		// is set.
		expect(LOGIN, FAIL);
		assertFalse(DorreLor.isLogin());
		assertFalse(MGBaseAbstract.last.toolbarShown);
	}

	@Test
	public void roleReportGivesTheKudongSdkTheUserAndZone() throws Exception {
		JSONObject user = login();
		GameRoleInfo role = new GameRoleInfo();
		role.setZoneId("zone-7");
		plugin.doReportRoleInfo(activity, role);
		assertEquals(user.getString("uid"), MGBaseAbstract.last.cpUid);
		assertEquals("zone-7", MGBaseAbstract.last.cpZoneId);
	}

	private ChannelPayInfo order(int itemPrice) {
		ChannelPayInfo order = new ChannelPayInfo();
		order.setItemName("gems");
		order.setItemCount(3);
		order.setItemPrice(itemPrice);
		return order;
	}

	@Test
	public void paymentIsPaidOnlyWhenKudongBillingSaysSo() throws Exception {
		plugin.doPayment(activity, order(600));
		expect(PAYMENT, NO_LOGIN);
		JSONObject user = login();
		GameRoleInfo role = new GameRoleInfo();
		role.setZoneId("zone-7");
		plugin.doReportRoleInfo(activity, role);
		plugin.doPayment(activity, order(600));
		// MGBaseAbstract.paid is false, so billing fails, yet the order has already reached the
		// gateway, as payment.php shows.
		expect(PAYMENT, FAIL);
		// The order nests the buyer and the reported role, as
		// ChannelPayInfo.channelUserInfo.gameRoleInfo.
		JSONObject sent = gateway.received.get("payment.php").getJSONObject("ChannelPayInfo").getJSONObject("channelUserInfo");
		assertEquals(user.getString("uid"), sent.getString("userId"));
		assertEquals("zone-7", sent.getJSONObject("gameRoleInfo").getString("zoneId"));

		MGBaseAbstract.paid = true;
		plugin.doPayment(activity, order(600));
		JSONObject paid = new JSONObject(expect(PAYMENT, SUCCESS));
		assertEquals(1042, paid.getInt("channelId"));
		// 3 items at 600 cents make 1800 cents, which the success data reports as "18";
		// dorreLorOrderId matches the order id that billing was given.
		assertEquals("18", paid.getString("amount"));
		assertEquals(MGBaseAbstract.last.payment.getOrderId(), paid.getString("dorreLorOrderId"));
	}

	@Test
	public void paymentOfAnOrderTheGatewayRefusesNeverReachesBilling() throws Exception {
		login();
		MGBaseAbstract.paid = true;
		// An item price of 0 fails the gateway's itemPrice <= 0 check (state code 3), so the order
		// ends in FAIL even though billing would pay.
		plugin.doPayment(activity, order(0));
		expect(PAYMENT, FAIL);
		assertNull(MGBaseAbstract.last.payment);
	}

	@Test
	public void exitReportsTheUserToTheGateway() throws Exception {
		JSONObject user = login();
		plugin.doExit(activity);
		expect(EXIT, SUCCESS);
		JSONObject sent = gateway.received.get("logoutreport.php");
		// The exit report holds the EXIT_TYPE constant under its class name, serialized to its
		// code field, next to the logged-in user.
		assertEquals(103, sent.getJSONObject("EXIT_TYPE").getInt("code"));
		assertEquals(user.getString("uid"), sent.getJSONObject("ChannelUserInfo").getString("userId"));
	}

	@Test
	public void kudongLogoutAndFloatButtonReachTheKudongSdk() throws Exception {
		login();
		// MustFunction is built directly, not through DorreLor, yet its calls reach the same
		// MGBaseAbstract record that login set up.
		MustFunction mustFunction = new MustFunction();
		mustFunction.doCloseFloatButton();
		assertFalse(MGBaseAbstract.last.toolbarShown);
		mustFunction.doLogout(activity);
		assertFalse(MGBaseAbstract.last.loggedIn);
	}
}
