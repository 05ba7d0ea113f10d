// Stand-in for the engine (not the real library): a repeating delay timer.
package org.loon.framework.android.game.b.g;

public class a {

	private final long delay;
	private long elapsed;

	public a(long delayMs) {
		this.delay = delayMs;
	}

	/** Adds the elapsed ms; true once the delay has passed, then counts again from 0. */
	public boolean a(long ms) {
		elapsed += ms;
		if (elapsed >= delay) {
			elapsed = 0;
			return true;
		}
		return false;
	}

	public boolean a(b time) {
		return a(time.a());
	}

	/** Restarts the count from 0. */
	public void a() {
		elapsed = 0;
	}

	/** The delay in ms. */
	public long e() {
		return delay;
	}
}
