/*
 * Dialog callback that runs only when board.saveProgress() returns true. It then posts a message,
 * deducts RewardConfig.getRewardCost() coins, plays the purchase sound, saves the game data and
 * posts a second message naming the cost. A failed save changes nothing.
 */
package com.mirorix.jigsawpuzzlesrc.panel;

import android.content.DialogInterface;

import com.mirorix.jigsawpuzzlesrc.SoundPlayer;
import com.mirorix.jigsawpuzzlesrc.config.RewardConfig;

class SaveRecordListener implements DialogInterface.OnClickListener {
	
	final TagFrame panel;
	
	SaveRecordListener(final TagFrame frame) {
		panel = frame;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
 		if(panel.game.getBoard().saveProgress()){
 			panel.game.getGame().addMessage("恭喜您，当前记录已成功保存！");
	       	  int cost=RewardConfig.getRewardCost();
 
           	 panel.game.getGameData().addCoins(-cost);
			SoundPlayer.getInstance().playSound("buy.ogg");
           	 panel.game.getGameData().save();
   			panel.game.getGame().addMessage("记录保存成功，已扣除"+cost+"金币！");
  
  		}
	}
}
