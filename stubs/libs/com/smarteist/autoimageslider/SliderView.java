/*
 * Stand-in for SliderView of the autoimageslider library (com.smarteist:autoimageslider), which
 * no registry serves here. Own code written from the app's callers (HomeFragment and the layouts
 * that declare it): shows the adapter's pages one at a time, with a row of dots at the bottom in
 * which the shown page's dot takes the selected colour, and, once started with auto-cycle on,
 * moves a page in the set direction every scroll interval on the main looper. Cycling pauses
 * while the view is off the window.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Unlike the library's slider, which is a pager the user can swipe, this stub handles no touch, so
 * pages change only when auto-cycling.
 */
public class SliderView extends FrameLayout {

    /** Cycles to the next page; the value is the step taken each interval. */
    public static final int AUTO_CYCLE_DIRECTION_RIGHT = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LinearLayout indicator;
    private SliderViewAdapter<?> adapter;
    private SliderViewAdapter.ViewHolder holder;
    private int current;
    private int direction = AUTO_CYCLE_DIRECTION_RIGHT;
    private long scrollTimeMillis = 2000;
    private boolean autoCycle;
    private boolean started;
    private int selectedColor = Color.WHITE;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getCount();
            if (!autoCycle || count == 0) {
                return;
            }
            showPage(((current + direction) % count + count) % count);
            handler.postDelayed(this, scrollTimeMillis);
        }
    };

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        if (holder != null) {
            removeView(holder.itemView);
            holder = null;
        }
        this.adapter = adapter;
        int count = adapter.getCount();
        indicator.removeAllViews();
        int size = dp(8);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(dp(4), dp(4), dp(4), dp(8));
            indicator.addView(dot, params);
        }
        if (count > 0) {
            holder = adapter.onCreateViewHolder(this);
            addView(holder.itemView, 0);
            showPage(0);
        }
    }

    public void setAutoCycleDirection(int direction) {
        this.direction = direction;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeMillis = seconds * 1000L;
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
    }

    public void setIndicatorSelectedColor(int color) {
        selectedColor = color;
        updateIndicator();
    }

    public void startAutoCycle() {
        started = true;
        handler.removeCallbacks(cycle);
        // Off the window it starts once attached (onAttachedToWindow).
        if (isAttachedToWindow()) {
            handler.postDelayed(cycle, scrollTimeMillis);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            handler.removeCallbacks(cycle);
            handler.postDelayed(cycle, scrollTimeMillis);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    private void showPage(int position) {
        current = position;
        adapter.bind(holder, position);
        updateIndicator();
    }

    private void updateIndicator() {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable shape = (GradientDrawable) indicator.getChildAt(i).getBackground();
            shape.setColor(i == current ? selectedColor : Color.LTGRAY);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
