/*
 * Receives a partner command's outcome: its name, return code and result text.
 */
package com.tordetix.mango.partner;

public interface PartnerCallback {
	void onInvokeResult(String cmd, int retCode, String result);
}
