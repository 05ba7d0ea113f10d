// Stand-in for the engine (not the real library): reach to the running activity.
package org.loon.framework.android.game.b;

import org.loon.framework.android.game.LGameAndroid2DActivity;

public final class f_2 {

	private static LGameAndroid2DActivity current;

	/** The running activity; null before its onCreate. */
	public static LGameAndroid2DActivity F() {
		return current;
	}

	/** Internal to the stand-in: set by LGameAndroid2DActivity.onCreate. */
	public static void setActivity(LGameAndroid2DActivity activity) {
		current = activity;
	}
}
