package com.ixvobex.booster;

class PairScanRunnable implements Runnable {
    final MovieScreen screen;
    final int index;
    final ModeInfo info;
    final int step;

    PairScanRunnable(MovieScreen screen, int index, ModeInfo info, int step) {
        this.screen = screen;
        this.index = index;
        this.info = info;
        this.step = step;
    }

    public void run() {

        // Adds texts two at a time while at least two more remain after the pair and index is
        // under 50; otherwise the title is shown.
        if (index + 2 < info.texts.length && index < 50) {
            screen.adapter.add(info.texts[index]);
            screen.adapter.add(info.texts[index+1]);

            // Continues with the next pair at index+2, keeping the same step.
            screen.showItem(info, index+2, step, null);
        } else {

            screen.showTitle(info, step);
        }

    }
}
