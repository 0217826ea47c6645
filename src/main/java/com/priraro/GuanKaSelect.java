/*
 * Shows the mode-selection screen for the current icon set. onCreate reads the icon set number and
 * that set's saved sub-mode from the shared preferences file, then maps the pair to a JSON config
 * file name. It also wires five buttons. Each button stores its own mode number (1 to 5) under a
 * key for the current icon set, commits it, and then opens the game screen, GuanKa, or
 * GuanKaQBWHSelect; the launches of the game and GuanKaQBWHSelect carry the config name and a
 * level index of 0. The lifecycle methods run looping background music and report to analytics,
 * and AdminAd fills the banner slot.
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
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.umeng.analytics.MobclickAgent;

public class GuanKaSelect extends Activity {
	private static String TAG = "AppX_Interstitial";
	
	/**
	 * Set once in onCreate and not recomputed afterwards. It stays null when the icon set and
	 * sub-mode pair has no mapping, and that null is then sent on as the configFile extra.
	 */
	private String configString;
	private MediaPlayer player;
	private SharedPreferences settings;
	private Button jingdian;
	private Button zfdm;
	private Button fscg;
	private Button wjms;
	private Button qbwh;
	/**
	 * Both default to 1, the same fallback used when the preference key is missing.
	 */
	private int configmode = 1;
	private int tubiaomode = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.guanka_selelct);
		
		settings = getSharedPreferences("LianLianKanPre", MODE_PRIVATE);
		tubiaomode = settings.getInt("TuBiaoMode", 1);
		
		// The sub-mode key depends on the icon set; for example, TuBiaoMode 3 reads DWMode. Any
		// other TuBiaoMode leaves configmode at 1 and also matches none of the branches below, so
		// configString stays null.
		switch(tubiaomode){
			case 1:
				configmode = settings.getInt("Mode", 1);
				break;
			case 2:
				configmode = settings.getInt("SSMode", 1);
				break;
			case 3:
				configmode = settings.getInt("DWMode", 1);
				break;
			case 4:
				configmode = settings.getInt("JCMode", 1);
				break;
			case 5:
				configmode = settings.getInt("JTMode", 1);
				break;
			case 6:
				configmode = settings.getInt("ZGMode", 1);
				break;
			default:
				break;
		}
		
		// Each branch maps a sub-mode to an asset file name. A case 4 that falls into the empty
		// case after it ends the switch with the same result as a break. Sub-modes with no name,
		// such as 5 in any set or 4 in set 5, leave configString null.
		if(tubiaomode==1){
			switch(configmode){
				case 1:
					configString="sg_config.json";
					break;
				case 2:
					configString="sc_config.json";
					break;
				case 3:
					configString="love_config.json";
					break;
				case 4:
					configString="coin_config.json";
				case 5:
					break;
				default:
					break;
			}
		}
		else if(tubiaomode==2){
			switch(configmode){
			case 1:
				configString="sushi1_config.json";
				break;
			case 2:
				configString="sushi2_config.json";
				break;
			case 3:
				configString="sushi3_config.json";
				break;
			case 4:
				configString="sushi4_config.json";
			case 5:
				break;
			default:
				break;
			}
		}
		else if(tubiaomode==3){
			switch(configmode){
			case 1:
				configString="dongwu1_config.json";
				break;
			case 2:
				configString="chongwu_config.json";
				break;
			case 3:
				configString="farm_config.json";
				break;
			case 4:
				configString="dongwu4_config.json";
			case 5:
				break;
			default:
				break;
			}
		}
		else if(tubiaomode==4){
			switch(configmode){
			case 1:
				configString="dog_config.json";
				break;
			case 2:
				configString="cat_config.json";
				break;
			case 3:
				configString="hudie_config.json";
				break;
			case 4:
				configString="caiyu_config.json";
			case 5:
				break;
			default:
				break;
			}
		}
		else if(tubiaomode==5){
			switch(configmode){
			case 1:
				configString="car_config.json";
				break;
			case 2:
				configString="paoche_config.json";
				break;
			case 3:
				configString="moto_config.json";
			case 4:
				break;
			default:
				break;
			}
		}
		else if(tubiaomode==6){
			switch(configmode){
			case 1:
				configString="zhongguo_config.json";
				break;
			case 2:
				configString="zhongguof_config.json";
				break;
			case 3:
				configString="lianpu_config.json";
				break;
			case 4:
				configString="jingju_config.json";
			default:
				break;
			}
		}
		
		jingdian = (Button) findViewById(R.id.jingdian);
		zfdm = (Button) findViewById(R.id.zfdm);
		fscg = (Button) findViewById(R.id.fscg);
		wjms = (Button) findViewById(R.id.wjms);
		qbwh = (Button) findViewById(R.id.qbwh);
		
		// Modes 1 and 4 (this button and wjms) both start the game directly with the resolved
		// config and level index 0; they differ only in the mode number stored.
		jingdian.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Editor prefEditor = settings.edit();
				// The key prefix follows the icon set, so each set keeps its own last-chosen mode.
				// For example, with TuBiaoMode 2 this button sets SSGuanKaMode to 1. An unknown
				// icon set writes nothing but still commits and launches.
				switch(tubiaomode){
				case 1:
					prefEditor.putInt("GuanKaMode", 1);
					break;
				case 2:
					prefEditor.putInt("SSGuanKaMode", 1);
					break;
				case 3:
					prefEditor.putInt("DWGuanKaMode", 1);
					break;
				case 4:
					prefEditor.putInt("JCGuanKaMode", 1);
					break;
				case 5:
					prefEditor.putInt("JTGuanKaMode", 1);
					break;
				case 6:
					prefEditor.putInt("ZGGuanKaMode", 1);
					break;
				default:
					break;
				}
				// commit writes synchronously, so the chosen mode is already stored when the next
				// screen starts and reads the preferences.
				prefEditor.commit();
				
				Intent i = new Intent(GuanKaSelect.this, LinkGameActivity.class);
				i.putExtra("configFile", configString);
				i.putExtra("guanshu", 0);
				startActivity(i); 
			}
		});
		
		zfdm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Editor prefEditor = settings.edit();
				switch(tubiaomode){
				case 1:
					prefEditor.putInt("GuanKaMode", 2);
					break;
				case 2:
					prefEditor.putInt("SSGuanKaMode", 2);
					break;
				case 3:
					prefEditor.putInt("DWGuanKaMode", 2);
					break;
				case 4:
					prefEditor.putInt("JCGuanKaMode", 2);
					break;
				case 5:
					prefEditor.putInt("JTGuanKaMode", 2);
					break;
				case 6:
					prefEditor.putInt("ZGGuanKaMode", 2);
					break;
				default:
					break;
				}
				prefEditor.commit();
				
				// Modes 2 and 3 open GuanKa with no extras, so that screen learns the choice only
				// through the stored mode.
				Intent i = new Intent(GuanKaSelect.this, GuanKa.class);
				startActivity(i);
			}
		});
		
		fscg.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Editor prefEditor = settings.edit();
				switch(tubiaomode){
				case 1:
					prefEditor.putInt("GuanKaMode", 3);
					break;
				case 2:
					prefEditor.putInt("SSGuanKaMode", 3);
					break;
				case 3:
					prefEditor.putInt("DWGuanKaMode", 3);
					break;
				case 4:
					prefEditor.putInt("JCGuanKaMode", 3);
					break;
				case 5:
					prefEditor.putInt("JTGuanKaMode", 3);
					break;
				case 6:
					prefEditor.putInt("ZGGuanKaMode", 3);
					break;
				default:
					break;
				}
				prefEditor.commit();
				
				Intent i = new Intent(GuanKaSelect.this, GuanKa.class);	
				startActivity(i);
			}
		});
		
		wjms.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Editor prefEditor = settings.edit();
				switch(tubiaomode){
				case 1:
					prefEditor.putInt("GuanKaMode", 4);
					break;
				case 2:
					prefEditor.putInt("SSGuanKaMode", 4);
					break;
				case 3:
					prefEditor.putInt("DWGuanKaMode", 4);
					break;
				case 4:
					prefEditor.putInt("JCGuanKaMode", 4);
					break;
				case 5:
					prefEditor.putInt("JTGuanKaMode", 4);
					break;
				case 6:
					prefEditor.putInt("ZGGuanKaMode", 4);
					break;
				default:
					break;
				}
				prefEditor.commit();				
				
				Intent i = new Intent(GuanKaSelect.this, LinkGameActivity.class);
				i.putExtra("configFile", configString);
				i.putExtra("guanshu", 0);
				startActivity(i); 
			}
		});
		
		qbwh.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Editor prefEditor = settings.edit();
				switch(tubiaomode){
				case 1:
					prefEditor.putInt("GuanKaMode", 5);
					break;
				case 2:
					prefEditor.putInt("SSGuanKaMode", 5);
					break;
				case 3:
					prefEditor.putInt("DWGuanKaMode", 5);
					break;
				case 4:
					prefEditor.putInt("JCGuanKaMode", 5);
					break;
				case 5:
					prefEditor.putInt("JTGuanKaMode", 5);
					break;
				case 6:
					prefEditor.putInt("ZGGuanKaMode", 5);
					break;
				default:
					break;
				}
				prefEditor.commit();
				
				// Mode 5 sends the config and the level index to a further selection screen
				// instead of to the game.
				Intent i = new Intent(GuanKaSelect.this, GuanKaQBWHSelect.class);
				i.putExtra("configFile", configString);
				i.putExtra("guanshu", 0);
				startActivity(i); 
			}
		});	
		
		// Runs after setContentView because it looks up the ad container in the inflated layout.
		AdminAd();
	}
	
	//承载广告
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
	        
	        // Both banners are built, but only one is added. When DMOn is true or unset, the AdMob
	        // banner is added and a load request is made. Otherwise the Baidu banner is added, and
	        // this method makes no load call for it.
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
	
	public void onResume()
	{
		// A new looping player is created on each resume. It is paused in onPause and released in
		// the next onResume or in onDestroy.
		if(this.player != null){
			this.player.release();
		}
		this.player = MediaPlayer.create(this, R.raw.back2new);  
		this.player.setLooping(true);
		if(settings.getBoolean("Music", true)){
			player.start();
		}
		super.onResume();
		MobclickAgent.onResume(this); 
	}
	
	protected void onPause(){
		// player is non-null here, because onResume always runs before onPause and creates it.
		player.pause(); 
		super.onPause();
		MobclickAgent.onPause(this); 
	}
	
	protected void onDestroy(){
		super.onDestroy();
		// Releases the player from the last onResume; together with the release there, this keeps
		// at most one player alive.
		player.release(); 
	}
	
	//谷歌分析
    @Override
    public void onStart() {
       super.onStart();
       // EasyTracker start and stop are paired with onStart and onStop, so each visible period is
       // reported.
       EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop() {
       super.onStop();
       EasyTracker.getInstance(this).activityStop(this);
    }
}
