/*
 * Stand-in for the expanding-rows library's click helper, as the app calls it under its shrunk
 * name: toggles a row between its collapsed and expanded height, animated, then tells the
 * callback.
 */
package b.d.a.a;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

public class c_2 {
    private final int duration;
    private final List<? extends e> items;
    private final ArrayAdapter<?> adapter;
    private final d callback;

    public c_2(boolean animate, int duration, List<? extends e> items, ListView listView,
            ArrayAdapter<?> adapter, d callback) {
        this.duration = animate ? duration : 0;
        this.items = items;
        this.adapter = adapter;
        this.callback = callback;
    }

    /** Toggles the row at the position. */
    public void a(View view, final int position) {
        final e item = items.get(position);
        item.toggle();
        ValueAnimator animator = ValueAnimator.ofInt(item.b(), item.targetHeight());
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                item.setCurrentHeight((Integer) animation.getAnimatedValue());
                View wrap = item.holder != null ? item.holder.a() : null;
                if (wrap != null) {
                    ViewGroup.LayoutParams params = wrap.getLayoutParams();
                    params.height = item.b();
                    wrap.setLayoutParams(params);
                }
            }
        });
        animator.start();
        callback.a(position);
        adapter.notifyDataSetChanged();
    }
}
