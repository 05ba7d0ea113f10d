/*
 * Derives puzzle-screen values from a GameData instance: a grid position from maxLevel, a mask
 * path and level numbers from the 1-based level field, an energy label, and a count of filled
 * board cells. The class keeps no state of its own.
 */
package com.mirorix.jigsawpuzzlesrc.config;

import com.mirorix.jigsawpuzzlesrc.model.GameData;

/**
 * 拓片统计
 */
public class PuzzleStats {

    /** 拓片行数 */
    public static final int PIECE_ROWS = 8;

    /** 拓片列数 */
    public static final int PIECE_COLS = 6;

    /** 星级上限 */
    public static final int STAR_LIMIT = 20;

    /** 星级阶梯 */
    public static final int STAR_STEP = 4;

    /**
     * Treats maxLevel as 1-based, with ten entries per row. maxLevel 23 gives row 22 / 10 = 2, and
     * getColIndex gives column 22 % 10 = 2.
     */
    public static int getRowIndex(GameData instance) {
        return (instance.maxLevel - 1) / 10;
    }

    public static int getColIndex(GameData instance) {
        return (instance.maxLevel - 1) % 10;
    }

    public static String getPuzzleMaskPath(GameData instance) {
        // Level 1 maps to mask m0. Level 0 gives m-1.
        return "ui/puzzle/m" + (instance.level - 1);
    }

    public static String getStarPath() {
        return "sprite/other/star0";
    }

    public static String getPuzzleBgPath() {
        return "ui/puzzle/puzzle_bg";
    }

    public static int getLevelNumber(GameData instance) {
        return instance.level;
    }

    public static int getLevelIndex(GameData instance) {
        return instance.level - 1;
    }

    public static String getEnergyText(GameData instance) {
        // With energy 40 this returns "40+99", because the cap is fixed at 99.
        return new StringBuilder(String.valueOf(instance.energy)).append('+')
                .append(getEnergyCap(instance)).toString();
    }

    public static int getEnergyCap(GameData instance) {
        return 99;
    }

    /**
     * 统计已填充的格子数
     */
    public static int countFilledCells(GameData instance) {
        int[][] colors = instance.board;
        int filledCellCount = 0;
        // Scans the first maxLevel rows of board, so board needs at least that many rows. Only
        // cells equal to exactly 1 are counted.
        for (int i = 0; i < instance.maxLevel; i++) {
            int col = 0;
            while (col < colors[i].length) {
                filledCellCount = colors[i][col] == 1 ? filledCellCount + 1 : filledCellCount;
                col++;
            }
        }
        // Adds a fixed 5 to the count, so a board with no filled cells returns 5.
        return filledCellCount + 5;
    }
}
