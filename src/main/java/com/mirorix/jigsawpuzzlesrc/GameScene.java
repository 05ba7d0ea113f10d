/*
 * Runs the game's screens: integer menu ids map to Screen objects in a Hashtable, and each
 * framework update, draw, touch, key and pause callback is routed to the screen for curMenu. f()
 * creates the table, the message list, the screen group and the timer, loads the background and
 * then requests menu -1. getScreen keeps the last screen it looked up in currentScreen and calls
 * loadScreen for ids missing from the table, so screens must already be registered through
 * addScreen or registerScreen. Timed text messages are counted down in update and stacked near the
 * bottom of the screen in draw. The resetting and running flags make update and draw return early
 * during a reset or after a pause.
 */
package com.mirorix.jigsawpuzzlesrc;

import android.app.Activity;
import android.content.DialogInterface;

import com.gameframe.core.screen.Screen;
import com.game.engine.cache.ResourceCache;
import com.gameengine.core.memory.MemoryManager;
import com.gameengine.core.stage.ScreenGroup;
import com.gameengine.core.stage.ScreenRegistry;
import com.gameframe.core.util.DialogHelper;
import com.melvinor.pack.GameUtils;
import com.melvinor.pack.Logger;
import com.melvinor.pack.GameConfig;
import com.mirorix.jigsawpuzzlesrc.platform.AdFacade;
import com.mirorix.jigsawpuzzlesrc.model.Goal;
import com.mirorix.jigsawpuzzlesrc.wallpaper.AdTimer;
import com.mirorix.jigsawpuzzlesrc.wallpaper.PuzzleLoadThread;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.loon.framework.android.game.b.b.f;
import org.loon.framework.android.game.b.b.o;

public class GameScene extends o implements DialogInterface.OnClickListener {

    protected int lastTouchX;
    protected int lastTouchY;
    protected org.loon.framework.android.game.b.b.d.o backgroundImage;
    protected org.loon.framework.android.game.b.g.a timer;
    protected ScreenGroup screenGroup;
    protected Hashtable screens;
    protected Screen currentScreen;
    protected List<Goal> messages;
    /**
     * -2 means no menu (see isNoMenu); prevMenu is only updated by changeMenu.
     */
    protected int curMenu = -2;
    protected int prevMenu = -1;
    protected f font = f.a(14);
    protected boolean resetting = false;
    protected boolean smoothDraw = true;
    /**
     * Last value returned by the current screen's handleTouch, which is treated as a menu id.
     */
    int lastResult = 0;
    private boolean dirty = false;

    public void setSmoothDraw(boolean draw) {
        this.smoothDraw = draw;
    }

    public boolean isNoMenu() {
        return this.curMenu == -2;
    }

    public void addMessage(String text) {
        messages.add(new Goal(text));
    }

    /**
     * Does nothing for the current id. Id 2 sets curMenu directly and resets the game; any other
     * id leaves curMenu unchanged here, starts a PuzzleLoadThread and hides the banner, and id 10
     * also updates the banner.
     */
    public void switchMenu(int index) {
        if(index != curMenu) {
            if(index == 2) {
                curMenu = index;
                resetGame();
            } else {
                Logger.info("switch menu=" + index);
                new PuzzleLoadThread(this, index).start();
                AdFacade.hideBanner();
                if(index == 10) {
                    AdFacade.updateBanner();
                }
            }
        }
    }

    /**
     * The target screen is unloaded before it becomes current, and afterwards every other entry is
     * dropped. Example: going from 10 to 23 unloads 23, sets prevMenu 10 and curMenu 23, then
     * recycles and removes screen 10.
     */
    public void changeMenu(int id) {
        unloadScreen(id);
        this.prevMenu = this.curMenu;
        System.gc();

        this.curMenu = id;
        releaseUnusedScreens();
    }

    public int getPrevMenu() {
        return this.prevMenu;
    }

