/*
 * Every method has an empty body, unlike the library's InterstitialAd, whose loadAd fetches an ad
 * and whose show displays it.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' full-screen ad: loadAd reports no load, so its listener is never
 * told of one, and show shows nothing.
 */
public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public void setAdListener(AdListener listener) {
	}

	public void show() {
	}
}
