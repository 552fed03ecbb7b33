/*
 * Finds the four child views of the delivery-address layout by id and keeps them, with the
 * LinearLayout root, in a holder whose fields are final. Both inflate methods end in bind, which
 * either returns a complete holder or throws an exception naming the first missing id, so a partly
 * filled result never escapes.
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

/**
 * Holds the views of the delivery-address list screen: the top bar with its back button, the add-
 * address action and the list of saved addresses.
 */
public final class ActivityDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addaddress;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView recyclerAddress;

  @NonNull
  public final RelativeLayout top;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityDeliveryAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addaddress, @NonNull ImageView back, @NonNull RecyclerView recyclerAddress,
      @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.addaddress = addaddress;
    this.back = back;
    this.recyclerAddress = recyclerAddress;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns an unattached root, which the caller must add itself, for example with setContentView.
   */
  @NonNull
  public static ActivityDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so when attachToParent is true the addView below is the only attachment.
    View root = inflater.inflate(R.layout.activity_delivery_address, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in the order addaddress, back, recycler_address, top; the first null breaks out
    // with id still holding that view's id.
    missingId: {
      id = R.id.addaddress;
      TextView addaddress = ViewBindings.findChildViewById(rootView, id);
      if (addaddress == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.recycler_address;
      RecyclerView recyclerAddress = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAddress == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityDeliveryAddressBinding((LinearLayout) rootView, addaddress, back,
          recyclerAddress, top);
    }
    // Reached only through a break; getResourceName gives the full name of the id in the form
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
