/*
 * Handles offer-wall point callbacks by logging a message built from the change. When points is
 * zero and coins is positive, that coins amount moves into the owner's game data, a matching spend
 * is sent to the SDK, and the data is saved.
 */
package com.mirorix.jigsawpuzzlesrc.platform;

import com.melvinor.pack.Logger;
import com.mirorix.jigsawpuzzlesrc.AppContext;
import com.mirorix.jigsawpuzzlesrc.model.GameData;
import com.unionsy.sdk.offers.OnPointsChangeListener;
import com.unionsy.sdk.offers.SsjjOffersManager;

class PointsEventListener implements OnPointsChangeListener {

	@Override
	public void onPointsChange(int points, int coins) {
		String msg = "";
		if (points > 0) {
			msg += "您已奖励 " + points + "积分" + "，";
		} else if (points < 0) {
			msg += "您已消费 " + (-points) + "积分" + "，";
		} else {
			msg += "您";
			// For example onPointsChange(0, 50) adds 50 coins to the owner's data, asks
			// spendPoints to take 50 points, then saves.
			if (coins > 0) {
				GameData gameData = AppContext.getInstance().getOwner();
                gameData.addCoins(coins);
				// spendPoints reports back through UnionAds' shared PointsEventListener instance.
				UnionAds.spendPoints(coins);
                gameData.save();
			}
		}
		msg += "剩余 " + coins + "积分";
		Logger.log("onPointsChange, " + msg);
	}

	@Override
	public void onFail(int code) {
		Logger.log("onPointsChange, onFail, " + code
				+ ", " + SsjjOffersManager.getErrorString(code));
	}
}
