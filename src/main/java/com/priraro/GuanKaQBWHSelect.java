/*
 * Sets up a selection screen whose buttons start LinkGameActivityQBWH and whose choices are stored
 * in the private "LianLianKanPre" preferences. onCreate reads TuBiaoMode and, from the mode key
 * that belongs to that value, picks a JSON config file name. It then restores the radio group from
 * a per-TuBiaoMode boolean. The three buttons each store a different int (1, 2 or 3) under a
 * per-TuBiaoMode key and then start the game with that file name and a "guanshu" of 0. The
 * lifecycle methods also manage an ad banner, a looping background track and two analytics hooks.
 */
package com.priraro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.baidu.mobads.AdSettings;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.umeng.analytics.MobclickAgent;

public class GuanKaQBWHSelect extends Activity {
	private Button shunshizhen,nishizhen,suiji;
	private RadioGroup mRadioGroup1;
	private RadioButton mRadio1;
	private RadioButton mRadio2;
	/**
	 * File name passed as the "configFile" extra; it is set once in onCreate and read by all three
	 * click listeners.
	 */
	private String configString;
	/**
	 * Both mode fields start at 1 but are replaced from preferences in onCreate before any
	 * listener can run.
	 */
	private int configmode=1;
	private int tubiaomode=1;
	private MediaPlayer player;
	private SharedPreferences settings;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qbwh_select);
		// Every read and write in this class goes through this one preferences file.
		settings = getSharedPreferences("LianLianKanPre", MODE_PRIVATE);
		tubiaomode=settings.getInt("TuBiaoMode", 1);
        // The switch below replaces this value for TuBiaoMode 1 to 6, so it only remains when
        // TuBiaoMode is some other number.
        configmode=settings.getInt("Mode", 1);
        // Each TuBiaoMode value has its own key for the stored config mode, so a choice made under
        // one value does not change the others.
        switch(tubiaomode)
        {
        case 1:
        	configmode=settings.getInt("Mode", 1);
        	break;
        case 2:
        	configmode=settings.getInt("SSMode", 1);
        	break;
        case 3:
        	configmode=settings.getInt("DWMode", 1);
        	break;
        case 4:
        	configmode=settings.getInt("JCMode", 1);
        	break;
        case 5:
        	configmode=settings.getInt("JTMode", 1);
			break;
        case 6:
        	configmode=settings.getInt("ZGMode", 1);
			break;
        }

        // The pair (tubiaomode, configmode) selects the file; for example TuBiaoMode 2 with SSMode
        // 3 gives "sushi3_config.json". A pair with no case here leaves configString at its
        // default of null.
        if(tubiaomode==1)
        {
        	switch(configmode)
            {
            case 1:
            	configString = "sg_config.json";
            	break;
            case 2:
            	configString = "sc_config.json";
            	break;
            case 3:
            	configString = "love_config.json";
            	break;
            case 4:
            	configString = "coin_config.json";
            	break;
            }
        }
        else if(tubiaomode==2)
        {
        	switch(configmode)
            {
            case 1:
            	configString = "sushi1_config.json";
            	break;
            case 2:
            	configString = "sushi2_config.json";
            	break;
            case 3:
            	configString = "sushi3_config.json";
            	break;
            case 4:
            	configString = "sushi4_config.json";
            	break;
            }
        }
        else if(tubiaomode==3)
        {
        	switch(configmode)
            {
            case 1:
            	configString = "dongwu1_config.json";
            	break;
            case 2:
            	configString = "chongwu_config.json";
            	break;
            case 3:
            	configString = "farm_config.json";
            	break;
            case 4:
            	configString = "dongwu4_config.json";
            	break;
            }
        }
        else if(tubiaomode==4)
        {
        	switch(configmode)
            {
            case 1:
            	configString = "dog_config.json";
            	break;
            case 2:
            	configString = "cat_config.json";
            	break;
            case 3:
            	configString = "hudie_config.json";
            	break;
            case 4:
            	configString = "caiyu_config.json";
            	break;
            }
        }
        else if(tubiaomode==5)
        {
        	switch(configmode)
            {
            case 1:
            	configString = "car_config.json";
            	break;
            case 2:
            	configString = "paoche_config.json";
            	break;
            case 3:
            	configString = "moto_config.json";
            	break;
            }
        }
        else if(tubiaomode==6)
        {
        	switch(configmode)
            {
            case 1:
            	configString = "zhongguo_config.json";
            	break;
            case 2:
            	configString = "zhongguof_config.json";
            	break;
            case 3:
            	configString = "lianpu_config.json";
            	break;
            case 4:
            	configString = "jingju_config.json";
            	break;
            }
        }

		shunshizhen=(Button) this.findViewById(R.id.shunshizhen);
		nishizhen=(Button) this.findViewById(R.id.nishizhen);
		suiji=(Button) this.findViewById(R.id.suiji);
		// The group holds the two radio buttons below; which one is checked mirrors the
		// per-TuBiaoMode boolean read next.
		mRadioGroup1 = (RadioGroup) findViewById(R.id.gendergroup);
	    mRadio1 = (RadioButton) findViewById(R.id.meicidianji);
	    mRadio2 = (RadioButton) findViewById(R.id.meiciguoguan);
	    // The stored boolean defaults to false, so on a first run mRadio1 is checked. These
	    // setChecked calls happen before the change listener is attached further down, so
	    // restoring the state does not write it back.
	    if(tubiaomode==1){
		    if(settings.getBoolean("QBWHGuanKaModeGuanKa", false))
		    {
		    	mRadio2.setChecked(true);
		    }
		    else
		    {
		    	mRadio1.setChecked(true);
		    }
	    }
	    else if(tubiaomode==2){
		    if(settings.getBoolean("SSQBWHGuanKaModeGuanKa", false))
		    {
		    	mRadio2.setChecked(true);
		    }
		    else
		    {
		    	mRadio1.setChecked(true);
		    }
	    }
	    else if(tubiaomode==3){
		    if(settings.getBoolean("DWQBWHGuanKaModeGuanKa", false))
		    {
		    	mRadio2.setChecked(true);
		    }
		    else
		    {
		    	mRadio1.setChecked(true);
		    }
	    }
	    else if(tubiaomode==4){
		    if(settings.getBoolean("JCQBWHGuanKaModeGuanKa", false))
		    {
		    	mRadio2.setChecked(true);
		    }
		    else
		    {
		    	mRadio1.setChecked(true);
		    }
	    }
	    else if(tubiaomode==5){
		    if(settings.getBoolean("JTQBWHGuanKaModeGuanKa", false))
		    {
		    	mRadio2.setChecked(true);
		    }
		    else
		    {
		    	mRadio1.setChecked(true);
		    }
	    }
	    else if(tubiaomode==6){
		    if(settings.getBoolean("ZGQBWHGuanKaModeGuanKa", false))
		    {
		    	mRadio2.setChecked(true);
		    }
		    else
		    {
		    	mRadio1.setChecked(true);
		    }
	    }

		// This listener and the two after it differ only in the int they store: 1 here, 2 for
		// nishizhen and 3 for suiji.
		shunshizhen.setOnClickListener(new Button.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The key is chosen by tubiaomode, so TuBiaoMode 4 with this button stores
				// JCQBWHGuanKaMode = 1. For a tubiaomode outside 1 to 6 nothing is put, and the
				// commit saves no change.
				SharedPreferences.Editor prefEditor = settings.edit();
				switch(tubiaomode)
		        {
		        case 1:
		        	 prefEditor.putInt("QBWHGuanKaMode", 1);
		        	break;
		        case 2:
		        	prefEditor.putInt("SSQBWHGuanKaMode", 1);
		        	break;
		        case 3:
		        	prefEditor.putInt("DWQBWHGuanKaMode", 1);
		        	break;
		        case 4:
		        	prefEditor.putInt("JCQBWHGuanKaMode", 1);
		        	break;
		        case 5:
		        	prefEditor.putInt("JTQBWHGuanKaMode", 1);
					break;
		        case 6:
		        	prefEditor.putInt("ZGQBWHGuanKaMode", 1);
					break;
		        }
		        // commit writes synchronously, so the value is stored before startActivity runs.
		        prefEditor.commit();
				Intent i=new Intent(GuanKaQBWHSelect.this,LinkGameActivityQBWH.class);
				i.putExtra("configFile", configString);
				// Every button starts the game with guanshu 0; only the stored int and the config
				// file vary.
				i.putExtra("guanshu", 0);
				startActivity(i);
			}});
		nishizhen.setOnClickListener(new Button.OnClickListener(){
			@Override
			public void onClick(View v) {
				SharedPreferences.Editor prefEditor = settings.edit();
				switch(tubiaomode)
		        {
		        case 1:
		        	 prefEditor.putInt("QBWHGuanKaMode", 2);
		        	break;
		        case 2:
		        	prefEditor.putInt("SSQBWHGuanKaMode", 2);
		        	break;
		        case 3:
		        	prefEditor.putInt("DWQBWHGuanKaMode", 2);
		        	break;
		        case 4:
		        	prefEditor.putInt("JCQBWHGuanKaMode", 2);
		        	break;
		        case 5:
		        	prefEditor.putInt("JTQBWHGuanKaMode", 2);
					break;
		        case 6:
		        	prefEditor.putInt("ZGQBWHGuanKaMode", 2);
					break;
		        }
		        prefEditor.commit();
				Intent i=new Intent(GuanKaQBWHSelect.this,LinkGameActivityQBWH.class);
				i.putExtra("configFile", configString);
				i.putExtra("guanshu", 0);
				startActivity(i);
			}});
		suiji.setOnClickListener(new Button.OnClickListener(){
			@Override
			public void onClick(View v) {
				SharedPreferences.Editor prefEditor = settings.edit();
				switch(tubiaomode)
		        {
		        case 1:
		        	 prefEditor.putInt("QBWHGuanKaMode", 3);
		        	break;
		        case 2:
		        	prefEditor.putInt("SSQBWHGuanKaMode", 3);
		        	break;
		        case 3:
		        	prefEditor.putInt("DWQBWHGuanKaMode", 3);
		        	break;
		        case 4:
		        	prefEditor.putInt("JCQBWHGuanKaMode", 3);
		        	break;
		        case 5:
		        	prefEditor.putInt("JTQBWHGuanKaMode", 3);
					break;
		        case 6:
		        	prefEditor.putInt("ZGQBWHGuanKaMode", 3);
					break;
		        }
		        prefEditor.commit();
				Intent i=new Intent(GuanKaQBWHSelect.this,LinkGameActivityQBWH.class);
				i.putExtra("configFile", configString);
				i.putExtra("guanshu", 0);
				startActivity(i);
			}});
		// Runs only on user changes, because the initial check above happened before registration.
		// It mirrors the read side, writing false for mRadio1 and true for mRadio2 under the same
		// per-TuBiaoMode key.
		mRadioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Comparing against the buttons' own ids keeps this independent of the layout's id
                // values; an id matching neither button writes nothing.
                if (checkedId == mRadio1.getId()) {
                	SharedPreferences.Editor prefEditor = settings.edit();
                	switch(tubiaomode)
        	        {
        	        case 1:
        	        	prefEditor.putBoolean("QBWHGuanKaModeGuanKa", false);
        	        	break;
        	        case 2:
        	        	prefEditor.putBoolean("SSQBWHGuanKaModeGuanKa", false);
        	        	break;
        	        case 3:
        	        	prefEditor.putBoolean("DWQBWHGuanKaModeGuanKa", false);
        	        	break;
        	        case 4:
        	        	prefEditor.putBoolean("JCQBWHGuanKaModeGuanKa", false);
        	        	break;
        	        case 5:
        	        	prefEditor.putBoolean("JTQBWHGuanKaModeGuanKa", false);
    					break;
        	        case 6:
        	        	prefEditor.putBoolean("ZGQBWHGuanKaModeGuanKa", false);
    					break;
        	        }
        	        prefEditor.commit();
                } else if (checkedId == mRadio2.getId()) {
                	SharedPreferences.Editor prefEditor = settings.edit();
                	switch(tubiaomode)
        	        {
        	        case 1:
        	        	prefEditor.putBoolean("QBWHGuanKaModeGuanKa", true);
        	        	break;
        	        case 2:
        	        	prefEditor.putBoolean("SSQBWHGuanKaModeGuanKa", true);
        	        	break;
        	        case 3:
        	        	prefEditor.putBoolean("DWQBWHGuanKaModeGuanKa", true);
        	        	break;
        	        case 4:
        	        	prefEditor.putBoolean("JCQBWHGuanKaModeGuanKa", true);
        	        	break;
        	        case 5:
        	        	prefEditor.putBoolean("JTQBWHGuanKaModeGuanKa", true);
    					break;
        	        case 6:
        	        	prefEditor.putBoolean("ZGQBWHGuanKaModeGuanKa", true);
    					break;
        	        }
        	        prefEditor.commit();
                }
            }
        });
		// Called last, after the layout is set, because it looks up the adcontainer view.
		AdminAd();
	}
	/**
	 * Builds both an AdMob banner and a Baidu view on every call, but attaches only one of them to
	 * the container. So calling it twice adds a second banner to the same layout.
	 */
	public void AdminAd(){
		LinearLayout mAdContainer;
		mAdContainer = (LinearLayout) findViewById(R.id.adcontainer);
		AdView adView1 = new AdView(this);
		adView1.setAdUnitId("YOUR_AD_UNIT_ID");
		adView1.setAdSize(AdSize.BANNER);
		//--------------------百度广告条-----------
		AdSettings.setKey(new String[] { "baidu", "中国" });
		String adPlaceID = "YOUR_AD_PLACE_ID";
		com.baidu.mobads.AdView SSP_adView = new com.baidu.mobads.AdView(this, adPlaceID);
		// "DMOn" picks the AdMob banner, otherwise the Baidu one is shown
		if(settings.getBoolean("DMOn", true))
		{
			mAdContainer.addView(adView1);
			// A default request with no targeting options; only the AdMob branch issues a load
			// call, while the Baidu view is just added to the layout.
			AdRequest adRequest1 = new AdRequest.Builder().build();
			adView1.loadAd(adRequest1);
		}
		else
		{
		mAdContainer.addView(SSP_adView);
		}
	}
	/**
	 * A new MediaPlayer is created on every resume, after the one paused by the last onPause is
	 * released. The player field always refers to the latest one, which onPause pauses and
	 * onDestroy releases.
	 */
	public void onResume() {
	if(player != null)
	{player.release();}
	// Because a fresh player is made each time, returning to this screen restarts the track from
	// its beginning rather than resuming at the paused position.
	player = MediaPlayer.create(GuanKaQBWHSelect.this, R.raw.back2new);
	player.setLooping(true);
	// The Music preference defaults to true; when it is false the player is still created and set
	// to loop, but never started.
	if(settings.getBoolean("Music", true))
	{player.start();}
	super.onResume();
	// Paired with MobclickAgent.onPause in onPause so the analytics SDK sees each visible period.
	MobclickAgent.onResume(this);
	}
	//-----------------------------------------------------------------
	protected void onPause() {
		// Pausing here stops the music while another activity, such as the started game screen, is
		// in front.
		player.pause();
		super.onPause();
		MobclickAgent.onPause(this);
		}
	protected void onDestroy() {
		super.onDestroy();
		// Earlier players were released by each onResume, so only the latest one is left.
		player.release();
	}
	@Override
	public void onStart() {
	super.onStart();

	  // Paired with activityStop in onStop so the tracker records when this screen is started and
	  // stopped.
	  EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
	  super.onStop();

	  // Mirrors activityStart in onStart; each start has a matching stop.
	  EasyTracker.getInstance(this).activityStop(this);
	}
}
