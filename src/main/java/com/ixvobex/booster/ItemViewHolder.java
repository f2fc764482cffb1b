/*
 * Keeps the text view of one inflated list row so that recycled rows can be rebound without
 * looking it up again.
 */
package com.ixvobex.booster;

import android.widget.TextView;

public class ItemViewHolder extends b.d.a.a.f {

    private TextView textView;

    public ItemViewHolder(TextView textView) {
        this.textView = textView;
    }

    public TextView getTextView() {
        return textView;
    }
}
