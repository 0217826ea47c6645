/*
 * Shows the fruit set's menu and keeps the shared preferences that the games read. onCreate seeds
 * missing defaults, and each onResume resets the set selection to 1, rebuilds the background
 * player and wires the sound, music, help and check-in buttons. A tap on rows 0 to 3 goes through
 * openMode, which either stores the game in "Mode" and opens GuanKaSelect or runs a two-dialog
 * purchase that spends 40 "ZuanShiShu" and sets that game's "ModeNum" flag. The other rows start
 * their own activities. The single MediaPlayer is paused in onPause and before leaving through a
 * list row, and released in onDestroy.
 */
package com.priraro;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobads.AdSettings;
import com.google.analytics.tracking.android.EasyTracker;
import com.plter.lib.android.java.controls.ArrayAdapter;
import com.priraro.MainActivity_sushi.GameListCellData;
import com.priraro.newmode.WelcomeActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * The launcher: the main menu of the fruit set (icon set 1, whose keys carry no prefix). Rows 0 to
 * 3 are its four games, 2 to 4 locked until bought for 40 "ZuanShiShu"; then the fruit knowledge
 * list, the other icon sets and the new mode.
 */
public class MainActivity extends ListActivity {

	/**
	 * BaseActivity opens the same file name, so the new mode shares these stored values.
	 */
	public static final String SHARED_PREFERENCE = "LianLianKanPre";
	/**
	 * Replaced on every onResume after the old one is released, so at most one looping track
	 * exists.
	 */
	private MediaPlayer player;
	private SharedPreferences settings;
	private Resources res;

