package com.mirorix.jigsawpuzzlesrc.panel;

import android.content.DialogInterface;

import com.mirorix.jigsawpuzzlesrc.platform.AdFacade;

/**
 * Opens a full-screen ad when the player accepts the offer to earn coins for an item.
 */
class GetCoinDialogListener implements DialogInterface.OnClickListener {
	final TagFrame panel;
	GetCoinDialogListener(final TagFrame paramTestPanel) {
		panel = paramTestPanel;
	}
	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		AdFacade.showFullScreenAd();
	}
}
