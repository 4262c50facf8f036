package com.tordetix.mango.partner;

public abstract class PartnerInterface {
	/** The partner module's single instance, created by the subclass. */
	protected static PartnerInterface instance;

	public abstract void invoke(String cmd, String param, PartnerCallback callback);
}
