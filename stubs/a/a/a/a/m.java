/*
 * Stand-in for the support library's fragment manager, as the app calls it under its shrunk name:
 * hands on to android.app.FragmentManager.
 */
package a.a.a.a;

import android.app.FragmentManager;

public class m {
    private final FragmentManager manager;

    public m(FragmentManager manager) {
        this.manager = manager;
    }

    /** Begins a transaction. */
    public x a() {
        return new x(manager.beginTransaction());
    }
}
