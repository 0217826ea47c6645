/*
 * Runs one link-game board inside a custom View: it deals the cards, takes taps, finds joining
 * paths, keeps score and time, ends each level and draws the board. The host must first call
 * initGameSound and every setter (preferences, context, activity, ads, seek bar, text views,
 * buttons), because initWithGamePkg writes to the seek bar and views and effects need the static
 * pool. Taps flow through findPath and link, which may slide, clear or reshuffle. While
 * gameRunning, a Handler posts tick every second; showStartGameAlert, pause, resume and endGame
 * switch it on and off. onDraw reads board through findCards and cellRect.
 */
package com.priraro.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobads.InterstitialAd;
import com.priraro.GouMaiDialog;
import com.priraro.R;
import com.priraro.newmode.core.GameSettings;
import com.priraro.reader.GamePkg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The board of one link game. The mode is the current icon set's GuanKaMode: 1 jingdian (one
 * board), 2 zfdm (levels against time), 3 fscg (levels with a target score), 4 wjms (endless) and
 * 5 qbwh (the cards slide after each link). Two cards of one kind join when a path of at most two
 * turns runs between them through empty cells, the empty ring around the board included.
 *
 * Score rule: each link scores 100, and a link made within GameSettings.ComboDelay of the one
 * before it adds 20 for every link of that quick run (100, 120, 140, ...).
 */
public class GameView extends View implements View.OnClickListener {
	/**
	 * Card kinds run from 0 to cardImages.length - 1, so -1 never collides with a kind.
	 */
	static final int EMPTY = -1;
	/**
	 * Indexed by TuBiaoMode - 1, so TuBiaoMode must be 1 to 6.
	 */
	private static final String[] KEY_PREFIXES = { "SG", "SS", "DW", "JC", "JT", "ZG" };
	private static final int LINK_SCORE = 100;
	private static final int COMBO_SCORE = 20;
	/**
	 * Counted in seconds, since tick takes one from timeLeft every 1000 ms.
	 */
	private static final int ADD_TIME = 10;
	/**
	 * The time in milliseconds that a link's path stays drawn before clearPath hides it.
	 */
	private static final int PATH_SHOW_TIME = 300;
	// up, right, down, left: clockwise order, as shunshizhen turns
	private static final int[][] DIRECTIONS = { { 0, -1 }, { 1, 0 }, { 0, 1 }, { -1, 0 } };
	private static final int[] DIRECTION_NAMES = { R.string.qbwn_up, R.string.qbwn_right,
			R.string.qbwn_down, R.string.qbwn_left };
	/**
	 * Indexed by mode - 1, so mode must be 1 to 5.
	 */
	private static final int[] MODE_GOALS = { R.string.gamevie_ks_message1, R.string.gamevie_ks_message2,
			R.string.gamevie_ks_message3, R.string.gamevie_ks_message4, R.string.gamevie_ks_message5 };
	private static final int[] SOUNDS = { R.raw.choose, R.raw.disappear1, R.raw.combo, R.raw.refresh,
			R.raw.prompt, R.raw.item1, R.raw.win, R.raw.lose, R.raw.readygo };

	/**
	 * Shared by every GameView. initGameSound replaces it, and it must exist before playSound
	 * runs.
	 */
	private static SoundPool soundPool;
	/**
	 * Maps each raw resource in SOUNDS to its pool id, so playSound works only for sounds listed
	 * there.
	 */
	private static final Map<Integer, Integer> soundIds = new HashMap<Integer, Integer>();

	private SharedPreferences shPre;
	private Context context;
	private Activity activity;
	private com.google.android.gms.ads.InterstitialAd chapingGG;
	private InterstitialAd chapingBDSSPZT;
	private InterstitialAd chapingBDSSPJS;
	private SeekBar progressSB;
	private TextView timeTv, levelTv, scoreTv, zuanshiTv, shuaXinTv, fangdajingTv, addTimeTv;
	private TextView shuaXinZDTv, fangdajingZDTv, aidScoreTv;

