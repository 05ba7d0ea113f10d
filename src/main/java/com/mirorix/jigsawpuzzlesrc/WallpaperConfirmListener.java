package com.mirorix.jigsawpuzzlesrc;

import android.content.DialogInterface;

import com.mirorix.jigsawpuzzlesrc.platform.AdFacade;

/**
 * Positive action of the low-coin dialog: opens the offers wall, through which coins can be
 * earned.
 */
class WallpaperConfirmListener implements DialogInterface.OnClickListener {
	final PuzzleSelectScreen owner;

	WallpaperConfirmListener(PuzzleSelectScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		AdFacade.showOffers();
	}
}
