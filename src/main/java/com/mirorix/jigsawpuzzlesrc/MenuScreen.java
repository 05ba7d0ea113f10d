/*
 * Main menu built on a Stage: build lays out a background, two stacked buttons, three operation
 * icons and a music checkbox, and onTouch turns taps on them into screen codes from
 * GameManager.loadScreen. While the MenuOverlay is open, only the overlay is drawn and only it
 * receives touches. onLoad loads the overlay and the stage, applies the stored sound settings,
 * starts the map music and refreshes ad points.
 */
package com.mirorix.jigsawpuzzlesrc;

import com.gameframe.core.screen.Screen;
import com.gameframe.core.ui.Stage;
import com.game.engine.ui.Widget;
import com.gameframe.core.util.DialogHelper;
import com.melvinor.pack.GameUtils;
import com.mirorix.jigsawpuzzlesrc.platform.AdFacade;
import com.mirorix.jigsawpuzzlesrc.model.GameData;
import com.mirorix.jigsawpuzzlesrc.model.SaveData;
import com.mirorix.jigsawpuzzlesrc.panel.MenuOverlay;
import com.mirorix.jigsawpuzzlesrc.config.MusicManager;

/**
 * 游戏菜单界面。
 */
public class MenuScreen extends Screen {

	private final String MENU_PATH = "ui/menu/";
	private Stage canvas;
	private GameManager game;
	private MenuOverlay overlay;

	public MenuScreen(GameManager game) {
		fullScreen = true;
		canvas = new Stage(GameConfig.SCREEN_WIDTH, GameConfig.SCREEN_HEIGHT);
		this.returnCode = -1;
		this.game = game;

		overlay = new MenuOverlay(game);
	}

	@Override
	public void draw(org.loon.framework.android.game.b.b.d.i g) {
		if (isShowing()) {
			if (overlay.isOpen()) {
				overlay.paint(g);
			} else {
				canvas.draw(g);
			}
		}
	}

	@Override
	public void build() {
		overlay.reset();
		canvas.clear();
		int width = canvas.getWidth();
		int height = canvas.getHeight();

		Widget label = new Widget(0, 0, width, height, MENU_PATH + "menu.jpg");
		canvas.add(label);

		float x = GameUtils.halfDifference(width, 140);
		float space = (width - 60 - 140 * 2) / (2 + 1);
		// Buttons sit at y 260 and 320, each with index i; onTouch sends index 0 to puzzle select
		// and index 1 to resuming a saved game.
		for (int i = 0; i < 2; i++) {
			label = new Widget(x, i * 60 + 260, 140, 45, "ui/map/btn",
					MENU_PATH + "menutxt");
			label.setName("button");
			label.setSelectable(false);
			label.setIndex(i);
			label.setAnimation(i, 4, false);
			canvas.add(label);
		}

		// Four equal gaps around three 45-px icons inside 30-px margins, computed in int
		// arithmetic: with a width of 320, (320 - 60 - 135) / 4 = 31, so the icons land at x 61,
		// 137 and 213.
		space = (width - 60 - 45 * 3) / (3 + 1);
		for (int i = 0; i < 3; i++) {
			// Indices run 0, 2, 3 (1 is skipped); each one picks both the image
			// ui/menu/item<index> and the action onTouch takes.
			int index = i > 0 ? i + 1 : i;
			label = new Widget(30 + (45 + space) * i + space, 420, 45, 45,
					MENU_PATH + "item" + index, null);
			label.setIndex(index);
			label.setName("ope");
			label.setSelectable(false);
			canvas.add(label);
		}

		// 音乐复选框
		label = new Widget(35, 15, 40, 40, null, "ui/puzzle/music");
		label.setName("radio");
		label.setToggle(true);
		// The checkbox starts from the stored musicEnabled flag.
		label.setChecked(game.getGameData().musicEnabled);
		canvas.add(label);

	}

	@Override
    public void onLoad() {
		overlay.onLoad();
		canvas.onLoad();
		MusicManager.applySoundSettings(game.getGameData());
		MusicManager.playMapMusic();
		AdFacade.refreshPoints();
	}

    @Override
    public int onTouch(int x, int y) {
        // An open overlay takes the touch, and the menu keeps its own code so the screen stays.
        if (overlay.isOpen()) {
            overlay.onTouch(x, y);
            return returnCode;
        }

        Widget widget = canvas.findAt(x, y);

        if (widget == null) {
            return returnCode;
        }

        GameData gameData = game.getGameData();
        String widgetTag = widget.getText();

        // The tags compared here are the same strings passed to setName in build.
        if (widgetTag.equals("button")) {
            int buttonIndex = widget.index;
            SoundPlayer.getInstance().playSound("start.ogg");
            if (buttonIndex == 0) {
                return 24;
            } else if (buttonIndex == 1) {
                // Resuming needs a saved record: if one exists, its level and slot are copied into
                // GameData before returning 10 (play); if not, a notice is shown and the menu
                // stays.
                SaveData saveData = SaveData.load(gameData);
                if (saveData == null) {
                    DialogHelper.show("提示", "您还没有保存中断记录！");
                    return returnCode;
                }
                gameData.level = saveData.getLevel();
                gameData.slot = saveData.getSlot();
                return 10;
            }
        } else if (widgetTag.equals("ope")) {
            SoundPlayer.getInstance().playSound("start.ogg");
            int operationIndex = widget.index;
            // Index 0 opens the offers wall, 2 goes to help (26), and 3 calls resetGame, the same
            // path as the confirmed exit dialog; the other indices only play the sound.
            if (operationIndex == 0) {
                AdFacade.showOffers();
            } else if (operationIndex != 1) {
                if (operationIndex == 2) {
                    return 26;
                } else if (operationIndex == 3) {
                    game.resetGame();
                }
            }
        } else if (widgetTag.equals("radio")) {
            // soundEnabled is set to musicEnabled before both MusicManager toggles run, and the
            // checkbox then shows musicEnabled as they leave it.
            gameData.soundEnabled = gameData.musicEnabled;
            MusicManager.toggleMusic(gameData);
            MusicManager.toggleSound(gameData);
            widget.setChecked(gameData.musicEnabled);
        }

        return returnCode;
    }

	@Override
	public void update(long elapsedTime) {
		canvas.update(elapsedTime);
	}

	@Override
	public void release() {
		canvas.clear();
	}
}
