/*
 * Lists every title in the title array and lets the player read, unlock or be refused each entry,
 * based on two integers kept in the "LianLianKanPre" preferences. "ZhiShiJieSuoShu" (default 5) is
 * how many entries are open counting from the top, and "ZuanShiShu" (default 20) is the balance
 * that pays 20 to open one more. onCreate builds the list, its click handler and a Baidu banner; a
 * successful purchase writes both values and calls refreshData, which rebuilds the adapter and
 * installs the same click handler so icons and rules follow the new count. Opening an entry passes
 * its position to NeiRong as "num".
 */
package com.priraro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.baidu.mobads.AdSettings;
import com.baidu.mobads.AdView;
import com.google.analytics.tracking.android.EasyTracker;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class ShuiGuoZhiShi extends Activity {
	/**
	 * Read again at every click and row build, so each handler sees values committed by earlier
	 * purchases rather than values captured in onCreate.
	 */
	private SharedPreferences settings;
	/**
	 * Reassigned in refreshData; all dialogs use it for titles, messages and button labels.
	 */
	private Resources res;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhishi);
		settings = getSharedPreferences("LianLianKanPre", MODE_PRIVATE);
		res = getResources();
		String[] biaoti = res.getStringArray(R.array.biaoti);
		// 生成动态数组，加入数据
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		// A row gets the open icon when its index is below the unlocked count and the locked icon
		// otherwise; with the default of 5, rows 0 to 4 are open and rows from 5 on are locked.
		for (int i = 0; i < biaoti.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			if (i < settings.getInt("ZhiShiJieSuoShu", 5)) {
				map.put("ItemImage", R.drawable.guanka);
			} else {
				map.put("ItemImage", R.drawable.guankasuo);
			}
			map.put("ItemTitle", biaoti[i]);
			listItem.add(map);
		}
		ListView lv = (ListView) findViewById(R.id.lv);
		// The two keys map in order onto the two view ids, so both arrays must keep the same
		// order.
		SimpleAdapter mSimpleAdapter = new SimpleAdapter(this, listItem,
				R.layout.listitem, new String[] { "ItemImage", "ItemTitle" },
				/* ImageView和TextView在另外一应用文件中. */
				new int[] { R.id.ItemImage, R.id.ItemTitle });
		lv.setAdapter(mSimpleAdapter);

		// With n read from settings at click time, a position p below n opens the entry, p equal
		// to n offers to buy it, and p above n only tells the player which entry must be unlocked
		// first.
		lv.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> av, View v, int position,
					long id) {
				if (position < settings.getInt("ZhiShiJieSuoShu", 5)) {
					Intent intent = new Intent(ShuiGuoZhiShi.this,
							NeiRong.class);
					// NeiRong indexes both string arrays with this value, so list positions map
					// one-to-one to array entries.
					intent.putExtra("num", position);
					startActivity(intent);
				} else if (position == settings.getInt("ZhiShiJieSuoShu", 5)) {
					// Only the first locked row can be bought; setCancelable(false) forces a
					// choice, and the negative button just closes the dialog.
					new AlertDialog.Builder(ShuiGuoZhiShi.this)
							.setTitle(res.getString(R.string.zhishi_dialog_title))
							.setMessage(res.getString(R.string.zhishi_dialog_message))
							.setCancelable(false)
							.setPositiveButton(
									res.getString(R.string.zhishi_dialog_btn),
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											// The balance is read when the confirm button is
											// pressed. Below 20, the message is the jieguo0 format
											// filled with the current balance plus the jieguo1
											// text, and the only button closes it without writing
											// anything.
											if (settings.getInt("ZuanShiShu", 20) < 20) {
												String jieguo = res.getString(R.string.zhishi_dialog_jieguo1);
												new AlertDialog.Builder(
														ShuiGuoZhiShi.this)
														.setTitle(
																res.getString(R.string.zhishi_dialog_btn1))
														.setMessage(
																String.format(
																		res.getString(R.string.zhishi_dialog_jieguo0),
																		settings.getInt(
																				"ZuanShiShu",
																				20))
																		+ jieguo)
														.setCancelable(false)
														.setPositiveButton(
																res.getString(R.string.zhishi_dialog_btn2),
																new DialogInterface.OnClickListener() {
																	@Override
																	public void onClick(
																			DialogInterface dialog,
																			int which) {
																	}
																}).show();
											} else {
												// With 20 or more, a second confirmation shows the
												// balance and the jieguo2 text; nothing is written
												// until its positive button is pressed.
												String jieguo = res.getString(R.string.zhishi_dialog_jieguo2);
												new AlertDialog.Builder(
														ShuiGuoZhiShi.this)
														.setTitle(
																res.getString(R.string.zhishi_dialog_btn1))
														.setMessage(
																String.format(
																		res.getString(R.string.zhishi_dialog_jieguo0),
																		settings.getInt(
																				"ZuanShiShu",
																				20))
																		+ jieguo)
														.setCancelable(false)
														.setPositiveButton(
																res.getString(R.string.zhishi_dialog_btn3),
																new DialogInterface.OnClickListener() {
																	@Override
																	public void onClick(
																			DialogInterface dialog,
																			int which) {
																		Editor prefEditor = settings
																				.edit();
																		// Both values are read again from settings instead
																		// of reusing the earlier check. Example: 5 unlocked
																		// and a balance of 20 become 6 and 0, so row 5 opens
																		// and row 6 becomes the purchasable row.
																		prefEditor
																				.putInt(
																						"ZhiShiJieSuoShu",
																						settings.getInt(
																								"ZhiShiJieSuoShu",
																								5) + 1);
																		prefEditor
																				.putInt(
																						"ZuanShiShu",
																						settings.getInt(
																								"ZuanShiShu",
																								20) - 20);
																		// Committing before refreshData matters because the
																		// rebuilt rows read the new count back from
																		// settings.
																		prefEditor
																				.commit();
																		refreshData();
																	}
																})
														.setNegativeButton(
																res.getString(R.string.zhishi_dialog_btn4),
																new DialogInterface.OnClickListener() {
																	@Override
																	public void onClick(
																			DialogInterface dialog,
																			int which) {
																	}
																}).show();
											}
										}
									})
							.setNegativeButton(
									res.getString(R.string.zhishi_dialog_btn4),
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
										}
									}).show();
				} else {
					// For rows past the first locked one, jieguo3 is formatted with n+1; with n =
					// 5, tapping row 8 reports 6, the count the next purchase would reach.
					new AlertDialog.Builder(ShuiGuoZhiShi.this)
							.setTitle(res.getString(R.string.zhishi_dialog_btn1))
							.setMessage(
									String.format(
											res.getString(R.string.zhishi_dialog_jieguo3),
											settings.getInt("ZhiShiJieSuoShu",
													5) + 1))
							.setCancelable(false)
							.setPositiveButton(
									res.getString(R.string.zhishi_dialog_btn5),
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
										}
									}).show();
				}
			}
		});
		//百度广告
		LinearLayout mAdContainer = (LinearLayout) findViewById(R.id.adcontainer);   
	    // The banner is added once here; refreshData leaves it in place.
	    AdSettings.setKey(new String[] {"baidu", "中国"}); 
	    String adPlaceID = "YOUR_BAIDU_BANNER_PLACE_ID";
	    AdView SSP_adView = new com.baidu.mobads.AdView(this, adPlaceID); 
	    // 将“广告”添加到“容器”中
	    mAdContainer.addView(SSP_adView); 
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
		/**
		 * Repeats the row building and click handling of onCreate with the current preferences,
		 * then replaces the adapter and the listener; a change to the unlock rules must be made
		 * both here and in onCreate.
		 */
		public void refreshData() {
			res = getResources();
			String[] biaoti = res.getStringArray(R.array.biaoti);
			// 生成动态数组，加入数据
			ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
			for (int i = 0; i < biaoti.length; i++) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				if (i < settings.getInt("ZhiShiJieSuoShu", 5)) {
					map.put("ItemImage", R.drawable.guanka);
				} else {
					map.put("ItemImage", R.drawable.guankasuo);
				}
				map.put("ItemTitle", biaoti[i]);
				listItem.add(map);
			}
			ListView lv = (ListView) findViewById(R.id.lv);
			SimpleAdapter mSimpleAdapter = new SimpleAdapter(this, listItem,
					R.layout.listitem, new String[] { "ItemImage", "ItemTitle" },
					/* ImageView和TextView在另外一应用文件中. */
					new int[] { R.id.ItemImage, R.id.ItemTitle });
			lv.setAdapter(mSimpleAdapter);

			lv.setOnItemClickListener(new OnItemClickListener() {
				public void onItemClick(AdapterView<?> av, View v, int position,
						long id) {
					// Same three-way split as in onCreate, again comparing against the unlocked
					// count read at click time.
					if (position < settings.getInt("ZhiShiJieSuoShu", 5)) {
						Intent intent = new Intent(ShuiGuoZhiShi.this,
								NeiRong.class);
						intent.putExtra("num", position);
						startActivity(intent);
					} else if (position == settings.getInt("ZhiShiJieSuoShu", 5)) {
						new AlertDialog.Builder(ShuiGuoZhiShi.this)
								.setTitle(res.getString(R.string.zhishi_dialog_title))
								.setMessage(res.getString(R.string.zhishi_dialog_message))
								.setCancelable(false)
								.setPositiveButton(
										res.getString(R.string.zhishi_dialog_btn),
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												// Same balance check as in onCreate: below 20 shows
												// the balance with jieguo1 and only a close button.
												if (settings.getInt("ZuanShiShu", 20) < 20) {
													String jieguo = res.getString(R.string.zhishi_dialog_jieguo1);
													new AlertDialog.Builder(
															ShuiGuoZhiShi.this)
															.setTitle(
																	res.getString(R.string.zhishi_dialog_btn1))
															.setMessage(
																	String.format(
																			res.getString(R.string.zhishi_dialog_jieguo0),
																			settings.getInt(
																					"ZuanShiShu",
																					20))
																			+ jieguo)
															.setCancelable(false)
															.setPositiveButton(
																	res.getString(R.string.zhishi_dialog_btn2),
																	new DialogInterface.OnClickListener() {
																		@Override
																		public void onClick(
																				DialogInterface dialog,
																				int which) {
																		}
																	}).show();
												} else {
													String jieguo = res.getString(R.string.zhishi_dialog_jieguo2);
													new AlertDialog.Builder(
															ShuiGuoZhiShi.this)
															.setTitle(
																	res.getString(R.string.zhishi_dialog_btn1))
															.setMessage(
																	String.format(
																			res.getString(R.string.zhishi_dialog_jieguo0),
																			settings.getInt(
																					"ZuanShiShu",
																					20))
																			+ jieguo)
															.setCancelable(false)
															.setPositiveButton(
																	res.getString(R.string.zhishi_dialog_btn3),
																	new DialogInterface.OnClickListener() {
																		@Override
																		public void onClick(
																				DialogInterface dialog,
																				int which) {
																			// Same purchase as in onCreate: adds 1 to the
																			// unlocked count and takes 20 from the balance, both
																			// read fresh, before committing.
																			Editor prefEditor = settings
																					.edit();
																			prefEditor
																					.putInt(
																							"ZhiShiJieSuoShu",
																							settings.getInt(
																									"ZhiShiJieSuoShu",
																									5) + 1);
																			prefEditor
																					.putInt(
																							"ZuanShiShu",
																							settings.getInt(
																									"ZuanShiShu",
																									20) - 20);
																			prefEditor
																					.commit();
																			// A purchase made from a rebuilt list calls
																			// refreshData again, so successive purchases keep
																			// the icons and click rules current.
																			refreshData();
																		}
																	})
															.setNegativeButton(
																	res.getString(R.string.zhishi_dialog_btn4),
																	new DialogInterface.OnClickListener() {
																		@Override
																		public void onClick(
																				DialogInterface dialog,
																				int which) {
																		}
																	}).show();
												}
											}
										})
								.setNegativeButton(
										res.getString(R.string.zhishi_dialog_btn4),
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
											}
										}).show();
					} else {
						// Same refusal as in onCreate, formatting jieguo3 with the unlocked count
						// plus one.
						new AlertDialog.Builder(ShuiGuoZhiShi.this)
								.setTitle(res.getString(R.string.zhishi_dialog_btn1))
								.setMessage(
										String.format(
												res.getString(R.string.zhishi_dialog_jieguo3),
												settings.getInt(
														"ZhiShiJieSuoShu", 5) + 1))
								.setCancelable(false)
								.setPositiveButton(
										res.getString(R.string.zhishi_dialog_btn5),
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
											}
										}).show();
					}
				}
			});
		}
}
