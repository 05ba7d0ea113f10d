// Stand-in for the ad SDK (not the real library): points callbacks.
package com.unionsy.sdk.offers;

public interface OnPointsChangeListener {

	void onPointsChange(int change, int balance);

	void onFail(int code);
}
