package com.mirorix.jigsawpuzzlesrc.panel;

import android.content.DialogInterface;

import com.mirorix.jigsawpuzzlesrc.platform.AdFacade;

/**
 * Opens a full-screen ad when the player accepts the offer to earn coins for a save.
 */
class GetCoinTaskListener implements DialogInterface.OnClickListener {
	final TagFrame panel;
	GetCoinTaskListener(final TagFrame paramTestPanel) {
		panel = paramTestPanel;
	}
	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		AdFacade.showFullScreenAd();
	}
}
