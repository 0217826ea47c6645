// Stand-in for the Baidu Mobads SDK's AdSettings: the ad keywords go nowhere.
package com.baidu.mobads;

public class AdSettings {
	public static void setKey(String[] keywords) {
	}
}
