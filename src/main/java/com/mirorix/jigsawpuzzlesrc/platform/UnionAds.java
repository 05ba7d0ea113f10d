/*
 * Wraps the ad SDK: initialises it and shows a full-screen ad, shows pause ads, a bottom banner
 * and an offer wall, and changes offer points. Shared static state holds the gameScreen from
 * initAds and a single banner view. That view is created once, then only shown or hidden until
 * clearAdCache drops it. One listener of each kind is reused by every SDK call. initAds must run
 * first, because showBanner and clearAdCache read gameScreen without a null check. Showing the
 * pause ad or the offer wall sets the game's reload-pending flag.
 */
package com.mirorix.jigsawpuzzlesrc.platform;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.melvinor.pack.Logger;
import com.mirorix.jigsawpuzzlesrc.AppContext;
import com.mirorix.jigsawpuzzlesrc.GameManager;
import com.mirorix.jigsawpuzzlesrc.model.GameData;
import com.unionsy.sdk.OnSsjjAdsListener;
import com.unionsy.sdk.SsjjAdsManager;
import com.unionsy.sdk.SsjjAdsView;
import com.unionsy.sdk.SsjjFullScreenManager;
import com.unionsy.sdk.SsjjPauseScreenManager;
import com.unionsy.sdk.offers.OnPointsChangeListener;
import com.unionsy.sdk.offers.SsjjOffersManager;

import org.loon.framework.android.game.LGameAndroid2DActivity;
import org.loon.framework.android.game.b.f_2;

public class UnionAds {

    private static GameManager gameScreen;
    
    private static SsjjAdsView bannerView = null;
    
    /**
     * Shared by the full-screen, pause and offer-wall calls, so all their display events reach the
     * same logging listener.
     */
    private static OnSsjjAdsListener adListener = new AdEventListener();
    
    /**
     * Receives the callbacks for spendPoints, awardPoints and refreshPoints, and for the offer
     * wall.
     */
    private static OnPointsChangeListener pointsListener = new PointsEventListener();

    /**
     * 初使化SDK
     */
    public static void initAds(GameManager game) {
    	gameScreen = game;
    	LGameAndroid2DActivity activity = f_2.F();
    	//初始化SDK
		SsjjAdsManager.init(activity);
        //预加载全屏广告
		SsjjFullScreenManager.preLoad(activity);
		//显示全屏广告
		showFullScreenAd();
    }

    /**
     * 显示全屏广告
     */
    public static void showFullScreenAd() {
    	// SDK exceptions are dropped silently here; showPauseAd prints them instead.
    	try {
			SsjjFullScreenManager.show(f_2.F(), adListener, 3000);
		} catch (Exception e) {
		}
	}

    /**
     * 显示插屏广告
     */
	public static void showPauseAd() {
    	try {
    		//显示插版
			SsjjPauseScreenManager.show(f_2.F(), adListener, 5000);
			// Reached only when show did not throw; gameScreen is still null if initAds never ran.
			if (gameScreen != null) {
				gameScreen.setReloadPending(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * 显示banner广告
     */
	public static void showBanner() {
		try {
			// Reusing the existing view keeps repeated updateBanner calls from stacking new
			// containers on the root layout.
			if (bannerView != null) {
				//重新显示
				bannerView.setVisibility(View.VISIBLE);
			} else {
				LGameAndroid2DActivity activity = f_2.F();
				
				// Needs gameScreen from initAds; without it the NullPointerException is caught
				// below and no banner is added.
				FrameLayout rootGroup = gameScreen.getMain().g();
				
				//定义容器
				LinearLayout container = new LinearLayout(rootGroup.getContext()); 
				container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT));
				// Bottom gravity inside a full-height container puts the banner at the bottom of
				// the root layout.
				container.setGravity(Gravity.BOTTOM);
				//定义广告控件
				bannerView = new SsjjAdsView(activity);
				
				//显示广告控件
				container.addView(bannerView);
				rootGroup.addView(container);
				
				bannerView.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 关闭bannerView
	 */
	public static void hideBanner() {
		if (bannerView != null) {
			try {
				bannerView.setVisibility(View.GONE);
            } catch (Exception e) {
            	e.printStackTrace();
            }
		}
	}

	public static void showOffers() {
		try {
			SsjjOffersManager.show(f_2.F(), pointsListener, adListener, true, 1);
	        if (gameScreen != null) {
	        	gameScreen.setReloadPending(true);
	        }
		} catch (Exception e) {
		}
	}

	public static void hideOffers() {
		SsjjOffersManager.hide();
	}

	public static void spendPoints(int points) {
		// Negates the amount, so spendPoints(50) requests a change of -50; the result is reported
		// through pointsListener.
		SsjjOffersManager.changePoints(points * (-1), pointsListener);
	}

	public static void awardPoints(int points) {
		SsjjOffersManager.changePoints(points, pointsListener);
	}

	public static void refreshPoints() {
		// Requests a change of 0; the reply goes to pointsListener.
		SsjjOffersManager.changePoints(0, pointsListener);
	}

	public static void consumePoints(int points, int coins) {
		// The caller passes a positive amount. For example, consumePoints(30, 30) asks the SDK for
		// -30 and, if that succeeds, adds 30 coins.
		points = points * (-1);
		reportPointsChange(points, coins);
	}

	private static void reportPointsChange(int points, int coins) {
		String msg = "";
		// The returned value is logged as the remaining balance; -1 counts as failure and skips
		// every coin change.
		int result = SsjjOffersManager.changePointsSync(points);
		if (result == -1) {
			msg += "操作失败！";
		} else {
			// Only the negative branch touches game data, adding the coins argument; positive and
			// zero changes only log.
			if (points > 0) {
				msg += "您已奖励 " + points + "金币" + "，";
			} else if (points < 0) {
				GameData gameData = AppContext.getInstance().getOwner();
				msg += "您已消费 " + (-points) + "金币" + "，";
				gameData.addCoins(coins);
			} else {
				msg += "您";
			}
			msg += "剩余 " + result + "金币";
		}
		Logger.log("changePointsSync, " + msg);
	}

	public static void clearAdCache() {
		SsjjAdsManager.clearCache(f_2.F());
		// Cleared so that showBanner builds a fresh view next time; the old container leaves the
		// root.
		if (bannerView != null) {
			gameScreen.getMain().g().removeView((View) bannerView.getParent());
		}
		bannerView = null;
	}
}
