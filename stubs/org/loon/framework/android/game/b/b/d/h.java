// Stand-in for the engine (not the real library): a colour.
package org.loon.framework.android.game.b.b.d;

import android.graphics.Color;

public class h {

	/** Message text colour: white. */
	public static final h a = new h(255, 255, 255);

	final int argb;

	public h(int r, int g, int b) {
		this.argb = Color.rgb(r, g, b);
	}
}
