// Stand-in for the engine (not the real library): a touch point in game coordinates.
package org.loon.framework.android.game.b.c;

public class i {

	private final int x;
	private final int y;

	public i(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int d() {
		return x;
	}

	public int e() {
		return y;
	}
}
