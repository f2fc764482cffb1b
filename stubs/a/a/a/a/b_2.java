/*
 * Stand-in for the support library's drawer toggle, as the app calls it under its shrunk name:
 * listens to the DrawerLayout and lets the action bar's home item open and close it.
 */
package a.a.a.a;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

public class b_2 implements DrawerLayout.DrawerListener {
    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final int drawerIcon;

    /**
     * The open and close descriptions are dropped here; the support library's toggle uses them as
     * the home button's accessibility text.
     */
    public b_2(Activity activity, DrawerLayout drawerLayout, int drawerIcon, int openDescription,
            int closeDescription) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.drawerIcon = drawerIcon;
    }

    /** The drawer opened. */
    @Override
    public void a(View drawerView) {
    }

    /** The drawer closed. */
    @Override
    public void b(View drawerView) {
    }

    /** Toggles the drawer for the home item. */
    public boolean a(MenuItem item) {
        if (item == null || item.getItemId() != android.R.id.home) {
            return false;
        }
        if (drawerLayout.d(Gravity.LEFT)) {
            drawerLayout.a(Gravity.LEFT);
        } else {
            drawerLayout.f(Gravity.LEFT);
        }
        return true;
    }

    /** Shows the drawer icon as the home indicator. */
    public void b() {
        activity.getActionBar().setHomeAsUpIndicator(drawerIcon);
    }
}
