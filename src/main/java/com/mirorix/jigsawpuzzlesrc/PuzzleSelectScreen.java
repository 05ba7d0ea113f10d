/*
 * Puzzle picker over eight pages, each showing the image ui/puzzle/m<page>. build lays out a coin
 * counter, the picture with a lock overlay, left and right page arrows, three difficulty buttons
 * with a star each, and two more buttons. It then moves to the page given by
 * PuzzleStats.getLevelIndex and calls refreshPage, which updates the picture, lock, title frame,
 * star hints and difficulty-button state for currentPage. onTouch changes the page, or sets the
 * difficulty and level and returns 10 to play, or opens wallpaper dialogs whose listeners read
 * currentPage and gameHost. update refreshes the coin count on every call.
 */
package com.mirorix.jigsawpuzzlesrc;

import com.gameframe.core.screen.Screen;
import com.gameframe.core.ui.Stage;
import com.game.engine.ui.Widget;
import com.gameframe.core.util.DialogHelper;
import com.melvinor.pack.GameUtils;
import com.mirorix.jigsawpuzzlesrc.model.GameData;
import com.mirorix.jigsawpuzzlesrc.config.PuzzleState;
import com.mirorix.jigsawpuzzlesrc.config.PuzzleStats;
import com.mirorix.jigsawcat.Main;

import java.util.List;

public class PuzzleSelectScreen extends Screen {

	private final int columnCount = 5;
	/**
	 * rowCount also sets the frame count of the page title, one frame for each page from 0 to 7.
	 */
	private final int rowCount = 8;

	private String imagePrefix = "ui/map/";
	private Stage canvas;

	/**
	 * Counts update calls; the item animation is triggered on every tenth one.
	 */
	int frameCount = 0;
	int currentPage = 0;
	GameManager gameHost;

	public PuzzleSelectScreen(GameManager host) {
		super();
		returnCode = 24;
		this.gameHost = host;
		canvas = new Stage(GameConfig.SCREEN_WIDTH, GameConfig.SCREEN_HEIGHT);
	}

	@Override
	public void draw(org.loon.framework.android.game.b.b.d.i g) {
		if (isShowing()) {
			canvas.draw(g);
		}
	}

	/**
	 * Compares (pageIndex, levelIndex) with the progress position (row, column) from PuzzleStats,
	 * row first: at row 2, column 1, page 3 is locked, page 1 is open, and on page 2 level 2 is
	 * locked while level 1 is open.
	 */
	public boolean isStageLocked(int pageIndex, int levelIndex) {
		int maxPageIndex = PuzzleStats.getRowIndex(gameHost.getGameData());
		if (maxPageIndex < pageIndex) {
			return true;
		} else {
			if (maxPageIndex > pageIndex) {
				return false;
			} else {
				return PuzzleStats.getColIndex(gameHost
						.getGameData()) < levelIndex;
			}
		}
	}

