/*
 * Builds and runs the puzzle control bar on a 320 by 480 Stage. buildPanels clears the stage and
 * adds, in order, the layer from buildBackground, the energy and coin readouts, an offers button,
 * five priced item buttons and a save button. onTouch dispatches on the touched widget's text: it
 * plays a sound, calls the board, opens confirm dialogs whose listeners do the paying, or returns
 * 1, 6 or 9 (-1 otherwise). update advances the stage and rewrites both readouts every frame, so
 * coin changes made by dialogs show on the next frame.
 */
package com.mirorix.jigsawpuzzlesrc.panel;

import com.gameframe.core.util.DialogHelper;
import com.melvinor.pack.Logger;
import com.game.engine.ui.Widget;
import com.mirorix.jigsawpuzzlesrc.SoundPlayer;
import com.mirorix.jigsawpuzzlesrc.PlayScreen;
import com.mirorix.jigsawpuzzlesrc.platform.AdFacade;
import com.mirorix.jigsawpuzzlesrc.model.GameData;
import com.mirorix.jigsawpuzzlesrc.config.MusicManager;
import com.mirorix.jigsawpuzzlesrc.config.PuzzleStats;
import com.mirorix.jigsawpuzzlesrc.config.RewardConfig;

import org.loon.framework.android.game.b.a.l;

/**
 * 拼图界面的控制面板。
 * 显示分数和金币。
 * 提供拼图道具和保存记录。
 * 可进行切换关卡、声音开关等控制。
 */
public class TagFrame extends  com.melvinor.pack.frame.Frame{
	protected static final String tagPrefix="ui/tag/";
	public static final int pixBarY=345;
	public static final int iconSize=35;
	public static final int barHeight=100;
	private static String[] columnSprites={"sprite/other/col1","sprite/other/col2"};
	private com.game.engine.ui.Widget tagSprite;
	private String[] labels;
	/**
	 * Index of the chosen skill widget, or -1 for none; touching the chosen one again clears it.
	 */
	private int selectedSkill=-1;
	
	private int tickCount=0;
	private int musicLevel=8;
	private int dailyLimit=3;
	protected  com.gameframe.core.ui.Stage scene=new com.gameframe.core.ui.Stage(320, 480);
	PlayScreen game;
	private org.loon.framework.android.game.b.g.a timer;

	
	public TagFrame(PlayScreen game) {
		this.game = game;
		timer=new org.loon.framework.android.game.b.g.a(200L);
	}


	@Override
	public void draw(org.loon.framework.android.game.b.b.d.i canvas) {
		if(isVisible()){
			scene.draw(canvas);
		}
	}

