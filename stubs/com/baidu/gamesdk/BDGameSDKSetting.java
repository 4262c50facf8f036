// Stand-in for the Baidu game SDK (not available here): its settings; the stand-in reads none.
package com.baidu.gamesdk;

public class BDGameSDKSetting {
	public enum Domain { RELEASE }

	public enum Orientation { LANDSCAPE }

	public void setAppID(int appId) {
	}

	public void setAppKey(String appKey) {
	}

	public void setDomain(Domain domain) {
	}

	public void setOrientation(Orientation orientation) {
	}
}
