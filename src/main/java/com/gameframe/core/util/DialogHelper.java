/*
 * Shows an Android alert with a title and a message by posting the build to the UI thread of the
 * activity that f_2.F() returns.
 */
package com.gameframe.core.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import org.loon.framework.android.game.b.f_2;

/**
 * Shows an Android alert on the UI thread: OK alone, or OK and Cancel where a listener takes OK.
 */
public class DialogHelper {

	public static void show(String title, String message) {
		// No listener and no Cancel button, so OK only closes the alert.
		show(title, message, null, false);
	}

	public static void show(String title, String message, DialogInterface.OnClickListener listener) {
		show(title, message, listener, true);
	}

	private static void show(final String title, final String message,
			final DialogInterface.OnClickListener listener, final boolean cancel) {
		final Activity activity = f_2.F();
		// The builder runs on the UI thread because Android dialogs must be created there.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity)
						.setTitle(title).setMessage(message)
						.setPositiveButton("确定", listener);
				if (cancel) {
					// Cancel has no listener, so it only closes the alert.
					builder.setNegativeButton("取消", null);
				}
				builder.show();
			}
		});
	}
}
