/*
 * Stand-in for the expanding-rows library's row holder, as the app calls it under its shrunk
 * name: keeps the view whose height the rows library changes.
 */
package b.d.a.a;

import android.view.View;

public class f {
    private View wrapView;

    public void a(View wrapView) {
        this.wrapView = wrapView;
    }

    public View a() {
        return wrapView;
    }
}
