package com.mirorix.jigsawpuzzlesrc.control;

import com.mirorix.jigsawpuzzlesrc.model.GameData;

/**
 * Level rules: eight puzzles make a chapter; past the last level the next chapter starts at level 1
 * until the data is over its limit, and then the game stays complete at the last level.
 */
public class LevelRules {

	private static final int LAST_LEVEL = 8;

	public static boolean canAdvanceLevel(GameData data) {
		return data.level < LAST_LEVEL;
	}

	public static boolean hasNextChapter(GameData data) {
		return !data.isOverLimit();
	}

	public static void advanceChapter(GameData data) {
		data.chapter++;
		data.level = 1;
		data.save();
	}

	public static void completeAll(GameData data) {
		data.setLevel(LAST_LEVEL);
		data.save();
	}
}
