/*
 * Provides a modal settings panel drawn on a 320×480 stage. onLoad builds the panel hidden, and
 * setOpen shows it. Rows 0 to 3 are music, sound, hints and ads, and row 3 appears only when
 * AdFacade reports rewards as supported. A touch on a radio flips the matching GameData flag,
 * saves it and calls refreshRadios. refreshRadios copies the flags back into the checkmarks and
 * into SoundPlayer.
 */
package com.mirorix.jigsawpuzzlesrc.panel;

import com.mirorix.jigsawpuzzlesrc.GameManager;
import com.mirorix.jigsawpuzzlesrc.SoundPlayer;
import com.mirorix.jigsawpuzzlesrc.platform.AdFacade;
import com.mirorix.jigsawpuzzlesrc.config.MusicManager;
import com.mirorix.jigsawpuzzlesrc.model.GameData;
import com.melvinor.pack.screen.BaseScreen;
import com.gameframe.core.ui.Stage;
import com.game.engine.ui.Widget;
import com.gameframe.core.util.DialogHelper;
import com.melvinor.pack.GameUtils;

import org.loon.framework.android.game.b.b.d.i;

import java.util.List;

public class MenuOverlay extends BaseScreen {
    private Stage root;
    private GameManager game;
    private final String basePath = "ui/menu/";
    private boolean touching = false;
    private int frameDelay = 15;

    /**
     * The stage is fixed at 320×480. It has no content until onLoad runs.
     */
    public MenuOverlay(final GameManager gameManager) {
        this.modal = true;
        this.root = new Stage(320, 480);
        this.game = gameManager;
    }

    @Override
    public void paint(final i canvas) {
        if (this.isShown()) {
            this.root.draw(canvas);
        }
    }

    @Override
    public void onLoad() {
        // Clearing first means a repeated onLoad rebuilds the panel instead of stacking a second
        // copy. The panel starts hidden, so setOpen(true) is needed to show it.
        this.root.clear();
        this.root.setHidden(true);
        final int rw = this.root.getWidth();
        final int rh = this.root.getHeight();
        final int panelWidth = 200;
        final int panelHeight = 200;
        float panelX = GameUtils.halfDifference(rw, panelWidth);
        float panelY = GameUtils.halfDifference(rh, panelHeight);
        final Widget panel = new Widget(panelX, panelY, panelWidth, panelHeight, "ui/menu/submenu");
        panel.setText("panel");
        final Widget title = new Widget(GameUtils.halfDifference(rw, 60.0f), panel.y + 5.0f, 60, 24.0f, null, "ui/menu/menuname", 0);
        title.setText("title");
        title.setAnimation(0, 3, false);
        panel.addChild(title);
        final int btnW = 82;
        final float btnX = GameUtils.halfDifference(rw, btnW);
        // Three rows without reward support, four with it. refreshRadios skips any row beyond 3.
        final int n = (!AdFacade.isRewardSupported()) ? 3 : 4;
        final float itemH = 32.0f;
        final float itemY = title.y + 60.0f;
        for (int j = 0; j < n; ++j) {
            // Rows are spaced 32 apart from itemY, so row 2 sits 64 below it.
            final float currentY = itemH * j + itemY;
            final Widget item = new Widget(btnX, currentY, 50, 22, this.basePath + "option" + j);
            panel.addChild(item);
            // The "radio" tag and the row number are how refreshRadios and onTouch find this
            // toggle and choose its setting.
            final Widget dot = new Widget(item.getRight() + 10, currentY, 22, 22, null, this.basePath + "ski");
            dot.setText("radio");
            dot.setRow(j);
            dot.setToggle(true);
            panel.addChild(dot);
        }
        GameUtils.halfDifference(rw, 32.0f);
        // Placed to straddle the panel's top-right corner, 16 to the left of its right edge.
        final Widget close = new Widget(panel.getRight() - 16, panel.y, 32, 32, this.basePath + "submenu5", null);
        close.setSelectable(false);
        panel.addChild(close);
        this.root.add(panel);
        this.refreshRadios();
    }

    /**
     * Besides setting the checkmarks, this pushes the music and sound flags into SoundPlayer, so
     * audio follows the saved data after a rebuild.
     */
    public void refreshRadios() {
        final List<Widget> radios = this.root.findByTag("radio");
        if (radios != null) {
            final GameData c = this.game.getGameData();
            for (final Widget dot : radios) {
                if (dot.row == 0) {
                    dot.setChecked(c.musicEnabled);
                    SoundPlayer.getInstance().setMusicOn(c.musicEnabled);
                } else if (dot.row == 1) {
                    dot.setChecked(c.soundEnabled);
                    SoundPlayer.getInstance().setEffectsOn(c.soundEnabled);
                } else if (dot.row == 2) {
                    dot.setChecked(c.hintEnabled);
                } else {
                    if (dot.row != 3) {
                        continue;
                    }
                    dot.setChecked(c.adEnabled);
                }
            }
        }
    }

    @Override
    public void dispose() {
        this.root.dispose();
    }

    @Override
    public int onTouch(final int x, final int y) {
        // A touch that hits no widget changes nothing but still returns touchResult.
        final Widget selected = this.root.findAt(x, y);
        if (selected != null) {
            final String type = selected.getText();
            final GameData c = this.game.getGameData();
            // The close button keeps the "button" text its constructor gives it.
            if (type.equals("button")) {
                SoundPlayer.getInstance().playSound("btn1.ogg");
                this.root.setHidden(true);
                return touchResult;
            }
            if (type.equals("radio")) {
                SoundPlayer.getInstance().playSound("btn.ogg");
                if (selected.row == 0) {
                    MusicManager.toggleMusic(c);
                } else if (selected.row == 1) {
                    MusicManager.toggleSound(c);
                } else if (selected.row == 2) {
                    c.hintEnabled = !c.hintEnabled;
                    this.game.getMain().setHintEnabled(c.hintEnabled);
                } else if (selected.row == 3) {
                    // adEnabled also drives GameData.updateTimeLimit (25 versus 60) and
                    // shouldShowAd.
                    c.adEnabled = !c.adEnabled;
                    if (c.adEnabled) {
                        DialogHelper.show("提示", "当前广告已开启！过关后可获得更多金币！");
                    } else {
                        DialogHelper.show("提示", "当前广告已关闭！过关后无法获得更多金币！");
                    }
                }
                // Saves after every toggle. The refresh then shows the new value.
                c.save();
                this.refreshRadios();
            }
        }
        return touchResult;
    }

    public void setOpen(final boolean open) {
        this.root.setHidden(!open);
    }

    public boolean isOpen() {
        return !this.root.isHidden();
    }

    @Override
    public void update(final long delta) {
        this.root.update(delta);
    }

    /**
     * Empties the stage, so onLoad must run again before the panel can be shown.
     */
    @Override
    public void reset() {
        this.root.clear();
    }
}
