/*
 * Holds the fixed level tables for a card grid game, where each Level carries a horizontal and a
 * vertical card count, a maximum time, and optional extra counters and a score value. Three static
 * arrays are built once, when the class is first initialized: LEVELS_JINGDIAN with one entry,
 * LEVELS_CHUANGGUAN with 147 entries, and LEVELS_FENSHU_JISHI. The last one repeats
 * LEVELS_CHUANGGUAN entry for entry, with the same grid and time at each index, and adds a score
 * to each. Each array slot is one shared Level object, so a setter called on it changes what every
 * later reader of that slot sees.
 */
package com.priraro.game;

public class Level {

	/**
	 * Holds a single 8 by 10 entry with a time limit of 105, above the 100 given to the first 8 by
	 * 10 entry in the other two tables.
	 */
	public static final Level[] LEVELS_JINGDIAN = {
		new Level(8, 10, 105),
	};

	/**
	 * Entries come in groups of equal grid size, and within a group maxTime falls from entry to
	 * entry; for example, the 4 by 5 group runs 25, 22, 20, 18, 16. Groups are not sorted by card
	 * count: 3 by 10 (30 cards) comes before 6 by 4 (24 cards). Each index matches the same grid
	 * and time in LEVELS_FENSHU_JISHI, so adding or removing an entry in only one table shifts
	 * that match for every later index.
	 */
	public static final Level[] LEVELS_CHUANGGUAN = {
		// 3行4列、3行6列
		new Level(3, 4, 15),
		new Level(3, 4, 12),
		new Level(3, 6, 20),
		new Level(3, 6, 18),
		new Level(3, 6, 15),
		// 4行3列
		new Level(4, 3, 25),
		new Level(4, 3, 22),
		new Level(4, 3, 20),
		new Level(4, 3, 18),
		new Level(4, 3, 15),
		// 4行5列、4行4列
		new Level(4, 5, 25),
		new Level(4, 5, 22),
		new Level(4, 5, 20),
		new Level(4, 5, 18),
		new Level(4, 5, 16),
		new Level(4, 4, 25),
		new Level(4, 4, 22),
		new Level(4, 4, 20),
		new Level(4, 4, 18),
		new Level(4, 4, 15),
		// 5行4列
		new Level(5, 4, 40),
		new Level(5, 4, 38),
		new Level(5, 4, 35),
		new Level(5, 4, 30),
		// 4行6列
		new Level(4, 6, 40),
		new Level(4, 6, 38),
		new Level(4, 6, 35),
		new Level(4, 6, 32),
		new Level(4, 6, 30),
		// 3行8列
		new Level(3, 8, 40),
		new Level(3, 8, 38),
		new Level(3, 8, 35),
		new Level(3, 8, 30),
		// 3行10列
		new Level(3, 10, 60),
		new Level(3, 10, 55),
		new Level(3, 10, 50),
		new Level(3, 10, 45),
		new Level(3, 10, 40),

		// 6行4列
		new Level(6, 4, 40),
		new Level(6, 4, 38),
		new Level(6, 4, 35),
		new Level(6, 4, 30),

		// 6行5列
		new Level(6, 5, 60),
		new Level(6, 5, 55),
		new Level(6, 5, 50),
		new Level(6, 5, 45),
		new Level(6, 5, 40),
		// 4行8列
		new Level(4, 8, 60),
		new Level(4, 8, 55),
		new Level(4, 8, 50),
		new Level(4, 8, 45),
		new Level(4, 8, 42),
		// 4行10列
		new Level(4, 10, 70),
		new Level(4, 10, 65),
		new Level(4, 10, 60),
		new Level(4, 10, 55),
		new Level(4, 10, 50),
		// 4行12列
		new Level(4, 12, 75),
		new Level(4, 12, 70),
		new Level(4, 12, 65),
		new Level(4, 12, 60),
		new Level(4, 12, 55),

		// 5行6列
		new Level(5, 6, 60),
		new Level(5, 6, 55),
		new Level(5, 6, 50),
		// 5行8列
		new Level(5, 8, 70),
		new Level(5, 8, 65),
		new Level(5, 8, 60),
		new Level(5, 8, 55),
		// 6行6列
		new Level(6, 6, 50),
		new Level(6, 6, 42),
		new Level(6, 6, 40),
		// 6行7列
		new Level(6, 7, 65),
		new Level(6, 7, 60),
		new Level(6, 7, 50),
		new Level(6, 7, 45),
		// 6行8列
		new Level(6, 8, 70),
		new Level(6, 8, 65),
		new Level(6, 8, 60),
		new Level(6, 8, 55),
		new Level(6, 8, 50),
		// 5行10列
		new Level(5, 10, 80),
		new Level(5, 10, 75),
		new Level(5, 10, 70),
		new Level(5, 10, 65),
		new Level(5, 10, 60),
		// 5行12列
		new Level(5, 12, 85),
		new Level(5, 12, 80),
		new Level(5, 12, 75),
		new Level(5, 12, 70),
		new Level(5, 12, 65),
		new Level(5, 12, 60),
		// 6行9列
		new Level(6,9, 80),
		new Level(6,9, 75),
		new Level(6,9, 70),
		new Level(6,9, 65),
		new Level(6,9, 62),
		// 6行10列
		new Level(6,10, 80),
		new Level(6,10, 75),
		new Level(6,10, 70),
		new Level(6,10, 65),
		new Level(6,10, 60),
		// 6行11列
		new Level(6,11, 85),
		new Level(6,11, 80),
		new Level(6,11, 75),
		new Level(6,11, 70),
		new Level(6,11, 65),
		// 6行12列
		new Level(6,12, 90),
		new Level(6,12, 85),
		new Level(6,12, 80),
		new Level(6,12, 75),
		new Level(6,12, 70),
		// 7行4列
		new Level(7,4, 50),
		new Level(7,4, 45),
		new Level(7,4, 40),
		new Level(7,4, 35),
		// 7行6列
		new Level(7,6, 70),
		new Level(7,6, 65),
		new Level(7,6, 60),
		new Level(7,6, 55),
		// 7行8列
		new Level(7,8, 80),
		new Level(7,8, 75),
		new Level(7,8, 70),
		new Level(7,8, 65),
		// 7行10列
		new Level(7,10, 90),
		new Level(7,10, 85),
		new Level(7,10, 80),
		new Level(7,10, 75),
		new Level(7,10, 70),

		// 8行7列
		new Level(8,7, 70),
		new Level(8,7, 65),
		new Level(8,7, 60),
		new Level(8,7, 55),
		// 8行8列
		new Level(8,8, 80),
		new Level(8,8, 75),
		new Level(8,8, 70),
		new Level(8,8, 65),
		// 8行9列
		new Level(8,9, 90),
		new Level(8,9, 85),
		new Level(8,9, 80),
		new Level(8,9, 75),
		new Level(8,9, 70),
		// 8行10列
		new Level(8,10, 100),
		new Level(8,10, 95),
		new Level(8,10, 90),
		new Level(8,10, 85),
		new Level(8,10, 80),
	};

