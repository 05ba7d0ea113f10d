package com.gameengine.core.stage;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen groups that tick while the game runs; destroy stops them all.
 */
public class ScreenRegistry {

	private static ScreenRegistry instance;
	private List<ScreenGroup> groups = new ArrayList<ScreenGroup>();

	public static synchronized ScreenRegistry getInstance() {
		if (instance == null) {
			instance = new ScreenRegistry();
		}
		return instance;
	}

	public synchronized void register(ScreenGroup group) {
		group.setActive(true);
		groups.add(group);
	}

	public synchronized void destroy() {
		for (ScreenGroup group : groups) {
			group.setActive(false);
		}
		groups.clear();
	}
}
