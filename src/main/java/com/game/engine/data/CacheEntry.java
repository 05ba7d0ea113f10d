package com.game.engine.data;

/**
 * A cached sprite strip: how many frames, the first one, the size of a frame and the image path.
 */
public class CacheEntry {

	public int frames;
	public int first;
	public int width;
	public int height;
	public String path;

	public CacheEntry(int frames, int first, int width, int height, String path) {
		this.frames = frames;
		this.first = first;
		this.width = width;
		this.height = height;
		this.path = path;
	}
}
