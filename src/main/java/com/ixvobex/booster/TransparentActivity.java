/*
 * Shows only a dialog for the section given by the "mode" extra: the title is that section's
 * drawer entry, and the buttons either start MovieScreen or finish this activity.
 * onSaveInstanceState keeps the mode so that recreation shows the same dialog.
 */
package com.ixvobex.booster;

import android.app.Activity;
import android.os.Bundle;

public class TransparentActivity extends Activity {

	private String[] drawerTitles;
	c.a.a.b_2 dialog;

	private void showActivateDialog(Integer position) {		
		drawerTitles = getResources().getStringArray(R.array.navigation_drawer_items_array);
		c.a.a.b_2 builder = new c.a.a.b_2(TransparentActivity.this);
		builder.b(drawerTitles[position]);
		builder.a(getResources().getString(R.string.setting));
		builder.b(getResources().getString(R.string.activate), new StartMovieClickListener(this, position));
		builder.a(getResources().getString(R.string.cancel), new CancelClickListener(this));
		dialog = builder;
		dialog.b();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String mode = null;

		if (savedInstanceState == null) {
			Bundle extras = getIntent().getExtras();

			if(extras == null)
				mode = null;
			else
				mode = extras.getString("mode");

		} else {
			mode = (String) savedInstanceState.getSerializable("mode");
		}
		// Mode must be a numeric string within the drawer title range, so "3" shows
		// drawerTitles[3]; a null or non-numeric value throws NumberFormatException.
		showActivateDialog(Integer.parseInt(mode));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("mode", getIntent().getStringExtra("mode"));
	}
}
