/*
 * Click handler that writes 333 to "dialogCount", the value DialogHelper checks to skip the
 * dialog, then calls a() on DialogHelper.activeDialog.
 */
package com.ixvobex.booster;

import android.content.SharedPreferences;
import android.view.View;

final class DontShowClickListener implements View.OnClickListener {
	final SharedPreferences preferences;

	DontShowClickListener(SharedPreferences prefs) {  
		preferences = prefs;
	}

	@Override
	public void onClick(View v) {
		SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("dialogCount", 333);
        editor.commit();
        // Depends on DialogHelper having set activeDialog before this click arrives.
        DialogHelper.activeDialog.a();
	}
}
