/*
 * Tests the screens a player passes between a set's menu and its game, each built from preferences
 * as the previous screen would leave them. MoreActivity picks a set, GuanKaSelect a play type,
 * GuanKa a level from the stored progress, and GuanKaQBWHSelect the sliding options; each test
 * checks the keys a choice stores and the screen and extras it starts. Sets follow TuBiaoMode: the
 * fruit set is 1 and the other five are 2 to 6, set 3 keyed DW and set 4 keyed JC.
 */
package com.priraro;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The screens between a set's menu and its game: MoreActivity, GuanKaSelect, GuanKa and GuanKaQBWHSelect. */
@RunWith(RobolectricTestRunner.class)
public class SelectScreensTest extends AppHost {

	/**
	 * Returns the intent the click started, or null when it started none.
	 */
	private static Intent click(Activity activity, int buttonId) {
		activity.findViewById(buttonId).performClick();
		return nextStarted(activity);
	}

	@Test
	public void moreActivityButtonsStoreTheirSetAndOpenItsMenu() {
		Activity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		int[] buttons = { R.id.jingdian, R.id.zfdm, R.id.fscg, R.id.jtgj, R.id.zgf };
		Class<?>[] menus = { MainActivity_sushi.class, MainActivity_dongwu.class, MainActivity_jiachu.class,
				MainActivity_che.class, MainActivity_zhongguofeng.class };
		for (int i = 0; i < buttons.length; i++) {
			Intent started = click(more, buttons[i]);
			// The fruit set is 1, so the five buttons store 2 to 6; jingdian, for example, stores
			// 2 and opens MainActivity_sushi.
			assertEquals(i + 2, prefs().getInt("TuBiaoMode", 0));
			assertEquals(menus[i].getName(), started.getComponent().getClassName());
		}
	}

	@Test
	public void guanKaSelectButtonsStoreTheModeAndOpenTheirScreenWithTheSetsConfig() {
		// Set 4 is the JC set, so GuanKaSelect reads JCMode and writes JCGuanKaMode.
		prefs().edit().putInt("TuBiaoMode", 4).putInt("JCMode", 4).commit();
		Activity select = Robolectric.buildActivity(GuanKaSelect.class).setup().get();
		int[] buttons = { R.id.jingdian, R.id.zfdm, R.id.fscg, R.id.wjms, R.id.qbwh };
		Class<?>[] screens = { LinkGameActivity.class, GuanKa.class, GuanKa.class, LinkGameActivity.class,
				GuanKaQBWHSelect.class };
		for (int i = 0; i < buttons.length; i++) {
			Intent started = click(select, buttons[i]);
			// Each button stores its position plus one as the play type, from 1 for jingdian to 5
			// for qbwh.
			assertEquals(i + 1, prefs().getInt("JCGuanKaMode", 0));
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			// GuanKa gets no config here; the level it starts carries it, as the next test shows.
			if (screens[i] != GuanKa.class) {
				assertEquals("caiyu_config.json", started.getStringExtra("configFile"));
				assertEquals(0, started.getIntExtra("guanshu", -1));
			}
		}
	}

	@Test
	public void guanKaShowsTheStoredProgressAndStartsOnlyOpenLevels() {
		// Play type 3 reads the score progress of mode 4, so JC4_ScoreType_GuanKa at 3 opens
		// levels 0 to 2.
		prefs().edit().putInt("TuBiaoMode", 4).putInt("JCMode", 4).putInt("JCGuanKaMode", 3)
				.putInt("JC4_ScoreType_GuanKa", 3).commit();
		Activity guanKa = Robolectric.buildActivity(GuanKa.class).setup().get();
		GridView grid = (GridView) guanKa.findViewById(R.id.gridView1);
		assertEquals(147, grid.getCount());
		int open = 0;
		for (int i = 0; i < grid.getCount(); i++) {
			// An open cell shows the guanka drawable; counting them checks that a progress of 3
			// opened three of the 147 levels.
			open += ((Map<?, ?>) grid.getItemAtPosition(i)).get("image").equals(R.drawable.guanka) ? 1 : 0;
		}
		assertEquals(3, open);

		clickItem(grid, 2);
		Intent started = nextStarted(guanKa);
		assertEquals(LinkGameActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("caiyu_config.json", started.getStringExtra("configFile"));
		// guanshu is the zero-based cell position, so cell 2 starts the third level.
		assertEquals(2, started.getIntExtra("guanshu", -1));

		clickItem(grid, 3);
		// Cell 3 lies past the progress and starts nothing.
		assertNull(nextStarted(guanKa));
	}

	@Test
	public void qbwhSelectStoresTheChoicesAndStartsTheSlidingGame() {
		prefs().edit().putInt("TuBiaoMode", 3).putInt("DWMode", 2).commit();
		ActivityController<GuanKaQBWHSelect> controller = Robolectric.buildActivity(GuanKaQBWHSelect.class).setup();
		Activity select = controller.get();
		// The stored flag is false on a fresh start, so meicidianji is checked.
		assertTrue(((RadioButton) select.findViewById(R.id.meicidianji)).isChecked());
		((RadioButton) select.findViewById(R.id.meiciguoguan)).performClick();
		assertTrue(prefs().getBoolean("DWQBWHGuanKaModeGuanKa", false));
		// Destroying and rebuilding the screen checks that the choice is read back from
		// DWQBWHGuanKaModeGuanKa rather than kept in the old views.
		controller.pause().stop().destroy();
		select = Robolectric.buildActivity(GuanKaQBWHSelect.class).setup().get();
		assertTrue(((RadioButton) select.findViewById(R.id.meiciguoguan)).isChecked());

		int[] buttons = { R.id.shunshizhen, R.id.nishizhen, R.id.suiji };
		for (int i = 0; i < buttons.length; i++) {
			Intent started = click(select, buttons[i]);
			// The three buttons store 1 to 3 as the sliding mode and all start the same sliding
			// game with the set's config.
			assertEquals(i + 1, prefs().getInt("DWQBWHGuanKaMode", 0));
			assertEquals(LinkGameActivityQBWH.class.getName(), started.getComponent().getClassName());
			assertEquals("chongwu_config.json", started.getStringExtra("configFile"));
		}
	}

	@Test
	public void returningToEachScreenReleasesTheEarlierPlayer() {
		// Stores the set and mode the tests above use, so GuanKaSelect and GuanKa open as they do
		// there.
		prefs().edit().putInt("TuBiaoMode", 4).putInt("JCMode", 4).commit();
		for (Class<? extends Activity> screen : Arrays.asList(MoreActivity.class, GuanKaSelect.class, GuanKa.class,
				GuanKaQBWHSelect.class)) {
			assertReturnReleasesTheEarlierPlayer(Robolectric.buildActivity(screen).setup());
		}
	}
}
