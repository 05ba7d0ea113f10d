// Stand-in for the engine (not the real library): a decoded image over an android.graphics.Bitmap.
package org.loon.framework.android.game.b.b;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class h {

	private final Bitmap bitmap;

	/** Internal to the stand-in. */
	public h(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/** Decodes PNG/JPEG bytes; null when they cannot be decoded. */
	public static h a(byte[] data) {
		if (data == null || data.length == 0) {
			return null;
		}
		Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
		return bmp == null ? null : new h(bmp);
	}

	/** As a(byte[]); the flag is ignored. */
	public static h a(byte[] data, boolean flag) {
		return a(data);
	}

	/** A texture over this image. */
	public org.loon.framework.android.game.b.b.d.o l() {
		return new org.loon.framework.android.game.b.b.d.o(bitmap);
	}

	public Bitmap g() {
		return bitmap;
	}
}
