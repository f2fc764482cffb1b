package com.ixvobex.booster;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

	final PurchaseClickListener owner;

	DismissClickListener(PurchaseClickListener purchaseClickListener) {
		this.owner = purchaseClickListener;
	}

	@Override
	public void onClick(View v) {
		// Dismisses the dialog that PurchaseClickListener stored in the fragment.
		owner.fragment.dialog.a();
	}
}
