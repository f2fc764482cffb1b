/*
 * On click, builds an ACTION_SENDTO mailto intent with a fixed recipient and subject line, then
 * passes it to owner.a(Intent).
 */
package com.ixvobex.booster;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class EmailClickListener implements View.OnClickListener {
    final AboutFragment owner;

    EmailClickListener(AboutFragment owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        final Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "support@mail.example", null));

        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "DU Speed Booster Problem");

        // Wrapping the intent in createChooser lets the user pick the mail app, with "Send
        // email..." as the chooser title.
        owner.a(Intent.createChooser(emailIntent, "Send email..."));

    }
}
