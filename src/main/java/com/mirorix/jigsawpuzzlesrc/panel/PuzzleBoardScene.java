/*
 * Holds the jigsaw board: a columns-by-rows grid of pieces filled by appContext, the shuffled list
 * of pieces still to place, and trayCount tray slots that show a window of that list starting at
 * scrollOffset. onEnter must run first, because it creates effects, renderer and hintTimer before
 * resetLevel lays out the grid and tray. resetLevel then restores placed cells from a matching
 * save and shuffles the rest. onTouch selects a tray slot and tests it against unplaced grid
 * cells: a match places the piece and gains energy, a miss costs energy. update ticks effects and
 * cells and turns finishing into gameOver through finishTimer.
 */
package com.mirorix.jigsawpuzzlesrc.panel;

import com.game.engine.data.CacheEntry;
import com.melvinor.pack.core.SceneLayer;
import com.melvinor.pack.GameUtils;
import com.melvinor.pack.Logger;
import com.gameframe.core.util.DialogHelper;
import com.mirorix.jigsawpuzzlesrc.AppContext;
import com.mirorix.jigsawpuzzlesrc.PlayScreen;
import com.mirorix.jigsawpuzzlesrc.SoundPlayer;
import com.mirorix.jigsawpuzzlesrc.render.BoardRenderer;
import com.mirorix.jigsawpuzzlesrc.config.PuzzleStats;
import com.mirorix.jigsawpuzzlesrc.model.Goal;
import com.mirorix.jigsawpuzzlesrc.model.GameData;
import com.mirorix.jigsawpuzzlesrc.model.Piece;
import com.mirorix.jigsawpuzzlesrc.model.SaveData;
import com.mirorix.jigsawpuzzlesrc.wallpaper.WallpaperHelper;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import org.loon.framework.android.game.b.a.l;
import org.loon.framework.android.game.b.b.d.i;
import org.loon.framework.android.game.b.g.a;

public class PuzzleBoardScene extends SceneLayer {
	public static final int NO_SELECTION = -1;
	private BoardRenderer renderer;
	private l boardRect;
	private Piece[][] pieces;
	private List<Piece> remainingPieces;
	private List<Goal> effects;
	private Piece focusPiece;
	private l[] trayRects;
	private CacheEntry numberSprite;
	private int columns = 8;
	private int rows = 4;
	/**
	 * Layout values are base pixel amounts multiplied by the WallpaperHelper scale factors.
	 */
	private final float boardTop = 80 * WallpaperHelper.getScaleY();
	private final float boardHeight = 218 * WallpaperHelper.getScaleY();
	private final float trayY = 345 * WallpaperHelper.getScaleY();
	private final float trayHeight = 100 * WallpaperHelper.getScaleY();
	private final float trayMarginX = 35 * WallpaperHelper.getScaleY();
	private final float trayItemWidth = 50 * WallpaperHelper.getScaleX();
	private final int trayCount = 4; // 拖盘中棕子个数
	private float sideMargin = 40 * WallpaperHelper.getScaleY(); // 左右空余
	private float boardLeft = 20 * WallpaperHelper.getScaleX(); // 游戏棋盘左边的空余
	private float boardRightMargin = 20 * WallpaperHelper.getScaleX(); // 游戏棋盘右边的空余
	/**
	 * Tray slot t shows remainingPieces element scrollOffset + t.
	 */
	private int scrollOffset = 0;
	private float renderOffsetX = 0.0f;
	private float offsetY = 0.0f;
	private float pieceWidth = 0.0f;
	private float pieceHeight = 0.0f;
	private int status = 0;
	/**
	 * Filled by addPendingPoints and emptied by takePendingPoints, so each amount is handed out
	 * once.
	 */
	private int pendingPoints;
	private float elapsed;
	private float timeOffset;
	private a hintTimer;
	private boolean finishing = false;
	private boolean gameOver = false;
	private boolean hintActive = false;
	/**
	 * A tray slot index relative to scrollOffset, not a list index.
	 */
	private int selectedIndex = NO_SELECTION;
	private int frameCount = 0;
	private PlayScreen session;
	// 每次更新游戏方块的时间
	private a animTimer;
	// 结束前的暂停时间
	private a finishTimer;
	private AppContext appContext;

	@Override
	public int getStatus() {
		return status;
	}

