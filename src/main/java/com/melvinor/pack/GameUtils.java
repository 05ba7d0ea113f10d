/*
 * Static helpers shared across the game: time keys, lenient number and string parsing, texture
 * loading and release, rectangle insets, random rolls and small array utilities. Texture loading
 * branches on GameConfig.useResourcePack, either handing the name to the ResourcePack singleton,
 * which must have been set up through ResourcePack.init or initInMemory first, or building an
 * asset path from it. The parse helpers never throw and fall back to zero, so parseInts and
 * parseFloats fill missing or malformed fields with zeros. One shared Random backs randomInt and
 * every roll built on it; randomString makes its own.
 */
package com.melvinor.pack;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;

import org.loon.framework.android.game.b.f_2;

public class GameUtils {

	/**
	 * Prepended by loadTexture and loadTextureAsset to any name that does not already start with
	 * it.
	 */
	private static final String ASSET_PREFIX = "assets/";
	private static final Random random = new Random();

	public static int boolToInt(boolean b) {
		return b ? 1 : 0;
	}

	public static int currentHourKey() {
		// The local year, month, day and hour digits are read as one int; if that text cannot be
		// parsed, parseInt gives 0.
		return parseInt(formatCurrentTime("yyyyMMddHH"));
	}

	public static int hoursSinceEpoch() {
		// Whole hours since the Unix epoch; 3600000 ms is one hour, so the value does not depend
		// on the local time zone.
		return (int) (System.currentTimeMillis() / 3600000L);
	}

	/**
	 * Takes the Date header reported by a remote server and converts it to hours the same way as
	 * hoursSinceEpoch; URLConnection.getDate gives 0 when the header is absent, and any exception,
	 * such as no network, also leaves 0.
	 */
	public static int networkHours() {
		int i = 0;
		try {
			URL url = new URL("http://www.bjtime.cn");
			URLConnection uc = url.openConnection();
			uc.connect();
			long it = uc.getDate();
			Log.d("LOG_TAG", "time=" + it);
			Date date = new Date(it);
			i = (int) (it / 3600000L);
		} catch (Exception e) {
		}
		return i;
	}

	
	
