/*
 * Binds the profile layout to typed fields. inflate builds the tree and passes it to bind. bind
 * looks up sixteen child views by id, including the included empty view and header, and throws on
 * the first one absent. Lookups run in alphabetical order of field name, and that order decides
 * which missing id is reported. All fields are final, so a binding always reflects the tree it was
 * built from.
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

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView changepassword;

  @NonNull
  public final TextView coupons;

  @NonNull
  public final TextView deliveryaddress;

  /**
   * Binding of the included empty-view layout rather than a View, so that layout's children are
   * reached through it.
   */
  @NonNull
  public final EmptyViewBinding emptyview;

  @NonNull
  public final TopHeader1Binding header;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView invitefriend;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView myreferrals;

  @NonNull
  public final TextView mywallet;

  @NonNull
  public final TextView notificationTxt;

  @NonNull
  public final TextView rpoint;

  @NonNull
  public final LinearLayout top1;

  @NonNull
  public final TextView umail;

  @NonNull
  public final TextView umobile;

  @NonNull
  public final TextView uname;

  /**
   * Private, so instances come only from bind, which has found every argument before calling it.
   */
  private FragmentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView changepassword, @NonNull TextView coupons,
      @NonNull TextView deliveryaddress, @NonNull EmptyViewBinding emptyview,
      @NonNull TopHeader1Binding header, @NonNull ImageView img, @NonNull TextView invitefriend,
      @NonNull TextView logout, @NonNull TextView myreferrals, @NonNull TextView mywallet,
      @NonNull TextView notificationTxt, @NonNull TextView rpoint, @NonNull LinearLayout top1,
      @NonNull TextView umail, @NonNull TextView umobile, @NonNull TextView uname) {
    this.rootView = rootView;
    this.changepassword = changepassword;
    this.coupons = coupons;
    this.deliveryaddress = deliveryaddress;
    this.emptyview = emptyview;
    this.header = header;
    this.img = img;
    this.invitefriend = invitefriend;
    this.logout = logout;
    this.myreferrals = myreferrals;
    this.mywallet = mywallet;
    this.notificationTxt = notificationTxt;
    this.rpoint = rpoint;
    this.top1 = top1;
    this.umail = umail;
    this.umobile = umobile;
    this.uname = uname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent still supplies layout params, then attaches by hand. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Checks run in sequence and the first gap wins. For example, if both coupons and logout were
    // absent, the message would name coupons because it is checked first.
    missingId: {
      id = R.id.changepassword;
      // findChildViewById searches the root's descendants, not the root itself, and casts the
      // result to the declared type.
      TextView changepassword = ViewBindings.findChildViewById(rootView, id);
      if (changepassword == null) {
        break missingId;
      }

      id = R.id.coupons;
      TextView coupons = ViewBindings.findChildViewById(rootView, id);
      if (coupons == null) {
        break missingId;
      }

      id = R.id.deliveryaddress;
      TextView deliveryaddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryaddress == null) {
        break missingId;
      }

      id = R.id.emptyview;
      View emptyview = ViewBindings.findChildViewById(rootView, id);
      if (emptyview == null) {
        break missingId;
      }
      // The included layout's root is wrapped by its own binding class, which checks that layout's
      // children in turn.
      EmptyViewBinding binding_emptyview = EmptyViewBinding.bind(emptyview);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Same pattern for the header include: the raw view is only checked for null here, then
      // handed to its own binding class.
      TopHeader1Binding binding_header = TopHeader1Binding.bind(header);

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.invitefriend;
      TextView invitefriend = ViewBindings.findChildViewById(rootView, id);
      if (invitefriend == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.myreferrals;
      TextView myreferrals = ViewBindings.findChildViewById(rootView, id);
      if (myreferrals == null) {
        break missingId;
      }

      id = R.id.mywallet;
      TextView mywallet = ViewBindings.findChildViewById(rootView, id);
      if (mywallet == null) {
        break missingId;
      }

      id = R.id.notification_txt;
      TextView notificationTxt = ViewBindings.findChildViewById(rootView, id);
      if (notificationTxt == null) {
        break missingId;
      }

      id = R.id.rpoint;
      TextView rpoint = ViewBindings.findChildViewById(rootView, id);
      if (rpoint == null) {
        break missingId;
      }

      id = R.id.top1;
      // The declared type is a cast, so a view with this id that is not a LinearLayout throws
      // ClassCastException instead of breaking out.
      LinearLayout top1 = ViewBindings.findChildViewById(rootView, id);
      if (top1 == null) {
        break missingId;
      }

      id = R.id.umail;
      TextView umail = ViewBindings.findChildViewById(rootView, id);
      if (umail == null) {
        break missingId;
      }

      id = R.id.umobile;
      TextView umobile = ViewBindings.findChildViewById(rootView, id);
      if (umobile == null) {
        break missingId;
      }

      id = R.id.uname;
      TextView uname = ViewBindings.findChildViewById(rootView, id);
      if (uname == null) {
        break missingId;
      }

      // Assumes the layout root is a RelativeLayout; any other root throws ClassCastException.
      return new FragmentProfileBinding((RelativeLayout) rootView, changepassword, coupons,
          deliveryaddress, binding_emptyview, binding_header, img, invitefriend, logout,
          myreferrals, mywallet, notificationTxt, rpoint, top1, umail, umobile, uname);
    }
    // getResourceName gives the package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException rather than a dedicated exception type, so
    // callers that want to handle this case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
