package com.mirorix.jigsawpuzzlesrc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.gameframe.core.screen.Screen;
import com.melvinor.audio.SoundClip;
import com.mirorix.jigsawcat.Main;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part of a run: starts Main as Android would, drives its frame loop on the main
 * looper while the game's own threads work, and taps, presses keys and answers dialogs.
 */
public class GameRun {

	public final ActivityController<Main> controller;
	public final Main main;
	public final GameManager game;

	public GameRun() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300, 0));
		controller = Robolectric.buildActivity(Main.class).setup();
		main = controller.get();
		game = (GameManager) get(main, "gameManager");
		waitFor(-1);
	}

	public static Object get(Object owner, String name) {
		try {
			Class<?> type = owner.getClass();
			while (true) {
				try {
					Field field = type.getDeclaredField(name);
					field.setAccessible(true);
					return field.get(owner);
				} catch (NoSuchFieldException e) {
					type = type.getSuperclass();
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException(name, e);
		}
	}

	/** Runs the game for about ms of its time, frame by frame. */
	public void run(long ms) {
		for (long t = 0; t < ms; t += 33) {
			ShadowLooper.idleMainLooper(33, java.util.concurrent.TimeUnit.MILLISECONDS);
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** Runs the game until done holds, for at most 20 s of real time. */
	public void until(BooleanSupplier done, String what) {
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError(what);
			}
			run(33);
		}
	}

	/** Runs until the screen with this code is current and built. */
	public Screen waitFor(int code) {
		until(() -> game.curMenu == code && game.getScreen(code) != null && game.getScreen(code).isLoaded()
				&& !game.isHeld(), "screen " + code + " not shown, at " + game.curMenu);
		return game.getScreen(code);
	}

	public void tap(int x, int y) {
		View view = main.g().getChildAt(0);
		float vx = view.getWidth() > 0 ? x * view.getWidth() / 320f : x;
		float vy = view.getHeight() > 0 ? y * view.getHeight() / 480f : y;
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, vx, vy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, vx, vy, 0));
		run(100);
	}

	/** Taps the middle of a rectangle given in game coordinates. */
	public void tapCentre(org.loon.framework.android.game.b.a.l rect) {
		tap((int) (rect.e + rect.w() / 2), (int) (rect.f_3 + rect.v() / 2));
	}

	public void back() {
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		run(100);
	}

	/** The background track playing now, or null. */
	public static SoundClip music() {
		for (String name : new String[] { "bg_map0.ogg", "bg_map1.ogg", "bg_map2.ogg" }) {
			if (SoundPlayer.getInstance().findSound(name).isPlaying()) {
				return SoundPlayer.getInstance().findSound(name);
			}
		}
		return null;
	}

	/** Whether the app has logged a line containing the text. */
	public static boolean logged(String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.msg.contains(text)) {
				return true;
			}
		}
		return false;
	}

	/** The dialog showing now, or null. */
	public AlertDialog dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	public void answer(boolean yes) {
		dialog().getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
		run(100);
	}
}
