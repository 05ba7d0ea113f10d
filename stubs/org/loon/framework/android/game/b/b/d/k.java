// Stand-in for the engine (not the real library): texture housekeeping.
package org.loon.framework.android.game.b.b.d;

public final class k {

	/** Would drop loaded textures; the stand-in keeps none, so it does nothing. */
	public static void a() {
	}
}
