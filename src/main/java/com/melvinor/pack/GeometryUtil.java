/*
 * Static helpers for bounds of type l: copying them, testing whether a point lies inside, and
 * testing two bounds for collision when each carries a rotation angle in degrees. The collision
 * methods first classify each angle with isZeroOr180. Bounds at 0 or 180 degrees are decided by
 * l's own d(...) check. Other angles are handled by taking points from a(i) and passing each one
 * to pointInRotatedRect. pointInRotatedRect and collidesRotated call l(rotate) on a copy made by
 * copyRect, not on the caller's object.
 */
package com.melvinor.pack;

import org.loon.framework.android.game.b.a.l;

public class GeometryUtil {

	/**
	 * Builds a new instance through the source class's no-argument constructor, then hands both
	 * objects to ObjectCopier. If construction or copying throws, the source itself comes back, so
	 * the caller may get the same reference it passed in.
	 */
	public static Object deepCopy(Object src) {

		Object dest = null;
		try {
			ObjectCopier copier = null;
			dest = src.getClass().newInstance();
			copier = new ObjectCopier();
			copier.setSource(src);
			copier.setTarget(dest);
			copier.copy();
		} catch (Exception e) {
			// on failure the source object itself is returned
			dest = src;
			Logger.debug("copy error");
		}
		return dest;
	}

	public static l copyRect(l rect)
	{
		return new l (rect.e,rect.f_3,rect.w(),rect.v());
	}

	/**
	 * true when the angle, truncated to whole degrees, is 0 or 180
	 */
	private static boolean isZeroOr180(float deg) {
		// Example: -90 becomes 270 and 540 becomes 180, which puts both in 0..359 before the test.
		// The cast truncates, so 180.9 counts as 180.
		int deginteger = (int) deg;

		if (deginteger < 0)
			deginteger += 360;

		deginteger = deginteger % 360;
		if (deginteger == 0 || deginteger == (90 * 2))
			return true;
		else
			return false;
	}

	/**
	 * 
	 * @param bound1
	 *            no rotate
	 * @param bound2
	 *            rotated bound
	 */
	public static boolean collidesRotated(l bound1, l bound2, float rotate) {
		// For any other angle the test runs both ways. Each point of the prepared copy of bound2
		// is checked inside bound1 at rotation 0, then each point of bound1 is checked inside the
		// copy at rotate. The first hit returns true.
		if (!isZeroOr180(rotate)) {
			l bound3 = GeometryUtil.copyRect(bound2);
			bound3.l(rotate);
			int countOfPoint = bound3.B();
			for (int i = 0; i < countOfPoint; i++) {
				float[] vector2D = bound3.a(i);
				if (GeometryUtil.pointInRotatedRect((int) vector2D[0], (int) vector2D[1], bound1, 0))
					return true;
			}
			countOfPoint = bound1.B();
			for (int i = 0; i < countOfPoint; i++) {
				float[] vector2D = bound1.a(i);
				if (GeometryUtil.pointInRotatedRect((int) vector2D[0], (int) vector2D[1], bound3, rotate))
					return true;
			}
			return false;
		} else {
			// At 0 or 180 degrees the d(...) check on the original bounds decides.
			return bound1.d(bound2);
		}
	}

	/**
	 * Example: (12.7, 30, 1) gives 12 and (0.4, 5, 1) gives 1. The floor is applied before the
	 * truncating cast.
	 */
	public static int minClamped(float value1, float value2, int clamped) {
		float minValue = Math.min(value1, value2);
		if (minValue < clamped) {
			minValue = clamped;
		}
		return (int) minValue;
	}

