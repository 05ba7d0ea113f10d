package com.mirorix.jigsawpuzzlesrc.effect;

import org.loon.framework.android.game.b.b.d.h;

/**
 * Snowflakes: small white flakes that fall a little faster than leaves.
 */
public class LSnowKernel extends LeafKernel {

	public LSnowKernel() {
		super(new h(255, 255, 255), 5, 0.07f);
	}
}
