// Stand-in for the engine (not the real library): a key event.
package org.loon.framework.android.game.b.c;

public class f {

	private final int code;

	public f(int keyCode) {
		this.code = keyCode;
	}

	/** The Android key code. */
	public int b() {
		return code;
	}
}
