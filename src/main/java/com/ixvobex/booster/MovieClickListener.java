/*
 * Starts MovieScreen with no transition animation, passing a camefromMain flag and the current
 * section under "mode", then dismisses the dialog stored in the fragment.
 */
package com.ixvobex.booster;

import android.content.Intent;
import android.view.View;

/**
 * Listener for the yes button of the dialog created in PurchaseClickListener.onClick();
 * opens MovieScreen
 */
class MovieClickListener implements View.OnClickListener {
	final PurchaseClickListener owner;

	MovieClickListener(PurchaseClickListener purchaseClickListener) {
		this.owner = purchaseClickListener;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.fragment.a(), MovieScreen.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.putExtra("camefromMain", true);
		// Concatenating with an empty string turns the section number into text, so section 7 is
		// sent as "7".
		intent.putExtra("mode", MainActivity.currentSection + "");
		owner.fragment.a().startActivity(intent);
		owner.fragment.dialog.a();
	}
}
