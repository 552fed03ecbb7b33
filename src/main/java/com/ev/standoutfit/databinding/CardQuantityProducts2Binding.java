/*
 * Exposes the three text views of the card_quantity_products2 layout as a data-binding base and
 * offers static inflate and bind entry points. Each inflate overload either supplies
 * DataBindingUtil's default component or takes one from the caller, then passes the layout id to
 * inflateInternal, which creates the implementation that fills the fields through the protected
 * constructor. The bind overloads wrap a view that is already inflated.
 */
package com.ev.standoutfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ev.standoutfit.R;

/**
 * Data-binding base for a pack size row in the quantity picker dialog; the concrete subclass maps
 * the views, and this class only exposes them and the inflate and bind entry points.
 */
public abstract class CardQuantityProducts2Binding extends ViewDataBinding {
  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView qty1;

  @NonNull
  public final TextView unit;

  /**
   * Only subclasses call this, passing the views they found by id. The local field count tells the
   * base how many observable fields it tracks, and the implementation passes zero.
   */
  protected CardQuantityProducts2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView qty, TextView qty1, TextView unit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qty = qty;
    this.qty1 = qty1;
    this.unit = unit;
  }

  @NonNull
  public static CardQuantityProducts2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so callers need no
    // component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardQuantityProducts2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and picks the binding class by this layout id.
    return ViewDataBinding.<CardQuantityProducts2Binding>inflateInternal(inflater, R.layout.card_quantity_products2, root, attachToRoot, component);
  }

  @NonNull
  public static CardQuantityProducts2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, so the layout params of the inflated root are not applied until the caller
    // adds the view somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardQuantityProducts2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardQuantityProducts2Binding>inflateInternal(inflater, R.layout.card_quantity_products2, null, false, component);
  }

  public static CardQuantityProducts2Binding bind(@NonNull View view) {
    // Uses the default component, and the view must already be inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardQuantityProducts2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the implementation, so the view must come from card_quantity_products2.
    return (CardQuantityProducts2Binding)bind(component, view, R.layout.card_quantity_products2);
  }
}