	public GameData getPlayerData() {
		return session.getGameData();
	}
	
	public void triggerFinish() {
		finishing = true;
		// finishing stays set until update sees finishTimer.a(e) return true and then sets
		// gameOver.
		finishTimer.a();
	}

	public Piece[][] getPieces() {
		return pieces;
	}

	public PuzzleBoardScene(PlayScreen screen) {
		session = screen;
		animTimer = new a(300L);
		finishTimer = new a(500L);
		appContext = AppContext.getInstance();
	}

	public AppContext getSettings() {
		return appContext;
	}
	
	public boolean isOutOfEnergy() {
		return session.getGameData().energy <= 0;
	}

	public int takePendingPoints() {
		int amt = pendingPoints;
		pendingPoints = 0;
		return amt;
	}

	public boolean isFinishing() {
		return finishing;
	}

	@Override
	public void draw(i g) {
		if (!isVisible()) {
			return;
		}

		session.getGameData();
		// 绘制背景，游戏角色
		renderer.drawBoard(g);
		// 绘制效果
		for (int i = 0; i < effects.size(); i++) {
			Goal effect = effects.get(i);
			renderer.drawEffect(g, effect, numberSprite);
		}
	}
	
	/** ----------------------------------------游戏接口方法--------------------------------------------------------------**/
	/**
	 * 初始化游戏角色，创建游戏方块等
	 */
	@Override
	public void onEnter() {
		// resetLevel uses renderer and hintTimer, so they must exist before it is called.
		session.getGameData();
		effects = new ArrayList<Goal>();
		renderer = new BoardRenderer(this);
		hintTimer = new a(3000L);
		resetLevel(true);
	}
	
	public void resetLevel(boolean created) {
		clearList(remainingPieces);
		remainingPieces = null;
		trayRects = null;
		trayRects = new l[trayCount];
		remainingPieces = new ArrayList<Piece>();
		GameData playerData = session.getGameData();
		// This starting energy is replaced by the saved energy when a matching save is found
		// below.
		playerData.energy = PuzzleStats.countFilledCells(playerData); // 计算方块有效区的数目
		hintActive = false;
		hintTimer.a();
		focusPiece = null;
		elapsed = 0.0F;
		finishing = false;
		gameOver = false;
		columns = appContext.getColumnCount();
		rows = appContext.getRowCount();
		if (pieces != null) {
			pieces = null;
		}
		int[] dimensions = { columns, rows };
		// The array is indexed pieces[column][row]. The loop below calls methods on every cell, so
		// appContext.setup must leave none null.
		pieces = (Piece[][]) Array.newInstance(Piece.class, dimensions);
		// At scale 1 with width 480 and 8 columns: (480 - 20 - 20) / 8 = 55.
		pieceWidth = ((width - boardLeft) - boardRightMargin) / columns;
		pieceHeight = (boardHeight / rows);
		renderer.setLayout(renderOffsetX+boardLeft, boardTop, pieceWidth, pieceHeight,
				columns, rows);
		appContext.setup(pieces, columns, rows, created);
		// 初始化游戏区域背景
		boardRect = null;
		boardRect = new l(boardLeft, boardTop, ((width - boardLeft) - boardRightMargin), boardHeight);
		// 读取游戏方块的配置文件
		SaveData savedGame = SaveData.load(playerData);
		// A save is used only when it is non-null and isMatch accepts the player data; otherwise
		// every cell goes to remainingPieces.
		boolean hasSavedGame = (savedGame != null);
		if (hasSavedGame) {
			if (!savedGame.isMatch(playerData))
				hasSavedGame = false;
			else {
				Logger.debug("init data=" + savedGame.history); 
				playerData.energy = savedGame.getEnergy();
			}
		}

		int i = 0;
		
		// 初始化游戏方块
		// 初始化每个方块的位置
		while (i < columns) {
			int j = 0;
			while (j < rows) {
				float x = boardLeft + pieceWidth * i;
				float y = boardTop + pieceHeight * j;
				pieces[i][j].setSprite(new l(x, y, pieceWidth,
						pieceHeight));
				// 方块在X轴，Y轴的索引位置
				pieces[i][j].setPosition(i, j);
				if (hasSavedGame) {
					// Cells are encoded as i * rows + j, so with 4 rows cell (2,1) is 9. Saved
					// cells are marked animating, which counts as placed, and are kept out of the
					// tray list.
					if (!savedGame.hasCell(i * rows + j)) // 如果游戏配置文件中有该方块则不添加到有效区中
						remainingPieces.add(pieces[(i)][(j)]);
					else
						pieces[i][j].animating = true;
				} else
					remainingPieces.add(pieces[(i)][(j)]);
				
				j++;
			}
	
			i++;
		}
	
		int count = remainingPieces.size();
		int pos = count;
		int i1 = 0;
	
		// 将默认加载的方块打乱位置
		while (i1 < count) {
			// Each of count passes removes the element at randomInt(pos) and appends it. pos
			// shrinks by one per pass, so later picks come from a shorter front part of the list.
			int offset = GameUtils.randomInt(pos);
			Piece piece = remainingPieces.get(offset);
			remainingPieces.remove(offset);
			remainingPieces.add(piece);
			i1++;
			pos--;
		}

		// 有效区显示几个方块的区域
		float slotGap = (width - trayMarginX * 2 - trayCount * trayItemWidth)
				/ (1 + trayCount);
		// 方块居中算法
		float scaleFactor = pieceWidth / trayItemWidth;
		// Keeps the piece aspect ratio at tray width (pieceHeight * trayItemWidth / pieceWidth)
		// and centres the slot vertically in the tray band.
		float trayItemHeight = pieceHeight / scaleFactor;
		float trayItemY = (trayHeight - trayItemHeight) / 2
				+ (trayY);
		trayItemY -= 5; // 消除误差
		
		for (i = 0; i < trayRects.length; i++) {
			float x = trayMarginX + slotGap
					+ (slotGap + trayItemWidth) * i;
			trayRects[i] = new l(x, trayItemY, trayItemWidth, trayItemHeight);
		}
		clampScroll();
		this.status = 0;
		// The save is cleared once applied, so the next resetLevel starts fresh unless
		// saveProgress runs in between.
		if (hasSavedGame)
			SaveData.clear(playerData);

		// After a reset the first visible tray slot is selected.
		selectedIndex = 0;
		System.gc();
	}
	
