// Stand-in for the ad SDK (not the real library): no offers wall; points kept locally.
package com.unionsy.sdk.offers;

import android.app.Activity;
import android.util.Log;

import com.unionsy.sdk.OnSsjjAdsListener;

/** The points balance lives in this process only and starts at 0; nothing here earns points. */
public final class SsjjOffersManager {

	private static final String TAG = "SsjjAds";
	/** Error code: the balance would go below zero. */
	public static final int ERROR_NOT_ENOUGH = 1;
	private static int balance = 0;

	/** Logs "offers wall requested" and shows nothing. */
	public static void show(Activity activity, OnPointsChangeListener points,
			OnSsjjAdsListener ads, boolean flag, int type) {
		Log.i(TAG, "offers wall requested");
	}

	public static void hide() {
		Log.i(TAG, "offers wall hide");
	}

	/** Applies the change and reports it, or reports onFail(1) when the balance would go below 0. */
	public static void changePoints(int change, OnPointsChangeListener listener) {
		int result = changePointsSync(change);
		if (listener == null) {
			return;
		}
		if (result < 0) {
			listener.onFail(ERROR_NOT_ENOUGH);
		} else {
			listener.onPointsChange(change, result);
		}
	}

	/** The new balance, or -1 (nothing changed) when it would go below 0. */
	public static synchronized int changePointsSync(int change) {
		if (balance + change < 0) {
			Log.i(TAG, "points change " + change + " refused, balance " + balance);
			return -1;
		}
		balance += change;
		Log.i(TAG, "points change " + change + ", balance " + balance);
		return balance;
	}

	public static String getErrorString(int code) {
		return code == ERROR_NOT_ENOUGH ? "not enough points" : "error " + code;
	}
}
