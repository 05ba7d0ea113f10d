/*
 * A single falling particle: a(x, y, w, h) gives it an area and a random start inside it, a(long)
 * moves it by its speed and sideways drift scaled by the elapsed time, and a(i) draws it in its
 * colour. Subclasses choose colour, size and speed.
 */
package com.mirorix.jigsawpuzzlesrc.effect;

import com.melvinor.pack.GameUtils;

import org.loon.framework.android.game.a.d.a.e;
import org.loon.framework.android.game.b.b.d.h;
import org.loon.framework.android.game.b.b.d.i;

/**
 * A falling leaf: drifts down and sideways, and starts again at the top once it has left the area.
 */
public class LeafKernel implements e {

	private h colour;
	private float size;
	private float speed;
	private float x, y, drift;
	private int left, top, width, height;

	public LeafKernel() {
		this(new h(90, 160, 60), 8, 0.05f);
	}

	protected LeafKernel(h colour, float size, float speed) {
		this.colour = colour;
		this.size = size;
		this.speed = speed;
	}

	@Override
	public void a(int x, int y, int w, int h) {
		left = x;
		top = y;
		width = w;
		height = h;
		this.x = x + GameUtils.randomInt(w);
		this.y = y + GameUtils.randomInt(h);
		// Each leaf gets its own sideways drift, which stays fixed until a is called with an area
		// again.
		drift = (GameUtils.randomInt(21) - 10) / 400.0f;
	}

	@Override
	public void a(long elapsed) {
		x += drift * elapsed;
		// speed is per millisecond: 0.05 moves a leaf 5 px in 100 ms.
		y += speed * elapsed;
		if (y > top + height || x < left - size || x > left + width) {
			x = left + GameUtils.randomInt(width);
			// Restarts one size above the top so the leaf slides into view.
			y = top - size;
		}
	}

	@Override
	public void a(i g) {
		g.e(colour);
		g.b(x, y, size, size * 0.6f);
	}
}
