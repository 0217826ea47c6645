package com.priraro.game;

/**
 * Screen size in pixels, set by the game activities before their layout is inflated. GameView
 * sizes its cells from it.
 */
public class Config {
	/**
	 * Both stay 0 until set, and with a size of 0 every GameView cell is 0 pixels wide.
	 */
	private static int screenWidth;
	private static int screenHeight;

	public static void setScreenWidth(int width) {
		screenWidth = width;
	}

	public static int getScreenWidth() {
		return screenWidth;
	}

	public static void setScreenHeight(int height) {
		screenHeight = height;
	}

	public static int getScreenHeight() {
		return screenHeight;
	}
}
