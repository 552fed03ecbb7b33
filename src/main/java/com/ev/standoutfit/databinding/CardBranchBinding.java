/*
 * Wraps an inflated card_branch layout and exposes its three required child views as final fields.
 * Both inflate overloads end in bind, and callers can also pass an already inflated view to bind
 * directly. bind builds the holder only when all three views are found by id; otherwise it throws.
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

/**
 * Holds the views of one branch row: the branch logo, name and location.
 */
public final class CardBranchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView branchImg;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  /**
   * Private, so instances come only from bind, which has already checked that no view is null.
   */
  private CardBranchBinding(@NonNull LinearLayout rootView, @NonNull ImageView branchImg,
      @NonNull TextView name1, @NonNull TextView name2) {
    this.rootView = rootView;
    this.branchImg = branchImg;
    this.name1 = name1;
    this.name2 = name2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBranchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated unattached and no layout params are generated for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so when attachToParent is true the addView below is the only attachment.
    View root = inflater.inflate(R.layout.card_branch, parent, false);
    // If the flag is true and the parent is null, addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBranchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.branch_img;
      ImageView branchImg = ViewBindings.findChildViewById(rootView, id);
      if (branchImg == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new CardBranchBinding((LinearLayout) rootView, branchImg, name1, name2);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // that id into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
