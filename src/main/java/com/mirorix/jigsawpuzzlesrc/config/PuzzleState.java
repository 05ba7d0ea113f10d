/*
 * Stores the puzzle difficulty in GameData.slot as one of three constants, with predicates that
 * test it and setters that write it. Each predicate compares slot with one constant, so at most
 * one is true at a time. Any other value in slot makes all three false.
 */
package com.mirorix.jigsawpuzzlesrc.config;

import com.mirorix.jigsawpuzzlesrc.model.GameData;

/**
 * 拼图难度，存于 GameData.slot
 */
public class PuzzleState {
    /** 简单 */
    public static final int DIFFICULTY_EASY = 0;

    /** 普通 */
    public static final int DIFFICULTY_NORMAL = 1;

    /** 困难 */
    public static final int DIFFICULTY_HARD = 2;

    public static boolean isEasy(GameData instance) {
        return instance.slot == DIFFICULTY_EASY;
    }

    public static boolean isNormal(GameData instance) {
        return instance.slot == DIFFICULTY_NORMAL;
    }

    public static boolean isHard(GameData instance) {
        return instance.slot == DIFFICULTY_HARD;
    }

    /**
     * Each setter overwrites slot outright, so a later call replaces an earlier one.
     */
    public static void setEasy(GameData instance) {
        instance.slot = DIFFICULTY_EASY;
    }

    public static void setNormal(GameData instance) {
        instance.slot = DIFFICULTY_NORMAL;
    }

    public static void setHard(GameData instance) {
        instance.slot = DIFFICULTY_HARD;
    }
}
