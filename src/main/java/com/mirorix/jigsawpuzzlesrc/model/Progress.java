/*
 * Keeps per-round counters for a play session. The constructor leaves total and maxSteps at 0
 * until reset supplies them.
 */
package com.mirorix.jigsawpuzzlesrc.model;

public class Progress {
	public int collected;
	public int max;
	public int taps;
	public int total;
	public int spent;
	public int lastIndex;
	public int misses;
	public int maxSteps;

	public Progress() {
		collected = 0;
		max = 0;
		taps = 0;
		spent = 0;
		misses = 0;
		lastIndex = -1;
	}

	/**
	 * Keeps the highest score seen since the last reset.
	 */
	public void updateMax(int score) {
		if (this.max < score) {
			this.max = score;
		}
	}

	public void reset(int total, int maxSteps) {
		collected = 0;
		max = 0;
		taps = 0;
		spent = 0;
		misses = 0;
		lastIndex = -1;
		// Example: 5 is stored as 4, while 1 and 0 are kept unchanged.
		this.maxSteps = maxSteps > 1 ? maxSteps - 1 : maxSteps;
		this.total = total;
	}

	public void addCollected(int amount) {
		collected += amount;
	}

	public void countTap() {
		taps++;
	}

	public void addSpent(int amount) {
		spent += amount;
	}
}