	private ImageButton sound;
	private ImageButton music;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main_activity);

		settings = getSharedPreferences(SHARED_PREFERENCE, MODE_PRIVATE);

		// Defaults are written only for absent keys, so stored progress and unlocks stay.
		SharedPreferences.Editor prefEditor = settings.edit();
		// Keys SG1 to SG4 belong to the fruit set's four games. Each level count starts at 1, and
		// GameView.levelCleared raises it. Only ModeNum1 starts true, which leaves games 2 to 4
		// locked.
		for (int i = 1; i <= 4; i++) {
			if (!settings.contains("SG" + i + "_TimeType_GuanKa")) {
				prefEditor.putInt("SG" + i + "_TimeType_GuanKa", 1);
			}
			if (!settings.contains("SG" + i + "_ScoreType_GuanKa")) {
				prefEditor.putInt("SG" + i + "_ScoreType_GuanKa", 1);
			}
			if (!settings.contains("ModeNum" + i)) {
				prefEditor.putBoolean("ModeNum" + i, i == 1);
			}
		}
		// With QBWHGuanKaModeGuanKa false, GameView turns the slide direction after every link
		// instead of once per level.
		for (String key : new String[] { "Mode", "GuanKaMode", "QBWHGuanKaMode" }) {
			if (!settings.contains(key)) {
				prefEditor.putInt(key, 1);
			}
		}
		if (!settings.contains("QBWHGuanKaModeGuanKa")) {
			prefEditor.putBoolean("QBWHGuanKaModeGuanKa", false);
		}
		prefEditor.commit();
		res = getResources();

		ArrayAdapter<GameListCellData> adapter = new ArrayAdapter<GameListCellData>(this, R.layout.game_list_cell) {

			@Override
			public void initListCell(int position, View listCell, ViewGroup parent) {
				GameListCellData data = getItem(position);
				((ImageView) listCell.findViewById(R.id.iconIv)).setImageResource(data.iconResId);
				((TextView) listCell.findViewById(R.id.labelTv)).setText(data.label);
			}
		};

		setListAdapter(adapter);

		// The insertion order fixes the positions that onListItemClick switches on.
		adapter.add(new GameListCellData(res.getString(R.string.main_menu1), R.drawable.sg_icon, "sg_config.json"));
		adapter.add(new GameListCellData(res.getString(R.string.main_menu2), R.drawable.sc_icon, "sc_config.json"));
		adapter.add(new GameListCellData(res.getString(R.string.main_menu3), R.drawable.love_icon, "love_config.json"));
		adapter.add(new GameListCellData(res.getString(R.string.main_menu4), R.drawable.coin_icon, "coin_config.json"));
		adapter.add(new GameListCellData(res.getString(R.string.main_menu5), R.drawable.zhishi, null));
		adapter.add(new GameListCellData(res.getString(R.string.main_menu6), R.drawable.more1, null));
		adapter.add(new GameListCellData(res.getString(R.string.main_menu7), R.drawable.champion, null));

		AdminAd();
	}

	//广告代码
	public void AdminAd() {
		// Both ad views are built, but only one is attached: the Google banner when "DMOn" is true
		// or absent, otherwise the Baidu view.
		LinearLayout mAdContainer = (LinearLayout) findViewById(R.id.adcontainer);
		com.google.android.gms.ads.AdView adView1 = new com.google.android.gms.ads.AdView(this);
		adView1.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
		adView1.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
		AdSettings.setKey(new String[] { "baidu", "中国" });
		com.baidu.mobads.AdView SSP_adView = new com.baidu.mobads.AdView(this, "YOUR_BAIDU_AD_PLACE_ID");

		if (settings.getBoolean("DMOn", true)) {
			mAdContainer.addView(adView1);
			adView1.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
		} else {
			mAdContainer.addView(SSP_adView);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Analytics start and stop are paired with the activity's own start and stop.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	protected void onResume() {
		// MoreActivity stores 2 to 6 for the other sets, so coming back here selects the fruit set
		// again.
		SharedPreferences.Editor prefEditor = settings.edit();
		prefEditor.putInt("TuBiaoMode", 1);
		prefEditor.putInt("Mode", 1);
		prefEditor.putInt("GuanKaMode", 1);
		prefEditor.commit();

		super.onResume();
		MobclickAgent.onResume(this);

		// Listeners are set again on every resume. setOnClickListener replaces the earlier
		// listener, so a tap never acts twice.
		sound = (ImageButton) findViewById(R.id.soundBtn);
		music = (ImageButton) findViewById(R.id.musicBtn);
		sound.setImageResource(settings.getBoolean("Sound", true) ? R.drawable.menu_sound : R.drawable.menu_no_sound);
		music.setImageResource(settings.getBoolean("Music", true) ? R.drawable.menu_music : R.drawable.menu_no_music);

		sound.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flips the stored value, reading an absent key as on, so the first tap on a fresh
				// install turns sound off.
				boolean on = !settings.getBoolean("Sound", true);
				sound.setImageResource(on ? R.drawable.menu_sound : R.drawable.menu_no_sound);
				settings.edit().putBoolean("Sound", on).commit();
			}
		});

		music.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unlike sound, music acts at once: the current player starts or pauses to match
				// the new setting.
				boolean on = !settings.getBoolean("Music", true);
				music.setImageResource(on ? R.drawable.menu_music : R.drawable.menu_no_music);
				if (on) {
					player.start();
				} else {
					player.pause();
				}
				settings.edit().putBoolean("Music", on).commit();
			}
		});

		findViewById(R.id.helpBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, Help.class));
			}
		});

		findViewById(R.id.qiandaoBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 1 to 4 diamonds, at most once in 20 hours (72000000 ms).
				int shuzi = (int) (Math.random() * 4 + 1);
				long nowtime = System.currentTimeMillis();
				// QianDaoTime is absent before the first check-in and is read as 0, so that
				// check-in always pays. Example: a tap 19 h after the last check-in gives
				// 68400000, which is below 72000000, and is refused.
				if (nowtime - settings.getLong("QianDaoTime", 0) >= 72000000) {
					// An absent balance counts as 20, the same default that openMode and GameView
					// use.
					settings.edit().putInt("ZuanShiShu", settings.getInt("ZuanShiShu", 20) + shuzi)
							.putLong("QianDaoTime", nowtime).commit();
					Toast.makeText(MainActivity.this, String.format(res.getString(R.string.main_qiandao1), shuzi),
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(MainActivity.this, res.getString(R.string.main_qiandao2), Toast.LENGTH_SHORT).show();
				}
			}
		});

		// The player from the previous resume is released before a new one is made, so returning
		// from a game never leaves two tracks playing.
		if (player != null) {
			player.release();
		}
		// MediaPlayer.create returns a prepared player, which is started only when music is on.
		player = MediaPlayer.create(this, R.raw.bg);
		player.setLooping(true);
		if (settings.getBoolean("Music", true)) {
			player.start();
		}
	}

	@Override
	protected void onPause() {
		player.pause();
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		player.release();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// A player that never started (music off) is left alone: pausing it would break the
		// music button's later start.
		if (player.isPlaying()) {
			player.pause();
		}
		// Rows 0 to 3 fall to default and become modes 1 to 4; for example, row 2 opens mode 3.
		// This numbering matches the ModeNum keys seeded in onCreate.
		switch (position) {
		case 4:
			startActivity(new Intent(this, ShuiGuoZhiShi.class));
			break;
		case 5:
			startActivity(new Intent(this, MoreActivity.class));
			break;
		case 6:
			startActivity(new Intent(this, WelcomeActivity.class));
			break;
		default:
			openMode(position + 1);
			break;
		}
		super.onListItemClick(l, v, position, id);
	}

	/** Opens level selection for an unlocked game (mode 1 to 4), or offers to unlock it. */
	private void openMode(int mode) {
		final String modeNumKey = "ModeNum" + mode;
		// An absent key reads as unlocked, but onCreate writes all four keys, so in practice the
		// stored flag decides.
		if (settings.getBoolean(modeNumKey, true)) {
			// GameView builds its progress key from this value, e.g. mode 2 gives "SG2", whose
			// level counts onCreate seeded.
			settings.edit().putInt("Mode", mode).commit();
			startActivity(new Intent(this, GuanKaSelect.class));
			return;
		}
		new AlertDialog.Builder(this)
		.setTitle(res.getString(R.string.more_dialog_title))
		.setMessage(res.getString(R.string.more_dialog_message))
		.setCancelable(false)
		.setPositiveButton(res.getString(R.string.more_dialog_btn), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Unlocking costs 40; below that only the balance is shown and nothing is stored.
				int zuanshi = settings.getInt("ZuanShiShu", 20);
				AlertDialog.Builder result = new AlertDialog.Builder(MainActivity.this)
						.setTitle(res.getString(R.string.more_dialog_btn1))
						.setCancelable(false);
				String balance = String.format(res.getString(R.string.more_dialog_jieguo0), zuanshi);
				if (zuanshi < 40) {
					result.setMessage(balance + res.getString(R.string.more_dialog_jieguo1))
					.setPositiveButton(res.getString(R.string.more_dialog_btn2), null);
				} else {
					result.setMessage(balance + res.getString(R.string.more_dialog_jieguo2))
					.setPositiveButton(res.getString(R.string.more_dialog_btn3), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The balance is read again at confirmation time and reduced by 40;
							// for example, 55 becomes 15. The flag is stored as true, so the next
							// tap on this row opens the game.
							settings.edit().putBoolean(modeNumKey, true)
									.putInt("ZuanShiShu", settings.getInt("ZuanShiShu", 20) - 40).commit();
						}
					})
					.setNegativeButton(res.getString(R.string.more_dialog_btn4), null);
				}
				result.show();
			}
		})
		.setNegativeButton(res.getString(R.string.zhishi_dialog_btn4), null)
		.show();
	}
}
