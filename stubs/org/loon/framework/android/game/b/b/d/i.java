// Stand-in for the engine (not the real library): drawing on an android.graphics.Canvas.
package org.loon.framework.android.game.b.b.d;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayDeque;

import org.loon.framework.android.game.b.a.l;
import org.loon.framework.android.game.b.b.f;

/**
 * Text is placed by its top-left corner: a(text, x, y) puts the top of the line at y. Alpha set
 * by a(float) applies to all later drawing, colour by e(h) to text and shapes.
 */
public class i {

	private final Canvas canvas;
	private Paint paint = new Paint();
	private float alpha = 1f;
	private int colour = Color.WHITE;
	private final ArrayDeque<Object[]> saved = new ArrayDeque<>();

	/** Internal to the stand-in. */
	public i(Canvas canvas) {
		this.canvas = canvas;
		paint.setStyle(Paint.Style.FILL);
		apply();
	}

	private void apply() {
		paint.setColor(colour);
		paint.setAlpha(Math.round(Color.alpha(colour) * alpha));
	}

	/** Antialiasing and bitmap filtering on or off. */
	public void d(boolean smooth) {
		paint.setAntiAlias(smooth);
		paint.setFilterBitmap(smooth);
	}

	/** Saves the canvas and the drawing state. */
	public void Y() {
		canvas.save();
		saved.push(new Object[] { new Paint(paint), alpha, colour });
	}

	/** Restores what the last Y() saved. */
	public void Z() {
		if (saved.isEmpty()) {
			return;
		}
		canvas.restore();
		Object[] s = saved.pop();
		paint = (Paint) s[0];
		alpha = (Float) s[1];
		colour = (Integer) s[2];
	}

	public void a(f font) {
		if (font != null) {
			paint.setTextSize(font.getSize());
		}
	}

	public void e(h c) {
		if (c != null) {
			colour = c.argb;
			apply();
		}
	}

	/** Text with its top-left corner at (x, y). */
	public void a(String text, float x, float y) {
		if (text != null) {
			canvas.drawText(text, x, y - paint.getFontMetrics().ascent, paint);
		}
	}

	/** Alpha 0..1 for later drawing. */
	public void a(float a) {
		alpha = Math.max(0f, Math.min(1f, a));
		apply();
	}

	/** The texture scaled into the box. */
	public void a(o tex, float x, float y, float w, float h) {
		Bitmap bmp = bitmapOf(tex);
		if (bmp != null) {
			canvas.drawBitmap(bmp, null, new RectF(x, y, x + w, y + h), paint);
		}
	}

	/** The texture scaled into the rectangle (its rotation is not used). */
	public void a(o tex, l rect) {
		if (rect != null) {
			a(tex, rect.e, rect.f_3, rect.w(), rect.v());
		}
	}

	/**
	 * The source region (sx, sy, sw, sh in texture pixels) scaled into the box (dx, dy, dw, dh),
	 * rotated by deg degrees (clockwise on screen) about the box centre.
	 */
	public void a(o tex, float dx, float dy, float dw, float dh, float sx, float sy, float sw,
			float sh, float deg) {
		Bitmap bmp = bitmapOf(tex);
		if (bmp == null) {
			return;
		}
		Rect src = new Rect(Math.round(sx), Math.round(sy), Math.round(sx + sw), Math.round(sy + sh));
		canvas.save();
		canvas.rotate(deg, dx + dw / 2f, dy + dh / 2f);
		canvas.drawBitmap(bmp, src, new RectF(dx, dy, dx + dw, dy + dh), paint);
		canvas.restore();
	}

	/** Fills the oval inside the box with the current colour. */
	public void b(float x, float y, float w, float h) {
		canvas.drawOval(new RectF(x, y, x + w, y + h), paint);
	}

	private static Bitmap bitmapOf(o tex) {
		if (tex == null || tex.v() || tex.bitmap == null || tex.bitmap.isRecycled()) {
			return null;
		}
		return tex.bitmap;
	}
}
