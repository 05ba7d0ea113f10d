/*
 * Represents a puzzle piece with a sprite, position, rotation, flags and a countdown timer. Each
 * new piece takes the next id from a static counter, which resetIds sets back to 1. startAnimation
 * arms the timer at 8, and isFinished reports an armed animation whose timer has reached 0.
 */
package com.mirorix.jigsawpuzzlesrc.model;

import org.loon.framework.android.game.b.a.l;

public class Piece {
	public l sprite;
	
	public int kind=0;
	public int id = 0;
	public int x, y;
	public int group = 0;
	public int index = 0;
	public int layer = 0;
	public int timer = 0;
	public int rotation = 0;
	public boolean animating = false;
	public boolean selected = false;
	public boolean marked = false;
	
	public boolean enabled = true;
	
	public boolean isMarked() {
		return marked;
	}

	public Piece(int index, int group) {
		this.index = index;
		this.group = group;
		this.id = nextId++;
		timer=8;
	}
	
	public void setPosition(int x,int y)
	{
		this.x=x;
		this.y=y;
	}
	public void setEnabled(boolean f)
	{
		enabled=f;
	}
	
	public void setSprite(l ll)
	{
		sprite=null;
		sprite=ll;
	}
	
	public l getSprite()
	{
		return sprite;
	}
	
	public void startAnimation()
	{
		timer = 8;
		animating = true;
	}
	
	/**
	 * Quarter turns advance by 90 and wrap, e.g. 270 becomes 0. Any other angle snaps down to a
	 * multiple of 90, e.g. 135 becomes 90.
	 */
	public void rotate()
	{
		if(rotation%90==0)
		{
			rotation+=90;
		}
		else
		{
			rotation=(rotation/90)*90;
		}
		rotation%=360;
	}
	
	/**
	 * Requires a sprite to be set; the test is delegated to it.
	 */
	public boolean hitTest(int x1, int y1)
	{
		return sprite.a((float)x1, (float)y1);
	}

	public boolean isIdle() {
		return !animating;
	}
	
	public boolean isFinished()
	{
		return animating && timer==0;
	}

	public void setMarked(boolean marked) {
		this.marked = marked;
	}

	private static int nextId = 1;

	public static void resetIds() {
		nextId = 1;
	}

	/**
	 * Sets the timer to 16, not the 8 used by the constructor and startAnimation.
	 */
	public void reset() {
		animating = false;
		selected=false;
		marked = false;
		timer = 16;
	}
	
	public boolean isTimerDone()
	{
		return timer==0;
	}
}
