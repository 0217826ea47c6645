/*
 * Callbacks through which game logic reports piece selection, moves, link paths, erasures and step
 * or star counts, on top of IGameStatus.
 */
package com.priraro.newmode.core;

import com.priraro.newmode.core.card.Piece;
import com.priraro.newmode.core.card.path.LinkInfo;
import com.priraro.newmode.core.status.IGameStatus;

public interface IGameAction extends IGameStatus {
	void onCheck(Piece piece);

	void onUnCheck(Piece piece);

	void onTranslate();

	void onLinkPath(LinkInfo info);

	void onErase();

	void onStepChanged(int step);

	void onStarChanged(int star);
}
