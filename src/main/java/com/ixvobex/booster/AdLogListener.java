/*
 * Receives interstitial ad callbacks and writes one error-level log entry under the tag "ad" for
 * each event, without changing any state.
 */
package com.ixvobex.booster;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Interstitial ad listener that only logs its events
 */
class AdLogListener implements InterstitialAdListener{
	final MainActivity activity;

	AdLogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClicked(Ad ad) {
		Log.e("ad", "onAdClicked");
	}

	@Override
	public void onAdLoaded(Ad ad) {
		Log.e("ad", "onAdLoaded");
	}

	@Override
	public void onError(Ad ad, AdError error) {
		// The error code and message are joined into one log line so a failed load can be told
		// apart from the other events.
		Log.e("ad", "onError ? " + error.getErrorCode() + "? " + error.getErrorMessage());
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
		Log.e("ad", "onInterstitialDismissed");
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {
		Log.e("ad", "onInterstitialDisplayed");
	}

	@Override
	public void onLoggingImpression(Ad ad) {
		Log.e("ad", "onLoggingImpression");
	}
}
