package com.melvinor.pack.timer;

/**
 * Told once when its group starts ticking, then at every tick with the milliseconds since the last.
 */
public abstract class GameTimer {

	public abstract void onStart();

	public abstract void onTick(long elapsedTime);
}