	/**
	 * Tests two bounds, each with its own rotation, for collision.
	 */
	public static boolean collidesWithRotation(l bound1, l bound2, float rotate1, float rotate2) {
		boolean bound1At0Or180 = isZeroOr180(rotate1);
		boolean bound2At0Or180 = isZeroOr180(rotate2);
		if (!bound1At0Or180 && !bound2At0Or180) {
			// step is the smaller of bound1's w() and v(), and at least 1. Example: w() 10, v()
			// 30, bound2.a 100 and bound2.b 8 give step 10, 5 x steps and 0 y steps; the 0 is
			// raised to 1, so five offset copies are tested.
			int step = minClamped(bound1.w(), bound1.v(), 1);
			int xStepCount = bound2.a / 2 / step;
			int yStepCount = bound2.b / 2 / step;
			xStepCount = xStepCount < 1 ? 1 : xStepCount;
			yStepCount = yStepCount < 1 ? 1 : yStepCount;
			for (int i = 0; i < xStepCount; i++) {
				for (int j = 0; j < yStepCount; j++) {
					// Each offset copy is built fresh from bound2 and shifted by -step*i and
					// -step*j through c(...). It is then given rotate2, and each of its points is
					// tested inside bound1 under rotate1.
					l tmpBound = new l(0, 0, 0, 0);
					tmpBound.c(bound2);
					tmpBound.c((float) (-step * i), (float) (-step * j));

					tmpBound.a(tmpBound);
					tmpBound.l(rotate2);
					int countOfPoint = tmpBound.B();
					for (int k = 0; k < countOfPoint; k++) {
						float[] vector2D = tmpBound.a(k);
						if (GeometryUtil.pointInRotatedRect((int) vector2D[0],
								(int) vector2D[1], bound1, rotate1))
							return true;
					}
				}
			}
			// After the grid, the single point formed from bound2.a() and bound2.b() gets one last
			// test.
			if (GeometryUtil.pointInRotatedRect((int) bound2.a(),
					(int) bound2.b(), bound1, rotate1))
				return true;
			return false;
		}
		// at least one rectangle is rotated by 0 or 180 degrees
		else {
			boolean isCollides = false;
			// When exactly one bound is at 0 or 180 degrees, that bound is passed first to
			// collidesRotated, because collidesRotated tests its first argument without rotation.
			if (bound1At0Or180 && bound2At0Or180) {
				isCollides = bound1.d(bound2);
			}
			// collidesRotated method only collide a rotated rect
			else if (bound1At0Or180)
				isCollides = collidesRotated(bound1, bound2, rotate2);
			else
				isCollides = collidesRotated(bound2, bound1, rotate1);
			return isCollides;
		}
	}

	private static boolean segmentsIntersect(int[] aX, int[] aY, int[] bX, int[] bY) {
		int j = 0;
		for (int i = 0; i < 4; i++) {
			int nextI = (i + 1) & 0x03;

			int edgeDeltaX = aX[i] - aX[nextI];
			int edgeDeltaY = -(aY[i] - aY[nextI]);

			if (edgeDeltaX == 0 && edgeDeltaY == 0)
				continue;

			for (; j < 4; j++) {
				int fromPointToEdgeDeltaX = bX[j] - aX[nextI];
				int fromPointToEdgeDeltaY = bY[j] - aY[nextI];
				if (edgeDeltaY * fromPointToEdgeDeltaX + edgeDeltaX * fromPointToEdgeDeltaY < 0) {
				}
			}
			return true;
		}

		return j != 0;
	}

	/**
	 * 
	 * @param bound
	 *            no rotated
	 */
	public static boolean pointInRotatedRect(int x, int y, l bound, float rotate) {
		// The copy keeps the caller's bound untouched by the l(rotate) call.
		l boundRotated = GeometryUtil.copyRect(bound);
		boundRotated.l(rotate);

		// This branch compares the raw angle to exactly 0, 90 and 270 and uses half-open ranges. A
		// point on the m() or n() edge is inside; one on the p() or q() edge is outside.
		if (rotate == 0 || rotate == (90) || rotate == (270)) {
			if (x >= boundRotated.m() && x < boundRotated.p())
				if (y >= boundRotated.n() && y < boundRotated.q())
					return true;
			return false;
		} else {
			int pointCount = boundRotated.B();
			int xs[] = new int[pointCount];
			int ys[] = new int[pointCount];
			for (int i = 0; i < pointCount; i++) {
				float[] pointi = boundRotated.a(i);
				xs[i] = (int) pointi[0];
				ys[i] = (int) pointi[1];
			}
			for (int i = 0; i < pointCount; i++) {
				// The mask wraps to 0 only when pointCount is a power of two. With 4 points, index
				// 3 pairs with 0.
				int nextI = (i + 1) & (pointCount - 1);

				int edgeDeltaX = xs[i] - xs[nextI];
				int edgeDeltaY = -(ys[i] - ys[nextI]);

				// Coincident points give a zero-length edge, which is skipped rather than tested.
				if (edgeDeltaX == 0 && edgeDeltaY == 0)
					continue;

				int fromPointToEdgeDeltaX = x - xs[nextI];
				int fromPointToEdgeDeltaY = y - ys[nextI];
				// The point counts as inside only when this value is negative for every
				// non-degenerate edge. A zero, meaning the point lies on the edge's line, already
				// counts as outside.
				if (edgeDeltaY * fromPointToEdgeDeltaX + edgeDeltaX * fromPointToEdgeDeltaY >= 0) {
					return false;
				}
			}

			return true;
		}
	}

	/**
	 * Degrees are converted to radians first. Example: cosScaled(60, 10) and sinScaled(30, 10) are
	 * both about 5.
	 */
	public static float cosScaled(double degree, float radius) {
		return (float) (Math.cos(Math.toRadians(degree)) * radius);
	}

	public static float sinScaled(double degree, float radius) {
		return (float) (Math.sin(Math.toRadians(degree)) * radius);
	}
}
