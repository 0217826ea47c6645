/*
 * Runs the menu screen for one group of four game modes, keeping all of its state in one private
 * preference file. onCreate writes default values for keys that are still missing, fills the list
 * with four rows and adds a banner ad. onResume resets the chosen mode, wires the sound, music,
 * help and check-in buttons, and starts a new looping background player. A list click stores the
 * mode number in JCMode and opens GuanKaSelect, or shows dialogs that spend 40 ZuanShiShu to
 * unlock a locked mode. The player field is created in onResume, paused in onPause and list
 * clicks, and released in onDestroy.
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

/**
 * A ListActivity, so the rows come from the adapter set in onCreate and each tap arrives in
 * onListItemClick with the row's index.
 */
public class MainActivity_jiachu extends ListActivity{

	/**
	 * Dismissed and set back to null in onPause whenever it holds a dialog.
	 */
	private ProgressDialog dialog = null;
	/**
	 * Name of the preference file opened in MODE_PRIVATE; the unlock flags, the mode numbers, the
	 * sound and music switches, the ZuanShiShu count and the last check-in time all live in it.
	 */
	public static final String SHARED_PREFERENCE = "LianLianKanPre";
	/**
	 * Rows in insertion order, so a row's index in this adapter is the position onListItemClick
	 * receives.
	 */
	private ArrayAdapter<GameListCellData> adapter;

