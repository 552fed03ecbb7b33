/*
 * Exposes the nine views of the card_productdetails layout as typed fields through data binding.
 * The inflate overloads call ViewDataBinding.inflateInternal with this layout's id. The bind
 * overloads call ViewDataBinding's bind with the same id. Either way,
 * CardProductdetailsBindingImpl maps the views and passes them to the protected constructor in
 * field-name order. The overloads that take no component fall back to DataBindingUtil's default
 * component.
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

/**
 * Data-binding base for one ordered item in the order details; the concrete subclass maps the
 * views, and this class only exposes them and the inflate and bind entry points.
 */
public abstract class CardProductdetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView category;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView details;

  @NonNull
  public final ImageView imageViewbanner;

  /**
   * The LinearLayout container in the layout; every other field is a TextView or the ImageView.
   */
  @NonNull
  public final LinearLayout linearCat;

  @NonNull
  public final TextView offer;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView text;

  protected CardProductdetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView category, TextView count, TextView details, ImageView imageViewbanner,
      LinearLayout linearCat, TextView offer, TextView price, TextView qty, TextView text) {
    // Passes the observable-field count through; the implementation uses 0, so no fields are
    // watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
    this.count = count;
    this.details = details;
    this.imageViewbanner = imageViewbanner;
    this.linearCat = linearCat;
    this.offer = offer;
    this.price = price;
    this.qty = qty;
    this.text = text;
  }

  @NonNull
  public static CardProductdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the common call needs only inflater, root and the attach
    // flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardProductdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates card_productdetails under root and returns the matching binding. root contributes
    // layout params even when not attached.
    return ViewDataBinding.<CardProductdetailsBinding>inflateInternal(inflater, R.layout.card_productdetails, root, attachToRoot, component);
  }

  @NonNull
  public static CardProductdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardProductdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the view detached and without parent-derived layout params.
    return ViewDataBinding.<CardProductdetailsBinding>inflateInternal(inflater, R.layout.card_productdetails, null, false, component);
  }

  public static CardProductdetailsBinding bind(@NonNull View view) {
    // Uses the default component and defers to the overload below for the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardProductdetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the implementation, so the view must come from card_productdetails.
    return (CardProductdetailsBinding)bind(component, view, R.layout.card_productdetails);
  }
}
