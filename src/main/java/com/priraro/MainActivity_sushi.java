/*
 * Runs a menu screen that lists four stages and has sound, music, help and daily check-in buttons,
 * a banner ad and looping background music. onCreate fills in missing defaults in the preferences
 * file named by SHARED_PREFERENCE, fills the list adapter and places the ad. onResume resets the
 * mode keys, binds the buttons and builds a fresh looping player. The music button, onPause,
 * onListItemClick and onDestroy all act on that player. Picking a row writes the stage number to
 * SSMode and opens GuanKaSelect; rows 1 to 3 open only once their SSModeNum flag is true, and
 * otherwise a dialog offers to unlock them for 40 ZuanShiShu.
 */
package com.priraro;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobads.AdSettings;
import com.google.analytics.tracking.android.EasyTracker;
import com.plter.lib.android.java.controls.ArrayAdapter;
import com.umeng.analytics.MobclickAgent;

public class MainActivity_sushi extends ListActivity {

	/**
	 * Name of the private preferences file behind every setting this screen reads or writes,
	 * including Sound, Music, DMOn, ZuanShiShu, QianDaoTime and the SS mode and unlock keys.
	 */
	public static final String SHARED_PREFERENCE = "LianLianKanPre";
	/**
	 * Looping background player. It is replaced in each onResume, so it stays null only until the
	 * first resume.
	 */
	private MediaPlayer player;
	private SharedPreferences settings;
	private Resources res;
	
	private ArrayAdapter<GameListCellData> adapter;
	private ImageButton help;
	private ImageButton qiandao;
	private ImageButton sound;
	private ImageButton music;
	private FrameLayout mainbgimage;
	private ImageView mainlogoImageView;
	
