/*
 * Declares the view fields of the orders list layout for the data binding library; the concrete
 * instance is always a subclass chosen by layout id, never this class itself. Each static factory
 * either inflates fragment_orders through ViewDataBinding.inflateInternal or wraps an existing
 * root through the base class bind. Both routes go through DataBindingUtil, which maps the layout
 * id to the subclass it constructs. Overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.ev.standoutfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ev.standoutfit.R;

public abstract class FragmentOrdersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EmptyViewBinding emptyview;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView recylerOrder;

  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView start;

  @NonNull
  public final TextView top;

  /**
   * Only subclasses call this. They pass the view references already found in the inflated tree,
   * and _localFieldCount is the number of observable fields the subclass watches.
   */
  protected FragmentOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView close, EmptyViewBinding emptyview, ImageView imgSearch,
      LinearLayout linear, RecyclerView recylerOrder, EditText search, ImageView start,
      TextView top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.close = close;
    this.emptyview = emptyview;
    this.imgSearch = imgSearch;
    this.linear = linear;
    this.recylerOrder = recylerOrder;
    this.search = search;
    this.start = start;
    this.top = top;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, which stays null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrdersBinding>inflateInternal(inflater, R.layout.fragment_orders, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrdersBinding>inflateInternal(inflater, R.layout.fragment_orders, null, false, component);
  }

  public static FragmentOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view was inflated from fragment_orders, since DataBindingUtil
    // returns the binding class registered for that layout id.
    return (FragmentOrdersBinding)bind(component, view, R.layout.fragment_orders);
  }
}
