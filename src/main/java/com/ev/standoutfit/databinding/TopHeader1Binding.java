/*
 * Binds the views of the top header layout to typed fields so callers need no findViewById. Both
 * inflate overloads inflate the layout and hand its root to bind. bind looks up each child by id
 * in a fixed order, and the first one missing ends the lookup with a NullPointerException that
 * names that id. The notification and wallet icons are included layouts, so each is wrapped by its
 * own binding's bind, which checks that icon's inner views the same way. All fields are final and
 * are set once, in the private constructor.
 */
package com.ev.standoutfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ev.standoutfit.R;

/**
 * Holds the views of the top header included as header in the dashboard's fragments: the coloured
 * bar with the branch picker or page title, the search box and the wallet and notification icons.
 */
public final class TopHeader1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ishhopopen;

  @NonNull
  public final RelativeLayout linear;

  @NonNull
  public final ImageView loc;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameShop;

  /**
   * This is a nested binding rather than a view: reach the badge through
   * notification.notificationBadge and the tap target through notification.notificationframe.
   */
  @NonNull
  public final NotificationiconBinding notification;

  @NonNull
  public final EditText searchHome;

  @NonNull
  public final Spinner spin;

  /**
   * This is a nested binding too; its walletBadge and walletframe are checked when this header is
   * bound.
   */
  @NonNull
  public final WalleticonBinding wallet;

  /**
   * The constructor is private, so an instance exists only after bind has found every view.
   */
  private TopHeader1Binding(@NonNull LinearLayout rootView, @NonNull TextView ishhopopen,
      @NonNull RelativeLayout linear, @NonNull ImageView loc, @NonNull TextView name,
      @NonNull TextView nameShop, @NonNull NotificationiconBinding notification,
      @NonNull EditText searchHome, @NonNull Spinner spin, @NonNull WalleticonBinding wallet) {
    this.rootView = rootView;
    this.ishhopopen = ishhopopen;
    this.linear = linear;
    this.loc = loc;
    this.name = name;
    this.nameShop = nameShop;
    this.notification = notification;
    this.searchHome = searchHome;
    this.spin = spin;
    this.wallet = wallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopHeader1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container, so
    // the caller must set layout params when adding the root by hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopHeader1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so when attachToParent is true the addView below is the only attachment.
    View root = inflater.inflate(R.layout.top_header1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopHeader1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The block can only be left early through break, since its last statement returns, so the
    // throw after it runs only for a missing view and id then holds that view's id.
    missingId: {
      id = R.id.ishhopopen;
      TextView ishhopopen = ViewBindings.findChildViewById(rootView, id);
      if (ishhopopen == null) {
        break missingId;
      }

      id = R.id.linear;
      RelativeLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.loc;
      ImageView loc = ViewBindings.findChildViewById(rootView, id);
      if (loc == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_shop;
      TextView nameShop = ViewBindings.findChildViewById(rootView, id);
      if (nameShop == null) {
        break missingId;
      }

      id = R.id.notification;
      // Looked up as a plain View because it is the root of an included layout, which holds its
      // own id and children.
      View notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }
      // Throws from NotificationiconBinding.bind, naming the inner id, if the included icon lacks
      // its badge or frame.
      NotificationiconBinding binding_notification = NotificationiconBinding.bind(notification);

      id = R.id.search_home;
      EditText searchHome = ViewBindings.findChildViewById(rootView, id);
      if (searchHome == null) {
        break missingId;
      }

      id = R.id.spin;
      Spinner spin = ViewBindings.findChildViewById(rootView, id);
      if (spin == null) {
        break missingId;
      }

      id = R.id.wallet;
      View wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }
      WalleticonBinding binding_wallet = WalleticonBinding.bind(wallet);

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new TopHeader1Binding((LinearLayout) rootView, ishhopopen, linear, loc, name, nameShop,
          binding_notification, searchHome, spin, binding_wallet);
    }
    // getResourceName gives the full package:type/entry name, which makes the message point at the
    // exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
