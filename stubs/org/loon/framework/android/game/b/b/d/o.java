// Stand-in for the engine (not the real library): a texture over an android.graphics.Bitmap.
package org.loon.framework.android.game.b.b.d;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;

import org.loon.framework.android.game.b.f_2;

public class o {

	Bitmap bitmap;
	private final int width;
	private final int height;
	private boolean disposed;

	/** Internal to the stand-in: a texture over a bitmap (null gives an empty 0x0 texture). */
	public o(Bitmap bitmap) {
		this.bitmap = bitmap;
		this.width = bitmap == null ? 0 : bitmap.getWidth();
		this.height = bitmap == null ? 0 : bitmap.getHeight();
	}

	/** Loads an image from the app's assets; a missing one is logged and gives an empty texture. */
	public o(String path) {
		this(load(path));
	}

	private static Bitmap load(String path) {
		if (path != null && path.startsWith("assets/")) {
			path = path.substring("assets/".length());
		}
		try (InputStream in = f_2.F().getAssets().open(path)) {
			Bitmap bmp = BitmapFactory.decodeStream(in);
			if (bmp == null) {
				Log.w("LTexture", "cannot decode " + path);
			}
			return bmp;
		} catch (Exception e) {
			Log.w("LTexture", "cannot load " + path + ": " + e);
			return null;
		}
	}

	/** Does nothing: no global set-up is needed. */
	public static void a() {
	}

	public int k() {
		return width;
	}

	public int l() {
		return height;
	}

	/** The sub-texture (x, y, w, h) in pixels of this one. */
	public o a(int x, int y, int w, int h) {
		if (bitmap == null) {
			return new o((Bitmap) null);
		}
		return new o(Bitmap.createBitmap(bitmap, x, y, w, h));
	}

	/** The image this texture shows. */
	public org.loon.framework.android.game.b.b.h y() {
		return new org.loon.framework.android.game.b.b.h(bitmap);
	}

	/** Dispose: drops the bitmap; the texture is then skipped when drawn. */
	public void c() {
		disposed = true;
		bitmap = null;
	}

	public boolean v() {
		return disposed;
	}
}
