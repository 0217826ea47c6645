package com.priraro.newmode.core;

public class GameSettings {
	/**
	 * Cell values stored as bytes in the board grid. Ground and game cards are non-negative, while
	 * obstacle and empty use negative values.
	 */
	public static byte GroundCardValue = 0;
	public static byte GameCardValue = 1;

	public static byte ObstacleCardValue = -1;
	public static byte EmptyCardValue = -2;

	public static int CardScore = 5;
	/**
	 * In milliseconds: a link made within this time of the last one extends the combo.
	 */
	public static int ComboDelay = 2000;
	public static int ComboMod = 3;
	public static int ComboScore = 10;
	public static int TimeScore = 4;
	public static int CornerScore = 5;
	public static int RewardTime = 0;
	public static int RewardScoreMax = 5;
	public static int TaskFactor = 10;
	public static int RefreshTryCount = 5;

	/**
	 * Fraction used for star rating.
	 */
	public static float StarRatio = 0.4f;

}
