/*
 * Keeps a tree of widgets for one screen or popup and does three jobs over it: it loads each
 * widget's base and overlay images into a texture cache keyed by path, draws the tree depth first
 * with each parent under its children, and finds the enabled control under a tap. The tag setters
 * all go through findByTag, which matches a widget's text exactly at any depth, so one call
 * changes every widget that shares a tag. Textures belong to the stage: clear and dispose release
 * them, and the next onLoad or draw loads any path again when it is asked for.
 */
package com.gameframe.core.ui;

import com.game.engine.ui.Widget;
import com.melvinor.pack.GameUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.loon.framework.android.game.b.b.d.i;
import org.loon.framework.android.game.b.b.d.o;

/**
 * Holds a screen's or a frame's widgets: loads their images, draws them in the order added
 * (children after their parent) and finds the topmost control under a tap. Widgets are looked up
 * by their text, the tag or name they were given.
 */
public class Stage {

	private int width;
	private int height;
	/**
	 * Top-level widgets only; children hang off each widget and are reached through all.
	 */
	private List<Widget> widgets = new ArrayList<Widget>();
	/**
	 * Cache from image path to texture, filled by texture() and emptied by dispose.
	 */
	private HashMap<String, o> textures = new HashMap<String, o>();
	private boolean hidden = false;
	private boolean interactive = true;

