/*
 * Decides from a "dialogCount" counter in preferences whether to show a two-button dialog. The
 * first two calls only increment the counter. Every later call shows the dialog, unless the count
 * is 333, the value DontShowClickListener writes to suppress it.
 */
package com.ixvobex.booster;

import android.content.Context;
import android.content.SharedPreferences;

public class DialogHelper {
    /**
     * Static so that the click listeners can reach the dialog that is showing.
     */
    static c.a.a.b_2 activeDialog;

    static void showDialogIfNeeded(Context context, SharedPreferences prefs) {
        int count = prefs.getInt("dialogCount", 0);

        // Counts 0 and 1 are bumped to 1 and 2. From the third call on, this method no longer
        // changes the count.
        if (count < 2) {
            SharedPreferences.Editor editor = prefs.edit();
            count++;
            editor.putInt("dialogCount", count);
            editor.commit();
            return;
        } else if (count == 333) {
            return;
        } else {
            c.a.a.b_2 dialog = new c.a.a.b_2(context);
            dialog.b(context.getResources().getString(R.string.title));
            dialog.a(context.getResources().getString(R.string.text));
            dialog.b(context.getResources().getString(R.string.yes_dia), new YesClickListener(context, prefs));
            dialog.a(context.getResources().getString(R.string.no_dia), new DontShowClickListener(prefs));
            activeDialog = dialog;
            activeDialog.b();
        }

    }
}
