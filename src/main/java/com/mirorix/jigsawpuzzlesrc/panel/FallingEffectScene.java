/*
 * Runs a falling-leaf or falling-snow effect over the whole layer, chosen by a 50 percent roll
 * each time the layer is entered. While countdown is positive, draw shows a scaled start sprite
 * instead of the effect. onEnter calls c() on any previous effect before building a new one from
 * width and height. update passes the frame time to the effect and, once a mode other than -1 is
 * set, lowers countdown whenever tickTimer.a(e) returns true. release calls c() on the effect and
 * clears loaded.
 */
package com.mirorix.jigsawpuzzlesrc.panel;

import com.melvinor.pack.core.SceneLayer;
import com.melvinor.pack.GameUtils;
import com.gameengine.core.util.SpriteUtils;
import com.mirorix.jigsawpuzzlesrc.GameManager;
import com.mirorix.jigsawpuzzlesrc.effect.LSnowKernel;
import com.mirorix.jigsawpuzzlesrc.effect.LeafKernel;

import org.loon.framework.android.game.b.g.a;

public class FallingEffectScene extends SceneLayer{

	public static final int MODE_NONE= 0;
	public static final int MODE_RAIN = 1;
	public static final int MODE_SNOW = 2;
	
	private static final int INITIAL_LEVEL = 0;
	private static final String NUMBER_SPRITE_PATH = "sprite/other/num";
	
    private GameManager host;
    /**
     * -1 means no mode has been set, and update does no countdown until setMode gives another
     * value.
     */
    private int mode = -1;

    // 开始动画的倒计时
    private int countdown = 0;
    private boolean visible = false;
    private boolean started = false;
    private static final int FRAMES_PER_STEP = 5;
    org.loon.framework.android.game.a.d.a.f effect;
    private a tickTimer = new a(100L);
    /**
     * 构造函数
     * 
     * @param game
     */
    public FallingEffectScene(GameManager game) {
        mode = -1;
        countdown = 0;
        host = game;
    }

    @Override
    public void onEnter() {
    	countdown = 0;
    	if (effect != null) {
            effect.c();
            effect = null;
        }
    	// On a true roll the effect is built from LeafKernel with 20 and 3; otherwise it is built
    	// from LSnowKernel with 30 and 3.
    	if (GameUtils.rollPercent(50))
    		effect = new org.loon.framework.android.game.a.d.a.f(
    				LeafKernel.class, 20, 3, 0, 0,
    				width, height);
    	else
    		effect = new org.loon.framework.android.game.a.d.a.f(
    				LSnowKernel.class, 30, 3, 0, 0,
    				width, height);
    }
    
    @Override
    public boolean isDone(){
    	// True whenever countdown is zero or negative, including the state right after onEnter.
    	return countdown <= 0;
    }
    
    @Override
    public void load() {
    	loaded = true;
    }
    
    
    public void setMode(int value) {
        // countdown is reset only when the mode actually changes; repeating the current value
        // leaves it untouched.
        if (mode != value) {
        	mode = value;
            countdown = 0;
        }
    }
    
    /**
     * 绘制开始倒计时动画或飘落特效
     * 
     * @param g
     */
    @Override
    public void draw(org.loon.framework.android.game.b.b.d.i g) {
    	if (!isVisible())
            return;
    	int factor = 1;
    	// 绘制开始的动画 的数字
        if (countdown > 0) {
            // Java int division truncates toward zero: countdown 3 gives xScale -3, n 0 and frame
            // 5 - (-3) - 2 = 6, so "ui/scene/start0" is drawn at 120/6 by 90/6, that is 20 by 15.
            int xScale = INITIAL_LEVEL - countdown;
            int n = xScale / FRAMES_PER_STEP;
            int frame = FRAMES_PER_STEP - (xScale - n * FRAMES_PER_STEP) - 2;
            // Clamping factor to at least 1 keeps the divisions positive and never divides by
            // zero.
            factor = frame >= 1 ? frame : 1;
            SpriteUtils.drawSprite(g,
					GameUtils.loadTexture(new StringBuilder("ui/scene/start").append(n).toString()), 
					GameUtils.centeredRect(120 / factor, 90 / factor));
        } else {
        	if (effect != null) effect.a(g);
        }
    }
    
    @Override
    public int getTouchCode(int x, int y) {
    	return touchCode;
    }
    
    @Override
    public void update(long e) {
    	
        if (mode != -1 && tickTimer.a(e)){
        	if (countdown > 0)
                 countdown--;
        }
        
        if (effect != null) effect.a(e);
    }
    
    @Override
    public void release() {
    	
    	if (effect != null) {
            effect.c();
        }
    	
    	loaded = false;
    }
}
