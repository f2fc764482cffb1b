/*
 * Shows the screen's interstitial when one is loaded; a loaded but invalidated ad is reloaded
 * instead of shown, and without a loaded ad nothing happens.
 */
package com.ixvobex.booster;

class AdShowRunnable implements Runnable {
    final MovieScreen screen;

    AdShowRunnable(MovieScreen screen) { this.screen = screen; }

    @Override
    public void run() {
        if (screen.interstitial != null && screen.interstitial.isAdLoaded()) {
            if (screen.interstitial.isAdInvalidated()) {
                screen.interstitial.loadAd();
            } else {
                screen.interstitial.show();
            }
        }
    }
}
