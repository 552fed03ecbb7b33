/*
 * Declares eleven views of the card_quantity_products layout as a data-binding base: seven text
 * views, two linear layouts and two Material buttons. It also offers inflate and bind entry
 * points. The concrete subclass resolves each view by id and passes it to the protected
 * constructor, after which the fields never change. Inflate overloads hand the layout id to
 * inflateInternal, with either DataBindingUtil's default component or one given by the caller, and
 * bind overloads wrap a view that is already inflated.
 */
package com.ev.standoutfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ev.standoutfit.R;
import com.google.android.material.button.MaterialButton;

/**
 * Data-binding base for a pack size row on the product page; the concrete subclass maps the
 * views, and this class only exposes them and the inflate and bind entry points.
 */
public abstract class CardQuantityProductsBinding extends ViewDataBinding {
  @NonNull
  public final TextView add;

  @NonNull
  public final LinearLayout addRemoveLinear;

  @NonNull
  public final LinearLayout availableLinear;

  @NonNull
  public final TextView kg;

  @NonNull
  public final MaterialButton minus;

  @NonNull
  public final TextView offer;

  @NonNull
  public final MaterialButton plus;

  @NonNull
  public final TextView price1;

  @NonNull
  public final TextView price2;

  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView time;

  /**
   * The parameters follow field name order, not layout order, so the subclass must reorder its
   * slot array to match. Swapping two arguments of the same type would still compile but would
   * bind the wrong view, for example price1 with price2.
   */
  protected CardQuantityProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView add, LinearLayout addRemoveLinear, LinearLayout availableLinear, TextView kg,
      MaterialButton minus, TextView offer, MaterialButton plus, TextView price1, TextView price2,
      TextView qty, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.addRemoveLinear = addRemoveLinear;
    this.availableLinear = availableLinear;
    this.kg = kg;
    this.minus = minus;
    this.offer = offer;
    this.plus = plus;
    this.price1 = price1;
    this.price2 = price2;
    this.qty = qty;
    this.time = time;
  }

  @NonNull
  public static CardQuantityProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardQuantityProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates card_quantity_products and picks the binding class by this layout
    // id.
    return ViewDataBinding.<CardQuantityProductsBinding>inflateInternal(inflater, R.layout.card_quantity_products, root, attachToRoot, component);
  }

  @NonNull
  public static CardQuantityProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root's layout params are ignored until the caller adds
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardQuantityProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardQuantityProductsBinding>inflateInternal(inflater, R.layout.card_quantity_products, null, false, component);
  }

  public static CardQuantityProductsBinding bind(@NonNull View view) {
    // Uses the default component, and the view must come from this layout or the binding lookup
    // fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardQuantityProductsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the implementation, so the view must come from card_quantity_products.
    return (CardQuantityProductsBinding)bind(component, view, R.layout.card_quantity_products);
  }
}
