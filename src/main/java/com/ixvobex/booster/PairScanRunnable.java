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

        // Adds texts two at a time (the last one alone when the count is odd) while any remain and
        // index is under 50; otherwise the title is shown.
        if (index < info.texts.length && index < 50) {
            screen.adapter.add(info.texts[index]);
            if (index + 1 < info.texts.length) screen.adapter.add(info.texts[index+1]);

            // Continues with the next pair at index+2, keeping the same step.
            screen.showItem(info, index+2, step, null);
        } else {

            screen.showTitle(info, step);
        }

    }
}
