/*
 * Tests the fruit knowledge list: an open row starts NeiRong with its row number, the next locked
 * row can be bought, and a row further on only points to the next. ZhiShiJieSuoShu counts open
 * rows; on a fresh start rows 0 to 4 are open, which makes row 5 the next to buy.
 */
package com.priraro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The fruit knowledge list (ShuiGuoZhiShi) and one entry (NeiRong). */
@RunWith(RobolectricTestRunner.class)
public class ZhiShiTest extends AppHost {
	private Activity list;
	private ListView lv;

	@Before
	public void openList() {
		list = Robolectric.buildActivity(ShuiGuoZhiShi.class).setup().get();
		lv = (ListView) list.findViewById(R.id.lv);
	}

	@Test
	public void openRowShowsItsTitleAndText() {
		clickItem(lv, 2);
		Intent started = nextStarted(list);
		// The row number travels as num and selects the entry NeiRong shows.
		assertEquals(2, started.getIntExtra("num", -1));
		Activity entry = Robolectric.buildActivity(NeiRong.class, started).setup().get();
		assertEquals("西瓜", ((TextView) entry.findViewById(R.id.biaoti)).getText().toString());
		assertTrue(((TextView) entry.findViewById(R.id.neirong)).getText().toString().startsWith("西瓜的含水量"));
	}

	@Test
	public void nextRowIsBoughtForTwentyDiamonds() {
		prefs().edit().putInt("ZuanShiShu", 25).commit();
		clickItem(lv, 5);
		// The first press accepts the offer; the following alert shows the balance of 25, and
		// pressing it makes the purchase.
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(message(latestAlert()).contains("25"));
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(6, prefs().getInt("ZhiShiJieSuoShu", 0));
		// 25 less the price of 20 leaves 5; the count becomes 6 and row 5 shows the open drawable.
		assertEquals(5, prefs().getInt("ZuanShiShu", 0));
		assertEquals(R.drawable.guanka, ((Map<?, ?>) lv.getItemAtPosition(5)).get("ItemImage"));

		clickItem(lv, 6);
		press(AlertDialog.BUTTON_POSITIVE);
		// Row 6 is now the next, but 5 is below the price, so the count and balance stay.
		assertTrue(message(latestAlert()).contains("不足20颗"));
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(6, prefs().getInt("ZhiShiJieSuoShu", 0));
		assertEquals(5, prefs().getInt("ZuanShiShu", 0));
		assertNull(nextStarted(list));
	}

	@Test
	public void rowPastTheNextOneOnlyNamesTheNext() {
		clickItem(lv, 7);
		// Row 7 is two past the next; the message names 6, the 1-based number of row 5.
		assertEquals("请先解锁第6条知识。", message(latestAlert()));
		assertNull(nextStarted(list));
	}
}
