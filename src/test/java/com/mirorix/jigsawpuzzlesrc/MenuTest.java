/*
 * Drives the main menu (screen code -1) by tapping its buttons in 320×480 game coordinates, and
 * checks where each one leads. Start leads to puzzle select (24) and help to screen 26. Continue
 * is tried with and without a saved record, along with the music switch, the offers icon, exit and
 * the back key. Some tests tear the activity down and start a second run to check what was kept.
 */
package com.mirorix.jigsawpuzzlesrc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.game.engine.ui.Widget;
import com.gameframe.core.ui.Stage;
import com.melvinor.audio.SoundClip;
import com.mirorix.jigsawpuzzlesrc.model.GameData;
import com.mirorix.jigsawpuzzlesrc.model.Piece;
import com.mirorix.jigsawpuzzlesrc.model.SaveData;
import com.mirorix.jigsawpuzzlesrc.panel.PuzzleBoardScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {

	@Test
	public void startOpensPuzzleSelectWithTheClickSound() {
		GameRun run = new GameRun();
		run.tap(160, 282);
		assertTrue(SoundPlayer.getInstance().findSound("start.ogg").isPlaying());
		assertTrue(run.waitFor(24) instanceof PuzzleSelectScreen);
	}

	@Test
	public void continueWithoutARecordSaysSoAndStays() {
		GameRun run = new GameRun();
		run.tap(160, 342);
		// With no record, only a message dialog appears, and the game stays on the menu after it
		// is confirmed.
		assertEquals("您还没有保存中断记录！", shadowOf(run.dialog()).getMessage().toString());
		run.answer(true);
		run.run(300);
		assertEquals(-1, run.game.curMenu);
	}

	@Test
	public void continueRestoresTheSavedBoard() {
		GameRun run = new GameRun();
		// Start, then the difficulty button at 160,380, opens a board. Two pieces from tray slot 1
		// are set upright before they are tapped onto their own cells, because only an upright
		// piece fits.
		run.tap(160, 282);
		run.waitFor(24);
		run.tap(160, 380);
		PuzzleBoardScene board = ((PlayScreen) run.waitFor(10)).getBoard();
		GameData data = run.game.getGameData();
		for (int n = 0; n < 2; n++) {
			run.tapCentre(board.getTrayRects()[1]);
			Piece piece = board.getSelectedPiece();
			piece.rotation = 0;
			run.tapCentre(piece.getSprite());
		}
		String filled = filledCells(board);
		int energy = data.energy, left = board.getRemainingPieces().size();
		// The save at 265,20 is confirmed. Return (22,21) then goes to puzzle select and its back
		// button (110,425) to the menu, so continue has to rebuild the board from the record.
		run.tap(265, 20);
		run.answer(true);
		run.tap(22, 21);
		run.waitFor(24);
		run.tap(110, 425);
		run.waitFor(-1);

		run.tap(160, 342);
		board = ((PlayScreen) run.waitFor(10)).getBoard();
		assertEquals(energy, data.energy);
		assertEquals(filled, filledCells(board));
		assertEquals(left, board.getRemainingPieces().size());
		// Once the board is continued, the record no longer loads.
		assertNull(SaveData.load(data));
	}

	/**
	 * Lists the x,y of each piece flagged animating, column by column. In these tests that flag
	 * marks a placed piece, so the string captures which cells are filled.
	 */
	private static String filledCells(PuzzleBoardScene board) {
		StringBuilder cells = new StringBuilder();
		for (Piece[] column : board.getPieces()) {
			for (Piece piece : column) {
				cells.append(piece.animating ? piece.x + "," + piece.y + " " : "");
			}
		}
		return cells.toString();
	}

	@Test
	public void helpOpensAndATapReturnsToTheMenu() {
		GameRun run = new GameRun();
		run.tap(160, 442);
		assertTrue(run.waitFor(26) instanceof HelpScreen);
		run.tap(100, 100);
		run.waitFor(-1);
	}

	@Test
	public void musicSwitchFlipsMusicAndSoundAndIsKept() {
		GameRun run = new GameRun();
		GameData data = run.game.getGameData();
		SoundClip music = GameRun.music();
		assertTrue(music != null);
		run.tap(55, 35);
		assertFalse(data.musicEnabled);
		assertFalse(data.soundEnabled);
		assertFalse(music.isPlaying());
		Stage canvas = (Stage) GameRun.get(run.game.getScreen(-1), "canvas");
		Widget radio = canvas.findByTag("radio").get(0);
		assertFalse(radio.checked);

		// The first activity is destroyed before the second run starts. The second run sees the
		// switch still off, and the first background track is never loaded.
		run.controller.pause().stop().destroy();
		GameRun again = new GameRun();
		assertFalse(again.game.getGameData().musicEnabled);
		assertNull(SoundPlayer.getInstance().findSound("bg_map0.ogg"));
		again.tap(55, 35);
		assertTrue(again.game.getGameData().musicEnabled);
		assertTrue(again.game.getGameData().soundEnabled);
	}

	@Test
	public void offersIconAsksForTheOffersWall() {
		GameRun run = new GameRun();
		run.tap(84, 442);
		assertTrue(GameRun.logged("offers wall requested"));
	}

	@Test
	public void exitSavesAndFinishes() {
		GameRun run = new GameRun();
		run.game.getGameData().coins = 77;
		// Exit at 236,442 finishes the activity and also writes the coins, which a fresh GameData
		// reads back.
		run.tap(236, 442);
		assertTrue(run.main.isFinishing());
		GameData saved = new GameData();
		saved.load();
		assertEquals(77, saved.coins);
	}

	@Test
	public void backAsksBeforeQuitting() {
		GameRun run = new GameRun();
		run.back();
		assertEquals("是否退出游戏？", shadowOf(run.dialog()).getMessage().toString());
		// Declining keeps both the activity and the menu; only a yes finishes it.
		run.answer(false);
		assertFalse(run.main.isFinishing());
		assertEquals(-1, run.game.curMenu);
		run.back();
		run.answer(true);
		assertTrue(run.main.isFinishing());
	}
}
