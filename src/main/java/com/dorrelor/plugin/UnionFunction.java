/*
 * Adapts the generic union SDK interface to one channel. Each entry point first reports to the
 * server through PluginHelper on a background thread. Then, on the main thread, it parses the
 * reply with SDKHelper and either hands control to MustFunction or answers unionCallBack with an
 * error. Loading the class registers the channel id and declares login, payment, exit and role
 * reporting supported. The info objects are created in doInit and shared by later calls, so doInit
 * must run before the others, and doReportRoleInfo stores the role that the next payment carries.
 */
package com.dorrelor.plugin;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dalrevex.sdk.DorreLor;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.config.DorreLorStatusCode;
import com.dalrevex.sdk.info.ChannelPayInfo;
import com.dalrevex.sdk.info.ChannelPlatformInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.GameRoleInfo;
import com.dalrevex.sdk.info.PLPlatformInfo;
import com.dalrevex.sdk.plugin.PluginHelper;
import com.dalrevex.sdk.unionInterface.DorreLorInterface;
import com.dalrevex.sdk.utils.Util;
import com.dorrelor.plugin.kudong.MustFunction;
import com.dorrelor.plugin.kudong.info.KDPaymentInfo;
import com.dorrelor.plugin.kudong.info.KDPlatInfo;
import com.dorrelor.plugin.kudong.info.KDUserInfo;

public class UnionFunction extends DorreLorInterface {

    static {
        // Runs once when the class is loaded, before any instance method is used.
        DorreLor.setCurrentChannelId(DorreLorConstant.PL_CHID_KUDONG);
        hasInterface();
    }

    /**
     * These fields are set only inside doInit's posted runnable and are then shared by every later
     * call on this instance.
     */
    MustFunction mf;
    KDPlatInfo kdPlatInfo;
    KDPaymentInfo kdPaymentInfo;
    ChannelUserInfo channelUserInfo;
    KDUserInfo kdUserInfo;
    /**
     * Last role passed to doReportRoleInfo; doPayment attaches it to the user info sent with the
     * order.
     */
    GameRoleInfo mRoleInfo;
    ChannelPlatformInfo channelPlatformInfo;
    PLPlatformInfo plPlatformInfo;
    @Override
    public void doInit(final Activity activity) {
        //必须为主线程初始化
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                /** 首先加载所需要的实体类 **/
                mRoleInfo = new GameRoleInfo();
                mf = new MustFunction();
                kdPlatInfo = new KDPlatInfo();
                kdPaymentInfo = new KDPaymentInfo();
                channelUserInfo = new ChannelUserInfo();
                kdUserInfo = new KDUserInfo();
                channelPlatformInfo = new ChannelPlatformInfo();
                plPlatformInfo = new PLPlatformInfo();
                // The platform's own appid and appkey, read from the activity, identify this app
                // in the init report; the channel's appid and appkey come back in the reply.
                plPlatformInfo.setAppId(Util.getAppid(activity));
                plPlatformInfo.setAppKey(Util.getAppkey(activity));
                plPlatformInfo.setChannelId(DorreLorConstant.PL_CHID_KUDONG);
                channelPlatformInfo.setVersion("V4.2.2");
                AsyncTask<String , String , String > asy = new AsyncTask<String, String, String>() {
                    @Override
                    protected String doInBackground(String... params) {
                        // Runs off the main thread; the reply string is handed to onPostExecute,
                        // which runs on the main thread.
                        return PluginHelper.reportInitInfo(plPlatformInfo ,channelPlatformInfo ,activity);
                    }

                    @Override
                    protected void onPostExecute(String s) {
                        // Only a reply with state.code "0" fills kdPlatInfo and starts the channel
                        // SDK; any other reply, including null, reports PARAMS_ERROR to the INIT
                        // callback.
                        if (SDKHelper.initAuth(s , kdPlatInfo ,plPlatformInfo)) {
                            mf.doInit(activity, unionCallBack , kdPlatInfo);
                        } else {
                            unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.INIT, DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getMessage(), null);
                        }
                    }
                };
                asy.execute();
            }
        });

    }

    @Override
    public void doLogin(final Activity activity) {
        // Refuses login with NO_INIT until the union layer reports that initialization is
        // complete.
        if(!DorreLor.isInit()){
            unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.NO_INIT.getCode(),DorreLorStatusCode.COMMON_CODE_MSG.NO_INIT.getMessage(), null);
        }else{
            mf.doLogin(activity ,unionCallBack ,channelUserInfo ,plPlatformInfo ,channelPlatformInfo ,kdUserInfo);
        }
    }

    @Override
    public void doPayment( final Activity activity, final ChannelPayInfo channelPayInfo) {
        if(!DorreLor.isLogin()){
            unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT, DorreLorStatusCode.COMMON_CODE_MSG.NO_LOGIN.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NO_LOGIN.getMessage(), null);
        }else{
            // Attaches the most recently reported role, or the empty GameRoleInfo created in
            // doInit if none was reported, before the order is sent.
            channelUserInfo.setGameRoleInfo(mRoleInfo);
            channelPayInfo.setChannelUserInfo(channelUserInfo);

            AsyncTask<String , String ,String> asy = new AsyncTask<String, String, String>() {
                @Override
                protected String doInBackground(String... params) {
                    return PluginHelper.reportOrderInfo(channelPayInfo ,channelPlatformInfo , plPlatformInfo ,activity);
                }

                @Override
                protected void onPostExecute(String s) {
                    // A missing or empty order id ends the payment with FAIL; otherwise the server
                    // order id is stored on channelPayInfo before it is converted into the
                    // channel's payment request.
                    String orderid = SDKHelper.getDorreLorOrderId(s);
                    if(!TextUtils.isEmpty(orderid)){
                        channelPayInfo.setSdkOrderId(orderid);
                        mf.doPayment(activity, kdPaymentInfo.getPaymentTO(channelPayInfo, kdUserInfo), unionCallBack,kdUserInfo, channelPayInfo);
                    }else{
                        unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT, DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getMessage(), null);
                    }
                }
            };
            asy.execute();
        }
    }


    @Override
    public void doReportRoleInfo(Activity activity ,GameRoleInfo gameRoleInfo) {
       // Kept so that later payments carry this role; the role's zone id and the channel uid are
       // also forwarded to the channel SDK.
       mRoleInfo = gameRoleInfo;
       mf.doReportRoleInfo(activity,gameRoleInfo,kdUserInfo);
    }

    @Override
    public void doExit(final Activity activity) {
        AsyncTask<String, String, String> asy = new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... params) {
                return  PluginHelper.reportExitInfo(plPlatformInfo , channelPlatformInfo ,channelUserInfo ,activity , DorreLorConstant.EXIT_TYPE.EXIT);
            }
            @Override
            protected void onPostExecute(String s) {
                // The exit report reply is not examined: EXIT always completes with SUCCESS once
                // the report returns.
                unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.EXIT, DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getMessage(), null);
            }
        };
        asy.execute();
    }

    /**
     * Marks login, payment, exit and role reporting as implemented by this plugin.
     */
    private static void hasInterface(){
        DorreLor.setHasLogin(true);
        DorreLor.setHasPayment(true);
        DorreLor.setHasExit(true);
        DorreLor.setHasReportRoleInfo(true);
    }
}
