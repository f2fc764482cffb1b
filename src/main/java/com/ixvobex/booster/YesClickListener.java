package com.ixvobex.booster;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

/**
 * The "yes" button of the launch prompt: opens this app's store page, then stops the prompt for
 * good as the "no" button does.
 */
final class YesClickListener implements View.OnClickListener {
	final Context context;
	final SharedPreferences preferences;

	YesClickListener(Context context, SharedPreferences prefs) {
		this.context = context;
		preferences = prefs;
	}

	@Override
	public void onClick(View v) {
		AboutFragment.openStore(context, context.getPackageName());
		// Delegating keeps both buttons ending the prompt the same way; dialogCount then reads
		// 333.
		new DontShowClickListener(preferences).onClick(v);
	}
}
