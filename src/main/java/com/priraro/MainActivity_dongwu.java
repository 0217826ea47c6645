/*
 * Runs a menu screen that lists four game rows, with sound, music, help and check-in buttons, a
 * looping background track and one ad banner. onCreate seeds default preference values, fills the
 * list adapter and places the ad. onResume resets two mode keys, binds the buttons and creates the
 * MediaPlayer that onPause, onDestroy, the music button and row taps then use. All persistent
 * state lives in one SharedPreferences file: the chosen mode, the unlock flag for each row, a
 * diamond balance and the last check-in time. Tapping an open row stores its mode and opens
 * GuanKaSelect; tapping a locked row starts a dialog chain that can spend 40 diamonds to unlock
 * it.
 */
package com.priraro;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.plter.lib.android.java.controls.ArrayAdapter;
import com.umeng.analytics.MobclickAgent;

/**
 * As a ListActivity, this screen receives row taps in onListItemClick with the tapped row's
 * position, which is the order in which rows were added to the adapter.
 */
public class MainActivity_dongwu extends ListActivity {

	/**
	 * Data for one list row: the text shown, a drawable resource id for the icon, and the name of
	 * a JSON file stored with the row.
	 */
	public static class GameListCellData {
		public String label = null;
		public int iconResId = 0;
		public String gameConfigFile = null;
		
		public GameListCellData(String label, int iconResId, String _gameConfigFile) {
			this.label = label;
			this.iconResId = iconResId;
			this.gameConfigFile = _gameConfigFile;
		}
	}
	
	/**
	 * Dismissed and cleared in onPause whenever it is non-null.
	 */
	private ProgressDialog dialog = null;
	/**
	 * The steps run in this order: seed the preferences, then build and fill the adapter, then
	 * place the ad. onResume runs after this method, so every field it reads (settings, res) is
	 * already set.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.main_activity);
		
		//偏好设置
		settings = getSharedPreferences(SHARED_PREFERENCE, MODE_PRIVATE);
		// Each default is written only when its key is absent, so values saved in earlier runs are
		// kept. All puts take effect together at the single commit below.
		SharedPreferences.Editor prefEditor = settings.edit();

		if (!settings.contains("DW1_TimeType_GuanKa")) {
			prefEditor.putInt("DW1_TimeType_GuanKa", 1);
		}
		if (!settings.contains("DW1_ScoreType_GuanKa")) {
			prefEditor.putInt("DW1_ScoreType_GuanKa", 1);
		}
		if (!settings.contains("DW2_TimeType_GuanKa")) {
			prefEditor.putInt("DW2_TimeType_GuanKa", 1);
		}
		if (!settings.contains("DW2_ScoreType_GuanKa")) {
			prefEditor.putInt("DW2_ScoreType_GuanKa", 1);
		}
		
		if (!settings.contains("DW3_TimeType_GuanKa")) {
			prefEditor.putInt("DW3_TimeType_GuanKa", 1);
		}
		if (!settings.contains("DW3_ScoreType_GuanKa")) {
			prefEditor.putInt("DW3_ScoreType_GuanKa", 1);
		}
		
		if (!settings.contains("DW4_TimeType_GuanKa")) {
			prefEditor.putInt("DW4_TimeType_GuanKa", 1);
		}
		if (!settings.contains("DW4_ScoreType_GuanKa")) {
			prefEditor.putInt("DW4_ScoreType_GuanKa", 1);
		}
		
		if (!settings.contains("DWMode")) {
			prefEditor.putInt("DWMode", 1);
		}
		if (!settings.contains("DWGuanKaMode")) {
			prefEditor.putInt("DWGuanKaMode", 1);
		}
		if (!settings.contains("DWQBWHGuanKaMode")) {
			prefEditor.putInt("DWQBWHGuanKaMode", 1);
		}
		
		if (!settings.contains("DWQBWHGuanKaModeGuanKa")) {
			prefEditor.putBoolean("DWQBWHGuanKaModeGuanKa", false);
		}
		
		// These are the unlock flags for rows 1 to 4. On first run only the first is true;
		// onListItemClick checks the others before opening a row.
		if (!settings.contains("DWModeNum1")) {
			prefEditor.putBoolean("DWModeNum1", true);
		}
		if (!settings.contains("DWModeNum2")) {
			prefEditor.putBoolean("DWModeNum2", false);
		}
		
		if (!settings.contains("DWModeNum3")) {
			prefEditor.putBoolean("DWModeNum3", false);
		}
		
		if (!settings.contains("DWModeNum4")) {
			prefEditor.putBoolean("DWModeNum4", false);
		}
		
		prefEditor.commit();
		
		
		res = getResources();
		
		// The overridden hook fills one row view from the GameListCellData at the given position,
		// setting the icon image and the label text.
		adapter = new ArrayAdapter<GameListCellData>(this, R.layout.game_list_cell) {

			@Override
			public void initListCell(int position, View listCell,
					ViewGroup parent) {
				ImageView iconIv = (ImageView) listCell.findViewById(R.id.iconIv);
				TextView labelTv = (TextView) listCell.findViewById(R.id.labelTv);
				
				GameListCellData data = getItem(position);
				iconIv.setImageResource(data.iconResId);
				labelTv.setText(data.label);
				// The label colour is set explicitly on every fill, so a reused row view always
				// shows black text.
				labelTv.setTextColor(Color.BLACK);
			}
			
		};
		
		setListAdapter(adapter);
		
		// The order of these adds fixes positions 0 to 3, and onListItemClick maps position p to
		// mode p + 1. For example, the row from "farm_config.json" is at position 2 and stores
		// DWMode 3.
		adapter.add(new GameListCellData(res.getString(R.string.main_dongwu_menu1), R.drawable.dongwu1_icon,"dongwu1_config.json"));
		adapter.add(new GameListCellData(res.getString(R.string.main_dongwu_menu2), R.drawable.chongwu_icon, "chongwu_config.json"));
		adapter.add(new GameListCellData(res.getString(R.string.main_dongwu_menu3), R.drawable.farm_icon, "farm_config.json"));
		adapter.add(new GameListCellData(res.getString(R.string.main_dongwu_menu4), R.drawable.dongwu4_icon, "dongwu4_config.json"));
		
		// This is called after setContentView, so the ad container already exists in the layout.
		AdminAd();
	}
	
				/**
				 * This is the name of the preferences file that every read and write on this
				 * screen uses. onCreate opens it in private mode.
				 */
				public static final String SHARED_PREFERENCE = "LianLianKanPre"; 
				private Resources res;

