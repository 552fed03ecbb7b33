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
 * Holds the views of the notification icon included as notification: the tappable frame and the
 * count badge.
 */
public final class NotificationiconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView notificationBadge;

  @NonNull
  public final FrameLayout notificationframe;

  /**
   * Private, so every instance comes from bind, which has already found both views.
   */
  private NotificationiconBinding(@NonNull FrameLayout rootView,
      @NonNull TextView notificationBadge, @NonNull FrameLayout notificationframe) {
    this.rootView = rootView;
    this.notificationBadge = notificationBadge;
    this.notificationframe = notificationframe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root's layout_ attributes have nothing to be resolved against, so its size
   * comes from whatever container it is later added to.
   */
  @NonNull
  public static NotificationiconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationiconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so when attachToParent is true the addView below is the only attachment.
    View root = inflater.inflate(R.layout.notificationicon, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationiconBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out of this block is the only way to reach the throw below.
    missingId: {
      id = R.id.notification_badge;
      TextView notificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadge == null) {
        break missingId;
      }

      id = R.id.notificationframe;
      FrameLayout notificationframe = ViewBindings.findChildViewById(rootView, id);
      if (notificationframe == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout; binding any other view fails here with a
      // ClassCastException even when both ids are found.
      return new NotificationiconBinding((FrameLayout) rootView, notificationBadge,
          notificationframe);
    }
    // Only the first missing id is reported, because the block exits at the first null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
