/*
 * Runs one set of tests for each of the six set menus, all ListActivity screens: the keys a fresh
 * start seeds, opening and unlocking rows, the check-in, the sound and music switches, and the
 * player's release on return. Each menu writes two families of keys: level progress under
 * progressPrefix plus a mode number, and mode and unlock flags under keyPrefix, which is empty for
 * the fruit set. ZuanShiShu, Sound and Music carry no prefix, so all sets share them.
 */
package com.priraro;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** What the six set menus share, each under its own keys. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class MenusTest extends AppHost {
	private final Class<? extends ListActivity> menu;
	/**
	 * Prefix of the per-mode progress keys; "SS", for example, gives SS1_TimeType_GuanKa.
	 */
	private final String progressPrefix;
	/**
	 * Prefix of the mode, unlock and QBWH keys; empty for MainActivity, whose keys read Mode,
	 * ModeNum2 and so on.
	 */
	private final String keyPrefix;
	private ActivityController<? extends ListActivity> controller;
	private ListActivity activity;
	private SharedPreferences settings;

	/**
	 * {0} names each run after its menu class.
	 */
	@ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
	public static Collection<Object[]> menus() {
		return Arrays.asList(new Object[][] {
				{ MainActivity.class, "SG", "" },
				{ MainActivity_sushi.class, "SS", "SS" },
				{ MainActivity_dongwu.class, "DW", "DW" },
				{ MainActivity_jiachu.class, "JC", "JC" },
				{ MainActivity_che.class, "JT", "JT" },
				{ MainActivity_zhongguofeng.class, "ZG", "ZG" } });
	}

	public MenusTest(Class<? extends ListActivity> menu, String progressPrefix, String keyPrefix) {
		this.menu = menu;
		this.progressPrefix = progressPrefix;
		this.keyPrefix = keyPrefix;
	}

	@Before
	public void openMenu() {
		settings = prefs();
		// Robolectric gives each test a fresh application, so every test starts from empty
		// preferences and setup performs a first start.
		controller = Robolectric.buildActivity(menu).setup();
		activity = controller.get();
	}

	@Test
	public void freshStartSeedsTheSetsKeys() {
		// Each default argument differs from the expected value, so a pass proves the menu wrote
		// the key; four modes each get a time and a score progress of 1.
		for (int i = 1; i <= 4; i++) {
			assertEquals(1, settings.getInt(progressPrefix + i + "_TimeType_GuanKa", 0));
			assertEquals(1, settings.getInt(progressPrefix + i + "_ScoreType_GuanKa", 0));
		}
		assertEquals(1, settings.getInt(keyPrefix + "QBWHGuanKaMode", 0));
		assertFalse(settings.getBoolean(keyPrefix + "QBWHGuanKaModeGuanKa", true));
		assertTrue(settings.getBoolean(keyPrefix + "ModeNum1", false));
		assertFalse(settings.getBoolean(keyPrefix + "ModeNum2", true));
		assertFalse(settings.getBoolean(keyPrefix + "ModeNum3", true));
	}

	@Test
	public void openRowStoresItsModeAndOpensLevelSelection() {
		// Row 2 maps to mode 3, the row index plus one; unlocking it first avoids the locked-row
		// dialog.
		settings.edit().putBoolean(keyPrefix + "ModeNum3", true).commit();
		clickItem(activity.getListView(), 2);
		assertEquals(3, settings.getInt(keyPrefix + "Mode", 0));
		assertEquals(GuanKaSelect.class.getName(), nextStarted(activity).getComponent().getClassName());
	}

	@Test
	public void lockedRowShowsTheBalanceBelowFortyAndStoresNothing() {
		settings.edit().putInt("ZuanShiShu", 39).commit();
		// Row 1 is locked on a fresh start. The first press accepts the unlock offer; the next
		// alert reports the balance, and pressing it changes nothing.
		clickItem(activity.getListView(), 1);
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(message(latestAlert()).contains("39"));
		press(AlertDialog.BUTTON_POSITIVE);
		assertFalse(settings.getBoolean(keyPrefix + "ModeNum2", true));
		assertEquals(39, settings.getInt("ZuanShiShu", 0));
		// Mode still reads 1, so the refused unlock selected no row.
		assertEquals(1, settings.getInt(keyPrefix + "Mode", 0));
		assertNull(nextStarted(activity));
	}

	@Test
	public void lockedRowUnlocksForFortyDiamonds() {
		settings.edit().putInt("ZuanShiShu", 45).commit();
		clickItem(activity.getListView(), 1);
		press(AlertDialog.BUTTON_POSITIVE);
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(settings.getBoolean(keyPrefix + "ModeNum2", false));
		// 45 less the price of 40 leaves 5.
		assertEquals(5, settings.getInt("ZuanShiShu", 0));
	}

	@Test
	public void checkInGivesOneToFourDiamondsOnceInTwentyHours() {
		activity.findViewById(R.id.qiandaoBtn).performClick();
		// A fresh balance is 20, so the toast's number, the balance less 20, is the 1 to 4 just
		// granted.
		int zuanshi = settings.getInt("ZuanShiShu", 0);
		assertTrue(zuanshi >= 21 && zuanshi <= 24);
		assertEquals("签到成功，获得" + (zuanshi - 20) + "颗钻石！", ShadowToast.getTextOfLatestToast());

		// A second click made at once is refused: the balance stays and a different toast shows.
		activity.findViewById(R.id.qiandaoBtn).performClick();
		assertEquals(zuanshi, settings.getInt("ZuanShiShu", 0));
		assertEquals("已经签到过了，请20小时后再来。", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void soundAndMusicSwitchesStoreTheirFlags() {
		// Defaults opposite to each expected value prove the writes: one click turns sound and
		// music off, and a second click on sound turns it on again.
		activity.findViewById(R.id.soundBtn).performClick();
		activity.findViewById(R.id.musicBtn).performClick();
		assertFalse(settings.getBoolean("Sound", true));
		assertFalse(settings.getBoolean("Music", true));
		activity.findViewById(R.id.soundBtn).performClick();
		assertTrue(settings.getBoolean("Sound", false));
	}

	@Test
	public void returningToTheMenuReleasesTheEarlierPlayer() {
		assertReturnReleasesTheEarlierPlayer(controller);
	}
}
