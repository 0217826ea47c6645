package com.priraro.newmode;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.priraro.R;

/**
 * Shows one mode of the new mode, chosen by the "modeIndex" extra: its name and its ranks, on the
 * mode's own background colour.
 */
public class RankActivity extends BaseActivity {
	/**
	 * One background colour per mode, in mode order, so this array fixes how many modes the screen
	 * can show.
	 */
	private static final int[] BG_COLORS = { R.color.rankbg_color1, R.color.rankbg_color2, R.color.rankbg_color3,
			R.color.rankbg_color4, R.color.rankbg_color5 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rank);
		// WelcomeActivity loads these in the background; what it has not finished is loaded here.
		if (modeNames == null) {
			loadCfgs();
		}
		if (rankAdapters == null) {
			loadRankAdapters();
		}
		if (skinImages == null) {
			loadSkinImages();
		}
		// The same index picks from BG_COLORS, modeNames and rankAdapters, so it must stay below
		// five. A missing extra shows the first mode.
		int modeIndex = getIntent().getIntExtra("modeIndex", 0);
		findViewById(R.id.rankBg).setBackgroundResource(BG_COLORS[modeIndex]);
		((TextView) findViewById(R.id.labelTv)).setText(modeNames[modeIndex]);
		((GridView) findViewById(R.id.rankGrid)).setAdapter(rankAdapters[modeIndex]);
	}
}