	public l getBoardRect() {
		return boardRect;
	}

	public List<Piece> getRemainingPieces() {
		return remainingPieces;
	}

	public void scrollBy(int delta) {
		scrollOffset += delta;
		// The offset is clamped at 0 before clampScroll, so scrollBy(-1) at offset 0 leaves it at
		// 0.
		if (scrollOffset < 0) {
			scrollOffset = 0;
		}
		clampScroll();
	}
	
	public void clampScroll() {
		// Steps back by at most one per call, and only while fewer than 3 pieces lie from
		// scrollOffset onward. Size 5 at offset 4 leaves 1, so the offset becomes 3.
		if (remainingPieces.size() - this.scrollOffset < 3
				&& this.scrollOffset > 0) {
			this.scrollOffset -= 1;
		}
	}
	
	public int getScrollOffset() {
		return scrollOffset;
	}

	private void clearList(List<Piece> lst) {
		if (lst != null) {
			int count = lst.size();
			for (int i = 0; i < count; i++) {
				lst.remove(0);
			}
		}
	}
	
	@Override
	public void load() {
		numberSprite = new CacheEntry(12, 0, 42, 56, "sprite/other/num");
	}

	public l[] getTrayRects() {
		return trayRects;
	}
	public float getBoardHeight() {
		return boardHeight;
	}

	/**
	 * With no valid selection, the first visible tray piece is selected, so that placePiece takes
	 * it out of the tray, and placed.
	 */
	public boolean useSelectedPiece()
	{
	    boolean used = false;
	    
	    Piece piece = null;
	    piece = getSelectedPiece();
	    if (piece == null) {
	      piece = getPieceAt(0);
	      // selectedIndex must point at the fallback piece's slot, because placePiece removes the
	      // list element by selectedIndex + scrollOffset.
	      selectedIndex = 0;
	    }
	    if (piece != null) {
	      placePiece(piece);
	      used = true;
	    }
	    return used;
	}

