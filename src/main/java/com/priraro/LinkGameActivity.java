/*
 * Hosts one game session. onCreate takes the config file name and the level index from the
 * launching intent and leaves at once if the name is null or empty. It then stores the screen size
 * in Config, prepares the interstitial ads, and binds the layout's views and the preferences to
 * GameView. Finally it reads the game package from the config file and shows the start prompt.
 * GameView receives the shared preferences, this activity and three interstitial ad objects, so it
 * can show ads and save data on its own. The lifecycle methods pass pause and resume on to
 * GameView, control the background music, and report to analytics.
 */
package com.priraro;

import android.app.Activity;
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
import com.baidu.ops.appunion.sdk.InterstitialAdListener;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.priraro.game.Config;
import com.priraro.game.GameView;
import com.priraro.reader.InnerGameReader;
import com.umeng.analytics.MobclickAgent;

public class LinkGameActivity extends Activity {
	private static String TAG = "AppX_Interstitial";
	private GameView gameView;
	private MediaPlayer player;
	private SharedPreferences settings;
	private int tubiaomode = 1;
	
	//谷歌插屏
	private com.google.android.gms.ads.InterstitialAd admob_interstitialAd;
	
	//百度插屏广告
	private InterstitialAd ZhanTinginterAd;
	private InterstitialAd JieShuinterAd;	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		String configFile = getIntent().getStringExtra("configFile");
		int guanshu = getIntent().getIntExtra("guanshu", 0);
		
		// GuanKaSelect sends a null config when its mode pair has no file. isEmpty treats null and
		// zero-length strings alike, so such a launch finishes here before any setup.
		if (TextUtils.isEmpty(configFile)) {
			this.finish();
			return;
		}
		
		settings = getSharedPreferences("LianLianKanPre", MODE_PRIVATE);
		tubiaomode = settings.getInt("TuBiaoMode", 1);
		
		//init
		Display display = getWindowManager().getDefaultDisplay();		
		// The screen size is stored statically in Config before any game setup in this method
		// runs.
		Config.setScreenWidth(display.getWidth());
		Config.setScreenHeight(display.getHeight());
		
		
		// The AdMob interstitial is only created here; its first load request comes later in
		// onCreate. Both Baidu interstitials start loading at once and are later handed to
		// GameView.
		admob_interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
		admob_interstitialAd.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
		//百度SSP主动式插屏广告
		String ZhanTingadPlaceId = "YOUR_BAIDU_PAUSE_INTERSTITIAL_PLACE_ID";
		ZhanTinginterAd = new InterstitialAd(this, ZhanTingadPlaceId);
		ZhanTinginterAd.loadAd();
		
		String JieShuadPlaceId = "YOUR_BAIDU_END_INTERSTITIAL_PLACE_ID";
		JieShuinterAd = new InterstitialAd(this, JieShuadPlaceId);
		JieShuinterAd.loadAd();
		
		
		setContentView(R.layout.link_game_activity);

		gameView = (GameView) findViewById(R.id.gameView);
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
		gameView.setContext(this);
		gameView.setActivity(this);
		gameView.setLevelNum(guanshu);
		gameView.setChapingGG(admob_interstitialAd);
		gameView.setChapingBDSSPZT(ZhanTinginterAd);
		gameView.setChapingBDSSPJS(JieShuinterAd);
		// The level index, preferences and ad objects are all set before initWithGamePkg, so they
		// are already in place when the game package is applied.
		gameView.initWithGamePkg(InnerGameReader.readGame(this, configFile));
		GameView.initGameSound(this);
		gameView.showStartGameAlert();
		
		this.AdminAd();

		this.player = MediaPlayer.create(this, R.raw.back2new);  
		this.player.setLooping(true);
		if(settings.getBoolean("Music", true)){
			player.start();
		}	
				
		//插屏广告的回调监听，不做处理
		AppUnionSDK.getInstance(this).loadInterstitialAd(this, new InterstitialAdListener() {

		    @Override
		    public void onAdReady() {
		    }

		    @Override
		    public void onAdPresent() {
		    }

		    @Override
		    public void onAdFailed(String s) {
		    }

		    @Override
		    public void onAdDismissed() {
		    }
		}, false);
		//谷歌插屏广告加载
		requestNewInterstitial();  
		// A fresh request is made each time the ad closes, so one AdMob interstitial is kept
		// loading or ready for GameView to show next.
		admob_interstitialAd.setAdListener(new AdListener() {  
            @Override  
            public void onAdClosed() {  
                requestNewInterstitial();  
            }  
        });  

	}
	
//谷歌广告请求统一代码
	private void requestNewInterstitial() {  
	   
	    AdRequest adRequest = new AdRequest.Builder().build();  
	    admob_interstitialAd.loadAd(adRequest);   
	}
	
	protected void onDestroy() {
		AppUnionSDK.getInstance(this).quitSdk();
		super.onDestroy();
		// player can be null when onCreate finished early, because onDestroy then runs without the
		// player having been created.
		if (player != null) {
			player.release(); 
		}
	}
	
	public void AdminAd()
	{
		LinearLayout mAdContainer = (LinearLayout) findViewById(R.id.adcontainer);  
		
		//设置广告
		AdView adView1 = new AdView(this); 
		adView1.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
	    adView1.setAdSize(AdSize.BANNER);
	    //SSP百度广告
	    AdSettings.setKey(new String[]{ "baidu", "中国"});
		String adPlaceID = "YOUR_BAIDU_BANNER_PLACE_ID";  
        com.baidu.mobads.AdView SSP_adView = new com.baidu.mobads.AdView(this, adPlaceID);
        
        if(settings.getBoolean("DMOn", true))
        {
		 //谷歌广告承载
			mAdContainer.addView(adView1);
		    AdRequest adRequest1 = new AdRequest.Builder().build(); 
		    // Start loading the ad in the background.
		    adView1.loadAd(adRequest1);
        }
        else
        {
        	//百度SSP广告承载
        	mAdContainer.addView(SSP_adView);
        }		    
	}
	
	//谷歌分析
    @Override
    public void onStart() {
       super.onStart();
       EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop() {
       super.onStop();
       EasyTracker.getInstance(this).activityStop(this);
    }
	
	protected void onPause(){
		// gameView and player are set whenever this runs, because an activity that finishes inside
		// onCreate does not reach onPause.
		gameView.pause();
		player.pause(); 
		super.onPause();
		
		//Umeng
		MobclickAgent.onPause(this); 
	}
	
	protected void onResume(){
		// Music is started only in onCreate; onPause pauses it, and this method does not start it
		// again.
		gameView.resume();
		super.onResume();
		MobclickAgent.onResume(this); 	
	}
}
