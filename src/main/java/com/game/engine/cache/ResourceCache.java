/*
 * Keeps shared static maps of game assets: five image maps indexed by the TYPE_ constants, plus
 * name-keyed maps for load paths, resources and fonts. init must run before any image method,
 * because each caches slot is null until then. loadImage joins the two image sources. It looks in
 * the type's map, falls back to the path stored by putLoaderPath, and stores what it loads under
 * the same name. clearAll empties every map and calls c() on each cached image first.
 */
package com.game.engine.cache;

import com.game.engine.data.CacheEntry;
import com.game.engine.data.CacheEvent;
import com.game.engine.data.CacheFont;
import com.melvinor.pack.GameUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.loon.framework.android.game.b.b.d.o;

public class ResourceCache
{
	public static final int TYPE_TILE = 0;
	public static final int TYPE_SPRITE = 1;
	public static final int TYPE_TEXTURE = 2;
	public static final int TYPE_MAP = 3;
	public static final int TYPE_SOUND = 4;
	private static final String TAG = "SimpleCache";
	/**
	 * Fixes the length of caches, so a type outside 0 to 4 makes the image methods throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private static int cacheCount = 5;
	public static HashMap[] caches = new HashMap[cacheCount];
	public static HashMap loaderPaths = new HashMap();
	public static HashMap resources = new HashMap();
	public static HashMap fonts = new HashMap();
	public static boolean initialized = false;
	
	public ResourceCache() {}
	
	/**
	 * The event is not read; this does exactly what init() does.
	 */
	public static void init(CacheEvent evt)
	{
		init();
	}
	
	public static void init() {
		// Re-initializing goes through clearAll, which also drops loader paths, resources and
		// fonts, not only images.
		if (initialized) clearAll();
		for (int i = 0;i < cacheCount;i++) {
			caches[i] = new HashMap();
		}
		initialized = true;
	}
	
	public static void putResource(String name, CacheEntry r) {
		resources.put(name, r);
	}
	
	public static CacheEntry getResource(String name) {
		return (CacheEntry)resources.get(name);
	}
	
	public static CacheFont getFont(String name) {
		return (CacheFont)fonts.get(name);
	}
	
	public static void putFont(String name, CacheFont r) {
		fonts.put(name, r);
	}
	
	/**
	 * type is ignored because paths are keyed by name alone. A name registered under two types
	 * keeps only the last path given.
	 */
	public static void putLoaderPath(int type, String name, String path) {
		loaderPaths.put(name, path);
	}
	
	public static void putImage(int type, String name, o img) {
		caches[type].put(name, img);
	}
	
	// Loads the image from its registered path when it is missing or the cached one is no longer usable
	public static o loadImage(int type, String name) {
		o tex = (o)caches[type].get(name);
		if ((tex == null) || (tex.v()))
		{
			tex = GameUtils.loadTextureAsset((String)loaderPaths.get(name));
			caches[type].put(name, tex);
		}
		return tex;
	}
	
	public static o getImage(int type, String name) {
		return (o)caches[type].get(name);
	}
	
	public static boolean hasImage(int type, String name) {
		return caches[type].containsKey(name);
	}
	
	public static void clearAll() {
		for (int i = 0;i < cacheCount;i++) {
			if (caches[i] != null) {
				Iterator itr = caches[i].keySet().iterator();
				while (itr.hasNext()) {
					String k = (String)itr.next();
					o img = (o)caches[i].get(k);
					if (img != null) img.c();
					itr.remove();
				}
				caches[i].clear();
			}
		}
		loaderPaths.clear();
		resources.clear();
		fonts.clear();
		initialized = false;
	}
}
