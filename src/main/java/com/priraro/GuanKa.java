/*
 * Shows a level-selection grid for the matching game. onResume reads the chosen icon set, game
 * mode and board configuration from shared preferences. setGuanKa then looks up how many levels
 * are unlocked for that combination, picks the config file name and fills the GridView with open
 * or locked cells. Tapping an open cell starts LinkGameActivity with that file and the zero-based
 * level index. The fields are shared between onResume, setGuanKa and the click listener, so
 * onResume must set the three mode fields before setGuanKa runs; background music is a looping
 * MediaPlayer rebuilt on each resume.
 */
package com.priraro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import com.baidu.mobads.AdSettings;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class GuanKa extends Activity {
	private MediaPlayer player;
	private GridView gridView;
	/**
	 * Selects the progress key family in setGuanKa: 2 reads the TimeType keys and 3 the ScoreType
	 * keys, while any other value reads no progress and sets no cell count. It is overwritten from
	 * preferences on each resume.
	 */
	private int mode_type = 1;
	/**
	 * Highest unlocked level, counted from 1, so cells 1 to guanka are open. When a progress key
	 * is absent the lookup returns 1, which leaves level 1 open.
	 */
	private int guanka = 1;
	/**
	 * Board configuration from 1 to 4. It is the digit inside the progress keys and picks the
	 * config file within an icon set.
	 */
	private int configmode = 1;
	/**
	 * Icon set from 1 to 6. It picks both the progress key prefix and the family of config files.
	 */
	private int tubiaomode = 1;
	/**
	 * Number of grid cells. It is set to 147 only when mode_type is 2 or 3; otherwise it keeps its
	 * previous value, which starts at 0 and gives an empty grid.
	 */
	private int len;
	/**
	 * Config file name handed to LinkGameActivity as the "configFile" extra. It stays null until
	 * setGuanKa matches one of its cases.
	 */
	private String configString;
	private SharedPreferences settings;
	private SimpleAdapter adapterSimple;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_guanka);
		// Other screens must use the same "LianLianKanPre" file name for progress and settings to
		// be shared.
		this.settings = getSharedPreferences("LianLianKanPre", MODE_PRIVATE);
		AdminAd();
	}

	/**
	 * Builds both ad views up front but attaches only one. When "DMOn" is true, which is also the
	 * default when it was never stored, the com.google.android.gms banner is added and a request
	 * is loaded. Otherwise the com.baidu.mobads view is added, and nothing is loaded here for it.
	 */
	public void AdminAd(){
		LinearLayout mAdContainer = (LinearLayout) this.findViewById(R.id.adcontainer);
        AdView adView1 = new AdView(this);
        adView1.setAdUnitId("YOUR_AD_UNIT_ID");
		adView1.setAdSize(AdSize.BANNER);
		AdSettings.setKey(new String[] { "baidu", "中国" }); 
		String adPlaceID = "YOUR_AD_PLACE_ID";
		com.baidu.mobads.AdView SSP_adView = new com.baidu.mobads.AdView(this, adPlaceID);
		if(this.settings.getBoolean("DMOn", true)) {
			mAdContainer.addView(adView1);
	        AdRequest adRequest = new AdRequest.Builder().build();
			adView1.loadAd(adRequest);
		} else {
			mAdContainer.addView(SSP_adView);
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Pairs with activityStop in onStop, so the tracker sees exactly the span in which this
		// screen is visible.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	protected void onResume() {
		// The three mode values are read fresh on every resume, so choices made on other screens
		// show up here when the user comes back.
		this.tubiaomode = settings.getInt("TuBiaoMode", 1);
		// The icon set picks which pair of keys holds the mode and configuration; for 3, mode_type
		// comes from DWGuanKaMode and configmode from DWMode. A value outside 1 to 6 leaves both
		// fields as they were.
		switch(this.tubiaomode) {
		case 1:
			this.mode_type = settings.getInt("GuanKaMode", 1);
			this.configmode = settings.getInt("Mode", 1);
			break;
		case 2:
			this.mode_type = settings.getInt("SSGuanKaMode", 1);
			this.configmode = settings.getInt("SSMode", 1);
			break;
		case 3:
			this.mode_type = settings.getInt("DWGuanKaMode", 1);
			this.configmode = settings.getInt("DWMode", 1);
			break;
		case 4:
			this.mode_type = settings.getInt("JCGuanKaMode", 1);
			this.configmode = settings.getInt("JCMode", 1);
			break;
		case 5:
			this.mode_type = settings.getInt("JTGuanKaMode", 1);
			this.configmode = settings.getInt("JTMode", 1);
			break;
		case 6:
			this.mode_type = settings.getInt("ZGGuanKaMode", 1);
			this.configmode = settings.getInt("ZGMode", 1);
			break;
		}
		// setGuanKa depends on the three fields just set. Rebuilding the grid here means levels
		// unlocked during a game appear open on return.
		this.setGuanKa();
		// A new player is created on each resume, so the one paused by the last onPause is released
		// first. onDestroy releases the last one created.
		if (this.player != null)
			this.player.release();
		this.player = MediaPlayer.create(this, R.raw.back2new);
		player.setLooping(true);
		// The music flag defaults to on when never stored. The player is created either way, so
		// onPause has one to pause.
		if(this.settings.getBoolean("Music", true))
			player.start();
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		// This only pauses; the player object is kept until the next onResume or onDestroy
		// releases it.
		this.player.pause();
		super.onPause();
	}
	
	@Override 
	protected void onDestroy() {
		super.onDestroy();
		// Releases the player most recently created by onResume.
		this.player.release();
		MobclickAgent.onPause(this);
	}
	
	/**
	 * Works in three steps: it reads the unlocked-level count for the current combination, picks
	 * the config file name, then builds a fresh adapter and click listener. The progress key is
	 * the icon-set prefix (1 SG, 2 SS, 3 DW, 4 JC, 5 JT, 6 ZG), then configmode's digit, then
	 * _TimeType_GuanKa for mode_type 2 or _ScoreType_GuanKa for mode_type 3. For example,
	 * tubiaomode 3, configmode 2 and mode_type 3 read DW2_ScoreType_GuanKa.
	 */
	public void setGuanKa() {
		// A configmode outside 1 to 4 skips this switch, so guanka and len keep the values from
		// the previous call.
		switch(configmode) {
		case 1:
			if(this.mode_type == 2) {
				switch(this.tubiaomode) {
				case 1:
					this.guanka = settings.getInt("SG1_TimeType_GuanKa", 1);
					break;
				case 2:
					this.guanka = settings.getInt("SS1_TimeType_GuanKa", 1);
					break;
				case 3:
					this.guanka = settings.getInt("DW1_TimeType_GuanKa", 1);
					break;
				case 4:
					this.guanka = settings.getInt("JC1_TimeType_GuanKa", 1);
					break;
				case 5:
					this.guanka = settings.getInt("JT1_TimeType_GuanKa", 1);
					break;
				case 6:
					this.guanka = settings.getInt("ZG1_TimeType_GuanKa", 1);
					break;
				}
				// Every branch sets 147 cells, whatever the unlocked count; locked levels are
				// shown, not hidden.
				this.len = 147;
			} else if(this.mode_type == 3) {
				switch(this.tubiaomode) {
				case 1:
					this.guanka = settings.getInt("SG1_ScoreType_GuanKa", 1);
					break;
				case 2:
					this.guanka = settings.getInt("SS1_ScoreType_GuanKa", 1);
					break;
				case 3:
					this.guanka = settings.getInt("DW1_ScoreType_GuanKa", 1);
					break;
				case 4:
					this.guanka = settings.getInt("JC1_ScoreType_GuanKa", 1);
					break;
				case 5:
					this.guanka = settings.getInt("JT1_ScoreType_GuanKa", 1);
					break;
				case 6:
					this.guanka = settings.getInt("ZG1_ScoreType_GuanKa", 1);
					break;
				}
				this.len = 147;
			}
			break;
		case 2:
			if(this.mode_type == 2) {
				switch(this.tubiaomode) {
				case 1:
					this.guanka = settings.getInt("SG2_TimeType_GuanKa", 1);
					break;
				case 2:
					this.guanka = settings.getInt("SS2_TimeType_GuanKa", 1);
					break;
				case 3:
					this.guanka = settings.getInt("DW2_TimeType_GuanKa", 1);
					break;
				case 4:
					this.guanka = settings.getInt("JC2_TimeType_GuanKa", 1);
					break;
				case 5:
					this.guanka = settings.getInt("JT2_TimeType_GuanKa", 1);
					break;
				case 6:
					this.guanka = settings.getInt("ZG2_TimeType_GuanKa", 1);
					break;
				}
				this.len = 147;
			} else if(this.mode_type == 3) {
				switch(this.tubiaomode) {
				case 1:
					this.guanka = settings.getInt("SG2_ScoreType_GuanKa", 1);
					break;
				case 2:
					this.guanka = settings.getInt("SS2_ScoreType_GuanKa", 1);
					break;
				case 3:
					this.guanka = settings.getInt("DW2_ScoreType_GuanKa", 1);
					break;
				case 4:
					this.guanka = settings.getInt("JC2_ScoreType_GuanKa", 1);
					break;
				case 5:
					this.guanka = settings.getInt("JT2_ScoreType_GuanKa", 1);
					break;
				case 6:
					this.guanka = settings.getInt("ZG2_ScoreType_GuanKa", 1);
					break;
				}
				this.len = 147;
			}
			break;
		case 3:
			if(this.mode_type == 2) {
				switch(this.tubiaomode) {
				case 1:
					this.guanka = settings.getInt("SG3_TimeType_GuanKa", 1);
					break;
				case 2:
					this.guanka = settings.getInt("SS3_TimeType_GuanKa", 1);
					break;
				case 3:
					this.guanka = settings.getInt("DW3_TimeType_GuanKa", 1);
					break;
				case 4:
					this.guanka = settings.getInt("JC3_TimeType_GuanKa", 1);
					break;
				case 5:
					this.guanka = settings.getInt("JT3_TimeType_GuanKa", 1);
					break;
				case 6:
					this.guanka = settings.getInt("ZG3_TimeType_GuanKa", 1);
					break;
				}
				this.len = 147;
			} else if(this.mode_type == 3) {
				switch(this.tubiaomode) {
				case 1:
					this.guanka = settings.getInt("SG3_ScoreType_GuanKa", 1);
					break;
				case 2:
					this.guanka = settings.getInt("SS3_ScoreType_GuanKa", 1);
					break;
				case 3:
					this.guanka = settings.getInt("DW3_ScoreType_GuanKa", 1);
					break;
				case 4:
					this.guanka = settings.getInt("JC3_ScoreType_GuanKa", 1);
					break;
				case 5:
					this.guanka = settings.getInt("JT3_ScoreType_GuanKa", 1);
					break;
				case 6:
					this.guanka = settings.getInt("ZG3_ScoreType_GuanKa", 1);
					break;
				}
				this.len = 147;
			}
			break;
		case 4:
			if(this.mode_type == 2) {
				switch(this.tubiaomode) {
				case 1:
					this.guanka = settings.getInt("SG4_TimeType_GuanKa", 1);
					break;
				case 2:
					this.guanka = settings.getInt("SS4_TimeType_GuanKa", 1);
					break;
				case 3:
					this.guanka = settings.getInt("DW4_TimeType_GuanKa", 1);
					break;
				case 4:
					this.guanka = settings.getInt("JC4_TimeType_GuanKa", 1);
					break;
				case 5:
					this.guanka = settings.getInt("JT4_TimeType_GuanKa", 1);
					break;
				case 6:
					this.guanka = settings.getInt("ZG4_TimeType_GuanKa", 1);
					break;
				}
				this.len = 147;
			} else if(this.mode_type == 3) {
				switch(this.tubiaomode) {
				case 1:
					this.guanka = settings.getInt("SG4_ScoreType_GuanKa", 1);
					break;
				case 2:
					this.guanka = settings.getInt("SS4_ScoreType_GuanKa", 1);
					break;
				case 3:
					this.guanka = settings.getInt("DW4_ScoreType_GuanKa", 1);
					break;
				case 4:
					this.guanka = settings.getInt("JC4_ScoreType_GuanKa", 1);
					break;
				case 5:
					this.guanka = settings.getInt("JT4_ScoreType_GuanKa", 1);
					break;
				case 6:
					this.guanka = settings.getInt("ZG4_ScoreType_GuanKa", 1);
					break;
				}
				this.len = 147;
			}
			break;
		}
		
		// File names are chosen first by icon set and then by configmode. Icon set 5 lists only
		// configmode 1 to 3, and any pair without a case leaves configString unchanged.
		if(this.tubiaomode == 1) {
			switch(this.configmode) {
			case 1:
				this.configString = "sg_config.json";
				break;
			case 2:
				this.configString = "sc_config.json";
				break;
			case 3:
				this.configString = "love_config.json";
				break;
			case 4:
				this.configString = "coin_config.json";
				break;
			}
		} else if(this.tubiaomode == 2) {
			switch(this.configmode) {
			case 1:
				this.configString = "sushi1_config.json";
				break;
			case 2:
				this.configString = "sushi2_config.json";
				break;
			case 3:
				this.configString = "sushi3_config.json";
				break;
			case 4:
				this.configString = "sushi4_config.json";
				break;
			}
		} else if(this.tubiaomode == 3) {
			switch(this.configmode) {
			case 1:
				this.configString = "dongwu1_config.json";
				break;
			case 2:
				this.configString = "chongwu_config.json";
				break;
			case 3:
				this.configString = "farm_config.json";
				break;
			case 4:
				this.configString = "dongwu4_config.json";
				break;
			}
		} else if(this.tubiaomode == 4) {
			switch(this.configmode) {
			case 1:
				this.configString = "dog_config.json";
				break;
			case 2:
				this.configString = "cat_config.json";
				break;
			case 3:
				this.configString = "hudie_config.json";
				break;
			case 4:
				this.configString = "caiyu_config.json";
				break;
			}
		} else if(this.tubiaomode == 5) {
			switch(this.configmode) {
			case 1:
				this.configString = "car_config.json";
				break;
			case 2:
				this.configString = "paoche_config.json";
				break;
			case 3:
				this.configString = "moto_config.json";
				break;
			}
		} else if(this.tubiaomode == 6) {
			switch(this.configmode) {
			case 1:
				this.configString = "zhongguo_config.json";
				break;
			case 2:
				this.configString = "zhongguof_config.json";
				break;
			case 3:
				this.configString = "lianpu_config.json";
				break;
			case 4:
				this.configString = "jingju_config.json";
				break;
			}
		}
		
		this.gridView = (GridView) findViewById(R.id.gridView1);
		ArrayList<HashMap<String, Object>> listItems = new ArrayList<HashMap<String, Object>>();
		// Cell i shows the number i+1. With guanka 3, cells 1 to 3 get the open image and cell 4
		// onward the locked one.
		for (int i = 0; i < this.len; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			if (i + 1 <= this.guanka)
				map.put("image", R.drawable.guanka);
			else
				map.put("image", R.drawable.guankasuo);
			map.put("item", i + 1);
			listItems.add(map);
		}
		// from and to pair by index: the "image" value fills item_imageView and the "item" number
		// fills item_textView.
		String[] from = { "image", "item" };
		int[] to = { R.id.item_imageView, R.id.item_textView };
		this.adapterSimple = new SimpleAdapter(this, listItems,
				R.layout.game_guanka_item, from, to);
		this.gridView.setAdapter(this.adapterSimple);
		// The listener re-reads the progress key at tap time rather than reusing guanka from the
		// last build. It uses the mode fields as they stand on this activity when the tap happens.
		this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				switch(configmode) {
				case 1:
					if(mode_type == 2) {
						switch(tubiaomode) {
						case 1:
							guanka = settings.getInt("SG1_TimeType_GuanKa", 1);
							break;
						case 2:
							guanka = settings.getInt("SS1_TimeType_GuanKa", 1);
							break;
						case 3:
							guanka = settings.getInt("DW1_TimeType_GuanKa", 1);
							break;
						case 4:
							guanka = settings.getInt("JC1_TimeType_GuanKa", 1);
							break;
						case 5:
							guanka = settings.getInt("JT1_TimeType_GuanKa", 1);
							break;
						case 6:
							guanka = settings.getInt("ZG1_TimeType_GuanKa", 1);
							break;
						}
					} else if(mode_type == 3) {
						switch(tubiaomode) {
						case 1:
							guanka = settings.getInt("SG1_ScoreType_GuanKa", 1);
							break;
						case 2:
							guanka = settings.getInt("SS1_ScoreType_GuanKa", 1);
							break;
						case 3:
							guanka = settings.getInt("DW1_ScoreType_GuanKa", 1);
							break;
						case 4:
							guanka = settings.getInt("JC1_ScoreType_GuanKa", 1);
							break;
						case 5:
							guanka = settings.getInt("JT1_ScoreType_GuanKa", 1);
							break;
						case 6:
							guanka = settings.getInt("ZG1_ScoreType_GuanKa", 1);
							break;
						}
					}
					break;
				case 2:
					if(mode_type == 2) {
						switch(tubiaomode) {
						case 1:
							guanka = settings.getInt("SG2_TimeType_GuanKa", 1);
							break;
						case 2:
							guanka = settings.getInt("SS2_TimeType_GuanKa", 1);
							break;
						case 3:
							guanka = settings.getInt("DW2_TimeType_GuanKa", 1);
							break;
						case 4:
							guanka = settings.getInt("JC2_TimeType_GuanKa", 1);
							break;
						case 5:
							guanka = settings.getInt("JT2_TimeType_GuanKa", 1);
							break;
						case 6:
							guanka = settings.getInt("ZG2_TimeType_GuanKa", 1);
							break;
						}
					} else if(mode_type == 3) {
						switch(tubiaomode) {
						case 1:
							guanka = settings.getInt("SG2_ScoreType_GuanKa", 1);
							break;
						case 2:
							guanka = settings.getInt("SS2_ScoreType_GuanKa", 1);
							break;
						case 3:
							guanka = settings.getInt("DW2_ScoreType_GuanKa", 1);
							break;
						case 4:
							guanka = settings.getInt("JC2_ScoreType_GuanKa", 1);
							break;
						case 5:
							guanka = settings.getInt("JT2_ScoreType_GuanKa", 1);
							break;
						case 6:
							guanka = settings.getInt("ZG2_ScoreType_GuanKa", 1);
							break;
						}
					}
					break;
				case 3:
					if(mode_type == 2) {
						switch(tubiaomode) {
						case 1:
							guanka = settings.getInt("SG3_TimeType_GuanKa", 1);
							break;
						case 2:
							guanka = settings.getInt("SS3_TimeType_GuanKa", 1);
							break;
						case 3:
							guanka = settings.getInt("DW3_TimeType_GuanKa", 1);
							break;
						case 4:
							guanka = settings.getInt("JC3_TimeType_GuanKa", 1);
							break;
						case 5:
							guanka = settings.getInt("JT3_TimeType_GuanKa", 1);
							break;
						case 6:
							guanka = settings.getInt("ZG3_TimeType_GuanKa", 1);
							break;
						}
					} else if(mode_type == 3) {
						switch(tubiaomode) {
						case 1:
							guanka = settings.getInt("SG3_ScoreType_GuanKa", 1);
							break;
						case 2:
							guanka = settings.getInt("SS3_ScoreType_GuanKa", 1);
							break;
						case 3:
							guanka = settings.getInt("DW3_ScoreType_GuanKa", 1);
							break;
						case 4:
							guanka = settings.getInt("JC3_ScoreType_GuanKa", 1);
							break;
						case 5:
							guanka = settings.getInt("JT3_ScoreType_GuanKa", 1);
							break;
						case 6:
							guanka = settings.getInt("ZG3_ScoreType_GuanKa", 1);
							break;
						}
					}
					break;
				case 4:
					if(mode_type == 2) {
						switch(tubiaomode) {
						case 1:
							guanka = settings.getInt("SG4_TimeType_GuanKa", 1);
							break;
						case 2:
							guanka = settings.getInt("SS4_TimeType_GuanKa", 1);
							break;
						case 3:
							guanka = settings.getInt("DW4_TimeType_GuanKa", 1);
							break;
						case 4:
							guanka = settings.getInt("JC4_TimeType_GuanKa", 1);
							break;
						case 5:
							guanka = settings.getInt("JT4_TimeType_GuanKa", 1);
							break;
						case 6:
							guanka = settings.getInt("ZG4_TimeType_GuanKa", 1);
							break;
						}
					} else if(mode_type == 3) {
						switch(tubiaomode) {
						case 1:
							guanka = settings.getInt("SG4_ScoreType_GuanKa", 1);
							break;
						case 2:
							guanka = settings.getInt("SS4_ScoreType_GuanKa", 1);
							break;
						case 3:
							guanka = settings.getInt("DW4_ScoreType_GuanKa", 1);
							break;
						case 4:
							guanka = settings.getInt("JC4_ScoreType_GuanKa", 1);
							break;
						case 5:
							guanka = settings.getInt("JT4_ScoreType_GuanKa", 1);
							break;
						case 6:
							guanka = settings.getInt("ZG4_ScoreType_GuanKa", 1);
							break;
						}
					}
					break;
				}
				// position is zero-based. Tapping cell 4 (position 3) with guanka 3 fails 4 <= 3
				// and does nothing, so taps on locked cells are ignored.
				if (position + 1 <= guanka) {
					Intent intent = new Intent(GuanKa.this,
							LinkGameActivity.class);
					intent.putExtra("configFile", configString);
					// The zero-based position is sent as "guanshu", so level 1 arrives as 0.
					intent.putExtra("guanshu", position);
					startActivity(intent);
				}
			}
		});
	}
}
