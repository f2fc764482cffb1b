/*
 * Handles the activate button on MovieScreen by storing the current section as the active one in
 * prefs. It then either shows the rate dialog and stops there, or schedules the return to
 * MainActivity, refreshes widgets, may queue an interstitial, and closes the screen.
 */
package com.ixvobex.booster;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

class ActivateClickListener implements View.OnClickListener {
    final MovieScreen screen;

    ActivateClickListener(MovieScreen screen) { this.screen = screen; }

    @Override
    public void onClick(View v) {
        // Clicks do nothing until the screen has set canActivate to true.
        if (!screen.canActivate) return;

        MainActivity.activeItem = MainActivity.currentSection;

        SharedPreferences.Editor edit = screen.prefs.edit();
        edit.putInt("active", MainActivity.currentSection);
        edit.commit();

        if (b.e.a.a_2.b() && b.e.a.a_2.c()) {
            screen.showRateDialog(screen);
            return;
        }

        if (MainActivity.activityContext != null)
            new Handler().postDelayed(screen.createExitRunnable(), 500);

        MovieScreen.notifyWidgetUpdate(screen);

        if (screen.cameFromMain && !screen.prefs.getBoolean("removeads", false))
            new Handler().postDelayed(screen.createAdRunnable(), 0);

        screen.finish();
    }
}
