/*
 * Binds the card_subcategory layout's FrameLayout root, a CardView and a name text view into one
 * immutable holder using view binding. inflate creates the layout detached, attaches it to the
 * parent only on request, and passes it to bind. bind finds both views by id, card first, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.ev.standoutfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ev.standoutfit.R;

/**
 * Holds the views of one subcategory chip: the card and its name.
 */
public final class CardSubcategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView name;

  /**
   * Private, so instances come only from bind after both views are found.
   */
  private CardSubcategoryBinding(@NonNull FrameLayout rootView, @NonNull CardView card,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.card = card;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Typed as FrameLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static CardSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so when attachToParent is true the addView below is the only attachment.
    View root = inflater.inflate(R.layout.card_subcategory, parent, false);
    // When attaching, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSubcategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return and leaves id set to the view that was not
    // found.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new CardSubcategoryBinding((FrameLayout) rootView, card, name);
    }
    // Builds the full resource name, such as com.ev.standoutfit:id/name, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
