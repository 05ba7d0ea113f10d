/*
 * On confirm, posts a notice through the manager, loads the picture ui/puzzle/m<page> for the
 * selector's current page, and hands it with the page's isCurrentPageUnlocked result to a newly
 * started WallpaperSetThread.
 */
package com.mirorix.jigsawpuzzlesrc;

import android.content.DialogInterface;

import com.melvinor.pack.GameUtils;
import com.mirorix.jigsawpuzzlesrc.wallpaper.WallpaperSetThread;

import org.loon.framework.android.game.b.b.d.o;

class WallpaperSetListener implements DialogInterface.OnClickListener {
	final PuzzleSelectScreen owner;

	WallpaperSetListener(PuzzleSelectScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		this.owner.gameHost.addMessage("正在为您设置当前壁纸，设置成功能会将会通知您！");
		o img = GameUtils.loadTexture(new StringBuilder().append(
				"ui/puzzle/m").append(this.owner.currentPage).toString());
		new WallpaperSetThread(this.owner.gameHost, img, this.owner
				.isCurrentPageUnlocked()).start();
	}
}
