/*
 * Base of a full-screen layer whose size comes from GameConfig when it is built. init,
 * loadResources and unloadResources forward to onEnter, load and release, and getStatus returning
 * 0 and isDone returning true are defaults a subclass can override.
 */
package com.melvinor.pack.core;

import com.melvinor.pack.GameConfig;

import org.loon.framework.android.game.b.b.d.i;

/**
 * A full-screen layer of the play screen: entered once per game, then updated and drawn.
 */
public abstract class SceneLayer {

	/**
	 * Read from GameConfig at construction, so a later change of screen size reaches only layers
	 * made afterwards.
	 */
	public int width = GameConfig.screenWidth;
	public int height = GameConfig.screenHeight;
	public boolean loaded = false;
	public boolean visible = true;
	public int touchCode = 0;

	public abstract void onEnter();

	public abstract void load();

	public abstract void update(long elapsed);

	public abstract void draw(i g);

	public abstract void release();

	public abstract int getTouchCode(int x, int y);

	public void init() {
		onEnter();
	}

	public void loadResources() {
		load();
	}

	public void unloadResources() {
		release();
	}

	public int getStatus() {
		return 0;
	}

	public boolean isDone() {
		return true;
	}

	public boolean isVisible() {
		return visible;
	}
}
