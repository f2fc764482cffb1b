/*
 * Renders text in the condensed light Roboto font, which every view constructor applies after
 * super so that views built in code and views inflated from XML match.
 */
package com.telnono.root.typefaces;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CondensedLight extends TextView {

    public CondensedLight(Context context) {
        super(context);
        applyTypeface();
    }

    public CondensedLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    public CondensedLight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface();
    }

    private void applyTypeface() {
        // Each new view loads the font from assets again; no Typeface is cached or shared between
        // instances.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "RobotoCondensed-Light.ttf"));
    }

}
