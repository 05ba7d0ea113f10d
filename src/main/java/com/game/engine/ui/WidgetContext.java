package com.game.engine.ui;

/**
 * What a dispatch hands every handler besides the widget and the time; it carries nothing yet.
 */
public class WidgetContext
{
}
