// Stand-in for the Baidu AppX banner: it never loads, so its listener is never called.
package com.baidu.appx;

import android.content.Context;

public class BDBannerAd {
	public interface BannerAdListener {
		void onAdvertisementViewDidShow();

		void onAdvertisementViewDidClick();

		void onAdvertisementViewWillStartNewIntent();

		void onAdvertisementDataDidLoadSuccess();

		void onAdvertisementDataDidLoadFailure();
	}

	public BDBannerAd(Context context, String apiKey, String adPlaceId) {
	}

	public void setAdSize(int size) {
	}

	public void setAdListener(BannerAdListener listener) {
	}
}
