/*
 * Stand-in for the support library's DrawerLayout, with the members the app calls under their
 * shrunk names. The child whose layout_gravity is horizontal is the drawer: it lies over the
 * content and stays hidden until opened.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    /** Told when the drawer opens and closes. */
    public interface DrawerListener {
        void a(View drawerView);

        void b(View drawerView);
    }

    private DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child == drawer()) {
            child.setVisibility(View.INVISIBLE);
        }
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    private View drawer() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if (gravity != LayoutParams.UNSPECIFIED_GRAVITY
                    && (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) != 0) {
                return child;
            }
        }
        return null;
    }

    /** Opens the drawer. */
    public void f(int gravity) {
        View drawer = drawer();
        if (drawer.getVisibility() != View.VISIBLE) {
            drawer.setVisibility(View.VISIBLE);
            if (listener != null) {
                listener.a(drawer);
            }
        }
    }

    /** Closes the drawer. */
    public void a(int gravity) {
        a(drawer());
    }

    /** Closes the drawer. */
    public void a(View drawer) {
        if (drawer.getVisibility() == View.VISIBLE) {
            drawer.setVisibility(View.INVISIBLE);
            if (listener != null) {
                listener.b(drawer);
            }
        }
    }

    /** Whether the drawer is open. */
    public boolean d(int gravity) {
        return drawer().getVisibility() == View.VISIBLE;
    }
}
