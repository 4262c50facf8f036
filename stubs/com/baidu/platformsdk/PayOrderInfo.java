// Stand-in for the Baidu game SDK (not available here): a payment order.
package com.baidu.platformsdk;

public class PayOrderInfo {
	private String cooperatorOrderSerial;
	private String productName;
	private long totalPriceCent;

	public void setCooperatorOrderSerial(String cooperatorOrderSerial) {
		this.cooperatorOrderSerial = cooperatorOrderSerial;
	}

	public String getCooperatorOrderSerial() {
		return cooperatorOrderSerial;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductName() {
		return productName;
	}

	public void setTotalPriceCent(long totalPriceCent) {
		this.totalPriceCent = totalPriceCent;
	}

	public long getTotalPriceCent() {
		return totalPriceCent;
	}

	/**
	 * Discards the ratio, as setExtInfo discards its text, unlike the real order.
	 */
	public void setRatio(int ratio) {
	}

	public void setExtInfo(String extInfo) {
	}
}
