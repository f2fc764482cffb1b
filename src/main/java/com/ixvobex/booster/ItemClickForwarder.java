/*
 * Forwards each list row click to the stored listener by calling its a(view, position), so the
 * parent view and row id are not passed on.
 */
package com.ixvobex.booster;

import android.view.View;
import android.widget.AdapterView;

class ItemClickForwarder implements AdapterView.OnItemClickListener {
	final MainFragment fragment;
	final b.d.a.a.c_2 listener;

	ItemClickForwarder(MainFragment mainFragment, b.d.a.a.c_2 toggleClickListener) {
		this.fragment = mainFragment;
		this.listener = toggleClickListener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listener.a(view, position);
    }
}
