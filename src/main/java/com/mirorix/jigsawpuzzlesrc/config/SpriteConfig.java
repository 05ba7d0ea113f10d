/*
 * Maps sprite table rows and Piece fields to resource paths under sprite/. In each table, element
 * 1 of a row picks a folder from spriteFolders, and later elements give frame counts, step totals
 * or cycle lengths. The path methods pick a frame from a step or counter, cap it at the last frame
 * where needed, and join root, folder, row index and frame. The card methods read kind, index and
 * group from a Piece and build paths under sprite/card/.
 */
package com.mirorix.jigsawpuzzlesrc.config;

import com.melvinor.pack.GameUtils;
import com.mirorix.jigsawpuzzlesrc.model.Piece;

public class SpriteConfig {
    /** 精灵资源根目录 */
    public static final String SPRITE_ROOT = "sprite/";
    /** 卡牌关数 */
    public static final int CARD_LEVELS = 17;
    /** A种关数 */
    public static final int PIECE_KIND_A = 3;
    /** 小块限制 */
    public static final int ROW_LIMIT = 8;
    /** B种关数 */
    public static final int PIECE_KIND_B = 1;
    /** C种关数 */
    public static final int PIECE_KIND_C = 3;
    /** 资源子目录索引 */
    public static final int FOLDER_BROKEN = 0;
    /** 资源子目录索引 */
    public static final int FOLDER_EFFECT = 1;
    /** 资源子目录索引 */
    public static final int FOLDER_CARD = 2;
    /** 最大精灵索引 */
    public static final int MAX_SPRITE_INDEX = 15;
    /** 最小步骤 */
    public static final int MIN_STEP = 3;
    /** 最大分数 */
    public static final int MAX_SCORE = 100;

    /**
     * 等级精灵表格：索引、资源子目录、帧数、总步数
     */
    public static final int[][] pieceLevels = { 
                                                { 0, 1, 1, 1 }, 
                                                { 1, 1, 7, 15 },
                                                { 2, 1, 5, 10 }, 
                                                { 3, 1, 1, 20 }, 
                                                { 4, 1, 7, 99 }, 
                                                { 5, 1, 7, 10 } };
    /**
     * 精灵表格：索引、资源子目录、帧数、周期
     */
    public static final int[][] pieceSprites = {
                                                {0, 3, 4, 100 },
                                                { 1, 3, 4, 100 }, 
                                                { 2, 3, 4, 100 },
                                                { 3, 3, 5, 5 }, 
                                                { 4, 3, 4, 100 },
                                                { 5, 3, 4, 100 }, 
                                                { 6, 3, 4, 100 }, 
                                                { 7, 3, 4, 100 },
                                                { 8, 3, 4, 100 }, 
                                                { 9, 3, 4, 100 } };

    /**
     * 动画帧表格：索引、资源子目录、帧数
     */
    public static final int[][] pieceFrames = {
                                                { 0, 0, 7 },
                                                { 1, 0, 8 },
                                                { 2, 0, 8 },
                                                { 3, 0, 4 },
                                                { 4, 0, 7 } };

    /**
     * 精灵资源子目录
     */
    public static final String[] spriteFolders = {
                                                    "broken/bk",
                                                    "broken/ef", 
                                                    "card/cd", 
                                                    "card/sta" };

    /**
     * 边框表格：索引、显示级别、上限
     */
    public static final int[][] borderTable = { 
                                                { 0, 3, 18 }, 
                                                { 1, 3, 3 } };

    /** 分数表格 */
    public static final int[][] scoreTable  = { 
                                                { 0, 10 }, 
                                                { 1, 10 },
                                                { 2, 15 }, };
 
    /**
     * Returns column 3 of pieceLevels, the total step count, for example 15 for row 1.
     */
    public static int getLevelSpriteCount(int index) {
        return pieceLevels[index][3];
    }

    public static String getLevelSpritePath(int index1, int step) {
        int[] map = pieceLevels[index1];
        int index3 = map[3];
        // Row 0 has a total of 1, so it always gets null and has no level sprite.
        if (index3 <= 1) {
            return null;
        }
        // Scales the step onto the frames. Row 1 has 7 frames over 15 steps, so step 8 gives 8 * 7
        // / 15 = 3 and the path sprite/broken/ef13. Step 15 or more gives 7, which is capped at 6.
        // Only the upper end is capped, so a negative step gives a negative frame.
        int index4 = step * map[2] / index3;
        if (index4 >= map[2]) {
            index4 = map[2] - 1;
        }
        return SPRITE_ROOT + getFolder(map[1]) + index1 + index4;
    }

