/*
 * Binds the notification layout by looking up five required child views by id and wrapping them,
 * with the root, in one immutable holder. inflate always inflates fragment_notification and then
 * calls bind, so both paths run the same checks. A caller that already has the inflated view can
 * call bind directly. bind either returns a binding with every field set or throws
 * NullPointerException naming the first id it could not find, so no field is ever null.
 */
package com.ev.standoutfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ev.standoutfit.R;

/**
 * Holds the views of the notification list: the header bar with back and clear-all, the empty-
 * state image and the list.
 */
public final class FragmentNotificationBinding implements ViewBinding {
  /**
   * Set from the root cast to RelativeLayout in bind. A root of any other type fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final RelativeLayout linear;

  @NonNull
  public final ImageView nonotify;

  @NonNull
  public final RecyclerView recyclerNotification;

  private FragmentNotificationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView delete, @NonNull RelativeLayout linear, @NonNull ImageView nonotify,
      @NonNull RecyclerView recyclerNotification) {
    this.rootView = rootView;
    this.back = back;
    this.delete = delete;
    this.linear = linear;
    this.nonotify = nonotify;
    this.recyclerNotification = recyclerNotification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so when attachToParent is true the addView below is the only attachment.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    // A caller that passes true must also pass a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, and id still holds the
    // failing id. Leaving the block any other way is only possible through the return. The checks
    // run in the order back, delete, linear, nonotify, recycler_notification, so if both delete
    // and nonotify are missing, only delete is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.linear;
      RelativeLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.nonotify;
      ImageView nonotify = ViewBindings.findChildViewById(rootView, id);
      if (nonotify == null) {
        break missingId;
      }

      id = R.id.recycler_notification;
      RecyclerView recyclerNotification = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNotification == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so each constructor argument is non-null.
      return new FragmentNotificationBinding((RelativeLayout) rootView, back, delete, linear,
          nonotify, recyclerNotification);
    }
    // For example, if delete was missing, the message is "Missing required view with ID: "
    // followed by the full resource name of R.id.delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
