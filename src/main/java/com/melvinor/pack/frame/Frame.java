package com.melvinor.pack.frame;

import com.melvinor.pack.GameConfig;

import org.loon.framework.android.game.b.b.d.i;

/**
 * A layer of the play screen that builds its own panels and answers taps with a result code.
 */
public abstract class Frame {

	public boolean touchable = false;
	/**
	 * The result of a tap that hits no control.
	 */
	public int defaultResult = -1;
	public boolean loaded = false;
	public boolean visible = true;
	public int frameWidth = GameConfig.screenWidth;
	public int frameHeight = GameConfig.screenHeight;

	public abstract void buildPanels();

	public abstract void onLoad();

	public abstract int onTouch(int x, int y);

	public abstract void update(long elapsedMS);

	public abstract void draw(i canvas);

	public abstract void release();

	public void setup() {
		buildPanels();
	}

	public void init() {
		setup();
	}

	public void loadResources() {
		onLoad();
	}

	public void unloadResources() {
		release();
	}

	public boolean isIdle() {
		return true;
	}

	public boolean isVisible() {
		return visible;
	}

	public void onDrag(org.loon.framework.android.game.b.c.i e) {
	}

	public void onPress(org.loon.framework.android.game.b.c.i e) {
	}

	public void onRelease(org.loon.framework.android.game.b.c.i e) {
	}
}
