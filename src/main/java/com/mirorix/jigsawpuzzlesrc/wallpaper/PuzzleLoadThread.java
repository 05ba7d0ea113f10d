/*
 * Background thread that calls isNoMenu, then changeMenu with the stored index between
 * game.h(true) and game.h(false).
 */
package com.mirorix.jigsawpuzzlesrc.wallpaper;

import com.mirorix.jigsawpuzzlesrc.GameScene;

public class PuzzleLoadThread extends Thread {

	private GameScene game;
	
	private int index = 0;

	public PuzzleLoadThread(GameScene g, int i) {
		this.game = g;
		this.index = i;
	}

	@Override
	public void run() {
		game.isNoMenu();
		game.h(true);
		game.changeMenu(index);
		game.h(false);
	}
}
