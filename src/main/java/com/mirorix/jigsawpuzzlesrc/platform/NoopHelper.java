/*
 * Holds one static method that takes a game and a score and does nothing with them.
 */
package com.mirorix.jigsawpuzzlesrc.platform;

import com.mirorix.jigsawpuzzlesrc.GameManager;

/**
 * 空helper
 */
public class NoopHelper {

	public static void placeholder(GameManager game, int score) {
    }
}
