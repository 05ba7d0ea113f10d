/*
 * Connects the sound flags stored in GameData to the SoundPlayer singleton. applySoundSettings
 * pushes both flags to the player. Each toggle flips one flag, pushes it and returns the new
 * value. Turning music on starts a random map track through playMusic, which stops the current
 * track and waits before starting the next.
 */
package com.mirorix.jigsawpuzzlesrc.config;

import com.melvinor.pack.GameUtils;
import com.mirorix.jigsawpuzzlesrc.SoundPlayer;
import com.mirorix.jigsawpuzzlesrc.model.GameData;

/**
 * 音乐管理类
 */

public class MusicManager {

    public static void applySoundSettings(GameData instance) {
        SoundPlayer.getInstance().setMusicOn(instance.musicEnabled);
        SoundPlayer.getInstance().setEffectsOn(instance.soundEnabled);
    }

    /**
     * When music is turned off, the track is stopped at once rather than left to finish.
     */
    public static boolean toggleMusic(GameData instance) {
        instance.musicEnabled = !instance.musicEnabled;
        SoundPlayer.getInstance().setMusicOn(instance.musicEnabled);
        if (instance.musicEnabled) {
            playMapMusic();
        } else {
            SoundPlayer.getInstance().stopMusic();
        }
        return instance.musicEnabled;
    }

    public static void playMusic(String name) {
        SoundPlayer.getInstance().stopMusic();
        // Blocks the calling thread for 300 ms between stopping and starting.
        GameUtils.sleepMillis(300);
        SoundPlayer.getInstance().playMusic(name);
    }

    public static boolean toggleSound(GameData data) {
        data.soundEnabled = !data.soundEnabled;
        SoundPlayer.getInstance().setEffectsOn(data.soundEnabled);
        return data.soundEnabled;
    }

    public static void playMapMusic() {
        // If rollPercent(40) succeeds 40% of the time, bg_map0 plays 40% of the time. The second
        // roll covers the remaining 60%, so bg_map2 plays 0.6 × 0.4 = 24% of the time and bg_map1
        // the other 36%.
        if(GameUtils.rollPercent(40)) {
            playMusic("bg_map0.ogg");
        } else if (GameUtils.rollPercent(40)) {
            playMusic("bg_map2.ogg");
        }else {
            playMusic("bg_map1.ogg");
        }
        
    }
}
