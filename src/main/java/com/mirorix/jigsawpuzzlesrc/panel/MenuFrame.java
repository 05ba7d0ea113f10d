/*
 * Runs the result screen shown after a level, on a 320 by 480 Stage. buildPanels puts a win panel
 * and a lose panel under one background and returns to the idle state. setState then picks the
 * panel; on a win it computes three rewards, shows them, credits them to GameData, advances the
 * level and saves. Touches count only while isIdle() holds and the state is not idle, and each
 * touched widget maps to an integer result for the caller.
 */
package com.mirorix.jigsawpuzzlesrc.panel;

import com.melvinor.pack.GameUtils;
import com.melvinor.pack.Logger;
import com.game.engine.ui.Widget;
import com.mirorix.jigsawpuzzlesrc.SoundPlayer;
import com.mirorix.jigsawpuzzlesrc.PlayScreen;
import com.mirorix.jigsawpuzzlesrc.platform.AdFacade;
import com.mirorix.jigsawpuzzlesrc.platform.PromptHelper;
import com.mirorix.jigsawpuzzlesrc.model.GameData;
import com.mirorix.jigsawpuzzlesrc.config.OtherSprites;

/**
 * 关卡菜单和成功提示。
 */
public class MenuFrame extends  com.melvinor.pack.frame.Frame{

	/**
	 * These are the state codes passed to setState; any non-idle value other than winState shows
	 * the lose panel.
	 */
	public static final int idleState=0;
	public static final int winState=2;
	public static final int finalState=4;
	public static final int loseState=3;
	public static final int startState=1;
 	private final String menuPath="ui/menu/";
	private int state=idleState;
	/**
	 * Frames left before input and drawing resume; isIdle() is true once this reaches zero or
	 * less, and update lowers it by one per frame.
	 */
	private int cooldown=0;
	private int starTick=0;
	private boolean panelVisible=false;
	private com.gameframe.core.ui.Stage scene=new com.gameframe.core.ui.Stage(320, 480);
	private PlayScreen game;
	
	public MenuFrame(PlayScreen game) {
		touchable=true;
		this.game = game;
 	}
	@Override
	public boolean isIdle(){
		return cooldown<=0;
	}
	@Override
	public void draw(org.loon.framework.android.game.b.b.d.i canvas) {
		if(isVisible()&&state!=idleState&&isIdle()){
	 
			scene.draw(canvas);
		}
	}
	 
	private void reset() {
 	}
 
	@Override
	public void buildPanels() {
		// Rebuilding leaves the screen idle and non-interactive until setState chooses a panel.
		state=idleState;
		scene.clear();
		int w=scene.getWidth();
		int h=scene.getHeight();
		//////bg/////////////
	    
		Widget img=new Widget(0,0, w, h,"ui/menu/bg.jpg");
		img.setName("panel");
		// panel2 (win) and panel3 (lose) are children of one background; setState toggles which
		// one is visible.
		buildWinPanel(img);
		buildLosePanel(img);
		scene.add(img); 
		updatePanels();
	}

	private void buildWinPanel(Widget parent) {
		Widget img;
		int w=scene.getWidth();
		Widget panel=new Widget();
		panel.setName("panel2");
 		// GameUtils.halfDifference centres a 180-pixel widget in the scene width.
 		img=new Widget(GameUtils.halfDifference(w, 180),100,180, 45, null,"ui/menu/title",0);
   		img.setName("title");
   		img.setAnimation(0, 2, false);
   		panel.addChild(img); 
   		
   		// Three reward rows sit 35 pixels apart, at y 190, 225 and 260; the number widget named
   		// money with index i is what setState fills through setTextAt.
   		for(int i=0;i<3;i++){
   	 		img=new Widget(60,i*35+190,110, 30, null,"ui/menu/title1",0);
	   		img.setAnimation(i, 3, false);
	   		panel.addChild(img); 
   	 		img=new Widget(5+img.getRight(),i*35+190,30, 30, null,"ui/map/gold",0);
	   		img.setAnimation(0, 1, false);
	   		panel.addChild(img); 
 	   	
	   		img=new Widget(img.getRight()+5,img.y+2, 25,25,"ui/allnum",301);
 	   		img.setText("0", 1.0f);
  	   		img.setIndex(i);
 	   		img.setName("money");
 	   		panel.addChild(img); 
   		}
 
     	img=new Widget(30,30,45, 45, "ui/menu/item0",null);	
     	img.setName("coin");
     	img.setSelectable(false);
 		panel.addChild(img);
   		
   		img=new Widget(GameUtils.halfDifference(w, 145),320,145, 45, "ui/map/btn","ui/menu/menutxt");
        img.setName("tag2");
        img.setSelectable(false);
        img.setIndex(0);
 		img.setAnimation(2, 4, false);
 		panel.addChild(img);
 		parent.addChild(panel);
	}
	private void buildLosePanel(Widget parent) {
		Widget img;
		int w=scene.getWidth();
		Widget panel=new Widget();
		panel.setName("panel3");
 		img=new Widget(GameUtils.halfDifference(w, 180),100,180, 45, null,"ui/menu/title",0);
   		img.setName("title");
   		img.setAnimation(1, 2, false);
   		panel.addChild(img); 
   		img=new Widget(GameUtils.halfDifference(w, 126),180,126, 110, OtherSprites.getKuPath(0));
   		img.setName("star");
   		panel.addChild(img); 

   		img=new Widget(GameUtils.halfDifference(w, 145),320,145, 45, "ui/map/btn","ui/menu/menutxt");
        img.setName("tag2");
        img.setIndex(1);
        img.setSelectable(false);
        img.setAnimation(3, 4, false);
 		panel.addChild(img);
 		parent.addChild(panel);
	}
	
