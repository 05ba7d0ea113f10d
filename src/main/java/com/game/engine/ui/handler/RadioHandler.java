package com.game.engine.ui.handler;

import com.game.engine.ui.Widget;
import com.game.engine.ui.WidgetContext;

/**
 * Types 700 to 799: radios, drawn as two-state toggles.
 */
public class RadioHandler extends Handler {

	public RadioHandler() {
		super(700, 799);
	}

	@Override
	public void handle(long time, Widget widget, WidgetContext context) {
		widget.setToggle(true);
	}
}