	public Stage(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void add(Widget widget) {
		widget.applyScale(1.0f, 1.0f);
		widgets.add(widget);
	}

	public void clear() {
		widgets.clear();
		// Because the textures are released as well, the next onLoad or draw loads every image
		// again.
		dispose();
	}

	public void dispose() {
		for (o texture : textures.values()) {
			GameUtils.releaseTexture(texture);
		}
		textures.clear();
	}

	public void onLoad() {
		// Walks the whole tree, so children's images are loaded here rather than on their first
		// draw.
		for (Widget widget : all(widgets, new ArrayList<Widget>())) {
			texture(widget.getTip());
			texture(widget.getHint());
		}
	}

	// Loads a path once; a disposed texture is loaded again
	private o texture(String path) {
		if (GameUtils.isEmptyString(path)) {
			return null;
		}
		o texture = textures.get(path);
		if (texture == null || texture.v()) {
			texture = GameUtils.loadTexture(path);
			textures.put(path, texture);
		}
		return texture;
	}

	/**
	 * Pre-order flattening: a widget, then its children, then its next sibling; a panel with two
	 * children gives panel, child 1, child 2.
	 */
	private List<Widget> all(List<Widget> list, List<Widget> result) {
		for (Widget widget : list) {
			result.add(widget);
			all(widget.getChildren(), result);
		}
		return result;
	}

	public void update(long elapsedTime) {
		for (Widget widget : all(widgets, new ArrayList<Widget>())) {
			// Advances one frame per call whatever the elapsed time, and wraps: with 4 frames,
			// frame 3 goes back to 0; a widget with one frame stays put.
			if (widget.loop && widget.frames > 1) {
				widget.frame = (widget.frame + 1) % widget.frames;
			}
		}
	}

	public void draw(i g) {
		if (hidden) {
			return;
		}
		for (Widget widget : widgets) {
			draw(g, widget);
		}
		// Resets the alpha so the dimming of the last widget drawn does not carry into whatever
		// draws after the stage.
		g.a(1.0f);
	}

	private void draw(i g, Widget widget) {
		// Hiding a widget hides its whole subtree, because children are drawn only from here.
		if (!widget.visible || widget.hidden) {
			return;
		}
		// A disabled widget draws at 40 percent of its alpha, so 0.5 becomes 0.2.
		g.a(widget.enabled ? widget.alpha : widget.alpha * 0.4f);
		o tip = texture(widget.getTip());
		o hint = texture(widget.getHint());
		// A toggle ignores its own frame: it shows the second half of a two-frame image when
		// checked and the first half otherwise.
		int frame = widget.toggle ? (widget.checked ? 1 : 0) : widget.frame;
		int frames = widget.toggle ? 2 : widget.frames;
		// Types 300 to 399 are labels, drawn as digits cut from a number strip.
		if (widget.type / 100 == 3) {
			drawNumber(g, widget, tip);
		} else if (hint == null) {
			drawFrame(g, widget, tip, frame, frames);
		} else {
			// With an overlay, the base image is drawn whole and the frame choice applies only to
			// the overlay.
			drawFrame(g, widget, tip, 0, 1);
			drawFrame(g, widget, hint, frame, frames);
		}
		for (Widget child : widget.getChildren()) {
			draw(g, child);
		}
	}

	// Frame f of an image whose frames stand side by side; an image of one frame is drawn whole
	private void drawFrame(i g, Widget widget, o texture, int f, int count) {
		if (texture == null) {
			return;
		}
		// Source width of one frame: a 300 px image with 3 frames gives 100, so frame 2 is read
		// from x 200; a count of 0 is treated as 1.
		float fw = texture.k() / (float) Math.max(count, 1);
		g.a(texture, widget.x, widget.y, widget.width, widget.height, fw * f, 0, fw, texture.l(), 0);
	}

	// A number strip holds the digits 0 to 9 and '+'
	private void drawNumber(i g, Widget widget, o strip) {
		String digits = widget.label;
		if (strip == null || digits == null) {
			return;
		}
		// A scale of 0 or less counts as 1.
		float scale = widget.scale > 0 ? widget.scale : 1.0f;
		float w = widget.width * scale, h = widget.height * scale;
		// Eleven cells: a 220 px strip gives 20 px per cell, so '7' is read from x 140 and '+'
		// from x 200.
		float fw = strip.k() / 11.0f;
		for (int n = 0; n < digits.length(); n++) {
			char c = digits.charAt(n);
			int f = c == '+' ? 10 : c - '0';
			// Any other character draws nothing but still keeps its slot, because each glyph's x
			// comes from n.
			if (f >= 0 && f <= 10) {
				g.a(strip, widget.x + n * w, widget.y, w, h, fw * f, 0, fw, strip.l(), 0);
			}
		}
	}

	/**
	 * The topmost enabled, visible control under the point, children before their parent.
	 */
	public Widget findAt(int x, int y) {
		return interactive && !hidden ? findAt(widgets, x, y) : null;
	}

	private Widget findAt(List<Widget> list, int x, int y) {
		// Back to front, the reverse of draw order, so the widget drawn last wins the tap.
		for (int n = list.size() - 1; n >= 0; n--) {
			Widget widget = list.get(n);
			if (!widget.visible || widget.hidden) {
				continue;
			}
			// Children are searched even when their parent is disabled; only an invisible or
			// hidden parent shuts them out.
			Widget child = findAt(widget.getChildren(), x, y);
			if (child != null) {
				return child;
			}
			if (widget.enabled && widget.hitTest(x, y, 0)) {
				return widget;
			}
		}
		return null;
	}

	public List<Widget> findByTag(String tag) {
		List<Widget> found = new ArrayList<Widget>();
		for (Widget widget : all(widgets, new ArrayList<Widget>())) {
			// A widget whose text is null never matches.
			if (tag.equals(widget.getText())) {
				found.add(widget);
			}
		}
		return found;
	}

	public void setImage(String tag, String path) {
		for (Widget widget : findByTag(tag)) {
			widget.setHint(path);
		}
	}

	public void setBaseImage(String tag, String path) {
		for (Widget widget : findByTag(tag)) {
			widget.setTip(path);
		}
	}

	public void setEnabledByName(String tag, boolean enabled) {
		for (Widget widget : findByTag(tag)) {
			widget.setEnabled(enabled);
		}
	}

	public void setVisibleByName(String tag, boolean visible) {
		for (Widget widget : findByTag(tag)) {
			widget.visible = visible;
		}
	}

	public void setFrame(String tag, int frame) {
		for (Widget widget : findByTag(tag)) {
			widget.frame = frame;
		}
	}

	public void setText(String tag, String value) {
		for (Widget widget : findByTag(tag)) {
			widget.setLabelValue(value);
		}
	}

	public void setTextAt(String tag, int index, String value) {
		for (Widget widget : findByTag(tag)) {
			if (widget.index == index) {
				widget.setLabelValue(value);
			}
		}
	}

	public void playAnimation(String tag, int frames, boolean play) {
		for (Widget widget : findByTag(tag)) {
			widget.setAnimation(widget.frame, frames, play);
		}
	}

	public void selectInGroup(String tag, int id) {
		for (Widget widget : findByTag(tag)) {
			// Selects the widgets with this tag whose id equals id and deselects the rest.
			widget.setSelected(widget.id == id);
		}
	}

	public void clearSelection(String tag) {
		// Deselects every widget with this tag except any whose id is -1.
		selectInGroup(tag, -1);
	}

	public Widget getSelected() {
		// The first selected widget in pre-order, or null when there is none.
		for (Widget widget : all(widgets, new ArrayList<Widget>())) {
			if (widget.selected) {
				return widget;
			}
		}
		return null;
	}

	public void setInteractive(boolean interactive) {
		this.interactive = interactive;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public boolean isHidden() {
		return hidden;
	}
}