	@Override
	public void onLoad() {
		scene.onLoad();
 	}
	
	private void updatePanels(){
		
		// The scene takes input only while a result panel shows.
		if(state!=idleState){
			scene.setInteractive(true);
		}else{
			scene.setInteractive(false);	
		}
	}
	
	@Override
	public int onTouch(int x,int y){
		// -1 tells the caller the touch did nothing, which is also the result while cooldown runs
		// or the state is idle.
		int result=-1;
		if(isIdle()&&state!=idleState){
			Widget w=scene.findAt(x, y);
			if(w!=null){
				
				SoundPlayer.getInstance().playSound("btn.ogg");
				String name=w.getText();
				int type=w.index;
                Logger.log("key="+name+",type="+type);
            	if(name.equalsIgnoreCase("button1")){
            		PromptHelper.showPromptWithDelay(0, game.getGame());
                }else if(name.equalsIgnoreCase("tag2")){
                	
                	result=4;
             	}
                else if(name.equals("coin")){
                	AdFacade.showOffers();
                }
            	else if(name.equalsIgnoreCase("button")){
            		if(state==winState){
            			SoundPlayer.getInstance().playSound("cheer.ogg");
            		}
            		// Button index maps to a result: 0 gives 8, 1 gives 3, 3 gives 4, and 2 leaves
            		// -1.
            		if(type==0){
            			result=8;
            		}else if(type==1){
                    	result=3;
                	}else if(type==2){
                	}else if(type==3){
                		result=4;
                	}
            		
                }
			}
		}
		return result;
	}
	/**
	 * Reward scaled by level tier and slot in integer arithmetic: level 4, slot 2 and r 5 give (7
	 * / 3) * 5 + 2 * 5 = 10 + 10 = 20.
	 */
	private int calcStarBonus(final int r,GameData gameData){
		
		return (gameData.level+3)/3*r+gameData.slot*r;
	}
	public void setState(int newState){
		state=newState;
		updatePanels();
		if(state!=idleState){
			
			if(state==winState){
				scene.setVisibleByName("panel2", true);
				scene.setVisibleByName("panel3", false);

				SoundPlayer.getInstance().playSound("cheer.ogg");
				SoundPlayer.getInstance().playSound("coin.ogg");
				GameData gameData=game.getGameData();
 				int money=calcStarBonus(5,gameData);
 				int addWins=calcStarBonus(1,gameData);
 				int xp=0;
 				boolean haveWin=false;
 				// Full rewards apply only when the finished level equals maxLevel; otherwise money
 				// drops to 0 and rating becomes calcStarBonus(1).
 				if(gameData.level==gameData.maxLevel){
              	  haveWin=true;
  				}
          	  int rating=0;
              // 未到最高关时只奖励评分，不奖励金币
              if(!haveWin ){
            	  addWins=calcStarBonus(1,gameData);
            	  money=0;
              	rating=addWins;
             }
             // With ads off, rating is 0; with ads on, xp equals the level and, if
             // gameData.adEnabled, rating is calcStarBonus(4), or calcStarBonus(1) below maxLevel.
             // Example at level 4 = maxLevel with slot 2: money 20, xp 4, rating 16.
             if(AdFacade.isEnabled()){
            	 xp=1*gameData.level;
            	 if(gameData.adEnabled){
            		 rating=calcStarBonus(4,gameData);
                	 if(!haveWin){
                		 rating=calcStarBonus(1,gameData);
                     }
             	 }
             }else{
            	 rating=0;
             }
        	 
             // When markCell returns false, the money reward is divided by 5 with truncation, so
             // 20 becomes 4 and 3 becomes 0.
             if(!gameData.markCell()){
            	 money/=5;
             }
           	 // Labels are filled and coins added before advanceLevel, because calcStarBonus reads
           	 // gameData.level; save runs last so the saved data includes the credited coins and
           	 // the new level.
           	 scene.setTextAt("money",0, ""+money);
           	 scene.setTextAt("money",1, ""+xp);
           	 scene.setTextAt("money",2, ""+rating);
              gameData.addCoins(money);
         	  gameData.addCoins(xp);
         	  gameData.addCoins(rating);
        	 gameData.advanceLevel();
     	 	gameData.save();
			}else{
				scene.setVisibleByName("panel2", false);
				scene.setVisibleByName("panel3", true);	
				SoundPlayer.getInstance().playSound("error.ogg");
			}
			
		}
		
	}
	public boolean isActive(){
		// True while the screen is counting down or showing a result, even when isIdle() is true.
		return cooldown>0||state!=idleState;
	}
	public int getState() {
		
		return state;
	}
	@Override
	public void update(long elapsedMS){
		scene.update(elapsedMS);
		// setImage targets the lose panel's star by name every frame, advancing its image by one
		// starTick.
		scene.setImage("star", OtherSprites.getKuPath(starTick));
 		if(cooldown>0){
   			cooldown--;
			
		}
		starTick++;
	}
	 
	@Override
	public void release() {
		 
		scene.clear();
	}

}
