package com.gameengine.core.stage;

import android.os.SystemClock;

import com.melvinor.pack.timer.GameTimer;

import org.loon.framework.android.game.b.b.d.i;

/**
 * Drawn with every frame of the current screen; each frame ticks its timer with the time since the
 * frame before, except while the group is busy or no longer registered.
 */
public class ScreenGroup {

	private GameTimer listener;
	private boolean busy = false;
	private boolean active = false;
	private long lastTime = 0;

	public void setListener(GameTimer listener) {
		this.listener = listener;
	}

	public void setBusy(boolean busy) {
		this.busy = busy;
	}

	void setActive(boolean active) {
		this.active = active;
		lastTime = 0;
	}

	public void draw(i g) {
		if (!active || busy || listener == null) {
			return;
		}
		long now = SystemClock.uptimeMillis();
		if (lastTime == 0) {
			listener.onStart();
		} else {
			listener.onTick(now - lastTime);
		}
		lastTime = now;
	}
}
