/*
 * Gives typed access to the nine text views of the card_orderlist layout. Callers get an instance
 * from inflate, which inflates the layout and optionally attaches it, or from bind on a root they
 * already have. Both paths run the same chain of lookups in bind, which either returns a complete
 * binding or throws naming one missing id. Nothing is cached or shared between instances; each
 * binding only holds final references to the views of one inflated root.
 */
package com.ev.standoutfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ev.standoutfit.R;

/**
 * Holds the views of one order row: order number, amount, item count, date and time, and the
 * details and reorder actions.
 */
public final class CardOrderlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView items;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView orderamount;

  @NonNull
  public final TextView orderid;

  @NonNull
  public final TextView reorder;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView year;

  private CardOrderlistBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView details, @NonNull TextView items, @NonNull TextView month,
      @NonNull TextView orderamount, @NonNull TextView orderid, @NonNull TextView reorder,
      @NonNull TextView time, @NonNull TextView year) {
    // Every reference is final and non-null, so callers can use any field without checks once the
    // constructor returns.
    this.rootView = rootView;
    this.date = date;
    this.details = details;
    this.items = items;
    this.month = month;
    this.orderamount = orderamount;
    this.orderid = orderid;
    this.reorder = reorder;
    this.time = time;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardOrderlistBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent. The root gets no parent-derived layout
    // params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardOrderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so when attachToParent is true the addView below is the only attachment.
    View root = inflater.inflate(R.layout.card_orderlist, parent, false);
    // The parent passed to inflate only supplies layout params, so attaching is done here. Passing
    // true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardOrderlistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookups run in field-name order, date through year, and each one overwrites id before
      // searching. This is what lets the failure path know which view was missing.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.items;
      TextView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.orderamount;
      TextView orderamount = ViewBindings.findChildViewById(rootView, id);
      if (orderamount == null) {
        break missingId;
      }

      id = R.id.orderid;
      TextView orderid = ViewBindings.findChildViewById(rootView, id);
      if (orderid == null) {
        break missingId;
      }

      id = R.id.reorder;
      TextView reorder = ViewBindings.findChildViewById(rootView, id);
      if (reorder == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Nine non-null views were found by this point. The root itself must be a LinearLayout, or
      // the cast throws ClassCastException.
      return new CardOrderlistBinding((LinearLayout) rootView, date, details, items, month,
          orderamount, orderid, reorder, time, year);
    }
    // Only the first absent id is reported. If both month and year are missing, the loop stops at
    // month and the message names month alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
