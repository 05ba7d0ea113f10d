package com.game.engine.ui.handler;

import org.loon.framework.android.game.b.a.l;

/**
 * The area a widget answers in, scaled with the widget and moved by an offset.
 */
public class Action
{
	public float offsetX = 0;
	public float offsetY = 0;
	private l area;

	public l getArea()
	{
		return area;
	}

	public void applyScale(float scale, float factor)
	{
		area = new l(area.e * scale, area.f_3 * factor, area.w() * scale, area.v() * factor);
	}

	public void translate(float dx, float dy)
	{
		offsetX += dx;
		offsetY += dy;
	}
}
