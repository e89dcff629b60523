/*
 * Write-only holder for a paid order's channel id, amount and order id; the payment callback's
 * data uses these field names.
 */
package com.dalrevex.sdk.info;

/** What a successful payment hands the game. */
public class BackCPPayInfo {

	private int channelId;
	private String amount;
	private String dorreLorOrderId;

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setDorreLorOrderId(String dorreLorOrderId) {
		this.dorreLorOrderId = dorreLorOrderId;
	}
}
