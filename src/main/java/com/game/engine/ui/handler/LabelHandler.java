package com.game.engine.ui.handler;

/**
 * Types 300 to 399: number and text labels.
 */
public class LabelHandler extends Handler
{
	public LabelHandler()
	{
		super(300, 399);
	}
}
