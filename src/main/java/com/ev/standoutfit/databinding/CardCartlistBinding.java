/*
 * Declares the views of a basket row for data binding: a category header strip, an image, text and
 * detail lines, an offer label, a delete icon, and minus and plus buttons around a quantity text.
 * The subclass constructor fills the fields once, and they are never reassigned. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with card_cartlist. Every bind overload ends in
 * the base bind with the same layout id, and the default component is used when none is given.
 */
package com.ev.standoutfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ev.standoutfit.R;
import com.google.android.material.button.MaterialButton;

/**
 * Data-binding base for one basket row with its category header and quantity buttons; the
 * concrete subclass maps the views, and this class only exposes them and the inflate and bind
 * entry points.
 */
public abstract class CardCartlistBinding extends ViewDataBinding {
  @NonNull
  public final TextView category;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView details1;

  @NonNull
  public final TextView details2;

  @NonNull
  public final TextView details3;

  @NonNull
  public final ImageView imageViewbanner;

  @NonNull
  public final LinearLayout linearCat;

  @NonNull
  public final MaterialButton minus;

  @NonNull
  public final TextView offer;

  @NonNull
  public final MaterialButton plus;

  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView text;

  /**
   * Receives views that the subclass has already found and cast; _localFieldCount sizes the base
   * class's table of observed fields, and the implementation passes zero.
   */
  protected CardCartlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView category, TextView count, ImageView delete, TextView details1, TextView details2,
      TextView details3, ImageView imageViewbanner, LinearLayout linearCat, MaterialButton minus,
      TextView offer, MaterialButton plus, TextView qty, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
    this.count = count;
    this.delete = delete;
    this.details1 = details1;
    this.details2 = details2;
    this.details3 = details3;
    this.imageViewbanner = imageViewbanner;
    this.linearCat = linearCat;
    this.minus = minus;
    this.offer = offer;
    this.plus = plus;
    this.qty = qty;
    this.text = text;
  }

  @NonNull
  public static CardCartlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which is null when none has been
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardCartlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The data-binding mapper picks the binding class by layout id, so the object returned is the
    // concrete subclass built from the inflated view.
    return ViewDataBinding.<CardCartlistBinding>inflateInternal(inflater, R.layout.card_cartlist, root, attachToRoot, component);
  }

  @NonNull
  public static CardCartlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardCartlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row's root is inflated detached and without parent layout params.
    return ViewDataBinding.<CardCartlistBinding>inflateInternal(inflater, R.layout.card_cartlist, null, false, component);
  }

  public static CardCartlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardCartlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the implementation, so the view must come from card_cartlist.
    return (CardCartlistBinding)bind(component, view, R.layout.card_cartlist);
  }
}
