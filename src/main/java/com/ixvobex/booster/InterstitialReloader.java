package com.ixvobex.booster;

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
		// 3 is Gravity.LEFT
		if (MainActivity.drawerLayout.d(3)) {
			MainActivity.drawerLayout.a(3);
		}
		MainActivity.drawerLayout.f(3);
		
	}
}
