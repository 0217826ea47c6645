package com.priraro.newmode.core.status;

/**
 * The status events of a running game that its UI receives; IGameAction adds the board actions.
 */
public interface IGameStatus {
}
