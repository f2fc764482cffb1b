/*
 * Reopens the left drawer: when d(Gravity.LEFT) is true it first calls a(Gravity.LEFT), then it
 * always calls f(Gravity.LEFT) on the shared static drawer layout.
 */
package com.ixvobex.booster;

import android.view.Gravity;

/**
 * Opens MainActivity's drawer.
 */
class OpenDrawerRunnable implements Runnable {
	final MainActivity activity;

	OpenDrawerRunnable(MainActivity activity) {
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
