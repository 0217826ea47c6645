/*
 * Plays the fruit set's link game screens under Robolectric through their GameView: by taps on
 * cell centres, by boards laid by hand, and by moving the main looper's clock for the timer. The
 * helpers find joinable pairs with GameView's own path search and clear boards pair by pair, so
 * the tests cover passing and failing levels, stored progress, the path rule, reshuffling, tools
 * and the shop, the endless mode and the sliding game. Every test but the first calls play first,
 * since the other helpers read the activity and view it sets.
 */
package com.priraro.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.TextView;

import com.priraro.AppHost;
import com.priraro.GouMaiDialog;
import com.priraro.LinkGameActivity;
import com.priraro.LinkGameActivityQBWH;
import com.priraro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LinkGameTest extends AppHost {
	private Activity activity;
	private GameView view;

	/** Opens a game of the fruit set as GuanKaSelect or GuanKa does, and presses the start button. */
	private void play(Class<? extends Activity> screen, int guanKaMode, int guanshu) {
		// GuanKaMode is the fruit set's unprefixed key, so progress lands under SG1_ keys.
		prefs().edit().putInt("GuanKaMode", guanKaMode).commit();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
				.putExtra("configFile", "sg_config.json").putExtra("guanshu", guanshu);
		activity = Robolectric.buildActivity(screen, intent).setup().get();
		view = (GameView) activity.findViewById(R.id.gameView);
		// The game opens with a dialog whose positive button starts play.
		press(AlertDialog.BUTTON_POSITIVE);
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private void tap(int x, int y) {
		// Cells are addressed in board coordinates; a down event at the cell centre is the whole
		// tap.
		Rect cell = view.cellRect(x, y);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cell.exactCenterX(), cell.exactCenterY(), 0));
	}

	/** Links one pair that joins, as a player would find it. */
	private void linkOnePair() {
		// board is indexed [x][y], so b.length is the width: with width 6, i = 7 is the cell (1,
		// 1).
		int[][] b = view.board;
		for (int i = 0; i < b.length * b[0].length; i++) {
			for (int j = i + 1; j < b.length * b[0].length; j++) {
				Point p = new Point(i % b.length, i / b.length);
				Point q = new Point(j % b.length, j / b.length);
				// findPath decides what joins, so the pair tapped is the first in scan order that
				// has a path.
				if (view.findPath(p, q) != null) {
					tap(p.x, p.y);
					tap(q.x, q.y);
					return;
				}
			}
		}
		throw new AssertionError("no pair joins");
	}

	/** Links every pair of the board, pausing after each link. */
	private void clearBoard(long pauseMillis) {
		// The pair count is taken once from the cards at the start; each pause moves the looper's
		// clock, which the timed and scored levels read.
		for (int pairs = cardCount() / 2; pairs > 0; pairs--) {
			linkOnePair();
			ShadowLooper.idleMainLooper(pauseMillis, TimeUnit.MILLISECONDS);
		}
	}

	private int cardCount() {
		int count = 0;
		for (int[] column : view.board) {
			for (int kind : column) {
				count += kind == GameView.EMPTY ? 0 : 1;
			}
		}
		return count;
	}

	private void idleSeconds(int seconds) {
		ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
	}

	/** Rows of the inner board: A and B are two kinds, # a wall of a third kind, . empty. */
	private void lay(String... rows) {
		// The board gets a one-cell ring around the rows: two rows of width 3 give a 5 by 4 array.
		int[][] board = new int[rows[0].length() + 2][rows.length + 2];
		for (int x = 0; x < board.length; x++) {
			for (int y = 0; y < board[0].length; y++) {
				char c = x == 0 || y == 0 || x > rows[0].length() || y > rows.length ? '.' : rows[y - 1].charAt(x - 1);
				// indexOf gives A 0, B 1 and # 2; '.' and the ring get -1.
				board[x][y] = "AB#".indexOf(c);
			}
		}
		view.board = board;
	}

	/** Taps the first and the last card of kind A or B in reading order; true when they vanish. */
	private boolean joins(String... rows) {
		lay(rows);
		String all = String.join("", rows);
		// Treating B as A finds the first and last card of either kind, so a pair of unlike kinds
		// can be tested too.
		int first = all.replace('B', 'A').indexOf('A');
		int last = all.replace('B', 'A').lastIndexOf('A');
		int w = rows[0].length();
		// A reading-order index maps past the ring: in "#####","#A.A#","#####" the A at index 6 is
		// (2, 2) and the one at 8 is (4, 2).
		tap(first % w + 1, first / w + 1);
		tap(last % w + 1, last / w + 1);
		return view.board[first % w + 1][first / w + 1] == GameView.EMPTY
				&& view.board[last % w + 1][last / w + 1] == GameView.EMPTY;
	}

	@Test
	public void gameWithoutConfigFileFinishesAtOnce() {
		Activity game = Robolectric.buildActivity(LinkGameActivity.class).create().get();
		assertTrue(game.isFinishing());
	}

	@Test
	public void zfdmLevelClearedInTimePassesAndOpensTheNextLevel() {
		// Play type 2 is zfdm, the timed type; guanshu 4 is the fifth level.
		play(LinkGameActivity.class, 2, 4);
		clearBoard(0);
		assertEquals("过关", shadowOf(latestAlert()).getTitle().toString());
		// Progress counts open levels, so passing index 4 stores 6 and opens index 5, shown next
		// as level 6.
		assertEquals(6, prefs().getInt("SG1_TimeType_GuanKa", 1));

		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("第6关", text(R.id.levelTv));
	}

	@Test
	public void zfdmLevelLosesWhenTimeRunsOut() {
		play(LinkGameActivity.class, 2, 0);
		// Sixteen seconds outlast level 0's clock, and progress stays at 1.
		idleSeconds(16);
		assertEquals("0", text(R.id.timeTv));
		assertEquals("没有过关", shadowOf(latestAlert()).getTitle().toString());
		assertEquals(1, prefs().getInt("SG1_TimeType_GuanKa", 1));
	}

	@Test
	public void fscgLevelPassesOnlyAtItsTarget() {
		// Level 7 has six pairs and a target of 650: six slow links make 600, six quick ones 900.
		play(LinkGameActivity.class, 3, 6);
		assertEquals("目标分数：650", text(R.id.MubiaoTv));
		// Failing leaves the progress at 1; passing index 6 below stores 8.
		clearBoard(2100);
		assertEquals("600", text(R.id.scoreTv));
		assertEquals("没有过关", shadowOf(latestAlert()).getTitle().toString());
		assertEquals(1, prefs().getInt("SG1_ScoreType_GuanKa", 1));

		// The two presses leave the failure alert and start the level again.
		press(AlertDialog.BUTTON_POSITIVE);
		press(AlertDialog.BUTTON_POSITIVE);
		clearBoard(0);
		assertEquals("900", text(R.id.scoreTv));
		assertEquals("过关", shadowOf(latestAlert()).getTitle().toString());
		assertEquals(8, prefs().getInt("SG1_ScoreType_GuanKa", 1));
	}

	@Test
	public void cardsJoinByAPathOfAtMostTwoTurns() {
		play(LinkGameActivity.class, 2, 0);
		// Each case lays its own board, so no earlier link carries over.
		assertTrue("straight", joins("#####", "#A.A#", "#####"));
		assertTrue("one turn", joins("#####", "#A..#", "###.#", "###A#", "#####"));
		assertTrue("two turns", joins("#####", "#A#A#", "#.#.#", "#...#", "#####"));
		// The walls between the two A leave only the empty ring above them as a path.
		assertTrue("outer ring", joins("A##A", "####"));
		// The only route runs down, right, down and right, three turns, with walls closing the
		// ring off.
		assertFalse("three turns", joins("#####", "#A###", "#..##", "##.A#", "#####"));
		assertFalse("blocked", joins("#####", "#A#A#", "#####"));
		assertFalse("other kind", joins("#AB#", "####"));
	}

	@Test
	public void cardsThatCannotJoinAreReshuffled() {
		play(LinkGameActivity.class, 2, 0);
		// After the A pair only a checkerboard of B and # is left, where no pair joins.
		lay("B#A", "#BA");
		tap(3, 1);
		tap(3, 2);
		// Two B and two walls remain; linkOnePair throws unless the reshuffle made some pair join.
		assertEquals(4, cardCount());
		linkOnePair();
		assertEquals(2, cardCount());
	}

	@Test
	public void tappingTheSelectedCardAgainDropsIt() {
		play(LinkGameActivity.class, 2, 0);
		lay("A.#A", "####");
		// The second tap on (1, 1) drops the selection, so the tap on (4, 1) only selects, and
		// both A cards, kind 0, stay though they join around the ring.
		tap(1, 1);
		tap(1, 1);
		tap(4, 1);
		assertEquals(0, view.board[1][1]);
		assertEquals(0, view.board[4][1]);
	}

	@Test
	public void toolsSpendTheirUsesThenOpenTheShop() {
		play(LinkGameActivity.class, 2, 0);
		activity.findViewById(R.id.addTime).performClick();
		// One use adds time and the count of 3 drops to 2 in both preference and label.
		assertEquals("25", text(R.id.timeTv));
		assertEquals(2, prefs().getInt("AddTime", 3));
		assertEquals("2", text(R.id.text_addtime_num));

		prefs().edit().putInt("AddTime", 0).putInt("ZuanShiShu", 30).commit();
		activity.findViewById(R.id.addTime).performClick();
		assertEquals("加时道具已用完", ShadowToast.getTextOfLatestToast());
		GouMaiDialog shop = (GouMaiDialog) ShadowDialog.getLatestDialog();
		// The clock stands still while the shop is open: 3 seconds later it still shows 25.
		idleSeconds(3);
		assertEquals("25", text(R.id.timeTv));

		shop.findViewById(R.id.yanshi_duihuan_Btn).performClick();
		// Buying and confirming closes the shop and gives three uses, and the clock runs again,
		// showing 24 one second later.
		shop.findViewById(R.id.duihuan_queren_Btn).performClick();
		assertFalse(shop.isShowing());
		assertEquals("3", text(R.id.text_addtime_num));
		idleSeconds(1);
		assertEquals("24", text(R.id.timeTv));
	}

	@Test
	public void shopTradesDiamondsForThreeUses() {
		prefs().edit().putInt("ZuanShiShu", 50).putInt("ShuaXin", 0).commit();
		play(LinkGameActivity.class, 2, 0);
		activity.findViewById(R.id.breakCardsBtn).performClick();
		GouMaiDialog shop = (GouMaiDialog) ShadowDialog.getLatestDialog();

		shop.findViewById(R.id.shuaxin_duihuan_Btn).performClick();
		shop.findViewById(R.id.fangdajing_duihuan_Btn).performClick();
		assertEquals(3, prefs().getInt("ShuaXin", 0));
		assertEquals(6, prefs().getInt("FangDaJing", 0));
		// 50 less two trades leaves 10, so each costs 20; ShuaXin goes from 0 to 3, so FangDaJing
		// at 6 held 3 before.
		assertEquals(10, prefs().getInt("ZuanShiShu", 0));

		shop.findViewById(R.id.yanshi_duihuan_Btn).performClick();
		// With 10 left a third trade is refused, and neither AddTime nor the balance changes.
		assertEquals("钻石不足，无法兑换。", ((TextView) shop.findViewById(R.id.duihuan_message)).getText().toString());
		assertEquals("10个", ((TextView) shop.findViewById(R.id.zuanshishu)).getText().toString());
		assertEquals(3, prefs().getInt("AddTime", 3));
		assertEquals(10, prefs().getInt("ZuanShiShu", 0));
	}

	@Test
	public void endlessGoesOnToTheNextBoardWithTheScore() {
		play(LinkGameActivity.class, 4, 0);
		clearBoard(0);
		// Play type 4 moves on to level 2 with a new board of 12 cards and carries the score of
		// 900; one more link adds 100.
		assertEquals("第2关", text(R.id.levelTv));
		assertEquals("900", text(R.id.scoreTv));
		assertEquals("12", text(R.id.timeTv));
		assertEquals(12, cardCount());
		linkOnePair();
		assertEquals("1000", text(R.id.scoreTv));
	}

	@Test
	public void cardsSlideAndTheDirectionTurnsClockwiseAtEachLink() {
		play(LinkGameActivityQBWH.class, 5, 0);
		assertEquals("向上", text(R.id.MubiaoTv));
		// On this 5 by 5 board the A pair is (1, 1) and (2, 1), B sits at (3, 2) and (1, 3), walls
		// at (2, 3) and (3, 3).
		lay("AA.", "..B", "B##");
		tap(1, 1);
		tap(2, 1);
		// After the link every column slid toward row 1: the B from (1, 3) to (1, 1), the wall
		// from (2, 3) to (2, 1), and column 3, which lost no card, moved its B and wall up one
		// row.
		assertEquals(1, view.board[1][1]);
		assertEquals(2, view.board[2][1]);
		assertEquals(1, view.board[3][1]);
		assertEquals(2, view.board[3][2]);
		assertEquals(GameView.EMPTY, view.board[1][3]);
		assertEquals("向右", text(R.id.MubiaoTv));

		// The two B now join around the top ring; this time cards slide toward column 3, so the
		// wall at (2, 1) moves to (3, 1).
		tap(1, 1);
		tap(3, 1);
		assertEquals(2, view.board[3][1]);
		assertEquals(2, view.board[3][2]);
		assertEquals(GameView.EMPTY, view.board[2][1]);
		assertEquals("向下", text(R.id.MubiaoTv));
	}

	@Test
	public void directionTurnsAntiClockwiseOnlyAtEachNewLevelWhenSoSet() {
		// Sliding mode 2 with the per-level flag, under the fruit set's unprefixed keys.
		prefs().edit().putInt("QBWHGuanKaMode", 2).putBoolean("QBWHGuanKaModeGuanKa", true).commit();
		play(LinkGameActivityQBWH.class, 5, 0);
		linkOnePair();
		// A link on the first board leaves the direction label as it was.
		assertEquals("向上", text(R.id.MubiaoTv));
		clearBoard(0);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("第2关", text(R.id.levelTv));
		// Only the move to level 2 changes the label.
		assertEquals("向左", text(R.id.MubiaoTv));
	}
}
