/*
 * Tutorial screen made of a list, one item per string in the R.array.mode_texts entry for
 * currentSection, plus an optional banner ad. showTextStep sets each styled string on messageView
 * and posts a TipStepper. That stepper turns the string into a list item and requests the next
 * string, so items are added one per queued step. items, adapter, message and messageView are
 * package-private so that TipStepper and ExpandToggleCallback can read them. h() destroys the ad
 * view.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;

public class TutorialFragment extends a.a.a.a.k {
    private AdView adView;
    private LinearLayout bannerLayout;
    private View rootView;
    TextView messageView;
    SpannableString message;
    ArrayList<ListItem> items;
    ItemListAdapter adapter;
    private SharedPreferences prefs;








    /**
     * Uses the string-array id stored at position currentSection and starts the chain at index 0.
     * The TypedArray is recycled after the lookup.
     */
    private void loadModeTexts(final Context context) {
        TypedArray resourceIds = context.getResources().obtainTypedArray(R.array.mode_texts);

        final int textsResId = resourceIds.getResourceId(MainActivity.currentSection,0);
        String[] descrs = context.getResources().getStringArray(textsResId);

        showTextStep(context, descrs, 0);
        resourceIds.recycle();
    }



     /**
      * Uses the same styling as MainFragment, except that the part from the second newline on is
      * shrunk to 0.8x. For "A\nB", ind = 1 and there is no second newline (-1), so only the title
      * spans are set.
      */
     void showTextStep(final Context context, final String[] descrs, final int i) {

        int ind = 0;
        if(descrs[i].indexOf("\n")>0)  ind = descrs[i].indexOf("\n",0);

        message = new SpannableString(descrs[i]);
        message.setSpan(new RelativeSizeSpan(1.1f), 0, ind, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        message.setSpan(new SuperscriptSpan(), 0, ind, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int iNext = descrs[i].indexOf("\n", ind+1);
        if(iNext>ind) {
            message.setSpan(new RelativeSizeSpan(0.8f), iNext, descrs[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        messageView.setText(message);

        // Posting with zero delay runs TipStepper after a() returns, once adapter has been
        // assigned, because TipStepper calls adapter.notifyDataSetChanged.
        messageView.postDelayed(new TipStepper(this, context, i, descrs), 0);

    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tutorial, container, false);

        prefs = a().getSharedPreferences("prefs", Context.MODE_PRIVATE);

        messageView = (TextView) rootView.findViewById(R.id.measureText);

        ListView listView = (ListView) rootView.findViewById(R.id.list);

        // items must exist before loadModeTexts starts the chain, because each TipStepper appends
        // to it.
        items = new ArrayList<>();


        loadModeTexts(a());


        adapter = new ItemListAdapter(a(), R.layout.fragment_list_item, items);

        listView.setAdapter(adapter);


        // The helper shares items, the list view and the adapter, and flips arrow icons through
        // ExpandToggleCallback.
        final b.d.a.a.c_2 selectionHelper = new b.d.a.a.c_2(true,200, items, listView, adapter, new ExpandToggleCallback(this));

        listView.setOnItemClickListener(new ItemClickHandler(this, selectionHelper));

        bannerLayout = (LinearLayout) rootView.findViewById(R.id.startAppBanner);

        // Ads appear unless "removeads" is true; a missing key counts as false.
        if(!prefs.getBoolean("removeads" , false)) {

            adView = new AdView(a(), a(R.string.fb_ads), AdSize.BANNER_HEIGHT_50);

            bannerLayout.addView(adView);

            adView.loadAd();
        }

        return rootView;
    }


    /**
     * adView is null when ads were removed; it is destroyed before super.h().
     */
    @Override
    public void h() {
        if (adView != null) {
            adView.destroy();
        }

        super.h();
    }
}
