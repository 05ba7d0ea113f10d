package com.game.engine.ui.handler;

import com.game.engine.ui.Widget;
import com.game.engine.ui.WidgetContext;

/**
 * Types 600 to 699: clocks; each dispatch adds the elapsed milliseconds to the widget's state.
 */
public class ClockHandler extends Handler {

	public ClockHandler() {
		super(600, 699);
	}

	@Override
	public void handle(long time, Widget widget, WidgetContext context) {
		widget.setState(widget.state + (int) time);
	}
}
