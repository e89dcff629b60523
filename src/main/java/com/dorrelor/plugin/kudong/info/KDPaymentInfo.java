package com.dorrelor.plugin.kudong.info;

import com.dalrevex.sdk.info.ChannelPayInfo;
import com.mogoo.common.PaymentTO;

/**
 * Builds the kudong SDK's payment request from an order and the kudong user.
 */
public class KDPaymentInfo {

    public PaymentTO getPaymentTO(ChannelPayInfo channelPayInfo, KDUserInfo kdUserInfo) {
        PaymentTO paymentTO = new PaymentTO();
        paymentTO.setOrderId(channelPayInfo.getSdkOrderId());
        paymentTO.setProductName(channelPayInfo.getItemName());
        // In cents, as the order's item price is.
        paymentTO.setAmount(channelPayInfo.getItemCount() * channelPayInfo.getItemPrice());
        paymentTO.setUid(kdUserInfo.getUid());
        return paymentTO;
    }
}
