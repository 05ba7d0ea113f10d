// Stand-in for the engine (not the real library): grabs the current frame.
package org.loon.framework.android.game.e;

import android.graphics.Bitmap;

import org.loon.framework.android.game.LGameAndroid2DActivity;
import org.loon.framework.android.game.b.b.h;
import org.loon.framework.android.game.b.f_2;

public final class j {

	/** A copy of the activity's current frame; null when there is none. */
	public static h a() {
		LGameAndroid2DActivity activity = f_2.F();
		Bitmap frame = activity == null ? null : activity.getFrameBitmap();
		if (frame == null) {
			return null;
		}
		synchronized (frame) {
			return new h(frame.copy(Bitmap.Config.ARGB_8888, false));
		}
	}
}
