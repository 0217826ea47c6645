/*
 * Drives the fruit set's launcher menu, MainActivity, under Robolectric: what its creation stores,
 * where its rows and its Help button lead, and how it takes the fruit set back after another set's
 * menu has run. Each test reads the intent the previous screen started and builds the next screen
 * from it, so the chain runs as a player would walk it.
 */
package com.priraro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.priraro.newmode.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/** The launcher: the fruit set's menu, and Help. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppHost {

	/**
	 * nextStarted removes the intent it returns, so each call sees the next start; if the click
	 * started nothing the null intent makes this throw.
	 */
	private static String startedClass(Activity activity) {
		return nextStarted(activity).getComponent().getClassName();
	}

	@Test
	public void theHostStartsTheFruitMenuWhichSelectsTheFruitSet() throws Exception {
		// Storing 3 first shows that creation overwrites TuBiaoMode with 1 rather than only
		// seeding a key that is absent.
		prefs().edit().putInt("TuBiaoMode", 3).commit();
		Context context = RuntimeEnvironment.getApplication();
		// The launcher entry comes from the manifest, so this checks that MainActivity is the one
		// the package manager resolves.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		Robolectric.buildActivity(MainActivity.class, launch).setup();
		assertEquals(1, prefs().getInt("TuBiaoMode", 0));
		assertEquals(1, prefs().getInt("SG4_ScoreType_GuanKa", 0));
		assertEquals(1, prefs().getInt("GuanKaMode", 0));
	}

	@Test
	public void fruitRowOpensLevelSelectionWhichStartsThatRowsGame() {
		// Row 2 is locked on a fresh start (ModeNum3 false, as MenusTest checks), so it is
		// unlocked first to skip the unlock dialog.
		prefs().edit().putBoolean("ModeNum3", true).commit();
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		clickItem(menu.getListView(), 2);
		Intent select = nextStarted(menu);
		// Passing the menu's intent on starts GuanKaSelect as the row click would.
		Activity guanKaSelect = Robolectric.buildActivity(GuanKaSelect.class, select).setup().get();
		guanKaSelect.findViewById(R.id.jingdian).performClick();
		assertEquals("love_config.json", nextStarted(guanKaSelect).getStringExtra("configFile"));
	}

	@Test
	public void lastRowsOpenKnowledgeOtherSetsAndNewMode() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Because each nextStarted call removes its intent, every row is checked against its own
		// start.
		clickItem(menu.getListView(), 4);
		assertEquals(ShuiGuoZhiShi.class.getName(), startedClass(menu));
		clickItem(menu.getListView(), 5);
		assertEquals(MoreActivity.class.getName(), startedClass(menu));
		clickItem(menu.getListView(), 6);
		assertEquals(WelcomeActivity.class.getName(), startedClass(menu));
	}

	@Test
	public void comingBackFromAnotherSetOpensTheFruitSetAgain() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		Activity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		// The zfdm button stores TuBiaoMode 3 and starts the animal menu, which is then set up as
		// the player would see it.
		more.findViewById(R.id.zfdm).performClick();
		Robolectric.buildActivity(MainActivity_dongwu.class).setup();
		// After the fruit menu resumes, the asserted sg_config.json and the unprefixed GuanKaMode
		// key show that the fruit set is back in force, not the one the zfdm button stored.
		controller.pause().resume();

		clickItem(controller.get().getListView(), 0);
		Activity select = Robolectric.buildActivity(GuanKaSelect.class, nextStarted(controller.get())).setup().get();
		select.findViewById(R.id.wjms).performClick();
		assertEquals("sg_config.json", nextStarted(select).getStringExtra("configFile"));
		// wjms is GuanKaSelect's fourth button, stored as 4 under the fruit set's unprefixed key.
		assertEquals(4, prefs().getInt("GuanKaMode", 0));
	}

	@Test
	public void helpButtonOpensHelp() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		menu.findViewById(R.id.helpBtn).performClick();
		Activity help = Robolectric.buildActivity(Help.class, nextStarted(menu)).setup().get();
		assertEquals("游戏帮助", ((TextView) help.findViewById(R.id.bangzhu)).getText().toString());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.help),
				((TextView) help.findViewById(R.id.bangzhuneirong)).getText().toString());
	}
}
