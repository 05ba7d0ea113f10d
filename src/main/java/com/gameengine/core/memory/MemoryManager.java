package com.gameengine.core.memory;

/**
 * Frees what memory can be freed between screens.
 */
public class MemoryManager {

	public static void trimMemory() {
		System.gc();
	}
}
