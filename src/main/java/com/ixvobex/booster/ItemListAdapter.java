package com.ixvobex.booster;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Adapter that inflates a divider or a normal row for each ListItem and keeps each row's height in
 * step with the item.
 */
public class ItemListAdapter extends ArrayAdapter<ListItem> {

	private ArrayList<ListItem> items;
	private Context context;
	
	public ItemListAdapter(Context context, int textViewResourceId,	ArrayList<ListItem> items) {
		super(context, textViewResourceId, items);
		this.items = items;
        this.context = context;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return items.get(position).getTitle().toString().startsWith("divider") ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        ListItem item = items.get(position);
        
		View v = convertView;
		ItemViewHolder holder;

		if (v == null) {
			LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Titles starting with "divider" get the divider layout. A recycled view keeps the
			// layout it was first inflated with, so it is only handed back for its own view type.
			v = vi.inflate(item.getTitle().toString().startsWith("divider")
                    ? R.layout.fragment_list_item_divider
                    : R.layout.fragment_list_item, null);

            RelativeLayout textWrap = (RelativeLayout) v.findViewById(R.id.text_wrap);
            TextView textView = (TextView) v.findViewById(R.id.text);
            holder = new ItemViewHolder(textView);
            holder.a(textWrap);
        } else {
            // Recycled views always carry the holder set by setTag below, so the cast holds.
            holder = (ItemViewHolder) convertView.getTag();
        }

        // Size the row to the item's current height
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, item.b());
        // Layout params are set on every bind, because a recycled row may have had another item's
        // height.
        holder.a().setLayoutParams(params);

        if (!item.getTitle().toString().startsWith("divider")) {
            holder.getTextView().setText(item.getTitle());
            holder.getTextView().setCompoundDrawablesWithIntrinsicBounds(
                    item.getIcon() , 0, 0, 0);

        } else {
            // The "divider" prefix is a marker only and is stripped before display.
            holder.getTextView().setText(item.getTitle().toString().replace("divider", ""));
        }

        // Add the holder as a tag on the view
        v.setTag(holder);
        // Bind the holder to the list item
        item.a(holder);
        return v;
	}
}
