/*
 * Describes one goal or effect item whose kind, set by the constructor used, tells callers which
 * fields hold meaning. The isXxxKind methods test that value. Fields that a constructor does not
 * set keep their defaults, such as duration 10 and target 0.
 */
package com.mirorix.jigsawpuzzlesrc.model;

import org.loon.framework.android.game.b.a.l;

/**
 * 目标
 *
 */
public class Goal {
	public int progress=0;
	public int x=0;
	public int y=0;
	public int target=0;
	public int duration=10;
	public String label="";
	public boolean done=false;
	public int value=0;
	public int extra=0;
	public int extra2=0;
	public int kind=0;
	
	public float scale=0f;
	
	public l sprite;

	public Goal(int x1,int y1)
	{
		x=x1;
		y=y1;
		kind=KIND_POINT;
	}

	public Goal(int ax,int ay,int xtarget,String lbl)
	{
		x=ax;
		y=ay;
		this.target=xtarget;
		this.label=lbl;
		kind=KIND_LABEL;
	}
	/**
	 * Has no position, so x and y stay 0; target is fixed at 40.
	 */
	public Goal(String lbl)
	{
		this.target=40;
		this.label=lbl;
		kind=KIND_LABEL;
	}
	
	/**
	 * The third argument goes into extra, not target.
	 */
	public Goal(int x1,int y1,int xtarget,int duration1,int value1)
	{
		x=x1;
		y=y1;
		duration=duration1;
		value=value1;
		this.extra=xtarget;
		kind=KIND_FULL;
	}
	
	public Goal(int x1,int y1,int xtarget,int duration1,int value1,int extra2)
	{
		x=x1;
		y=y1;
		duration=duration1;
		value=value1;
		this.extra=xtarget;
		this.extra2=extra2;
		kind=KIND_FULL;
	}
	
	
	/**
	 * Uses kind 0, which has no named constant; isKind0 detects it.
	 */
	public Goal(int x2, int y2, int xtarget,
			int value1) {
		x = x2;
		y = y2;
		this.target = xtarget;
		this.value = value1;
		kind = 0;
	}
	public Goal(int i, int j, int duration) {
		x = i;
		y = j;
		kind = KIND_TIME;
		this.duration=duration;
	}
	
	/**
	 * Duration is fixed at 20 for sprite goals.
	 */
	public Goal(int x1, int y1, int spriteTarget,
			l sprite1, int value1, float scale1) {
		sprite=sprite1;
		duration=20;
		x = x1;
		y = y1;
		this.target = spriteTarget;
		this.value = value1;
		scale=scale1;
		kind = KIND_SPRITE;
	}
	public void setDuration(int i) {
		this.duration=i;
	}
	
	public final static int KIND_LABEL=1;
	public final static int KIND_POINT=2;
	public final static int KIND_FULL=3;
	public final static int KIND_SPRITE=4;
	public final static int KIND_TIME=5;
	
	public boolean isSpriteKind()
	{
		return kind==KIND_SPRITE;
	}
	
	public boolean isKind0()
	{
		return kind==0;
	}
	
	public boolean isLabelKind()
	{
		return kind==KIND_LABEL;
	}
	
	public boolean isPointKind()
	{
		return kind==KIND_POINT;
	}
	
	public boolean isFullKind()
	{
		return kind==KIND_FULL;
	}
	
	public boolean isTimeKind()
	{
		return kind==KIND_TIME;
	}
}
