/*
 * A dialog that trades a balance stored under "ZuanShiShu" in the "LianLianKanPre" preferences for
 * extra uses of three counters kept in the same preferences. Each purchase button checks the
 * balance, adds 3 to its counter, subtracts the price, commits, and updates the message and
 * balance text. The confirm button restarts the game view and closes the dialog, so setGameView
 * must be called before that button is pressed.
 */
package com.priraro;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.priraro.game.GameView;

public class GouMaiDialog extends Dialog implements android.view.View.OnClickListener {

	private GameView gameview;
	
	private Button shuaxin_btn;
	private Button fangdajing_btn;
	private Button yanshi_btn;
	private Button back_btn;
	private TextView message;
	private TextView zuanshishu;
	private Resources res;
	private SharedPreferences settings;
	
	public GouMaiDialog(Context context) {
		super(context);
		settings=context.getSharedPreferences("LianLianKanPre",Context.MODE_PRIVATE);
		res=context.getResources();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.goumaidialog);
	    
	    shuaxin_btn=(Button)this.findViewById(R.id.shuaxin_duihuan_Btn);
	    fangdajing_btn=(Button)this.findViewById(R.id.fangdajing_duihuan_Btn);
	    yanshi_btn=(Button)this.findViewById(R.id.yanshi_duihuan_Btn);
	    back_btn=(Button)this.findViewById(R.id.duihuan_queren_Btn);
	    message=(TextView)this.findViewById(R.id.duihuan_message);
	    
	    zuanshishu=(TextView)this.findViewById(R.id.zuanshishu);
	    // A missing balance key reads as 20, so a fresh install shows and can spend 20.
	    zuanshishu.setText(String.format("%d个", settings.getInt("ZuanShiShu", 20)));
	    
	    shuaxin_btn.setOnClickListener(this);
	    fangdajing_btn.setOnClickListener(this);
	    yanshi_btn.setOnClickListener(this);
	    back_btn.setOnClickListener(this);
	}

	
	public void onClick(View view) {
		// An editor is taken on every click, but only the purchase branches that pass their check
		// commit it.
		SharedPreferences.Editor prefEditor = settings.edit();
		switch (view.getId()) {
		case R.id.shuaxin_duihuan_Btn:
			// Costs 20: with a balance of 25 and no stored "ShuaXin", the counter becomes 3+3=6
			// and the balance 5; with 19, nothing is written and the shortage message is shown.
			if(settings.getInt("ZuanShiShu",20)>=20){
				prefEditor.putInt("ShuaXin", settings.getInt("ShuaXin",3)+3);
				prefEditor.putInt("ZuanShiShu", settings.getInt("ZuanShiShu",20)-20);
				// commit writes synchronously, so the getInt just below reads the reduced balance.
				prefEditor.commit();
				message.setText(R.string.goumaidialog_message_sx);
				zuanshishu.setText(String.format("%d个", settings.getInt("ZuanShiShu", 20)));
			}
			else{
				message.setText(res.getString(R.string.goumaidialog_message_zsbz));
			}
			break;
		case R.id.fangdajing_duihuan_Btn:
			if(settings.getInt("ZuanShiShu",20)>=20){
				prefEditor.putInt("FangDaJing", settings.getInt("FangDaJing",3)+3);
				prefEditor.putInt("ZuanShiShu", settings.getInt("ZuanShiShu",20)-20);
				prefEditor.commit();
				message.setText(R.string.goumaidialog_message_fdj);
				zuanshishu.setText(String.format("%d个", settings.getInt("ZuanShiShu", 20)));
			}
			else{
				message.setText(res.getString(R.string.goumaidialog_message_zsbz));
			}
			break;
		case R.id.yanshi_duihuan_Btn:
			// This item costs 30, so a balance of 20 or 29 fails here.
			if(settings.getInt("ZuanShiShu",20)>=30){
				prefEditor.putInt("AddTime", settings.getInt("AddTime",3)+3);
				prefEditor.putInt("ZuanShiShu", settings.getInt("ZuanShiShu",20)-30);
				prefEditor.commit();
				message.setText(R.string.goumaidialog_message_ys);
				zuanshishu.setText(String.format("%d个", settings.getInt("ZuanShiShu", 30)));
			}
			else{
				message.setText(res.getString(R.string.goumaidialog_message_zsbz));
			}
			break;
		case R.id.duihuan_queren_Btn:
			// The game is marked running before resume is called, then the dialog closes.
			gameview.setGameRunning(true);
			gameview.resume();
			this.dismiss();
			break;

		default:
			break;
		}
	}


	public void setGameView(GameView gameview) {
		this.gameview = gameview;
		
	}

}
