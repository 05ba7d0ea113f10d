/*
 * Drives the game through taps and back presses, checking that settings toggles update GameData
 * and the radio widgets and are saved. It also checks that pause saves and holds drawing, and that
 * back presses navigate as expected.
 */
package com.mirorix.jigsawpuzzlesrc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.game.engine.ui.Widget;
import com.gameframe.core.ui.Stage;
import com.mirorix.jigsawpuzzlesrc.model.GameData;
import com.mirorix.jigsawpuzzlesrc.panel.MenuOverlay;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

	@Test
	public void settingsPopupTogglesMusicSoundAndHintAndSaves() {
		GameRun run = new GameRun();
		MenuOverlay overlay = (MenuOverlay) GameRun.get(run.game.getScreen(-1), "overlay");
		overlay.setOpen(true);
		// Radio indices 0, 1 and 2 match the music, sound and hint rows tapped below.
		List<Widget> radios = ((Stage) GameRun.get(overlay, "root")).findByTag("radio");
		GameData data = run.game.getGameData();
		// Rows sit 32 px apart at x 190: y 216 is music, 248 sound, 280 hint.
		run.tap(190, 216);
		assertFalse(data.musicEnabled);
		assertTrue(data.soundEnabled);
		assertFalse(radios.get(0).checked);
		// A row tap leaves the current menu at -1.
		assertEquals(-1, run.game.curMenu);
		run.tap(190, 248);
		assertFalse(data.soundEnabled);
		assertFalse(radios.get(1).checked);
		run.tap(190, 280);
		assertTrue(data.hintEnabled);
		assertTrue(radios.get(2).checked);
		// A fresh GameData loaded from storage shows that each toggle was saved.
		GameData saved = new GameData();
		saved.load();
		assertFalse(saved.musicEnabled);
		assertFalse(saved.soundEnabled);
		assertTrue(saved.hintEnabled);
		// Tapping (260, 156) closes the popup.
		run.tap(260, 156);
		assertFalse(overlay.isOpen());
	}

	@Test
	public void pauseSavesAndHoldsAndResumeDrawsTheMenuAgain() {
		GameRun run = new GameRun();
		run.game.getGameData().coins = 66;
		run.run(100);
		// Pixel (160, 282) lies on the menu button and serves as the baseline colour.
		int start = run.main.getFrameBitmap().getPixel(160, 282);
		run.controller.pause();
		assertFalse(run.game.running);
		assertTrue(run.game.isHeld());
		GameData saved = new GameData();
		saved.load();
		assertEquals(66, saved.coins);
		run.controller.resume();
		assertFalse(run.game.isHeld());
		run.run(100);
		// The pixel must change and then return, so the menu is redrawn after resume.
		assertTrue(start != run.main.getFrameBitmap().getPixel(160, 282));
		run.until(() -> run.main.getFrameBitmap().getPixel(160, 282) == start, "menu not drawn after resume");
	}

	@Test
	public void backOnPlayAsksBeforeReturningToPuzzleSelect() {
		GameRun run = new GameRun();
		run.tap(160, 282);
		run.waitFor(24);
		run.tap(60, 380);
		run.waitFor(10);
		run.back();
		assertEquals("是否返回拼图选择？", shadowOf(run.dialog()).getMessage().toString());
		run.answer(true);
		run.waitFor(24);
	}

	@Test
	public void backOnPuzzleSelectGoesToTheMenu() {
		GameRun run = new GameRun();
		run.tap(160, 282);
		run.waitFor(24);
		run.back();
		run.waitFor(-1);
	}
}
