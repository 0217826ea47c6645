/*
 * Shows the vehicle game's main menu: a three-row list of play modes, sound, music, help and
 * qiandao buttons, a looping background track and one ad view. onCreate seeds missing preference
 * keys, fills the list and places the ad. onResume resets the selected mode, refreshes the
 * buttons, attaches their click handlers and recreates the music player, which onPause pauses and
 * onDestroy releases. All persistent state is read from and written to the one SharedPreferences
 * file named below. Row 0 opens level selection at once, while rows 1 and 2 do so only once
 * unlocked; otherwise a dialog chain can spend 40 of the stored ZuanShiShu count to unlock them.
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

public class MainActivity_che extends ListActivity {
	/**
	 * Name of the preferences file that holds every setting this menu reads or writes; it is
	 * public static, so other classes can open the same file.
	 */
	public static final String SHARED_PREFERENCE = "LianLianKanPre";
	
	private SharedPreferences settings;
	
	 /**
	  * Replaced on each resume, paused on pause and released on destroy; the music button and list
	  * taps act on whichever instance this field holds at that moment.
	  */
	 private MediaPlayer player;
	private ImageButton help;
	private ImageButton qiandao;
	private ImageButton sound;
	private ImageButton music;
	private FrameLayout mainbgimage;
	 private ImageView mainlogoImageView;
	 
	 private Resources res;
	 
	 private ProgressDialog dialog = null;
	 
	 
	 

	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		// Each key below is written only when absent, so values a player already has survive a
		// restart, and all of them go out in one commit at the end.
		settings = getSharedPreferences(SHARED_PREFERENCE, MODE_PRIVATE);
		SharedPreferences.Editor prefEditor = settings.edit();
		
		 // Each of the four JT groups gets a time type and a score type of 1 by default.
		 if(!settings.contains("JT1_TimeType_GuanKa")) //过关是否需要限时
		 {
			 prefEditor.putInt("JT1_TimeType_GuanKa", 1);
		 }
		 
		 if(!settings.contains("JT1_ScoreType_GuanKa"))//过关分数需求
		 {
			 prefEditor.putInt("JT1_ScoreType_GuanKa", 1);
		 }
		 
		 
		 if(!settings.contains("JT2_TimeType_GuanKa")) //过关是否需要限时
		 {
			 prefEditor.putInt("JT2_TimeType_GuanKa", 1);
		 }
		 
		 if(!settings.contains("JT2_ScoreType_GuanKa"))//过关分数需求
		 {
			 prefEditor.putInt("JT2_ScoreType_GuanKa", 1);
		 }
		 
		 
		 if(!settings.contains("JT3_TimeType_GuanKa")) //过关是否需要限时
		 {
			 prefEditor.putInt("JT3_TimeType_GuanKa", 1);
		 }
		 
		 if(!settings.contains("JT3_ScoreType_GuanKa"))//过关分数需求
		 {
			 prefEditor.putInt("JT3_ScoreType_GuanKa", 1);
		 }
		 
		 
		 if(!settings.contains("JT4_TimeType_GuanKa")) //过关是否需要限时
		 {
			 prefEditor.putInt("JT4_TimeType_GuanKa", 1);
		 }
		 
		 if(!settings.contains("JT4_ScoreType_GuanKa"))//过关分数需求
		 {
			 prefEditor.putInt("JT4_ScoreType_GuanKa", 1);
		 }
		 
		 
		 
		 // The current mode selections default to 1, and the JTQBWHGuanKaModeGuanKa flag defaults
		 // to false.
		 if(!settings.contains("JTMode")) //玩法选择
		 {
			
				prefEditor.putInt("JTMode",1);

		 }
		 
		 if(!settings.contains("JTGuanKaMode"))//玩法模式
		 {

				prefEditor.putInt("JTGuanKaMode", 1);		
		 }
		 
		 if(!settings.contains("JTQBWHGuanKaMode"))//限时7关模式
		 {

				prefEditor.putInt("JTQBWHGuanKaMode", 1);		
		 }
		 
		 if(!settings.contains("JTQBWHGuanKaModeGuanKa"))//限时7模式里是否过关
		 {
			 prefEditor.putBoolean("JTQBWHGuanKaModeGuanKa", false);
		 }
		 
		 
		 
		 
		 // Only mode 1 starts unlocked. JTModeNum2 and JTModeNum3 start as false, and only the
		 // unlock dialogs in onListItemClick set them to true.
		 if(!settings.contains("JTModeNum1"))//玩法1
		 {
			 prefEditor.putBoolean("JTModeNum1",true);
		 }
		 
		 if(!settings.contains("JTModeNum2"))//玩法2
		 {
			 prefEditor.putBoolean("JTModeNum2",false);
		 }
		 if(!settings.contains("JTModeNum3"))//玩法3
		 {
			 prefEditor.putBoolean("JTModeNum3",false);
		 }
		 
		 prefEditor.commit();
		 
		res = this.getResources();
		
		// For each visible row, initListCell fetches that row's data by position and copies its
		// icon and label into the cell, forcing black text.
		adapter = new ArrayAdapter<GameListCellData>(this,
				R.layout.game_list_cell) {

			@Override
			public void initListCell(int position, View listCell,
					ViewGroup parent) {

				ImageView iconIv = (ImageView) listCell
						.findViewById(R.id.iconIv);
				TextView labelTv = (TextView) listCell
						.findViewById(R.id.labelTv);

				GameListCellData data = getItem(position);
				iconIv.setImageResource(data.iconResId);
				labelTv.setText(data.label);
				labelTv.setTextColor(Color.BLACK);
			}
		};

		this.setListAdapter(adapter);

		// Rows are added in this order, so positions 0, 1 and 2 in onListItemClick match these
		// three entries.
		adapter.add(new GameListCellData(res.getString(R.string.main_jiaotonggongju_menu1),
				R.drawable.car_icon, "car_config.json"));
		adapter.add(new GameListCellData(res.getString(R.string.main_jiaotonggongju_menu2),
				R.drawable.paoche_icon, "paoche_config.json"));
		adapter.add(new GameListCellData(res.getString(R.string.main_jiaotonggongju_menu3),
				R.drawable.moto_icon, "moto_config.json"));

		 AdminAd();

	}

	//广告
	public void AdminAd(){
		 // A Google banner and a Baidu view are both built, but only one is added to the
		 // container. DMOn, which defaults to true, selects the Google banner and requests an ad
		 // for it; false adds the Baidu view instead.
		 LinearLayout mAdContainer = (LinearLayout) findViewById(R.id.adcontainer);
	     AdView adView1 =new AdView(this);
		adView1.setAdUnitId("YOUR_AD_UNIT_ID");
		 adView1.setAdSize( AdSize.BANNER);
	
			 //百度
			 AdSettings.setKey(new String[] {"baidu", "中国"});//应用相关关键字
			 String adPlaceID = "YOUR_AD_PLACE_ID";  
			 com.baidu.mobads.AdView SSP_adView = new com.baidu.mobads.AdView(this, adPlaceID);
				
		 if(settings.getBoolean("DMOn", true)){
			 mAdContainer.addView(adView1);
			 adView1.loadAd(new AdRequest.Builder().build());
			
		 }else{
				 mAdContainer.addView(SSP_adView);
		 }
		 

		
		 
	}
	
	@Override
	    public void onStart() {
	        super.onStart();
	        // Analytics tracking starts here and stops in onStop, so each activityStart is paired
	        // with an activityStop as the screen becomes visible and hidden.
	        EasyTracker.getInstance(this).activityStart(this);
	    }

	    @Override
	    public void onStop() {
	        super.onStop();
	        EasyTracker.getInstance(this).activityStop(this);
	    }
	/**
	 * Created once in onCreate; rows are added through it after it has been set as the list
	 * adapter.
	 */
	private ArrayAdapter<GameListCellData> adapter;

	@Override
	protected void onResume() {
		res = this.getResources();
		
		// Every return to this screen resets JTMode and JTGuanKaMode to 1, so an earlier choice
		// does not carry over. A row tap sets JTMode again.
		SharedPreferences.Editor prefEditor1 = settings.edit();
		prefEditor1.putInt("JTMode",1);
		prefEditor1.putInt("JTGuanKaMode", 1);
		prefEditor1.commit();
		
		super.onResume();
		MobclickAgent.onResume(this);
		// Views are looked up and listeners set again on each resume. setOnClickListener replaces
		// the previous listener, so a tap is never handled twice.
		help =(ImageButton) this.findViewById(R.id.helpBtn);
		qiandao =(ImageButton) this.findViewById(R.id.qiandaoBtn);
		 sound =(ImageButton) this.findViewById(R.id.soundBtn);
		 music =(ImageButton) this.findViewById(R.id.musicBtn);
		 mainbgimage =(FrameLayout) findViewById(R.id.main_bgimage);
		  mainlogoImageView =(ImageView) findViewById(R.id.mainlogo);
		 // A missing flag reads as true, so sound and music are on until the player turns them
		 // off.
		 if(settings.getBoolean("Sound",true)){
			 sound.setImageResource(R.drawable.menu_sound);
		 }else{
			 sound.setImageResource(R.drawable.menu_no_sound);
		 }
		 
		 if(settings.getBoolean("Music",true)){
			 music.setImageResource(R.drawable.menu_music);
		 }else{
			 music.setImageResource(R.drawable.menu_no_music);
		 }
		 
		
		 mainbgimage.setBackgroundResource(R.drawable.bg_jt);
		 mainlogoImageView.setImageResource(R.drawable.jiaotong_logo);
		 
		 sound.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {

					// Toggles only the stored Sound flag and its icon; no player is touched here.
					if(settings.getBoolean("Sound",true)){
						 sound.setImageResource(R.drawable.menu_no_sound);
						 SharedPreferences.Editor prefEditor1 = settings.edit();
						 prefEditor1.putBoolean("Sound",false);
						 prefEditor1.commit();
					 }else{
						 sound.setImageResource(R.drawable.menu_sound);
						 SharedPreferences.Editor prefEditor1 = settings.edit();
						 prefEditor1.putBoolean("Sound",true);
						 prefEditor1.commit();
						
					 }
					
				}
			});
			
			music.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {

					// Unlike the sound button, this also pauses or starts the current looping
					// player, so the change is heard at once.
					if(settings.getBoolean("Music",true)){
						 music.setImageResource(R.drawable.menu_no_music);
						 player.pause();
						 SharedPreferences.Editor prefEditor1 = settings.edit();
						 prefEditor1.putBoolean("Music",false);
						 prefEditor1.commit();
					 }else{
						 music.setImageResource(R.drawable.menu_music);
						 player.start();
						 SharedPreferences.Editor prefEditor1 = settings.edit();
						 prefEditor1.putBoolean("Music",true);
						 prefEditor1.commit();
					 }
					
				}
			});
		 
		 help.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent i =new Intent(MainActivity_che.this,Help.class);
					startActivity(i);
				}
			});
		 
		 qiandao.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {

					// Math.random() lies in [0,1), so this gives 1 to 4 inclusive; for example,
					// 0.62 gives 3.48, which casts to 3.
					int shuzi = (int) (Math.random() * 4 + 1);
					long nowtime =System.currentTimeMillis();//系统时间，单位毫秒。
					// A missing QianDaoTime reads as 0, so the first check-in always passes the
					// interval test.
					long oldtime = settings.getLong("QianDaoTime", 0);
					// 两次签到至少间隔20小时
					if ((nowtime - oldtime ) >= 20 * 60 * 60 * 1000L) {
							// 20 hours is 72,000,000 ms. A missing ZuanShiShu counts as 20, so a
							// first check-in that draws 3 stores 23. The time is saved only on
							// success, so a refused tap does not restart the wait.
							SharedPreferences.Editor prefEditor1 = settings.edit();
							int zuanshi = settings.getInt("ZuanShiShu", 20);
							prefEditor1.putInt("ZuanShiShu",zuanshi+ shuzi);  
							prefEditor1.putLong("QianDaoTime",nowtime); 
							prefEditor1.commit();
							// The drawn amount is formatted into the success message.
							Toast.makeText(MainActivity_che.this, String.format(res.getString(R.string.main_qiandao1),shuzi),
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(MainActivity_che.this, res.getString(R.string.main_qiandao2),
									Toast.LENGTH_SHORT).show();
						}
				}
			});
		 
		 // A new MediaPlayer is created on every resume, after the one that onPause paused is
		 // released; onDestroy releases the last one. The listeners attached above read the player
		 // field when clicked, so they always act on the current instance.
		 if(player != null){
			 player.release();
		 }
		 player = MediaPlayer.create(this, R.raw.bg); 
		 player.setLooping(true);//设置循环播放
		 // Playback begins only when Music is on; otherwise the prepared player waits for the
		 // music button to start it.
		 if(settings.getBoolean("Music",true)){
			 player.start();
		 }
		 
	}
	
	
	
	 @Override  
	    protected void onPause() {    
		 // Any progress dialog held in the field is dismissed and cleared, so it is not left
		 // attached to the paused window.
		 if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
		 // Music stops while another screen is in front; onResume then releases this player and
		 // makes a new one.
		 player.pause();
		    super.onPause();          
		    MobclickAgent.onPause(this);       
		}     
	
	 @Override  
	    protected void onDestroy() {                
		 super.onDestroy();
			// Frees the last player that onResume created.
			player.release();          
		}  
	 
	
	
	 
	 
	 
	 



	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		
		// Background music stops before any mode is opened or any dialog is shown. A player that
		// never started is not paused, as that would break the music button's later start.
		if(player.isPlaying()){
			player.pause();
		}
		  // Position 4 opens ShuiGuoZhiShi directly. Every other position goes through the mode
		  // switch and a single commit.
		  if(position!=4){
		
			SharedPreferences.Editor prefEditor = settings.edit(); 
		
		 switch (position) {
		case 0:
			// Mode 1 has no unlock check.
			prefEditor.putInt("JTMode",1);
			Intent i1 = new Intent(MainActivity_che.this, GuanKaSelect.class);
			startActivity(i1);
			break;
			
		case 1:
			// onCreate always stores JTModeNum2, so the true fallback is not used. When the flag
			// is false, a non-cancelable dialog offers to unlock the mode.
			if(settings.getBoolean("JTModeNum2",true)){
				prefEditor.putInt("JTMode",2);
				Intent i2 = new Intent(MainActivity_che.this, GuanKaSelect.class);
				startActivity(i2);
			}else{
				new AlertDialog.Builder(this)
				.setTitle(res.getString(R.string.more_dialog_title))
				.setMessage(res.getString(R.string.more_dialog_message))
				.setCancelable(false)
				.setPositiveButton(res.getString(R.string.more_dialog_btn), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Unlocking costs 40. With fewer, for example 23, only a message showing
						// the current count and a close button appears, and nothing is written.
						if (settings.getInt("ZuanShiShu", 20) < 40) {
							
							String jieguo1 = res.getString(R.string.more_dialog_jieguo1);
							
							new AlertDialog.Builder(MainActivity_che.this)
							.setTitle(res.getString(R.string.more_dialog_btn1))
							.setMessage(String.format(res.getString(R.string.more_dialog_jieguo0),settings.getInt("ZuanShiShu",20))
									+ jieguo1)
							.setCancelable(false)
							.setPositiveButton(res.getString(R.string.more_dialog_btn2), new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {

								}
							})
							.show();
						} else {
							String jieguo1 = res.getString(R.string.more_dialog_jieguo2);
							
							new AlertDialog.Builder(MainActivity_che.this)
							.setTitle(res.getString(R.string.more_dialog_btn1))
							.setMessage(String.format(res.getString(R.string.more_dialog_jieguo0),settings.getInt("ZuanShiShu",20))
									+ jieguo1)
							.setCancelable(false)
							.setPositiveButton(res.getString(R.string.more_dialog_btn3), new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {
									SharedPreferences.Editor prefEditor = settings.edit();
									prefEditor.putBoolean("JTModeNum2", true);
									
									// This dialog appears only when the count is at least 40, so
									// the key exists and the fallback 5 is not used; 47 becomes 7.
									// The mode is only marked unlocked here, and the player taps
									// the row again to enter it.
									prefEditor.putInt("ZuanShiShu",settings.getInt("ZuanShiShu",5) -40   );
									
									prefEditor.commit();
								
								}
							}).setNegativeButton(res.getString(R.string.more_dialog_btn4), new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {
									
								}
							})
							.show();
						}
					}
				}).setNegativeButton(res.getString(R.string.zhishi_dialog_btn4), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
					}
				})
				.show();
				
				
				
			}
			break;
			
		case 2:
			
			// This runs the same unlock flow as row 1, but keyed on JTModeNum3, at the same cost
			// of 40.
			if(settings.getBoolean("JTModeNum3",true)){
				prefEditor.putInt("JTMode",3);
				Intent i3 = new Intent(MainActivity_che.this, GuanKaSelect.class);
				startActivity(i3);
			}else{
				new AlertDialog.Builder(this)
				.setTitle(res.getString(R.string.more_dialog_title))
				.setMessage(res.getString(R.string.more_dialog_message))
				.setCancelable(false)
				.setPositiveButton(res.getString(R.string.more_dialog_btn), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (settings.getInt("ZuanShiShu", 20) < 40) {
							
							String jieguo1 = res.getString(R.string.more_dialog_jieguo1);
							
							new AlertDialog.Builder(MainActivity_che.this)
							.setTitle(res.getString(R.string.more_dialog_btn1))
							.setMessage(String.format(res.getString(R.string.more_dialog_jieguo0),settings.getInt("ZuanShiShu",20))
									+ jieguo1)
							.setCancelable(false)
							.setPositiveButton(res.getString(R.string.more_dialog_btn2), new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {

								}
							})
							.show();
						} else {
							String jieguo1 = res.getString(R.string.more_dialog_jieguo2);
							
							new AlertDialog.Builder(MainActivity_che.this)
							.setTitle(res.getString(R.string.more_dialog_btn1))
							.setMessage(String.format(res.getString(R.string.more_dialog_jieguo0),settings.getInt("ZuanShiShu",20))
									+ jieguo1)
							.setCancelable(false)
							.setPositiveButton(res.getString(R.string.more_dialog_btn3), new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {
									SharedPreferences.Editor prefEditor = settings.edit();
									prefEditor.putBoolean("JTModeNum3", true);
									
									prefEditor.putInt("ZuanShiShu",settings.getInt("ZuanShiShu",5) -40   );
									
									prefEditor.commit();
								
								}
							}).setNegativeButton(res.getString(R.string.more_dialog_btn4), new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {
									
								}
							})
							.show();
						}
					}
				}).setNegativeButton(res.getString(R.string.zhishi_dialog_btn4), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
					}
				})
				.show();
				
				
				
			}
			break;
			
		 }  
			
			
			// Commits the JTMode chosen in the switch. When a locked row shows its dialog instead,
			// nothing was put, so this commit changes nothing.
			prefEditor.commit();

	      }else{
	    	  Intent i = new Intent(MainActivity_che.this, ShuiGuoZhiShi.class);
				startActivity(i);
	      }
	      
			
	
	
		// The base handler runs after either branch.
		super.onListItemClick(l, v, position, id);
	}

	/**
	 * Holds one menu row: its label text, a drawable resource id for its icon and a config file
	 * name, all set at construction.
	 */
	public static class GameListCellData {
		public String label = null;
		public int iconResId = 0;
		public String gameConfigFile = null;

		public GameListCellData(String label, int resId, String file) {
			this.label = label;
			iconResId = resId;
			gameConfigFile = file;
		}
	}

}
