/*
 * Shows one entry from the title and content string arrays, chosen by the "num" extra that
 * ShuiGuoZhiShi sets to the clicked list position, and adds a Baidu banner below it.
 */
package com.priraro;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobads.AdSettings;
import com.baidu.mobads.AdView;
import com.google.analytics.tracking.android.EasyTracker;
import com.umeng.analytics.MobclickAgent;

public class NeiRong extends Activity {
	private TextView biaotiTV;
	private EditText neirongTV;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhishineirong);

		// Without the extra, num is 0 and the first entry shows; both arrays are indexed with it,
		// so each must have at least num+1 items or ArrayIndexOutOfBoundsException is thrown.
		int num = getIntent().getIntExtra("num",0);
		Resources res = getResources();
		String[] biaoti = res.getStringArray(R.array.biaoti);
		String[] neirong = res.getStringArray(R.array.neirong);
		biaotiTV = (TextView) findViewById(R.id.biaoti);
		neirongTV = (EditText) findViewById(R.id.neirong);
		biaotiTV.setText(biaoti[num]);
		neirongTV.setText(neirong[num]);
		//百度广告
		LinearLayout mAdContainer = (LinearLayout) findViewById(R.id.adcontainer);   
	    AdSettings.setKey(new String[] {"baidu", "中国"}); 
	    String adPlaceID = "YOUR_BAIDU_BANNER_PLACE_ID";
	    AdView SSP_adView = new AdView(this, adPlaceID); 
	    // 将“广告”添加到“容器”中
	    mAdContainer.addView(SSP_adView); 
	}

	
	/**
	 * Analytics calls mirror the other screens: EasyTracker in onStart/onStop, Umeng in
	 * onResume/onPause.
	 */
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
	@Override
	public void onResume() {
	 super.onResume();
	 MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause(){
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
