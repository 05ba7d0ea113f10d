// Stand-in for the engine (not the real library): a rectangle that may carry a rotation.
package org.loon.framework.android.game.b.a;

/**
 * x e, y f_3 (floats); width a, height b (ints, the truncated w()/v()). The rotation set by
 * l(deg) turns the corners about the centre; a(i), B(), m(), n(), p(), q() use the turned
 * corners, the other members the plain box. Corners run top-left, top-right, bottom-right,
 * bottom-left (clockwise on screen).
 */
public class l {

	public float e;
	public float f_3;
	public int a;
	public int b;
	private float width;
	private float height;
	private float rotation;

	public l(float x, float y, float w, float h) {
		set(x, y, w, h);
	}

	public l(int x, int y, int w, int h) {
		set(x, y, w, h);
	}

	private void set(float x, float y, float w, float h) {
		e = x;
		f_3 = y;
		width = w;
		height = h;
		a = (int) w;
		b = (int) h;
	}

	public float w() {
		return width;
	}

	public float v() {
		return height;
	}

	public float a() {
		return e;
	}

	public float b() {
		return f_3;
	}

	/** Contains (half-open: the left and top edges are inside, the right and bottom are not). */
	public boolean a(float x, float y) {
		return x >= e && x < e + width && y >= f_3 && y < f_3 + height;
	}

	/** Moves to (x, y). */
	public void b_(float x, float y) {
		e = x;
		f_3 = y;
	}

	/** Grows by dx in width and dy in height, keeping the centre. */
	public void c(float dx, float dy) {
		set(e - dx / 2f, f_3 - dy / 2f, width + dx, height + dy);
	}

	/** Copies box and rotation from r. */
	public void c(l r) {
		set(r.e, r.f_3, r.width, r.height);
		rotation = r.rotation;
	}

	/** Sets this to r (as c(l)). */
	public void a(l r) {
		c(r);
	}

	/** Whether the plain boxes overlap. */
	public boolean d(l r) {
		return e < r.e + r.width && r.e < e + width && f_3 < r.f_3 + r.height && r.f_3 < f_3 + height;
	}

	/** Sets the rotation in degrees about the centre (not added to the last one). */
	public void l(float deg) {
		rotation = deg;
	}

	public int B() {
		return 4;
	}

	/** Corner i (0..3) as {x, y}, turned by the rotation. */
	public float[] a(int i) {
		i &= 3;
		float hx = width / 2f, hy = height / 2f;
		float px = (i == 1 || i == 2) ? hx : -hx;
		float py = (i >= 2) ? hy : -hy;
		double cos, sin;
		float d = rotation % 360f;
		if (d % 90f == 0f) {
			int q = (int) ((d + 360f) / 90f) % 4;
			cos = q == 0 ? 1 : q == 2 ? -1 : 0;
			sin = q == 1 ? 1 : q == 3 ? -1 : 0;
		} else {
			double r = Math.toRadians(d);
			cos = Math.cos(r);
			sin = Math.sin(r);
		}
		float cx = e + hx, cy = f_3 + hy;
		return new float[] { (float) (cx + px * cos - py * sin), (float) (cy + px * sin + py * cos) };
	}

	public float m() {
		return bound(0, false);
	}

	public float n() {
		return bound(1, false);
	}

	public float p() {
		return bound(0, true);
	}

	public float q() {
		return bound(1, true);
	}

	private float bound(int axis, boolean max) {
		float v = a(0)[axis];
		for (int i = 1; i < 4; i++) {
			float c = a(i)[axis];
			v = max ? Math.max(v, c) : Math.min(v, c);
		}
		return v;
	}
}
