/*
 * Gives typed access to the three text views of the card_notification layout. Both inflate
 * overloads end in bind, which looks up body, day and title under the root and throws if any is
 * absent. The only state is the final view references, so each instance belongs to exactly one
 * inflated root.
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
 * Holds the views of one notification row: title, body and age.
 */
public final class CardNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView title;

  private CardNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView body,
      @NonNull TextView day, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.day = day;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent, and false keeps the
    // addView step from running.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so when attachToParent is true the addView below is the only attachment.
    View root = inflater.inflate(R.layout.card_notification, parent, false);
    // Attaching needs a real parent: true with a null parent calls addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new CardNotificationBinding((LinearLayout) rootView, body, day, title);
    }
    // id still holds the failed lookup, so the message names the first missing view in body, day,
    // title order. For example, if day and title are both absent, only day is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