	/**
	 * Only pieces marked animating, meaning placed, are saved by their cell. Any exception is
	 * swallowed and reported as false.
	 */
	public boolean saveProgress() {
		try {
			GameData playerData = session.getGameData();
			SaveData saveData = new SaveData(playerData.level, playerData.energy,playerData.slot);
			for (int i = 0; i < pieces.length; i++) {
				for (int j = 0; j < pieces[i].length; j++)
					if (pieces[i][j].animating) {
						// Uses the same i * rows + j encoding that resetLevel checks with hasCell.
						int cell = i * rows + j;
						saveData.addCell(cell);
					}
			}

			Logger.debug("data=" + saveData.history);
			SaveData.save(saveData, playerData);
			return true;
		} catch (Exception localException) {
		}
		return false;
	}

	public boolean applyHintMarks() {
		// A new batch is refused while any remaining piece is still marked.
		for (int i = 0; i < remainingPieces.size(); i++) {
			Piece p = remainingPieces.get(i);
			if (p.isMarked()) {
				DialogHelper.show("提示", "请将所有标记的碎片拼装完成才能继续使用！");
				return false;
			} 
		}

		int expectCount = 5;
		int i = this.remainingPieces.size()- this.scrollOffset;
		int startIndex = scrollOffset;
		// Marks 5 pieces from scrollOffset, or the last 5 when fewer lie past it. With size 7 and
		// offset 4, start becomes 2 and pieces 2 to 6 are marked; with size 3, start is -2 and the
		// call is refused.
		if (i < expectCount) {
			startIndex = remainingPieces.size() - expectCount;
		}
		if (startIndex < 0) {
			DialogHelper.show("提示", "剩余不足" + expectCount + "个碎片不需要使用标记！");
			return false;
		}
		for (i = startIndex; (i < remainingPieces.size()) && (i < (startIndex + expectCount)); i++) {
			Piece p = remainingPieces.get(i);
			p.setMarked(true);
		}

		return true;
	}

	public boolean refillEnergy() {
		GameData playerData = session.getGameData();
		// Refused when the result would pass 99: energy 89 is accepted, energy 90 is refused.
		if (playerData.energy + 10 > 99) {
			return false;
		}
		playerData.addEnergyCapped(10);
		return true;
	}

	public void reset() {
		
	}

	public int getReserveRows() {
		return 0;
	}

	@Override
	public int getTouchCode(int px, int py) {
		return touchCode;
	}

	public boolean isBoardComplete() {
		return false;
	}

	public boolean isHintActive() {
		return hintActive;
	}

	public boolean hasSelection() {
		return selectedIndex != NO_SELECTION;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}
	
	public boolean matchesSelection(Piece piece) {
	    if (!hasSelection()) return false;
	    Piece selected = getSelectedPiece();
	    // A rotated tray piece never matches until its rotation is back to 0, for example through
	    // resetSelectedRotation.
	    return (selected != null) && (piece.id == selected.id) && (selected.rotation == 0);
	  }
	
	public void removeSelected()
	{
	    // The list index is selectedIndex + scrollOffset; when it is out of range, nothing is
	    // removed.
	    if ((this.selectedIndex + this.scrollOffset < 0) || (this.remainingPieces.size() <= this.selectedIndex + this.scrollOffset)) {
	      return;
	    }
	    this.remainingPieces.remove(this.selectedIndex + this.scrollOffset);
	}
	
	public Piece getSelectedPiece() {
		return hasSelection() ? getPieceAt(selectedIndex) : null;
	}

	public Piece getPieceAt(int trayIndex) {
		if ((this.scrollOffset + trayIndex < 0) || 
				(this.remainingPieces.size() <= this.scrollOffset + trayIndex)) {
			return null;
		}
		return this.remainingPieces.get(this.scrollOffset + trayIndex);
	}

	public boolean rotateSelected() {
		if (!hasSelection()) {
			return false;
		}
		Piece piece = getSelectedPiece();
		if (piece != null) {
			piece.rotate();
			return true;
		}
		return false;
	}

	public boolean resetSelectedRotation() {
		boolean success = false;

		Piece p = getSelectedPiece();
		if (p == null) {
			// The fallback to slot 0 does not change selectedIndex.
			p = getPieceAt(0);
		}
		if (p != null) {
			p.rotation = 0;
			success = true;
		}
		return success;
	}

