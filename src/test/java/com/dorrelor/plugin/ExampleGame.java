package com.dorrelor.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.dalrevex.sdk.DorreLor;
import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.config.DorreLorConstant.CALL_BACK_TYPE;
import com.dalrevex.sdk.config.DorreLorStatusCode.COMMON_CODE_MSG;
import com.dalrevex.sdk.info.ChannelPayInfo;
import com.dalrevex.sdk.info.GameRoleInfo;
import com.mogoo.appserver.MGBaseAbstract;

import gateway.GatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An example game, run under Robolectric as its Android host with the stand-ins from stubs/:
 * mvn -q test -Dtest=ExampleGame
 * It goes init, login, role report, pay and exit, and prints each callback. Billing is left unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

	/** The game's screen: each callback is printed and starts the next job. */
	public static class GameActivity extends Activity implements UnionCallBack {

		boolean done;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			DorreLor.getInstance().setUnionCallBack(this);
			DorreLor.getInstance().doInit(this);
		}

		@Override
		public void callBack(CALL_BACK_TYPE callBackType, int code, String message, String data) {
			System.out.println(callBackType + " " + code + " " + message + " " + data);
			boolean success = code == COMMON_CODE_MSG.SUCCESS.getCode();
			if (callBackType == CALL_BACK_TYPE.INIT && success) {
				DorreLor.getInstance().doLogin(this);
			} else if (callBackType == CALL_BACK_TYPE.LOGIN && success) {
				GameRoleInfo role = new GameRoleInfo();
				role.setRoleId("r-1");
				role.setRoleName("Knight");
				role.setZoneId("zone-1");
				DorreLor.getInstance().doReportRoleInfo(this, role);
				ChannelPayInfo order = new ChannelPayInfo();
				order.setItemName("gems");
				order.setItemCount(3);
				order.setItemPrice(600);
				DorreLor.getInstance().doPayment(this, order);
			} else if (callBackType == CALL_BACK_TYPE.PAYMENT) {
				DorreLor.getInstance().doExit(this);
			} else {
				done = true;
			}
		}
	}

	@Test
	public void play() throws Exception {
		GatewayServer gateway = new GatewayServer("20001", "kd-appid", "kd-appkey", "1");
		// The game's manifest meta-data, and the account the player types into the kudong login dialog.
		Bundle metaData = new Bundle();
		metaData.putInt("USAppId", 20001);
		metaData.putString("USAppKey", "game-key");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).applicationInfo.metaData = metaData;
		MGBaseAbstract.account = "player1";
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		for (int i = 0; i < 2000 && !game.done; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		gateway.stop();
	}
}
