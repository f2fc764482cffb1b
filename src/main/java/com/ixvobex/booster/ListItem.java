/*
 * Holds a list row's styled title and its icon resource; each new item starts with the down arrow
 * until setIcon changes it.
 */
package com.ixvobex.booster;

import android.text.SpannableString;

public class ListItem extends b.d.a.a.e {

	private SpannableString title;
	private int icon;

	public ListItem(SpannableString title) {
		this.title = title;
        icon = R.drawable.down;
	}

	public SpannableString getTitle() {
		return title;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}
}
