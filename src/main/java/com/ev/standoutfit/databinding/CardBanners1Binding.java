/*
 * Declares the two views of a banner card, the card and its image, along with static ways to
 * create a binding for the card_banners1 layout. A subclass constructor supplies the views; this
 * class only stores them. Overloads without a component take DataBindingUtil's default component
 * and forward to the deprecated overloads, so inflation always ends in inflateInternal and binding
 * in the library's bind.
 */
package com.ev.standoutfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ev.standoutfit.R;

/**
 * Data-binding base for the banner card shown in the home sliders; the concrete subclass maps the
 * views, and this class only exposes them and the inflate and bind entry points.
 */
public abstract class CardBanners1Binding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imageViewbanner;

  /**
   * Views arrive in alphabetical field order: card, then imageViewbanner.
   */
  protected CardBanners1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView imageViewbanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.imageViewbanner = imageViewbanner;
  }

  @NonNull
  public static CardBanners1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardBanners1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated card is added to root; root also supplies layout
    // params.
    return ViewDataBinding.<CardBanners1Binding>inflateInternal(inflater, R.layout.card_banners1, root, attachToRoot, component);
  }

  @NonNull
  public static CardBanners1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the card is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardBanners1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed null root and false attach, so the card keeps no layout params until it gets a parent.
    return ViewDataBinding.<CardBanners1Binding>inflateInternal(inflater, R.layout.card_banners1, null, false, component);
  }

  public static CardBanners1Binding bind(@NonNull View view) {
    // Uses the default component for the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardBanners1Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the implementation, so the view must come from card_banners1.
    return (CardBanners1Binding)bind(component, view, R.layout.card_banners1);
  }
}
