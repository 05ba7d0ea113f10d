/*
 * Touchable frame holding a 320 by 480 Stage that is never filled: buildPanels and release only
 * clear it, onLoad and update forward to it, and draw paints it while visible. onTouch looks up
 * the touched widget but returns defaultResult, which the constructor sets to 1, in every case.
 */
package com.mirorix.jigsawpuzzlesrc.panel;

import com.game.engine.ui.Widget;
import com.mirorix.jigsawpuzzlesrc.GameManager;

public class SimpleTagFrame extends  com.melvinor.pack.frame.Frame{
	private final String tagPath="ui/tag/";
	 
	private com.gameframe.core.ui.Stage scene=new com.gameframe.core.ui.Stage(320, 480);
	private GameManager owner;

	
	public SimpleTagFrame(GameManager owner) {
		touchable=true;
		defaultResult=1;
		this.owner = owner;
	}
	@Override
	public void draw(org.loon.framework.android.game.b.b.d.i canvas) {
		if(isVisible()){
			scene.draw(canvas);
		}
	}
 
	@Override
	public void buildPanels() {
		scene.clear();
	}
 
	@Override
	public void onLoad() {
		scene.onLoad();
 	}
	
	@Override
	public int onTouch(int x,int y){
		Widget w=scene.findAt(x, y);
		if(w!=null){
			String name=w.getText();
			if(name.equalsIgnoreCase("tag")){
	        }
			
		}
		return defaultResult;
	}

	@Override
	public void update(long elapsedMS){
		scene.update(elapsedMS);
	}

	@Override
	public void release() {
		
		scene.clear();
	}

}
