/*
 * Compile-time constants for the jigsaw game, plus one mutable static score value.
 */
package com.mirorix.jigsawpuzzlesrc;

/**
 * 游戏设置参数等
 */
public class GameConfig {

	public static final String TEMP_FILE_NAME = "jigsaw.temp";
	public static final String SAVE_FILE_NAME = "jigsaw.sav";
	public static final String SERVER_URL = "http://www.game-host.example/app/";
	
	// Game status values
	public static final int STATE_IDLE = 0, STATE_PLAYING = 1, STATE_PAUSED = 2;
	public static final int MAX_COINS = 50;
	public static final int MAX_HINTS = 5;
	public static final String COIN_NAME = "金币", GEM_NAME = "钻石";
	public static final String LIST_SEPARATOR = ",";
	public static final String SAVE_DATA_ID_KEY = "key_savedata_id";
	
	public static final int GRID_COLS = 5, GRID_ROWS = 5;
	public static final int SCREEN_WIDTH = 320, SCREEN_HEIGHT = 480;
	public static final int THUMB_SIZE = 200;
	public static final int MAX_SCORE_STEP = 1000;
	/**调试模式*/
	public static final boolean DEBUG_MODE = true;
	/**发布模式*/
	public static final boolean RELEASE_MODE = !DEBUG_MODE;
	
	public static final int PIECE_MARGIN = 5;
	/**
	 * Derived as PIECE_MARGIN minus one, which is 4.
	 */
	public static final int PIECE_PADDING = PIECE_MARGIN - 1;
	public static final int TILE_SIZE = 7;
	public static final int MAX_VALUE = 999999;
	
	/**
	 * The range spans only STATE_IDLE (0) to STATE_PLAYING (1), so STATE_PAUSED (2) falls outside
	 * it.
	 */
	public static final int MIN_STATE = STATE_IDLE;
	public static final int MAX_STATE = STATE_PLAYING;
	
	public static final int ANIM_DELAY = 300;
	
	public static final float SCALE_FACTOR = 1.0f;

	/**
	 * Number of decimal digits in MAX_VALUE: "999999" has 6.
	 */
	public static final int MAX_VALUE_LENGTH = (MAX_VALUE + "").length();

    /**
     * Not final, so any code can change it and every reader sees the change.
     */
    public static int currentLevelScore = 100;
    
    public static final int MAX_HP = 8;
    public static final int BONUS_TIME = 20;
    public static final int TIMEOUT_MS = 5000;

    public static final int MIN_PIECES = 5, MAX_PIECES = 20;
    public static final int RETRY_COUNT = 3;
    public static final int SHAKE_FRAMES = 10;
    public static final int HINT_DELAY = 20;
}
