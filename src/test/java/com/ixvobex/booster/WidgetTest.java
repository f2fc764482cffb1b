/*
 * Tests the home-screen Widget and TransparentActivity. A widget is placed through the
 * AppWidgetManager shadow, and the prefs at that moment decide what it draws: the label widths and
 * which mode each button sends. A widget tap starts TransparentActivity with a mode extra. That
 * activity asks in a dialog and then either starts MovieScreen or finishes.
 */
package com.ixvobex.booster;

import static com.ixvobex.booster.MainActivityTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestDevice.reset();
    }

    /**
     * Makes a new widget instance from the widget layout and returns its view; the tests place a
     * fresh one after changing prefs.
     */
    private View placeWidget() {
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(app));
        return manager.getViewFor(manager.createWidget(Widget.class, R.layout.widget));
    }

    /**
     * The labels are bitmaps, so their widths tell which text was drawn; the extreme labels come
     * out wider.
     */
    private static int labelWidth(View widget, int id) {
        return ((BitmapDrawable) ((ImageView) widget.findViewById(id)).getDrawable()).getBitmap().getWidth();
    }

    /**
     * Each tap must start TransparentActivity; the test returns the mode it was given.
     */
    private String tap(View widget, int id) {
        widget.findViewById(id).performClick();
        MainActivityTest.idle(10);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TransparentActivity.class.getName(), started.getComponent().getClassName());
        return started.getStringExtra("mode");
    }

    @Test
    public void widgetDrawsModesAndOpensThem() {
        // With no products owned, the three buttons send modes 2, 3 and 4.
        prefs().edit().putInt("active", 2).commit();
        View widget = placeWidget();
        int speed = labelWidth(widget, R.id.text1);
        int activeSpeed = labelWidth(widget, R.id.currMode);
        assertEquals("2", tap(widget, R.id.speed));
        assertEquals("3", tap(widget, R.id.battery));
        assertEquals("4", tap(widget, R.id.stability));

        // Owning all three products makes the buttons send 6, 7 and 8 and widens both labels.
        prefs().edit().putInt("active", 6).putBoolean("com.ixvobex.booster.speed", true)
                .putBoolean("com.ixvobex.booster.battery", true).putBoolean("com.ixvobex.booster.stability", true).commit();
        widget = placeWidget();
        assertTrue(labelWidth(widget, R.id.text1) > speed);
        assertTrue(labelWidth(widget, R.id.currMode) > activeSpeed);
        assertEquals("6", tap(widget, R.id.speed));
        assertEquals("7", tap(widget, R.id.battery));
        assertEquals("8", tap(widget, R.id.stability));
    }

    @Test
    public void transparentActivityActivatesOrCancels() {
        Intent intent = new Intent(app, TransparentActivity.class).putExtra("mode", "7");
        TransparentActivity activity = Robolectric.buildActivity(TransparentActivity.class, intent).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Extreme Battery", shadowOf(dialog).getTitle().toString());
        // After a recreate, the dialog is shown again with the same title.
        activity = Robolectric.buildActivity(TransparentActivity.class, intent).setup().recreate().get();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Extreme Battery", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent movie = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieScreen.class.getName(), movie.getComponent().getClassName());
        assertEquals("7", movie.getStringExtra("mode"));
        // A start from this activity carries camefromMain set to false; the default of true would
        // fail the check if the extra were absent.
        assertFalse(movie.getBooleanExtra("camefromMain", true));
        assertFalse(dialog.isShowing());

        activity = Robolectric.buildActivity(TransparentActivity.class, intent).setup().get();
        // The negative button finishes the activity without starting anything.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
