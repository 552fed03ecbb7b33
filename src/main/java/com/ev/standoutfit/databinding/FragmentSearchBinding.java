/*
 * Declares the view handles for the fragment_search layout, which has one result list instead of
 * two, and the static ways to obtain a binding for it. The inflate overloads without a component
 * add DataBindingUtil's default one. Every inflate path calls ViewDataBinding.inflateInternal with
 * fragment_search, and bind wraps an existing view through the library's lookup by layout id. The
 * subclass fills the seven fields through the protected constructor.
 */
package com.ev.standoutfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ev.standoutfit.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Data-binding base for the product-search layout; the concrete subclass maps the views, and this
 * class only exposes them and the inflate and bind entry points.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor; recylerSearchProduct keeps the
   * layout id's spelling.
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
  public final RecyclerView recylerSearchProduct;

  @NonNull
  public final EditText search;

  /**
   * Views arrive in field-name order, not layout order, so a subclass must match them by name.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView close, LinearLayout linear, ImageView notfound,
      GifImageView progress, RecyclerView recylerSearchProduct, EditText search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.close = close;
    this.linear = linear;
    this.notfound = notfound;
    this.progress = progress;
    this.recylerSearchProduct = recylerSearchProduct;
    this.search = search;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only lends layout parameters and the returned
    // view has no parent.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the view comes back detached.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_search.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
