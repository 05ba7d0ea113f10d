/*
 * Represents one node of a UI tree: a rectangle with text, tip, hint and display flags, an
 * optional Action, and a list of child widgets. Every init variant takes a new id from the shared
 * counter and creates an empty child list, and addChild stores the parent's id in the child.
 * clipArea stays null until applyScale builds it from the logical coordinates or copyFrom shares
 * another widget's, so hitTest and getClipBounds depend on that step. applyScale, translate and
 * dispatch each pass on to the action and then to every child in list order.
 */
package com.game.engine.ui;

import com.game.engine.ui.handler.Action;
import com.game.engine.ui.handler.Handler;
import com.melvinor.pack.ObjectCopier;

import java.util.ArrayList;
import java.util.List;

import org.loon.framework.android.game.b.a.l;
import org.loon.framework.android.game.b.b.d.h;

public class Widget
{
	/**
	 * Shared by all widgets; init() and copy() each take the current value as the id.
	 */
	private static int idCounter = 1;
	public h renderer;
	private List<Widget> children;
	public l clipArea;
	/**
	 * Built from x, y, width and height when init runs. setLocation does not rebuild it.
	 */
	public l bounds;
	public String name;
	public Action action;
	public int id = 0;
	public int parentId = 0;
	public float x = 0.0F;
	public float y = 0.0F;
	public float width = 0.0F;
	public float height = 0.0F;
	public float scale = 0.0F;
	public float scaledHeight = 0.0F;
	private String text = "";
	private String tip = "";
	private String hint = "";
	/**
	 * Starts at -1 until one of the setLayer methods assigns a layer.
	 */
	public int layer = -1;
	public int mode = 2;
	public int state = 0;
	/**
	 * Starts at -1. The constructors then leave it there, set -2, set 110, or set the given value,
	 * and dispatch picks a handler by this number.
	 */
	public int type = -1;
	public int row = 0;
	public int column = 0;
	/**
	 * isActive is true only while this is 0 or below.
	 */
	public int lockCount = 0;
	public boolean hidden = false;
	public boolean enabled = true;
	public boolean pressed = false;
	public boolean focusable = false;
	public boolean checked = false;
	public boolean visible = true;
	public boolean selectable = false;
	public boolean selected = false;
	public boolean dirty = false;
	public int index = 0;
	public String label = "";
	public float alpha = 1.0F;
	public float rotation = 0.0F;
	public int frame = 0;
	public int frames = 1;
	public boolean loop = false;
	public boolean toggle = false;
	
	public Widget()
	{
		init();
		// Marks widgets built without an image as type -2.
		type = -2;
	}
	
	public Widget(float x, float y, float width, float height)
	{
		init(x, y, width, height, null, null);
		type = -2;
	}
	
	/**
	 * Uses the six-argument init, which sets no type or focusable flag. type stays -1 and
	 * focusable stays false, so hitTest returns false until setFocusable(true).
	 */
	public Widget(float x, float y, float width, float height, String image)
	{
		init(x, y, width, height, image, null);
	}
	
	/**
	 * The image goes to tip and hint stays null. The widget is focusable with the given type.
	 */
	public Widget(float x, float y, float width, float height, String image, int type)
	{
		init(x, y, width, height, image, null, true, type);
	}
	
	public Widget(float x, float y, float width, float height, String image, String hint)
	{
		init(x, y, width, height, image, hint, true, 110);
		// The image goes to tip; the text is the fixed "button" until setText changes it.
		this.text = "button";
	}
	
	public Widget(float x, float y, float width, float height, String image, String hint, int type)
	{
		init(x, y, width, height, image, hint, true, type);
	}
	
	public Widget(float x, float y, float width, float height, String image, String hint, String label)
	{
		init(x, y, width, height, image, hint, true, 110);
		// The image becomes the tip, and label becomes the widget text.
		this.text = label;
	}
	
