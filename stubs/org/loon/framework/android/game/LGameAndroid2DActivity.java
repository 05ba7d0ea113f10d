// Stand-in for the engine (not the real library): the activity that runs one screen.
package org.loon.framework.android.game;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.loon.framework.android.game.b.b.d.i;
import org.loon.framework.android.game.b.b.o;
import org.loon.framework.android.game.b.c.f;
import org.loon.framework.android.game.b.f_2;
import org.loon.framework.android.game.b.g.b;

/**
 * The game draws into a 320x480 frame bitmap, shown stretched over the game view (the first
 * child of g()); touches are mapped back to 320x480 game coordinates.
 */
public abstract class LGameAndroid2DActivity extends Activity {

	public enum a { Fill, Fit }

	public static final int WIDTH = 320;
	public static final int HEIGHT = 480;
	private static final String TAG = "LGame";

	/** Stored by a(boolean, a); nothing reads them. */
	public boolean landscape;
	public a mode = a.Fill;
	/** Stored by d(boolean) and b(boolean); nothing reads them. */
	public boolean showFps;
	public boolean hintFlag;

	private long period = 1000L / 30;
	private o screen;
	private FrameLayout root;
	private View view;
	private final Bitmap frame = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
	private final Handler handler = new Handler(Looper.getMainLooper());
	private long last;
	private boolean looping;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			if (!looping) {
				return;
			}
			runFrame();
			handler.postDelayed(this, period);
		}
	};

	/** The app's main, run from onCreate once the view is set. */
	public abstract void a();

	/** Pause notice, from onPause. */
	public abstract void c();

	/** Resume notice, from onResume. */
	public abstract void d();

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		root = new FrameLayout(this);
		view = new GameView(this);
		root.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		setContentView(root);
		f_2.setActivity(this);
		a();
	}

	/** Orientation and fit mode (stored only; the frame always fills the view). */
	public void a(boolean landscape, a mode) {
		this.landscape = landscape;
		this.mode = mode;
	}

	/** Frames per second. */
	public void a(long fps) {
		period = fps > 0 ? Math.max(1L, 1000L / fps) : 1000L / 30;
	}

	public void d(boolean flag) {
		showFps = flag;
	}

	public void b(boolean flag) {
		hintFlag = flag;
	}

	/** Sets the screen. */
	public void b(o s) {
		screen = s;
	}

	/** Loads the screen and starts the frame loop. */
	public void f() {
		if (screen != null) {
			screen.f();
		}
		handler.removeCallbacks(tick);
		looping = true;
		last = SystemClock.uptimeMillis();
		handler.post(tick);
	}

	/** The root layout; the game view is its child 0. */
	public FrameLayout g() {
		return root;
	}

	/** Internal to the stand-in: the frame bitmap (lock on it while reading). */
	public Bitmap getFrameBitmap() {
		return frame;
	}

	private void runFrame() {
		long now = SystemClock.uptimeMillis();
		long elapsed = now - last;
		last = now;
		o s = screen;
		if (s == null) {
			return;
		}
		// A frame draws before it updates, so a screen shown since the last frame is drawn (and
		// built) before its first update; h(true) waits for a running frame to end.
		synchronized (s) {
			if (s.isHeld()) {
				return;
			}
			try {
				synchronized (frame) {
					Canvas canvas = new Canvas(frame);
					frame.eraseColor(Color.BLACK);
					i g = new i(canvas);
					org.loon.framework.android.game.b.b.d.o bg = s.getBackgroundTexture();
					if (bg != null) {
						g.a(bg, 0f, 0f, WIDTH, HEIGHT);
					}
					s.a(g);
				}
				s.a(new b(elapsed));
			} catch (Exception e) {
				Log.e(TAG, "frame failed", e);
			}
		}
		view.invalidate();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (screen != null) {
			screen.a(new f(keyCode));
		}
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (screen != null) {
			screen.b(new f(keyCode));
		}
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		c();
		if (screen != null) {
			screen.j();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		d();
		if (screen != null) {
			screen.l();
		}
	}

	@Override
	protected void onDestroy() {
		looping = false;
		handler.removeCallbacks(tick);
		if (screen != null) {
			screen.c();
		}
		super.onDestroy();
	}

	private class GameView extends View {

		private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

		GameView(Context context) {
			super(context);
			setFocusable(true);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			synchronized (frame) {
				canvas.drawBitmap(frame, null, new Rect(0, 0, getWidth(), getHeight()), paint);
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent ev) {
			o s = screen;
			if (s == null) {
				return true;
			}
			float x = ev.getX(), y = ev.getY();
			if (getWidth() > 0 && getHeight() > 0) {
				x = x * WIDTH / getWidth();
				y = y * HEIGHT / getHeight();
			}
			org.loon.framework.android.game.b.c.i t =
					new org.loon.framework.android.game.b.c.i((int) x, (int) y);
			switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				s.a(t);
				break;
			case MotionEvent.ACTION_MOVE:
				s.d(t);
				break;
			case MotionEvent.ACTION_UP:
				s.c(t);
				break;
			default:
				break;
			}
			return true;
		}
	}
}
