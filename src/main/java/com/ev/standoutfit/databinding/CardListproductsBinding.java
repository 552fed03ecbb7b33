/*
 * Declares the nineteen views of a product row for data binding. They include a card with banner
 * and image, category and text views, an add button, a minus and plus pair around qtyPm, two price
 * texts and several LinearLayout groups. The subclass constructor sets each field once. The
 * inflate overloads end in ViewDataBinding.inflateInternal with card_listproducts, and the bind
 * overloads end in the base bind with the same id. The default component is used when none is
 * passed.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ev.standoutfit.R;
import com.google.android.material.button.MaterialButton;

/**
 * Data-binding base for a product row in the product and search lists; the concrete subclass maps
 * the views, and this class only exposes them and the inflate and bind entry points.
 */
public abstract class CardListproductsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton add;

  @NonNull
  public final LinearLayout addRemoveLinear;

  @NonNull
  public final LinearLayout availableLinear;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView category;

  @NonNull
  public final ImageView imageViewbanner;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final MaterialButton minus;

  @NonNull
  public final TextView offer;

  @NonNull
  public final TextView oos;

  @NonNull
  public final MaterialButton plus;

  @NonNull
  public final TextView price1;

  @NonNull
  public final TextView price2;

  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView qtyPm;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView thatsAll;

  @NonNull
  public final TextView time;

  /**
   * Takes the views in field name order, already found and cast by the subclass; _localFieldCount
   * goes to the base class, and the implementation passes zero because nothing is observed.
   */
  protected CardListproductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton add, LinearLayout addRemoveLinear, LinearLayout availableLinear,
      ImageView banner, CardView card, TextView category, ImageView imageViewbanner,
      LinearLayout linear2, MaterialButton minus, TextView offer, TextView oos, MaterialButton plus,
      TextView price1, TextView price2, TextView qty, TextView qtyPm, TextView text,
      TextView thatsAll, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.addRemoveLinear = addRemoveLinear;
    this.availableLinear = availableLinear;
    this.banner = banner;
    this.card = card;
    this.category = category;
    this.imageViewbanner = imageViewbanner;
    this.linear2 = linear2;
    this.minus = minus;
    this.offer = offer;
    this.oos = oos;
    this.plus = plus;
    this.price1 = price1;
    this.price2 = price2;
    this.qty = qty;
    this.qtyPm = qtyPm;
    this.text = text;
    this.thatsAll = thatsAll;
    this.time = time;
  }

  /**
   * Passing the parent with attachToRoot false still lets the parent supply layout params for the
   * row's root.
   */
  @NonNull
  public static CardListproductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil, or null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardListproductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The data-binding mapper is keyed by layout id, so the result is the concrete implementation
    // built from the inflated view.
    return ViewDataBinding.<CardListproductsBinding>inflateInternal(inflater, R.layout.card_listproducts, root, attachToRoot, component);
  }

  @NonNull
  public static CardListproductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardListproductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardListproductsBinding>inflateInternal(inflater, R.layout.card_listproducts, null, false, component);
  }

  public static CardListproductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardListproductsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the implementation, so the view must come from card_listproducts.
    return (CardListproductsBinding)bind(component, view, R.layout.card_listproducts);
  }
}
