/*
 * Binds the card_whybuy layout's FrameLayout root with a CardView, an image view and two text
 * views into one immutable holder using view binding. inflate creates the layout detached,
 * attaches it on request, and hands it to bind. bind finds the views in the order body, card,
 * head, img, and throws a NullPointerException that names the first missing id.
 */
package com.ev.standoutfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ev.standoutfit.R;

/**
 * Holds the views of one why-buy card: its image, heading and description.
 */
public final class CardWhybuyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView head;

  @NonNull
  public final ImageView img;

  /**
   * Private, so instances come only from bind after all four views are found.
   */
  private CardWhybuyBinding(@NonNull FrameLayout rootView, @NonNull TextView body,
      @NonNull CardView card, @NonNull TextView head, @NonNull ImageView img) {
    this.rootView = rootView;
    this.body = body;
    this.card = card;
    this.head = head;
    this.img = img;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Typed as FrameLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static CardWhybuyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWhybuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so when attachToParent is true the addView below is the only attachment.
    View root = inflater.inflate(R.layout.card_whybuy, parent, false);
    // When attaching, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWhybuyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return and leaves id set to the missing view's id.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.head;
      TextView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new CardWhybuyBinding((FrameLayout) rootView, body, card, head, img);
    }
    // Builds the full resource name, such as com.ev.standoutfit:id/img, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
