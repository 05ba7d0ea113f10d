package com.gameengine.core.util;

import org.loon.framework.android.game.b.a.l;
import org.loon.framework.android.game.b.b.d.i;
import org.loon.framework.android.game.b.b.d.o;

/**
 * Draws textures into boxes: whole, rotated, or one cell of an image cut into a grid.
 */
public class SpriteUtils {

	public static void drawSprite(i g, o texture, l rect) {
		g.a(texture, rect);
	}

	public static void drawSpriteAt(i g, o texture, float x, float y, float width, float height) {
		g.a(texture, x, y, width, height);
	}

	public static l spriteRect(float x, float y, o texture, float scaleX, float scaleY) {
		return new l(x, y, texture.k() * scaleX, texture.l() * scaleY);
	}

	public static void drawRotated(i g, o texture, l rect, float degrees) {
		if (texture != null) {
			g.a(texture, rect.e, rect.f_3, rect.w(), rect.v(), 0, 0, texture.k(), texture.l(), degrees);
		}
	}

	public static void drawCell(i g, o texture, l rect, int columns, int rows, int column, int row, float inset) {
		drawCellAt(g, texture, rect, columns, rows, column, row, inset, 0);
	}

	/**
	 * Draws cell (column, row) of the texture cut into columns x rows into the box, shrunk by inset
	 * on every side and turned by degrees about its centre.
	 */
	public static void drawCellAt(i g, o texture, l rect, int columns, int rows, int column, int row,
			float inset, float degrees) {
		if (texture == null) {
			return;
		}
		float cellWidth = texture.k() / (float) columns;
		float cellHeight = texture.l() / (float) rows;
		g.a(texture, rect.e + inset, rect.f_3 + inset, rect.w() - inset * 2, rect.v() - inset * 2,
				cellWidth * column, cellHeight * row, cellWidth, cellHeight, degrees);
	}
}
