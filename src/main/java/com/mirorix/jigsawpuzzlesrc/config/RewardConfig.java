/*
 * Fixed lookup table for tap rewards. getRewardValue returns the second column of the requested
 * row.
 */
package com.mirorix.jigsawpuzzlesrc.config;

/**
 * 点击奖励
 */

public class RewardConfig {

    /**
     * 点击奖励表格：索引、奖励值、类型
     */
    private static int[][] rewardTable = { new int[3], { 1, 30, 1 },
            { 2, 80, 2 }, { 3, 15, 3 }, { 4, 90, 4 } };

    /** 奖励等级数 */
    public static final int MAX_REWARD_LEVEL = 5;

    /** 奖励星星上限 */
    public static final int MAX_REWARD_STARS = 10;

    /**
     * Row 0 is all zeros, so index 0 gives 0. Index 1 gives 30, and any index above 4 throws.
     */
    public static int getRewardValue(int index) {
        return getRewardRow(index)[1];
    }

    public static int[] getRewardRow(int index) {
        return rewardTable[index];
    }

    public static int getRewardCost() {
        return 30;
    }
}