	/**
	 * Size and position stay 0, so bounds is an empty rectangle at the origin.
	 */
	public Widget(String text)
	{
		init();
		this.text = text;
		type = -2;
	}
	
	/**
	 * Passes bounds.e, bounds.f_3, bounds.w() and bounds.v() as x, y, width and height. type stays
	 * -1 and focusable false, as in the five-argument constructor.
	 */
	public Widget(l bounds, String image)
	{
		init(bounds.e, bounds.f_3, bounds.w(), bounds.v(), image, null);
	}
	
	/**
	 * Same as the hint constructor that takes floats: focusable, type 110, and the text "button".
	 */
	public Widget(l bounds, String image, String hint)
	{
		init(bounds.e, bounds.f_3, bounds.w(), bounds.v(), image, hint, true, 110);
		this.text = "button";
	}
	
	public void setRenderer(h r)
	{
		renderer = r;
	}
	
	/**
	 * Also overwrites text, so getUniqueName and getRowName change with the name.
	 */
	public void setName(String n)
	{
		name = n;
		text = n;
	}
	
	public void setSelected(boolean s)
	{
		selected = s;
	}
	
	public String getName()
	{
		return name;
	}
	
	public void setIndex(int i)
	{
		index = i;
	}
	
	public void setAlpha(float a)
	{
		alpha = a;
	}
	
	public int getId()
	{
		return id;
	}
	
	public float getRight()
	{
		return x + width;
	}
	
	public float getBottom()
	{
		return y + height;
	}
	
	public void setScale(float s)
	{
		scale = s;
	}
	
	public float getScale()
	{
		return scale;
	}
	
	public float getScaledHeight()
	{
		return scaledHeight;
	}
	
	public void setSelectable(boolean s)
	{
		selectable = s;
	}
	
	public void setDirty(boolean d)
	{
		dirty = d;
	}
	
	public void setState(int s)
	{
		state = s;
	}
	
	public void setChecked(boolean c)
	{
		checked = c;
	}
	
	// A toggle draws frame 1 of its two-frame image when checked, frame 0 otherwise
	public void setToggle(boolean t)
	{
		toggle = t;
	}
	
	public void setAnimation(int frame, int frames, boolean loop)
	{
		this.frame = frame;
		this.frames = frames;
		this.loop = loop;
	}
	
	public void setRotation(float r)
	{
		rotation = r;
	}
	
	public void setRow(int r)
	{
		row = r;
	}
	
	public void setRowColumn(int r, int c)
	{
		row = r;
		column = c;
	}
	
	/**
	 * Marks the widget pressed when the given column differs from its own. With column 2, a call
	 * with 2 clears pressed and a call with 3 sets it, and a pressed widget fails hitTest.
	 */
	public void updatePressed(int c)
	{
		setPressed(column != c);
	}
	
	public boolean isAt(int r, int c)
	{
		return (row == r) && (column == c);
	}
	
	public void setLabel(String l)
	{
		// Switching mode to 10 happens on every setLabel call. setLabelValue changes only the
		// string.
		label = l;
		mode = 10;
	}
	
	public void setLabel(String l, float a)
	{
		label = l;
		mode = 10;
		alpha = a;
	}
	
	public void setLabelValue(String l)
	{
		label = l;
	}
	
	/**
	 * Returns null when no action is set.
	 */
	public l getActionArea()
	{
		return action == null ? null : action.getArea();
	}
	
	public void setEnabled(boolean e)
	{
		enabled = e;
	}
	
	public void setAction(Action action)
	{
		this.action = action;
	}
	
	/**
	 * The second argument is stored as text, not in the tip field, so getTip is unchanged.
	 */
	public void setAction(Action action, String tip)
	{
		this.action = action;
		text = tip;
	}
	
	public int getParentId()
	{
		return parentId;
	}
	
	public void setLayer(int l)
	{
		layer = l;
	}
	
