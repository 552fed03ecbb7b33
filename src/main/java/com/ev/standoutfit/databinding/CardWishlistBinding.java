/*
 * Gives access to the delete icon, banner image and text of a wishlist card, either by inflating
 * card_wishlist or by wrapping a view already inflated from it. Each overload without a component
 * argument supplies DataBindingUtil's default component and forwards to its deprecated twin, which
 * hands the card_wishlist layout id to ViewDataBinding. The constructor lets ViewDataBinding set
 * up first, then keeps the three views in final fields.
 */
package com.ev.standoutfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ev.standoutfit.R;

/**
 * Data-binding base for a wishlist row; the concrete subclass maps the views, and this class only
 * exposes them and the inflate and bind entry points.
 */
public abstract class CardWishlistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView imageViewbanner;

  @NonNull
  public final TextView text;

  /**
   * Views arrive in field name order (delete, imageViewbanner, text), not in slot order, so
   * positional callers must follow that order.
   */
  protected CardWishlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView delete, ImageView imageViewbanner, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.imageViewbanner = imageViewbanner;
    this.text = text;
  }

  @NonNull
  public static CardWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only lends layout parameters and the new view is
    // not added to it.
    return ViewDataBinding.<CardWishlistBinding>inflateInternal(inflater, R.layout.card_wishlist, root, attachToRoot, component);
  }

  @NonNull
  public static CardWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardWishlistBinding>inflateInternal(inflater, R.layout.card_wishlist, null, false, component);
  }

  public static CardWishlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardWishlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the implementation, so the view must come from card_wishlist.
    return (CardWishlistBinding)bind(component, view, R.layout.card_wishlist);
  }
}
