/*
 * Stand-in for the ad network's banner: an empty view of the ad's height. There is no ad network
 * here, so no ad ever loads into it.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private final AdSize size;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.size = size;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (size.height * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), height);
    }

    @Override
    public void loadAd() {
    }

    @Override
    public void destroy() {
    }
}
