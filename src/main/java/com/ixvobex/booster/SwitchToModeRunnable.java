/*
 * When run, calls f(Gravity.LEFT) on the static MainActivity.drawerLayout.
 */
package com.ixvobex.booster;

import android.view.Gravity;

class SwitchToModeRunnable implements Runnable {
    final MovieScreen screen;

    SwitchToModeRunnable(MovieScreen screen) {
        this.screen = screen;
    }

    public void run() {
        MainActivity.drawerLayout.f(Gravity.LEFT);
    }
}
