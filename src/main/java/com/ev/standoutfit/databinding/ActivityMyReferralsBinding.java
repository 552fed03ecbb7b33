/*
 * Wraps the referrals layout in an object whose final fields point at its seven views, so callers
 * get each view without searching for it. Both inflate overloads build the tree and pass its root
 * to bind. bind looks up every view by id and builds the holder only if all are found. A missing
 * view ends the call with a NullPointerException that names the id, and a root that is not a
 * LinearLayout fails the cast. Each call returns a new holder and keeps nothing between calls.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ev.standoutfit.R;

/**
 * Holds the views of the referrals screen: the top bar, the empty-state card, and the list with
 * its total and refer action.
 */
public final class ActivityMyReferralsBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot; its type is fixed by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView refer;

  @NonNull
  public final RecyclerView referRecycler;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView total;

  private ActivityMyReferralsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull CardView card, @NonNull LinearLayout main, @NonNull TextView refer,
      @NonNull RecyclerView referRecycler, @NonNull RelativeLayout top, @NonNull TextView total) {
    this.rootView = rootView;
    this.back = back;
    this.card = card;
    this.main = main;
    this.refer = refer;
    this.referRecycler = referRecycler;
    this.top = top;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyReferralsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, which suits
    // a view that gets its own parent later.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to inflate; it must be non-null whenever attachToParent
   * is true, because addView is called on it.
   */
  @NonNull
  public static ActivityMyReferralsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so when attachToParent is true the addView below is the only attachment.
    View root = inflater.inflate(R.layout.activity_my_referrals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyReferralsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block with id still set to the missing view, so only a
    // run in which all seven lookups succeed reaches the return inside.
    missingId: {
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

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.refer;
      TextView refer = ViewBindings.findChildViewById(rootView, id);
      if (refer == null) {
        break missingId;
      }

      id = R.id.refer_recycler;
      RecyclerView referRecycler = ViewBindings.findChildViewById(rootView, id);
      if (referRecycler == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Lookups run in field order, so the first absent view in that order is the one reported; if
      // card and top are both missing, the message names card.
      return new ActivityMyReferralsBinding((LinearLayout) rootView, back, card, main, refer,
          referRecycler, top, total);
    }
    // getResourceName gives the package-qualified name, in the form package:id/entry, which makes
    // the message readable without the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
