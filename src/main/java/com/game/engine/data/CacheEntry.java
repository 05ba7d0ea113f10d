package com.game.engine.data;

/**
 * A cached sprite strip, named by its frame count, first frame, frame size and image path; nothing
 * reads these back, so none is kept.
 */
public class CacheEntry {

	public CacheEntry(int frames, int first, int width, int height, String path) {
	}
}
