/*
 * Draws a puzzle board from the state of the PuzzleBoardScene passed to the constructor: the board
 * background, the grid of cells, the tray of remaining pieces and floating effect sprites.
 * setLayout must be called before drawing or ticking, since every grid loop is bounded by
 * columnCount and rowCount. tickCells and tickEffects advance the counters on Piece and Goal
 * objects that the draw methods read to compute alpha, rotation and offsets. settleCells reorders
 * cells within each column once their animation has finished.
 */
package com.mirorix.jigsawpuzzlesrc.render;

import com.game.engine.data.CacheEntry;
import com.melvinor.pack.GameConfig;
import com.melvinor.pack.GameUtils;
import com.melvinor.pack.GeometryUtil;
import com.gameengine.core.util.SpriteUtils;
import com.mirorix.jigsawpuzzlesrc.config.OtherSprites;
import com.mirorix.jigsawpuzzlesrc.config.PuzzleStats;
import com.mirorix.jigsawpuzzlesrc.model.Goal;
import com.mirorix.jigsawpuzzlesrc.model.Piece;
import com.mirorix.jigsawpuzzlesrc.panel.PuzzleBoardScene;
import com.mirorix.jigsawpuzzlesrc.wallpaper.WallpaperHelper;

import java.util.List;

import org.loon.framework.android.game.b.a.l;
import org.loon.framework.android.game.b.b.d.o;

/**
 * BoardRenderer draws the puzzle board, the pieces left in the tray and the floating effects.
 */
public class BoardRenderer {

    /**
     * Supplies the pieces, board and tray rectangles, selection index and scroll offset read while
     * drawing.
     */
    private PuzzleBoardScene boardState;

    // Board drawing coordinates
    private float originX = 0;
    private float originY = 0;
    private float pieceWidth = 0;
    private float pieceHeight = 0;
    /**
     * columnCount bounds the first index of the cell array and rowCount the second, in every loop.
     */
    private int columnCount = 0;
    private int rowCount = 0;

    // Screen
    private int screenWidth = GameConfig.screenWidth;
    private int screenHeight = GameConfig.screenHeight;

    // Scale factor
    private float scale = 0.95f;

    float shiftX = 0;
    float shiftY = 0;
    float tileWidth = 0;
    float shadowOffset = 0;

    private static final float shadowAlpha = 0.3f;

    public BoardRenderer(PuzzleBoardScene state) {
        this.boardState = state;
    }

    public void setLayout(float x, float y, float pieceWidth, float pieceHeight, int columnCount, int rowCount) {
        this.originX = x;
        this.originY = y;
        this.pieceWidth = pieceWidth;
        this.pieceHeight = pieceHeight;

        // Shadow offset is a quarter of the piece width; a 40 wide piece gives 10.
        this.shadowOffset = pieceWidth / 4;
        this.columnCount = columnCount;
        this.rowCount = rowCount;
    }

    /**
     * Nothing is drawn while target is above 0; tickEffects counts target down to 0 before it
     * starts counting duration. For the first kind only values 0 and 1 are drawn. The time kind
     * picks a water sprite by duration and draws it at 0.6 scale.
     */
    public void drawEffect(org.loon.framework.android.game.b.b.d.i g, Goal effect, CacheEntry cacheEntry) {
        if (effect.target > 0) {
            return;
        }

        if (effect.isKind0()) {
            if (effect.value == 0 || effect.value == 1) {
                // duration counts down, so the sprite fades and moves as it expires. At duration
                // 5, alpha is 0.5 and the offset is 5 px; value 0 starts above, value 1 below.
                float fade = effect.duration / 10.0f;
                float offset1 = fade * 10;
                if (effect.value == 0) {
                    offset1 = -offset1;
                }

                float y = effect.y + offset1;
                o show = GameUtils.loadTexture("sprite/other/show" + effect.value);
                g.a(fade);
                // The 70 by 30 size and its centering offset are scaled per axis.
                SpriteUtils.drawSpriteAt(g, show, effect.x - WallpaperHelper.getScaleX() * 70 / 2, y - WallpaperHelper.getScaleY() * 30 / 2, WallpaperHelper.getScaleX() * 70, WallpaperHelper.getScaleY() * 30);
                // Alpha is reset to 1 so later drawing is not faded.
                g.a(1);
            }
        } else if (effect.isTimeKind()) {
            o sprite = GameUtils.loadTexture(OtherSprites.getWaterPath(effect.duration));
            SpriteUtils.drawSprite(g, sprite, SpriteUtils.spriteRect(effect.x, effect.y, sprite, 0.6f, 0.6f));
        }
    }

    /**
     * Returns 4 for every rotation.
     */
    public static float getShadowScale(int rotation) {
        return 4f;
    }

    /**
     * Builds a square at the same e and f_3 whose side is one third of v().
     */
    private l shrinkRect(l maskrect) {
        return new l(maskrect.e, maskrect.f_3, maskrect.v() / 3.0f, maskrect.v() / 3.0f);
    }

