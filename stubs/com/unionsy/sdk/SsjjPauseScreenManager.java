// Stand-in for the ad SDK (not the real library): pause-screen ads, of which there are none.
package com.unionsy.sdk;

import android.app.Activity;

public final class SsjjPauseScreenManager {

	/** Calls listener.onShowFailed(): nothing to show. */
	public static void show(Activity activity, OnSsjjAdsListener listener, int time) {
		SsjjAdsManager.nothingToShow("pause ad", listener);
	}
}
