/*
 * Initializes the Audience Network ads SDK at process start, before any activity creates an
 * InterstitialAd.
 */
package com.ixvobex.booster;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

public class MyApplication extends Application {
	 @Override
	 public void onCreate() {
	     super.onCreate();
	     AudienceNetworkAds.initialize(this);
	  }
	}
