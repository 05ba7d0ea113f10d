/*
 * A Handler that accepts only widget types 200 to 299, the panels.
 */
package com.game.engine.ui.handler;

/**
 * Types 200 to 299: panels.
 */
public class PanelHandler extends Handler
{
	public PanelHandler()
	{
		super(200, 299);
	}
}
