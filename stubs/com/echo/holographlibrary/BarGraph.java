/*
 * Stand-in for the bar-graph library's view the app inflates from its layouts: draws each bar in
 * its colour with a height by its value, its name under it and its value text over it, and
 * animates the bars towards their goal values.
 */
package com.echo.holographlibrary;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public class BarGraph extends View {
    private ArrayList<a_2> bars = new ArrayList<a_2>();
    private int duration = 300;
    private Interpolator interpolator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setBars(ArrayList<a_2> bars) {
        this.bars = bars;
        invalidate();
    }

    public ArrayList<a_2> getBars() {
        return bars;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /** Animates every bar from its value to its goal value. */
    public void a() {
        final float[] from = new float[bars.size()];
        for (int i = 0; i < from.length; i++) {
            from[i] = bars.get(i).value;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (Float) animation.getAnimatedValue();
                for (int i = 0; i < from.length && i < bars.size(); i++) {
                    a_2 bar = bars.get(i);
                    bar.value = from[i] + (bar.goalValue - from[i]) * fraction;
                    bar.valueString = bar.prefix + Math.round(bar.value) + bar.suffix;
                }
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bars.isEmpty()) {
            return;
        }
        float textHeight = paint.getTextSize() * 1.5f;
        float slot = getWidth() / (float) bars.size();
        float bottom = getHeight() - textHeight;
        float maxHeight = bottom - textHeight;
        for (int i = 0; i < bars.size(); i++) {
            a_2 bar = bars.get(i);
            float left = slot * i + slot / 4;
            float right = slot * (i + 1) - slot / 4;
            float top = bottom - maxHeight * Math.min(Math.max(bar.value, 0f), 100f) / 100f;
            paint.setColor(bar.color);
            canvas.drawRect(left, top, right, bottom, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(bar.name, (left + right) / 2, getHeight() - paint.descent(), paint);
            canvas.drawText(bar.valueString, (left + right) / 2, top - paint.descent(), paint);
        }
    }
}
