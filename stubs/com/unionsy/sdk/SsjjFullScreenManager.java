// Stand-in for the ad SDK (not the real library): full-screen ads, of which there are none.
package com.unionsy.sdk;

import android.app.Activity;
import android.util.Log;

public final class SsjjFullScreenManager {

	public static void preLoad(Activity activity) {
		Log.i(SsjjAdsManager.TAG, "full-screen ad preload");
	}

	/** Calls listener.onShowFailed(): nothing to show. */
	public static void show(Activity activity, OnSsjjAdsListener listener, int time) {
		SsjjAdsManager.nothingToShow("full-screen ad", listener);
	}
}
