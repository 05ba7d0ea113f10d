// Stand-in for the engine (not the real library): the base of a screen the activity runs.
package org.loon.framework.android.game.b.b;

import org.loon.framework.android.game.b.b.d.i;
import org.loon.framework.android.game.b.c.f;
import org.loon.framework.android.game.b.c.j;
import org.loon.framework.android.game.b.g.b;

/** Every hook is empty here; a screen overrides those it needs. */
public abstract class o {

	private org.loon.framework.android.game.b.b.d.o background;
	private volatile boolean held;

	/** Load hook, run once by the activity's f(). */
	public void f() {
	}

	/** Update, once per frame. */
	public void a(b time) {
	}

	/** Draw, once per frame after the background, before the update. */
	public void a(i g) {
	}

	/** Touch down. */
	public void a(org.loon.framework.android.game.b.c.i touch) {
	}

	/** Drag. */
	public void d(org.loon.framework.android.game.b.c.i touch) {
	}

	/** Touch up. */
	public void c(org.loon.framework.android.game.b.c.i touch) {
	}

	/** Key down. */
	public void a(f key) {
	}

	/** Key up. */
	public void b(f key) {
	}

	/** Resume. */
	public void l() {
	}

	/** Pause. */
	public void j() {
	}

	/** Dispose. */
	public void c() {
	}

	public j r() {
		return j.i();
	}

	/** Sets the background texture, drawn over the whole frame before a(i). */
	public void c(org.loon.framework.android.game.b.b.d.o tex) {
		background = tex;
	}

	/**
	 * While held, the activity skips this screen's draw and update (the last frame stays). It
	 * waits for a frame that is running.
	 */
	public synchronized void h(boolean hold) {
		held = hold;
	}

	/** Internal to the stand-in. */
	public org.loon.framework.android.game.b.b.d.o getBackgroundTexture() {
		return background;
	}

	/** Internal to the stand-in. */
	public boolean isHeld() {
		return held;
	}
}
