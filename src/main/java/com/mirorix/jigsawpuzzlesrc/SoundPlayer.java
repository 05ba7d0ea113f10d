/*
 * Lazily created singleton that creates every SoundClip up front and handles them by file name.
 * loadAll makes a clip for each listed file and for each background index 0..5, and indexes them
 * by name in soundsByName. It also makes twelve level clips that live only in their own array.
 * Play, pause, resume, rewind and stop all go through findSound. findSound returns null before
 * loading finishes, or when the music or effects switch turns off that kind of sound. The c()
 * override stops and releases every clip and clears the singleton.
 */
package com.mirorix.jigsawpuzzlesrc;

import com.melvinor.audio.SoundClip;
import com.melvinor.pack.Logger;

import org.loon.framework.android.game.b.e_2;

import java.util.HashMap;

public class SoundPlayer implements e_2
{
	
	/**
	 * findSound treats any key starting with this prefix as music, whatever its extension, so
	 * bg_map0.ogg is silenced by setMusicOn(false).
	 */
	public static final String BG_PREFIX = "bg_";
	public static final String BG_MAP0_SOUND = "bg_map0.ogg";
	public static final String BG_MAP1_SOUND = "bg_map1.ogg";  
    public static final String BG_MAP2_SOUND = "bg_map2.ogg";
    
    
    public static final String READY_GO_SOUND = "readygo.ogg";
	
    
    
    public static final String CLICK_SOUND = "click.ogg";
	public static final String START_SOUND = "start.ogg";
	public static final String CHEER_SOUND = "cheer.ogg";
	public static final String COIN_SOUND = "coin.ogg";
    public static final String  BTN_SOUND     = "btn.ogg";
    public static final String  BTN1_SOUND     = "btn1.ogg";
    public static final String  ERROR_SOUND     = "error.ogg";
    public static final String START_SOUND1 = "start.ogg";
    public static final String RIGHT_SOUND = "right.ogg";
    
    public static final String SHOT_SOUND = "shot.wav";
    public static final String WRONG_SOUND = "wrong.ogg";
    
    public static final String BUY_SOUND = "buy.ogg";
    public static final String PAGE_SOUND = "page.ogg";

	
	private static final String SOUND_DIR = "sound/";
	
	private static SoundPlayer _self = null;

	private HashMap soundsByName;

	private SoundClip[] allSounds;
	private SoundClip[] levelSounds;
	
	private boolean musicOn = true;
	private boolean effectsOn = true;
	private int LEVEL_COUNT = 12;
	private boolean loadedFlag = false;
	private String musicKey = null;
	
    public SoundPlayer() {
    	loadAll();
    }
    
    public void playBackgroundByIndex(int index) {
		playSound(getBackgroundFile(index));
	}

    public String getBackgroundFile(int index)
    {
    	// Negative indices become 0 and indices above 5 become 5. Example: -3 gives bg_map0.mp3
    	// and 9 gives bg_map5.mp3.
    	if(index < 0)
    		index = 0;
    	return BG_PREFIX + "map" + (index > 5?5:index) + ".mp3";
    }
	
    /**
     * START_SOUND and START_SOUND1 are both start.ogg, so two clips are created but the map keeps
     * only the later one.
     */
    private String[] soundFiles = new String[]{
    	    BG_MAP2_SOUND,
    	    BG_MAP0_SOUND,
			BG_MAP1_SOUND,
			CLICK_SOUND,
			START_SOUND1,
			CHEER_SOUND,
			ERROR_SOUND,
			BTN_SOUND,
			BTN1_SOUND,
			START_SOUND,
			SHOT_SOUND,
			COIN_SOUND,
			RIGHT_SOUND,
			READY_GO_SOUND,
			BUY_SOUND,
			WRONG_SOUND,
			PAGE_SOUND
	};
	
	public void loadAll()
	{
		// The six extra slots after the listed files hold the background clips for indices 0 to 5.
		allSounds = new SoundClip[soundFiles.length + 6];
		
		soundsByName = new HashMap();
		for(int k = 0;k<soundFiles.length;k++)
			{
				allSounds[k] = new SoundClip(getSoundPath(soundFiles[k]));
				soundsByName.put(soundFiles[k],allSounds[k]);
			}
		
		for(int k = 0;k<6;k++)
		{
			String bgFile = getBackgroundFile(k);
		allSounds[soundFiles.length + k] = new SoundClip(getSoundPath(bgFile));
		soundsByName.put(bgFile,allSounds[soundFiles.length + k]);
		}
		
		// Level clips lv0.mp3 to lv11.mp3 are not added to soundsByName, so findSound cannot
		// return them. They are used only when c() releases them.
		levelSounds = new SoundClip[LEVEL_COUNT];

		for(int k = 0;k<LEVEL_COUNT;k++)		
		{
			String levelFile = getLevelFile(k);
			levelSounds[k] = new SoundClip(getSoundPath(levelFile));
		}
		
		// Set last, so findSound returns null for every key until all clips exist.
		loadedFlag = true;
	}
	
