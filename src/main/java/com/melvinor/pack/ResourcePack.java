/*
 * Loads textures from one packed file described by a header, or from separate files whose names
 * come from hashing each resource key, decompressing the bytes according to compressionMode. A
 * single shared instance is set by init or initInMemory and reached through getInstance, which
 * GameUtils.loadTexture uses, so setup must come first. The constructors call load, which reads
 * the header in pack mode or creates the name cache in file mode; loadTexture then chooses
 * readPackBytes or readEntry by the same inMemory flag.
 */
package com.melvinor.pack;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Hashtable;

public class ResourcePack {

	/**
	 * Null until init or initInMemory runs.
	 */
	private static ResourcePack instance;
	private int compressionMode = 0;
	private String basePath = "";
	private PackHeader header;
	/**
	 * True selects per-file mode, which uses cache; false selects pack mode, which uses header.
	 */
	private boolean inMemory = false;
	/**
	 * Created only in per-file mode; resolveKey relies on it, so it stays null in pack mode.
	 */
	private Hashtable cache = null;

	public ResourcePack(String path, int mode) {
		this.compressionMode = mode;
		this.basePath = path;
		this.load();
	}

	public ResourcePack(String path, int mode, boolean inMemory) {
		this.compressionMode = mode;
		this.basePath = path;
		this.inMemory = inMemory;
		this.load();
	}

	public static void init(String path, int mode) {
		ResourcePack.instance = new ResourcePack(path, mode);
	}

	public static void initInMemory(String path, int mode, boolean inMemory) {
		ResourcePack.instance = new ResourcePack(path, mode, inMemory);
	}

	public static ResourcePack getInstance() {
		return instance;
	}

	public void load() {
		if (!inMemory) {
			header = readHeader(basePath);
		} else {
			cache = new Hashtable();
		}
	}

	public org.loon.framework.android.game.b.b.d.o loadTexture(String key) {
		org.loon.framework.android.game.b.b.d.o res = null;
		try {
			// Slashes become underscores before lookup, so "ui/bg" is looked up as "ui_bg".
			key = replaceAll(key, "/", "_");
			byte[] buf = null;
			if (!inMemory) {
				buf = readPackBytes(header, basePath, key);
			} else {
				buf = readEntry(basePath, key);
			}
			if (buf == null) {
				Logger.log("res not exists:" + key);
			} else {
				org.loon.framework.android.game.b.b.h t = org.loon.framework.android.game.b.b.h.a(buf, false);
				res = t == null ? null : t.l();
			}
		} catch (Exception e) {
			Logger.log("res not found:" + key);
		}
		return res;
	}

	public String fileExtension(String key) {
		String ret = ".png";
		// The extension keeps its dot, so "a/b.jpg" gives ".jpg"; a dot in a directory counts too,
		// and names with no dot get ".png".
		int x = key.lastIndexOf(".");
		if (x > -1) {
			ret = key.substring(x);
		}
		return ret;
	}

	// Maps a resource key to its hashed ".pk" file name, caching the result by the original key.
	public String resolveKey(String dir, String key) {
		String keyFileName = null;
		if (cache.containsKey(key)) {
			keyFileName = (String) cache.get(key);
		} else {
			String fileKey = key;
			if (fileKey.indexOf(".") == -1) {
				fileKey = fileKey + ".png";
			}
			// Every dot becomes an underscore before hashing, so "ui_hero" is hashed as
			// "ui_hero_png".
			fileKey = replaceAll(fileKey, ".", "_");
			keyFileName = NameHasher.digestString(fileKey) + ".pk";
			keyFileName = dir + keyFileName;
			// The cache key leaves dir out, so a later call with another dir gets the name built
			// with the first one.
			cache.put(key, keyFileName);
		}
		return keyFileName;
	}

	public byte[] readEntry(String dir, String key) {
		String fileName = resolveKey(dir, key);
		byte[] buf = null;
		try {
			buf = readFileBytes(fileName);
			// An empty file is handled like a missing one and gives null.
			if (buf == null || buf.length == 0) {
				Logger.log("key not found:" + key + ",file:" + fileName);
				buf = null;
			} else {
				buf = decompressIfNeeded(buf);
			}
		} catch (Exception e) {
			Logger.log("key not found:" + key + ",file:" + fileName);
		}
		return buf;
	}

