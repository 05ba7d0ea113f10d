/*
 * A Handler that accepts only widget types 700 to 799, the radios.
 */
package com.game.engine.ui.handler;

/**
 * Types 700 to 799: radios.
 */
public class RadioHandler extends Handler
{
	public RadioHandler()
	{
		super(700, 799);
	}
}
