package com.ev.standoutfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ev.standoutfit.R;

/**
 * Holds the views of the wallet icon included as wallet: the tappable frame and the amount badge.
 */
public final class WalleticonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView walletBadge;

  @NonNull
  public final FrameLayout walletframe;

  /**
   * Private, so every instance comes from bind, which has already found both views.
   */
  private WalleticonBinding(@NonNull FrameLayout rootView, @NonNull TextView walletBadge,
      @NonNull FrameLayout walletframe) {
    this.rootView = rootView;
    this.walletBadge = walletBadge;
    this.walletframe = walletframe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalleticonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalleticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so when attachToParent is true the addView below is the only attachment.
    View root = inflater.inflate(R.layout.walleticon, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalleticonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out of this block is the only way to reach the throw below.
    missingId: {
      id = R.id.wallet_badge;
      TextView walletBadge = ViewBindings.findChildViewById(rootView, id);
      if (walletBadge == null) {
        break missingId;
      }

      id = R.id.walletframe;
      FrameLayout walletframe = ViewBindings.findChildViewById(rootView, id);
      if (walletframe == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout; binding any other view fails here with a
      // ClassCastException.
      return new WalleticonBinding((FrameLayout) rootView, walletBadge, walletframe);
    }
    // Only the first missing id is reported, because the block exits at the first null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
