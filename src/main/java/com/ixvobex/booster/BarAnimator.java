/*
 * Runnable that calls BarGraphUtils.animateBars for MainActivity.currentSection on the fragment's
 * bar graph; MainFragment posts it 200 ms after building its view.
 */
package com.ixvobex.booster;

class BarAnimator implements Runnable {
    final MainFragment fragment;

    BarAnimator(MainFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        BarGraphUtils.animateBars(MainActivity.currentSection, 1000, fragment.barGraph, fragment.a(), false);
    }
}
