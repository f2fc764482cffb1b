/*
 * ListView that consumes every ACTION_MOVE event, so the user cannot scroll or drag the list while
 * taps and other actions pass through to normal handling.
 */
package com.ixvobex.booster;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class MovieScreenCustomListView extends ListView {

	public MovieScreenCustomListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MovieScreenCustomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MovieScreenCustomListView(Context context) {
		super(context);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		if ((ev.getAction())==MotionEvent.ACTION_MOVE) {
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}
}
