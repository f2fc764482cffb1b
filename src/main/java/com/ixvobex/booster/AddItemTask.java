package com.ixvobex.booster;

import android.content.Context;

/**
 * Runnable that appends the next text step to MainFragment's list
 */
class AddItemTask implements Runnable {

	final Context context;
	final String[] texts;
	final int index;
	final MainFragment owner;

    AddItemTask(MainFragment owner, Context context, int index, String[] texts) {
		this.owner = owner;
		this.context = context;
		this.index = index;
		this.texts = texts;
	}
	@Override
	public void run() {
        ListItem item = new ListItem(owner.message);
        // The item height is the message view's measured height plus 20dp, so messageView must
        // already be laid out.
        item.a(MainFragment.dpToPx(40, context),
                MainFragment.dpToPx(20, context) + owner.messageView.getHeight(), false);
        owner.items.add(item);
        owner.adapter.notifyDataSetChanged();
        // Each step schedules the next one, stopping after the last index of texts.
        if (index < texts.length - 1) owner.showTextStep(context, texts, index + 1);
	}
}