    /**
     * Draw puzzle board
     */
    public void drawBoard(org.loon.framework.android.game.b.b.d.i g2) {
        // All three textures are fetched on every draw call.
        o cellMask = GameUtils.loadTexture(PuzzleStats.getPuzzleMaskPath(boardState.getPlayerData()));
        o board = GameUtils.loadTexture(PuzzleStats.getPuzzleBgPath());
        o starTexture = GameUtils.loadTexture(PuzzleStats.getStarPath());

        Piece[][] cells = boardState.getPieces();
        // Draw board background
        float shadowShift = 4.0f * WallpaperHelper.getScaleY();
        l rect;
        rect = GeometryUtil.copyRect(boardState.getBoardRect());
        rect.b_(rect.e + shadowShift, rect.f_3 + shadowShift);
        SpriteUtils.drawSprite(g2, board, rect);

        // Draw cells
        for (int y = 0; y < columnCount; ++y) {
            for (int x = 0; x < rowCount; ++x) {
                Piece cell = cells[y][x];
                // Alpha is timer / 8, raised to at least 0.5, or 1 while animating. Timer 6 gives
                // 0.75; timer 2 gives 0.25, which is raised to 0.5.
                float alpha = (float) cell.timer / 8;
                if (cell.animating) {
                    alpha = 1.0f;
                } else {
                    if (alpha < 0.5f) {
                        alpha = 0.5f;
                    }
                }
                g2.a(alpha);
                SpriteUtils.drawCell(g2, cellMask, cell.getSprite(), columnCount, rowCount, y, x, 0.5f);
                g2.a(1);

                if (cell.isMarked()) {
                    rect = shrinkRect(cell.getSprite());
                    // tickCells adds 1 to group on each tick, so the star's angle grows by 45 per
                    // tick.
                    SpriteUtils.drawRotated(g2, starTexture, rect, cell.group * 45);
                }
            }
        }

        // Draw remaining pieces, the selected one last so it lies on top
        List<Piece> remainingPieces = boardState.getRemainingPieces();
        l[] trayRects = boardState.getTrayRects();
        int scrollOffset = boardState.getScrollOffset();
        // Pass 0 draws every visible piece except the selected one, and pass 1 draws only the
        // selected one so it lies on top. Pass 1 is skipped when there is no selection.
        outer:
        for (int pass = 0; pass < 2; ++pass) {
            if (1 == pass && !boardState.hasSelection()) {
                break outer;
            }
            // i walks the pieces from scrollOffset while trayRectIndex walks the slots from 0, and
            // the loop stops when either runs out. With scrollOffset 3, 4 slots and 5 pieces,
            // pieces 3 and 4 go to slots 0 and 1. The selection is compared with the slot index,
            // not the piece index.
            for (int i = scrollOffset, trayRectIndex = 0; trayRectIndex < trayRects.length && i < remainingPieces.size(); ++i, ++trayRectIndex) {
                boolean isSelected = boardState.getSelectedIndex() == trayRectIndex;
                if ((0 != pass || !isSelected) && (1 != pass || isSelected)) {
                    Piece cell = remainingPieces.get(i);
                    rect = GeometryUtil.copyRect(trayRects[trayRectIndex]);

                    if (isSelected) {
                        // The selected piece's rect is changed by 15 scaled on X for both
                        // arguments.
                        rect.c(15f * WallpaperHelper.getScaleX(), 15f * WallpaperHelper.getScaleX());
                    }

                    {
                        l r1 = GeometryUtil.copyRect(rect);
                        r1.b_(r1.e + shadowShift, r1.f_3 + shadowShift);
                        // The board texture goes on a shadow-shifted copy first, then the mask is
                        // drawn on top at the unshifted rect.
                        SpriteUtils.drawCellAt(g2, board, r1, columnCount, rowCount, cell.x, cell.y, 0, cell.rotation);
                        SpriteUtils.drawCellAt(g2, cellMask, rect, columnCount, rowCount, cell.x, cell.y, 0, cell.rotation);
                        if (cell.isMarked()) {
                            l rect1 = shrinkRect(rect);
                            SpriteUtils.drawRotated(g2, starTexture, rect1, cell.group * 45);
                        }
                    }
                }
            }
        }
    }

    /**
     * On every call each cell's group grows by 1 and any positive timer drops by 1, stopping at 0.
     */
    public void tickCells(long gameTime, Piece[][] cells, boolean animating) {
        for (int y = 0; y < columnCount; ++y) {
            for (int x = 0; x < rowCount; ++x) {
                Piece cell = cells[y][x];
                cell.group++;

                if (cell.timer > 0) {
                    cell.timer--;
                }
            }
        }
    }

    public void settleCells(Piece[][] cells) {
        for (int y = 0; y < columnCount; ++y) {
            // Walks each column from the last row up. A finished animating cell swaps with the
            // nearest earlier cell in the column that is not animating, so finished cells move to
            // later rows.
            for (int x = rowCount - 1; x >= 0; --x) {
                Piece cell = cells[y][x];
                // A cell with no earlier non-animating cell in its column stays put. Example: a
                // column [A, B, C] where B and C are finished and animating and A is not: at index
                // 2, C swaps with A, giving [C, B, A]; at index 1, B finds only C before it, so
                // nothing moves.
                if (cell.animating && cell.isTimerDone()) {
                    for (int index2 = x - 1; index2 >= 0; --index2) {
                        Piece cell2 = cells[y][index2];
                        if (cell2.animating) {
                            continue;
                        }
                        cells[y][x] = cell2;
                        cells[y][index2] = cell;
                        break;
                    }
                }
            }
        }
    }

    /**
     * progress grows on every call. target counts down first, then duration, and the effect is
     * removed once both are 0; index-- keeps the next effect from being skipped. Example: target 2
     * and duration 3 spend ticks 1–2 on target and ticks 3–5 on duration, and the effect is
     * removed on tick 6.
     */
    public void tickEffects(long gameTime, List<Goal> effects) {
        for (int index = 0; index < effects.size(); index++) {
            Goal effect = effects.get(index);
            effect.progress++;

            if (effect.target > 0) {
                effect.target--;
                if (effect.target < 0) {
                    effect.target = 0;
                }
            } else if (effect.duration > 0) {
                effect.duration--;
            } else {
                effects.remove(index);
                index--;
            }
        }
    }
}
