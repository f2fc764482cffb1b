package com.ixvobex.booster;

import android.content.Context;

/**
 * Appends the currently shown message as a list item, then shows the next text until the array is
 * exhausted.
 */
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

        int marginLeft = 0;
        int marginTop = 0;
        // Lines starting with "divider" are offset by the message view height plus 5 px; others
        // get 40 dp left and 20 dp plus that height on top.
        if (owner.message.toString().startsWith("divider") ) {
            marginLeft = owner.messageView.getHeight() + 5;
            marginTop = owner.messageView.getHeight() + 5;
        }else{
            marginLeft = MainFragment.dpToPx(40, context);
            marginTop = MainFragment.dpToPx(20, context) + owner.messageView.getHeight();
        }

        item.a(marginLeft, marginTop, false);
        owner.items.add(item);
        owner.adapter.notifyDataSetChanged();



        // Recursion stops at the last index, so each text is added exactly once.
        if (index < texts.length - 1) {
            owner.showTextStep(context, texts, index + 1);
        }

    }
}
