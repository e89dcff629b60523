/*
 * Translates the platform's payment result into a PAYMENT event on the union callback. On
 * completion it builds a pay-result bean from the order info supplied at construction. It then
 * sends the bean's JSON "data" member with SUCCESS. Both error hooks send FAIL with a null
 * payload.
 */
package com.dorrelor.plugin.kudong.backInterface;

import android.os.Bundle;

import com.mogoo.error.MogooError;
import com.mogoo.listener.PaymentListener;
import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.config.DorreLorStatusCode;
import com.dalrevex.sdk.info.BackCPPayInfo;
import com.dalrevex.sdk.info.ChannelPayInfo;
import com.dalrevex.sdk.utils.LogUtil;
import com.dalrevex.sdk.utils.StringUtil;

import org.json.JSONException;

public class PaymentCallBack implements PaymentListener{

	UnionCallBack unionCallBack;
	/**
	 * Order details supplied by the caller. The amount and order id reported on success are taken
	 * from here, not from the platform's bundle.
	 */
	ChannelPayInfo channelPayInfo;
	
	public PaymentCallBack(UnionCallBack unionCallBack , ChannelPayInfo channelPayInfo){
		this.unionCallBack = unionCallBack;
		this.channelPayInfo = channelPayInfo;
	}
	
	@Override
	public void onComplete(Bundle bundle) {
		BackCPPayInfo backCPPayInfo = new BackCPPayInfo();
		backCPPayInfo.setChannelId(DorreLorConstant.PL_CHID_KUDONG);
		// The amount is item count times item price, divided by 100. For example, 2 items at 500
		// give 1000 / 100 = 10.
		backCPPayInfo.setAmount(String.valueOf(channelPayInfo.getItemCount()*channelPayInfo.getItemPrice()/100));
		backCPPayInfo.setDorreLorOrderId(channelPayInfo.getSdkOrderId());
		try {
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT, DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getCode() , DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getMessage() , StringUtil.bean2Json(backCPPayInfo).getString("data"));
		} catch (JSONException e) {
			// A conversion failure is only logged, and no PAYMENT event is sent in that case.
			LogUtil.logError("PaymentCallBack  e:"+e.toString());
		}
	}

	@Override
	public void onError(Error arg0) {
		unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT, DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode() , DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getMessage() , null);
	}

	@Override
	public void onMogooError(MogooError arg0) {
		unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT, DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode() , DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getMessage() , null);
	}

}
