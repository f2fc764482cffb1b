/*
 * Stand-in for the ad network's SDK entry point. There is no ad network here: nothing to set up.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
