/*
 * Checks the platform side of the app: the network time taken at startup, ads at start and in
 * play, the offers wall and its points, and the timer that copies the ad answer. The statics these
 * tests change are put back after each one.
 */
package com.mirorix.jigsawpuzzlesrc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.mirorix.jigsawcat.Main;
import com.mirorix.jigsawpuzzlesrc.platform.AdFacade;
import com.sun.net.httpserver.HttpServer;
import com.unionsy.sdk.SsjjAdsView;
import com.unionsy.sdk.offers.SsjjOffersManager;

import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlatformTest {

	@After
	public void reset() {
		Main.enabled = false;
		Main.loginTime = 0;
		AppSettings.shopReady = false;
	}

	@Test
	public void startupRecordsTheNetworkTimeFromTheTimeServer() throws Exception {
		new GameRun();
		// A local HTTP server on port 80 answers every request with 200 and no body. With it
		// running, the login time ends up within one of the current count of hours since the
		// epoch.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		try {
			new AppSettings(true).run();
		} finally {
			server.stop(0);
		}
		assertTrue(Math.abs(System.currentTimeMillis() / 3600000L - Main.loginTime) <= 1);
		assertTrue(Main.connected);
		assertTrue(AppSettings.advReady);
		assertEquals(Main.loginTime, AppSettings.getLoginTime());
	}

	@Test
	public void withoutTheTimeServerLoginTimeStaysZero() {
		// With nothing listening, the time stays 0 but the ad flag is still set.
		new GameRun();
		new AppSettings(true).run();
		assertEquals(0, Main.loginTime);
		assertTrue(AppSettings.advReady);
	}

	@Test
	public void adsAtStartAndTheBannerInPlayWhenEnabled() {
		GameRun run = new GameRun();
		assertTrue(GameRun.logged("init"));
		assertTrue(GameRun.logged("full-screen ad requested"));
		AdFacade.setEnabled(true);
		run.tap(160, 282);
		run.waitFor(24);
		run.tap(60, 380);
		run.waitFor(10);
		// The banner is the first child of the second child of the game's view group. Leaving play
		// for puzzle select hides it with GONE.
		ViewGroup container = (ViewGroup) run.main.g().getChildAt(1);
		View banner = container.getChildAt(0);
		assertTrue(banner instanceof SsjjAdsView);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertTrue(run.game.getGameData().adEnabled);
		run.tap(22, 21);
		run.waitFor(24);
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void offersMarkAReloadAndExitClearsTheAdCache() {
		GameRun run = new GameRun();
		// Waits until the reload left pending by startup has been applied, so the true read after
		// the offers tap comes from that tap.
		run.until(() -> !(Boolean) GameRun.get(run.game, "reloadPending"), "the start's reload not applied");
		run.tap(84, 442);
		assertTrue((Boolean) GameRun.get(run.game, "reloadPending"));
		run.tap(236, 442);
		assertTrue(GameRun.logged("clear cache"));
	}

	@Test
	public void pointsTurnIntoCoins() {
		GameRun run = new GameRun();
		int coins = run.game.getGameData().coins;
		// Forty offer points become forty coins, one for one.
		SsjjOffersManager.changePointsSync(40);
		AdFacade.refreshPoints();
		assertEquals(coins + 40, run.game.getGameData().coins);
	}

	@Test
	public void adTimerCopiesTheAdAnswerEveryMinute() {
		GameRun run = new GameRun();
		AppSettings.shopReady = true;
		// Steps game time through the looper: at 30 s the flag is still false, and by 61 s it is
		// true.
		run.run(30000);
		assertFalse(Main.enabled);
		run.run(31000);
		assertTrue(Main.enabled);
	}
}
