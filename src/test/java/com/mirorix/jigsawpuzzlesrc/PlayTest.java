/*
 * Plays the first puzzle through taps and checks the board rules. Pieces start shuffled and turned
 * in the tray, a piece fits only its own cell when upright, and energy moves with fits and misses.
 * The tests also cover the win and lose panels, the five item buttons and their prices, tray
 * scrolling, saving, and music. open fills the fields for each test.
 */
package com.mirorix.jigsawpuzzlesrc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.game.engine.ui.Widget;
import com.gameframe.core.ui.Stage;
import com.melvinor.audio.SoundClip;
import com.mirorix.jigsawpuzzlesrc.model.GameData;
import com.mirorix.jigsawpuzzlesrc.model.Piece;
import com.mirorix.jigsawpuzzlesrc.model.SaveData;
import com.mirorix.jigsawpuzzlesrc.panel.MenuFrame;
import com.mirorix.jigsawpuzzlesrc.panel.PuzzleBoardScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayTest {

	private GameRun run;
	private PlayScreen play;
	private PuzzleBoardScene board;
	private GameData data;

	/**
	 * Taps start, then the difficulty button at 60,380, which opens a 5×3 board.
	 */
	private void open() {
		run = new GameRun();
		run.tap(160, 282);
		run.waitFor(24);
		run.tap(60, 380);
		play = (PlayScreen) run.waitFor(10);
		board = play.getBoard();
		data = run.game.getGameData();
	}

	/**
	 * Items sit 53 apart on the row at y 310: item 0 at 48, 1 at 101, 2 at 154, 3 at 207 and 4 at
	 * 260. Item 0 turns a piece for free, 1 sets it upright for 30, 2 marks five pieces for 80, 3
	 * adds ten energy for 15, and 4 places a piece for 90.
	 */
	private void tapItem(int item) {
		run.tap(48 + item * 53, 310);
	}

	private MenuFrame panel() {
		return (MenuFrame) GameRun.get(play, "panel");
	}

	private Stage panelScene() {
		return (Stage) GameRun.get(panel(), "scene");
	}

	@Test
	public void everyPieceStartsInTheTrayShuffledAndTurned() {
		open();
		assertEquals(5, board.getColumns());
		assertEquals(3, board.getRows());
		assertEquals(15, board.getRemainingPieces().size());
		assertEquals(4, board.getTrayRects().length);
		boolean turned = false, shuffled = false;
		for (int n = 0; n < 15; n++) {
			Piece piece = board.getRemainingPieces().get(n);
			assertFalse(piece.animating);
			turned |= piece.rotation != 0;
			// Pieces are indexed [column][row] with three rows, so n maps to column n/3 and row
			// n%3. One piece out of that order shows the tray was shuffled.
			shuffled |= piece != board.getPieces()[n / 3][n % 3];
		}
		assertTrue(turned && shuffled);
	}

	@Test
	public void aPieceFitsOnlyItsOwnCellUpright() {
		open();
		run.tapCentre(board.getTrayRects()[1]);
		assertEquals(1, board.getSelectedIndex());
		Piece piece = board.getSelectedPiece();
		// Energy starts at 5. Tapping the piece's own cell while it is turned costs one, a wrong
		// cell costs one more, and a fit gives one back: 5 to 4 to 3 to 4.
		piece.rotation = 90;
		run.tapCentre(piece.getSprite());
		assertFalse(piece.animating);
		assertEquals(4, data.energy);
		piece.rotation = 0;
		// This is the cell to the right, wrapping from the last column back to the first.
		Piece other = board.getPieces()[(piece.x + 1) % 5][piece.y];
		run.tapCentre(other.getSprite());
		assertEquals(3, data.energy);
		assertTrue(SoundPlayer.getInstance().findSound("wrong.ogg").isPlaying());
		run.tapCentre(piece.getSprite());
		assertTrue(piece.animating);
		assertEquals(4, data.energy);
		assertEquals(14, board.getRemainingPieces().size());
		assertTrue(SoundPlayer.getInstance().findSound("right.ogg").isPlaying());
	}

	@Test
	public void runningOutOfEnergyOpensTheLosePanelWhoseButtonPlaysAgain() {
		open();
		run.tapCentre(board.getTrayRects()[0]);
		Piece piece = board.getSelectedPiece();
		Piece other = board.getPieces()[(piece.x + 1) % 5][piece.y];
		// Five misses take energy from 5 to 0. After 2.5 s the lose panel shows, and its button
		// restarts level 1 with all 15 pieces.
		for (int n = 0; n < 5; n++) {
			run.tapCentre(other.getSprite());
		}
		assertEquals(0, data.energy);
		run.run(2500);
		assertEquals(MenuFrame.loseState, panel().getState());
		assertTrue(panelScene().findByTag("panel3").get(0).visible);
		assertFalse(panelScene().findByTag("panel2").get(0).visible);
		run.tap(160, 342);
		assertEquals(0, panel().getState());
		assertEquals(1, data.level);
		assertEquals(15, play.getBoard().getRemainingPieces().size());
	}

	@Test
	public void placingTheLastPieceWinsAndTheButtonOpensTheNextPuzzle() {
		open();
		// Fifteen uses of item 4 place every piece for 15×90 coins. Level 1 then pays 5 coins,
		// marks cell [0][0] and saves level 2, whose board has six columns and 18 pieces.
		data.coins = 5000;
		for (int n = 0; n < 15; n++) {
			tapItem(4);
		}
		assertEquals(0, board.getRemainingPieces().size());
		run.run(2500);
		assertEquals(MenuFrame.winState, panel().getState());
		assertTrue(panelScene().findByTag("panel2").get(0).visible);
		assertFalse(panelScene().findByTag("panel3").get(0).visible);
		assertEquals("5", panelScene().findByTag("money").get(0).label);
		assertEquals(1, data.board[0][0]);
		assertEquals(2, data.level);
		GameData saved = new GameData();
		saved.load();
		assertEquals(2, saved.level);
		assertEquals(5000 - 15 * 90 + 5, saved.coins);
		run.tap(160, 342);
		assertEquals(6, play.getBoard().getColumns());
		assertEquals(18, play.getBoard().getRemainingPieces().size());
	}

	@Test
	public void winRewardsFollowLevelDifficultyAndAds() {
		open();
		data.level = 4;
		data.maxLevel = 4;
		data.slot = 2;
		data.adEnabled = true;
		com.mirorix.jigsawpuzzlesrc.platform.AdFacade.setEnabled(true);
		try {
			// Ads are switched off again in finally, so the second win and later tests run without
			// them.
			panel().setState(MenuFrame.winState);
		} finally {
			com.mirorix.jigsawpuzzlesrc.platform.AdFacade.setEnabled(false);
		}
		java.util.List<Widget> rows = panelScene().findByTag("money");
		// Level 4, slot 2 with ads pays 20 + 4 + 16 = 40, taking coins from 50 to 90. A second win
		// on the same level and slot pays 0 and leaves the coins at 90.
		assertEquals("20", rows.get(0).label);
		assertEquals("4", rows.get(1).label);
		assertEquals("16", rows.get(2).label);
		assertEquals(90, data.coins);
		assertEquals(5, data.level);
		data.level = 4;
		panel().setState(MenuFrame.winState);
		assertEquals("0", rows.get(0).label);
		assertEquals("0", rows.get(2).label);
		assertEquals(90, data.coins);
	}

	@Test
	public void turnIsFreeAndUprightCostsCoins() {
		open();
		Piece piece = board.getSelectedPiece();
		piece.rotation = 90;
		tapItem(0);
		// Turning adds 90 degrees at no cost. Upright takes coins from 50 to 20, and that spend is
		// saved at once.
		assertEquals(180, piece.rotation);
		assertEquals(50, data.coins);
		tapItem(1);
		assertEquals(0, piece.rotation);
		assertEquals(20, data.coins);
		GameData saved = new GameData();
		saved.load();
		assertEquals(20, saved.coins);

		// With nothing selected, Upright (here through its price digits) takes the first visible
		// piece, not the one scrolled out of view.
		data.coins = 30;
		run.tap(300, 387);
		run.tapCentre(board.getTrayRects()[1]);
		Piece placed = board.getSelectedPiece();
		placed.rotation = 0;
		run.tapCentre(placed.getSprite());
		Piece hidden = board.getRemainingPieces().get(0), first = board.getPieceAt(0);
		hidden.rotation = 90;
		first.rotation = 90;
		run.tap(117, 332);
		assertEquals(90, hidden.rotation);
		assertEquals(0, first.rotation);
		// The 30 coins pay the upright price exactly, so none are left.
		assertEquals(0, data.coins);
	}

	@Test
	public void hintMarksFivePiecesAndEnergyItemAddsTen() {
		open();
		data.coins = 200;
		tapItem(2);
		int marked = 0;
		for (Piece piece : board.getRemainingPieces()) {
			marked += piece.isMarked() ? 1 : 0;
		}
		assertEquals(5, marked);
		// Hint takes coins from 200 to 120. The energy item then takes them to 105 and raises
		// energy from 5 to 15.
		assertEquals(120, data.coins);
		tapItem(3);
		assertEquals(15, data.energy);
		assertEquals(105, data.coins);
	}

	@Test
	public void itemsThatTakeNoEffectOrCannotBePaidCostNothing() {
		open();
		// At 95 energy the energy item does nothing and charges nothing. Item 4 with 50 coins,
		// under its price of 90, only opens a dialog and places no piece.
		data.energy = 95;
		tapItem(3);
		assertEquals(95, data.energy);
		assertEquals(50, data.coins);
		tapItem(4);
		assertEquals("您当前金币不足！是否做任务免费补充？", shadowOf(run.dialog()).getMessage().toString());
		assertEquals(15, board.getRemainingPieces().size());
	}

	@Test
	public void trayArrowsScrollByOnePiece() {
		open();
		run.tap(300, 387);
		assertEquals(1, board.getScrollOffset());
		run.tap(20, 387);
		assertEquals(0, board.getScrollOffset());
	}

	@Test
	public void saveNeedsCoinsThenWritesARecord() {
		open();
		// Saving costs 30. With 20 coins, answering no writes no record; with 40, answering yes
		// leaves 10 coins and writes a record.
		data.coins = 20;
		run.tap(265, 20);
		assertEquals("保存需要消耗30金币，您当前金币不足！是否做任务免费补充？", shadowOf(run.dialog()).getMessage().toString());
		run.answer(false);
		assertNull(SaveData.load(data));
		data.coins = 40;
		run.tap(265, 20);
		assertEquals("保存需要消耗30金币，是否保存记录？", shadowOf(run.dialog()).getMessage().toString());
		run.answer(true);
		assertEquals(10, data.coins);
		assertNotNull(SaveData.load(data));
	}

	@Test
	public void returnGoesToPuzzleSelectAndPlayOpensCleanlyAgain() {
		open();
		// Makes ten round trips between play and puzzle select, and then no "frame failed" line
		// may appear in the log.
		for (int n = 0; n < 10; n++) {
			run.tap(22, 21);
			run.waitFor(24);
			run.tap(160, 380);
			run.waitFor(10);
		}
		assertFalse(GameRun.logged("frame failed"));
	}

	@Test
	public void pauseInPlayPausesTheMusicAndResumePlaysItAgain() {
		open();
		// Two taps on the switch turn music off and back on, so a track is playing before the
		// pause.
		run.tap(265, 59);
		run.tap(265, 59);
		SoundClip music = GameRun.music();
		run.controller.pause();
		assertFalse(music.isPlaying());
		run.controller.resume();
		assertTrue(music.isPlaying());
	}

	@Test
	public void musicSwitchAndCoinIconWork() {
		open();
		run.tap(265, 59);
		assertFalse(data.musicEnabled);
		assertFalse(data.soundEnabled);
		Widget radio = ((Stage) GameRun.get(play.getInput(), "scene")).findByTag("radio").get(0);
		assertFalse(radio.checked);
		// The coin icon opens the offers wall, and the game stays off the menu.
		run.tap(225, 20);
		assertTrue(GameRun.logged("offers wall requested"));
		assertNotEquals(-1, run.game.curMenu);
	}
}