	public void setLayerFocusable(int l, boolean f)
	{
		layer = l;
		focusable = f;
	}
	
	public void setLayerDefault(int l)
	{
		// Same as setLayerModeVisible(l, 2, true), where 2 is the initial mode.
		setLayerModeVisible(l, 2, true);
	}
	
	public void setLayerMode(int l, int md)
	{
		layer = l;
		mode = md;
	}
	
	public void setLayerModeVisible(int l, int md, boolean v)
	{
		layer = l;
		mode = md;
		visible = v;
	}
	
	public void setText(String t)
	{
		text = t;
	}
	
	public void setText(String t, boolean e)
	{
		text = t;
		enabled = e;
	}
	
	// A number shown by a number strip, drawn at the given size factor
	public void setText(String t, float s)
	{
		label = t;
		scale = s;
	}
	
	public int getType()
	{
		return type;
	}
	
	public String getTip()
	{
		return tip;
	}
	
	public String getHint()
	{
		return hint;
	}
	
	public void setTip(String t)
	{
		tip = t;
	}
	
	public void setHint(String h)
	{
		hint = h;
	}
	
	/**
	 * Returns a full copy with a new id, not just the bounds.
	 */
	public Widget copyBounds()
	{
		return copy(this);
	}
	
	// Clip area relative to the action's offset, when an action is set
	public l getClipBounds()
	{
		// Throws NullPointerException while clipArea is null. Example: if clipArea.e is 100 and
		// action.offsetX is 10, the result's e is 90; f_3 is shifted by offsetY the same way, and
		// a and b are kept.
		return action == null ? new l(clipArea.e, clipArea.f_3, clipArea.a, clipArea.b) : new l(clipArea.e - action.offsetX, clipArea.f_3 - action.offsetY, clipArea.a, clipArea.b);
	}
	
	public l getLocation()
	{
		return bounds;
	}
	
	// Copies all fields of the source into a new widget, which then gets a fresh id
	public static Widget copy(Widget src)
	{
		// new Widget() already takes an id from the counter, then the copy takes another. With the
		// counter at 5, the temporary id is 5, the copy ends with 6, and the counter moves to 7.
		Widget widget = new Widget();
		ObjectCopier copier = new ObjectCopier();
		copier.setSource(src);
		copier.setTarget(widget);
		copier.copy();
		// Assigned after the field copy so the copy never keeps the source's id.
		widget.id = (idCounter++);
		return widget;
	}
	
	public void copyFrom(Widget widget)
	{
		// Only geometry is taken. clipArea and bounds are assigned by reference, so both widgets
		// then hold the same l objects, while id, children and action stay as they were.
		x = widget.x;
		y = widget.y;
		width = widget.width;
		height = widget.height;
		clipArea = widget.clipArea;
		bounds = widget.bounds;
	}
	
	public List<Widget> getChildren()
	{
		// Returns the live list itself, so changes to it change this widget's children.
		return children;
	}
	
	public String getText()
	{
		return text;
	}
	
	public void setTipAndHint(String tip, String hint)
	{
		this.tip = tip;
		this.hint = hint;
	}
	