    /**
     * Returns column 3 of pieceSprites, the cycle length: 100 for most rows and 5 for row 3.
     */
    public static int getPieceTotal(int index) {
        return pieceSprites[index][3];
    }

    /**
     * Returns column 2 of pieceFrames, that row's frame count.
     */
    public static int getPieceLimit(int index) {
        return pieceFrames[index][2];
    }

    public static int[] getPieceRow(int index) {
        return pieceFrames[index];
    }

    /**
     * Takes levelFactor modulo the cycle. Positions below the frame count show that frame; the
     * rest of the cycle shows frame 0. For row 0, 203 gives 3 and so sprite/card/sta3, while 250
     * gives 50 and so sprite/card/sta0. Unlike the other builders, the row index is not part of
     * the path.
     */
    public static String getPieceSpritePath(int step, int levelFactor) {
        int[] map = pieceSprites[step];
        String imgIdx = "0";
        if (map[2] > 1) {
            int index = levelFactor % map[3];
            if (index < map[2]) {
                imgIdx = String.valueOf(index);
            }
        }
        return SPRITE_ROOT + getFolder(map[1]) + imgIdx;
    }

    /**
     * Caps index2 at the row's last frame. Row 3 has 4 frames, so index2 9 becomes 3 and gives
     * sprite/broken/bk33.
     */
    public static String getPieceSpritePathAt(int index1, int index2) {
        int[] row = getPieceRow(index1);
        if (index2 >= row[2]) {
            index2 = row[2] - 1;
        }
        return SPRITE_ROOT + getFolder(row[1]) + index1 + index2;
    }

    /**
     * An animating piece always gets sprite/card/hit. Otherwise the path is sprite/card/sta
     * followed by index0's index.
     */
    public static String getCardSpritePath(Piece index0, Piece kind) {
        if (index0.animating) {
            return SPRITE_ROOT + "card/hit";
        }
        int t = index0.kind;
        int idx = index0.index;
        return SPRITE_ROOT + getFolder(3) + idx;
    }

    /**
     * Passes the index through GameUtils.zeroPadLeft with width 2, then appends a trailing 0 under
     * card/cd. If the padding is with zeros, index 7 gives sprite/card/cd070.
     */
    public static String getCardBrickPath(Piece kind) {
        int current = kind.index;
        String imgIdx = GameUtils.zeroPadLeft(current + "", 2);
        return SPRITE_ROOT + spriteFolders[FOLDER_CARD] + imgIdx + "0";
    }

    public static String getCard10Path() {
        return SPRITE_ROOT + "card/m10";
    }

    public static String getCard20Path() {
        return SPRITE_ROOT + "card/m20";
    }

    public static String getCard11Path() {
        return SPRITE_ROOT + "card/m11";
    }

    public static String getCardBackPath(boolean selected) {
        return selected ? SPRITE_ROOT + "card/m01" : SPRITE_ROOT + "card/m00";
    }

    public static String getLineXPath() {
        return SPRITE_ROOT + "card/linex";
    }

    public static String getLineYPath() {
        return SPRITE_ROOT + "card/liney";
    }

    /**
     * Joins folder 3, a literal 0 and the index, so index 5 gives sprite/card/sta05.
     */
    public static String getCardFrontPath(Piece card) {
        int type = card.kind;
        int level = card.index;
        return SPRITE_ROOT + getFolder(3) + "0" + level;
    }

    /**
     * Integer division groups the values in fours, and the modulo cycles through four skins. Group
     * 13 gives 13 / 4 = 3, so card03, and group 17 gives 4 % 4 = 0, so card00.
     */
    public static String getCardSkinPath(Piece card) {
        int frame = card.group;
        return SPRITE_ROOT + "card/card0" + ((frame / 4) % 4);
    }

    /**
     * Valid indices are 0..3. Folder 3 is card/sta, which none of the named FOLDER constants
     * points to.
     */
    private static String getFolder(int index) {
        return spriteFolders[index];
    }

    /**
     * Returns column 2 of borderTable: 18 for row 0 and 3 for row 1.
     */
    public static int getBorderLimit(int index) {
        return borderTable[index][2];
    }

    /**
     * Returns column 1 of scoreTable: 10, 10 or 15 for rows 0 to 2.
     */
    public static int getScoreValue(int index) {
        return scoreTable[index][1];
    }

    public static String getMapButtonPath() {
        return "ui/map/mbtn";
    }
}
