package com.priraro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.AdapterView;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the host's media set up, the app's preferences, and a player's taps. */
public abstract class AppHost {

	@Before
	public void setUpHost() {
		// Every media source reports 1000 ms with no preparation delay. Without a provider,
		// screens that set a data source on a player fail under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	public static SharedPreferences prefs() {
		// Mode 0 is MODE_PRIVATE.
		return RuntimeEnvironment.getApplication().getSharedPreferences("LianLianKanPre", 0);
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps a row or cell of a list or grid, whether or not it is on screen. */
	public static void clickItem(AdapterView<?> view, int position) {
		// The adapter builds the row's view here, so rows off screen can be clicked too. The
		// position doubles as the id.
		view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
		// Runs what the click posted, such as starting an activity or showing an alert.
		idle();
	}

	public static AlertDialog latestAlert() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	public static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	/** Presses a button of the latest alert dialog. */
	public static void press(int whichButton) {
		latestAlert().getButton(whichButton).performClick();
		idle();
	}

	public static Intent nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Leaves a screen and comes back: the player that onPause paused is released, not left behind. */
	public static void assertReturnReleasesTheEarlierPlayer(ActivityController<? extends Activity> screen) {
		// The screen must hold its MediaPlayer in a field named "player".
		MediaPlayer earlier = ReflectionHelpers.getField(screen.get(), "player");
		screen.pause().resume();
		assertNotSame(earlier, ReflectionHelpers.getField(screen.get(), "player"));
		// END is the state a MediaPlayer enters after release().
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(earlier).getState());
	}
}
