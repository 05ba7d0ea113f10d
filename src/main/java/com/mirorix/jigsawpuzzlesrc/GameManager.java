/*
 * Top-level scene that maps screen codes to screens and handles the back key, exit and
 * pause/resume around them. loadScreen creates and registers MenuScreen for -1, PlayScreen for 10,
 * PuzzleSelectScreen for 24 and HelpScreen for 26; any other code registers nothing. Back on the
 * menu or play screen opens a confirm dialog with this object as listener, and onClick acts on the
 * answer; back on any other screen switches to -1. Game data is saved in resetGame and after j().
 * l() sets reloadPending and starts a DelayedGameThread, and applyPendingReload turns running back
 * on once and then clears the flag.
 */
package com.mirorix.jigsawpuzzlesrc;

import android.content.DialogInterface;

import com.gameframe.core.loader.Loader;
import com.gameframe.core.util.DialogHelper;
import com.melvinor.pack.GameConfig;
import com.melvinor.pack.GameUtils;
import com.melvinor.pack.ResourcePack;
import com.mirorix.jigsawcat.Main;
import com.mirorix.jigsawpuzzlesrc.platform.AdFacade;
import com.mirorix.jigsawpuzzlesrc.model.GameData;
import com.mirorix.jigsawpuzzlesrc.wallpaper.DelayedGameThread;

import org.loon.framework.android.game.b.b.d.o;

/**
 * 游戏管理器。
 */
public class GameManager extends GameScene {

	/**
	 * 菜单界面
	 */
	private MenuScreen menuScreen;
	private PlayScreen playScreen;

	/**
	 * 资源加载
	 */
	private Loader loader;
	
	private boolean reloadPending = false;
	
	/**
	 * 安卓游戏实例
	 */
    private Main activity;
    
    private GameData gameData;

	public GameManager(Main main) {
		super();

		o.a();

		// GameData is taken from the Main instance, so this manager and the activity share one
		// object, and AppContext is initialised with it too.
		activity   = main; 
		gameData   = main.gameData;
		AppContext.init(gameData);
		resetting = false;
    }
    
    public Main getMain() {
    	return this.activity;
    }

	@Override
	public void onEnter() {

	}

	@Override
	public void onExit() {		
		if(curMenu!= 10){
		}
	}
	
	public GameData getGameData() {
		return gameData;
	}
	
	@Override
	public void f() {

		GameConfig.debug = true;

		// Resources must be registered before super.f(), which loads the screens that read
		// them.
		ResourcePack.initInMemory("assets/resource/", 2, true);
		
		super.f();
	}

	@Override
	public void loadBackground() {
		backgroundImage = GameUtils.loadTexture("ui/menu/bg.jpg");
		c(backgroundImage);
	}

	@Override
	public void onBack() {
		// Both dialogs return before switchMenu; the answer arrives later in onClick, which reads
		// curMenu again to choose the action.
		if(curMenu== -1){
		   DialogHelper.show("确认", "是否退出游戏？", this);
		   return;
		}else if(curMenu==10){
		   DialogHelper.show("确认", "是否返回拼图选择？", this);
		   return;
		}
        this.switchMenu(-1);
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the positive button acts. Dialogs open only on -1 and 10, so the else branch covers
		// the play screen and leads to puzzle select (24).
		if(which==DialogInterface.BUTTON_POSITIVE){
			dialog.dismiss();
			if(curMenu== -1){
			   this.resetGame();
			}else{
			   switchMenu(24);
			}
		}
	}
	@Override
	public void loadScreen(int cur) {
		switch (cur) {
			case -1:
			    this.menuScreen = new MenuScreen(this);
			    this.registerScreen(menuScreen);
			    break;
			case 10:
			    this.playScreen = new PlayScreen(this);
			    this.registerScreen(playScreen);
				break;
			case 24:
				this.registerScreen(new PuzzleSelectScreen(this));
				break;
			case 26:
				this.registerScreen(new HelpScreen(this));
			    break;
			default:
				break;
		}
}

	
	public void setReloadPending(boolean pending) {
		reloadPending = pending;
	}

	@Override
	public void resetGame() {
		// On a confirmed exit from the menu, the activity's exitGame runs before game data is
		// saved and the ad cache is cleared.
		super.resetGame();
		activity.exitGame();
		gameData.save();
		AdFacade.clearAdCache();
	}

	@Override
    public void j() {
		super.j();
		
		gameData.save();
	}

	public void applyPendingReload() {
		if (reloadPending) {
			running = true;
			reloadPending = false;
		}
	}

	@Override
	public void l() {
		super.l();
		// The pause stopped the game; a separate thread lets it run again 2 s after the resume.
		setReloadPending(true);
		new DelayedGameThread(this).start();
	}

}
