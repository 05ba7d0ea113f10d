/*
 * Checks that a new game reaches a MenuScreen whose canvas holds two button widgets, one of them
 * at (160, 282).
 */
package com.mirorix.jigsawpuzzlesrc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gameframe.core.screen.Screen;
import com.gameframe.core.ui.Stage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	@Test
	public void startShowsTheMainMenuWithItsButtons() {
		GameRun run = new GameRun();
		assertTrue(run.main.gameData != null);
		// waitFor(-1) returns the screen reached, asserted below to be the MenuScreen.
		Screen menu = run.waitFor(-1);
		assertTrue(menu instanceof MenuScreen);
		Stage canvas = (Stage) GameRun.get(menu, "canvas");
		assertEquals(2, canvas.findByTag("button").size());
		assertEquals("button", canvas.findAt(160, 282).getText());
	}
}
