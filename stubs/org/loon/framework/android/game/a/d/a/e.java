// Stand-in for the engine (not the real library): one falling particle kind for f.
package org.loon.framework.android.game.a.d.a;

import org.loon.framework.android.game.b.b.d.i;

/** Implemented by kernel classes; each needs a public no-argument constructor. */
public interface e {

	/** Place at a random start inside the area (x, y, w, h). */
	void a(int x, int y, int w, int h);

	/** Move by the elapsed ms. */
	void a(long elapsed);

	void a(i g);
}