	@Override
	public void build() {
		canvas.clear();// 关卡重建
		currentPage = 0;
		float width = canvas.getWidth(), height = canvas.getHeight();
		GameData info = gameHost.getGameData();

		// 背景
		Widget label = new Widget(0, 0, width, height, "ui/menu/bg.jpg");
		canvas.add(label);
		// 金币
		label = new Widget(200, 12, 30, 28, imagePrefix + "gold");
		label.setAnimation(0, 1, true);
		canvas.add(label);
		// The coin digits sit right of the 28-px icon, lowered by a quarter of its height (y 12 +
		// 7 = 19), with each digit 15.4 by 18.2 px.
		label = new Widget(label.getRight(), label.y + label.height * 0.25f,
				label.height * 0.55f, label.height * 0.65f, "ui/allnum", 311);
		label.setText(new StringBuilder().append(info.coins).toString(), 0.85f);
		label.setName("money");
		canvas.add(label);
		// 顶部盛框
		label = new Widget(30, 80, 260, 285, "ui/puzzle/top");
		canvas.add(label);
		label = new Widget(GameUtils.halfDifference(width, 120), 42, 120, 40,
				imagePrefix + "btn", imagePrefix + "maptxt");
		label.setName("button2");
		// currentPage is 0 at this point; refreshPage sets the title frame for the restored page
		// at the end of build.
		label.setAnimation(currentPage, rowCount, false);
		label.setSelectable(false);
		canvas.add(label);
		// The backing is placed 5 px right of and 5 px below the picture widget.
		label = new Widget(GameUtils.halfDifference(width, 210) + 5, 150, 210,
				175, "ui/puzzle/puzzle_bg");
		canvas.add(label);
		label = new Widget(GameUtils.halfDifference(width, 210), 145, 210, 175,
				new StringBuilder().append("ui/puzzle/").append("m").append(
						currentPage).toString(), imagePrefix + "lock", 0);
		label.setName("lock");
		label.setAnimation(0, 1, false);
		canvas.add(label);
		// Both arrows share the name map; index 0 steps back a page and index 1 steps forward.
		label = new Widget(0, 185, 80, 100, "ui/puzzle/mbtn", null);
		label.setName("map");
		label.setIndex(0);
		label.setSelectable(false);
		canvas.add(label);
		label = new Widget(width - 80, 185, 80, 100, "ui/puzzle/mbtn1", null);
		label.setName("map");
		label.setIndex(1);
		label.setSelectable(false);
		canvas.add(label);
		// 初始化关卡选择按钮
		float space = (width - 240) / 4.0f;
		for (int i = 0; i < 3; i++) {
			label = new Widget(space + (80 + space) * i, 360, 80, 40,
					imagePrefix + "btn", imagePrefix + "btntxt");
			label.setName("button1");
			label.setIndex(i);
			label.setSelectable(false);
			label.setAnimation(i, 5, false);
			canvas.add(label);
			// Stars sit at x 165, 190 and 215, and index i ties each one to a difficulty and a
			// board value.
			label = new Widget(25 * i + 165, 85, 25, 25, "sprite/other/starno",
					"sprite/other/star" + i, 0);
			label.setAnimation(0, 1, false);
			label.setIndex(i);
			label.setName("star");
			canvas.add(label);
		}
		// Centers two buttons with one gap between them: with width 320 and space 20, offsetx =
		// (320 - 160 - 60) / 2 = 50, so they land at x 70 and 170.
		float offsetx = (width - 160 - space * 3) / 2;
		for (int i = 0; i < 2; i++) {
			label = new Widget((80 + space) * i + (offsetx + space), 405, 80, 40,
					imagePrefix + "btn", imagePrefix + "btntxt");
			label.setName("button3");
			label.setIndex(i);
			label.setSelectable(false);
			// Frames 3 and 4 of btntxt, after the 0 to 2 used by the difficulty buttons.
			label.setAnimation(i + 3, 5, false);
			canvas.add(label);
		}
		currentPage=PuzzleStats.getLevelIndex(info);
		this.refreshPage();
	}

	public void onEnter() {

	}

	public int getItemsPerPage() {
		return columnCount * rowCount;
	}

