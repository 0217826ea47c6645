/*
 * Runs one game level: onCreate reads a config file path and a level number from the launching
 * Intent, wires the layout's widgets, shared preferences, ad objects and this activity into
 * GameView, loads the game package from that path and shows the start alert. GameView and the
 * looping background player are created only when a path is present. Preferences decide whether
 * music plays and which banner is shown. Later lifecycle callbacks forward pause and resume to
 * GameView and the player and report sessions to the analytics libraries.
 */
package com.priraro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.mobads.AdSettings;
import com.baidu.mobads.InterstitialAd;
import com.baidu.ops.appunion.sdk.AppUnionSDK;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.priraro.game.Config;
import com.priraro.game.GameView;
import com.priraro.reader.InnerGameReader;
import com.umeng.analytics.MobclickAgent;

public class LinkGameActivityQBWH extends Activity {
	private GameView gameView;// 游戏内容父页面
	private MediaPlayer player;// 背景音乐
	private SharedPreferences settings;// 游戏设置
	/**
	 * Starts at 1 and is overwritten from the TuBiaoMode preference in onCreate, also defaulting
	 * to 1.
	 */
	private int tubiaomode = 1;
	private com.google.android.gms.ads.InterstitialAd admob_interstitialAd;
	private InterstitialAd JieShuinterAd;
	private InterstitialAd ZhanTinginterAd;
	@SuppressWarnings("unused")
	private static String TAG = "AppX_Interstitial";

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent in = getIntent();
		String cfgFilePath = in.getStringExtra("configFile");
		int gs = in.getIntExtra("guanshu", 0);

		// With no config path the activity finishes at once, so gameView, player and the ads are
		// never created.
		if (TextUtils.isEmpty(cfgFilePath)) {
			finish();
		} else {
			// 获取保存的设置
			settings = getSharedPreferences("LianLianKanPre", MODE_PRIVATE);
			tubiaomode = settings.getInt("TuBiaoMode", 1);

			// Created here but only loaded later by requestNewInterstitial, after the
			// listener-free setup is done.
			admob_interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
			admob_interstitialAd
					.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
			String ZhanTingadPlaceId = "YOUR_BAIDU_PAUSE_PLACE_ID";
			// Each Baidu interstitial gets its own place ID and starts loading immediately, before
			// being handed to GameView below.
			ZhanTinginterAd = new InterstitialAd(this, ZhanTingadPlaceId);
			ZhanTinginterAd.loadAd();
			String JieShuadPlaceId = "YOUR_BAIDU_END_PLACE_ID";
			JieShuinterAd = new InterstitialAd(this, JieShuadPlaceId);
			JieShuinterAd.loadAd();

			// Screen size goes into Config before the layout is inflated and before GameView is
			// configured.
			Display mDisplay = getWindowManager().getDefaultDisplay();
			Config.setScreenWidth(mDisplay.getWidth());
			Config.setScreenHeight(mDisplay.getHeight());
			setContentView(R.layout.link_game_activity);
			gameView = (GameView) findViewById(R.id.gameView);
			// Every widget, the preferences, the activity and the level number are handed to
			// GameView before initWithGamePkg runs at the end of this block.
			gameView.setprogressSB((SeekBar) findViewById(R.id.timer));
			gameView.setTimeTv((TextView) findViewById(R.id.timeTv));
			gameView.setLevelTv((TextView) findViewById(R.id.levelTv));
			gameView.setScoreTv((TextView) findViewById(R.id.scoreTv));
			gameView.setZuanshiTv((TextView) findViewById(R.id.zuanshiTv));
			gameView.setShuaXinTv((TextView) findViewById(R.id.text_refresh_num));
			gameView.setFangdajingTv((TextView) findViewById(R.id.text_tip_num));
			gameView.setAddTimeTv((TextView) findViewById(R.id.text_addtime_num));
			gameView.setShuaXinZDTv((TextView) findViewById(R.id.text_refresh_num_zidong));
			gameView.setFangdajingZDTv((TextView) findViewById(R.id.text_tip_num_zidong));
			gameView.setBreakCardsBtn((ImageButton) findViewById(R.id.breakCardsBtn));
			gameView.setAddTimeBtn((ImageButton) findViewById(R.id.addTime));
			gameView.setNoteBtn((ImageButton) findViewById(R.id.noteBtn));
			gameView.setPauseBtn((ImageButton) findViewById(R.id.pauseBtn));
			gameView.setAidScoreTv((TextView) findViewById(R.id.MubiaoTv));
			gameView.setShPre(settings);
			gameView.setContext(LinkGameActivityQBWH.this);
			gameView.setActivity(LinkGameActivityQBWH.this);
			gameView.setLevelNum(gs);
			gameView.setChapingGG(admob_interstitialAd);
			gameView.setChapingBDSSPZT(ZhanTinginterAd);
			gameView.setChapingBDSSPJS(JieShuinterAd);

			// The game package is read from the config file path passed in the Intent.
			gameView.initWithGamePkg(InnerGameReader.readGame(this,
					cfgFilePath));
			GameView.initGameSound(LinkGameActivityQBWH.this);

			gameView.showStartGameAlert();

			AdminAd();

			// The player is always created but only started when the Music preference is true
			// (default true); looping keeps it playing across the whole level.
			player = MediaPlayer.create(LinkGameActivityQBWH.this, R.raw.back2new);
			player.setLooping(true);
			if (settings.getBoolean("Music", true)) {
				player.start();
			}
			
			requestNewInterstitial();
			// Reloading on each close keeps a fresh AdMob interstitial pending for the next time
			// GameView shows one.
			admob_interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
				}
			});
		}
	}

	/**
	 * Each call builds a default request and starts a new load on the same interstitial object.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		admob_interstitialAd.loadAd(adRequest);
	}

	@Override
	protected void onDestroy() {
		// The AppUnion SDK is released before super.onDestroy runs.
		AppUnionSDK.getInstance(this).quitSdk(); // 释放资源
		super.onDestroy();
		// 未传入配置文件时 onCreate 直接 finish，播放器未创建
		if (player != null) {
			player.release();
		}
	}

	/**
	 * Both banner views are built, but only one is added: the DMOn preference (default true) picks
	 * the AdMob banner, which is then loaded, otherwise the Baidu view is added with no load call
	 * here.
	 */
	public void AdminAd() {
		// 广告
		LinearLayout mAdContainer = (LinearLayout) this
				.findViewById(R.id.adcontainer);
		AdView adView1 = new AdView(this);
		adView1.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
		adView1.setAdSize(AdSize.BANNER);

		AdSettings.setKey(new String[] { "baidu", "中国" }); // 设置关键词
		String adPlaceID = "YOUR_BAIDU_BANNER_PLACE_ID";
		com.baidu.mobads.AdView SSP_adView = new com.baidu.mobads.AdView(this,
				adPlaceID);
		if (settings.getBoolean("DMOn", true)) {
			mAdContainer.addView(adView1);
			// 开始接收广告
			AdRequest adRequest = new AdRequest.Builder().build();
			adView1.loadAd(adRequest);
		} else {
			mAdContainer.addView(SSP_adView);
		}
	}

	/**
	 * 统计时长
	 */
	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	/**
	 * 统计时长
	 */
	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	protected void onPause() {
		// The game is paused before the activity's own pause, and the music pauses with it.
		gameView.pause();
		player.pause();
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		// Only the game is resumed here; the player is not restarted in this method.
		gameView.resume();
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
