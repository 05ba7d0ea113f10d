/*
 * Exposes a six-column attribute table through named getters. Each getter passes a row index and
 * one private column constant to getAttrOf, which fetches the row with getAttrRow and then the
 * cell with readAttr. Valid rows and columns are both 0..5, and some cells hold -1.
 */
package com.mirorix.jigsawpuzzlesrc.config;

/**
 * 游戏属性
 */
public class TileConfig {

    /** 行数 */
    public static final int ROW_COUNT = 10;

    /** 列数 */
    public static final int COL_COUNT = 4;

    /** 类型 */
    private static final int IDX_KIND = 0;

    /** 当前关数 */
    private static final int IDX_LEVEL = 1;

    /** 需求数量 */
    private static final int IDX_NEED = 2;

    /** 分数 */
    private static final int IDX_SCORE = 3;

    /** 限时时间 */
    private static final int IDX_TIME = 4;

    /** 奖励 */
    private static final int IDX_BONUS = 5;

    /** 参考表 */
    public static final int[][] attrTable = {
            { 0, 1, 99, 0, 10, 0 }, { 1, 2, 99, 0, 8, 1 }, { 2, -1, 99, 100, 12, 2 },
            { 3, 6, 99, 0, 10, 12 }, { 3, -1, 99, 20, 10, -1 }, { 4, -1, 99, 20, 10, -1 }
    };

    /**
     * Takes the column first and the row array second, the reverse of getAttrOf's order.
     */
    public static int readAttr(int index, int[] row) {
        return row[index];
    }

    /**
     * 读取指定行的某个属性
     */
    public static int getAttrOf(int index, int attr) {
        // For example, getAttrOf(2, IDX_TIME) reads row {2, -1, 99, 100, 12, 2} and returns 12.
        return readAttr(attr, getAttrRow(index));
    }

    public static int[] getAttrRow(int index) {
        return attrTable[index];
    }

    /**
     * 获取限时时间
     */
    public static int getTimeLimit(int index) {
        return getAttrOf(index, IDX_TIME);
    }

    /**
     * 获取需求数量
     */
    public static int getNeedCount(int index) {
        return getAttrOf(index, IDX_NEED);
    }

    /**
     * 获取当前关数
     */
    public static int getLevelOf(int index) {
        // Column 1 is -1 in rows 2, 4 and 5, so callers get -1 instead of a level there.
        return getAttrOf(index, IDX_LEVEL);
    }

    /**
     * 获取奖励
     */
    public static int getBonus(int index) {
        // Column 5 is 12 in row 3 and -1 in rows 4 and 5.
        return getAttrOf(index, IDX_BONUS);
    }

    /**
     * 获取分数
     */
    public static int getScoreOf(int index) {
        return getAttrOf(index, IDX_SCORE);
    }
}
