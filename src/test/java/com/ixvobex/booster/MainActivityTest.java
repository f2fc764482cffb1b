/*
 * UI tests of MainActivity. The class also holds the static helpers that the other test classes
 * import: idle moves the main looper's clock, prefs opens the prefs file, launch builds and
 * settles the activity, and pick taps a drawer row. The tests map drawer rows to screens: 3
 * Battery, 4 Stability, 6 to 8 the extreme modes, 10 Tutorial, 11 About, and 0, 1, 5 and 9 leave
 * the screen unchanged. Prefs written during a test persist across launch calls within it, so the
 * launch counter behind the rate prompt grows with each call.
 */
package com.ixvobex.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.echo.holographlibrary.BarGraph;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestDevice.reset();
    }

    /**
     * Runs main-looper tasks due within the given span of virtual time, so delayed posts such as
     * the back-press window are tested without real waiting.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    /**
     * setup runs create, start and resume; the 2000 ms idle lets delayed startup work finish. Each
     * call makes a new activity, but prefs carry over.
     */
    static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(2000);
        return activity;
    }

    /**
     * Clicks with a null view, passing row as both position and id, then idles 2000 ms so the
     * drawer close and the fragment swap complete.
     */
    static void pick(MainActivity activity, int row) {
        ListView drawer = activity.findViewById(R.id.left_drawer);
        drawer.performItemClick(null, row, row);
        idle(2000);
    }

    /**
     * The unchecked cast takes the caller's expected type, so a different screen fails with
     * ClassCastException where the result is used.
     */
    private <T> T fragment() {
        return (T) activity.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static float[] values(BarGraph graph) {
        float[] values = new float[graph.getBars().size()];
        for (int i = 0; i < values.length; i++) values[i] = graph.getBars().get(i).getValue();
        return values;
    }

    /**
     * percents are the three bar values in order, each checked within 0.01. The color is the ARGB
     * int of the button's ColorDrawable background.
     */
    private void assertModeScreen(String title, int color, String button, float... percents) {
        assertEquals(title, activity.getActionBar().getTitle().toString());
        MainFragment main = fragment();
        assertEquals(color, ((ColorDrawable) MainFragment.activateButton.getBackground()).getColor());
        assertEquals(button, MainFragment.activateButton.getText().toString());
        assertEquals(percents[0], values(main.barGraph)[0], 0.01f);
        assertEquals(percents[1], values(main.barGraph)[1], 0.01f);
        assertEquals(percents[2], values(main.barGraph)[2], 0.01f);
        // Ties the list text to the section: on Battery, currentSection is 3, so the first string
        // of the array at index 3 of mode_texts must head the list.
        String first = activity.getResources().getStringArray(
                activity.getResources().obtainTypedArray(R.array.mode_texts).getResourceId(MainActivity.currentSection, 0))[0];
        assertEquals(first, main.items.get(0).getTitle().toString());
    }

    @Test
    public void launchShowsSpeedScreen() {
        activity = launch();
        // Twelve rows, indexes 0 to 11.
        assertEquals(12, ((ListView) activity.findViewById(R.id.left_drawer)).getAdapter().getCount());
        assertModeScreen("Speed", 0xFF29B6F6, "Activate", 30, 5, 10);
        MainFragment main = fragment();
        assertEquals(3, main.items.size());
        // Without removeads there is one child in the banner container, unlike the empty
        // containers checked in BillingTest.
        assertEquals(1, ((android.widget.LinearLayout) main.getView().findViewById(R.id.fbstartAppBanner)).getChildCount());
        // d(3) is false right after launch; the drawer test below sees it become true after the
        // home item is clicked.
        assertFalse(MainActivity.drawerLayout.d(3));
    }

    @Test
    public void drawerRowsShowTheirScreens() {
        activity = launch();
        pick(activity, 3);
        assertModeScreen("Battery", 0xFF66BB6A, "Activate", 5, 35, 10);
        pick(activity, 4);
        assertModeScreen("Stability", 0xFF8E24AA, "Activate", 10, 10, 30);
        pick(activity, 6);
        assertModeScreen("Extreme Speed", 0xFF29B6F6, "Unlock", 60, 5, 15);
        pick(activity, 7);
        assertModeScreen("Extreme Battery", 0xFF66BB6A, "Unlock", 5, 70, 15);
        // Owning the stability product turns the Extreme Stability button from Unlock to Activate.
        prefs().edit().putBoolean("com.ixvobex.booster.stability", true).commit();
        pick(activity, 8);
        assertModeScreen("Extreme Stability", 0xFF8E24AA, "Activate", 15, 15, 60);
        // These rows leave both the title and currentSection at 8, so they do not switch screens.
        for (int row : new int[]{0, 1, 5, 9}) {
            pick(activity, row);
            assertEquals("Extreme Stability", activity.getActionBar().getTitle().toString());
            assertEquals(8, MainActivity.currentSection);
        }
        pick(activity, 10);
        TutorialFragment tutorial = fragment();
        assertEquals("Tutorial", activity.getActionBar().getTitle().toString());
        // Item 0 is the "Modes" divider, whose text view is a Thin view.
        assertEquals(5, tutorial.items.size());
        ListView list = tutorial.getView().findViewById(R.id.list);
        View divider = tutorial.adapter.getView(0, null, list);
        assertEquals("Modes", ((TextView) divider.findViewById(R.id.text)).getText().toString());
        assertTrue(divider.findViewById(R.id.text) instanceof com.telnono.root.typefaces.Thin);
        pick(activity, 11);
        assertTrue(fragment() instanceof AboutFragment);
        assertEquals("About", activity.getActionBar().getTitle().toString());
    }

    @Test
    public void drawerOpensAndClosesWithTitleAndBars() {
        // Stores Battery as the current mode. With the drawer open, the title reads "Current -
        // Battery" and bar 1 of ModeListAdapter's static graph shows Battery's 35. Closing the
        // drawer restores the picked screen's title, Stability, and zeroes that bar.
        prefs().edit().putInt("active", 3).commit();
        activity = launch();
        pick(activity, 4);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle(1000);
        assertTrue(MainActivity.drawerLayout.d(3));
        assertEquals("Current - Battery", activity.getActionBar().getTitle().toString());
        assertEquals(35, values(ModeListAdapter.barGraph)[1], 0.01f);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle(1000);
        assertFalse(MainActivity.drawerLayout.d(3));
        assertEquals("Stability", activity.getActionBar().getTitle().toString());
        assertEquals(0, values(ModeListAdapter.barGraph)[1], 0.01f);
    }

    @Test
    public void openMenuItemOpensDrawer() {
        activity = launch();
        shadowOf(activity).clickMenuItem(R.id.open_menu);
        idle(100);
        assertTrue(MainActivity.drawerLayout.d(3));
    }

    @Test
    public void tappingRowsExpandsAndCollapses() {
        activity = launch();
        MainFragment main = fragment();
        ListView list = main.getView().findViewById(R.id.list);
        // Recorded before the first tap so the second tap can be checked to return b() to exactly
        // this value.
        int collapsed = main.items.get(1).b();
        list.performItemClick(list.getChildAt(1), 1, 1);
        idle(500);
        // The first tap expands row 1 and sets the up icon; the second tap restores the value and
        // the down icon.
        assertTrue(main.items.get(1).e());
        assertTrue(main.items.get(1).b() > collapsed);
        assertEquals(R.drawable.up, main.items.get(1).getIcon());
        list.performItemClick(list.getChildAt(1), 1, 1);
        idle(500);
        assertEquals(collapsed, main.items.get(1).b());
        assertEquals(R.drawable.down, main.items.get(1).getIcon());

        pick(activity, 10);
        TutorialFragment tutorial = fragment();
        list = tutorial.getView().findViewById(R.id.list);
        list.performItemClick(list.getChildAt(1), 1, 1);
        idle(500);
        assertTrue(tutorial.items.get(1).e());
        assertEquals(R.drawable.up, tutorial.items.get(1).getIcon());
    }

    /**
     * The short 240dp screen forces the tutorial list to scroll, so row views get recycled.
     */
    @Test
    @Config(qualifiers = "h240dp")
    public void scrolledTutorialRowsKeepTheirLayout() {
        activity = launch();
        pick(activity, 10);
        TutorialFragment tutorial = fragment();
        ListView list = tutorial.getView().findViewById(R.id.list);
        list.scrollListBy(list.getHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            // Adding getFirstVisiblePosition turns the child index into the item index; the titles
            // of divider items start with "divider".
            boolean dividerRow = tutorial.items.get(list.getFirstVisiblePosition() + i).getTitle().toString().startsWith("divider");
            // A recycled view must still use the Thin text view only for divider rows.
            assertEquals(dividerRow, list.getChildAt(i).findViewById(R.id.text) instanceof com.telnono.root.typefaces.Thin);
        }
    }

    @Test
    public void launchPromptFromThirdLaunch() {
        activity = launch();
        activity = launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Launches one and two show nothing; the third shows the prompt.
        activity = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        // Either button sets dialogCount to 333, and no later launch shows the prompt.
        assertEquals(333, prefs().getInt("dialogCount", 0));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.ixvobex.booster"), store.getData());
        // Clears the last dialog so the null check below sees only a dialog from the next launch.
        ShadowAlertDialog.reset();
        activity = launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A count of 2 puts the next launch back at the prompt, as on a fresh third launch.
        prefs().edit().putInt("dialogCount", 2).commit();
        activity = launch();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(333, prefs().getInt("dialogCount", 0));
        // The negative button opens no store page.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aboutContactAndRate() {
        activity = launch();
        pick(activity, 11);
        View about = ((AboutFragment) fragment()).getView();
        about.findViewById(R.id.button2).performClick();
        // button2 starts a chooser wrapping a SENDTO mailto intent that carries a subject.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        assertNotNull(email.getStringExtra(Intent.EXTRA_SUBJECT));

        about.findViewById(R.id.button3).performClick();
        assertEquals("market", shadowOf(activity).getNextStartedActivity().getData().getScheme());

        Application app = RuntimeEnvironment.getApplication();
        // From here, only activities that resolve get started; the browser is registered for the
        // http store URL only. After the first click of button3 opened a market URI, the second
        // click starts the http URL.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.ixvobex.booster"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        about.findViewById(R.id.button3).performClick();
        assertEquals("http", shadowOf(activity).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        activity = launch();
        activity.onBackPressed();
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // At 2100 ms the first press's window has run out, so this press only toasts again.
        idle(2100);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        idle(1000);
        // 1000 ms after the previous press, within the window, so the activity finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
