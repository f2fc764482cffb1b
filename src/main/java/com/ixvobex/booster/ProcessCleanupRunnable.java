/*
 * Applies the tuning tied to MovieScreen.activeProduct when run: a governor change through
 * GovernorController, a heap-size setting through HeapSizeTuner and, for speed, battery and
 * stability, a force stop of background apps. Any other id, the stock value included, restores the
 * default governor and stock heap size without stopping any apps.
 */
package com.ixvobex.booster;

import android.content.Context;

class ProcessCleanupRunnable implements Runnable {
    final MovieScreen screen;
    final Context context;

    ProcessCleanupRunnable(MovieScreen screen, Context context) {
        this.screen  = screen;
        this.context = context;
    }

    @Override
    public void run() {
        // The three named modes differ by governor call, and stability passes the stock key to
        // HeapSizeTuner, so it shares the stock heap setting.
        if (MovieScreen.activeProduct.equals("com.ixvobex.booster.speed")) {
            GovernorController.applyPerformanceGovernor(context);
            HeapSizeTuner.tuneHeapSize(context, "com.ixvobex.booster.speed");
            BackgroundAppKiller.forceStopBackgroundApps(context);

        } else if (MovieScreen.activeProduct.equals("com.ixvobex.booster.battery")) {
            GovernorController.applyPreferredGovernor(context);
            HeapSizeTuner.tuneHeapSize(context, "com.ixvobex.booster.battery");
            BackgroundAppKiller.forceStopBackgroundApps(context);

        } else if (MovieScreen.activeProduct.equals("com.ixvobex.booster.stability")) {
            GovernorController.applySecondaryGovernor(context);
            HeapSizeTuner.tuneHeapSize(context, "com.ixvobex.booster.stock");
            BackgroundAppKiller.forceStopBackgroundApps(context);

        } else {
            GovernorController.restoreDefaultGovernor(context);
            HeapSizeTuner.tuneHeapSize(context, "com.ixvobex.booster.stock");
        }
    }
}
