/*
 * Holds typed references to the change-password layout: a LinearLayout root containing an
 * ImageView, a MaterialButton, two TextInputEditText views, two TextInputLayout views and a
 * RelativeLayout. Instances come only from inflate or bind, and both inflate overloads end in
 * bind. bind resolves the seven children by id in a fixed order and throws on the first one that
 * is absent.
 */
package com.ev.standoutfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ev.standoutfit.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so this binding cannot wrap a
   * root of any other type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final TextInputEditText cpass;

  @NonNull
  public final TextInputEditText pass;

  /**
   * passwordTextField1 and passwordTextField2 are looked up independently of pass and cpass, and
   * nothing here ties a layout field to a particular edit text.
   */
  @NonNull
  public final TextInputLayout passwordTextField1;

  @NonNull
  public final TextInputLayout passwordTextField2;

  @NonNull
  public final RelativeLayout top;

  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull MaterialButton confirm, @NonNull TextInputEditText cpass,
      @NonNull TextInputEditText pass, @NonNull TextInputLayout passwordTextField1,
      @NonNull TextInputLayout passwordTextField2, @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.back = back;
    this.confirm = confirm;
    this.cpass = cpass;
    this.pass = pass;
    this.passwordTextField1 = passwordTextField1;
    this.passwordTextField2 = passwordTextField2;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing a null parent and false, so the returned root has no parent and
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only shapes the root's layout params. Attachment happens below
    // through addView, so root stays the inflated LinearLayout. Passing attachToParent true with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Checks run in this order: back, confirm, cpass, pass, passwordTextField1,
    // passwordTextField2, top. For example, if confirm is missing, id still holds R.id.confirm
    // when the block is left, so the exception names confirm even if later views are missing too.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.cpass;
      TextInputEditText cpass = ViewBindings.findChildViewById(rootView, id);
      if (cpass == null) {
        break missingId;
      }

      id = R.id.pass;
      TextInputEditText pass = ViewBindings.findChildViewById(rootView, id);
      if (pass == null) {
        break missingId;
      }

      id = R.id.passwordTextField1;
      TextInputLayout passwordTextField1 = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextField1 == null) {
        break missingId;
      }

      id = R.id.passwordTextField2;
      TextInputLayout passwordTextField2 = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextField2 == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new ActivityChangePasswordBinding((LinearLayout) rootView, back, confirm, cpass, pass,
          passwordTextField1, passwordTextField2, top);
    }
    // Reached only through a break above. The NullPointerException message ends with the full
    // resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
