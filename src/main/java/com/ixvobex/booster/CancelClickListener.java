/*
 * Cancel handler for TransparentActivity's dialog: calls a() on the stored dialog, then finishes
 * the activity.
 */
package com.ixvobex.booster;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final TransparentActivity activity;

    CancelClickListener(TransparentActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.dialog.a();
        activity.finish();
    }
}
