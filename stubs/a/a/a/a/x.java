/*
 * Stand-in for the support library's fragment transaction, as the app calls it under its shrunk
 * name: hands on to android.app.FragmentTransaction.
 */
package a.a.a.a;

import android.app.FragmentTransaction;

public class x {
    private final FragmentTransaction transaction;

    x(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Puts the fragment into the container in place of the one there. */
    public x a(int containerId, k fragment) {
        transaction.replace(containerId, fragment);
        return this;
    }

    /** Commits. */
    public int a() {
        return transaction.commit();
    }
}
