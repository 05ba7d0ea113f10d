/*
 * A Handler that accepts only widget types 100 to 199, the buttons.
 */
package com.game.engine.ui.handler;

/**
 * Types 100 to 199: buttons.
 */
public class ButtonHandler extends Handler
{
	public ButtonHandler()
	{
		super(100, 199);
	}
}
