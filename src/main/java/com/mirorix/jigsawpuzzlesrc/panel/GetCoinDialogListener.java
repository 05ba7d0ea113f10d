package com.mirorix.jigsawpuzzlesrc.panel;

import android.content.DialogInterface;

import com.mirorix.jigsawpuzzlesrc.platform.AdFacade;

/**
 * Opens the offers wall when the player accepts the offer to earn coins for an item.
 */
class GetCoinDialogListener implements DialogInterface.OnClickListener {
	final TagFrame panel;
	GetCoinDialogListener(final TagFrame frame) {
		panel = frame;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		AdFacade.showOffers();
	}
}
