package com.ixvobex.booster;

import android.view.View;

class RateClickListener implements View.OnClickListener {
    final AboutFragment owner;

    RateClickListener(AboutFragment owner) {
        this.owner = owner;
    }

    public void onClick(View v) {

        // Opens this app's own store page.
        owner.openStore(owner.a().getPackageName());

    }
}
