/*
 * Holds the map screen's randomly chosen skin indices and derives layout sizes and resource paths
 * from them. initIndices draws three independent indices with GameUtils.randomInt(3). getColumns,
 * getRows and the pixel sizes read the levelTable row at mapIndex, while the icon and label paths
 * append mapIndex and lzIndex. Calls made before initIndices use the default index 0.
 */
package com.mirorix.jigsawpuzzlesrc.config;

import com.melvinor.pack.GameConfig;
import com.melvinor.pack.GameUtils;
import com.mirorix.jigsawpuzzlesrc.wallpaper.WallpaperHelper;

/**
 * 地图布局管理类
 */
public class MapConfig {
    /**
     * 随机地图皮肤数量。
     */
    private static final int MAP_KIND_COUNT = 3;
    /** 地图关数 */
    private static final int LEVEL_COUNT = 3;
    /** 地图按钮数量 */
    private static final int SLOT_COUNT = 3;

    /**
     * 地图按钮底板资源偏移。
     */
    private static int mapIndex = 0;

    /**
     * 地图按钮标题资源偏移。
     */
    private static int lzIndex = 0;

    /**
     * 随机资源偏移。
     */
    private static int bgIndex = 0;
    /**
     * 地图布局的行数与列数。
     */
    private static final int[][] levelTable = {
            { 20, 85, 0 }, { 20, 256, 1 }, { 20, 80, 2 }
    };

    /**
     * 随机地图布局资源索引。
     */
    public static void initIndices() {
        // mapIndex later indexes levelTable, which has three rows, so it must stay within 0..2.
        mapIndex = GameUtils.randomInt(MAP_KIND_COUNT);
        lzIndex = GameUtils.randomInt(MAP_KIND_COUNT);
        bgIndex = GameUtils.randomInt(MAP_KIND_COUNT);
    }

    /**
     * 地图关卡按钮的页数。
     */
    public static int getPageCount() {
        // Integer division: with mapIndex 0 there are 85 columns, so a screen height of 800 gives
        // 800 / 85 = 9, plus 1 = 10 pages. The +1 keeps the result at least 1.
        return GameConfig.screenHeight / getColumns() + 1;
    }

    /**
     * 地图列数( 每页)。
     */
    public static int getColumns() {
        // Element 1 of the chosen row is 85, 256 or 80. Element 0, read by getRows, is 20 in every
        // row.
        return getLevelRow(mapIndex)[1];
    }

    public static float getWidthPx() {
        return getColumns() * WallpaperHelper.getScaleY();
    }
    
    /**
     * 地图行数( 每列)。
     */
    public static int getRows() {
        return getLevelRow(mapIndex)[0];
    }

    public static float getHeightPx() {
        return getRows() * WallpaperHelper.getScaleX();
    }

    /**
     * Any value outside 0..2 throws ArrayIndexOutOfBoundsException.
     */
    public static int[] getLevelRow(int value) {
        return levelTable[value];
    }

    /**
     * 地图按钮底板资源路径。
     */
    public static String getMapIconPath() {
        // Gives ui/map/li0, li1 or li2, depending on the index drawn in initIndices.
        // getMapLabelPath builds lz paths from lzIndex the same way.
        return "ui/map/li" + mapIndex;
    }

    /**
     * 子菜单资源路径
     */
    public static String getSubmenuPath() {
        return "ui/menu/submenu";
    }
    /**
     * 地图按钮标题资源路径。
     */
    public static String getMapLabelPath() {
        return "ui/map/lz" + lzIndex;
    }
}
