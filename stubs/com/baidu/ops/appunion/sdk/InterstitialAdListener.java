// Stand-in for the Baidu AppUnion SDK's interstitial callbacks.
package com.baidu.ops.appunion.sdk;

public interface InterstitialAdListener {
	void onAdReady();

	void onAdPresent();

	void onAdFailed(String reason);

	void onAdDismissed();
}
