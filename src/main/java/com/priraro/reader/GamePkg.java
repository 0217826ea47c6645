package com.priraro.reader;

import android.graphics.Bitmap;

/**
 * One icon set as read from its config asset: the image of each kind of card, in the order the
 * config lists them.
 */
public class GamePkg {
	/**
	 * Indexed by card kind, in the order of the config's "cards" array.
	 */
	public final Bitmap[] cardImages;

	public GamePkg(Bitmap[] cardImages) {
		this.cardImages = cardImages;
	}
}
