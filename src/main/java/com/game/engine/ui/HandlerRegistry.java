package com.game.engine.ui;

import com.game.engine.ui.handler.ButtonHandler;
import com.game.engine.ui.handler.ClockHandler;
import com.game.engine.ui.handler.DecorHandler;
import com.game.engine.ui.handler.Handler;
import com.game.engine.ui.handler.InputHandler;
import com.game.engine.ui.handler.LabelHandler;
import com.game.engine.ui.handler.PanelHandler;
import com.game.engine.ui.handler.RadioHandler;
import com.game.engine.ui.handler.ScrollHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Type-to-handler lookup; the first registered handler that accepts a type wins.
 */
public class HandlerRegistry
{
	public static List<Handler> handlers;
	
	/**
	 * Fills the defaults only when the list is null or empty. This order decides precedence for
	 * overlapping types.
	 */
	public static void initHandlers()
	{
		if ((handlers == null) || (handlers.size() <= 0))
		{
			if (handlers == null)
			{
				handlers = new ArrayList();
			}
			handlers.add(new ButtonHandler());
			handlers.add(new PanelHandler());
			handlers.add(new ScrollHandler());
			handlers.add(new InputHandler());
			handlers.add(new ClockHandler());
			handlers.add(new LabelHandler());
			handlers.add(new DecorHandler());
			handlers.add(new RadioHandler());
		}
	}
	
	// Adds the handler unless an equal one is already registered
	public static void register(Handler handler)
	{
		// A non-null empty list skips the defaults here, and once this handler is added the list is
		// no longer empty, so findHandler never adds them either.
		if (handlers == null)
		{
			initHandlers();
		}
		for (int i = 0; i < handlers.size(); i++)
		{
			Handler rhandler = handlers.get(i);
			if (rhandler.equals(handler))
			{
				return;
			}
		}
		handlers.add(handler);
	}
	
	public static Handler findHandler(int type)
	{
		initHandlers();
		for (Handler handler : handlers)
		{
			if (handler.accepts(type))
			{
				return handler;
			}
		}
		return null;
	}
	
	public static boolean canHandle(Widget widget)
	{
		// Checks the widget type against a new ClockHandler, not against the registered handlers.
		return new ClockHandler().accepts(widget.type);
	}
}
