/* Stand-in for the kudong channel SDK (sign-in and billing), which cannot be had: not the real SDK. */
package com.mogoo.common;

/** A payment request: the order id, the product, the amount in cents and the paying user. */
public class PaymentTO {

	private String orderId;
	private String productName;
	private int amount;
	private String uid;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
