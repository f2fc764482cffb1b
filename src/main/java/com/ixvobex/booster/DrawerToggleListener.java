/*
 * Extends a drawer toggle so that drawer state changes also restyle the action bar and replay the
 * bar graph animation for the active mode. One callback titles the bar with the active mode behind
 * a bold black prefix and sets a transparent icon, then animates the bars with false; the other
 * restores the activity title and the current section's icon and animates with true. Both read
 * MainActivity's static activeItem and currentSection and the static ModeListAdapter.barGraph.
 */
package com.ixvobex.booster;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.widget.DrawerLayout;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

/**
 * Drawer toggle that updates the action bar and the bar graph on drawer state changes
 */
class DrawerToggleListener extends a.a.a.a.b_2 {
	final MainActivity activity;

	DrawerToggleListener(MainActivity activity, Activity hostActivity, DrawerLayout drawerLayout, int drawerImageRes, int openDrawerContentDescRes,
			int closeDrawerContentDescRes) {
		super(hostActivity, drawerLayout, drawerImageRes,	openDrawerContentDescRes, closeDrawerContentDescRes);
		
		this.activity = activity;
	}

	@Override
	public void a(View v) {
        super.a(v);
        SpannableString s = new SpannableString(activity.getResources().getString(R.string.active) + " - " + activity.drawers[MainActivity.activeItem].title);
        // The three spans cover characters 0 to 7 only, so only that prefix of the R.string.active
        // text is styled.
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, 7, 0);
        s.setSpan(new RelativeSizeSpan(1.0f), 0, 7, 0);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 7,	0);

        activity.j().a(s);
        activity.j().a(R.color.transp);

        BarGraphUtils.animateBars(MainActivity.activeItem, 600,
                ModeListAdapter.barGraph, activity.getApplicationContext(), false);
    }


    @Override
    public void b(View v) {
    	super.b(v);
        activity.j().a(activity.title);
	    // The icon is set only when a drawer entry exists for the section and its resource id is
	    // non-zero.
	    if (activity.drawers[MainActivity.currentSection] != null && activity.drawers[MainActivity.currentSection].iconRes != 0) {
	    	activity.j().a(activity.drawers[MainActivity.currentSection].iconRes);
	    }
    BarGraphUtils.animateBars(MainActivity.activeItem, 600, ModeListAdapter.barGraph, activity.getApplicationContext(), true);
    }
}
