/*
 * Mutable record of a type, a flag, three coordinates and a flipped bit, with version counting
 * changes. Setters and the add and subtract methods raise version; clamped adds skip both the
 * change and the increment when the result would pass the limit, and subtractions that clamp to
 * zero leave version as it was. Composite setters nest, so setFlippedXYZ raises version by two and
 * setXYZ by three.
 */
package com.melvinor.pack;

public class StatBlock {
	public int type = 0;
	public int flag = 0;
	public int x = 0;
	public int y = 0;
	public int z = 0;
	public int version = 0;
	public boolean flipped = false;
	// When set, subtracting below zero clamps the value to zero.
	public boolean clamp = true;

	public void setXY(int x, int y) {
		this.x = x;
		this.y = y;
		version += 1;
	}

	/**
	 * z is left untouched, so when setFlippedXYZ passes 0 here y is cleared while z keeps its
	 * value.
	 */
	public void setAll(boolean flip, int flag, int t, int x2, int y2) {
		type = t;
		flipped = flip;
		x = x2;
		y = y2;
		this.flag = flag;
		version += 1;
	}

	public void setFlippedXYZ(boolean flip, int flag, int t, int x2) {
		setAll(flip, flag, t, x2, 0);
		version += 1;
	}

	public void setXYZ(int flag, int t, int x2) {
		setFlippedXYZ(false, flag, t, x2);
		version += 1;
	}

	public void addX(int dx) {
		x = (x + dx);
		version += 1;
	}

	public void addXClamped(int dx, int patternwidth) {
		// The limit is inclusive: x 8, dx 2, limit 10 moves x to 10, while dx 3 leaves x at 8 and
		// version unchanged.
		if (x + dx <= patternwidth) {
			x = (x + dx);
			version += 1;
		}
	}

	public void subX(int dx) {
		x = (x - dx);
		// When clamping applies, version stays as it was; in every other case a subtraction raises
		// version by one.
		if ((clamp) && (x < 0)) {
			x = 0;
		} else {
			version += 1;
		}
	}

	public void addY(int dy) {
		y = (y + dy);
		version += 1;
	}

	public void addYClamped(int dx, int pattenheight) {
		if (y + dx <= pattenheight) {
			y = (y + dx);
			version += 1;
		}
	}

	public void subY(int dy) {
		y = (y - dy);
		if ((clamp) && (y < 0)) {
			y = 0;
		} else {
			version += 1;
		}
	}

	public void addZ(int dz) {
		z = (z + dz);
		version += 1;
	}

	public void addZClamped(int dx, int maxDepth) {
		if (z + dx <= maxDepth) {
			z = (z + dx);
			version += 1;
		}
	}

	/**
	 * Axis 0, 1 and 2 select x, y and z; any other value changes nothing.
	 */
	public void addAxisClamped(int axis, int amt, int limit) {
		switch (axis) {
		case 0:
			addXClamped(amt, limit);
			break;
		case 1:
			addYClamped(amt, limit);
			break;
		case 2:
			addZClamped(amt, limit);
		}

	}

	/**
	 * Same axis mapping as addAxisClamped, routed to the subtracting methods and their clamp rule.
	 */
	public void subAxis(int axis, int amt) {
		switch (axis) {
		case 0:
			subX(amt);
			break;
		case 1:
			subY(amt);
			break;
		case 2:
			subZ(amt);
		}

	}

	public void subZ(int dz) {
		z = (z - dz);
		if ((clamp) && (z < 0)) {
			z = 0;
		} else {
			version += 1;
		}
	}

	public int getVersion() {
		return this.version;
	}

	/**
	 * Every field except clamp returns to its default, version included.
	 */
	public void reset() {
		this.type = 0;
		this.x = 0;
		this.y = 0;
		this.z = 0;
		this.flag = 0;
		this.flipped = false;
		this.version = 0;
	}
}
