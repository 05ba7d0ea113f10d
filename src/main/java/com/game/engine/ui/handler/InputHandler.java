package com.game.engine.ui.handler;

/**
 * Types 400 to 499: input fields.
 */
public class InputHandler extends Handler
{
	public InputHandler()
	{
		super(400, 499);
	}
}
