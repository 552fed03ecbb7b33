/*
 * Exposes the image and text views of the card_popular_category3 layout through data binding. The
 * two inflate forms and the bind form all reach ViewDataBinding with this layout's id.
 * CardPopularCategory3BindingImpl then sets the two fields from the mapped views. The forms
 * without a component argument use DataBindingUtil's default component.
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
 * Data-binding base for a category tile in the category list; the concrete subclass maps the
 * views, and this class only exposes them and the inflate and bind entry points.
 */
public abstract class CardPopularCategory3Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewbanner;

  @NonNull
  public final TextView text;

  protected CardPopularCategory3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewbanner, TextView text) {
    // The local field count tells ViewDataBinding how many observable fields to track. The
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewbanner = imageViewbanner;
    this.text = text;
  }

  @NonNull
  public static CardPopularCategory3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers of this common form need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardPopularCategory3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates card_popular_category3 and returns its binding. A non-null root
    // provides layout params whether or not attachToRoot is true.
    return ViewDataBinding.<CardPopularCategory3Binding>inflateInternal(inflater, R.layout.card_popular_category3, root, attachToRoot, component);
  }

  @NonNull
  public static CardPopularCategory3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardPopularCategory3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so nothing is attached and no parent-derived layout params are
    // applied.
    return ViewDataBinding.<CardPopularCategory3Binding>inflateInternal(inflater, R.layout.card_popular_category3, null, false, component);
  }

  public static CardPopularCategory3Binding bind(@NonNull View view) {
    // Fills in the default component and defers to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardPopularCategory3Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the implementation, so the view must come from card_popular_category3.
    return (CardPopularCategory3Binding)bind(component, view, R.layout.card_popular_category3);
  }
}
