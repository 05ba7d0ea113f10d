/*
 * Drives the puzzle select screen (code 24), reached through the start button. It checks browsing
 * with the arrows, the lock and stars shown for each puzzle, and the difficulty buttons that open
 * play. It also checks the wallpaper button with its coin price, and the back button. open returns
 * the screen's canvas so tests can find widgets by tag.
 */
package com.mirorix.jigsawpuzzlesrc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import com.game.engine.ui.Widget;
import com.gameframe.core.ui.Stage;
import com.mirorix.jigsawpuzzlesrc.model.GameData;
import com.mirorix.jigsawpuzzlesrc.model.Goal;
import com.mirorix.jigsawpuzzlesrc.panel.PuzzleBoardScene;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectTest {

	private GameRun run;

	private Stage open() {
		run = new GameRun();
		run.tap(160, 282);
		return (Stage) GameRun.get(run.waitFor(24), "canvas");
	}

	private Widget one(Stage canvas, String tag) {
		return canvas.findByTag(tag).get(0);
	}

	@Test
	public void arrowsBrowseThePuzzlesAndStopAtBothEnds() {
		Stage canvas = open();
		// Marks slot 2 of the second puzzle as done, so on that puzzle the third star shows the
		// star image while the first shows none.
		run.game.getGameData().board[1][2] = 1;
		// At the first puzzle the left arrow stays on frame 0. The right arrow moves to frame 1,
		// which is locked and names its picture in the tip.
		run.tap(40, 235);
		assertEquals(0, one(canvas, "button2").frame);
		assertNull(one(canvas, "lock").getHint());
		run.tap(280, 235);
		assertEquals(1, one(canvas, "button2").frame);
		assertEquals("ui/puzzle/m1", one(canvas, "lock").getTip());
		assertEquals("ui/map/lock", one(canvas, "lock").getHint());
		List<Widget> stars = canvas.findByTag("star");
		assertNull(stars.get(0).getHint());
		assertEquals("sprite/other/star2", stars.get(2).getHint());
		// Eight more right taps stop at frame 7, the last of eight puzzles.
		for (int n = 0; n < 8; n++) {
			run.tap(280, 235);
		}
		assertEquals(7, one(canvas, "button2").frame);
		assertEquals("ui/puzzle/m7", one(canvas, "lock").getTip());
		run.game.getGameData().coins = 123;
		// A few frames later the coin label shows the new value from the game data.
		run.run(200);
		assertEquals("123", one(canvas, "money").label);
	}

	@Test
	public void difficultyOpensABoardThatGrowsWithIt() {
		open();
		// The second difficulty button sets slot 1 and opens a 7×5 board, against 5×3 for the
		// first button.
		run.tap(160, 380);
		PuzzleBoardScene board = ((PlayScreen) run.waitFor(10)).getBoard();
		GameData data = run.game.getGameData();
		assertEquals(1, data.slot);
		assertEquals(1, data.level);
		assertEquals(7, board.getColumns());
		assertEquals(5, board.getRows());
	}

	@Test
	public void lockedPuzzleButtonsDoNothing() {
		open();
		// On the locked second puzzle, the difficulty button leaves the game on screen 24.
		run.tap(280, 235);
		run.tap(60, 380);
		assertEquals(24, run.game.curMenu);
	}

	@Test
	public void wallpaperOfAnUnlockedPuzzleIsFree() {
		open();
		run.tap(210, 425);
		assertEquals("是否将该拼图设为壁纸?", shadowOf(run.dialog()).getMessage().toString());
		run.answer(true);
		// The success message comes later, so the test runs frames until it appears. The system
		// wallpaper is then 400×330, and the 50 coins are untouched.
		run.until(() -> hasMessage("恭喜您，您选择的壁纸已设置成功!"), "no wallpaper");
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(run.main)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertEquals(400, wallpaper.getWidth());
		assertEquals(330, wallpaper.getHeight());
		assertEquals(50, run.game.getGameData().coins);
	}

	@Test
	public void wallpaperOfALockedPuzzleWithoutCoinsOffersATask() {
		open();
		// With 50 coins, under the 100 that a locked puzzle's wallpaper costs, the dialog's yes
		// opens the offers wall instead.
		run.tap(280, 235);
		run.tap(210, 425);
		assertEquals("未解锁拼图设置壁纸需要消耗100金币,是否做任务获得金币？", shadowOf(run.dialog()).getMessage().toString());
		run.answer(true);
		assertTrue(GameRun.logged("offers wall requested"));
	}

	@Test
	public void wallpaperOfALockedPuzzleCostsCoins() {
		open();
		run.game.getGameData().coins = 150;
		// With 150 coins, a locked puzzle's wallpaper takes 100 of them and leaves 50, and the 50
		// is also saved.
		run.tap(280, 235);
		run.tap(210, 425);
		assertEquals("未解锁拼图设置壁纸需要消耗100金币,是否设置为壁纸？", shadowOf(run.dialog()).getMessage().toString());
		run.answer(true);
		run.until(() -> hasMessage("恭喜您，您选择的壁纸已设置成功!"), "no wallpaper");
		assertTrue(shadowOf(WallpaperManager.getInstance(run.main)).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
		assertEquals(50, run.game.getGameData().coins);
		assertTrue(hasMessage("壁纸已设置成功，已扣取100金币"));
		GameData saved = new GameData();
		saved.load();
		assertEquals(50, saved.coins);
	}

	@Test
	public void backReturnsToTheMenu() {
		open();
		run.tap(110, 425);
		run.waitFor(-1);
	}

	/**
	 * Searches the game's current messages for a label exactly equal to the text.
	 */
	private boolean hasMessage(String text) {
		for (Goal message : run.game.messages) {
			if (message.label.equals(text)) {
				return true;
			}
		}
		return false;
	}
}
