/*
 * Stand-in for the support library's action-bar activity, as the app calls it under its shrunk
 * name. It hands the work on to android.app.Activity's own action bar and fragment manager.
 */
package a.a.b.a;

import android.app.Activity;

public class b_2 extends Activity {

    /** The action bar. */
    public d j() {
        return new d(getActionBar());
    }

    /** The fragment manager. */
    public a.a.a.a.m e() {
        return new a.a.a.a.m(getFragmentManager());
    }
}
