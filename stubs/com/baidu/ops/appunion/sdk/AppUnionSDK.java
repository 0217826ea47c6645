// Stand-in for the Baidu AppUnion SDK: an interstitial is never ready, so no callback fires.
package com.baidu.ops.appunion.sdk;

import android.content.Context;

public class AppUnionSDK {
	private static final AppUnionSDK INSTANCE = new AppUnionSDK();

	public static AppUnionSDK getInstance(Context context) {
		return INSTANCE;
	}

	public void loadInterstitialAd(Context context, InterstitialAdListener listener, boolean showAtOnce) {
	}

	public void quitSdk() {
	}
}
