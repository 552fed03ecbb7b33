/*
 * Declares the six views of the reset-password screen, two password fields each inside its own
 * text layout plus the back text and submit button, and the static ways to create a binding for
 * them. A subclass constructor supplies the views; this class only holds them. The overloads that
 * take no component fetch DataBindingUtil's default component and forward to the deprecated
 * overloads that do, so inflation always ends in inflateInternal and binding in the library's
 * bind.
 */
package com.ev.standoutfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ev.standoutfit.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Data-binding base for the reset-password layout; the concrete subclass maps the views, and this
 * class only exposes them and the inflate and bind entry points.
 */
public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final TextInputEditText cpass;

  @NonNull
  public final TextInputEditText pass;

  @NonNull
  public final TextInputLayout passwordTextField1;

  @NonNull
  public final TextInputLayout passwordTextField2;

  @NonNull
  public final MaterialButton submit;

  /**
   * Views come in alphabetical field order; pass and cpass share a type, as do the two text-field
   * layouts, so a swap here would compile but store the wrong view.
   */
  protected ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back, TextInputEditText cpass, TextInputEditText pass,
      TextInputLayout passwordTextField1, TextInputLayout passwordTextField2,
      MaterialButton submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.cpass = cpass;
    this.pass = pass;
    this.passwordTextField1 = passwordTextField1;
    this.passwordTextField2 = passwordTextField2;
    this.submit = submit;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding returned is whatever the library maps to activity_reset_password; attachToRoot
    // decides whether the new tree is added to root.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached with no parent.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, null, false, component);
  }

  public static ActivityResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on activity_reset_password being mapped to a subclass of this type.
    return (ActivityResetPasswordBinding)bind(component, view, R.layout.activity_reset_password);
  }
}