    /**
     * The group is marked busy for the whole release, and the screen moves to state 1 and then
     * state 2. Nothing happens when getScreen returns null, as it always does for id 2.
     */
    public void unloadScreen(int id) {
        Screen stage = getScreen(id);
        if (stage != null) {
            screenGroup.setBusy(true);
            stage.setState(1);
            stage.clearContent();
            stage.releaseResources();
            stage.setState(2);
            screenGroup.setBusy(false);
        }
    }

    public void setLastTouch(int x, int y) {
        lastTouchX = x;
        lastTouchY = y;
    }

    /**
     * The table and message list are created before switchMenu(-1), and update and draw read both
     * of them.
     */
    @Override
    public void f() {
        MemoryManager.trimMemory();

        this.screens = new Hashtable();
        this.messages = new ArrayList();
        this.screenGroup = new ScreenGroup();
        this.screenGroup.setListener(new AdTimer(this));

        this.timer = new org.loon.framework.android.game.b.g.a(100L);
        ScreenRegistry.getInstance().register(screenGroup);

        loadBackground();

        switchMenu(-1);
    }

    public void loadBackground() {
        this.backgroundImage = GameUtils.loadTexture("ui/backgroud.jpg");
        c(backgroundImage);
    }

    public void addScreen(Screen stage) {
        // Screens are keyed by their id, so a later screen with the same id replaces the earlier
        // one.
        screens.put(stage.id, stage);
    }

    /**
     * Registers a screen made by loadScreen under its code; it is built when first shown.
     */
    public void registerScreen(Screen stage) {
        // Using returnCode as the id lets getScreen(returnCode) find this screen.
        stage.id = stage.returnCode;
        addScreen(stage);
    }

    public void onFocus(boolean foucs) {}

    public void onEnter() {}

    public void onExit() {}

    /**
     * A step runs only when the timer reports one is due, and delta is capped at the frame time: a
     * timer delta of 250 with a frame time of 16 passes 16. Timed screens update only in mode 2.
     */
    @Override
    public void a(org.loon.framework.android.game.b.g.b time) {
        if (resetting || !running) return;

        if (timer.a(time)) {
            Screen stage = getScreen(curMenu);

            long delta = timer.e();
            long frameTime = time.a();
            if (delta > frameTime) {
                delta = frameTime;
            }

            if (stage != null) {
                if (!stage.isTimed()) {
                    stage.update(delta);
                } else {
                    if(stage.getMode() == 2) {
                        stage.update(delta);
                    }
                }
            }

            // Each message's target counts down once per step and the message is removed at 0.
            // idx-- keeps the element that slides into the freed slot from being skipped. A
            // negative target is neither counted down nor removed.
            for (int idx = 0; idx < messages.size(); idx++) {
                Goal message = messages.get(idx);
                if (message.target > 0) {
                    message.target--;
                }
                if (message.target == 0) {
                    messages.remove(idx);
                    idx--;
                }
            }
        }
    }

    @Override
    public void a(org.loon.framework.android.game.b.b.d.i canvas) {
        if (resetting || !running) return;

        canvas.d(smoothDraw);

        // Draw errors are caught and logged, so the message overlay below is still drawn.
        try {
            Screen screen = this.getScreen(curMenu);
            if (screen != null) {
                if (screen.isVisible()) {
                    screen.draw(canvas);
                }

                // The screen group is drawn whenever a screen exists, even if that screen is
                // hidden.
                screenGroup.draw(canvas);
            }
        } catch (Exception ex) {
            Logger.error("draw error " + ex.toString());
            ex.printStackTrace();
        }

        // Messages are centered horizontally and stacked above the line at 80% of the height, with
        // the last one lowest. With font.r() returning 14 and 3 messages, index 0 sits 48 above
        // the line and index 2 sits 16 above it.
        if (messages.size() > 0) {
            int width = GameConfig.screenWidth, left;
            float top = GameConfig.screenHeight * 0.8f;

            canvas.Y();
            canvas.a(font);
            canvas.e(org.loon.framework.android.game.b.b.d.h.a);
            for (int i = 0; i < messages.size(); ++i) {
                Goal message = messages.get(i);
                int strWidth = font.b(message.label);
                int offsetY = (font.r() + 2) * (messages.size() - i);
                left = (width - strWidth) / 2;
                canvas.a(message.label, left, top - offsetY);
            }
            canvas.Z();
        }
    }

