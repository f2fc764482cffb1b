/*
 * Steps a MovieScreen through its items. For index 0 or 1 it shows screen.items.get(index + 1)
 * from text position 0 with step index + 1, so index 1 shows item 2 at step 2. From index 2 on, it
 * sets canActivate and shows the success title.
 */
package com.ixvobex.booster;

class ScanStepRunnable implements Runnable {
    final MovieScreen screen;
    final int index;

    ScanStepRunnable(MovieScreen screen, int index) {
        this.screen = screen;
        this.index = index;
    }

    public void run() {

        if (index < 2) {
            screen.showItem(screen.items.get(index + 1), 0, index + 1, null);
        } else {

            this.screen.canActivate = true;
            this.screen.titleView.setText(this.screen.getResources().getString(R.string.success));

        }
    }
}
