package com.priraro;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows how the game is played; the help layout holds the title and the text.
 */
public class Help extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout carries all the content; this screen keeps no state and writes no
		// preferences.
		setContentView(R.layout.help);
	}
}
