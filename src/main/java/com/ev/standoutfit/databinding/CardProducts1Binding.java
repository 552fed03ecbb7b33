/*
 * Exposes five views of the card_products1 layout through data binding: the image, a LinearLayout
 * and three text views. Every inflate and bind overload passes this layout's id to
 * ViewDataBinding, which returns the concrete binding for the layout. The overloads without a
 * component argument supply DataBindingUtil's default component. The fields are final and set once
 * in the protected constructor.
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
 * Data-binding base for a product tile in the home lists; the concrete subclass maps the views,
 * and this class only exposes them and the inflate and bind entry points.
 */
public abstract class CardProducts1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewbanner;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView offer;

  @NonNull
  public final TextView oos;

  @NonNull
  public final TextView text;

  protected CardProducts1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewbanner, LinearLayout lin, TextView offer, TextView oos, TextView text) {
    // The count tells ViewDataBinding how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewbanner = imageViewbanner;
    this.lin = lin;
    this.offer = offer;
    this.oos = oos;
    this.text = text;
  }

  @NonNull
  public static CardProducts1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, so the usual call needs only inflater, root and the attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardProducts1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates card_products1 and returns its binding. root supplies layout params even when
    // attachToRoot is false.
    return ViewDataBinding.<CardProducts1Binding>inflateInternal(inflater, R.layout.card_products1, root, attachToRoot, component);
  }

  @NonNull
  public static CardProducts1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardProducts1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is detached and gets no parent-derived layout params.
    return ViewDataBinding.<CardProducts1Binding>inflateInternal(inflater, R.layout.card_products1, null, false, component);
  }

  public static CardProducts1Binding bind(@NonNull View view) {
    // Supplies the default component and defers to the overload below, which resolves the binding
    // by layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardProducts1Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the implementation, so the view must come from card_products1.
    return (CardProducts1Binding)bind(component, view, R.layout.card_products1);
  }
}
