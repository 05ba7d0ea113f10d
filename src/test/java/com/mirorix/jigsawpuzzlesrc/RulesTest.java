/*
 * Checks game rules without the app running: coin and energy limits, day counting from login
 * hours, level advance, cell marking, save records and timed effects. The statics set here are put
 * back after each test.
 */
package com.mirorix.jigsawpuzzlesrc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mirorix.jigsawcat.Main;
import com.mirorix.jigsawpuzzlesrc.model.GameData;
import com.mirorix.jigsawpuzzlesrc.model.Goal;
import com.mirorix.jigsawpuzzlesrc.model.SaveData;
import com.mirorix.jigsawpuzzlesrc.render.BoardRenderer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@After
	public void reset() {
		Main.enabled = false;
		Main.loginTime = 0;
	}

	@Test
	public void coinsAreCappedAndEnergyStaysWithinItsRange() {
		GameData data = new GameData();
		// 999990 coins are capped at 999999, and taking away 1000000 then gives -1, so only the
		// top is capped. Energy 95 + 10 stops at 99, and 1 - 3 stops at 0.
		data.addCoins(999990);
		assertEquals(999999, data.coins);
		data.addCoins(-1000000);
		assertEquals(-1, data.coins);
		data.energy = 95;
		data.addEnergyCapped(10);
		assertEquals(99, data.energy);
		data.energy = 1;
		data.addEnergyCapped(-3);
		assertEquals(0, data.energy);
	}

	@Test
	public void daysAreCountedFromLoginHoursOnlyWithAds() {
		GameData data = new GameData();
		data.feeDays = 5;
		// With ads off, a tick leaves lastDay at 0. With ads on, it records hour 50, drops feeDays
		// from 5 to 3 and readies the prize. Ten hours later, at 60, lastDay is unchanged, and
		// reduceFee(9) stops feeDays at 0.
		Main.loginTime = 50;
		data.dailyTick();
		assertEquals(0, data.lastDay);
		assertEquals(1, data.getTurns());
		Main.enabled = true;
		data.dailyTick();
		assertEquals(50, data.lastDay);
		assertEquals(3, data.feeDays);
		assertTrue(data.prizeReady);
		Main.loginTime = 60;
		data.dailyTick();
		assertEquals(50, data.lastDay);
		data.reduceFee(9);
		assertEquals(0, data.feeDays);
	}

	@Test
	public void levelsAdvanceUpToEight() {
		GameData data = new GameData();
		data.setLevel(7);
		data.advanceLevel();
		assertEquals(8, data.level);
		assertEquals(8, data.maxLevel);
		data.advanceLevel();
		assertEquals(8, data.level);
	}

	@Test
	public void aCellIsMarkedOnce() {
		GameData data = new GameData();
		// Level 2, slot 1 marks board[1][1], so the first index is the level minus one and the
		// second is the slot.
		data.level = 2;
		data.slot = 1;
		assertTrue(data.markCell());
		assertFalse(data.markCell());
		assertEquals(1, data.board[1][1]);
	}

	@Test
	public void saveDataKeepsItsCellsApartAndMatchesLevelAndSlot() {
		SaveData record = new SaveData(2, 9, 1);
		// Cells are stored between commas, so 1 and 7 do not match inside 17.
		record.addCell(3);
		record.addCell(17);
		assertEquals(",3,17,", record.history);
		assertTrue(record.hasCell(3));
		assertFalse(record.hasCell(1));
		assertFalse(record.hasCell(7));
		GameData data = new GameData();
		data.level = 2;
		data.slot = 1;
		assertTrue(record.isMatch(data));
		data.slot = 0;
		assertFalse(record.isMatch(data));
		// A stored record that cannot be parsed loads as null.
		data.putString("key_savedata_id", "text");
		assertEquals(null, SaveData.load(data));
	}

	@Test
	public void effectsWaitTheirDelayThenPlayThenGo() {
		List<Goal> effects = new ArrayList<Goal>();
		effects.add(new Goal(0, 0, 2, 1));
		effects.add(new Goal(0, 0, 0, 0));
		// tickEffects runs here on a renderer built with null. After 11 ticks only the delayed
		// effect is left, its duration still 1, and two more ticks remove it.
		BoardRenderer renderer = new BoardRenderer(null);
		for (int n = 0; n < 11; n++) {
			renderer.tickEffects(0, effects);
		}
		assertEquals(1, effects.size());
		assertEquals(1, effects.get(0).duration);
		renderer.tickEffects(0, effects);
		renderer.tickEffects(0, effects);
		assertEquals(0, effects.size());
	}
}