	private Bitmap[] cardImages;
	private int mode;
	private String setPrefix;
	private String progressKey;
	private int levelNum;
	private Level level;
	/** board[x][y]: the kind of the card in that cell, or EMPTY; row 0, column 0 and the last ones are the ring. */
	int[][] board;
	private Point selected;
	/**
	 * The pair marked by the prompt tool; any link or reshuffle clears it.
	 */
	private Point[] promptPair;
	private List<Point> path;
	private int score, timeLeft, combo, direction, shuaXinZD, fangdajingZD;
	/**
	 * Uptime in milliseconds up to which the next link still counts as part of the current quick
	 * run.
	 */
	private long comboUntil;
	/**
	 * The start dialog sets started and endGame sets over. resume restarts the timer only when
	 * started is true and over is false, and gameRunning gates both taps and tool buttons.
	 */
	private boolean started, over, gameRunning;

	private final Random random = new Random();
	private final Paint paint = new Paint();
	private final Handler handler = new Handler();
	/**
	 * Takes one second per run and posts itself again until the time runs out, then loses the
	 * level. pause removes it.
	 */
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			timeLeft--;
			updateViews();
			if (timeLeft <= 0) {
				lost();
			} else {
				handler.postDelayed(this, 1000);
			}
		}
	};
	private final Runnable clearPath = new Runnable() {
		@Override
		public void run() {
			path = null;
			invalidate();
		}
	};

	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The stroke style makes the selection and prompt rectangles outlines; the same paint also
		// draws the path lines.
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3);
	}

	public static void initGameSound(Context context) {
		if (soundPool != null) {
			soundPool.release();
		}
		// Up to four effects can sound at once.
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		for (int sound : SOUNDS) {
			soundIds.put(sound, soundPool.load(context, sound, 1));
		}
	}

	public void initWithGamePkg(GamePkg pkg) {
		cardImages = pkg.cardImages;
		// The set's keys, read as GuanKa.setGuanKa reads them: set 1 uses the unprefixed ones.
		int tubiaomode = shPre.getInt("TuBiaoMode", 1);
		setPrefix = tubiaomode == 1 ? "" : KEY_PREFIXES[tubiaomode - 1];
		mode = shPre.getInt(setPrefix + "GuanKaMode", 1);
		// Example: TuBiaoMode 3 gives setPrefix "DW", reads the mode from "DWGuanKaMode", and
		// builds a progress key such as "DW2" from "DWMode". Set 1 reads "GuanKaMode" and "Mode"
		// but still builds "SG" followed by the mode.
		progressKey = KEY_PREFIXES[tubiaomode - 1] + shPre.getInt(setPrefix + "Mode", 1);
		startLevel();
	}

	private Level[] levels() {
		switch (mode) {
		case 1:
			return Level.LEVELS_JINGDIAN;
		case 3:
			return Level.LEVELS_FENSHU_JISHI;
		// Modes other than 1 and 3 use the LEVELS_CHUANGGUAN list.
		default:
			return Level.LEVELS_CHUANGGUAN;
		}
	}

	/** Deals a new board for levelNum and resets its time; the score is left as it is. */
	private void startLevel() {
		// levelNum must be a valid index into the mode's level list.
		level = levels()[levelNum];
		int h = level.getH_cards_count();
		int v = level.getV_cards_count();
		// The two extra columns and rows form the empty ring that paths may run through.
		board = new int[h + 2][v + 2];
		for (int[] column : board) {
			Arrays.fill(column, EMPTY);
		}
		List<Integer> kinds = new ArrayList<Integer>();
		// Makes h * v / 2 pairs, with kinds cycling through the images: with 3 images and 8 pairs
		// the kinds are 0,1,2,0,1,2,0,1, each placed twice. An odd h * v leaves one cell empty.
		for (int i = 0; i < h * v / 2; i++) {
			kinds.add(i % cardImages.length);
			kinds.add(i % cardImages.length);
		}
		Collections.shuffle(kinds, random);
		for (int i = 0; i < kinds.size(); i++) {
			// Fills the board row by row inside the ring; with h = 4, entry 5 lands at x = 2, y =
			// 2.
			board[i % h + 1][i / h + 1] = kinds.get(i);
		}
		// A fresh deal with no joinable pair is reshuffled so that play can begin.
		if (findPair() == null) {
			reshuffle();
		}
		timeLeft = level.getMaxTime();
		progressSB.setMax(timeLeft);
		shuaXinZD = level.getShuaXin();
		fangdajingZD = level.getFangdajing();
		selected = null;
		promptPair = null;
		comboUntil = 0;
		updateViews();
	}

	public void showStartGameAlert() {
		Resources res = getResources();
		String message = String.format(res.getString(R.string.gamevie_guanshu), levelNum + 1) + "\n"
				+ res.getString(MODE_GOALS[mode - 1]);
		if (mode == 3) {
			message += "\n" + String.format(res.getString(R.string.gamevie_ks_mubiao), level.getAidScore());
		}
		new AlertDialog.Builder(context).setTitle(R.string.gamevie_dialog_title).setMessage(message)
				.setCancelable(false)
				.setPositiveButton(R.string.gamevie_dialog_button, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Confirming this dialog starts play: started lets resume post the tick,
						// and over is cleared after a won or lost level.
						started = true;
						over = false;
						playSound(R.raw.readygo);
						resume();
					}
				}).show();
	}

	public void pause() {
		gameRunning = false;
		handler.removeCallbacks(tick);
	}

	/** Runs the timer again, unless the game has not started yet or is over. */
	public void resume() {
		updateViews();
		if (started && !over) {
			gameRunning = true;
			// Removing the tick first keeps two ticks from running when resume is called twice.
			handler.removeCallbacks(tick);
			handler.postDelayed(tick, 1000);
		}
	}

	public void setGameRunning(boolean gameRunning) {
		this.gameRunning = gameRunning;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_DOWN || !gameRunning) {
			return true;
		}
		Rect origin = cellRect(0, 0);
		// Uses floor rather than a cast, so a touch just left of or above the board gives -1 and
		// is rejected instead of landing in cell 0.
		int x = (int) Math.floor((event.getX() - origin.left) / origin.width());
		int y = (int) Math.floor((event.getY() - origin.top) / origin.height());
		// Ring cells are EMPTY, so taps on them are ignored.
		if (x < 0 || y < 0 || x >= board.length || y >= board[0].length || board[x][y] == EMPTY) {
			return true;
		}
		Point p = new Point(x, y);
		// findPath returns null for the selected cell itself, for a card of another kind, and for
		// a pair with no path.
		List<Point> link = selected == null ? null : findPath(selected, p);
		if (p.equals(selected)) {
			selected = null;
		} else if (link == null) {
			selected = p;
			playSound(R.raw.choose);
		} else {
			link(link);
		}
		invalidate();
		return true;
	}

	private void link(List<Point> link) {
		Point a = link.get(0);
		Point b = link.get(link.size() - 1);
		board[a.x][a.y] = EMPTY;
		board[b.x][b.y] = EMPTY;
		selected = null;
		promptPair = null;
		long now = SystemClock.uptimeMillis();
		// comboUntil is renewed on every link, so a run lasts as long as each gap stays within
		// ComboDelay. A link after comboUntil starts over at combo 0.
		combo = now <= comboUntil ? combo + 1 : 0;
		comboUntil = now + GameSettings.ComboDelay;
		score += LINK_SCORE + COMBO_SCORE * combo;
		playSound(combo > 0 ? R.raw.combo : R.raw.disappear1);
		path = link;
		// Cancelling the pending clear gives the new path its full 300 ms on screen.
		handler.removeCallbacks(clearPath);
		handler.postDelayed(clearPath, PATH_SHOW_TIME);
		// In mode 5 the board slides first. With QBWHGuanKaModeGuanKa false, the direction also
		// turns after every link; otherwise it turns only when the next level is chosen.
		if (mode == 5) {
			slide();
			if (!shPre.getBoolean(setPrefix + "QBWHGuanKaModeGuanKa", false)) {
				turn();
			}
		}
		// This check runs after sliding, so the board as slid must still hold a joinable pair.
		if (findCards().isEmpty()) {
			levelCleared();
		} else if (findPair() == null) {
			reshuffle();
		}
		updateViews();
	}

	/** The path from a to b through its corners, or null when the two cards do not join. */
	List<Point> findPath(Point a, Point b) {
		// Rejecting equal points and EMPTY cards here lets onTouchEvent pass in any selection.
		if (a.equals(b) || board[a.x][a.y] == EMPTY || board[a.x][a.y] != board[b.x][b.y]) {
			return null;
		}
		if (lineClear(a, b)) {
			return Arrays.asList(a, b);
		}
		// a -> c along a's row (or column), c -> d across, d -> b along b's row (or column).
		// c == a or d == b leaves one turn.
		int w = board.length;
		// For the first w values of i, c and d sit in column i on a's and b's rows; for the rest
		// they sit in one row, in a's and b's columns. The ring is included, so paths may run
		// round the board, and the first fit found is returned, not the shortest. Example: a =
		// (1,1), b = (3,2); i = 0 tries c = (0,1) and d = (0,2) in the left ring, which joins when
		// (1,2) and (2,2) are empty.
		for (int i = 0; i < w + board[0].length; i++) {
			Point c = i < w ? new Point(i, a.y) : new Point(a.x, i - w);
			Point d = i < w ? new Point(i, b.y) : new Point(b.x, i - w);
			if (isFree(c, a) && isFree(d, b) && lineClear(a, c) && lineClear(c, d) && lineClear(d, b)) {
				return Arrays.asList(a, c, d, b);
			}
		}
		return null;
	}

	private boolean isFree(Point p, Point end) {
		// A corner may be the end card itself; any other corner must be empty.
		return p.equals(end) || board[p.x][p.y] == EMPTY;
	}

	/** Whether p and q lie on one row or column with only empty cells between them. */
	private boolean lineClear(Point p, Point q) {
		if (p.x != q.x && p.y != q.y) {
			return false;
		}
		int dx = Integer.signum(q.x - p.x);
		int dy = Integer.signum(q.y - p.y);
		// Only cells strictly between p and q are checked, so p == q and neighbouring cells pass
		// at once.
		for (int x = p.x + dx, y = p.y + dy; x != q.x || y != q.y; x += dx, y += dy) {
			if (board[x][y] != EMPTY) {
				return false;
			}
		}
		return true;
	}

	private List<Point> findCards() {
		List<Point> cards = new ArrayList<Point>();
		// Collects cards column by column, including any on the ring.
		for (int x = 0; x < board.length; x++) {
			for (int y = 0; y < board[0].length; y++) {
				if (board[x][y] != EMPTY) {
					cards.add(new Point(x, y));
				}
			}
		}
		return cards;
	}

	private Point[] findPair() {
		List<Point> cards = findCards();
		// Tries every pair of cards and returns the first that joins. It returns null on an empty
		// board or when no pair joins.
		for (int i = 0; i < cards.size(); i++) {
			for (int j = i + 1; j < cards.size(); j++) {
				if (findPath(cards.get(i), cards.get(j)) != null) {
					return new Point[] { cards.get(i), cards.get(j) };
				}
			}
		}
		return null;
	}

	/** Shuffles the remaining cards over their cells until some pair joins. */
	private void reshuffle() {
		List<Point> cards = findCards();
		List<Integer> kinds = new ArrayList<Integer>();
		for (Point p : cards) {
			kinds.add(board[p.x][p.y]);
		}
		// Only the kinds move between the occupied cells. An empty board skips the loop; otherwise
		// it repeats until findPair succeeds.
		while (!cards.isEmpty()) {
			Collections.shuffle(kinds, random);
			for (int i = 0; i < cards.size(); i++) {
				board[cards.get(i).x][cards.get(i).y] = kinds.get(i);
			}
			if (findPair() != null) {
				break;
			}
		}
		selected = null;
		promptPair = null;
	}

	/** Moves every card toward the current direction, closing the gaps in its row or column. */
	private void slide() {
		int[] d = DIRECTIONS[direction];
		boolean horizontal = d[0] != 0;
		// lines is the number of rows (for a horizontal slide) or columns to compact, and length
		// is the number of cells in each, not counting the ring.
		int lines = (horizontal ? board[0].length : board.length) - 2;
		int length = (horizontal ? board.length : board[0].length) - 2;
		for (int line = 1; line <= lines; line++) {
			int next = 1;
			for (int i = 1; i <= length; i++) {
				// walk from the edge the cards move toward
				int from = d[0] + d[1] < 0 ? i : length + 1 - i;
				int to = d[0] + d[1] < 0 ? next : length + 1 - next;
				int kind = horizontal ? board[from][line] : board[line][from];
				if (kind == EMPTY) {
					continue;
				}
				if (horizontal) {
					// The source cell is cleared before the target is written, so a card already
					// in place (from == to) is kept.
					board[from][line] = EMPTY;
					board[to][line] = kind;
				} else {
					board[line][from] = EMPTY;
					board[line][to] = kind;
				}
				next++;
			}
		}
	}

	/** Turns the sliding direction as the set's QBWHGuanKaMode says. */
	private void turn() {
		// Value 1 turns clockwise and 2 anticlockwise (adding 3 is subtracting 1 mod 4); any other
		// value picks a direction at random.
		switch (shPre.getInt(setPrefix + "QBWHGuanKaMode", 1)) {
		case 1:
			direction = (direction + 1) % 4;
			break;
		case 2:
			direction = (direction + 3) % 4;
			break;
		default:
			direction = random.nextInt(4);
			break;
		}
	}

	private void levelCleared() {
		// Endless mode deals the next level at once, stays on the last level once it is reached,
		// and keeps the score running.
		if (mode == 4) {
			if (levelNum + 1 < levels().length) {
				levelNum++;
			}
			startLevel();
			return;
		}
		// In mode 3 a cleared board still loses if the target score was missed.
		if (mode == 3 && score < level.getAidScore()) {
			lost();
			return;
		}
		endGame();
		if (mode == 2 || mode == 3) {
			// Stores the 1-based number of the level after this one, and only if it is higher than
			// the stored value: clearing index 2 (shown as level 3) raises the value to 4. Modes 1
			// and 5 store nothing.
			String key = progressKey + (mode == 2 ? "_TimeType_GuanKa" : "_ScoreType_GuanKa");
			if (levelNum + 2 > shPre.getInt(key, 1)) {
				shPre.edit().putInt(key, levelNum + 2).commit();
			}
		}
		playSound(R.raw.win);
		if (chapingGG.isLoaded()) {
			chapingGG.show();
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setTitle(R.string.gamevie_dialog_guoguan_title).setCancelable(false)
				.setNegativeButton(R.string.back, backListener);
		// After the last level, the dialog offers only the back button.
		if (levelNum + 1 < levels().length) {
			builder.setMessage(String.format(getResources().getString(R.string.gamevie_dialog_guoguan_message), score))
					.setPositiveButton(R.string.gamevie_dialog_guoguan_button, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// restart sets the score to 0, so each chosen level is scored from
							// zero. In mode 5 with per-level turning, the direction turns here.
							levelNum++;
							if (mode == 5 && shPre.getBoolean(setPrefix + "QBWHGuanKaModeGuanKa", false)) {
								turn();
							}
							restart();
						}
					});
		} else {
			builder.setMessage(R.string.gamevie_dialog_tongguan_message);
		}
		builder.show();
	}

	private void lost() {
		endGame();
		playSound(R.raw.lose);
		new AlertDialog.Builder(context).setTitle(R.string.gamevie_dialog_meiguoguan_title)
				.setMessage(String.format(getResources().getString(R.string.gamevie_dialog_meiguoguan_message), score))
				.setCancelable(false).setNegativeButton(R.string.back, backListener)
				.setPositiveButton(R.string.gamevie_dialog_meiguoguan_button, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						restart();
					}
				}).show();
	}

	private void endGame() {
		// over keeps resume from restarting the timer until the start dialog clears it.
		over = true;
		pause();
		if (chapingBDSSPJS.isAdReady()) {
			chapingBDSSPJS.showAd(activity);
		}
	}

	private void restart() {
		score = 0;
		startLevel();
		showStartGameAlert();
	}

	private final DialogInterface.OnClickListener backListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			activity.finish();
		}
	};

	@Override
	public void onClick(View v) {
		// Every button is ignored while paused or before the start dialog is confirmed, which also
		// keeps a second pause dialog from opening.
		if (!gameRunning) {
			return;
		}
		switch (v.getId()) {
		case R.id.pauseBtn:
			pause();
			if (chapingBDSSPZT.isAdReady()) {
				chapingBDSSPZT.showAd(activity);
			}
			new AlertDialog.Builder(context).setTitle(R.string.gamevie_dialog_zanting_title)
					.setMessage(R.string.gamevie_dialog_zanting_message).setCancelable(false)
					.setPositiveButton(R.string.gamevie_dialog_zanting_button, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							resume();
						}
					}).show();
			break;
		case R.id.breakCardsBtn:
			// The level's free uses are spent before stored ones; adding time has no free uses.
			if (shuaXinZD > 0) {
				shuaXinZD--;
			} else if (!takeTool("ShuaXin", R.string.tool_no_refresh)) {
				break;
			}
			// Reshuffles even when a joinable pair already exists.
			reshuffle();
			playSound(R.raw.refresh);
			break;
		case R.id.noteBtn:
			if (fangdajingZD > 0) {
				fangdajingZD--;
			} else if (!takeTool("FangDaJing", R.string.tool_no_prompt)) {
				break;
			}
			promptPair = findPair();
			playSound(R.raw.prompt);
			break;
		case R.id.addTime:
			if (!takeTool("AddTime", R.string.tool_no_addtime)) {
				break;
			}
			timeLeft += ADD_TIME;
			playSound(R.raw.item1);
			break;
		default:
			break;
		}
		updateViews();
	}

	/** Takes one stored use of a tool; with none left the game pauses and the shop opens. */
	private boolean takeTool(String key, int noneLeft) {
		// Stored counts default to 3 when absent, the same default updateViews shows.
		int count = shPre.getInt(key, 3);
		if (count > 0) {
			shPre.edit().putInt(key, count - 1).commit();
			return true;
		}
		Toast.makeText(context, noneLeft, Toast.LENGTH_SHORT).show();
		// Play stays paused while the purchase dialog is open; the dialog receives this view
		// through setGameView.
		pause();
		GouMaiDialog dialog = new GouMaiDialog(context);
		dialog.setCancelable(false);
		dialog.setGameView(this);
		dialog.show();
		return false;
	}

	private void playSound(int sound) {
		if (shPre.getBoolean("Sound", true)) {
			soundPool.play(soundIds.get(sound), 1, 1, 0, 0, 1);
		}
	}

	private void updateViews() {
		Resources res = getResources();
		levelTv.setText(String.format(res.getString(R.string.gamevie_guanshu), levelNum + 1));
		scoreTv.setText(String.valueOf(score));
		timeTv.setText(String.valueOf(timeLeft));
		progressSB.setProgress(timeLeft);
		zuanshiTv.setText(String.valueOf(shPre.getInt("ZuanShiShu", 20)));
		shuaXinTv.setText(String.valueOf(shPre.getInt("ShuaXin", 3)));
		fangdajingTv.setText(String.valueOf(shPre.getInt("FangDaJing", 3)));
		addTimeTv.setText(String.valueOf(shPre.getInt("AddTime", 3)));
		shuaXinZDTv.setText(String.valueOf(shuaXinZD));
		fangdajingZDTv.setText(String.valueOf(fangdajingZD));
		// aidScoreTv shows the target score in mode 3 and the slide direction in mode 5; in other
		// modes it is left unchanged.
		if (mode == 3) {
			aidScoreTv.setText(String.format(res.getString(R.string.gamevie_ks_mubiao), level.getAidScore()));
		} else if (mode == 5) {
			aidScoreTv.setText(DIRECTION_NAMES[direction]);
		}
		invalidate();
	}

	/** The cell's place on screen; the board is centred in the view. */
	Rect cellRect(int x, int y) {
		// Every level uses one cell size, chosen so that the largest board and its ring fit in the
		// screen width and in two thirds of the screen height. Smaller boards are therefore not
		// enlarged, and Config must be set before the first layout.
		int cell = Math.min(Config.getScreenWidth() / (Level.MAX_H_CARDS_COUNT + 2),
				Config.getScreenHeight() * 2 / 3 / (Level.MAX_V_CARDS_COUNT + 2));
		int left = (getWidth() - board.length * cell) / 2 + x * cell;
		int top = (getHeight() - board[0].length * cell) / 2 + y * cell;
		return new Rect(left, top, left + cell, top + cell);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// board is null until initWithGamePkg deals the first level.
		if (board == null) {
			return;
		}
		for (Point p : findCards()) {
			// Empty cells, the ring included, draw nothing.
			canvas.drawBitmap(cardImages[board[p.x][p.y]], null, cellRect(p.x, p.y), null);
		}
		if (selected != null) {
			frame(canvas, R.color.check_color, selected);
		}
		if (promptPair != null) {
			frame(canvas, R.color.prompt_color, promptPair);
		}
		if (path != null) {
			paint.setColor(getResources().getColor(R.color.path_color));
			for (int i = 1; i < path.size(); i++) {
				Rect from = cellRect(path.get(i - 1).x, path.get(i - 1).y);
				Rect to = cellRect(path.get(i).x, path.get(i).y);
				canvas.drawLine(from.exactCenterX(), from.exactCenterY(), to.exactCenterX(), to.exactCenterY(), paint);
			}
		}
	}

	private void frame(Canvas canvas, int color, Point... cells) {
		paint.setColor(getResources().getColor(color));
		for (Point p : cells) {
			canvas.drawRect(cellRect(p.x, p.y), paint);
		}
	}

	public void setShPre(SharedPreferences shPre) {
		this.shPre = shPre;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setLevelNum(int levelNum) {
		this.levelNum = levelNum;
	}

	public void setChapingGG(com.google.android.gms.ads.InterstitialAd chapingGG) {
		this.chapingGG = chapingGG;
	}

	public void setChapingBDSSPZT(InterstitialAd chapingBDSSPZT) {
		this.chapingBDSSPZT = chapingBDSSPZT;
	}

	public void setChapingBDSSPJS(InterstitialAd chapingBDSSPJS) {
		this.chapingBDSSPJS = chapingBDSSPJS;
	}

	public void setprogressSB(SeekBar progressSB) {
		this.progressSB = progressSB;
	}

	public void setTimeTv(TextView timeTv) {
		this.timeTv = timeTv;
	}

	public void setLevelTv(TextView levelTv) {
		this.levelTv = levelTv;
	}

	public void setScoreTv(TextView scoreTv) {
		this.scoreTv = scoreTv;
	}

	public void setZuanshiTv(TextView zuanshiTv) {
		this.zuanshiTv = zuanshiTv;
	}

	public void setShuaXinTv(TextView shuaXinTv) {
		this.shuaXinTv = shuaXinTv;
	}

	public void setFangdajingTv(TextView fangdajingTv) {
		this.fangdajingTv = fangdajingTv;
	}

	public void setAddTimeTv(TextView addTimeTv) {
		this.addTimeTv = addTimeTv;
	}

	public void setShuaXinZDTv(TextView shuaXinZDTv) {
		this.shuaXinZDTv = shuaXinZDTv;
	}

	public void setFangdajingZDTv(TextView fangdajingZDTv) {
		this.fangdajingZDTv = fangdajingZDTv;
	}

	public void setAidScoreTv(TextView aidScoreTv) {
		this.aidScoreTv = aidScoreTv;
	}

	/**
	 * These button setters only register this view as listener; onClick tells the buttons apart by
	 * view id.
	 */
	public void setBreakCardsBtn(ImageButton breakCardsBtn) {
		breakCardsBtn.setOnClickListener(this);
	}

	public void setAddTimeBtn(ImageButton addTimeBtn) {
		addTimeBtn.setOnClickListener(this);
	}

	public void setNoteBtn(ImageButton noteBtn) {
		noteBtn.setOnClickListener(this);
	}

	public void setPauseBtn(ImageButton pauseBtn) {
		pauseBtn.setOnClickListener(this);
	}
}
