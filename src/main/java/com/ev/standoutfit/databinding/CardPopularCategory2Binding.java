/*
 * Gives typed access to five views of the card_popular_category2 layout: the tile frame, the
 * image, the name, the offer text and the offer's container. Inflating always goes through bind.
 * bind resolves each id under the root in a fixed order and either returns a full binding or
 * throws. Each instance only keeps final references to one inflated root's views, with no other
 * state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ev.standoutfit.R;

/**
 * Holds the views of one category tile in the grid: its frame, image, name and offer tag.
 */
public final class CardPopularCategory2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewbanner;

  @NonNull
  public final RelativeLayout mainRelative;

  @NonNull
  public final TextView offer;

  @NonNull
  public final LinearLayout offerLinear;

  @NonNull
  public final TextView text;

  private CardPopularCategory2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewbanner, @NonNull RelativeLayout mainRelative,
      @NonNull TextView offer, @NonNull LinearLayout offerLinear, @NonNull TextView text) {
    // The root is kept private and is reachable only through getRoot, while the child views are
    // public finals.
    this.rootView = rootView;
    this.imageViewbanner = imageViewbanner;
    this.mainRelative = mainRelative;
    this.offer = offer;
    this.offerLinear = offerLinear;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPopularCategory2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPopularCategory2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so when attachToParent is true the addView below is the only attachment.
    View root = inflater.inflate(R.layout.card_popular_category2, parent, false);
    // addView runs only on request, since inflate was told not to attach. A null parent with true
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPopularCategory2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups go image, frame, offer, offer container, text. id is reassigned before each search
      // so the failure path can name the view that broke the chain.
      id = R.id.image_viewbanner;
      ImageView imageViewbanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewbanner == null) {
        break missingId;
      }

      id = R.id.main_relative;
      RelativeLayout mainRelative = ViewBindings.findChildViewById(rootView, id);
      if (mainRelative == null) {
        break missingId;
      }

      id = R.id.offer;
      TextView offer = ViewBindings.findChildViewById(rootView, id);
      if (offer == null) {
        break missingId;
      }

      id = R.id.offer_linear;
      LinearLayout offerLinear = ViewBindings.findChildViewById(rootView, id);
      if (offerLinear == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // All five views were found. The cast requires the layout root to be a LinearLayout and
      // throws ClassCastException otherwise.
      return new CardPopularCategory2Binding((LinearLayout) rootView, imageViewbanner, mainRelative,
          offer, offerLinear, text);
    }
    // Only the first missing view is named. For example, with offer and text both absent the
    // message reports offer, because the check on offer runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
