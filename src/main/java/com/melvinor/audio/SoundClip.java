/*
 * Plays one sound from the app's assets through a MediaPlayer made when it is first needed. play
 * builds and prepares the player, pause and resume keep a paused flag, and stop releases the
 * player so the next play builds it again from the start. If the asset cannot be opened the player
 * stays null, the other calls do nothing, and each later play tries the open again and logs.
 */
package com.melvinor.audio;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.melvinor.pack.Logger;

import org.loon.framework.android.game.b.f_2;

/**
 * One packaged sound file played through a MediaPlayer, which is made on the first play and again
 * after a stop. A file that cannot be opened is logged and stays silent.
 */
public class SoundClip {

	private String path;
	private MediaPlayer player;
	private boolean paused = false;

	public SoundClip(String path) {
		this.path = path;
	}

	private MediaPlayer player() {
		if (player == null) {
			try {
				AssetFileDescriptor fd = f_2.F().getAssets().openFd(path);
				MediaPlayer mp = new MediaPlayer();
				// Offset and length are passed because an asset descriptor can point into a larger
				// packed file.
				mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
				fd.close();
				// prepare blocks until the file is ready, so start can follow at once.
				mp.prepare();
				player = mp;
			} catch (Exception e) {
				Logger.error("sound " + path + ": " + e);
			}
		}
		return player;
	}

	public void play() {
		MediaPlayer mp = player();
		if (mp != null) {
			mp.start();
			paused = false;
		}
	}

	public void pause() {
		if (player != null && player.isPlaying()) {
			player.pause();
			// paused is set only when something was playing, so resume does not restart a clip
			// that was stopped or has finished.
			paused = true;
		}
	}

	public void resume() {
		if (player != null && paused) {
			player.start();
			paused = false;
		}
	}

	public void rewind() {
		if (player != null) {
			player.seekTo(0);
		}
	}

	public void stop() {
		if (player != null) {
			player.stop();
		}
		release();
	}

	public void release() {
		if (player != null) {
			player.release();
			player = null;
		}
		paused = false;
	}

	public boolean isPlaying() {
		return player != null && player.isPlaying();
	}

	public boolean isPaused() {
		return paused;
	}

	public boolean isLooping() {
		return player != null && player.isLooping();
	}
}
