package com.mirorix.jigsawpuzzlesrc.config;

import com.mirorix.jigsawpuzzlesrc.model.GameData;

/**
 * 拼图状态
 */
public class PuzzleState {
    /** STATE_IDLE 闲时状态 */
    public static final int STATE_IDLE = 0;

    /** 运行状态 */
    public static final int STATE_RUNNING = 1;

    /** 完成状态 */
    public static final int STATE_DONE = 2;

    public static boolean isStateIdle(GameData instance) {
        // The state is kept in GameData.slot. These helpers are the only meaning given to its
        // values 0, 1 and 2.
        return instance.slot == STATE_IDLE;
    }

    public static boolean isStateRunning(GameData instance) {
        return instance.slot == STATE_RUNNING;
    }

    public static boolean isStateDone(GameData instance) {
        return instance.slot == STATE_DONE;
    }

    public static void setStateIdle(GameData instance) {
        instance.slot = STATE_IDLE;
    }

    public static void setStateRunning(GameData instance) {
        instance.slot = STATE_RUNNING;
    }

    public static void setStateDone(GameData instance) {
        instance.slot = STATE_DONE;
    }
}
