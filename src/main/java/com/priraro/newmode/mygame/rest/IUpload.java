package com.priraro.newmode.mygame.rest;

import android.os.Message;

/**
 * Callbacks for the results of the player's uploads: a login that succeeded and a level result
 * that was added.
 */
public interface IUpload {
	/**
	 * Each result arrives as an Android Message.
	 */
	void onLoginSuccess(Message msg);

	void onLevelResultAdd(Message msg);
}
