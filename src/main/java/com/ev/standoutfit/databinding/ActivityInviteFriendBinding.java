/*
 * Looks up the back button, referral code text, share button and top bar of the invite-a-friend
 * layout and keeps them, with the LinearLayout root, in a final holder. inflate always creates the
 * view detached and then calls bind, which returns the holder only when all four ids are found and
 * otherwise throws.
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
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the invite-a-friend screen: the top bar, the referral code and the share
 * button.
 */
public final class ActivityInviteFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView rcode;

  @NonNull
  public final MaterialButton share;

  @NonNull
  public final RelativeLayout top;

  /**
   * Only bind calls this, and only with non-null views.
   */
  private ActivityInviteFriendBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView rcode, @NonNull MaterialButton share, @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.back = back;
    this.rcode = rcode;
    this.share = share;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so when attachToParent is true the addView below is the only attachment.
    View root = inflater.inflate(R.layout.activity_invite_friend, parent, false);
    // A true flag with a null parent throws in addView. Inflating with attach false and adding
    // afterwards means bind searches the layout's own root rather than the parent that inflate
    // would otherwise return.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run back, rcode, share, top; a break leaves id at the failing view so the message
    // names it.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rcode;
      TextView rcode = ViewBindings.findChildViewById(rootView, id);
      if (rcode == null) {
        break missingId;
      }

      id = R.id.share;
      MaterialButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new ActivityInviteFriendBinding((LinearLayout) rootView, back, rcode, share, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
