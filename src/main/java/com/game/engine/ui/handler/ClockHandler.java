/*
 * A Handler that accepts only widget types 600 to 699, the clocks.
 */
package com.game.engine.ui.handler;

/**
 * Types 600 to 699: clocks.
 */
public class ClockHandler extends Handler
{
	public ClockHandler()
	{
		super(600, 699);
	}
}
