/*
 * Activity whose a() override runs the startup sequence. It loads saved GameData and copies its
 * token into msisdn, then makes a series of base-class calls. It then installs a GameManager and
 * registers it with AdFacade, and finally starts a low-priority AppSettings thread in startup
 * mode. The public static fields are process-wide state, and AppSettings writes loginTime and
 * connected during its network check.
 */
package com.mirorix.jigsawcat;

import android.view.KeyEvent;

import com.mirorix.jigsawpuzzlesrc.AppSettings;
import com.mirorix.jigsawpuzzlesrc.GameManager;
import com.mirorix.jigsawpuzzlesrc.model.GameData;
import com.mirorix.jigsawpuzzlesrc.platform.AdFacade;
import com.melvinor.pack.Logger;

import org.loon.framework.android.game.LGameAndroid2DActivity;

public class Main extends LGameAndroid2DActivity {
	
	public static boolean soundEnabled = false;
    public static boolean musicEnabled = false;
	public static String statusText = "";
	public static String serverUrl = "";
	public static String userId = "";	//用户id
	
	/**
	 * AppSettings.initConfig fills this with whole hours since the epoch taken from network time.
	 * The value is 0 if that request fails.
	 */
	public static int loginTime = 0;
	public static String homeTime = "";
	/**
	 * AppSettings.initConfig sets this to true once it finds a network.
	 */
	public static boolean connected = false;
	public static String msisdn = "";	//手机号
	
	/**
	 * Whether ads are shown; AdTimer copies AppSettings' answer here every minute.
	 */
	public static boolean enabled = false;
	public static boolean itemPaused = false;
	public static boolean firstRun = true;
	public static boolean loaded = false;
	public static boolean started = false;
	
	public GameData gameData;
	private GameManager gameManager;

	@Override
	public void a() {		
		gameData = new GameData();
		// The game data must be loaded before its token and hintEnabled flag are read below.
		gameData.load();
		Main.msisdn = gameData.token;
		started = true;

		a(false, LGameAndroid2DActivity.a.Fill);
		a(30L);
		d(false);				
		if(gameData.hintEnabled)
			b(true);
		gameManager = new GameManager(this);
		b(gameManager);						
		f();		
		
		AdFacade.setGame(gameManager);

		// Started last, at minimum priority. Startup mode makes its run clear the ad and shop
		// flags first and set advReady at the end.
		AppSettings asettings = new AppSettings(true);
		asettings.setPriority(Thread.MIN_PRIORITY);
		asettings.start();
		Logger.debug("start...");
	}
	
	public void setHintEnabled(boolean hint) {
		b(hint);
	}

	/**
	 * Ends the activity without ending the process, so the caller can still save.
	 */
	public void exitGame() {
		finish();
	}

	public String getStatusText()
	{
		return statusText;
	}

	@Override
	public void c() {
	}

	@Override
	public void d() {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
    /**
     * Catches the BACK/HOME button.
     * Returns FALSE to ensure that this
     * button has been disabled.
     */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // BACK and HOME return false without reaching the superclass, so its default handling of
        // these keys is skipped.
        if ((keyCode == KeyEvent.KEYCODE_BACK) 
        		|| (keyCode == KeyEvent.KEYCODE_HOME)
        		) {            				
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }	
}