	/**
	 * Dismissed and cleared in onPause whenever it is non-null.
	 */
	private ProgressDialog dialog=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main_activity);

		settings= getSharedPreferences(SHARED_PREFERENCE, MODE_PRIVATE);

		// Each key is written only when absent, so values saved by earlier runs, such as a stage
		// already unlocked, survive. All defaults go out in the single commit below. Stage 1
		// starts unlocked (SSModeNum1 true) and stages 2 to 4 start locked.
		SharedPreferences.Editor prefEditor = settings.edit();
		if(!settings.contains("SS1_TimeType_GuanKa")){
			prefEditor.putInt("SS1_TimeType_GuanKa", 1);
		}
		if(!settings.contains("SS1_ScoreType_GuanKa")){
			prefEditor.putInt("SS1_ScoreType_GuanKa", 1);
		}
		if(!settings.contains("SS2_TimeType_GuanKa")){
			prefEditor.putInt("SS2_TimeType_GuanKa", 1);
		}
		if(!settings.contains("SS2_ScoreType_GuanKa")){
			prefEditor.putInt("SS2_ScoreType_GuanKa", 1);
		}
		if(!settings.contains("SS3_TimeType_GuanKa")){
			prefEditor.putInt("SS3_TimeType_GuanKa", 1);
		}
		if(!settings.contains("SS3_ScoreType_GuanKa")){
			prefEditor.putInt("SS3_ScoreType_GuanKa", 1);
		}
		if(!settings.contains("SS4_TimeType_GuanKa")){
			prefEditor.putInt("SS4_TimeType_GuanKa", 1);
		}
		if(!settings.contains("SS4_ScoreType_GuanKa")){
			prefEditor.putInt("SS4_ScoreType_GuanKa", 1);
		}
		if(!settings.contains("SSMode")){
			prefEditor.putInt("SSMode", 1);
		}
		if(!settings.contains("SSGuanKaMode")){
			prefEditor.putInt("SSGuanKaMode", 1);
		}
		if(!settings.contains("SSQBWHGuanKaMode")){
			prefEditor.putInt("SSQBWHGuanKaMode", 1);
		}
		if(!settings.contains("SSQBWHGuanKaModeGuanKa")){
			prefEditor.putBoolean("SSQBWHGuanKaModeGuanKa",false);
		}
		if(!settings.contains("SSModeNum1")){
			prefEditor.putBoolean("SSModeNum1", true);
		}
		if (!settings.contains("SSModeNum2")) {
			prefEditor.putBoolean("SSModeNum2", false);
		}
		if (!settings.contains("SSModeNum3")) {
			prefEditor.putBoolean("SSModeNum3", false);
		}
		if (!settings.contains("SSModeNum4")) {
			prefEditor.putBoolean("SSModeNum4", false);
		}
		prefEditor.commit();
		res = getResources();

		// Adapter for the list rows, each inflated from game_list_cell and filled with the
		// GameListCellData at its position.
		adapter = new ArrayAdapter<GameListCellData>(this, R.layout.game_list_cell) {

			@Override
			public void initListCell(int position, View listCell, ViewGroup parent) {
				// The row's views are looked up again each time the row is bound, using the ids
				// from game_list_cell.
				ImageView iconIv = (ImageView) listCell.findViewById(R.id.iconIv);
				TextView labelTv = (TextView) listCell.findViewById(R.id.labelTv);

				GameListCellData data = getItem(position);

				iconIv.setImageResource(data.iconResId);
				labelTv.setText(data.label);
			}
		};

		setListAdapter(adapter);

		// The order of these adds fixes the positions onListItemClick switches on: this first
		// entry is position 0 and the fourth is position 3.
		adapter.add(new GameListCellData(res.getString(R.string.main_sushi_menu1), R.drawable.sushi1_icon, "sushi1_config.json"));
		adapter.add(new GameListCellData(res.getString(R.string.main_sushi_menu2), R.drawable.sushi2_icon, "sushi2_config.json"));
		adapter.add(new GameListCellData(res.getString(R.string.main_sushi_menu3), R.drawable.sushi3_icon, "sushi3_config.json"));
		adapter.add(new GameListCellData(res.getString(R.string.main_sushi_menu4), R.drawable.sushi4_icon, "sushi4_config.json"));
		
		// The ad is placed only after the layout is set, since AdminAd looks up the adcontainer
		// view.
		AdminAd();		
	}
	
	//广告代码
	public void AdminAd(){
		LinearLayout mAdContainer = (LinearLayout)findViewById(R.id.adcontainer);  // 获取广告条的容器
		com.google.android.gms.ads.AdView adView1 = new com.google.android.gms.ads.AdView(this);
		adView1.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
		adView1.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
		// Both ad views are built on every call, but only one of them is added to the container
		// below.
		AdSettings.setKey(new String[] {"baidu", "中国"});
		String adPlaceID="YOUR_BAIDU_AD_PLACE_ID";
		com.baidu.mobads.AdView SSP_adView =new com.baidu.mobads.AdView(this, adPlaceID);
		
		// DMOn defaults to true, so with no saved value the Google banner is added and given a
		// load request. When DMOn is false, the Baidu view is added instead.
		if (settings.getBoolean("DMOn", true)) {
			mAdContainer.addView(adView1);
			adView1.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
			} 
		else {
		    mAdContainer.addView(SSP_adView);	
		    }

	}

	@Override
	public void onStart(){
		super.onStart();
		// Paired with activityStop in onStop so the tracker sees this screen's visible span.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop(){
		super.onStop();

		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	protected void onResume() {
		res = getResources();
		SharedPreferences.Editor prefEditor = settings.edit();

		// Reset on every return to this screen, so SSMode and SSGuanKaMode hold 1 until a row is
		// picked again.
		prefEditor.putInt("SSMode", 1);
		prefEditor.putInt("SSGuanKaMode", 1);

		prefEditor.commit();

		super.onResume();

		MobclickAgent.onResume(this);

		// Views and listeners are bound again on each resume; the icons below are set from the
		// saved flags so they match any change made elsewhere.
		help=(ImageButton)findViewById(R.id.helpBtn);
		qiandao=(ImageButton)findViewById(R.id.qiandaoBtn);
		sound=(ImageButton)findViewById(R.id.soundBtn);
		music=(ImageButton)findViewById(R.id.musicBtn);
		mainbgimage=(FrameLayout)findViewById(R.id.main_bgimage);
		mainlogoImageView=(ImageView)findViewById(R.id.mainlogo);

		// A missing Sound or Music flag counts as on.
		if (settings.getBoolean("Sound", true)) {
			sound.setImageResource(R.drawable.menu_sound);
		} else {
			sound.setImageResource(R.drawable.menu_no_sound);
		}
		if (settings.getBoolean("Music", true)) {
			music.setImageResource(R.drawable.menu_music);
		} else {
			music.setImageResource(R.drawable.menu_no_music);
		}
		mainbgimage.setBackgroundResource(R.drawable.bg_ss);  //修改背景图
		mainlogoImageView.setImageResource(R.drawable.sushi_logo); //修改logo图
		
		sound.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flips the saved Sound flag and swaps the icon to match. Because a missing flag
				// reads as true, the first tap turns sound off.
				if (settings.getBoolean("Sound", true)) {
					sound.setImageResource(R.drawable.menu_no_sound);
					SharedPreferences.Editor prefEditor = settings.edit();
					prefEditor.putBoolean("Sound", false);
					prefEditor.commit();
				} else {
					sound.setImageResource(R.drawable.menu_sound);
					SharedPreferences.Editor prefEditor = settings.edit();
					prefEditor.putBoolean("Sound", true);
					prefEditor.commit();
				}
			}
		});

		music.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same toggle for Music, which also pauses or starts the player built at the end
				// of onResume so playback follows the flag at once.
				if (settings.getBoolean("Music", true)) {
					music.setImageResource(R.drawable.menu_no_music);
					player.pause();
					SharedPreferences.Editor prefEditor = settings.edit();
					prefEditor.putBoolean("Music", false);
					prefEditor.commit();
				} else {
					music.setImageResource(R.drawable.menu_music);
					player.start();
					SharedPreferences.Editor prefEditor = settings.edit();
					prefEditor.putBoolean("Music", true);
					prefEditor.commit();
				}
			}
		});

		help.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(MainActivity_sushi.this, Help.class);
				startActivity(i);				
			}
		});

		qiandao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Reward from 1 to 4. Math.random() lies in [0,1), so the product lies in [1,5)
				// and the cast truncates; for example 0.6 gives 3.4, which becomes 3.
				int shuzi = (int) (Math.random() * 4 + 1);

				long nowtime = System.currentTimeMillis();
				// 0 when no check-in has been stored, so the first tap always passes the gap test.
				long lasttime = settings.getLong("QianDaoTime", 0)	;

				// 72,000,000 ms is 20 hours. A tap less than 20 hours after the last successful
				// check-in only shows the second toast and stores nothing.
				if (nowtime-lasttime >=72000000) {
					
					SharedPreferences.Editor prefEditor = settings.edit();
					// ZuanShiShu counts as 20 when never stored, so a first check-in with reward 3
					// stores 23. The time is saved only on success, so the 20-hour wait restarts
					// from here.
					prefEditor.putInt("ZuanShiShu", settings.getInt("ZuanShiShu", 20) + shuzi);
					prefEditor.putLong("QianDaoTime", nowtime);
					prefEditor.commit();

					Toast.makeText(MainActivity_sushi.this,
							String.format(res.getString(R.string.main_qiandao1), shuzi),
							Toast.LENGTH_SHORT).show();					
				} else {
					Toast.makeText(MainActivity_sushi.this,
							res.getString(R.string.main_qiandao2),
							Toast.LENGTH_SHORT).show();
				}
				
			}
		});


		// A new looping player is made on each resume. It is paused in onPause and released in
		// the next onResume or in onDestroy.
		if (player != null) {
			player.release();
		}
		// Created here rather than in onCreate, so every resume starts from a newly loaded track.
		player = MediaPlayer.create(this, R.raw.bg);
		player.setLooping(true);

		// Playback starts only when Music is on; the music button can start it later.
		if (settings.getBoolean("Music", true)) {
			player.start();
		}
	}

	@Override
	protected void onPause() {
		if(dialog!=null)
		{
			dialog.dismiss();
			dialog=null;
		}	
		// player is set by then, because onResume always runs before onPause.
		player.pause();
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the last player built by onResume.
		player.release();
	}

	@Override
	protected void onListItemClick(final ListView l, final View v, final int position, final long id) {

		// Background music stops before any entry opens another screen or a dialog. A player that
		// never started is not paused, as that would break the music button's later start.
		if (player.isPlaying()) {
			player.pause();
		}

		// Position 4 opens ShuiGuoZhiShi, and every other position goes through the switch below.
		if(position==4)
		{
			Intent i = new Intent(this, ShuiGuoZhiShi.class);
			startActivity(i);	                

		}else{

			// One editor collects the SSMode choice. It is committed after the switch whether or
			// not a case wrote to it, and the started screen is created only after this handler
			// returns.
			SharedPreferences.Editor prefEditor = settings.edit();
			switch (position) {
				// Stage 1 has no unlock check.
				case 0:
					prefEditor.putInt("SSMode", 1);
					Intent i1 = new Intent(this, GuanKaSelect.class);
					startActivity(i1);
					break;
				case 1:
					// SSModeNum2 is stored as false in onCreate, so the true default here applies
					// only if the key is absent. While it is false, a dialog explains the lock
					// instead of opening the stage.
					if(settings.getBoolean("SSModeNum2", true)){
						prefEditor.putInt("SSMode", 2);
						Intent i2 = new Intent(this, GuanKaSelect.class);
						startActivity(i2);	
					}
					else
					{
						new AlertDialog.Builder(this)
						.setTitle(res.getString(R.string.more_dialog_title))
						.setMessage(res.getString(R.string.more_dialog_message))
						.setCancelable(false)
						.setPositiveButton(res.getString(R.string.more_dialog_btn),
								new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Unlocking costs 40 ZuanShiShu. With less than that, the dialog
								// shows the balance plus the jieguo1 text, and its button only
								// closes it.
								if(settings.getInt("ZuanShiShu", 20)<40){
									String jieguo = res.getString(R.string.more_dialog_jieguo1);
									new AlertDialog.Builder(MainActivity_sushi.this)
									.setTitle(res.getString(R.string.more_dialog_btn1))
									.setMessage(String.format(res.getString(R.string.more_dialog_jieguo0), settings.getInt("ZuanShiShu", 20))+jieguo)
									.setCancelable(false)
									.setPositiveButton(res.getString(R.string.more_dialog_btn2),
											new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
										}
									}).show();
								}else{
									// With at least 40, the dialog shows the balance plus the
									// jieguo2 text and asks whether to spend it.
									String jieguo = res.getString(R.string.more_dialog_jieguo2);							
									new AlertDialog.Builder(MainActivity_sushi.this)
									.setTitle(res.getString(R.string.more_dialog_btn1))
									.setMessage(String.format(res.getString(R.string.more_dialog_jieguo0), settings.getInt("ZuanShiShu", 20))+jieguo)
									.setCancelable(false)
									.setPositiveButton(res.getString(R.string.more_dialog_btn3),
											new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											// Unlocks stage 2 and subtracts 40, so a balance of 45
											// becomes 5. The stage is not opened here; the user
											// taps the row again to enter it.
											SharedPreferences.Editor prefEditor = settings.edit();
											prefEditor.putBoolean("SSModeNum2", true);
											prefEditor.putInt("ZuanShiShu", settings.getInt("ZuanShiShu", 5) - 40);
											prefEditor.commit();
										}
									}).setNegativeButton(res.getString(R.string.more_dialog_btn4),
											new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
										}
									}).show();		
								}
							}
						})
						.setNegativeButton(res.getString(R.string.zhishi_dialog_btn4),
								new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						}).show();
					}
					break;
				case 2:
					// Cases 2 and 3 repeat case 1's unlock flow for stages 3 and 4, using
					// SSModeNum3 and SSModeNum4.
					if(settings.getBoolean("SSModeNum3", true)){
						prefEditor.putInt("SSMode", 3);
						Intent i3 = new Intent(this, GuanKaSelect.class);
						startActivity(i3);	
					}
					else
					{
						new AlertDialog.Builder(this)
						.setTitle(res.getString(R.string.more_dialog_title))
						.setMessage(res.getString(R.string.more_dialog_message))
						.setCancelable(false)
						.setPositiveButton(res.getString(R.string.more_dialog_btn),
								new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								if(settings.getInt("ZuanShiShu", 20)<40){
									String jieguo = res.getString(R.string.more_dialog_jieguo1);
									new AlertDialog.Builder(MainActivity_sushi.this)
									.setTitle(res.getString(R.string.more_dialog_btn1))
									.setMessage(String.format(res.getString(R.string.more_dialog_jieguo0), settings.getInt("ZuanShiShu", 20))+jieguo)
									.setCancelable(false)
									.setPositiveButton(res.getString(R.string.more_dialog_btn2),
											new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
										}
									}).show();
								}else{
									String jieguo = res.getString(R.string.more_dialog_jieguo2);							
									new AlertDialog.Builder(MainActivity_sushi.this)
									.setTitle(res.getString(R.string.more_dialog_btn1))
									.setMessage(String.format(res.getString(R.string.more_dialog_jieguo0), settings.getInt("ZuanShiShu", 20))+jieguo)
									.setCancelable(false)
									.setPositiveButton(res.getString(R.string.more_dialog_btn3),
											new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											SharedPreferences.Editor prefEditor = settings.edit();
											// Same unlock and 40-coin deduction as for stage 2,
											// applied to stage 3.
											prefEditor.putBoolean("SSModeNum3", true);
											prefEditor.putInt("ZuanShiShu", settings.getInt("ZuanShiShu", 5) - 40);
											prefEditor.commit();
										}
									}).setNegativeButton(res.getString(R.string.more_dialog_btn4),
											new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
										}
									}).show();		
								}
							}
						})
						.setNegativeButton(res.getString(R.string.zhishi_dialog_btn4),
								new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						}).show();
					}
					break;
				case 3:
					// Stage 4 uses the same lock check, with SSModeNum4 as its flag.
					if(settings.getBoolean("SSModeNum4", true)){
						prefEditor.putInt("SSMode", 4);
						Intent i4 = new Intent(this, GuanKaSelect.class);
						startActivity(i4);	
					}
					else
					{
						new AlertDialog.Builder(this)
						.setTitle(res.getString(R.string.more_dialog_title))
						.setMessage(res.getString(R.string.more_dialog_message))
						.setCancelable(false)
						.setPositiveButton(res.getString(R.string.more_dialog_btn),
								new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								if(settings.getInt("ZuanShiShu", 20)<40){
									String jieguo = res.getString(R.string.more_dialog_jieguo1);
									new AlertDialog.Builder(MainActivity_sushi.this)
									.setTitle(res.getString(R.string.more_dialog_btn1))
									.setMessage(String.format(res.getString(R.string.more_dialog_jieguo0), settings.getInt("ZuanShiShu", 20))+jieguo)
									.setCancelable(false)
									.setPositiveButton(res.getString(R.string.more_dialog_btn2),
											new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
										}
									}).show();
								}else{
									String jieguo = res.getString(R.string.more_dialog_jieguo2);							
									new AlertDialog.Builder(MainActivity_sushi.this)
									.setTitle(res.getString(R.string.more_dialog_btn1))
									.setMessage(String.format(res.getString(R.string.more_dialog_jieguo0), settings.getInt("ZuanShiShu", 20))+jieguo)
									.setCancelable(false)
									.setPositiveButton(res.getString(R.string.more_dialog_btn3),
											new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											SharedPreferences.Editor prefEditor = settings.edit();
											// Same unlock and 40-coin deduction, applied to stage
											// 4.
											prefEditor.putBoolean("SSModeNum4", true);
											prefEditor.putInt("ZuanShiShu", settings.getInt("ZuanShiShu", 5) - 40);
											prefEditor.commit();
										}
									}).setNegativeButton(res.getString(R.string.more_dialog_btn4),
											new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
										}
									}).show();		
								}
							}
						})
						.setNegativeButton(res.getString(R.string.zhishi_dialog_btn4),
								new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						}).show();
					}
					break;

			}
			// Writes any SSMode value set in the switch. A locked row writes nothing, so SSMode
			// keeps the 1 set in onResume.
			prefEditor.commit();					
		}	
		// The base class handler still runs after the custom handling above.
		super.onListItemClick(l, v, position, id);
	}

	/**
	 * Data for one list row. initListCell shows label and iconResId, and gameConfigFile holds the
	 * JSON file name passed in onCreate.
	 */
	static public class GameListCellData {
		public String label = null;
		public int iconResId = 0;
		public String gameConfigFile = null;
	
		public GameListCellData(String label, int iconResId, String gameConfigFile) {
			this.label = label;
			this.iconResId = iconResId;
			this.gameConfigFile = gameConfigFile;
		}
	
	}
}
