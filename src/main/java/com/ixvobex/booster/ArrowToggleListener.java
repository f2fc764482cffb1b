/*
 * Flips a list item's arrow icon when the item at the given position is toggled, choosing up or
 * down from the value of item.e().
 */
package com.ixvobex.booster;

class ArrowToggleListener implements b.d.a.a.d {
	final MainFragment fragment;

    ArrowToggleListener(MainFragment mainFragment) {
		this.fragment = mainFragment;
	}

	@Override
    public void a(int position) {
        //get item current position
        ListItem item = fragment.items.get(position);
        //toggle its arrow
        item.setIcon(item.e() ? R.drawable.up : R.drawable.down);
    }
}
