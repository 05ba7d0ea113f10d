/*
 * Builds one Widget from the ui/map/help image that spans the whole Stage; draw, update and
 * release pass straight through to the stage, and draw does so only while the screen is showing.
 */
package com.mirorix.jigsawpuzzlesrc;

import com.gameframe.core.screen.Screen;
import com.gameframe.core.ui.Stage;
import com.game.engine.ui.Widget;

/**
 * Full-screen help image; any touch plays the button sound and returns to the screen shown
 * before.
 */
public class HelpScreen extends Screen {

	private Stage canvas;
	private GameManager game;

	public HelpScreen(GameManager manager) {
		this.fullScreen = true;
		this.canvas=new Stage(GameConfig.SCREEN_WIDTH,GameConfig.SCREEN_HEIGHT);
		// 26 is this screen's code in GameManager.loadScreen.
		this.returnCode = 26;
		this.game = manager;
	}

	@Override
	public void draw(org.loon.framework.android.game.b.b.d.i g) {
		if (isShowing()) {
			canvas.draw(g);
		}
	}

	@Override
	public void build() {
		// Clearing first stops a repeated build from stacking a second image.
		canvas.clear();
		Widget label=new Widget(0,0,canvas.getWidth(),canvas.getHeight(),"ui/map/help");
		canvas.add(label);
	}

	@Override
	public void onLoad() {
		canvas.onLoad();
	}

	@Override
	public int onTouch(int x, int y) {
		SoundPlayer.getInstance().playSound("btn1.ogg");
		return game.getPrevMenu();
	}

	@Override
	public void update(long elapsedTime) {
		canvas.update(elapsedTime);
	}

	@Override
	public void release() {
		canvas.clear();
	}
}
