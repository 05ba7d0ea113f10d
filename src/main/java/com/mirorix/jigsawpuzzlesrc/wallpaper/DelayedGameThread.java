/*
 * Background thread that waits 2000 ms and then calls applyPendingReload on the given game.
 */
package com.mirorix.jigsawpuzzlesrc.wallpaper;

import com.melvinor.pack.GameUtils;
import com.mirorix.jigsawpuzzlesrc.GameManager;

public class DelayedGameThread extends Thread {

	private GameManager game;

	public DelayedGameThread(GameManager g) {
		this.game = g;
	}

	@Override
	public void run() {
		GameUtils.sleepMillis(2000);
		game.applyPendingReload();
	}

}