	/**
	 * 取关卡背景文件名
	 */
	public String getLevelFile(int level)
	{
		return "lv" + level + ".mp3";
	}
	/**
	 * 取配乐完整路径
	 */
	public String getSoundPath(String fileName)
	{		
		return SOUND_DIR + fileName;
	}
    /**
     * 查找指定音效
     */
    public SoundClip findSound(String key)
    {
    	SoundClip sound = null;
    	if(loadedFlag)
    	{
    		boolean isBackground = key.startsWith(BG_PREFIX);
    		// A switched-off category yields null without logging, while an unknown key is logged.
    		if ((!this.musicOn && isBackground) || (!this.effectsOn && !isBackground)) {
    		} else if(soundsByName.containsKey(key)){
    			sound = ((SoundClip)soundsByName.get(key));
    		} else {
    			Logger.debug("music key not found:" + key);
    		}
    	}
    	return sound;
    }
    /**
     * 播放指定的音效
     */
    public void playSound(String key) {
    	SoundClip sound = findSound(key);
		// A clip that is already playing is left alone rather than restarted.
		if (sound != null && !sound.isPlaying())
			sound.play();
	}
    /**
     * 播放背景音乐，记住它以便停止和暂停
     */
    public void playMusic(String key) {
    	musicKey = key;
    	playSound(key);
    }
    
    public void stopMusic() {
    	if (musicKey != null)
    		stopSound(musicKey);
    }
    
    public void pauseMusic() {
    	if (musicKey != null)
    		pauseSound(musicKey);
    }
    
    public void resumeMusic() {
    	if (musicKey != null)
    		resumeSound(musicKey);
    }
    
    /**
     * 暂停指定的音效
     */
    public void pauseSound(String key) {
    	SoundClip sound = findSound(key);
    	if(sound != null && sound.isPlaying())
    		sound.pause();
    }
    
    public void resumeSound(String key) {
    	SoundClip sound = findSound(key);
    	if(sound != null && !sound.isPlaying())
    		sound.resume();
    }
    
    public void rewindSound(String key) {
    	SoundClip sound = findSound(key);
    	if(sound != null)
    		sound.rewind();
    }
    
    public void stopSound(String key) {
    	SoundClip sound = findSound(key);
    	if(sound != null && sound.isPlaying())
    		sound.stop();
    }
    
    public void stopAllSounds()
    {
    	for(int k = 0;allSounds != null && k < allSounds.length;k++)
		{
			// Paused and looping clips are stopped too, not only playing ones.
			if((allSounds[k].isPlaying() || allSounds[k].isPaused() || allSounds[k].isLooping()))
			{
				allSounds[k].stop();
			}
		}
    }

	@Override
	public void c() {
		// Each clip is stopped if active, then released. Exceptions are swallowed per clip, so one
		// failure does not keep the others from being released.
		for(int k = 0;allSounds != null && k < allSounds.length;k++)
		{
			try{
			if((allSounds[k].isPlaying() || allSounds[k].isPaused() || allSounds[k].isLooping()))
			{
				allSounds[k].stop();
			}
			allSounds[k].release();
			}catch(Exception ex){}
		}
		
		for(int k = 0;levelSounds != null && k < LEVEL_COUNT ;k++)		
		{
			try{
			levelSounds[k].release();			
			}catch(Exception ex){}
		}
		
		if(soundsByName != null)
			soundsByName.clear();
		allSounds = null;
		levelSounds = null;
		
		// Clearing the singleton makes the next getInstance call create every clip again.
		_self = null;
	}
	
	public static SoundPlayer getInstance()
	{
		if(_self == null)
			_self = new SoundPlayer();
		return _self;
	}

	public void setMusicOn(boolean musicFlag)
	{
		// Turning music off stops every clip, effects included, before the flag changes.
		if(!musicFlag)
			stopAllSounds();
		musicOn = musicFlag;
	}
	
	public void setEffectsOn(boolean effectsFlag)
	{
		// Only later lookups are affected; effects already playing keep playing.
		effectsOn = effectsFlag;
	}
		  
}
