/*
 * Static entry point the game uses for ads; each call forwards to UnionAds, and setGame stores the
 * game manager and starts the SDK. The on/off switch lives in Main.enabled, and updateBanner
 * copies it into the game data's adEnabled field, which showPopAd then reads. updateBanner reads
 * the stored game without a null check, so setGame must run first.
 */
package com.mirorix.jigsawpuzzlesrc.platform;

import com.melvinor.pack.Logger;
import com.mirorix.jigsawcat.Main;
import com.mirorix.jigsawpuzzlesrc.GameManager;

public class AdFacade {

	private static GameManager gameScreen;

	/**
	 * 设初使屏幕
	 */
	public static void setGame(GameManager game) {
		AdFacade.gameScreen = game;
		UnionAds.initAds(gameScreen);
	}

	/**
	 * 显示积分墙
	 */
	public static void showOffers() {
        UnionAds.showOffers();
	}

	/**
	 * 浮出广告(仅输出日志)
	 */
	public static void showPopAd() {
		// Logs when no game has been set yet, or when the game data has ads enabled.
		if (gameScreen == null || gameScreen.getGameData().adEnabled) {
			Logger.log("showPopAd");
		}
	}
	
	/**
	 * 刷新积分
	 */
	public static void refreshPoints() {
		UnionAds.refreshPoints();
	}
	
	/**
	 * 清理广告缓存
	 */
	public static void clearAdCache() {
		try {
			UnionAds.clearAdCache();
		} catch (Exception e) {
		}
	}
	
	/**
	 * 刷新(重新显示)底部横条广告
	 */
	public static void updateBanner() {
		if (isEnabled()) {
			UnionAds.showBanner();
			// Only this method and its else branch write adEnabled, so showPopAd sees the value
			// from the last updateBanner call.
			gameScreen.getGameData().adEnabled = true;
		} else {
			gameScreen.getGameData().adEnabled = false;
		}
	}

	/**
	 * 隐藏底部横条广告
	 */
	public static void hideBanner() {
		UnionAds.hideBanner();
	}
	
	/**
	 * 广告是否启用
	 */
	public static boolean isEnabled() {
		return Main.enabled;
	}
	
	public static void setEnabled(boolean v) {
		Main.enabled = v;
	}
	
	/**
	 * 是否支持奖励型广告
	 */
	public static boolean isRewardSupported() {
		// Always false.
		boolean result = false;
		return result;
	}
}
