/*
 * Holds typed references to the add-address layout: a RelativeLayout root with a MaterialButton,
 * an ImageView, four EditText fields, a LinearLayout and a nested RelativeLayout. Both inflate
 * overloads end in bind. bind looks up each required child by id and then either builds the
 * binding or throws, naming the first view it could not find. The fields are final, so once an
 * instance exists every reference stays fixed for its lifetime.
 */
package com.ev.standoutfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ev.standoutfit.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityAddAddressBinding implements ViewBinding {
  /**
   * This is the layout's outermost view, returned by getRoot. bind casts the given view to
   * RelativeLayout, so a root of any other type fails with ClassCastException rather than the
   * missing-view message.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton add;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText edtAddressfull;

  @NonNull
  public final EditText edtAddresslandmark;

  @NonNull
  public final EditText edtAddressname;

  @NonNull
  public final EditText edtPinAdd;

  @NonNull
  public final LinearLayout linearAddadddress;

  @NonNull
  public final RelativeLayout top;

  /**
   * The constructor is private, so bind is the only way to create an instance, and bind has
   * already checked every argument for null.
   */
  private ActivityAddAddressBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton add,
      @NonNull ImageView back, @NonNull EditText edtAddressfull, @NonNull EditText edtAddresslandmark,
      @NonNull EditText edtAddressname, @NonNull EditText edtPinAdd,
      @NonNull LinearLayout linearAddadddress, @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.add = add;
    this.back = back;
    this.edtAddressfull = edtAddressfull;
    this.edtAddresslandmark = edtAddresslandmark;
    this.edtAddressname = edtAddressname;
    this.edtPinAdd = edtPinAdd;
    this.linearAddadddress = linearAddadddress;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and false. The root therefore gets no
    // parent-derived layout params and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false even when it will be attached, so the parent
    // only supplies layout params. Adding it by hand afterwards keeps root as the inflated layout
    // rather than the parent. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call straight to the
    // throw below. Lookups run in the order shown, so if both back and top are absent, the message
    // names back, the earlier check.
    missingId: {
      id = R.id.add;
      MaterialButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edt_addressfull;
      EditText edtAddressfull = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressfull == null) {
        break missingId;
      }

      id = R.id.edt_addresslandmark;
      EditText edtAddresslandmark = ViewBindings.findChildViewById(rootView, id);
      if (edtAddresslandmark == null) {
        break missingId;
      }

      id = R.id.edt_addressname;
      EditText edtAddressname = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressname == null) {
        break missingId;
      }

      id = R.id.edt_pin_add;
      EditText edtPinAdd = ViewBindings.findChildViewById(rootView, id);
      if (edtPinAdd == null) {
        break missingId;
      }

      id = R.id.linear_addadddress;
      LinearLayout linearAddadddress = ViewBindings.findChildViewById(rootView, id);
      if (linearAddadddress == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new ActivityAddAddressBinding((RelativeLayout) rootView, add, back, edtAddressfull,
          edtAddresslandmark, edtAddressname, edtPinAdd, linearAddadddress, top);
    }
    // This converts the int id into its full resource name, of the form package:id/edt_pin_add,
    // for the message. getResourceName itself throws if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
