// Stand-in for the engine (not the real library): a screen transition (none is played).
package org.loon.framework.android.game.b.c;

public class j {

	private static final j NONE = new j();

	public static j i() {
		return NONE;
	}
}
