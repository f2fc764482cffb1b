/*
 * Stand-in for the dialog library the app calls under its shrunk name, built on
 * android.app.AlertDialog. A button calls its listener and leaves dismissing to it.
 */
package c.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class b_2 {
    private final AlertDialog.Builder builder;
    private View.OnClickListener positive;
    private View.OnClickListener negative;
    private AlertDialog dialog;

    public b_2(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    /** Title. */
    public b_2 b(String title) {
        builder.setTitle(title);
        return this;
    }

    /** Message. */
    public b_2 a(String message) {
        builder.setMessage(message);
        return this;
    }

    /** Positive button. */
    public b_2 b(String text, View.OnClickListener listener) {
        builder.setPositiveButton(text, null);
        positive = listener;
        return this;
    }

    /** Negative button. */
    public b_2 a(String text, View.OnClickListener listener) {
        builder.setNegativeButton(text, null);
        negative = listener;
        return this;
    }

    /** Shows. */
    public void b() {
        dialog = builder.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(positive);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(negative);
    }

    /** Dismisses. */
    public void a() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
