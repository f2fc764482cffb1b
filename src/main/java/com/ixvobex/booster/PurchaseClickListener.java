/*
 * Handles the main action button by checking the current section. Sections 6, 7 and 8 each map to
 * a product id, and while the stored preference for that id is false a purchase is started through
 * MainActivity.bp, or a toast is shown when bp.d() is false. Any other section, or a product whose
 * flag is true, gets a yes/no dialog whose buttons open MovieScreen or dismiss it.
 */
package com.ixvobex.booster;

import android.view.View;
import android.widget.Toast;

/** Click listener that starts the purchase of a locked mode or shows the confirmation dialog */
class PurchaseClickListener implements View.OnClickListener {
	
	final MainFragment fragment;

	PurchaseClickListener(MainFragment mainFragment) {
		this.fragment = mainFragment;
	}

	@Override
	public void onClick(View v) {

		int sec = MainActivity.currentSection;

        // The preference key is the product id itself, so a true value under
        // "com.ixvobex.booster.speed" skips the purchase and falls through to the dialog.
        if (sec == 6 && !fragment.prefs.getBoolean("com.ixvobex.booster.speed", false)) {

            if (MainActivity.bp.d()) {
                MainActivity.bp.a(fragment.a(), "com.ixvobex.booster.speed");
            } else
                Toast.makeText(fragment.a(), "Try it later or update" +
                        " Google Play Services", Toast.LENGTH_SHORT).show();



        } else
        if (sec == 7 && !fragment.prefs.getBoolean("com.ixvobex.booster.battery", false)) {
            if (MainActivity.bp.d()) {
                MainActivity.bp.a(fragment.a(), "com.ixvobex.booster.battery");

            } else
                Toast.makeText(fragment.a(), "Try it later or update " +
                        "Google Play Services", Toast.LENGTH_SHORT).show();


        } else if (sec == 8 && !fragment.prefs.getBoolean("com.ixvobex.booster.stability", false)) {
            if (MainActivity.bp.d()) {
                MainActivity.bp.a(fragment.a(), "com.ixvobex.booster.stability");
            } else Toast.makeText(fragment.a(), "Try it later or update " +
                    "Google Play Services", Toast.LENGTH_SHORT).show();
        } else {
            // For example, section 7 with the battery flag set to true reaches this branch, and so
            // does section 3.
            c.a.a.b_2 dialog = new c.a.a.b_2(fragment.a());
            dialog.b(fragment.a().getResources().getString(R.string.cont));
            dialog.a(fragment.a().getResources().getString(R.string.setting));
            dialog.b(fragment.a().getResources().getString(R.string.yes),
                    new MovieClickListener(this)
            );
            dialog.a(fragment.a().getResources().getString(R.string.no),
                    new DismissClickListener(this));

            // The dialog is stored before it is shown so that both buttons can dismiss it through
            // the fragment.
            fragment.dialog = dialog;
            fragment.dialog.b();
        }

	}
}