				private SharedPreferences settings;
				private ImageButton help;
				private ImageButton qiandao;
				private ImageButton sound;
				private ImageButton music;
				/**
				 * onResume creates the player, onPause pauses it and onDestroy releases it. The
				 * music button and row taps also start or pause it.
				 */
				private MediaPlayer player;
				private FrameLayout mainbgimage;
				private ImageView mainlogoImageView;
				
				private ArrayAdapter<GameListCellData> adapter;

				
				/**
				 * Both ad views are constructed, but only one is added to the container. When the
				 * "DMOn" preference is absent it defaults to true, which selects the Google banner
				 * and sends it a load request; otherwise the Baidu view is added with no explicit
				 * request.
				 */
				public void AdminAd(){

					LinearLayout mAdContainer = (LinearLayout)findViewById(R.id.adcontainer);
					//在代码里创建AdView实例
					AdView adView1 = new AdView(this);
					//表明交易专属标识码  
					adView1.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");  
					//设置广告条的尺寸大小
					adView1.setAdSize(AdSize.BANNER);
					
					//百度广告
					AdSettings.setKey(new String[] {"baidu", "中国"});
					String adPlaceID = "YOUR_BAIDU_AD_PLACE_ID";
					com.baidu.mobads.AdView SSP_adView = new com.baidu.mobads.AdView(this, adPlaceID);
					if(settings.getBoolean("DMOn", true))
					{
						mAdContainer.addView(adView1);
						//发起广告请求
						AdRequest adRequest = new AdRequest.Builder().build();
						adView1.loadAd(adRequest);
					}
					else {
						mAdContainer.addView(SSP_adView);
					}
					
					
				}
					
				@Override
				public void onStart() {
					super.onStart();
					// Each analytics start here is paired with a stop in onStop.
					EasyTracker.getInstance(this).activityStart(this);
				}

				@Override
				public void onStop() {
					super.onStop();
					EasyTracker.getInstance(this).activityStop(this);
				}
				
