/*
 * Runs a menu screen listing four rows, each of which opens GuanKaSelect after recording a mode
 * number, and keeps all lasting state in the SHARED_PREFERENCE file. onCreate seeds missing keys,
 * fills the list and attaches one banner ad. onResume resets the mode keys, rebinds the sound,
 * music, help and check-in buttons, and recreates the looping music player. A daily check-in adds
 * a random reward to the ZuanShiShu balance. Rows 1 to 3 stay locked until their ZGModeNum flag is
 * set, which the player buys for 40 of that balance through a chain of dialogs.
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

public class MainActivity_zhongguofeng extends ListActivity{
	/**
	 * Names the preferences file that holds every key this screen uses: unlock flags, ZGMode, the
	 * ZuanShiShu balance and the check-in time. It is public and static, so other classes can open
	 * the same file by this name.
	 */
	public static final String SHARED_PREFERENCE="LianLianKanPre";
	/**
	 * One menu row: the text and drawable the adapter shows, plus a config file name that travels
	 * with the row.
	 */
	public static class GameListCellData{
		public String label=null;
		public int iconResId=0;
		public String gameConfigFile=null;
		public GameListCellData(String label,int iconResId,String gameConfigFile){
			this.label=label;
			this.iconResId=iconResId;
			this.gameConfigFile=gameConfigFile;
		}
	}
	private ArrayAdapter<GameListCellData> adapter;
	private ProgressDialog dialog=null;
	private Resources res;
	/**
	 * Replaced on every onResume, so it is null only before the first onResume has run.
	 */
	private MediaPlayer player;
	private SharedPreferences settings;
	private ImageView mainlogoImageView;
	private FrameLayout mainbgimage;
	private ImageButton help,sound,music,qiandao;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);

		settings=getSharedPreferences(SHARED_PREFERENCE, MODE_PRIVATE);
		SharedPreferences.Editor prefEditor=settings.edit();

		// Each default is written only when its key is absent, so values a player has already
		// changed survive restarts. All of them go out in the single commit after the checks.
		if(!settings.contains("ZG1_TimeType_GuanKa")){
			prefEditor.putInt("ZG1_TimeType_GuanKa", 1);
		}
		if(!settings.contains("ZG1_ScoreType_GuanKa")){
			prefEditor.putInt("ZG1_ScoreType_GuanKa", 1);
		}

		if(!settings.contains("ZG2_TimeType_GuanKa")){
			prefEditor.putInt("ZG2_TimeType_GuanKa", 1);
		}
		if(!settings.contains("ZG2_ScoreType_GuanKa")){
			prefEditor.putInt("ZG2_ScoreType_GuanKa", 1);
		}

		if(!settings.contains("ZG3_TimeType_GuanKa")){
			prefEditor.putInt("ZG3_TimeType_GuanKa", 1);
		}
		if(!settings.contains("ZG3_ScoreType_GuanKa")){
			prefEditor.putInt("ZG3_ScoreType_GuanKa", 1);
		}

		if(!settings.contains("ZG4_TimeType_GuanKa")){
			prefEditor.putInt("ZG4_TimeType_GuanKa", 1);
		}
		if(!settings.contains("ZG4_ScoreType_GuanKa")){
			prefEditor.putInt("ZG4_ScoreType_GuanKa", 1);
		}

		if(!settings.contains("ZGMode")){
			prefEditor.putInt("ZGMode", 1);
		}
		if(!settings.contains("ZGGuanKaMode")){
			prefEditor.putInt("ZGGuanKaMode", 1);
		}
		if(!settings.contains("ZGQBWHGuanKaMode")){
			prefEditor.putInt("ZGQBWHGuanKaMode", 1);
		}
		if(!settings.contains("ZGQBWHGuanKaModeGuanKa")){
			prefEditor.putBoolean("ZGQBWHGuanKaModeGuanKa", false);
		}
		// Only the first row starts unlocked. The other three need their ZGModeNum flag set by the
		// unlock dialog.
		if(!settings.contains("ZGModeNum1")){
			prefEditor.putBoolean("ZGModeNum1", true);
		}
		if(!settings.contains("ZGModeNum2")){
			prefEditor.putBoolean("ZGModeNum2", false);
		}
		if(!settings.contains("ZGModeNum3")){
			prefEditor.putBoolean("ZGModeNum3", false);
		}
		if(!settings.contains("ZGModeNum4")){
			prefEditor.putBoolean("ZGModeNum4", false);
		}


		prefEditor.commit();
		res=getResources();

		// Every row uses the game_list_cell layout, and initListCell fills its icon and label from
		// the GameListCellData at the same position. The label is always drawn in black.
		adapter=new ArrayAdapter<GameListCellData>(this, R.layout.game_list_cell){

			@Override
			public void initListCell(int position,View listCell,ViewGroup parent) {
				ImageView iconIv=(ImageView)listCell.findViewById(R.id.iconIv);
				TextView labelTv=(TextView)listCell.findViewById(R.id.labelTv);
				GameListCellData data=getItem(position);
				iconIv.setImageResource(data.iconResId);
				labelTv.setText(data.label);	
				labelTv.setTextColor(Color.BLACK);
			}
		};
		setListAdapter(adapter);

		// The order of these adds fixes positions 0 to 3, which onListItemClick switches on.
		// Reordering the rows would change which ZGMode value and unlock flag a tap uses.
		adapter.add(new GameListCellData(res.getString(R.string.main_zhongguo_menu1),R.drawable.zhongguowenhua_icon,"zhongguo_config.json"));
		adapter.add(new GameListCellData(res.getString(R.string.main_zhongguo_menu2),R.drawable.zhongguofeng_icon,"zhongguof_config.json"));
		adapter.add(new GameListCellData(res.getString(R.string.main_zhongguo_menu3),R.drawable.lianpu_icon,"lianpu_config.json"));
		adapter.add(new GameListCellData(res.getString(R.string.main_zhongguo_menu4),R.drawable.jingju_icon,"jingju_config.json"));
		
		// AdminAd reads settings, so this call must stay after the preferences are loaded above.
		AdminAd();
	}
	/**
	 * Builds both an AdMob banner and a Baidu view but attaches only one to the adcontainer
	 * layout. When DMOn is true or absent, the AdMob banner is attached and asked to load.
	 * Otherwise the Baidu view is attached.
	 */
	public void AdminAd(){
		
		//广告位
		LinearLayout mAdContainer = (LinearLayout) this.findViewById(R.id.adcontainer);
		AdView adView1 = new AdView(this);
		// 广告条
		adView1.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
		adView1.setAdSize(AdSize.BANNER);
		//百度广告代码
		AdSettings.setKey(new String[] { "baidu", "中国" });
		String adPlaceID = "YOUR_BAIDU_AD_PLACE_ID";
		com.baidu.mobads.AdView SSP_adView = new com.baidu.mobads.AdView(
				this, adPlaceID);

		//在此广告主开关
		if (settings.getBoolean("DMOn", true)) {
			mAdContainer.addView(adView1);
			adView1.loadAd(new AdRequest.Builder().build());
		} else {
			mAdContainer.addView(SSP_adView);
		}
		     
	}
	@Override
	public void onStart()   
	{   
		super.onStart();   
		// Paired with activityStop in onStop, so the analytics tracker sees each visible period of
		// the screen.
		EasyTracker.getInstance(this).activityStart(this);   
	}   

	@Override
	public void onStop()   
	{   
		super.onStop();   
		EasyTracker.getInstance(this).activityStop(this);   
	}
	
	@Override
	protected void onResume() {

		// ZGMode and ZGGuanKaMode go back to 1 each time the screen returns, so a mode chosen by
		// an earlier row tap does not carry over. A row tap sets ZGMode again before it starts
		// GuanKaSelect.
		res=getResources();
		SharedPreferences.Editor prefEditor=settings.edit();
		prefEditor.putInt("ZGMode", 1);
		prefEditor.putInt("ZGGuanKaMode", 1);
		prefEditor.commit();
		super.onResume();
		MobclickAgent.onResume(this);

		// Views are looked up and listeners attached on every resume. Setting a listener replaces
		// the earlier one, so a tap does not fire twice.
		help=(ImageButton)findViewById(R.id.helpBtn);
		qiandao=(ImageButton)findViewById(R.id.qiandaoBtn);
		sound=(ImageButton)findViewById(R.id.soundBtn);
		music=(ImageButton)findViewById(R.id.musicBtn);
		mainbgimage=(FrameLayout)findViewById(R.id.main_bgimage);
		mainlogoImageView=(ImageView)findViewById(R.id.mainlogo);

		// The icons mirror the stored flags, and a missing Sound or Music key counts as on.
		if(settings.getBoolean("Sound", true)){
			sound.setImageResource(R.drawable.menu_sound);
		}
		else
		{
			sound.setImageResource(R.drawable.menu_no_sound);
		}
		if(settings.getBoolean("Music", true)){
			music.setImageResource(R.drawable.menu_music);
		}
		else
		{
			music.setImageResource(R.drawable.menu_no_music);
		}

		mainbgimage.setBackgroundResource(R.drawable.bg_zgf);
		mainlogoImageView.setImageResource(R.drawable.zgf_logo);

		// Only the stored Sound flag and this icon change here; the player is not touched.
		sound.setOnClickListener(new View.OnClickListener() { 
			public void onClick(View v) {
				if(settings.getBoolean("Sound", true)){
					sound.setImageResource(R.drawable.menu_no_sound);
					SharedPreferences.Editor prefEditor=settings.edit();
					prefEditor.putBoolean("Sound", false);
					prefEditor.commit();
				}
				else
				{
					sound.setImageResource(R.drawable.menu_sound);
					SharedPreferences.Editor prefEditor=settings.edit();
					prefEditor.putBoolean("Sound", true);
					prefEditor.commit();
				}
			}
		});
		// Besides flipping the Music flag, this drives the current player directly, so it relies
		// on onResume having already created one.
		music.setOnClickListener(new View.OnClickListener() { 
			public void onClick(View v) {
				if(settings.getBoolean("Music", true)){
					music.setImageResource(R.drawable.menu_no_music);
					player.pause();
					SharedPreferences.Editor prefEditor=settings.edit();
					prefEditor.putBoolean("Music", false);
					prefEditor.commit();
				}
				else
				{
					music.setImageResource(R.drawable.menu_music);
					player.start();
					SharedPreferences.Editor prefEditor=settings.edit();
					prefEditor.putBoolean("Music", true);
					prefEditor.commit();

				}
			}
		});
		help.setOnClickListener(new View.OnClickListener() { 
			public void onClick(View v) {

				Intent i=new Intent(MainActivity_zhongguofeng.this,Help.class);
				startActivity(i);
			}
		});	
		qiandao.setOnClickListener(new View.OnClickListener() { 
			public void onClick(View v) {
				// Math.random() is in [0,1), so shuzi ranges from 1 to 4. For example, 0.6 gives
				// 3.4, which is cast to 3.
				int shuzi=(int)(Math.random()*4+1);
				long nowtime = System.currentTimeMillis();
				//签到间隔至少20小时
				if(nowtime-settings.getLong("QianDaoTime", 0)>=72000000){
					SharedPreferences.Editor prefEditor=settings.edit();
					// With no stored balance the count starts from 20, so a first check-in leaves
					// 21 to 24. The new time is saved in the same commit as the reward, so the two
					// never get out of step.
					prefEditor.putInt("ZuanShiShu", settings.getInt("ZuanShiShu", 20)+shuzi);
					prefEditor.putLong("QianDaoTime", nowtime);
					prefEditor.commit();
					Toast.makeText(MainActivity_zhongguofeng.this, String.format(res.getString(R.string.main_qiandao1),shuzi), Toast.LENGTH_SHORT).show();
				}	
				else
				{
					Toast.makeText(MainActivity_zhongguofeng.this, res.getString(R.string.main_qiandao2), Toast.LENGTH_SHORT).show();
				}
			}
		});
		// A new player is created on every resume and started only when music is enabled; onPause
		// pauses it, and the next onResume or onDestroy releases it.
		if(player!=null){
			player.release();
		}
		player=MediaPlayer.create(this, R.raw.bg);
		player.setLooping(true);
		if(settings.getBoolean("Music", true)){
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
		player.pause();
		super.onPause();
		// Paired with MobclickAgent.onResume, so the analytics session covers only the time the
		// screen is in front.
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		player.release();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Music is paused before any row action, including the ones that only open a dialog.
		// onResume starts it again if music is enabled. A player that never started is not
		// paused, as that would break the music button's later start.
		if(player.isPlaying()){
			player.pause();
		}
		// Position 4 opens ShuiGuoZhiShi without touching preferences. Every other position goes
		// through the editor below.
		if(position==4){
			Intent i=new Intent(MainActivity_zhongguofeng.this,ShuiGuoZhiShi.class);
			startActivity(i);
		}
		else
		{
			// Collects the ZGMode choice. The editor is committed once after the switch, after
			// startActivity has already been called.
			SharedPreferences.Editor prefEditor=settings.edit();
			switch(position){
			// Row 0 has no unlock check and always opens GuanKaSelect with ZGMode 1.
			case 0:
				prefEditor.putInt("ZGMode", 1);
				Intent i1=new Intent(MainActivity_zhongguofeng.this,GuanKaSelect.class);
				startActivity(i1);
				break;
			// A locked row starts nothing. It opens an offer dialog, which leads either to a
			// notice that the balance is under 40 or to a confirmation that spends 40. Unlocking
			// does not open the game; the player must tap the row again.
			case 1:	if(settings.getBoolean("ZGModeNum2", true)){
				prefEditor.putInt("ZGMode", 2);
				Intent i2=new Intent(MainActivity_zhongguofeng.this,GuanKaSelect.class);
				startActivity(i2);
			}	
			else
			{
				// setCancelable(false) stops the back key from dismissing the dialog, so its
				// buttons are the only way out. The inner dialogs work the same way.
				new AlertDialog.Builder(MainActivity_zhongguofeng.this)  
				.setTitle(res.getString(R.string.more_dialog_title))  
				.setMessage(res.getString(R.string.more_dialog_message))  
				.setCancelable(false)
				.setPositiveButton(res.getString(R.string.more_dialog_btn), new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) { 
						// A missing balance reads as 20 here, which is below 40, so the notice
						// branch is taken.
						if(settings.getInt("ZuanShiShu", 20)<40){
							String jieguo=res.getString(R.string.more_dialog_jieguo1);
							new AlertDialog.Builder(MainActivity_zhongguofeng.this)  
							.setTitle(res.getString(R.string.more_dialog_btn1))  
							.setMessage(String.format(res.getString(R.string.more_dialog_jieguo0),settings.getInt("ZuanShiShu", 20))+jieguo)
							.setCancelable(false)
							.setPositiveButton(res.getString(R.string.more_dialog_btn2), new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) { 
								}
							})
							.show(); 
						}
						else
						{
							String jieguo=res.getString(R.string.more_dialog_jieguo2);
							new AlertDialog.Builder(MainActivity_zhongguofeng.this)  
							.setTitle(res.getString(R.string.more_dialog_btn1))  
							.setMessage(String.format(res.getString(R.string.more_dialog_jieguo0),settings.getInt("ZuanShiShu", 20))+jieguo)
							.setCancelable(false)
							.setPositiveButton(res.getString(R.string.more_dialog_btn3), new  DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) { 
									// The flag and the new balance are written in one commit.
									// Example: a balance of 45 becomes 5 and ZGModeNum2 becomes
									// true, so the next tap on row 1 passes the check above.
									SharedPreferences.Editor prefEditor=settings.edit();
									prefEditor.putBoolean("ZGModeNum2", true);
									prefEditor.putInt("ZuanShiShu",settings.getInt("ZuanShiShu", 5) - 40);
									prefEditor.commit(); 
								}
							})
							.setNegativeButton(res.getString(R.string.more_dialog_btn4), new  DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) { 
								}
							})
							.show();
						}

					}
				}) 
				.setNegativeButton(res.getString(R.string.zhishi_dialog_btn4), new  DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) { 
					}
				})
				.show();
			} 
			break;
			// Rows 2 and 3 repeat the row 1 flow, using ZGModeNum3 with ZGMode 3 and ZGModeNum4
			// with ZGMode 4.
			case 2:	if(settings.getBoolean("ZGModeNum3", true)){
				prefEditor.putInt("ZGMode", 3);
				Intent i3=new Intent(MainActivity_zhongguofeng.this,GuanKaSelect.class);
				startActivity(i3);
			}	
			else
			{
				new AlertDialog.Builder(MainActivity_zhongguofeng.this)  
				.setTitle(res.getString(R.string.more_dialog_title))  
				.setMessage(res.getString(R.string.more_dialog_message))  
				.setCancelable(false)
				.setPositiveButton(res.getString(R.string.more_dialog_btn), new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) { 
						if(settings.getInt("ZuanShiShu", 20)<40){
							String jieguo=res.getString(R.string.more_dialog_jieguo1);
							new AlertDialog.Builder(MainActivity_zhongguofeng.this)  
							.setTitle(res.getString(R.string.more_dialog_btn1))  
							.setMessage(String.format(res.getString(R.string.more_dialog_jieguo0),settings.getInt("ZuanShiShu", 20))+jieguo)
							.setCancelable(false)
							.setPositiveButton(res.getString(R.string.more_dialog_btn2), new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) { 
								}
							})
							.show(); 
						}
						else
						{
							String jieguo=res.getString(R.string.more_dialog_jieguo2);
							new AlertDialog.Builder(MainActivity_zhongguofeng.this)  
							.setTitle(res.getString(R.string.more_dialog_btn1))  
							.setMessage(String.format(res.getString(R.string.more_dialog_jieguo0),settings.getInt("ZuanShiShu", 20))+jieguo)
							.setCancelable(false)
							.setPositiveButton(res.getString(R.string.more_dialog_btn3), new  DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) { 
									// Same 40 spend as row 1, here unlocking row 2 through
									// ZGModeNum3.
									SharedPreferences.Editor prefEditor=settings.edit();
									prefEditor.putBoolean("ZGModeNum3", true);
									prefEditor.putInt("ZuanShiShu",settings.getInt("ZuanShiShu", 5) - 40);
									prefEditor.commit(); 
								}
							})
							.setNegativeButton(res.getString(R.string.more_dialog_btn4), new  DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) { 
								}
							})
							.show();
						}

					}
				}) 
				.setNegativeButton(res.getString(R.string.zhishi_dialog_btn4), new  DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) { 
					}
				})
				.show();
			}	
			break;
			case 3:	 if(settings.getBoolean("ZGModeNum4", true)){
				prefEditor.putInt("ZGMode", 4);
				Intent i4=new Intent(MainActivity_zhongguofeng.this,GuanKaSelect.class);
				startActivity(i4);
			}	
			else
			{
				new AlertDialog.Builder(MainActivity_zhongguofeng.this)  
				.setTitle(res.getString(R.string.more_dialog_title))  
				.setMessage(res.getString(R.string.more_dialog_message))  
				.setCancelable(false)
				.setPositiveButton(res.getString(R.string.more_dialog_btn), new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) { 
						if(settings.getInt("ZuanShiShu", 20)<40){
							String jieguo=res.getString(R.string.more_dialog_jieguo1);
							new AlertDialog.Builder(MainActivity_zhongguofeng.this)  
							.setTitle(res.getString(R.string.more_dialog_btn1))  
							.setMessage(String.format(res.getString(R.string.more_dialog_jieguo0),settings.getInt("ZuanShiShu", 20))+jieguo)
							.setCancelable(false)
							.setPositiveButton(res.getString(R.string.more_dialog_btn2), new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) { 
								}
							})
							.show(); 
						}
						else
						{
							String jieguo=res.getString(R.string.more_dialog_jieguo2);
							new AlertDialog.Builder(MainActivity_zhongguofeng.this)  
							.setTitle(res.getString(R.string.more_dialog_btn1))  
							.setMessage(String.format(res.getString(R.string.more_dialog_jieguo0),settings.getInt("ZuanShiShu", 20))+jieguo)
							.setCancelable(false)
							.setPositiveButton(res.getString(R.string.more_dialog_btn3), new  DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) { 
									// Same 40 spend, here unlocking row 3 through ZGModeNum4.
									SharedPreferences.Editor prefEditor=settings.edit();
									prefEditor.putBoolean("ZGModeNum4", true);
									prefEditor.putInt("ZuanShiShu",settings.getInt("ZuanShiShu", 5) - 40);
									prefEditor.commit(); 
								}
							})
							.setNegativeButton(res.getString(R.string.more_dialog_btn4), new  DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) { 
								}
							})
							.show();
						}

					}
				}) 
				.setNegativeButton(res.getString(R.string.zhishi_dialog_btn4), new  DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) { 
					}
				})
				.show();
			}	
			break;
			
			}
			// For a row that started GuanKaSelect, this stores the new ZGMode. For a locked row
			// the editor holds nothing, and this commit changes nothing; the unlock dialog commits
			// through its own editor.
			prefEditor.commit();
		}
		super.onListItemClick(l, v, position, id);
	}

}