	public void init(float x, float y, float width, float height, String tip, String hint)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.tip = tip;
		// Each call replaces the child list, so calling init again on a built widget drops its
		// children.
		children = new ArrayList();
		bounds = new l(x, y, width, height);
		this.hint = hint;
		id = (idCounter++);
	}
	
	public void init()
	{
		// Uses the current field values, which are all 0 when called from a constructor.
		children = new ArrayList();
		bounds = new l(x, y, width, height);
		id = (idCounter++);
	}
	
	public void init(float x, float y, float width, float height, String tip, String hint, boolean focusable, int type)
	{
		init(x, y, width, height, tip, hint);
		this.focusable = focusable;
		this.type = type;
	}
	
	public void setType(int type)
	{
		this.type = type;
	}
	
	/**
	 * Does not touch bounds or clipArea. Call applyScale afterwards so hit tests use the new
	 * position.
	 */
	public void setLocation(float x, float y)
	{
		this.x = x;
		this.y = y;
	}
	
	public void applyScale(float scale, float factor)
	{
		// Example: x 10, y 20, width 30 and height 40 with scale 2 and factor 3 give a clipArea of
		// (20, 60, 60, 120).
		clipArea = new l(x * scale, y * factor, width * scale, height * factor);
		// Multiplies by the widget's own scale field, which starts at 0, so scaledHeight stays 0
		// until setScale or setText sets it.
		scaledHeight = (this.scale * scale);
		if (action != null)
		{
			action.applyScale(scale, factor);
		}
		for (Widget child : children)
		{
			// Each child scales its own x and y by the same factors, so a child's clipArea is not
			// offset by the parent's.
			child.applyScale(scale, factor);
		}
	}
	
	/**
	 * Moves only the action and, through the children, their actions. This widget's own x, y and
	 * clipArea are not shifted.
	 */
	public void translate(float dx, float dy)
	{
		if (action != null)
		{
			action.translate(dx, dy);
		}
		for (Widget child : children)
		{
			child.translate(dx, dy);
		}
	}
	
	public void dispatch(long time, WidgetContext context)
	{
		// Looked up on every call. The registry returns the first registered handler that accepts
		// the type, or null, in which case only the children are visited.
		Handler handler = HandlerRegistry.findHandler(type);
		if (handler != null)
		{
			handler.handle(time, this, context);
		}
		// Children run after their parent, in list order, giving a depth-first walk of the tree.
		for (Widget child : children)
		{
			child.dispatch(time, context);
		}
	}
	
	public boolean isActive()
	{
		return lockCount <= 0;
	}
	
	public String getUniqueName()
	{
		// String.valueOf turns a null text into "null". Text "ok" with id 7 gives "ok_7".
		return new StringBuilder(String.valueOf(text)).append("_").append(id).toString();
	}
	
	public String getInnerName()
	{
		return new StringBuilder(String.valueOf(id)).append(ComponentKeys.INNER_SUFFIX).toString();
	}
	
	public String getRowName()
	{
		// Uses row, not id, so widgets with the same text and row get the same name.
		return new StringBuilder(String.valueOf(text)).append("_").append(row).toString();
	}
	
	public String getChildName(String n)
	{
		// Text "ok", id 7 and n "icon" give "ok_7_icon".
		return new StringBuilder(String.valueOf(getUniqueName())).append("_").append(n).toString();
	}
	
	public String getRowChildName(String n)
	{
		return new StringBuilder(String.valueOf(getRowName())).append("_").append(n).toString();
	}
	
	public static String buildName(String n1, int i, String n2)
	{
		// buildName("a", 2, "b") returns "a_2_b".
		return new StringBuilder(String.valueOf(n1)).append("_").append(i).append("_").append(n2).toString();
	}
	
	public static String buildName(String n, int i)
	{
		return new StringBuilder(String.valueOf(n)).append("_").append(i).toString();
	}
	
	public void setHidden(boolean h)
	{
		hidden = h;
	}
	
	public void setPressed(boolean p)
	{
		pressed = p;
	}
	
	public void setFocusable(boolean f)
	{
		focusable = f;
	}
	
	public void addChild(Widget child)
	{
		// Sets parentId without checking for duplicates or an earlier parent, so adding the same
		// child twice lists it twice.
		child.parentId = id;
		children.add(child);
	}
	
	public boolean hitTest(int x, int y, float yOffset)
	{
		// Requires focusable, not pressed, and a clipArea built by applyScale or copyFrom.
		// Otherwise it returns false without asking clipArea.
		return (focusable) && (!pressed) && (clipArea != null) ? clipArea.a((float)x, (float)y) : false;
	}
	
	public void setNames(List<String> names) {}
}
