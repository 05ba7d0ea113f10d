/*
 * Shows a panel with a frame-sized background, a bordered box scaled to 80% of the frame and
 * centred in it, and a close button near the box's top-right corner. buildPanels must run before
 * draw or onTouch, because both read hitAreas, and onLoad must run before draw to load the
 * textures. draw paints only while isIdle() holds. onTouch returns 3 when hitAreas[1].a accepts
 * the point, otherwise defaultResult.
 */
package com.mirorix.jigsawpuzzlesrc.panel;

import com.melvinor.pack.GameUtils;

import org.loon.framework.android.game.b.a.l;
import org.loon.framework.android.game.b.b.d.o;

public class CloseFrame extends com.melvinor.pack.frame.Frame {
	private l[] hitAreas;

	private o bgImage;
	private o borderImage;
	private o[] closeImages;
	private int animIndex = 0;
	private final static float scaleFactor = 0.8f;
	
	private int pressedIndex = -1;
	
	public CloseFrame() {
		setup();
	}
	@Override
	public void draw(org.loon.framework.android.game.b.b.d.i canvas) {
		if(isIdle()){
			canvas.a(bgImage, 0.0f, 0.0f, frameWidth,frameHeight);
			canvas.a(borderImage, hitAreas[0]);
			canvas.a(closeImages[0], hitAreas[1]);
		}
	}
	
	public l getBounds() {
		return hitAreas[0];
	}
	@Override
	public void buildPanels() {
		// These margins centre the scaled box; for a 320 by 480 frame, fx = (320 - 256) / 2 = 32
		// and fy = (480 - 384) / 2 = 48.
		float fx = (frameWidth - frameWidth * scaleFactor) / 2;
		float fy = (frameHeight - frameHeight * scaleFactor) / 2;
		
		hitAreas = new l[2];
		hitAreas[0] = new l(fx, fy, frameWidth * scaleFactor, frameHeight * scaleFactor);
		hitAreas[1] = new l(frameWidth - fx - 50, fy - 10, 45, 45);
	}
	@Override
	public int onTouch(int x,int y){
		return hitAreas[1].a((float) x, (float) y) ? 3 : defaultResult;
	}
	
	@Override
	public void onDrag(org.loon.framework.android.game.b.c.i e) {
	}
	@Override
	public void onPress(org.loon.framework.android.game.b.c.i e) {
	}
	@Override
	public void onRelease(org.loon.framework.android.game.b.c.i e) {
	}
	@Override
	public void update(long elapsedMS) {
 	}
	
	@Override
	public void onLoad() {
		bgImage = GameUtils.loadTexture("ui/menu/bg.jpg");
		borderImage = GameUtils.loadTexture("ui/BG_BD");
		closeImages = GameUtils.loadTextureArray("ui/close", 2);
	 	loaded=true;
 	}
	@Override
    public void release(){
		GameUtils.releaseTexture(bgImage);
		GameUtils.releaseTexture(borderImage);
		GameUtils.releaseTextures(closeImages);
		loaded=false;
	}

}
