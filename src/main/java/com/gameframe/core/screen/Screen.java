package com.gameframe.core.screen;

import org.loon.framework.android.game.b.b.d.i;

/**
 * Base of the game's screens. GameScene keeps them by id, which is the screen's code, and hands
 * them the frame's update, draw and touch calls. A screen is built (build, then onLoad) when it is
 * first shown after being made or unloaded.
 */
public abstract class Screen {

	public int id = 0;
	/**
	 * The code onTouch returns to keep this screen.
	 */
	public int returnCode = 0;
	public boolean fullScreen = false;
	protected boolean visible = true;
	protected boolean loaded = false;
	protected boolean kept = false;
	protected int state = 0;
	protected int mode = 2;

	public abstract void build();

	public abstract void onLoad();

	public abstract int onTouch(int x, int y);

	public abstract void update(long elapsedTime);

	public abstract void draw(i g);

	public abstract void release();

	public void init() {
		build();
		onLoad();
		loaded = true;
	}

	public void setFullScreen(boolean fullScreen) {
		this.fullScreen = fullScreen;
	}

	/**
	 * Builds the screen first if it is not built yet.
	 */
	public boolean isShowing() {
		if (!loaded) {
			init();
		}
		return visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public int handleTouch(int x, int y) {
		if (!loaded) {
			init();
		}
		return onTouch(x, y);
	}

	public void onTouchDown(org.loon.framework.android.game.b.c.i e) {
	}

	public void onTouchUp(org.loon.framework.android.game.b.c.i e) {
	}

	public void onTouchDrag(org.loon.framework.android.game.b.c.i e) {
	}

	public void onKeyDown(org.loon.framework.android.game.b.c.i e) {
	}

	public void onKeyUp(org.loon.framework.android.game.b.c.i e) {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getMode() {
		return mode;
	}

	public boolean isTimed() {
		return false;
	}

	public boolean canDrag() {
		return false;
	}

	public void scrollBy(int dx, int dy) {
	}

	public void onDrag(int x, int y, int dx, int dy) {
	}

	public void clearContent() {
		release();
	}

	public void releaseResources() {
		loaded = false;
	}

	public void recycle() {
		clearContent();
		releaseResources();
	}

	public boolean isLoaded() {
		return loaded;
	}

	public boolean isKept() {
		return kept;
	}
}
