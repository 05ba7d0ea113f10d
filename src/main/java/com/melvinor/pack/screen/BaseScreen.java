package com.melvinor.pack.screen;

import org.loon.framework.android.game.b.b.d.i;

/**
 * A popup drawn over a screen; a modal one takes every tap while it is open.
 */
public abstract class BaseScreen {

	protected boolean modal = false;
	protected int touchResult = 0;
	protected boolean shown = true;

	public boolean isShown() {
		return shown;
	}

	public abstract void paint(i canvas);

	public abstract void onLoad();

	public abstract void dispose();

	public abstract int onTouch(int x, int y);

	public abstract void update(long delta);

	public abstract void reset();
}
