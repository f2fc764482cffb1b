/*
 * Callback given to TutorialFragment's selection helper: a(position) sets that item's icon to
 * R.drawable.up when item.e() is true, and to down otherwise.
 */
package com.ixvobex.booster;

class ExpandToggleCallback implements b.d.a.a.d {
    final TutorialFragment owner;

    ExpandToggleCallback(TutorialFragment owner) {
        this.owner = owner;
    }

    public void a(int position) {
        final ListItem item = owner.items.get(position);
        item.setIcon(item.e() ? R.drawable.up : R.drawable.down);

    }
}
