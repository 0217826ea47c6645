/*
 * Game modes, plus a lookup from stored integer mode numbers.
 */
package com.priraro.newmode.core.config;

public enum GameMode {
	Level, Time, ScoreTask, TimeTask, Star, Endless;

	/**
	 * Maps 0 to 5 in declaration order; any other int, such as 9, gives Level.
	 */
	public static GameMode valueOf(int mode) {
		switch (mode) {
		case 1:
			return Time;
		case 2:
			return ScoreTask;
		case 3:
			return TimeTask;
		case 4:
			return Star;
		case 5:
			return Endless;
		case 0:
		default:
			return Level;
		}
	}

}
