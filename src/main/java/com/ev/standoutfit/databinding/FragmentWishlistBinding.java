/*
 * Binds the wishlist layout by looking up eight required views plus the included header and
 * holding them with the root. inflate always inflates fragment_wishlist and then calls bind, so
 * the same checks apply whether the caller inflates here or passes in a view. bind walks the ids
 * in a fixed order. The header is resolved as a plain view and turned into a nested
 * TopHeader1Binding before the remaining lookups. The result has every field set; otherwise bind
 * throws NullPointerException naming the first missing id. The empty-state views and buttons are
 * separate fields from the list, so callers can address each one directly.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ev.standoutfit.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the wishlist: the top header include, the back button, the list and the empty
 * state with its retry and start-shopping buttons.
 */
public final class FragmentWishlistBinding implements ViewBinding {
  /**
   * The root cast to RelativeLayout in bind; another root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * emprtTxt1 keeps the spelling of the layout id emprt_txt1.
   */
  @NonNull
  public final TextView emprtTxt1;

  @NonNull
  public final TextView emptyTxt;

  @NonNull
  public final LinearLayout emptywishlist;

  /**
   * A nested binding for the included header rather than a raw view, so its own children are
   * reached through this field.
   */
  @NonNull
  public final TopHeader1Binding header;

  @NonNull
  public final RecyclerView recyclerWishlist;

  @NonNull
  public final MaterialButton retry;

  @NonNull
  public final MaterialButton startshopping;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private FragmentWishlistBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView emprtTxt1, @NonNull TextView emptyTxt, @NonNull LinearLayout emptywishlist,
      @NonNull TopHeader1Binding header, @NonNull RecyclerView recyclerWishlist,
      @NonNull MaterialButton retry, @NonNull MaterialButton startshopping) {
    this.rootView = rootView;
    this.back = back;
    this.emprtTxt1 = emprtTxt1;
    this.emptyTxt = emptyTxt;
    this.emptywishlist = emptywishlist;
    this.header = header;
    this.recyclerWishlist = recyclerWishlist;
    this.retry = retry;
    this.startshopping = startshopping;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters are not resolved and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so when attachToParent is true the addView below is the only attachment.
    View root = inflater.inflate(R.layout.fragment_wishlist, parent, false);
    // A caller that passes true must also supply a non-null parent, because addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWishlistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The checks run in the order back, emprt_txt1, empty_txt, emptywishlist, header,
    // recycler_wishlist, retry, startshopping. A failed lookup breaks out with id still set, so if
    // both retry and back are missing, only back is named.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.emprt_txt1;
      TextView emprtTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (emprtTxt1 == null) {
        break missingId;
      }

      id = R.id.empty_txt;
      TextView emptyTxt = ViewBindings.findChildViewById(rootView, id);
      if (emptyTxt == null) {
        break missingId;
      }

      id = R.id.emptywishlist;
      LinearLayout emptywishlist = ViewBindings.findChildViewById(rootView, id);
      if (emptywishlist == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The included header is found as a plain View and passed to TopHeader1Binding.bind to build
      // the nested binding. Any exception from that call propagates from there rather than through
      // the break.
      TopHeader1Binding binding_header = TopHeader1Binding.bind(header);

      id = R.id.recycler_wishlist;
      RecyclerView recyclerWishlist = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWishlist == null) {
        break missingId;
      }

      id = R.id.retry;
      MaterialButton retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.startshopping;
      MaterialButton startshopping = ViewBindings.findChildViewById(rootView, id);
      if (startshopping == null) {
        break missingId;
      }

      // Reached only when all eight lookups and the header binding have succeeded.
      return new FragmentWishlistBinding((RelativeLayout) rootView, back, emprtTxt1, emptyTxt,
          emptywishlist, binding_header, recyclerWishlist, retry, startshopping);
    }
    // For example, a missing retry button gives "Missing required view with ID: " followed by the
    // full resource name of R.id.retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
