// Stand-in for the engine (not the real library): writes an image as a PNG file.
package org.loon.framework.android.game.e;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.loon.framework.android.game.b.b.h;

public final class e {

	/** Writes the image as PNG to path, making the parent folders. */
	public static void a(h image, String path) throws IOException {
		if (image == null || image.g() == null) {
			throw new IOException("no image");
		}
		File file = new File(path);
		File dir = file.getParentFile();
		if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
			throw new IOException("cannot make " + dir);
		}
		try (FileOutputStream out = new FileOutputStream(file)) {
			if (!image.g().compress(Bitmap.CompressFormat.PNG, 100, out)) {
				throw new IOException("cannot write " + path);
			}
		}
	}
}
