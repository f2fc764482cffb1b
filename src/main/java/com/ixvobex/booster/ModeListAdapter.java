/*
 * Drawer list adapter that inflates a different layout per position. Position 0 is a header
 * holding the bar graph. Positions 1, 5 and 9 are divider rows with section titles. Every other
 * position shows the icon and title of the DrawerItem at the same index. A new view is inflated on
 * each call; convertView is never reused.
 */
package com.ixvobex.booster;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.echo.holographlibrary.BarGraph;

public class ModeListAdapter extends ArrayAdapter<DrawerItem> {

    Context context;
    int layoutResId;
    DrawerItem items[] = null;
    /**
     * Static so that other code can reach the graph built for position 0. It is replaced each time
     * that row is inflated.
     */
    public static BarGraph barGraph;

    public ModeListAdapter(Context context, int layoutResourceId,
                            DrawerItem[] items) {
        super(context, layoutResourceId, items);
        this.layoutResId = layoutResourceId;
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The context must be an Activity, or this cast throws ClassCastException.
        LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
        if (position == 0) {
            convertView = layoutInflater.inflate(R.layout.drawner_list_current, parent, false);
            barGraph = (BarGraph) convertView.findViewById(R.id.bargraph);
            barGraph.setBars(BarGraphUtils.createModeBars(context));
            return convertView;
        } else if (position == 1 || position == 5 || position == 9) {
            convertView = layoutInflater.inflate(R.layout.drawner_list_divider, parent, false);
            TextView divider = (TextView) convertView.findViewById(R.id.divider);
            // Position 1 keeps the divider layout's default text.
            if (position == 5)
                divider.setText(context.getResources().getString(R.string.extreme));
            else if (position == 9)
                divider.setText(context.getResources().getString(R.string.others));
            return convertView;
        }
        convertView = layoutInflater.inflate(layoutResId, parent, false);
        ImageView imageViewIcon = (ImageView) convertView.findViewById(R.id.imageViewIcon);
        TextView textViewName = (TextView) convertView.findViewById(R.id.textViewName);
        View div = convertView.findViewById(R.id.divider);
        // Position 0 never reaches this line, since it returned above. Rows 4 and 8 sit just above
        // the dividers at 5 and 9, and rows 4, 8 and 10 hide their separator.
        if (position == 0 || position == 4 || position == 8 || position == 10)
            div.setVisibility(View.GONE);

        // The index is used directly, so item positions line up with the whole list, header and
        // divider slots included.
        DrawerItem item = items[position];

        imageViewIcon.setImageResource(item.iconRes);

        textViewName.setText(item.title);

        return convertView;
    }
}