	public static String replaceAll(String arg, String find, String replace) {
		if (arg == null || find == null || replace == null) {
			return arg;
		}
		if (find.equals(replace)) {
			return arg;
		}
		int psa;
		while ((psa = arg.indexOf(find)) != -1) {
			arg = arg.substring(0, psa) + replace + arg.substring(psa + find.length());
		}
		return arg;
	}

	public static void print(String s) {
		System.out.println(s);
	}

	public org.loon.framework.android.game.b.b.d.o loadTextureFromPack(String packPath, String entryName) {
		// Reads the header again on each call, unlike loadTexture, which reuses the one read by
		// load.
		byte[] buf = readPackBytes(readHeader(packPath), packPath, entryName);
		org.loon.framework.android.game.b.b.h t = buf == null ? null : org.loon.framework.android.game.b.b.h.a(buf);
		return t == null ? null : t.l();
	}

	/**
	 * packPath names the pack file and entryName the entry inside it; null is returned when the
	 * entry is absent or reading fails.
	 */
	public byte[] readPackBytes(PackHeader header, String packPath, String entryName) {
		PackEntry entry = header.findEntry(entryName);
		byte[] buf = null;
		if (entry != null) {
			DataInputStream d_is = null;
			InputStream is = null;
			try {
				is = org.loon.framework.android.game.b.d.k.g(packPath);
				d_is = new DataInputStream(is);
				int p = entry.offset;
				int len = entry.length;
				// Entry offsets count from the data section, so the header's data offset is added
				// before skipping to the entry.
				d_is.skipBytes(p + header.getDataOffset());
				buf = new byte[len];
				d_is.readFully(buf, 0, len);
				buf = decompressIfNeeded(buf);
			} catch (Exception e) {
				e.printStackTrace();
				buf = null;
			} finally {
				// Either stream is still null if opening failed; the failed close is then
				// swallowed.
				try {
					d_is.close();
				} catch (Exception e1) {
				}
				try {
					is.close();
				} catch (Exception e1) {
				}
			}
		}

		return buf;
	}

	public byte[] decompressIfNeeded(byte[] buf) {
		// Mode 0 returns bytes unchanged, mode 2 uses the zlib decoder and every other value the
		// gzip decoder.
		switch (compressionMode) {
		case 2:
			buf = Codec.decodeZlib(buf);
			break;
		case 0:
			break;
		default:
			buf = Codec.decodeGzip(buf);
			break;
		}
		return buf;
	}

	// Header layout: entry count, entries (name, offset, length), then two trailing ints.
	public PackHeader readHeader(String key) {
		DataInputStream d_is = null;
		print("getHeader file " + key);
		PackHeader header = new PackHeader();
		InputStream is = null;
		try {
			is = org.loon.framework.android.game.b.d.k.g(key);
			d_is = new DataInputStream(is);
			// A failure partway leaves a header holding the entries read so far; the exception is
			// printed, not passed on.
			int size = d_is.readInt();
			PackEntry entries[] = new PackEntry[size];
			print("size=" + size);
			for (int i = 0; i < size; i++) {
				String entryName = d_is.readUTF();
				int entryOffset = d_is.readInt();
				int entryLength = d_is.readInt();
				header.addEntry(new PackEntry(entryName, entryOffset, entryLength));
			}
			// The first trailing int is kept as the total size and the second as the data offset
			// that readPackBytes adds to entry offsets.
			int totalSize = d_is.readInt();
			int dataOffset = d_is.readInt();
			header.setTotalSize(totalSize);
			header.setDataOffset(dataOffset);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				d_is.close();
			} catch (Exception e1) {
			}
			try {
				is.close();
			} catch (Exception e1) {
			}
		}
		return header;
	}

	/**
	 * Reads the whole file through Codec.readAll; returns null when opening or reading fails.
	 */
	public static byte[] readFileBytes(String key) {
		InputStream is = null;
		byte[] buf = null;
		try {
			is = org.loon.framework.android.game.b.d.k.g(key);
			buf = Codec.readAll(is);
		} catch (Exception e) {
			try {
				is.close();
			} catch (Exception e1) {
			}
			Logger.log("file not found:" + key);
		}
		return buf;
	}
}
