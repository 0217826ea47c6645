package com.priraro.newmode.core.card;

/**
 * One card on the board of the new mode.
 */
public class Piece {
}
