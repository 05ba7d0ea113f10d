package com.game.engine.ui.handler;

import com.game.engine.ui.Widget;
import com.game.engine.ui.WidgetContext;

/**
 * Types 100 to 199: buttons; a press lasts until the next dispatch.
 */
public class ButtonHandler extends Handler {

	public ButtonHandler() {
		super(100, 199);
	}

	@Override
	public void handle(long time, Widget widget, WidgetContext context) {
		widget.setPressed(false);
	}
}