	private Resources res;
    private SharedPreferences settings;
    /**
     * Assigned only in onResume, so the button handlers and the lifecycle methods below rely on
     * onResume having run first.
     */
    private MediaPlayer player;
    private ImageButton help, qiandao, sound, music;
    private FrameLayout mainbgimage;
    private ImageView mainlogoImageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);

        settings = getSharedPreferences(SHARED_PREFERENCE, MODE_PRIVATE);//打开配置文件
        // One editor gathers all the defaults so that they are written together by the single
        // commit below.
        SharedPreferences.Editor prefEditor = settings.edit();
        //初始化数据
        if(settings.contains("JC1_TimeType_GuanKa")==false) prefEditor.putInt("JC1_TimeType_GuanKa", 1);//加初-1-限时时间类型
        if(settings.contains("JC1_ScoreType_GuanKa")==false) prefEditor.putInt("JC1_ScoreType_GuanKa", 1);//加初-1-分数要求类型

        if(settings.contains("JC2_TimeType_GuanKa")==false) prefEditor.putInt("JC2_TimeType_GuanKa", 1);//加初-2-限时时间类型
        if(settings.contains("JC2_ScoreType_GuanKa")==false) prefEditor.putInt("JC2_ScoreType_GuanKa", 1);//加初-2-分数要求类型


        if(settings.contains("JC3_TimeType_GuanKa")==false) prefEditor.putInt("JC3_TimeType_GuanKa", 1);//加初-3-限时时间类型
        if(settings.contains("JC3_ScoreType_GuanKa")==false) prefEditor.putInt("JC3_ScoreType_GuanKa", 1);//加初-3-分数要求类型

        if(settings.contains("JC4_TimeType_GuanKa")==false) prefEditor.putInt("JC4_TimeType_GuanKa", 1);//加初-4-限时时间类型
        if(settings.contains("JC4_ScoreType_GuanKa")==false) prefEditor.putInt("JC4_ScoreType_GuanKa", 1);//加初-4-分数要求类型

        if(settings.contains("JCMode")==false) prefEditor.putInt("JCMode", 1);//加初Game模式
        if(settings.contains("JCGuanKaMode")==false) prefEditor.putInt("JCGuanKaMode", 1);//加初关卡模式
        //加初-全部完的关卡是否显示
        if(settings.contains("JCQBWHGuanKaMode")==false) prefEditor.putInt("JCQBWHGuanKaMode", 1);

        //加初-全部完的关卡是否已经点击了解锁
        if(settings.contains("JCQBWHGuanKaModeGuanKa")==false) prefEditor.putBoolean("JCQBWHGuanKaModeGuanKa", false);

        //加初-控制第1个模式是否已解锁
        if(settings.contains("JCModeNum1")==false) prefEditor.putBoolean("JCModeNum1", true);
        //加初-控制第2个模式是否已解锁
        if(settings.contains("JCModeNum2")==false) prefEditor.putBoolean("JCModeNum2", false);
        //加初-控制第3个模式是否已解锁
        if(settings.contains("JCModeNum3")==false) prefEditor.putBoolean("JCModeNum3", false);
        //加初-控制第4个模式是否已解锁
        if(settings.contains("JCModeNum4")==false) prefEditor.putBoolean("JCModeNum4", false);
        // commit writes synchronously, so the seeded keys exist before the list and the ad code
        // read settings.
        prefEditor.commit();

        res = getResources();//语言资源
        //菜单设置
        adapter = new ArrayAdapter<GameListCellData>(this, R.layout.game_list_cell) {
			@Override
			public void initListCell(int position, View listCell, ViewGroup parent) {
				ImageView iconIv = (ImageView) listCell.findViewById(R.id.iconIv);
				TextView labelTv = (TextView) listCell.findViewById(R.id.labelTv);

				// Shows the item's icon and label in black text; gameConfigFile is not used when
				// the row is drawn.
				GameListCellData data = getItem(position);
				iconIv.setImageResource(data.iconResId);
				labelTv.setText(data.label);
				labelTv.setTextColor(Color.BLACK);
			}
		};

		setListAdapter(adapter);

		// The order of these four adds fixes positions 0 to 3, which onListItemClick maps to
		// JCMode 1 to 4.
		adapter.add(new GameListCellData(res.getString(R.string.main_jiachu_menu1), R.drawable.dog_icon, "dog_config.json"));
		adapter.add(new GameListCellData(res.getString(R.string.main_jiachu_menu2), R.drawable.cat_icon, "cat_config.json"));
		adapter.add(new GameListCellData(res.getString(R.string.main_jiachu_menu3), R.drawable.hudie_icon, "hudie_config.json"));
		adapter.add(new GameListCellData(res.getString(R.string.main_jiachu_menu4), R.drawable.tropical_fish_icon, "caiyu_config.json"));
		// Called last, because it reads the settings field, which is assigned at the top of
		// onCreate.
		AdminAd();
	}
	//广告加载
    public void AdminAd() {
        LinearLayout mAdContainer = (LinearLayout) findViewById(R.id.adcontainer);

        AdView adView = new AdView(this);
        adView.setAdUnitId("a1530425a2c4b80");
        adView.setAdSize(AdSize.BANNER);

        //主界面开始广告投放
        AdSettings.setKey(new String[]{
                "baidu"
                , "中国"
        });
        String adPlaceID = "2686016";
        com.baidu.mobads.AdView SSP_adView = new com.baidu.mobads.AdView(this, adPlaceID);

        //广告投放开始
        if (settings.getBoolean("DMOn", true)){
            mAdContainer.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        }else {
            mAdContainer.addView(SSP_adView);
        }
    }

    /**
     * onStart and onStop come as a pair, so the tracker sees this activity become visible and then
     * hidden.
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
    protected void onResume() {
    	// Each time the screen returns, JCMode and JCGuanKaMode are set back to 1, so a mode
    	// picked earlier does not carry over until a row is tapped again.
    	res=getResources();
    	//初始化游戏模式
        SharedPreferences.Editor prefEditor = settings.edit();
        prefEditor.putInt("JCMode", 1);
        prefEditor.putInt("JCGuanKaMode", 1);
        prefEditor.commit();
		super.onResume();

	/* 友盟消息响应*/
	MobclickAgent.onResume(this);

 	// Views are looked up and listeners attached on every resume; setOnClickListener replaces the
 	// earlier listener, so taps are not handled twice.
 	help = (ImageButton)findViewById(R.id.helpBtn);
 	qiandao = (ImageButton)findViewById(R.id.qiandaoBtn);
    sound = (ImageButton)findViewById(R.id.soundBtn);
    music = (ImageButton)findViewById(R.id.musicBtn);
    mainbgimage = (FrameLayout) findViewById(R.id.main_bgimage);
    mainlogoImageView = (ImageView) findViewById(R.id.mainlogo);

     //音效设置初始化
     if(settings.getBoolean("Sound", true)) sound.setImageResource(R.drawable.menu_sound);
     else sound.setImageResource(R.drawable.menu_no_sound);

     //背景音乐设置初始化
     if(settings.getBoolean("Music", true)) music.setImageResource(R.drawable.menu_music);
     else music.setImageResource(R.drawable.menu_no_music);
        //设置背景和标志

        mainbgimage.setBackgroundResource(R.drawable.bg_jc);
        mainlogoImageView.setImageResource(R.drawable.jiachu_logo);




     sound.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The click flips the stored flag and the icon together; a missing Sound key counts as
			// on, so the first tap turns sound off.
			if(settings.getBoolean("Sound", true)){//声音关闭
     			sound.setImageResource(R.drawable.menu_no_sound);
        		SharedPreferences.Editor prefEditor = settings.edit();
        		prefEditor.putBoolean("Sound", false );
        		prefEditor.commit();
     		}else{
     			sound.setImageResource(R.drawable.menu_sound);
        		SharedPreferences.Editor prefEditor = settings.edit();
        		prefEditor.putBoolean("Sound", true );
        		prefEditor.commit();
     		}
		}
	});

     music.setOnClickListener(new View.OnClickListener() {
 		@Override
 		public void onClick(View v) {
 			// Besides flipping the stored flag, the click pauses or starts the player, which
 			// exists by now because it is created at the end of this same onResume, before any
 			// click can be handled.
 			if(settings.getBoolean("Music", true)){//音乐关闭
 				music.setImageResource(R.drawable.menu_no_music);
 				player.pause();
         		SharedPreferences.Editor prefEditor = settings.edit();
         		prefEditor.putBoolean("Music", false );
         		prefEditor.commit();
      		}else{//音乐开启
      			music.setImageResource(R.drawable.menu_music);
         		player.start();
         		SharedPreferences.Editor prefEditor = settings.edit();
         		prefEditor.putBoolean("Music", true );
         		prefEditor.commit();
      		}
 		}
 	});

     help.setOnClickListener(new View.OnClickListener() {
 		@Override
 		public void onClick(View v) {
 			Intent i = new Intent(MainActivity_jiachu.this, Help.class);
 			startActivity(i);
 		}
 	});
     qiandao.setOnClickListener(new View.OnClickListener() {
 		@Override
 		public void onClick(View v) {
 			// Math.random() is in [0,1), so the value before the cast is in [1,5) and the cast
 			// gives 1 to 4; for example 0.6*4+1 = 3.4 becomes 3.
 			int shuzi = (int) (Math.random()*4+1);
 			long nowtime = System.currentTimeMillis();
 			// The wait is 20*60*60*1000 = 72,000,000 ms, which is 20 hours. QianDaoTime defaults
 			// to 0, so the first check-in always passes; with no stored count and a reward of 3,
 			// ZuanShiShu becomes 20+3 = 23.
 			if(nowtime-settings.getLong("QianDaoTime", 0)>=(20*60*60*1000) ){//可以签到了
 				SharedPreferences.Editor prefEditor = settings.edit();
 				prefEditor.putInt("ZuanShiShu", settings.getInt("ZuanShiShu", 20)+shuzi);
 				prefEditor.putLong("QianDaoTime", nowtime);
 				prefEditor.commit();
 				Toast.makeText(MainActivity_jiachu.this, String.format(res.getString(R.string.main_qiandao1),shuzi),  Toast.LENGTH_SHORT).show();
 			}else{//还不能签到
 				Toast.makeText(MainActivity_jiachu.this, res.getString(R.string.main_qiandao2),  Toast.LENGTH_SHORT).show();
 			}
 		}
 	});

     // onResume can run many times, so the old player is released before a new one is created, and
     // only one track plays.
     if(player != null) player.release();
     player=MediaPlayer.create(this, R.raw.bg);
     // The track loops for as long as the screen is shown, and it starts only when the stored
     // Music flag, on by default, is set.
     player.setLooping(true);
    	if(settings.getBoolean("Music", true)) player.start();

	}

	@Override
	protected void onPause() {
		// Runs before super.onPause so that no dialog outlives the screen being hidden.
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		// Pauses the player that onResume started; onResume replaces it when the screen comes
		// back.
		player.pause();
		super.onPause();

		/* 友盟消息的响应*/
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
	    super.onDestroy();
		// Releases the player last created by onResume.
		player.release();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// The background music is paused before any navigation or dialog. onResume creates and
		// starts a new player when this screen returns. A player that never started is not
		// paused, as that would break the music button's later start.
		if(player.isPlaying()) player.pause();
		// Position 4 opens ShuiGuoZhiShi and writes no preferences.
		if(position==4){//第5项(0-4)
			Intent i = new Intent(this, ShuiGuoZhiShi.class);
			startActivity(i);
		}else{
    		// Collects the JCMode write for whichever branch below starts GuanKaSelect; the commit
    		// after the switch also runs when a locked mode only opens a dialog and nothing was
    		// put.
    		SharedPreferences.Editor prefEditor = settings.edit();
			// Each unlocked mode stores its number in JCMode before GuanKaSelect starts. The
			// editor is committed after the switch, and GuanKaSelect reads JCMode to choose the
			// config file.
			switch(position){
			// Mode 1 has no unlock check and always opens GuanKaSelect.
			case 0:
	    			prefEditor.putInt("JCMode", 1);
					Intent i1 = new Intent(this, GuanKaSelect.class);
					startActivity(i1);
					break;
				case 1:
	    			// The true default applies only if the key is missing; onCreate seeds
	    			// JCModeNum2 as false, so this mode stays locked until the purchase below.
	    			if(settings.getBoolean("JCModeNum2", true)){
	        			prefEditor.putInt("JCMode", 2);
	    				Intent i2 = new Intent(this, GuanKaSelect.class);
	    				startActivity(i2);
	    			}else{
	    					// The first dialog cannot be cancelled; its positive button leads to
	    					// the cost check, and its negative button closes it.
	    					new AlertDialog.Builder(MainActivity_jiachu.this)
	    					.setTitle(res.getString(R.string.more_dialog_title))
	    				// 提示框标题
	    					.setMessage(res.getString(R.string.more_dialog_message))
	    				// 提示框内容
	    					.setCancelable(false)
	    					.setPositiveButton(
	    							res.getString(R.string.more_dialog_btn),
	    							new DialogInterface.OnClickListener() {
	    								public void onClick(DialogInterface dialog,
	    										int which) {

	    									// Unlocking costs 40. With fewer, for example 25, a
	    									// notice shows the balance and nothing changes; with
	    									// 40 or more, a second dialog asks for confirmation.
	    									if(settings.getInt("ZuanShiShu", 20)<40){
										    	  String jieguo = res.getString(R.string.more_dialog_jieguo1);
										    	  new AlertDialog.Builder(MainActivity_jiachu.this)
												.setTitle(res.getString(R.string.more_dialog_btn1))
												// 提示框标题
												.setMessage(String.format(res.getString(R.string.more_dialog_jieguo0),settings.getInt("ZuanShiShu", 20))+jieguo)
												// 提示框内容
												.setCancelable(false)
												.setPositiveButton(
														res.getString(R.string.more_dialog_btn2),
														new DialogInterface.OnClickListener() {
								 							public void onClick(DialogInterface dialog, int which) {
								 							}
								 						}).show();
										      }else{
										    	  String jieguo = res.getString(R.string.more_dialog_jieguo2);
										    	  new AlertDialog.Builder(MainActivity_jiachu.this)
												.setTitle(res.getString(R.string.more_dialog_btn1))
												// 提示框标题
												.setMessage(String.format(res.getString(R.string.more_dialog_jieguo0),settings.getInt("ZuanShiShu", 20))+jieguo)
												// 提示框内容
												.setCancelable(false)
												.setPositiveButton(
														res.getString(R.string.more_dialog_btn3),
														new DialogInterface.OnClickListener() {
								 							public void onClick(DialogInterface dialog, int which) {
								    							// Confirming sets the unlock flag and subtracts 40,
								    							// so 45 becomes 5. GuanKaSelect is not started here;
								    							// the row must be tapped again to enter the mode.
								    							SharedPreferences.Editor prefEditor = settings.edit();
								                       			prefEditor.putBoolean("JCModeNum2", true);
								                       			prefEditor.putInt("ZuanShiShu", settings.getInt("ZuanShiShu", 5)-40);
								                       			prefEditor.commit();
								 							}
								 						}).setNegativeButton(res.getString(R.string.more_dialog_btn4),new DialogInterface.OnClickListener() {
															public void onClick(DialogInterface dialog,
																	int which) {
															}
														})
												.show();
										      }



	    								}
	    							}).setNegativeButton(res.getString(R.string.zhishi_dialog_btn4),new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,
												int which) {
										}
									})
	    					.show();
	    			}
					break;
				case 2:
	    			// Same flow as position 1, for mode 3 and the JCModeNum3 flag.
	    			if(settings.getBoolean("JCModeNum3", true)){
	        			prefEditor.putInt("JCMode", 3);
	    				Intent i3 = new Intent(this, GuanKaSelect.class);
	    				startActivity(i3);
	    			}else{
	    					new AlertDialog.Builder(MainActivity_jiachu.this)
	    					.setTitle(res.getString(R.string.more_dialog_title))
	    				// 提示框标题
	    					.setMessage(res.getString(R.string.more_dialog_message))
	    				// 提示框内容
	    					.setCancelable(false)
	    					.setPositiveButton(
	    							res.getString(R.string.more_dialog_btn),
	    							new DialogInterface.OnClickListener() {
	    								public void onClick(DialogInterface dialog,
	    										int which) {

	    									if(settings.getInt("ZuanShiShu", 20)<40){
										    	  String jieguo = res.getString(R.string.more_dialog_jieguo1);
										    	  new AlertDialog.Builder(MainActivity_jiachu.this)
												.setTitle(res.getString(R.string.more_dialog_btn1))
												// 提示框标题
												.setMessage(String.format(res.getString(R.string.more_dialog_jieguo0),settings.getInt("ZuanShiShu", 20))+jieguo)
												// 提示框内容
												.setCancelable(false)
												.setPositiveButton(
														res.getString(R.string.more_dialog_btn2),
														new DialogInterface.OnClickListener() {
								 							public void onClick(DialogInterface dialog, int which) {
								 							}
								 						}).show();
										      }else{
										    	  String jieguo = res.getString(R.string.more_dialog_jieguo2);
										    	  new AlertDialog.Builder(MainActivity_jiachu.this)
												.setTitle(res.getString(R.string.more_dialog_btn1))
												// 提示框标题
												.setMessage(String.format(res.getString(R.string.more_dialog_jieguo0),settings.getInt("ZuanShiShu", 20))+jieguo)
												// 提示框内容
												.setCancelable(false)
												.setPositiveButton(
														res.getString(R.string.more_dialog_btn3),
														new DialogInterface.OnClickListener() {
								 							public void onClick(DialogInterface dialog, int which) {
								    							SharedPreferences.Editor prefEditor = settings.edit();
								                       			// Unlocks mode 3 and takes 40 from ZuanShiShu, as in
								                       			// the mode 2 branch.
								                       			prefEditor.putBoolean("JCModeNum3", true);
								                       			prefEditor.putInt("ZuanShiShu", settings.getInt("ZuanShiShu", 5)-40);
								                       			prefEditor.commit();
								 							}
								 						}).setNegativeButton(res.getString(R.string.more_dialog_btn4),new DialogInterface.OnClickListener() {
															public void onClick(DialogInterface dialog,
																	int which) {
															}
														})
												.show();
										      }



	    								}
	    							}).setNegativeButton(res.getString(R.string.zhishi_dialog_btn4),new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,
												int which) {
										}
									})
	    					.show();
	    			}
					break;
				case 3:
	    			// Same flow as position 1, for mode 4 and the JCModeNum4 flag.
	    			if(settings.getBoolean("JCModeNum4", true)){
	        			prefEditor.putInt("JCMode", 4);
	    				Intent i4 = new Intent(this, GuanKaSelect.class);
	    				startActivity(i4);
	    			}else{
	    					new AlertDialog.Builder(MainActivity_jiachu.this)
	    					.setTitle(res.getString(R.string.more_dialog_title))
	    				// 提示框标题
	    					.setMessage(res.getString(R.string.more_dialog_message))
	    				// 提示框内容
	    					.setCancelable(false)
	    					.setPositiveButton(
	    							res.getString(R.string.more_dialog_btn),
	    							new DialogInterface.OnClickListener() {
	    								public void onClick(DialogInterface dialog,
	    										int which) {

	    									if(settings.getInt("ZuanShiShu", 20)<40){
										    	  String jieguo = res.getString(R.string.more_dialog_jieguo1);
										    	  new AlertDialog.Builder(MainActivity_jiachu.this)
												.setTitle(res.getString(R.string.more_dialog_btn1))
												// 提示框标题
												.setMessage(String.format(res.getString(R.string.more_dialog_jieguo0),settings.getInt("ZuanShiShu", 20))+jieguo)
												// 提示框内容
												.setCancelable(false)
												.setPositiveButton(
														res.getString(R.string.more_dialog_btn2),
														new DialogInterface.OnClickListener() {
								 							public void onClick(DialogInterface dialog, int which) {
								 							}
								 						}).show();
										      }else{
										    	  String jieguo = res.getString(R.string.more_dialog_jieguo2);
										    	  new AlertDialog.Builder(MainActivity_jiachu.this)
												.setTitle(res.getString(R.string.more_dialog_btn1))
												// 提示框标题
												.setMessage(String.format(res.getString(R.string.more_dialog_jieguo0),settings.getInt("ZuanShiShu", 20))+jieguo)
												// 提示框内容
												.setCancelable(false)
												.setPositiveButton(
														res.getString(R.string.more_dialog_btn3),
														new DialogInterface.OnClickListener() {
								 							public void onClick(DialogInterface dialog, int which) {
								    							SharedPreferences.Editor prefEditor = settings.edit();
								                       			// Unlocks mode 4 and takes 40 from ZuanShiShu, as in
								                       			// the other branches.
								                       			prefEditor.putBoolean("JCModeNum4", true);
								                       			prefEditor.putInt("ZuanShiShu", settings.getInt("ZuanShiShu", 5)-40);
								                       			prefEditor.commit();
								 							}
								 						}).setNegativeButton(res.getString(R.string.more_dialog_btn4),new DialogInterface.OnClickListener() {
															public void onClick(DialogInterface dialog,
																	int which) {
															}
														})
												.show();
										      }



	    								}
	    							}).setNegativeButton(res.getString(R.string.zhishi_dialog_btn4),new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,
												int which) {
										}
									})
	    					.show();
	    			}
					break;
			}
			// Writes the JCMode value chosen in the switch, or nothing if the tapped mode was
			// locked.
			prefEditor.commit();
		}

		super.onListItemClick(l, v, position, id);
	}

	/**
	 * One menu row: the text shown, the drawable used as its icon, and the name of a game config
	 * file.
	 */
	public static class GameListCellData {

		public String label = null;
		public int iconResId = 0;
		/**
		 * Set from the constructor for each row; no code in this activity reads it.
		 */
		public String gameConfigFile = null;

		public GameListCellData(String label, int iconResId,  String gameConfigFile) {
			this.label = label;
			this.iconResId = iconResId;
			this.gameConfigFile = gameConfigFile;
		}
	}

}
