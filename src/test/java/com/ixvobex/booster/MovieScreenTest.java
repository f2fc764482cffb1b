/*
 * Tests MovieScreen, the activity that applies a mode. In the first test, confirming on the main
 * screen starts MovieScreen with the mode as a string extra. There, a first press runs for about
 * 12 seconds and lists memory lines and running services. A second press stores the mode under
 * active, sends a widget update broadcast and finishes. Other tests check the rate prompt after
 * leaving, and the product and governor each mode writes into the device folder.
 */
package com.ixvobex.booster;

import static com.ixvobex.booster.MainActivityTest.idle;
import static com.ixvobex.booster.MainActivityTest.launch;
import static com.ixvobex.booster.MainActivityTest.pick;
import static com.ixvobex.booster.MainActivityTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MovieScreenTest {

    @Before
    public void setUp() throws Exception {
        TestDevice.reset();
    }

    /**
     * Kept so play can destroy the previous screen and eachModeAppliesItsProduct can recreate the
     * current one.
     */
    private ActivityController<MovieScreen> playing;

    /** Plays the movie for the mode; MovieListAdapter's shared list allows one screen at a time. */
    private MovieScreen play(String mode) {
        if (playing != null) playing.destroy();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieScreen.class)
                .putExtra("mode", mode).putExtra("camefromMain", true);
        playing = Robolectric.buildActivity(MovieScreen.class, intent).setup();
        return playing.get();
    }

    @Test
    public void activateFromMainScreenPlaysMovieAndStoresMode() throws Exception {
        // Writes an empty su-denied file into the device folder, which the tests below leave
        // absent.
        TestDevice.write("su-denied", "");
        MainActivity main = launch();
        pick(main, 3);
        MainFragment.activateButton.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button of the confirm dialog closes it and starts nothing.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(confirm.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        MainFragment.activateButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MovieScreen.class.getName(), intent.getComponent().getClassName());
        // The mode is passed as the drawer row number in string form: row 3, Battery, gives "3".
        assertEquals("3", intent.getStringExtra("mode"));

        // Three services given to the ActivityManager shadow; they must appear as items 5 to 7 in
        // this order.
        List<ActivityManager.RunningServiceInfo> services = new ArrayList<>();
        for (String name : new String[]{"svc.One", "svc.Two", "svc.Three"}) {
            ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
            service.service = new ComponentName("pkg", name);
            services.add(service);
        }
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setServices(services);
        MovieScreen screen = Robolectric.buildActivity(MovieScreen.class, intent).setup().get();
        // The first press starts the run without finishing; 12000 ms of idle lets it reach the
        // Success title.
        screen.activateButton.performClick();
        assertFalse(screen.isFinishing());
        idle(12000);
        assertEquals("Success", screen.titleView.getText().toString());
        assertTrue(screen.adapter.getItem(2).startsWith("Total Available Memory"));
        assertTrue(screen.adapter.getItem(4).startsWith("In low memory situation"));
        assertEquals("svc.One", screen.adapter.getItem(5));
        assertEquals("svc.Three", screen.adapter.getItem(7));

        // The second press stores mode 3 as an int, finishes, and sends APPWIDGET_UPDATE as the
        // first broadcast.
        screen.activateButton.performClick();
        assertEquals(3, prefs().getInt("active", 0));
        assertTrue(screen.isFinishing());
        Intent update = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, update.getAction());
    }

    @Test
    public void rootGivenAsksToRateBeforeLeaving() {
        // Modes 2 and 4 both end in a rate dialog: the positive button opens a market URI, the
        // negative button opens nothing, and the screen finishes either way.
        MovieScreen screen = play("2");
        idle(12000);
        screen.activateButton.performClick();
        assertEquals(2, prefs().getInt("active", 0));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("market", shadowOf(screen).getNextStartedActivity().getData().getScheme());
        assertTrue(screen.isFinishing());

        screen = play("4");
        idle(12000);
        screen.activateButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(screen.isFinishing());
    }

    /**
     * Plays the mode and, after 400 ms, checks the static activeProduct and the governor file's
     * trimmed content.
     */
    private void assertCleanup(String mode, String product, String governor) throws Exception {
        play(mode);
        idle(400);
        assertEquals(product, MovieScreen.activeProduct);
        assertEquals(governor, TestDevice.read(TestDevice.GOVERNOR));
    }

    @Test
    public void eachModeAppliesItsProduct() throws Exception {
        // Seeds saved defaults, so modes that go back to stock have a known governor, powersave.
        prefs().edit().putString("defaultGovernor", "powersave")
                .putString("getprop dalvik.vm.heapsize", "64")
                .putString("getprop dalvik.vm.heapgrowthlimit", "48").commit();
        // Modes 2 and 6 both map to the speed product and performance; mode 3 maps to battery and
        // conservative and also writes both lines into build.prop.
        assertCleanup("2", "com.ixvobex.booster.speed", "performance");
        assertCleanup("6", "com.ixvobex.booster.speed", "performance");
        assertCleanup("3", "com.ixvobex.booster.battery", "conservative");
        assertTrue(TestDevice.read("system/build.prop").contains("wifi.supplicant_scan_interval=150"));
        assertTrue(TestDevice.read("system/build.prop").contains("dalvik.vm.heapsize=68m"));
        // Resets the governor file before recreate, so the conservative read afterwards proves the
        // recreated screen applied Battery again.
        TestDevice.write(TestDevice.GOVERNOR, "ondemand");
        playing.recreate();
        idle(400);
        assertEquals("com.ixvobex.booster.battery", MovieScreen.activeProduct);
        assertEquals("conservative", TestDevice.read(TestDevice.GOVERNOR));
        assertCleanup("7", "com.ixvobex.booster.battery", "conservative");
        assertCleanup("8", "com.ixvobex.booster.stability", "hotplug");
        // Mode 4 and a missing mode both give the stock product and the saved default governor.
        assertCleanup("4", "com.ixvobex.booster.stock", "powersave");
        assertCleanup(null, "com.ixvobex.booster.stock", "powersave");

        // With both smartass and hotplug listed, stability picks smartass.
        TestDevice.write(TestDevice.AVAILABLE, "ondemand userspace performance smartass hotplug");
        assertCleanup("8", "com.ixvobex.booster.stability", "smartass");
        // With only ondemand and userspace listed, speed, battery and stability all fall back to
        // powersave. The file is reset to ondemand between these cases so each powersave read is
        // written by that run.
        TestDevice.write(TestDevice.AVAILABLE, "ondemand userspace");
        assertCleanup("2", "com.ixvobex.booster.speed", "powersave");
        TestDevice.write(TestDevice.GOVERNOR, "ondemand");
        assertCleanup("3", "com.ixvobex.booster.battery", "powersave");
        TestDevice.write(TestDevice.GOVERNOR, "ondemand");
        assertCleanup("8", "com.ixvobex.booster.stability", "powersave");
    }
}
