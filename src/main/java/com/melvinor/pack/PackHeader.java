package com.melvinor.pack;

import java.util.Hashtable;

/**
 * The entries of a resource pack by name, with the pack's total size and the offset at which its
 * data section starts.
 */
public class PackHeader {

	private Hashtable<String, PackEntry> entries = new Hashtable<String, PackEntry>();
	private int totalSize;
	private int dataOffset;

	public void addEntry(PackEntry entry) {
		entries.put(entry.name, entry);
	}

	public PackEntry findEntry(String name) {
		return entries.get(name);
	}

	public void setTotalSize(int totalSize) {
		this.totalSize = totalSize;
	}

	public void setDataOffset(int dataOffset) {
		this.dataOffset = dataOffset;
	}

	public int getDataOffset() {
		return dataOffset;
	}
}
