/*
 * Gives the new mode's screens one preferences file, plus a music manager and an effects manager
 * built in onCreate. Music starts through the playMusic hook on each resume, pauses on pause, and
 * both managers are released on destroy. The static mode, rank, adapter and skin arrays are shared
 * by every subclass. loadCfgs must run before loadRankAdapters, and loadSkinImages before any rank
 * row is drawn. Each loader fills a local array and publishes it with one volatile write, so
 * another thread sees either null or the complete array.
 */
package com.priraro.newmode;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.plter.lib.android.java.controls.ArrayAdapter;
import com.priraro.R;

/**
 * Base of the new mode's screens: the app's preferences, background music and effects, and the
 * mode and rank data that RankActivity shows, which WelcomeActivity loads off the UI thread.
 */
public abstract class BaseActivity extends Activity {
	private static final int[] RANK_ARRAYS = { R.array.mode0ranks, R.array.mode1ranks, R.array.mode2ranks,
			R.array.mode3ranks, R.array.mode4ranks };
	/**
	 * Five modes of five ranks give 25 skin images. A rank array with more than five names would
	 * reach the next mode's images or run past the end.
	 */
	private static final int RANKS_PER_MODE = 5;

	protected static volatile String[] modeNames;
	protected static volatile String[][] modeRanks;
	protected static volatile ListAdapter[] rankAdapters;
	protected static volatile Bitmap[] skinImages;

	protected SharedPreferences settings;
	protected MusicMgr musicMgr;
	protected SoundMgr soundMgr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		settings = getSharedPreferences("LianLianKanPre", MODE_PRIVATE);
		musicMgr = new MusicMgr(this);
		soundMgr = new SoundMgr(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		playMusic();
	}

	@Override
	protected void onPause() {
		super.onPause();
		musicMgr.pause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		musicMgr.release();
		soundMgr.release();
	}

	/**
	 * Does nothing here, so a screen that does not override it plays no music.
	 */
	protected void playMusic() {
	}

	/** The mode names and each mode's rank names. */
	protected void loadCfgs() {
		Resources res = getResources();
		String[][] ranks = new String[RANK_ARRAYS.length][];
		for (int m = 0; m < ranks.length; m++) {
			ranks[m] = res.getStringArray(RANK_ARRAYS[m]);
		}
		modeRanks = ranks;
		modeNames = res.getStringArray(R.array.modes);
	}

	/** One adapter per mode over its ranks; rank r of mode m shows skin image 5 * m + r. */
	protected void loadRankAdapters() {
		ListAdapter[] adapters = new ListAdapter[modeRanks.length];
		for (int m = 0; m < adapters.length; m++) {
			final int mode = m;
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.rank) {
				@Override
				public void initListCell(int position, View listCell, ViewGroup parent) {
					((ImageView) listCell.findViewById(R.id.item_imageView))
							.setImageBitmap(skinImages[RANKS_PER_MODE * mode + position]);
					((TextView) listCell.findViewById(R.id.item_textView)).setText(getItem(position));
				}
			};
			for (String rank : modeRanks[m]) {
				adapter.add(rank);
			}
			adapters[m] = adapter;
		}
		rankAdapters = adapters;
	}

	/** The skin images n0 to n24. */
	protected void loadSkinImages() {
		Bitmap[] images = new Bitmap[RANK_ARRAYS.length * RANKS_PER_MODE];
		for (int i = 0; i < images.length; i++) {
			images[i] = BitmapFactory.decodeResource(getResources(),
					getResources().getIdentifier("n" + i, "drawable", getPackageName()));
		}
		skinImages = images;
	}

	/** Loops one background track. */
	protected static class MusicMgr {
		private final Context context;
		private MediaPlayer player;
		private int bgMusicRes;

		MusicMgr(Context context) {
			this.context = context;
		}

		public void setBgMusicRes(int res) {
			// Changing the track drops the current player, so the next play builds one for the new
			// track. Setting the same track keeps the player and its position.
			if (res != bgMusicRes) {
				release();
				bgMusicRes = res;
			}
		}

		public void play() {
			// Created lazily on the first play after construction or after release.
			if (player == null) {
				player = MediaPlayer.create(context, bgMusicRes);
				player.setLooping(true);
			}
			player.start();
		}

		void pause() {
			if (player != null) {
				player.pause();
			}
		}

		void release() {
			if (player != null) {
				player.release();
				// Setting the field to null lets a later play create a fresh player.
				player = null;
			}
		}
	}

	/** Plays the menu's effects. */
	protected static class SoundMgr {
		final SoundPool soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		private final int selectId;

		SoundMgr(Context context) {
			// SoundPool.load works asynchronously, so a select called right after construction may
			// play nothing.
			selectId = soundPool.load(context, R.raw.select, 1);
		}

		public void select() {
			soundPool.play(selectId, 1, 1, 0, 0, 1);
		}

		void release() {
			soundPool.release();
		}
	}
}