	public boolean isPageLocked(int index) {
		int unlocked = gameHost.getGameData().maxLevel;
		if (index > unlocked) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isItemLocked(int localIndex) {
		int absoluteIndex = getItemIndex(localIndex);
		return isPageLocked(absoluteIndex);
	}

	public int getItemIndex(int localIndex) {
		// Indices are 1-based across pages: page 1, local 0 gives 1 * 40 + 0 + 1 = 41.
		return currentPage * getItemsPerPage() + localIndex + 1;
	}

	public boolean isCurrentPageUnlocked() {
		GameData data = gameHost.getGameData();
		if (data.maxLevel <= currentPage)
			return true;
		else
			return false;
	}

	public void refreshPage() {
		// When this returns false, the lock image is removed and the difficulty buttons are
		// enabled; when it returns true, the lock is shown and they are disabled.
		if (!isCurrentPageUnlocked()) {
			canvas.setImage("lock", null);
			canvas.setEnabledByName("button1", true);
		} else {
			canvas.setImage("lock", imagePrefix + "lock");
			canvas.setEnabledByName("button1", false);
		}
		canvas.setBaseImage("lock", "ui/puzzle/m" + currentPage);
		canvas.setFrame("button2", currentPage);
		// Each board row holds at least three star values, one per star widget; the widget index
		// selects the star.
		int[] stars = gameHost.getGameData().board[currentPage];
		List<Widget> widgets = canvas.findByTag("star");
		// A null result from findByTag skips the loop.
		for (int i = 0; widgets != null && i < widgets.size(); i++) {
			Widget widget = widgets.get(i);
			// A zero value clears the star's hint image; any other value shows
			// sprite/other/star<index>.
			if (stars[widget.index] == 0) {
				widget.setHint(null);
			} else {
				widget.setHint("sprite/other/star" + widget.index);
			}
		}
	}

	@Override
	public void onLoad() {
		canvas.onLoad();
	}

	@Override
	public int onTouch(int x, int y) {
		// -1 is the menu code, returned by button3 index 0 and by the return tag.
		int code = -1;
		Widget ope = canvas.findAt(x, y);
		GameData data = gameHost.getGameData();
		if (ope == null) {
			return returnCode;
		} else {
			String text = ope.getText();
			int row = ope.index;
			if (text.equals("button3")) {
				SoundPlayer.getInstance().playSound("start.ogg");
				if (row == 0) {
					return code;
				} else if (row == 1) {
					String message = "是否将该拼图设为壁纸?";
					// With isCurrentPageUnlocked true and under 100 coins, the dialog offers the
					// offers wall instead and the method returns. With 100 or more coins, the
					// 100-coin message is used. Otherwise the plain question is asked, and either
					// confirm leads to WallpaperSetListener.
					if (isCurrentPageUnlocked()) {
						if (data.coins < 100) {
							DialogHelper.show("确认", "未解锁拼图设置壁纸需要消耗100金币,是否做任务获得金币？",
									new WallpaperConfirmListener(this));
							return returnCode;
						}
						message = "未解锁拼图设置壁纸需要消耗100金币,是否设置为壁纸？";
					}
					DialogHelper.show("确认", message, new WallpaperSetListener(this));
					return returnCode;
				}
			} else if (text.equals("button1")) {
				SoundPlayer.getInstance().playSound("start.ogg");
				if (row == 0) {
					PuzzleState.setEasy(data);
				} else if (row == 1) {
					PuzzleState.setNormal(data);
				} else {
					PuzzleState.setHard(data);
				}
				// Levels are 1-based: page 0 plays level 1.
				data.level = currentPage + 1;
				return 10;
			} else if (text.equals("map")) {
				SoundPlayer.getInstance().playSound("start.ogg");
				if (row == 0) {
					// The page stays within 0 to 7, and refreshPage redraws after any arrow tap,
					// even at an edge.
					if (this.currentPage > 0) {
						--this.currentPage;
					}
				} else {
					if (this.currentPage < 7) {
						++this.currentPage;
					}
				}
				this.refreshPage();
			} else if (!text.equals("button")) {
				if (ope.getText().equals("return")) {
					SoundPlayer.getInstance().playSound("start.ogg");
					return code;
				} else if (ope.getText().equals("item")) {
					SoundPlayer.getInstance().playSound("start.ogg");
				}
			}
		}
		return returnCode;
	}

	public void refreshMoney() {
		canvas.setText("money", new StringBuilder().append(
				gameHost.getGameData().coins).toString());
	}

	@Override
	public void update(long elapsedTime) {
		// Every tenth call plays the item animation, running while Main.itemPaused is false.
		if (frameCount % 10 == 0)
			canvas.playAnimation("item", 1, !Main.itemPaused);
		canvas.update(elapsedTime);
		refreshMoney();
		frameCount++;
	}

	@Override
	public void release() {
		canvas.clear();
	}
}