	public void placePiece(Piece p)
	{
		// Marking animating is what saveProgress and onTouch treat as placed; the Goal effect uses
		// the sprite's a() and b() as its position.
		p.animating = true;
		p.setMarked(false);
		p.timer = 8;
		int x = (int)p.getSprite().a();
		int y = (int)p.getSprite().b();
		this.effects.add(new Goal(x, y, 0, 1));
		// This removes the tray list element at the selection, not p itself, so the selection must
		// point at p's tray entry.
		removeSelected();
		
		// Using slot 0 scrolls the tray back by one, clamped at 0.
		if (selectedIndex == 0) {
			this.scrollBy(-1);
		}

		this.selectedIndex = NO_SELECTION;

		// Placing the last remaining piece starts the finish delay.
		if (remainingPieces.size() == 0) {
			this.triggerFinish();
		}
	}

	public void onTouch(int px, int py) {
		GameData playerData = this.getPlayerData();
		// Touches are ignored once the game is over or energy is zero or below.
		if (this.gameOver || playerData.energy <= 0) {
			return;
		}
		try {
			Piece piece;
			for (int tray = 0; tray < this.trayRects.length; tray++) {
				if (!this.trayRects[tray].a(px, py)) {
					continue;
				}
				// A tray hit first clears the selection and sets it again only if that slot holds
				// a piece, so tapping an empty slot leaves nothing selected.
				selectedIndex = NO_SELECTION;
				piece = this.getPieceAt(tray);
				SoundPlayer.getInstance().playSound("page.ogg");
				if (piece != null && selectedIndex != tray)
					selectedIndex = tray;
				break;
			}
			// Only unplaced cells whose hitTest passes are checked. A match places the piece, adds
			// a second Goal, gains one energy and returns. A miss costs one energy and the scan
			// goes on.
			if (this.hasSelection()) {
				for (int column = 0; column < columns; column++) {
					for (int row = 0; row < rows; row++) {
						piece = this.pieces[column][row];
						if (piece.animating || !piece.hitTest(px, py)) {
							continue;
						}
						// 获取选中的方块在面板上的位置x,y
						int x = (int) piece.getSprite().a();
						int y = (int) piece.getSprite().b();
						if (this.matchesSelection(piece)) { // 检查是否选中了正确的方块
							this.placePiece(piece);
							this.effects.add(new Goal(x, y, 0, 1));
							playerData.addEnergyCapped(1);
							SoundPlayer.getInstance().playSound("right.ogg");// 播放正确的音乐.
							return;
						} else {
							this.effects.add(new Goal(x, y, 0, 0));
							playerData.addEnergyCapped(-1);
							SoundPlayer.getInstance().playSound("wrong.ogg");// 播放错误音乐.
							// 没有可点击的区域了
							if (playerData.energy <= 0){
								this.triggerFinish();
							}
						}
					}
				}
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	/**
     * 暂停后标记游戏结束
     */
	public void triggerGameOver() {
		// Blocks the calling thread for 1000 ms before setting gameOver.
		GameUtils.sleepMillis(1000);
		Logger.debug("game over...");
		gameOver = true;
	}

	public boolean getNextActionTimer() {
		return false;
	}

	public void addPendingPoints(int amount) {
		pendingPoints += amount;
	}

	public int getFrameCount() {
		return frameCount;
	}

	/**
     * 每次更新游戏方块的状态
     */
	@Override
	public void update(long e) {
		if (!isVisible()) {
			return;
		}
		// Counted on every visible update, including after game over.
		frameCount += 1;
		if (gameOver) {
			return;
		}

		// The frame on which gameOver is set still ticks effects and cells; later updates return
		// early.
		if (finishing && finishTimer.a(e)) {
			gameOver = true;
		}
		// 更新棋盘的彩带特效
		renderer.tickEffects(e, this.effects);
		// 更新摇动的方块
		renderer.tickCells(e, pieces, false);
		// The hint flag clears after the 3000 ms hintTimer, which resetLevel restarts.
		if (hintActive && hintTimer.a(e)) {
			hintActive = false;
		}
	}

	public boolean isGameOver() {
		return gameOver;
	}

	public int getResultCode() {
		// 3 once gameOver is set, otherwise 0.
		return gameOver ? 3 : 0;
	}

	@Override
	public void release() {
		loaded = false;
	}

	public int getColumns() {
		return columns;
	}

	public int getRows() {
		return rows;
	}
}
