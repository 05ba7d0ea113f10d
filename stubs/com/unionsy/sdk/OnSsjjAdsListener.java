// Stand-in for the ad SDK (not the real library): ad show callbacks.
package com.unionsy.sdk;

public interface OnSsjjAdsListener {

	void onShow();

	void onShowFailed();

	void onDismiss();
}
