/*
 * Builds the mode screen for MainActivity.currentSection. The screen holds a bar graph filled by
 * BarGraphUtils.createModeBars and animated 200 ms later by BarAnimator. It also has an activate
 * button whose color and label depend on the section and on the unlock preferences, an optional
 * banner ad, and a list whose texts come from the R.array.mode_texts entry for that section.
 * showTextStep styles one string into messageView and then posts an AddItemTask for that step.
 * activateButton is static, so it refers to the most recently built fragment's button.
 */
package com.ixvobex.booster;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.echo.holographlibrary.BarGraph;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;

public class MainFragment extends a.a.a.a.k {
    private View rootView;
    BarGraph barGraph;
    public static Button activateButton;
    TextView messageView;
    SpannableString message;
    ArrayList<ListItem> items;
    ItemListAdapter adapter;
    SharedPreferences prefs;
    c.a.a.b_2 dialog = null;

    private LinearLayout bannerLayout;
    private AdView adView;

    /**
     * Multiplies by the display density, then adds 0.5 before the int cast so positive results
     * round half up. For example, 15 dp at density 1.5 gives 22.5 + 0.5 = 23 px.
     */
    public static int dpToPx(int dp, Context context)
    {
        float density = context.getResources().getDisplayMetrics().density;
        return (int)(dp * density + 0.5f);
    }




    /**
     * currentSection indexes R.array.mode_texts. getResourceId returns the default 0 when that
     * entry is not a resource, and the >0 check then skips the texts, leaving the list empty.
     * recycle() runs on both paths.
     */
    private void loadModeTexts(final Context context) {
        TypedArray resourceIds = context.getResources().obtainTypedArray(R.array.mode_texts);

        final int textsResId = resourceIds.getResourceId(MainActivity.currentSection,0);
        if(textsResId>0) {
            String[] descrs = context.getResources().getStringArray(textsResId);

            showTextStep(context, descrs, 0);
        }
        resourceIds.recycle();
    }

    /**
     * ind is the first newline only when it sits past index 0; otherwise it stays 0 and the first
     * two spans get the range 0..0. For "Title\nBody\nNote", ind = 5, so "Title" is enlarged 1.1x
     * and superscripted. iNextFirst = 10, so "\nNote" is shrunk to 0.85x. With no second newline,
     * indexOf gives -1, which fails the >ind check.
     */
    void showTextStep(final Context context, final String[] descrs, final int i) {
        int ind = 0;
        if(descrs[i].indexOf("\n")>0)  ind = descrs[i].indexOf("\n",0);



        message = new SpannableString(descrs[i]);
        message.setSpan(new RelativeSizeSpan(1.1f), 0, ind, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        message.setSpan(new SuperscriptSpan(), 0, ind, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int iNextFirst = descrs[i].indexOf("\n", ind+1);
        if(iNextFirst>ind) {
            message.setSpan(new RelativeSizeSpan(0.85f), iNextFirst, descrs[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        messageView.setText(message);

        // A zero delay still queues the task on the view's message queue instead of running it
        // inline, so it runs after the current call returns.
        messageView.postDelayed(new AddItemTask(this, context, i, descrs),0);

    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        System.out.println(" MainFragment ");
        rootView = inflater.inflate(R.layout.fragment_main, container, false);

        b(true);
        prefs = a().getSharedPreferences("prefs", Context.MODE_PRIVATE);


        barGraph = (BarGraph) rootView.findViewById(R.id.bargraph);
        barGraph.setBars(BarGraphUtils.createModeBars(a()));

        activateButton = (Button) rootView.findViewById(R.id.activate);
        messageView = (TextView) rootView.findViewById(R.id.measureText);


        bannerLayout = (LinearLayout) rootView.findViewById(R.id.fbstartAppBanner);

        // Ads appear unless "removeads" is true; a missing key counts as false.
        if(!prefs.getBoolean("removeads" , false)) {
            adView = new AdView(a(), a(R.string.fb_ads), AdSize.BANNER_HEIGHT_50);

            bannerLayout.addView(adView);

            adView.loadAd();

        }


        activateButton.setOnClickListener(
            new PurchaseClickListener(this)
        );

        // Sections 2/6 and 3/7 are grouped the same way as the modes in BootService; every other
        // section gets purple.
        switch(MainActivity.currentSection){
            case 2:
            case 6:
                activateButton.setBackgroundColor(b().getColor(R.color.light_blue));
                break;
            case 3:
            case 7:
                activateButton.setBackgroundColor(b().getColor(R.color.green_light));
                break;
            default:
                activateButton.setBackgroundColor(b().getColor(R.color.purple));
                break;
        }



        // Sections 6, 7 and 8 each need their own unlock flag; any section without a true flag
        // shows unlock_mode. For example, section 7 without "com.ixvobex.booster.battery" set to
        // true gets the unlock label. Other sections keep the label from the layout.
        if((MainActivity.currentSection==6 &&
                !prefs.getBoolean("com.ixvobex.booster.speed", false)) ||
                (MainActivity.currentSection==7 &&
                        !prefs.getBoolean("com.ixvobex.booster.battery", false)) ||
                (MainActivity.currentSection==8 &&
                        !prefs.getBoolean("com.ixvobex.booster.stability", false))){

            activateButton.setText(a().getResources().getString(R.string.unlock_mode));
        }

        ListView listView = (ListView) rootView.findViewById(R.id.list);

        // items is created before loadModeTexts because the posted step tasks run only after this
        // method returns, by which time items and adapter are both assigned.
        items = new ArrayList<>();


        loadModeTexts(a());


        adapter = new ItemListAdapter(a(), R.layout.fragment_list_item, items);

        listView.setAdapter(adapter);


        // The helper gets the same items list, list view and adapter that the list displays, so
        // its changes and the adapter stay in step.
        final b.d.a.a.c_2 selectionHelper = new b.d.a.a.c_2(true,200, items, listView, adapter, new ArrowToggleListener(this));

        listView.setOnItemClickListener(new ItemClickForwarder(this, selectionHelper));



        // Waits 200 ms before starting BarAnimator.
        rootView.postDelayed(new BarAnimator(this), 200);



        return rootView;
    }


    /**
     * adView is null when ads are removed; it is destroyed before super.h().
     */
    @Override
    public void h() {
        if (adView != null) {
            adView.destroy();
        }

        super.h();
    }

}
