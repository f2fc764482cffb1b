/*
 * Adapter for the text rows on MovieScreen. Each row is inflated from the given layout, and its
 * text view gets the windows_command_prompt.ttf typeface before showing the string at that
 * position.
 */
package com.ixvobex.booster;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class MovieListAdapter extends ArrayAdapter <String>{

	/**
	 * Static, so it holds the list from the most recently constructed adapter; getView reads its
	 * strings from here.
	 */
	static ArrayList<String> items;
	Context context;
	int layoutResourceId;   

	public MovieListAdapter(Context context, int layoutResourceId, ArrayList<String> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		MovieListAdapter.items = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	
		// The context passed to the constructor must be an Activity, or this cast throws
		// ClassCastException.
		LayoutInflater inflater = ((Activity)context).getLayoutInflater();
		View row = inflater.inflate(layoutResourceId, parent, false);

		TextView textView = (TextView)row.findViewById(R.id.text);
		Typeface font = Typeface.createFromAsset(this.context.getAssets(),"windows_command_prompt.ttf");
		textView.setTypeface(font);
		textView.setText(items.get(position));
		
		return row;
	}
}
