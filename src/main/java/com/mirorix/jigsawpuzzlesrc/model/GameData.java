/*
 * Holds the player's game state as public fields, plus a string-keyed HashMap for extra values,
 * and writes or reads the whole object through FileStore under "jigsaw.sav". The constructor runs
 * resetGame, which sets a new random 4-character token, 50 coins, 5 energy and a fresh 20×3 board.
 * Level changes go through setLevel, which keeps maxLevel at least as high as level. When
 * LevelRules refuses another level, advanceLevel hands over to LevelRules for the chapter step.
 * dailyTick counts turns and, when AdFacade is enabled, turns gaps in Main.loginTime into prizes
 * and fee-day reductions.
 */
package com.mirorix.jigsawpuzzlesrc.model;

import android.content.Context;

import com.mirorix.jigsawcat.Main;
import com.mirorix.jigsawpuzzlesrc.platform.AdFacade;
import com.mirorix.jigsawpuzzlesrc.control.LevelRules;
import com.melvinor.pack.util.FileStore;
import com.melvinor.pack.GameUtils;
import com.melvinor.pack.Logger;

import java.util.HashMap;

/**
 * 游戏数据保存的类
 *
 */
public class GameData {

	/**
	 * 游戏时长
	 */
	public static final int DEFAULT_TIME=60;
	
	/**
	 * Built as 20 rows by 3 columns in initBoard; markCell reads row level-1 and column slot, so
	 * level must stay within 1..20 and slot within 0..2.
	 */
	public int [][] board;
	/**
	 * 记录声音设置
	 */
	public boolean soundOn=true;
	/**
	 * 主要是用来标识！
	 */
	public String token="";
	/**
	 * 分数
	 */
	public int score=0;
	/**
	 * 当前slot
	 */
	public int slot=0;
	/**
	 * 当前位置
	 */
	public int cursor=0;
	/**
	 * 主页面当前章节
	 */
	public int chapter=1;
	/**
	 * 当前关卡
	 */
	public int level=1;
	/**
	 * 对应游戏场景的地图
	 */
	public int bonus=0;
	/**
	 * 最大关卡
	 */
	public int maxLevel=1;
	/**
	 * 提示列表
	 */
	public int hints=0;
	/**
	 * 记录金钱
	 */
	public int coins=0;
	/**
	 * 经验值
	 */
	public int exp=0;
	
	/**
	 * 连击时间！
	 */
	public int combo=0;
	
	/**
	 * 能量
	 */
	public int energy=0;
	/**
	 * 记录宝石数量
	 */
	public int gems=0;

	public boolean dirty=false;
	/**
	 * 广告表示标记
	 */
	public boolean adEnabled=false;
	/**
	 * 是否可任务奖励
	 */
	public boolean prizeReady=false;
	/**
	 * 是否有震动模块
	 */
	public boolean vibrate=true;
	/**
	 * 更新天数
	 */
	public int lastDay=0;
	
	/**
	 * 消费天数
	 */
	public int costDay=0;
	/**
	 * 上次打开应用时刻
	 */
	public  int mark=0;
	/**
	 * 消费天数
	 */
	public int feeDays=0;
	/**
	 * Raised by one on each dailyTick; shouldShowAd tests it modulo 5.
	 */
	public int turns=0;
	/**
	 * 累积消费额
	 */
	public int totalCost=0;
	/**
	 * 默认限制时间
	 */
	public int timeLimit=30;
	/**
	 * These three flags, with adEnabled, are toggled by the settings overlay, which saves after
	 * each change.
	 */
	public boolean musicEnabled=true;
	public boolean soundEnabled=true;
	public boolean hintEnabled=false;
	
	public GameData() {
		super();
		resetGame();
	}
	
	/**
	 * True once maxLevel passes 4 or chapter passes 5, e.g. maxLevel 5 with chapter 1.
	 */
	public boolean isOverLimit()
	{
		return maxLevel>4 || chapter>5;
	}
	
	public HashMap store=new HashMap();
	
	/**
	 * 读取对应key关键字
	 * @return TRUE 表示存在，FALSE表示不存在并且放入相应的key
	 */
	public boolean putIfMissing(String key, String value)
	{
		if (store.containsKey(key))
		{
			return true;
		}
		else
  		{
			store.put(key, value);
			return false;
  		}
	}
	
	public void putString(String key, String value)
	{
		store.put(key, value);
	}
	
	public void putObject(String key, Object value)
	{
		store.put(key, value);
	}
	
	public void remove(String key)
	{
		store.remove(key);
	}
	
	public Object getObject(String key)
	{
		if (store.containsKey(key))
		{
			return store.get(key);
		}
		return null;
	}
	
	/**
	 * The stored value is cast to String, so it must have been put with putString or putIfMissing;
	 * a missing key gives 0.
	 */
	public int getInt(String key)
	{
		if (store.containsKey(key))
		{
			String cc=(String) store.get(key);
			return GameUtils.parseInt(cc);
		}
		return 0;
	}
	
	public void setSlot(int slot)
	{
		this.slot=slot;
	}
	
	/**
	 * Capped at 999999 with no lower bound, so a negative amount can take coins below zero.
	 */
	public void addCoins(int coin)
	{
		int maxn=999999;
		coins+=coin;
		if(coins>maxn){coins=maxn;}
	}
	
