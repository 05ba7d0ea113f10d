// Stand-in for the engine (not the real library): a font of a given pixel size.
package org.loon.framework.android.game.b.b;

import android.graphics.Paint;

public class f {

	private final int size;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private f(int size) {
		this.size = size;
		paint.setTextSize(size);
	}

	public static f a(int size) {
		return new f(size);
	}

	/** Internal to the stand-in: the text size in px. */
	public int getSize() {
		return size;
	}

	/** Width of the text in px. */
	public int b(String text) {
		return text == null ? 0 : (int) Math.ceil(paint.measureText(text));
	}

	/** Line height in px (descent - ascent; the size when the metrics are empty). */
	public int r() {
		Paint.FontMetrics fm = paint.getFontMetrics();
		int hgt = (int) Math.ceil(fm.descent - fm.ascent);
		return hgt > 0 ? hgt : size;
	}
}
