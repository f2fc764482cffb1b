/*
 * No-button handler of the rate dialog built by MovieScreen.showRateDialog. After calling a() on
 * the dialog, it schedules the return to MainActivity after 500 ms when a main context exists,
 * refreshes widgets and finishes the screen.
 */
package com.ixvobex.booster;

import android.os.Handler;
import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final MovieScreen screen;

    ExitClickListener(MovieScreen screen) { this.screen = screen; }

    @Override
    public void onClick(View v) {
        screen.dialog.a();

        if (MainActivity.activityContext != null)
            new Handler().postDelayed(screen.createExitRunnable(), 500);

        MovieScreen.notifyWidgetUpdate(screen);
        screen.finish();
    }
}
