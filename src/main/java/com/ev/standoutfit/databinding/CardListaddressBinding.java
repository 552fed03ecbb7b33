/*
 * Wraps an inflated card_listaddress layout and exposes seven required views: the RelativeLayout
 * card, the name, location, landmark and pincode texts, the deliveryhere text and the selected
 * image. Callers inflate through either inflate overload or pass an existing view to bind. bind
 * checks each view in field order and returns a holder only when all seven exist; otherwise it
 * throws, naming the first missing id.
 */
package com.ev.standoutfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ev.standoutfit.R;

/**
 * Holds the views of one delivery-address card: name, address, landmark, pincode, the deliver-here
 * tag and the selected tick.
 */
public final class CardListaddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout card;

  @NonNull
  public final TextView deliveryhere;

  @NonNull
  public final TextView landmark;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pincode;

  @NonNull
  public final ImageView selected;

  /**
   * Private, so only bind creates instances, after its null checks.
   */
  private CardListaddressBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout card,
      @NonNull TextView deliveryhere, @NonNull TextView landmark, @NonNull TextView location,
      @NonNull TextView name, @NonNull TextView pincode, @NonNull ImageView selected) {
    this.rootView = rootView;
    this.card = card;
    this.deliveryhere = deliveryhere;
    this.landmark = landmark;
    this.location = location;
    this.name = name;
    this.pincode = pincode;
    this.selected = selected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardListaddressBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so no layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardListaddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so when attachToParent is true the addView below is the only attachment.
    View root = inflater.inflate(R.layout.card_listaddress, parent, false);
    // A non-null parent is needed when attachToParent is true, since addView is then called on it.
    // Inflating against the parent while still detached lets the parent supply the root's layout
    // params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListaddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Views are looked up in field order; if both card and selected were missing, the exception
    // would name card.
    missingId: {
      id = R.id.card;
      RelativeLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.deliveryhere;
      TextView deliveryhere = ViewBindings.findChildViewById(rootView, id);
      if (deliveryhere == null) {
        break missingId;
      }

      id = R.id.landmark;
      TextView landmark = ViewBindings.findChildViewById(rootView, id);
      if (landmark == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pincode;
      TextView pincode = ViewBindings.findChildViewById(rootView, id);
      if (pincode == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new CardListaddressBinding((FrameLayout) rootView, card, deliveryhere, landmark,
          location, name, pincode, selected);
    }
    // id holds the lookup that failed, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
