/*
 * Screen geometry helpers work from GameConfig's screen size. They scale against a 320 by 480
 * base, pick random positions, compute centering offsets and give the direction between two points
 * in whole degrees. The wallpaper methods pass a Bitmap obtained from the given image to
 * WallpaperManager.setBitmap. They log and swallow any exception, so callers get no failure
 * signal.
 */
package com.mirorix.jigsawpuzzlesrc.wallpaper;

import android.app.WallpaperManager;

import com.melvinor.pack.GameUtils;
import com.melvinor.pack.Logger;
import com.melvinor.pack.GameConfig;
import com.melvinor.pack.util.Texture;

import org.loon.framework.android.game.b.a.l;
import org.loon.framework.android.game.b.b.d.o;
import org.loon.framework.android.game.b.f_2;

public class WallpaperHelper {

	public static float getScaleX() {
		// Ratio of the current width to a base of 320; for example, a width of 480 gives 1.5.
		return GameConfig.screenWidth / 320f;
	}

	public static float getScaleY() {
		return GameConfig.screenHeight / 480f;
	}

	public static int randomX() {
        return GameUtils.randomInt(GameConfig.screenWidth);
    }
	
	public static int randomFittingX(int width) {
        // The bounds are screenWidth - width and 0, for example 380 and 0 for width 100 on a
        // screen 480 wide; a width larger than the screen gives a negative bound.
        return GameUtils.randomRangeFloor(GameConfig.screenWidth - width, 0);
    }

	public static int randomY() {
        return GameUtils.randomInt(GameConfig.screenHeight);
    }
	
	public static int randomFittingY(int height) {
		return GameUtils.randomRangeFloor(GameConfig.screenHeight - height, 0);
	}

	public static int getCenterX() {
		return GameConfig.screenWidth / 2;
	}
	
	public static int getCenterY() {
		return GameConfig.screenHeight / 2;
	}
	
	public static float getCenterOffsetX(float offWidth) {
		// Offset that centers a span, for example (480 - 100) / 2 = 190.
		return (GameConfig.screenWidth - offWidth) / 2f;
	}
	
	public static float getCenterOffsetY(float offHeight) {
		return (GameConfig.screenHeight - offHeight) / 2f;
	}

	/**
	 * Built once at class load from the screen size known then; later changes to GameConfig are
	 * not reflected here.
	 */
	private static final l screenRect = new l(0, 0,
			GameConfig.screenWidth, GameConfig.screenHeight);
	
	public static l getScreenRect() {
		return screenRect;
	}
	
	public static boolean isWithinRect(l rect, float positionOffset) {
		return Texture.isWithinRect(screenRect, rect, positionOffset);
	}
	
	public static float getFreeHeight(int occupiedHeight) {
		return GameConfig.screenHeight - occupiedHeight;
	}
	
	/**
	 * Identical points give skewX == 0 with skewY not negative, so the result is 90.
	 */
	public static int getAngle(float startX, float startY, float endX, float endY) {
		int result = 0;
		float skewX = endX - startX;
		float skewY = endY - startY;
		boolean isSkewXNegative = skewX < 0;
		boolean isSkewYNegative = skewY < 0;

		// The axis-aligned cases are handled first, which also keeps abs(skewX) in the division
		// below from being zero.
		if (skewX == 0) {
			result = isSkewYNegative ? 270 : 90;
		} else if (skewY == 0) {
			result = isSkewXNegative ? 180 : 0;
		} else {
			// 以3.14近似π
			double angle = Math.atan(Math.abs(skewY) / Math.abs(skewX))
					/ 3.14f * 180;
			// Mirrors the first-quadrant angle into the quadrant given by the signs. For example,
			// (0,0) to (-10,-10) gives about 45 and then 180 + 45; (0,0) to (10,-10) gives 360 -
			// 45.
			if (isSkewXNegative && isSkewYNegative) {
				angle = 180 + angle;
			} else if (isSkewXNegative && !isSkewYNegative) {
				angle = 180 - angle;
			} else if (!isSkewXNegative && isSkewYNegative) {
				angle = 360 - angle;
			}
			// Truncates toward zero; with 3.14 a diagonal comes out as about 45.02, so (-10,-10)
			// gives 225.
			result = (int) angle;
		}
		return result;
	}
	
	/**
	 * 设置为手机壁纸
	 */
	public static void setWallpaper(o texture) {
		try {
			Logger.log("set WallpaperManager");
	        WallpaperManager wpm = WallpaperManager.getInstance(f_2.F());
	        // Any exception, including one from a null texture, is only logged.
	        wpm.setBitmap(texture.y().g());
		} catch (Exception e) {
			Logger.log("set WallpaperManager error " + e.toString());
		}
	}
	
	/**
	 * 设置为手机壁纸，裁去四周边距
	 */
	public static void setWallpaperInset(o texture, int margin) {
		try {
			Logger.log("set WallpaperManager");
			// A null texture is skipped with no error logged; in setWallpaper it would throw and
			// be logged.
			if (texture != null) {
		        WallpaperManager wpm = WallpaperManager.getInstance(f_2.F());
		        // The margin is removed once per side from the values of k() and l(). For example,
		        // 480 and 800 with margin 10 give 460 and 780, and the region starts at (margin,
		        // margin).
		        int width = texture.k() - margin * 2;
		        int height = texture.l() - margin * 2;
		        wpm.setBitmap(texture.a(margin, margin, width, height).y().g());
			}
		} catch (Exception e) {
			Logger.log("set WallpaperManager error " + e.toString());
		}
	}
}
