/*
 * Drives WelcomeActivity under Robolectric with helpers inherited from AppHost. One test clicks a
 * locked mode button, expects a warning ConfirmDialog and no started activity. The other stores an
 * unlock flag in shared preferences, clicks the unlocked mode and passes the started intent
 * straight into RankActivity to check its label and grid.
 */
package com.priraro.newmode;

import android.content.Intent;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.priraro.AppHost;
import com.priraro.R;
import com.priraro.newmode.mygame.view.dialog.ConfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The new mode's menu and its rank screen. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest extends AppHost {

	@Test
	public void lockedModeWarnsAndOpensNothing() {
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		welcome.findViewById(R.id.mode0).performClick();
		ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
		assertEquals("警告", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
		// Pressing OK must both close the dialog and leave nextStarted empty.
		dialog.findViewById(R.id.dialog_button_ok).performClick();
		assertFalse(dialog.isShowing());
		assertNull(nextStarted(welcome));
	}

	@Test
	public void openModeShowsItsRanks() {
		// Committed before the activity is built, so the flag is already stored when setup runs.
		prefs().edit().putBoolean("RENWUMODE", true).commit();
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		// Index 0 is the left compound drawable: mode2 has none here, while mode1 still has one.
		assertNull(((Button) welcome.findViewById(R.id.mode2)).getCompoundDrawables()[0]);
		assertNotNull(((Button) welcome.findViewById(R.id.mode1)).getCompoundDrawables()[0]);

		welcome.findViewById(R.id.mode2).performClick();
		assertTrue(shadowOf(welcome.soundMgr.soundPool).wasResourcePlayed(R.raw.select));
		Intent started = nextStarted(welcome);
		// The -1 default makes a missing extra fail rather than pass.
		assertEquals(2, started.getIntExtra("modeIndex", -1));

		RankActivity rank = Robolectric.buildActivity(RankActivity.class, started).setup().get();
		assertEquals("任务模式", ((TextView) rank.findViewById(R.id.labelTv)).getText().toString());
		GridView grid = (GridView) rank.findViewById(R.id.rankGrid);
		// The grid holds exactly five entries; positions 0 and 4 are its first and last.
		assertEquals(5, grid.getCount());
		assertEquals("任务·青铜", grid.getItemAtPosition(0));
		assertEquals("任务·钻石", grid.getItemAtPosition(4));
	}
}
