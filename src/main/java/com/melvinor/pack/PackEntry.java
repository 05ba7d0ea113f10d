package com.melvinor.pack;

/**
 * One file in a resource pack: its name and where its bytes lie in the data section.
 */
public class PackEntry {

	public String name;
	public int offset;
	public int length;

	public PackEntry(String name, int offset, int length) {
		this.name = name;
		this.offset = offset;
		this.length = length;
	}
}