	/**
	 * No constructor checks counts against these limits. Every table entry stays within them: the
	 * largest counts used are 8 horizontal and 12 vertical.
	 */
	public static final int MAX_H_CARDS_COUNT = 10; // 单行卡牌最大个数
	public static final int MAX_V_CARDS_COUNT = 12; // 单列卡牌最大个数

	private int maxTime = 0; // 每关游戏的最大时间
	private int h_cards_count = 0; // 横向卡牌个数
	private int v_cards_count = 0; // 纵向卡牌个数
	/**
	 * kong_row and kong_lie stay 0 unless the five-argument constructor or their setters assign
	 * them, and no table entry uses that constructor.
	 */
	private int kong_row = 0;
	private int kong_lie = 0;
	/**
	 * shuaxin_num and fangdajing_num have no constructor parameter, so they are 0 on every new
	 * Level until setShuaXin or setFangdajing is called.
	 */
	private int shuaxin_num = 0;
	private int fangdajing_num = 0;
	/**
	 * The three-argument and five-argument constructors leave this at 0; only the four-argument
	 * constructor and setAidScore give it another value.
	 */
	private long AidScore; //得分

	/**
	 * Builds every LEVELS_JINGDIAN and LEVELS_CHUANGGUAN entry; the kong fields, both counters and
	 * AidScore keep their default of 0.
	 */
	public Level(int h_cards_count, int v_cards_count, int maxTime) {
		this.h_cards_count = h_cards_count;
		this.v_cards_count = v_cards_count;
		this.maxTime = maxTime;
	}


	/**
	 * Works like the three-argument form but also stores kong_row and kong_lie; here the time
	 * comes last, after the two kong values, not third.
	 */
	public Level(int h_cards_count, int v_cards_count, int kong_row, int kong_lie,int maxTime) {
		this.h_cards_count = h_cards_count;
		this.v_cards_count = v_cards_count;
		this.kong_row = kong_row;
		this.kong_lie = kong_lie;
		this.maxTime = maxTime;
	}

	/**
	 * Builds every LEVELS_FENSHU_JISHI entry, with the fourth argument going into AidScore. Within
	 * each group the score rises as the time falls; for example, 4 by 5 runs from time 25 with 800
	 * to time 16 with 1100.
	 */
	public Level(int h_cards_count, int v_cards_count, int maxTime, long score) {
		this.h_cards_count = h_cards_count;
		this.v_cards_count = v_cards_count;
		this.maxTime = maxTime;
		AidScore = score;
	}

