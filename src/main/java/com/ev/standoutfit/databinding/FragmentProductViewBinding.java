/*
 * Declares the typed fields for the product-view layout and the static ways to obtain them. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the fragment_product_view layout
 * id, and bind ends in ViewDataBinding.bind. In both cases a concrete subclass chosen for that
 * layout is what gets built, and its constructor passes the found views to the protected
 * constructor here, which only stores them. The overloads without a component use
 * DataBindingUtil's default one; the deprecated overloads take the component from the caller.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ev.standoutfit.R;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentProductViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView avl;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView brand;

  @NonNull
  public final MaterialButton buton;

  @NonNull
  public final TextView desc;

  /**
   * Holds the binding of the included empty-view layout rather than a plain View, so that layout's
   * own children are reached through it.
   */
  @NonNull
  public final EmptyViewBinding emptyview;

  @NonNull
  public final TextView faq;

  @NonNull
  public final RecyclerView faqRecycler;

  @NonNull
  public final TextView howtouse;

  @NonNull
  public final CardView howtouseRelative;

  @NonNull
  public final RecyclerView imageRecycler;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RecyclerView ingredentRecycler;

  @NonNull
  public final TextView ingredient;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linearPrice;

  @NonNull
  public final TextView offerTxt;

  @NonNull
  public final RecyclerView packRecycler;

  @NonNull
  public final TextView price1;

  @NonNull
  public final TextView price2;

  @NonNull
  public final TextView productCategory;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final EditText searchHome;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView taxTxt;

  @NonNull
  public final TextView top;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final RecyclerView whybuyRecycler;

  @NonNull
  public final TextView whybuyTxt;

  @NonNull
  public final ImageView wishlist;

  /**
   * _bindingComponent and _localFieldCount go straight to ViewDataBinding. The view arguments must
   * arrive in exactly this order, since each is stored into the field of the same name.
   */
  protected FragmentProductViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView avl, ImageView back, TextView body, TextView brand, MaterialButton buton,
      TextView desc, EmptyViewBinding emptyview, TextView faq, RecyclerView faqRecycler,
      TextView howtouse, CardView howtouseRelative, RecyclerView imageRecycler, ImageView img,
      RecyclerView ingredentRecycler, TextView ingredient, LinearLayout linear,
      LinearLayout linearPrice, TextView offerTxt, RecyclerView packRecycler, TextView price1,
      TextView price2, TextView productCategory, ImageView productImage, TextView productName,
      EditText searchHome, ImageView share, TextView taxTxt, TextView top, TextView txtDesc,
      RecyclerView whybuyRecycler, TextView whybuyTxt, ImageView wishlist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avl = avl;
    this.back = back;
    this.body = body;
    this.brand = brand;
    this.buton = buton;
    this.desc = desc;
    this.emptyview = emptyview;
    this.faq = faq;
    this.faqRecycler = faqRecycler;
    this.howtouse = howtouse;
    this.howtouseRelative = howtouseRelative;
    this.imageRecycler = imageRecycler;
    this.img = img;
    this.ingredentRecycler = ingredentRecycler;
    this.ingredient = ingredient;
    this.linear = linear;
    this.linearPrice = linearPrice;
    this.offerTxt = offerTxt;
    this.packRecycler = packRecycler;
    this.price1 = price1;
    this.price2 = price2;
    this.productCategory = productCategory;
    this.productImage = productImage;
    this.productName = productName;
    this.searchHome = searchHome;
    this.share = share;
    this.taxTxt = taxTxt;
    this.top = top;
    this.txtDesc = txtDesc;
    this.whybuyRecycler = whybuyRecycler;
    this.whybuyTxt = whybuyTxt;
    this.wishlist = wishlist;
  }

  @NonNull
  public static FragmentProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is whatever was set globally through DataBindingUtil, and it is null
    // when none was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id decides which binding class inflateInternal creates; the explicit type
    // argument casts the result to this abstract type.
    return ViewDataBinding.<FragmentProductViewBinding>inflateInternal(inflater, R.layout.fragment_product_view, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated overload with the default component, which inflates with no
    // parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToParent false.
    return ViewDataBinding.<FragmentProductViewBinding>inflateInternal(inflater, R.layout.fragment_product_view, null, false, component);
  }

  @NonNull
  public static FragmentProductViewBinding bind(@NonNull View view) {
    // Expects a view inflated from fragment_product_view; the default component is filled in the
    // same way as for inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductViewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for the given layout id around the view, and the
    // result is cast to this type.
    return (FragmentProductViewBinding)bind(component, view, R.layout.fragment_product_view);
  }
}
