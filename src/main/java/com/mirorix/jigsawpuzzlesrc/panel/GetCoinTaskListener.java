package com.mirorix.jigsawpuzzlesrc.panel;

import android.content.DialogInterface;

import com.mirorix.jigsawpuzzlesrc.platform.AdFacade;

/**
 * Opens the offers wall when the player accepts the offer to earn coins for a save.
 */
class GetCoinTaskListener implements DialogInterface.OnClickListener {
	final TagFrame panel;
	GetCoinTaskListener(final TagFrame frame) {
		panel = frame;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		AdFacade.showOffers();
	}
}
