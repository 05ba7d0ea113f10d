package com.game.engine.ui.handler;

/**
 * Types 0 to 99: images and decorations.
 */
public class DecorHandler extends Handler
{
	public DecorHandler()
	{
		super(0, 99);
	}
}
