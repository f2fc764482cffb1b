/*
 * Runs one step of TutorialFragment's text chain. It wraps the owner's current message in a
 * ListItem sized from messageView's height, appends it and refreshes the adapter. It then asks
 * showTextStep for the next string, which posts the next TipStepper. With three strings, indices
 * 0, 1 and 2 each add one item, and the chain stops after index 2.
 */
package com.ixvobex.booster;

import android.content.Context;

class TipStepper implements Runnable {
    final TutorialFragment owner;
    final Context context;
    final int index;
    final String[] texts;

    TipStepper(TutorialFragment owner, Context context, int index, String[] texts) {
        this.owner = owner;
        this.context = context;
        this.index = index;
        this.texts = texts;
    }

    public void run() {

        final ListItem item = new ListItem(owner.message);

        int collapsedHeight = 0;
        int expandedHeight = 0;
        // Lines starting with "divider" are the message view height plus 5 px tall either way;
        // others are 40 dp collapsed and 20 dp plus that height expanded.
        if (owner.message.toString().startsWith("divider") ) {
            collapsedHeight = owner.messageView.getHeight() + 5;
            expandedHeight = owner.messageView.getHeight() + 5;
        }else{
            collapsedHeight = MainFragment.dpToPx(40, context);
            // At density 2, collapsed is 80 px and expanded is 40 px plus messageView's height.
            expandedHeight = MainFragment.dpToPx(20, context) + owner.messageView.getHeight();
        }

        // Passes the collapsed and expanded heights with false before the item is added to the
        // list.
        item.a(collapsedHeight, expandedHeight, false);
        owner.items.add(item);
        owner.adapter.notifyDataSetChanged();



        // The last index does not call showTextStep, which ends the chain.
        if (index < texts.length - 1) {
            owner.showTextStep(context, texts, index + 1);
        }

    }
}