	/**
	 * 如果经费不足，则补仓！
	 * @param need
	 * @param adds
	 */
	public void ensureCoins(int need,int adds)
	{
		if(coins<need)
		{
			addCoins(adds);
		}
	}
	
	/**
	 * 增加体力，不超过 max
	 * @param max
	 * @param amount
	 */
	public void addEnergy(int max,int amount)
	{
		if(energy+amount>max) energy=max;
		else changeEnergy(amount);
	}
	
	public void addEnergyCapped(int amount)
	{
		addEnergy(99, amount);
	}
	
	public void changeEnergy(int add)
	{
		int maxn=999999;
		energy+=add;
		if(energy>maxn){energy=maxn;}
		if(energy<0){energy=0;}
	}
	
	public void addExp(int e)
	{
		exp+=e;
	}
	
	/**
	 * Ads on gives 25; ads off gives DEFAULT_TIME, 60.
	 */
	public void updateTimeLimit()
	{
		if(adEnabled)
		{
			timeLimit=25;
		} else {
			timeLimit=DEFAULT_TIME;
		}
	}
	
	/**
	 * Leaves maxLevel, chapter, gems, the settings flags and the key store as they are.
	 */
	public void resetGame()
	{
		this.token=GameUtils.randomString(4);
		slot=0;
		score=0;
		level=1;
		hints=0;
		coins=50;
		exp=0;
		energy=5;
		combo=0;
		initBoard();
	}
	
	public void initBoard()
	{
		board=new int[20][3];
	}

	public void refreshDaily()
	{
		dailyTick();
	}
	
	/**
	 * Returns true only when the cell was 0 and is now set to 1. An already marked cell returns
	 * false.
	 */
	public boolean markCell()
	{
		if(board[level-1][slot]==0)
		{
			board[level-1][slot]=1;
		}
		else
		{
			return false;
		}
		return true;
	}
	
	/**
	 * 减少消费日
	 * @param feeday2
	 */
	public void reduceFee(int feeday2)
	{
		feeDays-=feeday2;
		if(feeDays<0)
		{
			feeDays=0;
		}
	}
	
	/**
	 * With ads off, this is false only when turns is a multiple of 5, e.g. 0, 5 or 10.
	 */
	public boolean shouldShowAd()
	{ 
		return adEnabled || (turns%5)!=0 || adEnabled;
	}
	public int getTurns()
	{
		return turns;
	}
	
	public void dailyTick()
	{
		turns++;
		
		if(AdFacade.isEnabled())
		{
	        final int now_ = Main.loginTime;
	        // Example: lastDay 10 and loginTime 70 give 60, so prizeReady is set and feeDays drops
	        // by 60/24 = 2.
	        final int day = now_-lastDay;
	        
	        if (day >= 24)
	        {
	            lastDay = now_;
	            prizeReady = true;
	            reduceFee(day/24);
	        }
	        
	        Logger.debug("reset day:"+now_+",old="+lastDay+",costday="+costDay+",fun_advoff="+adEnabled+",fun_prize="+prizeReady+",feeday="+feeDays);
		}
	}
	
	/**
	 * Any recorded cost switches ads on and adds the same amount to feeDays, which dailyTick later
	 * reduces.
	 */
	public void recordCost(int val)
	{
		totalCost+=val;
		adEnabled=true;
		feeDays+=val;
		costDay=Main.loginTime;
		Logger.debug("cost val"+val+",totalcost="+totalCost+",costday="+costDay);
	}

    public void setLevel(final int level2) {
        level = level2;
        updateMaxLevel();
    }
    
    /**
     * 移动到下一关
     */
    public void advanceLevel()
    {
    	// Example: level 7 becomes 8 and is saved; level 8 computes 9 but stays at 8. The chapter
    	// branch does not call save here.
    	if(LevelRules.canAdvanceLevel(this))
    	{
    		final int g = level + 1;
            setLevel(g < 8 ? g : 8);
            save();
    	} 
    	else
    	{
    		if(LevelRules.hasNextChapter(this))
    		{
    			LevelRules.advanceChapter(this);
    		}
    		else
    		{
    			LevelRules.completeAll(this);
    		}
    	}
    }

    /**
     * Overwrites maxLevel even when it was higher, e.g. level 3 with maxLevel 6 leaves maxLevel 4;
     * level itself is unchanged.
     */
    public void unlockNextLevel() {
        final int g = level + 1;
        maxLevel = g < 8 ? g : 8;
        save();
    }

    public void updateMaxLevel() {
        if (level > maxLevel) {
            maxLevel = level;
        }
    }

    /**
     * Aligns both fields to the larger of the two, then runs a daily tick.
     */
    public void syncLevel() {
        if (level < maxLevel) {
            level = maxLevel;
        } else {
            maxLevel = level;
        }
        dailyTick();
    }

    public void save() {
    	FileStore.saveObject(this,"jigsaw.sav");
    }
    
    public void load()
    {
    	FileStore.loadObject(this,"jigsaw.sav");
    }

    /**
     * Writes to the same file name as save, but through the given Android Context.
     */
    public void saveTo(final Context context) {
    	FileStore.saveTo(context,this,"jigsaw.sav");
    }
	
}
