/*
 * Play screen made of four parts that share this screen: a TagFrame for input, a PuzzleBoardScene,
 * a FallingEffectScene and a MenuFrame panel. Lifecycle calls (init, loadResources, draw,
 * unloadResources) are passed on to each part, and the panel is drawn last, over the others. While
 * the panel is active it takes every touch, and update only advances it and the input timer.
 * Otherwise update checks for the end of a round and opens the lose or win state, or advances the
 * board, input and effect. Touch codes from the panel and from input are turned into the screen
 * codes used by GameManager.loadScreen.
 */
package com.mirorix.jigsawpuzzlesrc;

import com.gameframe.core.screen.Screen;
import com.melvinor.pack.Logger;
import com.mirorix.jigsawpuzzlesrc.platform.AdFacade;
import com.mirorix.jigsawpuzzlesrc.model.GameData;
import com.mirorix.jigsawpuzzlesrc.panel.FallingEffectScene;
import com.mirorix.jigsawpuzzlesrc.panel.MenuFrame;
import com.mirorix.jigsawpuzzlesrc.panel.PuzzleBoardScene;
import com.mirorix.jigsawpuzzlesrc.panel.TagFrame;

import org.loon.framework.android.game.b.g.a;

public class PlayScreen extends Screen {

	protected PuzzleBoardScene board;
	protected TagFrame input;
	protected FallingEffectScene fallingEffect;
	protected MenuFrame panel;
	protected GameManager game;
	
	private a timer;
	
	
	public PlayScreen(GameManager game) {
		this.game = game;
		this.returnCode=10;
		// AppContext is initialised with the game data here and again in build, so each rebuild
		// sees the current GameData.
		AppContext.init(game.getGameData());
		this.setFullScreen(true);
		board=new PuzzleBoardScene(this);
		input=new TagFrame(this);
		fallingEffect = new FallingEffectScene(game);
		panel=new MenuFrame(this);
		timer=new a(10000L);
		
	}
	
	@Override
	public void build(){
		AppContext.init(game.getGameData());
		input.init();
		board.init();
		fallingEffect.init();
		panel.init();
		// Mode 0 resets the falling effect's start countdown to 0, so isDone() holds at once and the
		// board is drawn and takes input from the start.
		fallingEffect.setMode(0);
	    System.gc();
		Logger.log("PlayGame init");
	}

	
    public FallingEffectScene getFallingEffect() {
            return fallingEffect;
    }
	
    public GameManager getGame() {
    	return this.game;
    }
	
    public GameData getGameData() {
    	return game.getGameData();
    }
	
    public PuzzleBoardScene getBoard() {
    	return board;
    }

	public TagFrame getInput() {
		return input;
	}
		
	/**
	 * 绘制
	 * 
	 * @param g
	 */
	@Override
	public void draw(org.loon.framework.android.game.b.b.d.i g) {
		if (isShowing()) {
			input.draw(g);
			// The board is hidden only while the effect's start countdown runs; the falling effect
			// is drawn over it.
			if (fallingEffect.isDone()) {
				board.draw(g);
			}
			fallingEffect.draw(g);
			panel.draw(g);
		}
	}

	@Override
	public void onLoad() {
		input.loadResources();
		board.loadResources();
		fallingEffect.loadResources();
		panel.loadResources();
		Logger.log("PlayGame OnLoad");
	}
	
	public void rebuildScreen() {
		init();
	}



	/**
	 * 返回游戏主菜单。
	 */
	public int getExitCode() {
		// -1 is the menu screen's code in GameManager.loadScreen.
		return -1;
	}
	
	public boolean isInputBlocked(int touchX, int touchY) {
		// Always false in this class, so here only the falling effect's isDone decides whether the
		// board gets touches.
		return false;
	}

	
	/**
	 * 处理触屏事件
	 * 
	 * @param touchX
	 * @param touchY
	 */
	@Override
	public int onTouch(int touchX, int touchY) {
		GameData info=game.getGameData();
        if(panel.isActive()){
        	// Panel codes: 0 sets the panel idle and stays; 3 (rebuildScreen) and 4 both call
        	// init, then set idle and stay; 8 saves game data and returns to the menu; any other
        	// non-zero code stays without changing the panel state.
        	int code=panel.onTouch(touchX,touchY);
    		if(code!=0){
    			if(code == 3){
    				this.rebuildScreen();
    			}else if(code==8){
    				info.save();
    				return getExitCode();
    			}else if(code==4){
    				this.init();
    			}else{
    				return this.returnCode;
    			}
    		}
            panel.setState(MenuFrame.idleState);
            return this.returnCode;
        }else{
    		// Input codes: 1 goes to the menu, 9 to puzzle select (24), 6 opens the offers wall,
    		// and 7 stays; any other code is passed to the board as a move.
    		int opecode=input.onTouch(touchX, touchY);
        	if(opecode==1){
        		return -1;
        	}else if(opecode==9){
        		return 24;
        	}
        	else if(opecode==6){
				AdFacade.showOffers();
	            return this.returnCode;
			}
        	else if(opecode==7){
        		return this.returnCode;
			}else{
	             // 仅让待机状态响应用户操作
				if (fallingEffect.isDone()&&!isInputBlocked(touchX, touchY)){
					board.onTouch(touchX, touchY);
				}
				return this.returnCode;
        	}
        } 
	}
	@Override
	public void onKeyDown(org.loon.framework.android.game.b.c.i e) {
		
	}

	@Override
	public void onKeyUp(org.loon.framework.android.game.b.c.i e) {
	}
	
	/**
	 * 弹出菜单
	 */
	public void openPauseMenu() {
		panel.setState(3);
	}

	/**
	 * 更新
	 * 
	 * @param elapsedTime
	 */
	@Override
	public void update(long elapsedTime) {
		// The panel and the input timer advance every frame, even while the panel is active.
		panel.update(elapsedTime);
		input.advanceTime(elapsedTime);
		if (!panel.isActive()) {
			if (input.canClose()
					|| board.isGameOver()) {
				AdFacade.showPopAd();
			    // Running out of energy opens state 3, the same state as openPauseMenu; otherwise
			    // state 2 is shown.
			    if(board.isOutOfEnergy()){
			   		panel.setState(MenuFrame.loseState);
			    }else{
			   		panel.setState(MenuFrame.winState);
			    }
			} else {
				if (fallingEffect.isDone()) {
					// Board updates and the onTick hook run only after the effect is done, while
					// input and the effect advance regardless.
					board.update(elapsedTime);		
					onTick(elapsedTime);
				}
				input.update(elapsedTime);
				fallingEffect.update(elapsedTime);

			}
		}
	}
	/**
	 * Empty hook, called once for each board update.
	 */
	public void onTick(long elapsedTime) {
	}

	public void setPanelState(int state) {
		panel.setState(state);
	}

	/**
	 * 游戏暂停
	 */
	@Override
	public void onPause() {
		// Music is paused unless the menu frame is open.
		if(!panel.isActive()){
		   Logger.log("onPause PlayGame");
		   SoundPlayer.getInstance().pauseMusic();
		}
	}

	@Override
	public void onResume() {	
		// Music is resumed whatever the panel state is.
		SoundPlayer.getInstance().resumeMusic();
	}
	@Override
	public void release() {
		input.unloadResources();
		board.unloadResources();
		panel.unloadResources();
		fallingEffect.unloadResources();
	}

}
