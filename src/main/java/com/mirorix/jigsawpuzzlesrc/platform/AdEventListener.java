/*
 * Receives ad display callbacks from the ad SDK and only logs each event: shown, failed to show,
 * or dismissed.
 */
package com.mirorix.jigsawpuzzlesrc.platform;

import com.melvinor.pack.Logger;
import com.unionsy.sdk.OnSsjjAdsListener;

class AdEventListener implements OnSsjjAdsListener {

	@Override
	public void onShow() {
		Logger.log("展示成功");
	}

	@Override
	public void onShowFailed() {
		Logger.log("展示失败");
	}

	@Override
	public void onDismiss() {
		Logger.log("关闭展示");
	}
}
