// Stand-in for the ad SDK (not the real library): an empty banner view.
package com.unionsy.sdk;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class SsjjAdsView extends View {

	public SsjjAdsView(Context context) {
		super(context);
	}

	/** Makes the (empty) banner visible. */
	public void show() {
		setVisibility(View.VISIBLE);
		Log.i(SsjjAdsManager.TAG, "banner shown (empty)");
	}
}
