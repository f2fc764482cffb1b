/*
 * Builds a screen with a contact button, a rate button and, unless the "removeads" preference is
 * true, a rectangle ad. The contact button opens a mail chooser through EmailClickListener. The
 * rate button goes through RateClickListener to the static openStore here. The ad view is created
 * in a() and released in h(). readTotalMemory reads /proc/meminfo and keeps only the digits of its
 * first line.
 */
package com.ixvobex.booster;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.IOException;
import java.io.RandomAccessFile;

public class AboutFragment extends a.a.a.a.k {
    private View rootView;
    private Button contactButton;
    private Button rateButton;
    private AdView adView;
    private SharedPreferences prefs;

    int clickCount=0;

    static void openStore(Context context, String appPackageName)
    {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));

        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }


    }

    /**
     * Reads only the first line, and the second replaceAll strips every non-digit, so "MemTotal:
     * 2048000 kB" yields "2048000". It returns null after an IOException, and the finally block
     * closes the reader on every path once it has been opened.
     */
    public static String readTotalMemory() {

        RandomAccessFile reader = null;

        try {

            String strLine = null;
            reader = new RandomAccessFile("/proc/meminfo", "r");

            strLine = reader.readLine();
            strLine = strLine.replaceAll(":      ", ": ");
            strLine = strLine.replaceAll("[^0-9]", "");

            return strLine;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }


    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_about, container, false);

        contactButton = (Button) rootView.findViewById(R.id.button2);
        rateButton = (Button) rootView.findViewById(R.id.button3);

        // The same "prefs" file name is used by the other fragments and BootService, so
        // "removeads" and the mode keys are shared between them.
        prefs = a().getSharedPreferences("prefs", Context.MODE_PRIVATE);

        // A missing key counts as false, so the ad is shown until "removeads" is stored as true.
        if(!prefs.getBoolean("removeads" , false)) {

            RelativeLayout mainLayout = (RelativeLayout) rootView.findViewById(R.id.mainLayout);

            LinearLayout splashLayout = (LinearLayout) rootView.findViewById(R.id.fbstartAppBanner);

            adView = new AdView(a(), a(R.string.med_rec), AdSize.RECTANGLE_HEIGHT_250);

            splashLayout.addView(adView);

            adView.loadAd();
        }


        Integer.parseInt(readTotalMemory());



        contactButton.setOnClickListener(
            new EmailClickListener(this)
        );
        rateButton.setOnClickListener(
            new RateClickListener(this)
        );




        return rootView;
    }


    /**
     * adView stays null when ads were removed, which is why the null check is needed before
     * destroy; super.h() runs last.
     */
    @Override
    public void h() {
        if (adView != null) {
            adView.destroy();
        }
        super.h();
    }
}