    /**
     * From -1 this resets the game, from 23 or 24 it goes to menu 10, and from anything else it
     * goes to -1.
     */
    public void onBack() {
        Logger.info("curmenu=" + curMenu);
        if (curMenu == -1) {
            resetGame();
        } else if (curMenu == 23) {
            switchMenu(10);
        } else if (curMenu == 24) {
            switchMenu(10);
        } else {
            switchMenu(-1);
        }
    }

    public void loadScreen(int id) {}

    /**
     * Id 2 never has a screen. On a cache miss currentScreen is replaced by the table entry, which
     * is null if loadScreen did not register one.
     */
    public Screen getScreen(int id) {
        Screen stage = null;
        if (id == 2) {
            return null;
        }

        if (currentScreen == null || currentScreen.id != id) {
            if (!screens.containsKey(id)) {
                loadScreen(id);
            }
            currentScreen = (Screen) screens.get(id);
            stage = currentScreen;
        } else {
            stage = currentScreen;
        }

        return stage;
    }

    /**
     * handleTouch may switch menus first; then the current screen receives onTouchDown, and the
     * touch point is stored as the base for later drag deltas.
     */
    @Override
    public void a(org.loon.framework.android.game.b.c.i touch) {
        if (resetting) return;

        handleTouch(touch);

        Screen stage = getScreen(curMenu);
        if (stage != null) {
            stage.onTouchDown(touch);
        }

        setLastTouch(touch.d(), touch.e());
    }

    public void handleTouch(org.loon.framework.android.game.b.c.i touch) {
        int x = touch.d();
        int y = touch.e();

        try {
            Screen stage = getScreen(curMenu);
            if (stage != null) {
                // A result different from curMenu is taken as a request to switch to that menu.
                this.lastResult = stage.handleTouch(x, y);
                if (curMenu != this.lastResult) {
                    switchMenu(this.lastResult);
                }
            }
        } catch (Exception ex) {
            Logger.info(ex.toString());
        }
    }

