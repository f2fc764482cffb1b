/*
 * Drives MainActivity's purchase paths through the class d, which the tests switch between not
 * ready, ready, and holding purchased product ids. On an extreme mode, an activate press only
 * toasts while d is not ready. Once d is ready, the screen stays locked until the product is
 * purchased, and then the press stores the product's flag in prefs and relabels the button. Other
 * tests cover the remove-ads menu item and the banner containers, and the restore of owned
 * products into prefs at launch.
 */
package com.ixvobex.booster;

import static com.ixvobex.booster.MainActivityTest.idle;
import static com.ixvobex.booster.MainActivityTest.launch;
import static com.ixvobex.booster.MainActivityTest.pick;
import static com.ixvobex.booster.MainActivityTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import b.b.a.a.a.d;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestDevice.reset();
    }

    /**
     * Counts the children of a banner container in whatever fragment fills content_frame; 0 means
     * nothing was placed in it.
     */
    private int banners(int id) {
        return ((LinearLayout) activity.getFragmentManager().findFragmentById(R.id.content_frame)
                .getView().findViewById(id)).getChildCount();
    }

    @Test
    public void unlockExtremeMode() {
        activity = launch();
        // Row 6 is the Extreme Speed screen, whose button reads Unlock while its product is not
        // owned.
        pick(activity, 6);
        MainFragment.activateButton.performClick();
        // d has not been set ready yet, so this press only produces the toast.
        assertEquals("Try it later or update Google Play Services", ShadowToast.getTextOfLatestToast());

        d.setReady(true);
        MainFragment.activateButton.performClick();
        // Lets work that the purchase flow posts to the main looper run before the checks.
        idle(10);
        // d is ready but holds no purchase, so the flag stays false and the button still reads
        // Unlock.
        assertFalse(prefs().getBoolean("com.ixvobex.booster.speed", false));
        assertEquals("Unlock", MainFragment.activateButton.getText().toString());

        // The product id doubles as the prefs key checked below.
        d.setPurchased("com.ixvobex.booster.speed");
        MainFragment.activateButton.performClick();
        idle(10);
        assertTrue(prefs().getBoolean("com.ixvobex.booster.speed", false));
        assertEquals("Activate", MainFragment.activateButton.getText().toString());
    }

    @Test
    public void removeAds() {
        // Set before launch so the activity sees d ready when it builds its options menu.
        d.setReady(true);
        activity = launch();
        activity.invalidateOptionsMenu();
        idle(10);
        assertTrue(activity.menu.findItem(R.id.remove).isVisible());
        // The remove-ads product is stored under the plain key removeads, not under its product
        // id.
        d.setPurchased("com.ixvobex.booster.removeads");
        org.robolectric.Shadows.shadowOf(activity).clickMenuItem(R.id.remove);
        idle(10);
        assertTrue(prefs().getBoolean("removeads", false));
        assertFalse(activity.menu.findItem(R.id.remove).isVisible());
        // Rows 3, 10 and 11 are the Battery, Tutorial and About screens; each one's banner
        // container must be empty after the purchase.
        pick(activity, 3);
        assertEquals(0, banners(R.id.fbstartAppBanner));
        pick(activity, 10);
        assertEquals(0, banners(R.id.startAppBanner));
        pick(activity, 11);
        assertEquals(0, banners(R.id.fbstartAppBanner));
    }

    @Test
    public void purchaseHistoryRestoreStoresFlags() {
        // Both purchases are registered before launch, so the flags must appear without any click,
        // while the speed flag, never purchased, stays false.
        d.setReady(true);
        d.setPurchased("com.ixvobex.booster.battery");
        d.setPurchased("com.ixvobex.booster.removeads");
        activity = launch();
        assertTrue(prefs().getBoolean("com.ixvobex.booster.battery", false));
        assertTrue(prefs().getBoolean("removeads", false));
        assertFalse(prefs().getBoolean("com.ixvobex.booster.speed", false));
    }
}
