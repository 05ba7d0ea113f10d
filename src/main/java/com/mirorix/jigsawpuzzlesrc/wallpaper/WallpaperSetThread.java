/*
 * Background thread that sets the given image as wallpaper with a margin of 10. If asked, it
 * deducts 100 coins and saves, then posts a success message. Both reference fields are cleared at
 * the end, so the thread keeps no references after it runs.
 */
package com.mirorix.jigsawpuzzlesrc.wallpaper;

import com.mirorix.jigsawpuzzlesrc.GameManager;

import org.loon.framework.android.game.b.b.d.o;

public class WallpaperSetThread extends Thread {
	
	private GameManager game;
	private o wallpaperImage;
	private boolean deductCoins = false;

	public WallpaperSetThread(GameManager g, o texture, boolean useCoins) {
		this.game = g;
		this.wallpaperImage = texture;
		this.deductCoins = useCoins;
	}

	@Override
	public void run() {
		WallpaperHelper.setWallpaperInset(wallpaperImage, 10);
		if (deductCoins) {
			game.getGameData().addCoins(-100);
			game.addMessage("壁纸已设置成功，已扣取100金币");
			game.getGameData().save();
		}
		game.addMessage("恭喜您，您选择的壁纸已设置成功!");
		wallpaperImage = null;
		game = null;
	}
}
