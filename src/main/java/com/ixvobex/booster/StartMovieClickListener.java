/*
 * Activate button of TransparentActivity's dialog: it launches MovieScreen by explicit class name,
 * passing the section position as a string mode and camefromMain as false, so no interstitial is
 * queued after activation.
 */
package com.ixvobex.booster;

import android.content.Intent;
import android.view.View;

class StartMovieClickListener implements View.OnClickListener {
    final TransparentActivity activity;
    final Integer position;

    StartMovieClickListener(TransparentActivity activity, Integer position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent movie = new Intent();
        movie.setClassName("com.ixvobex.booster", "com.ixvobex.booster.MovieScreen");
        movie.putExtra("mode", position + "");
        movie.putExtra("camefromMain", false);
        // NEW_TASK combined with CLEAR_TASK starts MovieScreen in a fresh task, clearing any task
        // it would otherwise join.
        movie.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(movie);
        activity.dialog.a();
    }
}
