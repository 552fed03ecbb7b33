/*
 * Holds typed references to the coupons layout: a LinearLayout root with an ImageView, an inner
 * LinearLayout, a RecyclerView, two TextViews and a RelativeLayout. inflate builds the view tree
 * and passes it to bind. bind checks each of the six children by id before calling the private
 * constructor, so every public field is non-null once an instance exists.
 */
package com.ev.standoutfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ev.standoutfit.R;

public final class ActivityCouponsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * linear is an inner LinearLayout found by id. It is a separate object from rootView, even
   * though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView recyclerCoupon;

  @NonNull
  public final TextView referal;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView wallet;

  private ActivityCouponsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout linear, @NonNull RecyclerView recyclerCoupon,
      @NonNull TextView referal, @NonNull RelativeLayout top, @NonNull TextView wallet) {
    this.rootView = rootView;
    this.back = back;
    this.linear = linear;
    this.recyclerCoupon = recyclerCoupon;
    this.referal = referal;
    this.top = top;
    this.wallet = wallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only shapes the root's layout params. Attachment happens below
    // through addView, so root stays the inflated layout. Passing attachToParent true with a null
    // parent throws from addView.
    View root = inflater.inflate(R.layout.activity_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Checks run in this order: back, linear, recycler_coupon, referal, top, wallet. The first
    // null lookup leaves the block with id still set to that view. For example, a missing referal
    // produces a message naming referal, and wallet is never looked up.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.recycler_coupon;
      RecyclerView recyclerCoupon = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCoupon == null) {
        break missingId;
      }

      id = R.id.referal;
      TextView referal = ViewBindings.findChildViewById(rootView, id);
      if (referal == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.wallet;
      TextView wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException here instead of the missing-view message.
      return new ActivityCouponsBinding((LinearLayout) rootView, back, linear, recyclerCoupon,
          referal, top, wallet);
    }
    // Resolves the recorded id to its full resource name so the exception message identifies the
    // view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
