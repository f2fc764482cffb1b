/*
 * Stand-in for the in-app billing library, as the app calls it under its shrunk name. There is no
 * store here: billing is not ready and nothing is purchased unless a test's own call says so. A
 * purchase of an unpaid product reports an error; a product a test marked purchased is reported
 * as purchased and found by the history restore. The licence key is passed on and never checked.
 */
package b.b.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class d {

    /** The app's billing callbacks. */
    public interface a_2 {
        /** Purchase history restored. */
        void a();

        /** Product purchased. */
        void a(String productId, i details);

        /** Billing error. */
        void a(int errorCode, Throwable error);

        /** Billing initialized. */
        void c();
    }

    private static final int PURCHASE_REQUEST = 32459;
    private static final int ERROR_NOT_PURCHASED = 1;

    private static boolean ready;
    private static final Set<String> purchased = new HashSet<String>();

    private final a_2 listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public d(Context context, String licenseKey, a_2 listener) {
        this.listener = listener;
        if (ready) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    d.this.listener.c();
                    d.this.listener.a();
                }
            });
        }
    }

    /** For tests only: makes billing ready or not. */
    public static void setReady(boolean isReady) {
        ready = isReady;
    }

    /** For tests only: marks a product purchased, or clears all with null. */
    public static void setPurchased(String productId) {
        if (productId == null) {
            purchased.clear();
        } else {
            purchased.add(productId);
        }
    }

    /** Whether the product is purchased. */
    public boolean c(String productId) {
        return purchased.contains(productId);
    }

    /** Whether billing is ready. */
    public boolean d() {
        return ready;
    }

    /** Starts a purchase. */
    public boolean a(Activity activity, final String productId) {
        if (!ready) {
            return false;
        }
        // Unlike the billing library, no purchase screen opens; the result is posted straight from
        // the products a test marked.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (purchased.contains(productId)) {
                    listener.a(productId, new i());
                } else {
                    listener.a(ERROR_NOT_PURCHASED, new IllegalStateException(productId + " not purchased"));
                }
            }
        });
        return true;
    }

    /** Handles an activity result; true only for its own request. */
    public boolean a(int requestCode, int resultCode, Intent data) {
        // Only the request code is checked; unlike the library, the result data is never read or
        // verified.
        return requestCode == PURCHASE_REQUEST;
    }

    /** Releases. */
    public void c() {
    }
}