	public int getH_cards_count() {
		return h_cards_count;
	}

	public int getV_cards_count() {
		return v_cards_count;
	}

	public int getMaxTime() {
		return maxTime;
	}

	public int getKong_row() {
		return kong_row;
	}


	/**
	 * Writes into this instance itself. If it came from a static table, the new value stays for
	 * every later reader of that slot, because final fixes only the array reference and not its
	 * elements.
	 */
	public void setKong_row(int kong_row) {
		this.kong_row = kong_row;
	}


	public int getKong_lie() {
		return kong_lie;
	}


	/**
	 * The same sharing rule as setKong_row applies; the change is not undone when a game ends.
	 */
	public void setKong_lie(int kong_lie) {
		this.kong_lie = kong_lie;
	}


	/**
	 * Overwrites the value given to the constructor. On a LEVELS_FENSHU_JISHI entry, this replaces
	 * that table's score for every later reader of the slot.
	 */
	public void setAidScore(long ms){
		AidScore=ms;
	}
	public long getAidScore(){
		return AidScore;
	}

	/**
	 * Replaces the stored count rather than adding to it, so callers that want to add must read
	 * getShuaXin first and pass the sum.
	 */
	public void setShuaXin(int shuaxin){
		shuaxin_num=shuaxin;
	}
	public int getShuaXin(){
		return shuaxin_num;
	}

	/**
	 * Like setShuaXin, this replaces the count and does not add to it; the value lives on the
	 * shared instance, so it carries over when the same table entry is read again.
	 */
	public void setFangdajing(int fangdajing){
		fangdajing_num=fangdajing;
	}
	public int getFangdajing(){
		return fangdajing_num;
	}




