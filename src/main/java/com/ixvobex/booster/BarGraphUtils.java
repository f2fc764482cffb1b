/*
 * Builds and animates a three-bar graph for the selected mode. createModeBars returns speed,
 * battery and stability bars, each set to 1.0 with the text "+0%". animateBars later looks up the
 * mode's percentages in R.array.mode_percents and gives each bar its target before calling a() on
 * the graph. The bars are positional: the first three take modePercents[0], [1] and [2] in that
 * order.
 */
package com.ixvobex.booster;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.echo.holographlibrary.BarGraph;
import com.echo.holographlibrary.a_2;

import java.util.ArrayList;

public class BarGraphUtils {
    public static ArrayList<a_2> createModeBars(Context context) {
        Resources res = context.getResources();
        ArrayList<a_2> bars = new ArrayList<a_2>();
        a_2 point = new a_2();
        point.b(res.getColor(R.color.light_blue));
        point.a(context.getResources().getString(R.string.speed));
        // Every bar starts at 1.0 and "+0%" until animateBars sets the mode's values.
        point.c(1.0f);
        point.c("+0%");
        bars.add(point);
        point = new a_2();
        point.b(res.getColor(R.color.green_light));
        point.a(context.getResources().getString(R.string.battery));
        point.c(1.0f);
        point.c("+0%");
        bars.add(point);
        point = new a_2();
        point.b(res.getColor(R.color.purple));
        point.c(1.0f);
        point.c("+0%");
        point.a(context.getResources().getString(R.string.stability));
        bars.add(point);
        return bars;
    }

    /**
     * selectedModeId indexes R.array.mode_percents, whose entries are themselves int-array
     * resources. An index with no resource yields id 0, and the method then returns without
     * touching the bars. Example: selectedModeId 2 reads the third entry; if it points to {10, 20,
     * 30}, the speed, battery and stability bars target 10, 20 and 30.
     */
    public static void animateBars(int selectedModeId, int animationTime, BarGraph barGraph, Context context, boolean toZero) {
        if (barGraph == null || context==null)
            return;
        TypedArray percents = context.getResources().obtainTypedArray(R.array.mode_percents);
        int id = percents.getResourceId(selectedModeId, 0);
        int[] modePercents = null;
        if (id > 0) {
            modePercents = context.getResources().getIntArray(id);
        }
        // Recycled before the null check below, so the TypedArray is released on every path past
        // this point.
        percents.recycle();
        if (modePercents == null) {
            return;
        }
        int i = 0;
        for (a_2 bar : barGraph.getBars()) {
            // any bar after the three mode bars is shown full
            if (i == 3 ) {
                bar.a(100.0f);
                continue;
            }
            // When toZero is set, the bars animate to zero instead of to the mode's percents.
            bar.a(toZero ? 0.0f : modePercents[i]);
            bar.d("%");
            bar.b("+");
            // i advances only for the first three bars, so it stays within indices 0..2 as long as
            // the mode array holds at least three values.
            i++;
        }
        // Duration and interpolator are set on the graph before a() is called.
        barGraph.setDuration(animationTime);
        barGraph.setInterpolator(new AccelerateDecelerateInterpolator());
        barGraph.a();
    }

}
