package com.melvinor.pack.util;

import org.loon.framework.android.game.b.a.l;

/**
 * Texture placement checks.
 */
public class Texture {

	/**
	 * Whether rect lies inside bounds widened by offset on every side.
	 */
	public static boolean isWithinRect(l bounds, l rect, float offset) {
		return rect.m() >= bounds.m() - offset && rect.n() >= bounds.n() - offset
				&& rect.p() <= bounds.p() + offset && rect.q() <= bounds.q() + offset;
	}
}
