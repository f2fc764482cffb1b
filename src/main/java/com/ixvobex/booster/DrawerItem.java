/*
 * Plain holder pairing a drawable resource id with a title for a drawer list row.
 */
package com.ixvobex.booster;

public class DrawerItem {
    public String title;
    public int iconRes;

    public DrawerItem(int iconRes, String title) {
        super();
        this.iconRes = iconRes;
        this.title = title;
    }

}
