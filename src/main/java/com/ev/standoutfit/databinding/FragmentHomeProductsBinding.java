/*
 * Declares the view handles for the fragment_home_products layout and the static ways to obtain a
 * binding for it. Each inflate overload either fills in DataBindingUtil's default component or
 * takes one from the caller, and every path ends in ViewDataBinding.inflateInternal with the same
 * layout resource. bind instead wraps a view that is already inflated. The fields are filled once,
 * through the protected constructor, by a subclass, which decides which inflated view goes into
 * each field.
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

import pl.droidsonroids.gif.GifImageView;

/**
 * Data-binding base for the product-list layout; the concrete subclass maps the views, and this
 * class only exposes them and the inflate and bind entry points.
 */
public abstract class FragmentHomeProductsBinding extends ViewDataBinding {
  /**
   * Every view field is final and set only in the constructor, so a binding keeps the same views
   * for its whole life; recylerCategory and recylerProduct are spelled as the layout ids are.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ImageView notfound;

  @NonNull
  public final GifImageView progress;

  @NonNull
  public final RecyclerView recylerCategory;

  @NonNull
  public final RecyclerView recylerProduct;

  @NonNull
  public final EditText search;

  @NonNull
  public final TextView top;

  @NonNull
  public final TextView txtCount;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because it observes
   * no fields. The view parameters are in field-name order, so subclasses must match by name, not
   * by position in the layout.
   */
  protected FragmentHomeProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView close, LinearLayout linear, ImageView notfound,
      GifImageView progress, RecyclerView recylerCategory, RecyclerView recylerProduct,
      EditText search, TextView top, TextView txtCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.close = close;
    this.linear = linear;
    this.notfound = notfound;
    this.progress = progress;
    this.recylerCategory = recylerCategory;
    this.recylerProduct = recylerProduct;
    this.search = search;
    this.top = top;
    this.txtCount = txtCount;
  }

  @NonNull
  public static FragmentHomeProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves exactly like the four-argument form called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters for the
    // new view, which is returned without a parent.
    return ViewDataBinding.<FragmentHomeProductsBinding>inflateInternal(inflater, R.layout.fragment_home_products, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is created detached and its root layout
    // parameters are not resolved against any parent.
    return ViewDataBinding.<FragmentHomeProductsBinding>inflateInternal(inflater, R.layout.fragment_home_products, null, false, component);
  }

  public static FragmentHomeProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeProductsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_home_products, because the
    // library looks up the binding class by that layout id.
    return (FragmentHomeProductsBinding)bind(component, view, R.layout.fragment_home_products);
  }
}
