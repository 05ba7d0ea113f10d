// Stand-in for the engine (not the real library): the time of one frame.
package org.loon.framework.android.game.b.g;

public class b {

	private final long elapsed;

	public b(long elapsedMs) {
		this.elapsed = elapsedMs;
	}

	/** Ms since the last update. */
	public long a() {
		return elapsed;
	}
}
