package com.game.engine.ui.handler;

/**
 * Types 500 to 599: scroll areas.
 */
public class ScrollHandler extends Handler
{
	public ScrollHandler()
	{
		super(500, 599);
	}
}
