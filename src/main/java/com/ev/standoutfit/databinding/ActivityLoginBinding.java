/*
 * Exposes the nine views of the login layout as public fields for data binding: two edit texts
 * with their input layouts, the login button and four text views. Every inflate overload and both
 * bind overloads reach ViewDataBinding with the activity_login layout id. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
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
 * Data-binding base for the login layout; the concrete subclass maps the views, and this class
 * only exposes them and the inflate and bind entry points.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final TextView forget;

  @NonNull
  public final MaterialButton login;

  @NonNull
  public final TextInputEditText mobile;

  @NonNull
  public final TextInputLayout mobileTextField;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordTextField;

  @NonNull
  public final TextView signinotp;

  @NonNull
  public final TextView signup;

  /**
   * Only a subclass can call this; ActivityLoginBindingImpl supplies the views from its slot array
   * and 0 for _localFieldCount.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back, TextView forget, MaterialButton login, TextInputEditText mobile,
      TextInputLayout mobileTextField, TextInputEditText password,
      TextInputLayout passwordTextField, TextView signinotp, TextView signup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.forget = forget;
    this.login = login;
    this.mobile = mobile;
    this.mobileTextField = mobileTextField;
    this.password = password;
    this.passwordTextField = passwordTextField;
    this.signinotp = signinotp;
    this.signup = signup;
  }

  /**
   * Inflates into root and attaches only when attachToRoot is true; with a null root the returned
   * binding's view is unattached.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Always unattached, because it delegates to the two-argument form, which passes a null parent.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * view must be a root inflated from activity_login; the two-argument form casts the binding that
   * DataBindingUtil builds for that layout id.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
