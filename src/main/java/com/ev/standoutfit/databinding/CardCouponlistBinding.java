/*
 * Wraps an inflated card_couponlist layout and exposes its five required child views as final
 * fields. Both inflate overloads end in bind. bind looks up copy, discount, expdate, img and text
 * in that order and throws at the first one missing, so a holder it returns never has a null
 * field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ev.standoutfit.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of one coupon row: image, text, discount tag, expiry date and copy button.
 */
public final class CardCouponlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton copy;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView expdate;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView text;

  private CardCouponlistBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton copy,
      @NonNull TextView discount, @NonNull TextView expdate, @NonNull ImageView img,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.copy = copy;
    this.discount = discount;
    this.expdate = expdate;
    this.img = img;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCouponlistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCouponlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so when attachToParent is true the addView below is the only attachment.
    View root = inflater.inflate(R.layout.card_couponlist, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCouponlistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookup order decides which id the exception names: if both copy and text are absent, only
    // copy is reported.
    missingId: {
      id = R.id.copy;
      MaterialButton copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.expdate;
      TextView expdate = ViewBindings.findChildViewById(rootView, id);
      if (expdate == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new CardCouponlistBinding((LinearLayout) rootView, copy, discount, expdate, img, text);
    }
    // id still holds the failed lookup; getResourceName returns its full name, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
