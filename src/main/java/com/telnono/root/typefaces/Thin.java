/*
 * Renders text in the thin Roboto font, which each view constructor sets once the TextView is
 * built, for both code and layout inflation.
 */
package com.telnono.root.typefaces;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class Thin extends TextView {

    public Thin(Context context) {
        super(context);
        applyTypeface();
    }

    public Thin(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    public Thin(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface();
    }

    private void applyTypeface() {
        // Asset paths are relative to the assets root, so the font file must sit at its top level.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Roboto-Thin.ttf"));
    }

}
