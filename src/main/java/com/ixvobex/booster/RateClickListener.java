/*
 * Opens the store page for the current package. The Context comes from either the about fragment
 * or a MovieScreen: each constructor sets exactly one of owner and screen and leaves the other
 * null.
 */
package com.ixvobex.booster;

import android.content.Context;
import android.view.View;

class RateClickListener implements View.OnClickListener {
    final AboutFragment owner;
    final MovieScreen screen;

    RateClickListener(AboutFragment owner) {
        this.owner = owner;
        this.screen = null;
    }

    RateClickListener(MovieScreen screen) {
        this.owner = null;
        this.screen = screen;
    }

    public void onClick(View v) {

        // A null screen means the AboutFragment constructor was used, so owner.a() supplies the
        // Context and its package name.
        Context context = screen == null ? owner.a() : screen;
        AboutFragment.openStore(context, context.getPackageName());

        // MovieScreen's rate dialog then leaves the screen as its "no" button does.
        if (screen != null) new ExitClickListener(screen).onClick(v);
    }
}
