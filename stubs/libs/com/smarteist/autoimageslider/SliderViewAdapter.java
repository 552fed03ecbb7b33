/*
 * Stand-in for SliderViewAdapter of the autoimageslider library (com.smarteist:autoimageslider),
 * which no registry serves here. Own code written from the app's caller (HomeMainBannerAdapter):
 * the app's adapter makes a holder for a page view and binds a position to it; SliderView shows
 * the bound holder's view one page at a time.
 */
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike the library's adapter, this one extends no PagerAdapter.
 */
public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {

    /** Holds the view of one page. */
    public static class ViewHolder {
        final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, int position);

    public abstract int getCount();

    @SuppressWarnings("unchecked")
    final void bind(ViewHolder holder, int position) {
        onBindViewHolder((VH) holder, position);
    }
}