	public boolean canClose() {
		return false;
	}
	@Override
	public void buildPanels() {

		scene.clear();
		GameData gameData=game.getGameData();
		float w=scene.getWidth();
		buildBackground();

		//分数
		Widget heart=new Widget(50,12, 21, 22, "ui/puzzle/heart");
		heart.setAnimation(0, 1, true);
		scene.add(heart);
		// Readout sized from the 22-pixel heart: y = 12 + 5.5 = 17.5, width 12.1, height 14.3. It
		// is named diamond so refreshMoney can rewrite it.
		Widget score=new Widget(heart.getRight(), heart.y+heart.height*0.25f, heart.height*0.55f, 0.65f*heart.height, "ui/allnum1", 311);
		score.setText(PuzzleStats.getEnergyText(gameData), 0.85f);
		score.setName("diamond");
		scene.add(score);

		//金币
		Widget gold=new Widget(130,12, 24, 22, "ui/map/gold");
		gold.setAnimation(0, 1, true);
		scene.add(gold);
		Widget money=new Widget(gold.getRight(), gold.y+gold.height*0.25f, gold.height*0.55f, 0.65f*gold.height, "ui/allnum", 311);
		money.setText(""+gameData.coins, 0.85f);
		money.setName("money");
		scene.add(money);

		Widget coin=new Widget(210,5, 30, 30, "ui/menu/item0",null);
		coin.setIndex(0);
		coin.setSelectable(false);
		coin.setName("coin");
		scene.add(coin);

		//道具按钮，有价格的道具显示价格
		float gap=(w-40-200)/6;
		for(int i=0;i<5;i++){
			Widget item=new Widget((40+gap)*i+(20+gap), 295, 40, 48, "ui/puzzle/item"+i, null);
			item.setName("button1");
			item.setSelectable(false);
			item.setIndex(i);
			scene.add(item);
			// A price badge is added only for items whose reward value is not 0, placed 15 pixels
			// inside the button's right edge and 30 below its top.
			if(RewardConfig.getRewardValue(i)!=0){
				Widget price=new Widget(item.getRight()-15, 30+item.y, 12, 15, "ui/allnum", 311);
				price.setText(""+RewardConfig.getRewardValue(i), 0.8f);
				price.setFocusable(false);
				scene.add(price);
			}
		}

		//保存记录按钮
		Widget save=new Widget(coin.getRight()+10, coin.y, 30, 30, "ui/puzzle/save", null);
		save.setName("button");
		save.setSelectable(false);
		scene.add(save);
		Logger.log("LPanel init");
	}
	public void buildBackground(){
		GameData gameData=game.getGameData();
    	float w=scene.getWidth();
		Widget img;
    img=new Widget(0, 0,w, scene.getHeight(),"ui/menu/bg.jpg");
		scene.add(img);
		//////顶部背景/////////////
        img=new Widget(-10,0,340, 340, "ui/puzzle/" + "top");
		scene.add(img); 
		
		img=new Widget(100,42, 120, 40, "ui/map/btn","ui/map/maptxt");
		// Shows frame level - 1 of the 8-frame map text, so level 1 shows frame 0.
		img.setAnimation(gameData.level-1, 8, false);
		img.setFocusable(false);
		scene.add(img);
        
		///中间区域图片////////////
        img=new Widget(0,TagFrame.pixBarY, w, TagFrame.barHeight,"ui/puzzle/"+"pix");
		scene.add(img); 

		
		///////地图导航按钮//////////
		img=new Widget(0,355, 50, 65, "ui/puzzle/"+"mbtn",null);
    	img.setName("map");
    	img.setIndex(0);
    	img.setSelectable(false);
		scene.add(img); 

    	img=new Widget(frameWidth-50,355, 50, 65, "ui/puzzle/"+"mbtn1",null);
    	img.setName("map");
    	img.setIndex(1);
    	img.setSelectable(false);
		scene.add(img); 
		////////关卡声音控制/////////
		img=new Widget(250,47, 30, 25, null,"ui/puzzle/music");
    	img.setName("radio");
    	img.setToggle(true);
    	img.setChecked(gameData.musicEnabled);
		scene.add(img); 
		
		img=new Widget(5,9, 35, 25, "ui/puzzle/return",null);	
		img.setSelectable(false);
		img.setName("return");
		scene.add(img);
	}

	public void onEnter() {
		 
	}
	
public l getTouchArea(){
	return new l(20,20,30,30);
}

	@Override
	public void onLoad() {
		scene.onLoad();
 		 Logger.log("KTagFrame onload");
	}
	
