/*
 * Binds the card_wallet layout's root LinearLayout and its seven text views into one immutable
 * holder using view binding. inflate creates the layout detached, optionally adds it to the
 * parent, and then calls bind. bind finds the views in a fixed order: amount, balance, credit,
 * date, month, time, year. It stops at the first one that is missing and throws a
 * NullPointerException with that view's resource name.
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
 * Holds the views of one wallet history row: amount, balance, credit or debit, date and time.
 */
public final class CardWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView credit;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView year;

  /**
   * Private, so every instance is built by bind with all seven views present.
   */
  private CardWalletBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView balance, @NonNull TextView credit, @NonNull TextView date,
      @NonNull TextView month, @NonNull TextView time, @NonNull TextView year) {
    this.rootView = rootView;
    this.amount = amount;
    this.balance = balance;
    this.credit = credit;
    this.date = date;
    this.month = month;
    this.time = time;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static CardWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root's layout params are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so when attachToParent is true the addView below is the only attachment.
    View root = inflater.inflate(R.layout.card_wallet, parent, false);
    // When attaching, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the error path below, with id naming the view
    // that was missing.
    missingId: {
      id = R.id.amount;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.credit;
      TextView credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The lookup order decides which id is reported. If both credit and year are missing, only
      // credit is named.
      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new CardWalletBinding((LinearLayout) rootView, amount, balance, credit, date, month,
          time, year);
    }
    // For example, a missing balance view yields com.ev.standoutfit:id/balance here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
