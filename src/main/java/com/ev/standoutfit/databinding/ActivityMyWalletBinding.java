/*
 * Wraps the wallet layout in an object whose final fields point at its seven views, so callers
 * reach each one directly. The inflate overloads create the tree and hand its root to bind. bind
 * resolves each view by id and returns a holder only when every lookup succeeds. If a view is
 * absent it throws a NullPointerException naming that id, and a root that is not a LinearLayout
 * fails the cast. No state is shared: each inflate or bind builds a separate holder.
 */
package com.ev.standoutfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ev.standoutfit.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the wallet screen: the top bar, the amount field with its add button, the
 * balance, the history list and its empty-state card.
 */
public final class ActivityMyWalletBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; the cast in bind makes it a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton add;

  @NonNull
  public final EditText amount;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView card;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final RecyclerView walletRecycler;

  @NonNull
  public final TextView walletamount;

  private ActivityMyWalletBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton add,
      @NonNull EditText amount, @NonNull ImageView back, @NonNull CardView card,
      @NonNull RelativeLayout top, @NonNull RecyclerView walletRecycler,
      @NonNull TextView walletamount) {
    this.rootView = rootView;
    this.add = add;
    this.amount = amount;
    this.back = back;
    this.card = card;
    this.top = top;
    this.walletRecycler = walletRecycler;
    this.walletamount = walletamount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root keeps no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params during inflation; when attachToParent is true it must not be
   * null, since the root is added to it afterwards.
   */
  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so when attachToParent is true the addView below is the only attachment.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup jumps past the end of this block with id naming the missing view; the
    // constructor call is reached only after all seven views are found.
    missingId: {
      id = R.id.add;
      MaterialButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.amount;
      EditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.wallet_recycler;
      RecyclerView walletRecycler = ViewBindings.findChildViewById(rootView, id);
      if (walletRecycler == null) {
        break missingId;
      }

      id = R.id.walletamount;
      TextView walletamount = ViewBindings.findChildViewById(rootView, id);
      if (walletamount == null) {
        break missingId;
      }

      // Order matters only for the error: lookups follow field order, so if add is present but
      // amount and card are not, id stays at amount and that is the name thrown.
      return new ActivityMyWalletBinding((LinearLayout) rootView, add, amount, back, card, top,
          walletRecycler, walletamount);
    }
    // Resolves the numeric id into its package-qualified resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
