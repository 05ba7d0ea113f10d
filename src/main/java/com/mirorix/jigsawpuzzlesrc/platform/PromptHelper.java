/*
 * Holds two prompt texts indexed by the KIND constants. showPromptWithDelay calls game.h(true),
 * sleeps 200 ms, calls game.h(false) and then marks the game for reload.
 */
package com.mirorix.jigsawpuzzlesrc.platform;

import com.melvinor.pack.GameUtils;
import com.mirorix.jigsawpuzzlesrc.GameManager;

public class PromptHelper {

	/**
	 * Must stay larger than the highest KIND constant, because the static block stores each text
	 * at the index of its KIND.
	 */
	private static final int MESSAGE_SIZE = 2;

	//最高分摸式
	public static final int KIND_HIGH_SCORE = 0;
	//经典模式
	public static final int KIND_CLASSIC = 1;

	public static final String[] promptMessages = new String[MESSAGE_SIZE];
	static {
		promptMessages[KIND_HIGH_SCORE] = "太棒了，又获得高分啦！您也来试试吧！";
		promptMessages[KIND_CLASSIC] = "经典又耐玩的游戏，您也来试试吧！";
	}

    public static void showPromptWithDelay(int kind, GameManager game) {
    	prepareMessage(kind);
        game.h(true);
        GameUtils.sleepMillis(200);
        game.h(false);
        game.setReloadPending(true);
    }
    
    public static void prepareMessage(int kind) {
	}

}
