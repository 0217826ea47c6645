/*
 * Presents five buttons that each store a different "TuBiaoMode" value in the "LianLianKanPre"
 * preferences and then open a matching game activity, while handling background music and ads
 * across the activity lifecycle. onCreate wires the buttons, starts loading a Baidu interstitial
 * and calls AdminAd to fill the banner container. onResume recreates the looping music player and
 * either shows the interstitial or requests another load; onPause pauses the player and onDestroy
 * releases it. Umeng and EasyTracker analytics calls are paired with the matching lifecycle
 * callbacks.
 */
package com.priraro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;

import com.baidu.mobads.AdSettings;
import com.baidu.mobads.InterstitialAd;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.umeng.analytics.MobclickAgent;

public class MoreActivity extends Activity {
	private Button jingdian, zfdm, fscg, jtgj, zgwh;
	private MediaPlayer player;
	private SharedPreferences settings;
	private InterstitialAd newinterAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more);
		// The name "LianLianKanPre" and the private mode match ShuiGuoZhiShi, so both screens read
		// and write the same preference file.
		settings = getSharedPreferences("LianLianKanPre", MODE_PRIVATE);
		jingdian = (Button) findViewById(R.id.jingdian);
		zfdm = (Button) findViewById(R.id.zfdm);
		fscg = (Button) findViewById(R.id.fscg);
		jtgj = (Button) findViewById(R.id.jtgj);
		zgwh = (Button) findViewById(R.id.zgf);
		jingdian.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// commit() returns only after the value is written, so "TuBiaoMode" is already
				// stored when the next activity starts; the other four buttons repeat this pattern
				// with 3, 4, 5 and 6 and their own activities.
				Editor prefEditor = settings.edit();
				prefEditor.putInt("TuBiaoMode", 2);
				prefEditor.commit(); 
				Intent i = new Intent(MoreActivity.this, MainActivity_sushi.class);
				startActivity(i);
			}
		});
		zfdm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Editor prefEditor = settings.edit();
				prefEditor.putInt("TuBiaoMode", 3);
				prefEditor.commit(); 
				Intent i = new Intent(MoreActivity.this, MainActivity_dongwu.class);
				startActivity(i);
			}
		});
		fscg.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Editor prefEditor = settings.edit();
				prefEditor.putInt("TuBiaoMode", 4);
				prefEditor.commit(); 
				Intent i = new Intent(MoreActivity.this, MainActivity_jiachu.class);
				startActivity(i);
			}
		});
		jtgj.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Editor prefEditor = settings.edit();
				prefEditor.putInt("TuBiaoMode", 5);
				prefEditor.commit(); 
				Intent i = new Intent(MoreActivity.this, MainActivity_che.class);
				startActivity(i);
			}
		});
		zgwh.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Editor prefEditor = settings.edit();
				prefEditor.putInt("TuBiaoMode", 6);
				prefEditor.commit(); 
				Intent i = new Intent(MoreActivity.this, MainActivity_zhongguofeng.class);
				startActivity(i);
			}
		});
		//百度弹窗广告
		String ZhanTingadPlaceId = "YOUR_BAIDU_INTERSTITIAL_PLACE_ID";
		// The interstitial is only requested here; it is shown later from onResume, and only once
		// isAdReady reports true.
		newinterAd = new InterstitialAd(this, ZhanTingadPlaceId);
		newinterAd.loadAd();
		
		AdminAd();
	}
	
	/**
	 * Both banner views are built on every call, but only one is added: the AdMob banner when
	 * "DMOn" is true or has never been set, otherwise the Baidu banner, which gets no separate
	 * load call here.
	 */
	public void AdminAd(){
		LinearLayout mAdContainer = (LinearLayout) findViewById(R.id.adcontainer);
		//谷歌广告
		AdView adView1 = new AdView(this);
		adView1.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
		adView1.setAdSize(AdSize.BANNER);
		//百度广告
		AdSettings.setKey(new String[] {"baidu", "中国"}); 
		String adPlaceID = "YOUR_BAIDU_BANNER_PLACE_ID";
		com.baidu.mobads.AdView SSP_adView = new com.baidu.mobads.AdView(this, adPlaceID);
         //选择百度还是选择谷歌
        if (settings.getBoolean("DMOn", true)) { 
            mAdContainer.addView(adView1);
            adView1.loadAd(new AdRequest.Builder().build());
        }else {
            // 将“广告”添加到“容器”中
            mAdContainer.addView(SSP_adView);
        }
	}
	
	@Override
	public void onResume() {
		// A new looping player is created on every resume, after the one paused by the last onPause
		// is released; it starts only when "Music" is true or unset.
		if(player != null){
		 player.release();
		}
		player = MediaPlayer.create(this, R.raw.back2new);
		player.setLooping(true);
		if(settings.getBoolean("Music", true)){
		 player.start();
		}
		// The first resume comes right after the load started in onCreate, so if the ad is not
		// ready yet this branch starts another load and a later resume may show it.
		if (newinterAd.isAdReady()) {
			
			newinterAd.showAd(this); // 在适当时机展示广告
		} else {
			
			newinterAd.loadAd(); //下次可能有准备好的广告
		}
		super.onResume();
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause(){
		// player is non-null here because onResume always runs before onPause and assigns it.
		player.pause();
		super.onPause();
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onDestroy(){
		super.onDestroy();
		// Final release for this activity; any earlier player was already released by onResume
		// before it was replaced.
		player.release();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Tracking start and stop are paired with onStart and onStop so each visible period is
		// counted once.
		EasyTracker.getInstance(this).activityStart(this);
	}
	 
	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