	@Override
	public int onTouch(int x,int y){
		int r=-1;
		Widget w2=scene.findAt(x, y);

		GameData gameData=game.getGameData();
		if(w2!=null){
			String  name=w2.getText();
			int type=w2.index;
			
			if(name.equals("skill")){
				SoundPlayer.getInstance().playSound("btn.ogg");
				
            	if(type==selectedSkill){
            		selectedSkill=-1;
              		scene.clearSelection("skill");
            	}else{
            		selectedSkill=type;
               		scene.selectInGroup("skill", w2.id);
             	}
			}else if(name.equals("coin")){
				 SoundPlayer.getInstance().playSound("btn.ogg");
				 AdFacade.showOffers();
             }
			else if(name.equals("map")){
				SoundPlayer.getInstance().playSound("click.ogg");
				if(type==0){
					game.getBoard().scrollBy(-1);
				}else{
					game.getBoard().scrollBy(1);
				}
			}else if(name.equals("menu")){
				SoundPlayer.getInstance().playSound("btn.ogg"); 
				r=1;
			}else if(name.equals("shop")){
				SoundPlayer.getInstance().playSound("btn.ogg"); 
				r=6;
			}else if(name.equals("buy")){
				SoundPlayer.getInstance().playSound("btn1.ogg"); 
				r=6;
            }else if(name.equals("return")){
                 SoundPlayer.getInstance().playSound("btn1.ogg");
                 r=9;
            }else if(name.equals("radio")){
          	  // soundEnabled is first copied from musicEnabled so both toggles start from the same
          	  // value; the check mark is then set from musicEnabled after toggling.
          	  gameData.soundEnabled=gameData.musicEnabled;
          	  MusicManager.toggleMusic(gameData);
           	  MusicManager.toggleSound(gameData);
           	  w2.setChecked(gameData.musicEnabled);
            }else if(name.equals("button")){
           	   //save game record
            	SoundPlayer.getInstance().playSound("start.ogg");
            	// Saving is only confirmed here. With fewer coins than the cost, for example 5
            	// against 10, the offers dialog opens; otherwise SaveRecordListener charges the
            	// cost once the board save succeeds.
            	int level=RewardConfig.getRewardCost();
            	
            	if(gameData.coins<level){
            		DialogHelper.show("确认", "保存需要消耗"+level+"金币，您当前金币不足！是否做任务免费补充？", 
            				new GetCoinTaskListener(this));
            	}else{
            		DialogHelper.show("确认", "保存需要消耗"+level+"金币，是否保存记录？", 
            				new SaveRecordListener(this));
            	}

            }else if(name.equals("button1")){
        		boolean used=false;

            	SoundPlayer.getInstance().playSound("start.ogg");
          	     // Item price by index, the same value shown on the price badge.
          	     int level=RewardConfig.getRewardValue(type);
            	
            	if(gameData.coins<level){
            		DialogHelper.show("确认", "您当前金币不足！是否做任务免费补充？", 
            				new GetCoinDialogListener(this));
            	}else{
            		// Only the calls that return a boolean set used; the type 0 rotation leaves it
            		// false, so it is not charged.
            		if(type==0){
            			game.getBoard().rotateSelected();
            		}
            		else if(type==1){
            			used=game.getBoard().resetSelectedRotation();
            		}else if(type==2){
            			used=game.getBoard().applyHintMarks();
            		}else if(type==3){
            			used=game.getBoard().refillEnergy();
            		}
            		else if(type==4){
            			used=game.getBoard().useSelectedPiece();
            		}
              		// Coins are deducted and saved only when the board reports that the item took
              		// effect.
              		if(used){
                		gameData.addCoins(-level);
                		gameData.save();
                		SoundPlayer.getInstance().playSound("buy.ogg");
                	}
              		// Runs after any affordable item touch, charged or not, to rewrite both
              		// readouts.
              		refreshMoney();
            	}
            }	
			
		}
		return r;
	}
	/**
	 * Rewrites the widgets named diamond and money from GameData; update calls this every frame.
	 */
	public void refreshMoney(){
		GameData gameData=game.getGameData();
		
		scene.setText("diamond", PuzzleStats.getEnergyText(gameData));
		scene.setText("money", ""+gameData.coins);
		
	}
	public Widget getSelected(){
		return scene.getSelected();
	}
    public com.gameframe.core.ui.Stage getScene(){
        return scene;
    }

		
	public void advanceTime(long elapsedMS){
		scene.update(elapsedMS);
	}
	@Override
	public void update(long elapsedMS){
		advanceTime(elapsedMS);
		refreshMoney();
		tickCount++;
	}

	 
	@Override
	public void release() {
		
		scene.clear();
	}

}
