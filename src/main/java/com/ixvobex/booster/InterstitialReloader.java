package com.ixvobex.booster;

import android.view.Gravity;

/**
 * Runnable acting on MainActivity's drawer layout.
 */
class InterstitialReloader implements Runnable {
	final MainActivity activity;

	InterstitialReloader(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		if (MainActivity.drawerLayout.d(Gravity.LEFT)) {
			MainActivity.drawerLayout.a(Gravity.LEFT);
		}
		MainActivity.drawerLayout.f(Gravity.LEFT);
		
	}
}
