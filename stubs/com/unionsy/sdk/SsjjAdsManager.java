// Stand-in for the ad SDK (not the real library): there is no ad server; calls are only logged.
package com.unionsy.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class SsjjAdsManager {

	static final String TAG = "SsjjAds";

	public static void init(Activity activity) {
		Log.i(TAG, "init");
	}

	public static void clearCache(Context context) {
		Log.i(TAG, "clear cache");
	}

	/** Tells the listener (if any) that there is nothing to show. */
	static void nothingToShow(String what, OnSsjjAdsListener listener) {
		Log.i(TAG, what + " requested, nothing to show");
		if (listener != null) {
			listener.onShowFailed();
		}
	}
}
