/*
 * Mode-selection screen with five buttons, each opening RankActivity for its mode once that mode's
 * unlock flag is set in settings. onCreate lays out the screen, wires the buttons, starts a
 * background config load, requests an interstitial ad and attaches one of two banner ads. Each
 * onResume redraws the buttons from the unlock flags, then either shows the interstitial or
 * requests it again. A locked button opens a warning dialog instead of navigating.
 */
package com.priraro.newmode;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;

import com.baidu.appx.BDBannerAd;
import com.baidu.mobads.AdSettings;
import com.baidu.mobads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.priraro.R;
import com.priraro.newmode.mygame.rest.IUpload;
import com.priraro.newmode.mygame.view.dialog.ConfirmDialog;

public class WelcomeActivity extends BaseActivity implements OnClickListener,IUpload {
	private long exitTime = 0;
	/**
	 * Created and first loaded in onCreate; onResume dereferences it, so it relies on onCreate
	 * having run first.
	 */
	private InterstitialAd newinterAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		initClickListener();
		// Runs in the background, so onCreate carries on without waiting for the loads to finish.
		new LoadCfgTask().execute();
		String ZhanTingadPlaceId = "YOUR_INTERSTITIAL_PLACE_ID";
		newinterAd = new InterstitialAd(this, ZhanTingadPlaceId);
		newinterAd.loadAd();
		AdminAd();
	}
	/**
	 * Builds two banner views but attaches only one to the adcontainer layout, chosen by the
	 * "DMOn" setting.
	 */
	public void AdminAd(){		
		LinearLayout mAdContainer = (LinearLayout)findViewById(R.id.adcontainer);
		AdView adView1 = new AdView(this);
		adView1.setAdUnitId("YOUR_AD_UNIT_ID");
		adView1.setAdSize(AdSize.BANNER);
		AdSettings.setKey(new String[]{"baidu", "中国"});//设置百度API关键字
			String adPlaceID = "YOUR_BANNER_PLACE_ID";
			
			com.baidu.mobads.AdView SSP_adView = new com.baidu.mobads.AdView(this, adPlaceID);

			BDBannerAd bannerAdView = new BDBannerAd(this, "YOUR_APPX_API_KEY", "YOUR_APPX_AD_PLACE_ID");
            bannerAdView.setAdSize(0);
			// Every callback only writes an error-level log line under the tag "TAG"; no ad state
			// is changed here.
			bannerAdView.setAdListener(new BDBannerAd.BannerAdListener() {
	
				@Override
				public void onAdvertisementViewDidShow() {
					Log.e("TAG", "on show");
				}
	
				@Override
				public void onAdvertisementViewDidClick() {
					Log.e("TAG", "on click");
				}
	
				@Override
				public void onAdvertisementViewWillStartNewIntent() {
					Log.e("TAG", "leave app");
				}
	
				@Override
				public void onAdvertisementDataDidLoadSuccess() {
					Log.e("TAG", "load success");
				}
	
				@Override
				public void onAdvertisementDataDidLoadFailure() {
					Log.e("TAG", "load failure");
				}
	
			});
			//是否开启谷歌广告
		if(settings.getBoolean("DMOn", true)){
	        mAdContainer.addView(adView1);
	        adView1.loadAd(new AdRequest.Builder().build());
	        }
	        else {
	        	mAdContainer.addView(SSP_adView);
			}
		
	}
	private void initClickListener() {
		findViewById(R.id.mode0).setOnClickListener(this);
		findViewById(R.id.mode1).setOnClickListener(this);
		findViewById(R.id.mode2).setOnClickListener(this);
		findViewById(R.id.mode3).setOnClickListener(this);
		findViewById(R.id.mode4).setOnClickListener(this);
	}

	@Override
	protected void playMusic() {
		// Music plays only when the "Music" setting is true (default true) and musicMgr is
		// non-null; the track is always R.raw.back2new.
		if (settings.getBoolean("Music", true)) {
			if (musicMgr != null) {
				musicMgr.setBgMusicRes(R.raw.back2new);
				musicMgr.play();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each flag defaults to false, so a mode stays drawn with its compound drawables until its
		// key is stored as true. These keys must match the ones checked in onClick.
		if(settings.getBoolean("ZIYOUMODE", false)){
			Button b = (Button)findViewById(R.id.mode0);
	        b.setCompoundDrawables(null, null, null, null);
		}
		if(settings.getBoolean("FENSHUMODE", false)){
			Button b = (Button)findViewById(R.id.mode1);
	        b.setCompoundDrawables(null, null, null, null);
		}
		if(settings.getBoolean("RENWUMODE", false)){
			Button b = (Button)findViewById(R.id.mode2);
	        b.setCompoundDrawables(null, null, null, null);
		}
		if(settings.getBoolean("JISHIMODE", false)){
			Button b = (Button)findViewById(R.id.mode3);
	        b.setCompoundDrawables(null, null, null, null);
		}
		if(settings.getBoolean("SHOUJIMODE", false)){
			Button b = (Button)findViewById(R.id.mode4);
	        b.setCompoundDrawables(null, null, null, null);
		}
		// Shows the interstitial only if it has finished loading; otherwise it requests another
		// load so a later resume can show it.
		if (newinterAd.isAdReady()) {
			newinterAd.showAd(this);
		} else {
			newinterAd.loadAd();
		}
	}

	@Override
	public void onClick(View v) {
		// All five cases share one pattern, each guarded by its own flag: mode0 ZIYOUMODE, mode1
		// FENSHUMODE, mode2 RENWUMODE, mode3 JISHIMODE, mode4 SHOUJIMODE.
		switch (v.getId()) {
		case R.id.mode0:
			if (settings.getBoolean("ZIYOUMODE", false)) {
				if (settings.getBoolean("Sound", true)) {
					soundMgr.select();
				}
				// The button's tag must be a String holding an integer. For example, a tag of "2"
				// sends modeIndex 2 to RankActivity. A non-String tag throws ClassCastException, a
				// non-numeric one throws NumberFormatException, and a negative value starts
				// nothing.
				int modeIndex = Integer.parseInt((String) v.getTag());
				if (modeIndex >= 0) {
					Intent intent = new Intent(this, RankActivity.class);
					intent.putExtra("modeIndex", modeIndex);
					startActivity(intent);
				}
			}
			else{
				// Locked path: shows the dialog, and its positive-button listener runs no code of
				// its own.
				ConfirmDialog dialog = new ConfirmDialog(this);
				dialog.setTitle("警告");
				dialog.setMessage("模式未解锁，请先通关上一个模式！");
				dialog.setPositiveButton(new OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
				dialog.show();
				
			}
			break;
			
			
		case R.id.mode1:
			
			if (settings.getBoolean("FENSHUMODE", false)) {
				if (settings.getBoolean("Sound", true)) {
					soundMgr.select();
				}
				// Parsed the same way as in mode0; the tag decides the index, not which button was
				// pressed.
				int modeIndex = Integer.parseInt((String) v.getTag());
				if (modeIndex >= 0) {
					Intent intent = new Intent(this, RankActivity.class);
					intent.putExtra("modeIndex", modeIndex);
					startActivity(intent);
				}
			}
				
			else{
				ConfirmDialog dialog = new ConfirmDialog(this);
					dialog.setTitle("警告");
					dialog.setMessage("模式未解锁，请先通关上一个模式！");
					dialog.setPositiveButton(new OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
				dialog.show();
				
			}
			break;
		case R.id.mode2:
			if (settings.getBoolean("RENWUMODE", false)) {
				if (settings.getBoolean("Sound", true)) {
					soundMgr.select();
				}int modeIndex = Integer.parseInt((String) v.getTag());
				if (modeIndex >= 0) {
					Intent intent = new Intent(this, RankActivity.class);
					intent.putExtra("modeIndex", modeIndex);
					startActivity(intent);
				}
			}
			else{
				ConfirmDialog dialog = new ConfirmDialog(this);
					dialog.setTitle("警告");
					dialog.setMessage("模式未解锁，请先通关上一个模式！");
					dialog.setPositiveButton(new OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
				dialog.show();
			}
			break;
		case R.id.mode3:
			if (settings.getBoolean("JISHIMODE", false)) {
				if (settings.getBoolean("Sound", true)) {
					soundMgr.select();
				}
				int modeIndex = Integer.parseInt((String) v.getTag());
				if (modeIndex >= 0) {
					Intent intent = new Intent(this, RankActivity.class);
					intent.putExtra("modeIndex", modeIndex);
					startActivity(intent);
				}
			}
			else{
				ConfirmDialog dialog = new ConfirmDialog(this);
					dialog.setTitle("警告");
					dialog.setMessage("模式未解锁，请先通关上一个模式！");
					dialog.setPositiveButton(new OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
				dialog.show();
			}
			break;	
		case R.id.mode4:
			if (settings.getBoolean("SHOUJIMODE", false)) {
				if (settings.getBoolean("Sound", true)) {
					soundMgr.select();
				}
				int modeIndex = Integer.parseInt((String) v.getTag());
				if (modeIndex >= 0) {
					Intent intent = new Intent(this, RankActivity.class);
					intent.putExtra("modeIndex", modeIndex);
					startActivity(intent);
				}
			}
			else{
				ConfirmDialog dialog = new ConfirmDialog(this);
					dialog.setTitle("警告");
					dialog.setMessage("模式未解锁，请先通关上一个模式！");
					dialog.setPositiveButton(new OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
				dialog.show();
			}
			break;								
			
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * The IUpload callbacks are empty, so login and level-result messages have no effect on this
	 * screen.
	 */
	@Override
	public void onLoginSuccess(Message msg) {
	}

	@Override
	public void onLevelResultAdd(Message msg) {
	}

	/**
	 * No onPostExecute, so nothing on the UI thread is notified when loading finishes.
	 */
	private class LoadCfgTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			// The three loads run one after another on the worker thread in this fixed order.
			loadCfgs();
			loadRankAdapters();
			loadSkinImages();
			return null;
		}
	}
}
