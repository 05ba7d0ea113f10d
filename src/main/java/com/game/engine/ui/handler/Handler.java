package com.game.engine.ui.handler;

import com.game.engine.ui.Widget;
import com.game.engine.ui.WidgetContext;

/**
 * Handles the widgets whose type lies in its range (ComponentKeys holds the type codes); handle
 * runs once per dispatch and does nothing.
 */
public abstract class Handler
{
	private int first;
	private int last;

	protected Handler(int first, int last)
	{
		this.first = first;
		this.last = last;
	}

	public boolean accepts(int type)
	{
		return type >= first && type <= last;
	}

	public void handle(long time, Widget widget, WidgetContext context)
	{
	}
}