    /**
     * Content scrolls opposite to the finger's movement since the last stored touch, but only once
     * either axis moves more than 5. Example: last touch (100,100) and a touch at (103,108) scroll
     * by (-3,-8). The stored point moves only after a scroll, so small movements add up.
     */
    public void dragScreen(int px, int py, Screen stage) {
        int x = 0, y = 0;

        try {
            if (stage != null && stage.canDrag()) {
                x = px - lastTouchX;
                y = py - lastTouchY;

                if (Math.abs(x) > 5 || Math.abs(y) > 5) {
                    stage.scrollBy(-x, -y);
                    stage.onDrag(lastTouchX, lastTouchY, -x, -y);
                    setLastTouch(px, py);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.info(ex.toString());
        }
    }

    @Override
    public void c(org.loon.framework.android.game.b.c.i touch) {
        if (resetting) return;

        handleTouchUp(touch);
    }

    /**
     * The screen receives onTouchUp before the final drag step; the touch point is stored even
     * when no scroll happened.
     */
    private void handleTouchUp(org.loon.framework.android.game.b.c.i touch) {
        Screen stage = getScreen(curMenu);
        if (stage != null) {
            stage.onTouchUp(touch);
        }

        int x = touch.d();
        int y = touch.e();

        dragScreen(x, y, stage);
        setLastTouch(x, y);
    }

    @Override
    public void d(org.loon.framework.android.game.b.c.i touch) {
        Screen stage = getScreen(curMenu);
        if (stage != null) {
            stage.onTouchDrag(touch);
            dragScreen(touch.d(), touch.e(), stage);
        }
    }

    @Override
    public void a(org.loon.framework.android.game.b.c.f key) {
        // Key 4 exits the process at menu -1, sets curMenu to -1 directly at menu 10 without
        // switchMenu, and is ignored elsewhere. Other keys go to the superclass.
        if (key.b() == 4) {
            switch (curMenu) {
                case -1:
                    Logger.info("exit!");
                    System.exit(0);
                    break;
                case 10:
                    curMenu = -1;
                    break;
                default:
                    break;
            }
        } else {
            super.a(key);
        }
    }

    /**
     * Cleared by the first j() call; while false, update and draw return early.
     */
    protected boolean running = true;

    @Override
    public void l() {
        Screen stage = getScreen(curMenu);
        if (stage != null) {
            stage.onResume();
        }

        Logger.info("onResume");
        GameScene.this.h(false);
    }

    @Override
    public void j() {
        Logger.info("onPause");

        Screen stage = getScreen(curMenu);
        if (stage != null) {
            stage.onPause();
        }

        // Toggles between paused and running. The first call frees caches and memory; a second
        // call, made while paused, only flips back to running.
        if(running) {
            GameScene.this.h(true);
            ResourceCache.clearAll();
            MemoryManager.trimMemory();
            org.loon.framework.android.game.b.b.d.k.a();
            System.gc();

            running = false;
        } else {
            running = true;
        }
    }

    /*
     * (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (DialogInterface.BUTTON_POSITIVE == which) {
            dialog.dismiss();
            resetGame();
        }
    }

    @Override
    public void c() {
        SoundPlayer.getInstance().stopAllSounds();
        recycleScreens(true);
    }

    // resources releasing
    public void releaseUnusedScreens() {
        // The keys are copied to an array first so entries can be removed inside the loop.
        int[] keys = GameUtils.keysAsInts(screens);
        for (int i = 0; i < keys.length; ++i) {
            if (curMenu != keys[i]) {
                Screen stage = (Screen) screens.get(keys[i]);
                stage.recycle();
                screens.remove(keys[i]);
            }
        }
    }

    /**
     * With force, every screen is recycled. Otherwise only screens that are loaded and kept and
     * are not the current menu are recycled. Nothing is removed from the table either way.
     */
    public void recycleScreens(boolean force) {
        int[] keys = GameUtils.keysAsInts(screens);
        for (int i = 0; keys != null && i < keys.length; ++i) {
            Screen stage = (Screen) screens.get(keys[i]);
            if (stage != null) {
                if (force) {
                    stage.recycle();
                } else {
                    if (curMenu != stage.id && stage.isLoaded() && stage.isKept()) {
                        stage.recycle();
                    }
                }
            }
        }
    }

    @Override
    public void b(org.loon.framework.android.game.b.c.f key) {
        int keycode = key.b();
        // Key 3 opens a confirmation dialog with this scene as its listener, so its positive
        // button resets the game through onClick. Key 4 runs onBack.
        if (keycode == 3) {
            DialogHelper.show("确认", "是否退出游戏？", GameScene.this);
        } else if (keycode == 4) {
            onBack();
        } else {
            super.b(key);
        }
    }

    @Override
    public org.loon.framework.android.game.b.c.j r() {
        return org.loon.framework.android.game.b.c.j.i();
    }

    public void reloadResources() {
        // The background is loaded again after the cache is cleared.
        ResourceCache.clearAll();

        MemoryManager.trimMemory();
        loadBackground();
        System.gc();
    }
    /**
     * h(true) is called and resetting is set before screens are destroyed, so update, draw and
     * touch-down handling return early while the table is emptied and resources are reloaded.
     */
    public void resetGame() {
        this.h(true);
        resetting = true;
        ScreenRegistry.getInstance().destroy();
        c();
        screens.clear();
        reloadResources();
    }

    public Activity getActivity() {
        return org.loon.framework.android.game.b.f_2.F();
    }
}
