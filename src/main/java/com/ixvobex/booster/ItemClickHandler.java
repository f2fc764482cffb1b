/*
 * TutorialFragment installs this on its list view. It forwards each item click, with the clicked
 * view and its position, to a(view, position) on the same b.d.a.a.c_2 helper the fragment built.
 */
package com.ixvobex.booster;

import android.view.View;
import android.widget.AdapterView;

class ItemClickHandler implements AdapterView.OnItemClickListener {
    final TutorialFragment owner;
    final b.d.a.a.c_2 selectionHelper;

    ItemClickHandler(TutorialFragment owner, b.d.a.a.c_2 selectionHelper) {
        this.owner = owner;
        this.selectionHelper = selectionHelper;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectionHelper.a(view, position);
    }
}
