/*
 * Game timer that passes each tick's elapsed time to two timer objects. When
 * adTimer.a(elapsedTime) returns true, it refreshes the ad flag from AppSettings, calls
 * adTimer.a() and runs the callback's onEnter if ads are enabled. When popTimer.a(elapsedTime)
 * returns true, it runs onExit under the same condition.
 */
package com.mirorix.jigsawpuzzlesrc.wallpaper;

import com.melvinor.pack.timer.GameTimer;
import com.mirorix.jigsawpuzzlesrc.AppSettings;
import com.mirorix.jigsawpuzzlesrc.GameScene;
import com.mirorix.jigsawpuzzlesrc.platform.AdFacade;

public class AdTimer extends GameTimer {
	
	private org.loon.framework.android.game.b.g.a adTimer;
	private org.loon.framework.android.game.b.g.a popTimer;

	private GameScene callback;
	
	/**
	 * With no callback, onTick only refreshes the enabled flag.
	 */
	public AdTimer() {
		initTimers();
	}
	
	public AdTimer(GameScene callback) {
		this.callback = callback;
		initTimers();
	}
	
	public void initTimers() {
		adTimer = new org.loon.framework.android.game.b.g.a(60 * 1000L);
		popTimer = new org.loon.framework.android.game.b.g.a(1000L);
	}
	
	@Override
	public void onStart() {
	}

	@Override
	public void onTick(long elapsedTime) {
		if (adTimer.a(elapsedTime)) {
			// Runs before the enabled check below, so onEnter depends on the value just read from
			// AppSettings.
			AdFacade.setEnabled(AppSettings.isAdvAvailable());
			adTimer.a();
			if (callback != null && AdFacade.isEnabled()) {
				callback.onEnter();
			}
		}
		if (popTimer.a(elapsedTime)) {
			if (callback != null && AdFacade.isEnabled()) {
				callback.onExit();
			}
		}
	}

}
