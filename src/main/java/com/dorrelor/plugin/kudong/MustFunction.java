/*
 * Wraps the channel SDK's MGBaseAbstract handle. doInit obtains it with the channel appid and
 * appkey and initializes it. The other methods forward login, role reporting, payment, logout and
 * toolbar calls to it, wrapping the union callback in InitCallBack, LoginCallBack or
 * PaymentCallBack. The handle is static, so it is shared across all instances, and every other
 * method relies on a prior doInit.
 */
package com.dorrelor.plugin.kudong;

import android.app.Activity;
import android.os.Bundle;

import com.mogoo.appserver.MGBaseAbstract;
import com.mogoo.common.PaymentTO;
import com.mogoo.error.MogooError;
import com.mogoo.listener.ServiceListener;
import com.mogoo.mg.Mogoo;
import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.info.ChannelPayInfo;
import com.dalrevex.sdk.info.ChannelPlatformInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.GameRoleInfo;
import com.dalrevex.sdk.info.PLPlatformInfo;
import com.dorrelor.plugin.kudong.backInterface.InitCallBack;
import com.dorrelor.plugin.kudong.backInterface.LoginCallBack;
import com.dorrelor.plugin.kudong.backInterface.PaymentCallBack;
import com.dorrelor.plugin.kudong.info.KDPlatInfo;
import com.dorrelor.plugin.kudong.info.KDUserInfo;

public class MustFunction {
    // 快动SDK初始基类
    static MGBaseAbstract mgBaseAbstract;
    public void doInit(Activity activity , UnionCallBack unionCallBack , KDPlatInfo kdPlatInfo) {
        mgBaseAbstract = MGBaseAbstract.getInstance(
                Mogoo.class, activity,
                kdPlatInfo.getAppid(),
                kdPlatInfo.getAppkey());
        // The second mgInit argument is the only difference between the branches: orientation "1"
        // passes false, and any other value, for example "0", passes true.
        if(kdPlatInfo.getOrientation().equals("1")) {
            mgBaseAbstract.mgInit(activity,false, new InitCallBack(unionCallBack));
        } else {
            mgBaseAbstract.mgInit(activity,true, new InitCallBack(unionCallBack));
        }
    }

    public void doLogin( Activity activity , UnionCallBack unionCallBack ,ChannelUserInfo channelUserInfo , PLPlatformInfo plPlatformInfo ,ChannelPlatformInfo channelPlatformInfo ,KDUserInfo kdUserInfo) {
        mgBaseAbstract.mgLogin(activity, new LoginCallBack(unionCallBack, activity ,channelUserInfo ,plPlatformInfo ,channelPlatformInfo ,kdUserInfo));
    }

    public void doReportRoleInfo( Activity activity, GameRoleInfo roleInfo , KDUserInfo kdUserInfo) {
        // Sends kdUserInfo's uid together with the role's zone id.
        mgBaseAbstract.mgSendCpSid(activity, kdUserInfo.getUid(), roleInfo.getZoneId());
    }
    public void doPayment(Activity activity, PaymentTO paymentTO , UnionCallBack unionCallBack ,KDUserInfo kdUserInfo , ChannelPayInfo channelPayInfo) {
        mgBaseAbstract.mgPayment(activity, paymentTO, new PaymentCallBack(unionCallBack ,channelPayInfo));
    }

    public void doLogout( Activity activity ) {
        mgBaseAbstract.mgLogout(activity, new ServiceListener() {
            @Override
            public void onMogooError(MogooError mg) {
            }
            @Override
            public void onError(Error arg0) {
            }
            @Override
            public void onComplete(Bundle arg0) {
            }
        });
    }

    /**
     * Static, unlike the other wrappers, so it can be called without a MustFunction instance, but
     * it still needs the handle set by doInit.
     */
    public static void doShowFloatButton() {
        mgBaseAbstract.mgShowToolbar();
    }

    public void doCloseFloatButton() {
        mgBaseAbstract.mgHideToolbar();
    }
}
