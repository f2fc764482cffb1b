/*
 * Stand-in for the support library's action bar, as the app calls it under its shrunk name:
 * hands each call on to android.app.ActionBar.
 */
package a.a.b.a;

import android.app.ActionBar;

public class d {
    private final ActionBar actionBar;

    d(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows the home button as "up". */
    public void a(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void a(CharSequence title) {
        actionBar.setTitle(title);
    }

    public void a(int iconRes) {
        actionBar.setIcon(iconRes);
    }
}