				@Override
				protected void onResume() {
					// DWMode and DWGuanKaMode are reset to 1 every time this screen comes back to
					// the front, so a mode chosen before leaving does not carry over. The reset
					// happens before any tap on this screen can store a new mode.
					res = getResources();
					SharedPreferences.Editor prefEditor = settings.edit();
					prefEditor.putInt("DWMode", 1);
					prefEditor.putInt("DWGuanKaMode", 1);
					prefEditor.commit();
					super.onResume();
					MobclickAgent.onResume(this);
					// The views and their listeners are looked up and bound again on every resume.
					// Each bind replaces the previous listener on the same button.
					help = (ImageButton) findViewById(R.id.helpBtn);
					qiandao = (ImageButton) findViewById(R.id.qiandaoBtn);
					sound = (ImageButton) findViewById(R.id.soundBtn);
					music = (ImageButton) findViewById(R.id.musicBtn);
					mainbgimage = (FrameLayout) findViewById(R.id.main_bgimage);
					mainlogoImageView = (ImageView) findViewById(R.id.mainlogo);
					
					// The icons are set to match the stored flags, which default to true (on) when
					// absent.
					if (settings.getBoolean("Sound",true)) {
						sound.setImageResource(R.drawable.menu_sound);
					} else {
						sound.setImageResource(R.drawable.menu_no_sound);
					}
					if (settings.getBoolean("Music", true)) {
						music.setImageResource(R.drawable.menu_music);
					} else {
						music.setImageResource(R.drawable.menu_no_music);
					}

					
						mainbgimage.setBackgroundResource(R.drawable.bg_dw);
						mainlogoImageView.setImageResource(R.drawable.dongwu_logo);

					// The sound button flips the stored "Sound" flag and its icon. It does not
					// touch the player.
					sound.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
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
					// The music button flips the "Music" flag and either pauses or starts the
					// player. This works because player is created later in this same onResume,
					// before any click can be handled.
					music.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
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
			
					help.setOnClickListener(new OnClickListener() {

						public void onClick(View v) {
							Intent i = new Intent(MainActivity_dongwu.this, Help.class);
							startActivity(i);
						}
					});
					qiandao.setOnClickListener(new OnClickListener() {

						public void onClick(View v) {
							// daily check-in: reward 1-4 diamonds at most once every 20 hours
							int shuzi=(int)(Math.random()*4+1);
							long nowtime = System.currentTimeMillis();
							// 20*1000*60*60 is 72,000,000 ms. If "QianDaoTime" was never stored it
							// reads as 0, so the first check-in always passes.
							if((nowtime-settings.getLong("QianDaoTime", 0))>=20*1000*60*60){
								SharedPreferences.Editor prefEditor = settings.edit();
								// A missing balance counts as 20, so a first check-in that rolls 3
								// stores 23.
								prefEditor.putInt("ZuanShiShu", settings.getInt("ZuanShiShu", 20) + shuzi);
								prefEditor.putLong("QianDaoTime", nowtime);
								prefEditor.commit();
								Toast.makeText(MainActivity_dongwu.this, String.format(res.getString(R.string.main_qiandao1), shuzi), Toast.LENGTH_SHORT).show();
								}else{
								Toast.makeText(MainActivity_dongwu.this, res.getString(R.string.main_qiandao2), Toast.LENGTH_SHORT).show();
							}
						}
					});

					// Any player from an earlier resume is released before a new one is created,
					// so repeated resumes keep only one player alive.
					if (player != null) {
						player.release();
					}
					player = MediaPlayer.create(this, R.raw.bg);
					player.setLooping(true);
					
					// The player loops, and it starts only if the stored "Music" flag is on.
					// Otherwise the music button can start it later.
					if (settings.getBoolean("Music", true)) {
						player.start();
					}

				}

				@Override
				protected void onPause() {
					// The dialog is dismissed here so that it is not left attached to a window
					// that is being paused.
					if (dialog != null) {
						dialog.dismiss();
						dialog = null;
					}
					 // player is never null here, because onResume always runs before onPause and
					 // assigns it.
					 player.pause(); 
					super.onPause();
					MobclickAgent.onPause(this);
				}