	/**
	 * An invalid pattern makes the SimpleDateFormat constructor throw inside the try, so an empty
	 * string comes back instead.
	 */
	public static String formatCurrentTime(String formatTime){
		String str="";
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(formatTime);
			java.util.Date now = new java.util.Date();
			str = sdf.format(now);
		} catch (Exception ex) {
		}
		return str;
	}
	
	
	public static String formatTimestamp(int unix_timestamp) {
		String str="";
		try {
			// Multiplying by the long literal widens before the multiply, so seconds past about
			// 2.1 million do not overflow int; the output holds month, day, hour and minute in
			// local time.
			long v = unix_timestamp * 1000L;
			SimpleDateFormat sdf = new SimpleDateFormat("MMddHHmm");
			java.util.Date now = new java.util.Date(v);
			str = sdf.format(now);
		} catch (Exception ex) {
			Logger.log("转换日期错误:" + unix_timestamp);
		}
		return str;
	}
	
	
	
	/**
	 * The three release methods forward to the matching dispose methods and add nothing of their
	 * own.
	 */
	public static void releaseTexture(org.loon.framework.android.game.b.b.d.o img) {
		disposeTexture(img);
	}

	public static void releaseTextures(org.loon.framework.android.game.b.b.d.o[] imgs) {
		disposeTextures(imgs);
	}

	public static void releaseTextureGrid(org.loon.framework.android.game.b.b.d.o[][] imgs) {
		disposeTextureGrid(imgs);
	}

	public static void disposeTexture(org.loon.framework.android.game.b.b.d.o img) {
		if (img != null) {
			img.c();
		}
	}

	public static void disposeTextures(org.loon.framework.android.game.b.b.d.o[] imgs) {
		// The null check sits in the loop condition, so a null array simply makes zero passes;
		// null elements are skipped.
		for (int i = 0; (imgs != null) && (i < imgs.length); i++) {
			if (imgs[i] != null) {
				imgs[i].c();
			}
		}
	}

	public static org.loon.framework.android.game.b.b.d.o[] loadTextureArray(String name, int len) {
		org.loon.framework.android.game.b.b.d.o[] arr = new org.loon.framework.android.game.b.b.d.o[len];
		for (int i = 0; i < len; i++) {
			// The index is zero-padded to the digit count of len, so name "run" with len 12 gives
			// "run00" through "run11".
			arr[i] = loadTexture(name + zeroPadLeft(i + "", new StringBuilder(len+"").length()));
		}
		return arr;
	}

	/**
	 * Null or empty names give null. With the pack enabled the name goes unchanged to
	 * ResourcePack; otherwise it is prefixed with assets/ and given .png only if it has no dot, so
	 * "hero" becomes "assets/hero.png" and "ui/bg.jpg" becomes "assets/ui/bg.jpg".
	 */
	public static org.loon.framework.android.game.b.b.d.o loadTexture(String res) {
		org.loon.framework.android.game.b.b.d.o img;
		if (isEmptyString(res)) {
			img = null;
			Logger.log("getLTexture res " + res);
		} else {
			if (GameConfig.useResourcePack) {
				img = ResourcePack.getInstance().loadTexture(res);
			} else {
				res = !res.startsWith(ASSET_PREFIX) ? ASSET_PREFIX + res : res;
				if (res.endsWith(".png")) {
					Logger.log("error name:" + res);
					// The stripped name is not used; the texture is still loaded with its extension.
					res.substring(0, res.length() - 4);
				} else if (res.indexOf(".") == -1) {
					res = res + ".png";
				}
				img = new org.loon.framework.android.game.b.b.d.o(res);
			}
		}
		return img;
	}

	/**
	 * Always appends .png, unlike loadTexture, so the name must come without an extension: "icon"
	 * gives "assets/icon.png".
	 */
	public static org.loon.framework.android.game.b.b.d.o loadTextureAsset(String name) {
		if (name == null) {
			Logger.log("getLTexture res null");
		}
		name = !name.startsWith(ASSET_PREFIX) ? ASSET_PREFIX + name : name;
		return new org.loon.framework.android.game.b.b.d.o(name + ".png");
	}

	public static void disposeTextureGrid(org.loon.framework.android.game.b.b.d.o[][] gg) {
		for (int i = 0; (gg != null) && (i < gg.length); i++) {
			// Only the outer array is null-checked; each row must be non-null, while null elements
			// within a row are skipped by disposeTexture.
			for (int j = 0; j < gg[i].length; j++) {
				disposeTexture(gg[i][j]);
			}
		}
	}

	/**
	 * Pads only when s is shorter than width; a longer s comes back unchanged, never cut.
	 */
	public static String zeroPadLeft(String s, int width) {
		int length = s.length();
		// The target width is compared with the length taken before padding, so zeroPadLeft("7",
		// 3) adds two zeros and gives "007".
		for (int j = 0; j < width - length; j++) {
			s = "0" + s;
		}
		return s;
	}

	public static String stripBraces(String s) {
		// Braces are removed anywhere in the text, not only at the ends: "{1,{2}}" becomes "1,2".
		s = replaceAll(s, "{", "");
		s = replaceAll(s, "}", "");
		return s;
	}

	/**
	 * Fewer fields than count leave trailing zeros; with more, the split limit puts the remainder
	 * in the last piece, which then fails to parse, so "{1,2,3}" with count 2 gives [1.0, 0.0].
	 */
	public static float[] parseFloats(String s, int count) {
		float[] values = new float[count];
		s = stripBraces(s);
		// The limit caps the piece count, so the result array cannot overflow.
		String[] parts = s.split(",", count);
		for (int i = 0; (parts != null) && (i < parts.length); i++) {
			values[i] = parseFloat(parts[i]);
		}
		return values;
	}

	/**
	 * Integer.parseInt rejects surrounding spaces, so "{1, 2}" with count 2 gives [1, 0];
	 * otherwise this follows parseFloats.
	 */
	public static int[] parseInts(String s, int count) {
		int[] values = new int[count];
		s = stripBraces(s);
		String[] parts = s.split(",", count);
		for (int i = 0; (parts != null) && (i < parts.length); i++) {
			values[i] = parseInt(parts[i]);
		}
		return values;
	}

	/**
	 * Null, empty, non-numeric and out-of-range text all give 0, so a stored 0 cannot be told
	 * apart from a failed parse.
	 */
	public static int parseInt(String text) {
		int value = 0;
		try {
			if (!isEmptyString(text)) {
				value = Integer.parseInt(text);
			}
		} catch (Exception e) {
		}
		return value;
	}

	public static boolean isEmptyString(String s) {
		// Only null and "" count as empty; whitespace-only text does not.
		return (s == null) || (s.equalsIgnoreCase(""));
	}

	public static float parseFloat(String text) {
		float value = 0.0F;
		try {
			if (!isEmptyString(text)) {
				value = Float.parseFloat(text);
			}
		} catch (Exception e) {
		}
		return value;
	}

	/**
	 * Literal, not regex, replacement that searches from the start again after each swap, so
	 * replace must not contain find unless the two are equal: replaceAll("a.b.c", ".", "_") gives
	 * "a_b_c".
	 */
	public static String replaceAll(String template, String find, String replace) {
		if ((template == null) || (find == null) || (replace == null)) {
			return template;
		}
		if (find.equals(replace)) {
			return template;
		}
		int psa;
		while ((psa = template.indexOf(find)) != -1) {
			template = template.substring(0, psa) + replace + template.substring(psa + find.length());
		}
		return template;
	}

	/**
	 * An interrupt ends the sleep early and is swallowed; since Thread.sleep clears the interrupt
	 * flag when it throws, the caller cannot see it.
	 */
	public static void sleepMillis(int millis) {
		try {
			Thread.sleep(millis);
		} catch (Exception e) {
		}
	}

	/**
	 * Adds off to r.e and r.f_3 and takes 2*off from r.w() and r.v() for the new object; with off
	 * 5, a w() of 100 becomes 90.
	 */
	public static org.loon.framework.android.game.b.a.l shrinkRect(org.loon.framework.android.game.b.a.l r, float off) {
		return new org.loon.framework.android.game.b.a.l(r.e + off, r.f_3 + off, r.w() - off * 2.0F, r.v() - off * 2.0F);
	}

	/**
	 * As shrinkRect, except the w() value loses off plus right rather than 2*off.
	 */
	public static org.loon.framework.android.game.b.a.l shrinkRectHorizontal(org.loon.framework.android.game.b.a.l r, float off, float right) {
		return new org.loon.framework.android.game.b.a.l(r.e + off, r.f_3 + off, r.w() - off - right, r.v() - off * 2.0F);
	}

	/**
	 * r.e gains left and r.f_3 gains inset; w() loses left plus inset and v() loses 2*inset.
	 */
	public static org.loon.framework.android.game.b.a.l shrinkRectOffset(org.loon.framework.android.game.b.a.l r, float inset, float left) {
		return new org.loon.framework.android.game.b.a.l(r.e + left, r.f_3 + inset, r.w() - left - inset, r.v() - inset * 2.0F);
	}

	public static String chooseString(boolean condition, String a, String b) {
		return condition ? a : b;
	}

	public static int maxInt(int a, int b) {
		return a >= b ? a : b;
	}

	public static void debugFields(Object obj) {
		Logger.log("--------debugObject start-------");
		if (obj != null) {
			Field[] fields = obj.getClass().getDeclaredFields();
			for (int n = 0; n < fields.length; n++) {
				try {
					Logger.log("name=" + fields[n].getName() + ",value=" + fields[n].get(obj));
				} catch (Exception e) {
				}
			}
			Logger.log("--------debugObject end-------");
		} else {
			Logger.log("debug obj is null!");
		}
	}

	/**
	 * Integer division centres the size on the configured screen: an 800x480 screen with w 200 and
	 * h 100 gives offsets 300 and 190; odd gaps round toward zero and oversize areas give negative
	 * offsets.
	 */
	public static org.loon.framework.android.game.b.a.l centeredRect(int w, int h) {
		int sw = GameConfig.screenWidth;
		int sh = GameConfig.screenHeight;
		int px = (sw - w) / 2;
		int py = (sh - h) / 2;
		return new org.loon.framework.android.game.b.a.l(px, py, w, h);
	}

	public static int[][] newIntMatrix(int rows, int cols) {
		// Reflective creation gives the same zero-filled rows by cols array as new
		// int[rows][cols].
		return (int[][]) Array.newInstance(Integer.TYPE, new int[] { rows, cols });
	}

	public static float halfDifference(float a, float b) {
		return (a - b) / 2.0F;
	}

	/**
	 * A null array makes zero passes and returns false.
	 */
	public static boolean containsInt(int[] aa, int t) {
		boolean b = false;
		for (int i = 0; (aa != null) && (i < aa.length); i++) {
			if (t == aa[i]) {
				b = true;
				break;
			}
		}
		return b;
	}

	public static boolean isGreater(int a, int c) {
		return a > c;
	}

	/**
	 * Only the last field is trimmed by splitTrim, so "1,2, 3" split on "," gives [1, 2, 3] while
	 * "1, 2,3" gives [1, 0, 3].
	 */
	public static int[] parseIntArray(String arg, String key) {
		String vals[] = splitTrim(arg, key);
		if (vals != null) {
			int[] a = new int[vals.length];
			for (int i = 0; i < a.length; i++) {
				a[i] = parseInt(vals[i]);
			}
			return a;
		}
		return null;
	}

	public static String[] splitTrim(String s, String key) {
		// key is a regular expression, so characters such as . or | need escaping, and
		// String.split drops trailing empty fields.
		String vals[] = s.split(key);
		if (vals == null || vals.length > 0) {
			vals[vals.length - 1] = vals[vals.length - 1].trim();
		}
		return vals;
	}

	/**
	 * Each character source is the last byte of the array ByteUtils.intToBytes makes from a random
	 * value below 65536; ByteUtils.bytesToString turns the collected bytes into the result.
	 */
	public static String randomString(int length) {
		java.util.Random rnd = new java.util.Random();
		byte[] ab = new byte[length];
		for (int i = 0; i < length; i++) {
			byte[] a = ByteUtils.intToBytes(rnd.nextInt(65536));
			ab[i] = a[a.length - 1];
		}
		return ByteUtils.bytesToString(ab);
	}

	/**
	 * Appends row to ext's rows and sorts on column index, descending when flag is true and
	 * ascending when false; rows are shared, not copied. ext {{1,5},{2,9}}, row {3,7}, index 1,
	 * flag true gives {{2,9},{3,7},{1,5}}, and limit 2 keeps the first two.
	 */
	public static int[][] insertRowSorted(int[][] ext, int[] row, int index, boolean flag, int limit) {
		int[][] ret;
		// With no existing rows the result is just row, and limit does not apply.
		if (ext == null || ext.length == 0) {
			ret = new int[][] { row };
		} else {
			int exlen = ext.length;
			int width = ext[0].length;
			// The freshly allocated rows are all replaced by references to ext's rows and to row
			// in the next steps.
			ret = newIntMatrix(exlen + 1, width);
			for (int i = 0; i < exlen; i++) {
				ret[i] = ext[i];
			}
			ret[exlen] = row;
			for (int i = 0; i < ret.length; i++) {
				// Each pair i<j is compared and swapped when out of order, so after pass i slot i
				// holds the extreme value of the rest.
				for (int j = i + 1; j < ret.length; j++) {
					int t2 = ret[j][index];
					int t1 = ret[i][index];
					if (t1 < t2 && flag) {
						int[] a = ret[i];
						ret[i] = ret[j];
						ret[j] = a;
					} else if (t1 > t2 && !flag) {
						int[] a = ret[i];
						ret[i] = ret[j];
						ret[j] = a;
					}
				}
			}
			// The result is exactly limit rows; rows past the new row count stay zero-filled.
			if (limit > 0) {
				int[][] tmps = (int[][]) Array.newInstance(Integer.TYPE, new int[] { limit, width });
				for (int i = 0; i < limit && i < ret.length; i++) {
					tmps[i] = ret[i];
				}
				ret = tmps;
			}
		}
		return ret;
	}

	public static int randomInt(int a) {
		// Zero or negative bounds give 0 instead of letting Random.nextInt throw.
		return (a <= 0) ? 0 : random.nextInt(a);
	}

	public static int randomRange(int max, int min) {
		// Result lies in [min, max); when max <= min randomInt returns 0 and min itself comes back.
		return randomInt(max - min) + min;
	}

	/**
	 * Computes exactly as randomRange does.
	 */
	public static int randomRangeFloor(int max, int min) {
		return randomInt(max - min) + min;
	}



	/**
	 * Calls l(rot) on rect first; for 0, 90 and 270 the hit requires m() <= x < p() and n() <= y <
	 * q().
	 */
	public static boolean hitTestRotated(int x, int y, org.loon.framework.android.game.b.a.l rect, int rot) {
		rect.l(rot);
		if (rot == 0 || rot == 90 || rot == 270) {
			return (x >= rect.m() && x < rect.p() && y >= rect.n() && y < rect.q());
		}
		// Other rotations: test the point against each edge of the rotated polygon.
		boolean res = true;
		int n = rect.B();
		int[] xPoints = new int[n];
		int[] yPoints = new int[n];
		for (int i = 0; i < n; i++) {
			float[] p = rect.a(i);
			xPoints[i] = (int) p[0];
			yPoints[i] = (int) p[1];
		}
		for (int i = 0; i < n; i++) {
			// The mask wraps the last index to 0 when n is a power of two, e.g. with n 4 index 3
			// maps to 0.
			int j = (i + 1) & (n - 1);
			int a = xPoints[i] - xPoints[j];
			int b = yPoints[i] - yPoints[j];
			b = -b;
			// Zero-length edges are skipped since their cross product is always 0.
			if (b != 0 || a != 0) {
				int x3 = x - xPoints[j];
				int y3 = y - yPoints[j];
				int ixb = a * y3;
				int ixa = b * x3;
				// A sign test of the cross product places the point against the edge; any value of
				// 0 or more returns false, so a point on an edge counts as outside.
				if (ixb + ixa >= 0) {
					res = false;
					break;
				}
			}
		}
		return res;
	}

	/**
	 * Order follows Hashtable iteration, not insertion; keys whose text is not an integer become
	 * 0.
	 */
	public static int[] keysAsInts(Hashtable map) {
		Set s = map.keySet();
		Iterator it = s.iterator();
		int[] a = new int[s.size()];
		for (int i = 0; it.hasNext(); i++) {
			a[i] = parseInt(it.next().toString());
		}
		return a;
	}

	public static String[] keysAsStrings(Hashtable map) {
		Set s = map.keySet();
		Iterator it = s.iterator();
		String[] a = new String[s.size()];
		for (int i = 0; it.hasNext(); i++) {
			a[i] = it.next().toString();
		}
		return a;
	}

	/**
	 * Wraps the parsed URL in an ACTION_VIEW intent and passes it to startActivity on the result
	 * of f_2.F().
	 */
	public static void openUrl(String url) {
		Uri uri = Uri.parse(url);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		f_2.F().startActivity(it);
	}

	public static boolean rollChance(float chance) {
		// The draw is one of 0.00 to 0.99, so chance 0.3 wins on draws 0 to 29, 30 in 100; 0 never
		// wins and 1 or more always does.
		return chance > randomInt(100) / 100.0F;
	}

	public static boolean rollPercent(int per) {
		// per 25 wins on draws 0 to 24, a 25 in 100 chance.
		return per > randomInt(100);
	}
}
