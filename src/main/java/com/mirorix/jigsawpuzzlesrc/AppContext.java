/*
 * Process-wide holder, created by init and read through getInstance, that keeps the current
 * GameData and the piece grid. setup stores the grid and its size, then gives every cell a reset
 * Piece. Each Piece gets a rotation and kind from GameUtils.randomInt and a unique shuffled id.
 * The bounds-checked getters then read that grid.
 */
package com.mirorix.jigsawpuzzlesrc;

import com.mirorix.jigsawpuzzlesrc.config.PuzzleStats;
import com.mirorix.jigsawpuzzlesrc.model.GameData;
import com.mirorix.jigsawpuzzlesrc.model.Piece;
import com.melvinor.pack.GameUtils;

import java.util.ArrayList;
import java.util.List;

public class AppContext {

	// Current puzzle data
	private GameData _owner;
	private Piece[][] _piecesData;
	/**
	 * These sizes apply until setup replaces them. getPiece and getPieceAt check bounds against
	 * them, not against the array itself.
	 */
	private int _xPieces=4,_yPieces=7,_recycleSize=4;
	private static AppContext _self;
	
	private static final int DEFAULT_MARGIN = 5;

	private static final int BASE_COLUMNS = DEFAULT_MARGIN;
	private static final int BASE_ROWS = 3;	
	
	/**
	 * 关卡号
	 */
	public int getLevelNumber(){
		return PuzzleStats.getLevelNumber(_owner);
	}
	
	public void reset(){
		
	}
	
	public int min(int x,int y){
		return y>x?x:y;
	}
	 
	
	public AppContext(GameData data) {
		_owner = data;
	}
	
	/**
	 * Returns null until init has been called.
	 */
	public static AppContext getInstance(){
		return _self;
	}
	
	public GameData getOwner() {
		return _owner;
	}	
	
	public static void init(GameData data){
		_self = new AppContext(data);
	}	
	
	/**
     * 获取拼图的列数
     */
	public int getColumnCount(){
		// Integer division truncates. Example: level 9 and slot 1 give 4 + 5 + 2 = 11 columns and
		// 4 + 3 + 2 = 9 rows.
		return (getLevelNumber()/2+BASE_COLUMNS+_owner.slot*2);
	}
    
    /**
     * 获取拼图的行数
     */
	public int getRowCount(){
		return ((getLevelNumber()-1)/2+BASE_ROWS+_owner.slot*2);
	}	
	
	/**
	 * 初始化砖块和数据等
	 */
	public void setup(Piece[][] data,int xpcs, int ypcs, boolean created) {
		reset();
		_piecesData = data;
		_xPieces = xpcs;
		_yPieces = ypcs;
		shufflePieces();	
	}
	
	public Piece getPiece(Piece[][] data,int x, int y) {
		// Negative or out-of-range coordinates give null instead of throwing. The array is indexed
		// [x][y].
		return (_xPieces > x && _yPieces > y && x >= 0 && y >= 0) ? data[x][y] : null;
	}
	
	public Piece getPieceAt(Piece[][] data,int x, int y) {
		return (_xPieces > x && _yPieces > y && x >= 0 && y >= 0) ? data[x][y] : null;
	}
	

	/**
	 * 初始化拼图
	 */
	public void shufflePieces(){
		int size = getLevelNumber();
		/**这个集合里放的是ID持有的引用*/
		List iDs = new ArrayList();
		// There is one id per cell, from 0 to xPieces*yPieces-1. Each is drawn without
		// replacement, so a 4 by 7 grid receives a random permutation of 0..27.
		int maxId = _xPieces*_yPieces;
		
		//每个拼块对应一个编号
		for (int i=0; i<maxId; i++)
			iDs.add(Integer.valueOf(i));
		
		int index = 0, pieceId;
		Piece.resetIds();
		for(int y=0;y<_yPieces;y++){
			for(int x=0;x<_xPieces;x++){
				index = x + _xPieces * y;
				Piece piece = resetPiece(_piecesData[x][y]);				
				// The drawn index must fall within 0..size-1 of the shrinking list. Removing the
				// drawn entry is what keeps ids from repeating.
				index = GameUtils.randomInt(iDs.size());
				pieceId = ((Integer)iDs.get(index)).intValue();
				iDs.remove(index);
				
				piece.id = pieceId;
				
			 	_piecesData[x][y] = piece;
			}
		}			
	}

	/**
	 * 获得新砖块
	 */
	public Piece resetPiece(Piece piece) {
		// An empty cell gets a fresh Piece(0,0) before the reset, so shufflePieces leaves a
		// non-null Piece in every cell it visits.
		if(piece == null)
			piece = new Piece(0,0);
		piece.reset();
		piece.rotation = GameUtils.randomInt(360);
		piece.kind = GameUtils.randomInt(100);
		return piece;
	}
}