				@Override
				protected void onDestroy() {
					super.onDestroy();
					// Release runs after super.onDestroy. The player cannot be used after this
					// point.
					player.release();
				}
					
	/**
	 * Position p maps to DWMode p + 1. Position 0 always opens. Positions 1 to 3 open only if
	 * their DWModeNum flag is true; otherwise they show the unlock dialogs.
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		
		// Music is paused before any choice, whether it opens another screen or a dialog. A player
		// that never started is not paused, as that would break the music button's later start.
		if (player.isPlaying()) {
			player.pause();
		}
		if(position==4)
		{
			Intent i = new Intent(MainActivity_dongwu.this, ShuiGuoZhiShi.class);
			startActivity(i);
		}
		else{
			// One editor collects the mode put by whichever case runs. Nothing is saved until the
			// commit after the switch, which every position from 0 to 3 reaches, even when a
			// locked row writes nothing.
			SharedPreferences.Editor prefEditor = settings.edit();
			switch (position) {
			case 0:
				// The first row has no lock check.
				prefEditor.putInt("DWMode", 1);
				
				Intent i = new Intent(MainActivity_dongwu.this, GuanKaSelect.class);
				startActivity(i);
				break;
			case 1:
				// The default of true applies only if the key is missing, but onCreate always
				// writes it as false first.
				if(settings.getBoolean("DWModeNum2", true)){
					prefEditor.putInt("DWMode", 2);
					
					Intent i2 = new Intent(MainActivity_dongwu.this, GuanKaSelect.class);
					startActivity(i2);
				}	
				else{
					// All three dialogs are non-cancelable, so each one closes only through its
					// buttons. The positive button leads to a second dialog that shows the current
					// balance.
					new AlertDialog.Builder(MainActivity_dongwu.this).setTitle(res.getString(R.string.more_dialog_title))
					.setMessage(res.getString(R.string.more_dialog_message))
					.setCancelable(false)
					.setPositiveButton(res.getString(R.string.more_dialog_btn),new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// A balance below 40 gets an information dialog with a single close
							// button. A balance of 40 or more gets a confirm/decline choice. For
							// example, a missing balance reads as 20, so it takes the first
							// branch.
							if(settings.getInt("ZuanShiShu", 20) < 40){
								final String jieguo = res.getString(R.string.more_dialog_jieguo1);
								new AlertDialog.Builder(MainActivity_dongwu.this).setTitle(res.getString(R.string.more_dialog_btn1))
								.setMessage(String.format(res.getString(R.string.more_dialog_jieguo0), settings.getInt("ZuanShiShu", 20))+jieguo)
								.setCancelable(false)
								.setPositiveButton(res.getString(R.string.more_dialog_btn2),new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										
									}
								}).show();
							}
							else{
								final String jieguo = res.getString(R.string.more_dialog_jieguo2);
								new AlertDialog.Builder(MainActivity_dongwu.this).setTitle(res.getString(R.string.more_dialog_btn1))
								.setMessage(String.format(res.getString(R.string.more_dialog_jieguo0), settings.getInt("ZuanShiShu", 20))+jieguo)
								.setCancelable(false)
								.setPositiveButton(res.getString(R.string.more_dialog_btn3),new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										SharedPreferences.Editor prefEditor = settings.edit();
										prefEditor.putBoolean("DWModeNum2", true);
										// This branch runs only when a balance of at least 40 was
										// stored when the dialog opened. Confirming sets the
										// unlock flag and subtracts 40, so 45 becomes 5. The game
										// does not open afterwards; the row must be tapped again.
										prefEditor.putInt("ZuanShiShu", settings.getInt("ZuanShiShu", 5)-40);
										prefEditor.commit();
									}
								}).setNegativeButton(res.getString(R.string.more_dialog_btn4),new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										
									}
								}).show();
							}
						}
					}).setNegativeButton(res.getString(R.string.zhishi_dialog_btn4),new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							
						}
					}).show();
				}
				break;
			case 2:
				// This is the same flow as position 1, using the DWModeNum3 flag and mode 3.
				if(settings.getBoolean("DWModeNum3", true)){
					prefEditor.putInt("DWMode", 3);
					
					Intent i3 = new Intent(MainActivity_dongwu.this, GuanKaSelect.class);
					startActivity(i3);
				}
				else{
					new AlertDialog.Builder(MainActivity_dongwu.this).setTitle(res.getString(R.string.more_dialog_title))
					.setMessage(res.getString(R.string.more_dialog_message))
					.setCancelable(false)
					.setPositiveButton(res.getString(R.string.more_dialog_btn),new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if(settings.getInt("ZuanShiShu", 20) < 40){
								final String jieguo = res.getString(R.string.more_dialog_jieguo1);
								new AlertDialog.Builder(MainActivity_dongwu.this).setTitle(res.getString(R.string.more_dialog_btn1))
								.setMessage(String.format(res.getString(R.string.more_dialog_jieguo0), settings.getInt("ZuanShiShu", 20))+jieguo)
								.setCancelable(false)
								.setPositiveButton(res.getString(R.string.more_dialog_btn2),new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										
									}
								}).show();
							}
							else{
								final String jieguo = res.getString(R.string.more_dialog_jieguo2);
								new AlertDialog.Builder(MainActivity_dongwu.this).setTitle(res.getString(R.string.more_dialog_btn1))
								.setMessage(String.format(res.getString(R.string.more_dialog_jieguo0), settings.getInt("ZuanShiShu", 20))+jieguo)
								.setCancelable(false)
								.setPositiveButton(res.getString(R.string.more_dialog_btn3),new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										SharedPreferences.Editor prefEditor = settings.edit();
										prefEditor.putBoolean("DWModeNum3", true);
										prefEditor.putInt("ZuanShiShu", settings.getInt("ZuanShiShu", 5)-40);
										prefEditor.commit();
									}
								}).setNegativeButton(res.getString(R.string.more_dialog_btn4),new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										
									}
								}).show();
							}
						}
					}).setNegativeButton(res.getString(R.string.zhishi_dialog_btn4),new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							
						}
					}).show();
				}
				break;
			case 3:
				// This is the same flow as position 1, using the DWModeNum4 flag and mode 4.
				if(settings.getBoolean("DWModeNum4", true)){
					prefEditor.putInt("DWMode", 4);
					
					Intent i4 = new Intent(MainActivity_dongwu.this, GuanKaSelect.class);
					startActivity(i4);
				}
				else{
					new AlertDialog.Builder(MainActivity_dongwu.this).setTitle(res.getString(R.string.more_dialog_title))
					.setMessage(res.getString(R.string.more_dialog_message))
					.setCancelable(false)
					.setPositiveButton(res.getString(R.string.more_dialog_btn),new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if(settings.getInt("ZuanShiShu", 20) < 40){
								final String jieguo = res.getString(R.string.more_dialog_jieguo1);
								new AlertDialog.Builder(MainActivity_dongwu.this).setTitle(res.getString(R.string.more_dialog_btn1))
								.setMessage(String.format(res.getString(R.string.more_dialog_jieguo0), settings.getInt("ZuanShiShu", 20))+jieguo)
								.setCancelable(false)
								.setPositiveButton(res.getString(R.string.more_dialog_btn2),new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										
									}
								}).show();
							}
							else{
								final String jieguo = res.getString(R.string.more_dialog_jieguo2);
								new AlertDialog.Builder(MainActivity_dongwu.this).setTitle(res.getString(R.string.more_dialog_btn1))
								.setMessage(String.format(res.getString(R.string.more_dialog_jieguo0), settings.getInt("ZuanShiShu", 20))+jieguo)
								.setCancelable(false)
								.setPositiveButton(res.getString(R.string.more_dialog_btn3),new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										SharedPreferences.Editor prefEditor = settings.edit();
										prefEditor.putBoolean("DWModeNum4", true);
										prefEditor.putInt("ZuanShiShu", settings.getInt("ZuanShiShu", 5)-40);
										prefEditor.commit();
									}
								}).setNegativeButton(res.getString(R.string.more_dialog_btn4),new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										
									}
								}).show();
							}
						}
					}).setNegativeButton(res.getString(R.string.zhishi_dialog_btn4),new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							
						}
					}).show();
			
				}
				break;
			default:
				break;
			}
			
			// This commit saves the DWMode put by case 0 or by an unlocked row. It runs after
			// startActivity has been called.
			prefEditor.commit();
		}
		
		
		super.onListItemClick(l, v, position, id);
	}
	
}