	// 分数及限时的关卡
	public static final Level[] LEVELS_FENSHU_JISHI = {
		// 3行4列、3行6列 600~800
		new Level(3, 4, 15, 600),
		new Level(3, 4, 12, 650),
		new Level(3, 6, 20, 700),
		new Level(3, 6, 18, 750),
		new Level(3, 6, 15, 800),
		// 4行3列 600~800
		new Level(4, 3, 25, 600),
		new Level(4, 3, 22, 650),
		new Level(4, 3, 20, 700),
		new Level(4, 3, 18, 750),
		new Level(4, 3, 15, 800),

		// 4行5列 800~1100

		new Level(4, 5, 25, 800),
		new Level(4, 5, 22, 850),
		new Level(4, 5, 20, 900),
		new Level(4, 5, 18, 1000),
		new Level(4, 5, 16, 1100),
		// 4行4列 700~900

		new Level(4, 4, 25, 700),
		new Level(4, 4, 22, 750),
		new Level(4, 4, 20, 800),
		new Level(4, 4, 18, 850),
		new Level(4, 4, 15, 900),


		// 5行4列 800~1000

		new Level(5, 4, 40, 800),
		new Level(5, 4, 38, 850),
		new Level(5, 4, 35, 900),
		new Level(5, 4, 30, 1000),
		// 4行6列 1000~1400
		new Level(4, 6, 40, 1000),
		new Level(4, 6, 38, 1100),
		new Level(4, 6, 35, 1200),
		new Level(4, 6, 32, 1300),
		new Level(4, 6, 30, 1400),
		// 3行8列  1000~1400
		new Level(3, 8, 40, 1000),
		new Level(3, 8, 38, 1200),
		new Level(3, 8, 35, 1300),
		new Level(3, 8, 30, 1400),
		// 3行10列 1450~2000
		new Level(3, 10, 60, 1450),
		new Level(3, 10, 55, 1500),
		new Level(3, 10, 50, 1700),
		new Level(3, 10, 45, 1900),
		new Level(3, 10, 40, 2000),

		// 6行4列 1000~1400
		new Level(6, 4, 40, 1000),
		new Level(6, 4, 38, 1100),
		new Level(6, 4, 35, 1200),
		new Level(6, 4, 30, 1400),

		// 6行5列 1500~2100
		new Level(6, 5, 60, 1500),
		new Level(6, 5, 55, 1700),
		new Level(6, 5, 50, 1900),
		new Level(6, 5, 45, 2000),
		new Level(6, 5, 40, 2100),
		// 4行8列 1600~2500
		new Level(4, 8, 60, 1600),
		new Level(4, 8, 55, 1800),
		new Level(4, 8, 50, 2000),
		new Level(4, 8, 45, 2200),
		new Level(4, 8, 42, 2500),

		// 4行10列 2000~3000
		new Level(4, 10, 70, 2000),
		new Level(4, 10, 65, 2200),
		new Level(4, 10, 60, 2400),
		new Level(4, 10, 55, 2600),
		new Level(4, 10, 50, 3000),

		// 4行12列 2400~3800
		new Level(4, 12, 75, 2400),
		new Level(4, 12, 70, 2800),
		new Level(4, 12, 65, 3000),
		new Level(4, 12, 60, 3400),
		new Level(4, 12, 55, 3800),

		// 5行6列 1500~1800
		new Level(5, 6, 60, 1500),
		new Level(5, 6, 55, 1600),
		new Level(5, 6, 50, 1800),
		// 5行8列 2000~3200
		new Level(5, 8, 70, 2000),
		new Level(5, 8, 65, 2400),
		new Level(5, 8, 60, 2800),
		new Level(5, 8, 55, 3200),
		// 6行6列 1800~2500
		new Level(6, 6, 50, 1800),
		new Level(6, 6, 42, 2200),
		new Level(6, 6, 40, 2500),
		// 6行7列 2100~3200
		new Level(6, 7, 65, 2100),
		new Level(6, 7, 60, 2500),
		new Level(6, 7, 50, 2900),
		new Level(6, 7, 45, 3200),
		// 6行8列 2400~3800
		new Level(6, 8, 70, 2400),
		new Level(6, 8, 65, 2800),
		new Level(6, 8, 60, 3200),
		new Level(6, 8, 55, 3600),
		new Level(6, 8, 50, 3800),
		// 5行10列 2500~4000
		new Level(5, 10, 80, 2500),
		new Level(5, 10, 75, 3000),
		new Level(5, 10, 70, 3500),
		new Level(5, 10, 65, 3800),
		new Level(5, 10, 60, 4000),
		// 5行12列 3000~5000
		new Level(5, 12, 85, 3000),
		new Level(5, 12, 80, 3400),
		new Level(5, 12, 75, 3800),
		new Level(5, 12, 70, 4200),
		new Level(5, 12, 65, 4600),
		new Level(5, 12, 60, 5000),
		// 6行9列 2700~4000
		new Level(6,9, 80, 2700),
		new Level(6,9, 75, 3000),
		new Level(6,9, 70, 3200),
		new Level(6,9, 65, 3600),
		new Level(6,9, 62, 4000),
		// 6行10列 3000~4500
		new Level(6,10, 80, 3000),
		new Level(6,10, 75, 3200),
		new Level(6,10, 70, 3600),
		new Level(6,10, 65, 4000),
		new Level(6,10, 60, 4500),
		// 6行11列 3300~5500
		new Level(6,11, 85, 3300),
		new Level(6,11, 80, 3600),
		new Level(6,11, 75, 3900),
		new Level(6,11, 70, 4500),
		new Level(6,11, 65, 5500),
		// 6行12列 3600~5500
		new Level(6,12, 90, 3600),
		new Level(6,12, 85, 4000),
		new Level(6,12, 80, 4500),
		new Level(6,12, 75, 5000),
		new Level(6,12, 70, 5500),
		// 7行4列 1400~2000
		new Level(7,4, 50, 1400),
		new Level(7,4, 45, 1600),
		new Level(7,4, 40, 1800),
		new Level(7,4, 35, 2000),
		// 7行6列 2200~3000
		new Level(7,6, 70, 2200),
		new Level(7,6, 65, 2500),
		new Level(7,6, 60, 2700),
		new Level(7,6, 55, 3000),
		// 7行8列 2800~3800
		new Level(7,8, 80, 2800),
		new Level(7,8, 75, 3000),
		new Level(7,8, 70, 3600),
		new Level(7,8, 65, 3800),
		// 7行10列 3500~5500
		new Level(7,10, 90, 3500),
		new Level(7,10, 85, 4000),
		new Level(7,10, 80, 4500),
		new Level(7,10, 75, 5000),
		new Level(7,10, 70, 5500),

		// 8行7列 2800~4000
		new Level(8,7, 70, 2800),
		new Level(8,7, 65, 3200),
		new Level(8,7, 60, 3600),
		new Level(8,7, 55, 4000),
		// 8行8列 3600~5500
		new Level(8,8, 80, 3600),
		new Level(8,8, 75, 4000),
		new Level(8,8, 70, 5000),
		new Level(8,8, 65, 5500),
		// 8行9列 4600~6200
		new Level(8,9, 90, 4600),
		new Level(8,9, 85, 5000),
		new Level(8,9, 80, 5500),
		new Level(8,9, 75, 6000),
		new Level(8,9, 70, 6200),
		// 8行10列 5000~6800
		new Level(8,10, 100, 5000),
		new Level(8,10, 95, 5500),
		new Level(8,10, 90, 6000),
		new Level(8,10, 85, 6500),
		new Level(8,10, 80, 6800),
	};



}
