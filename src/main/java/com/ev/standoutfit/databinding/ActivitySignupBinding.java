/*
 * Declares the seventeen views of the sign-up screen as final fields: seven input fields, each
 * inside its own text layout, a back text, a sign-in text and a sign-up button. A subclass
 * constructor supplies the views and this class only stores them. Static overloads inflate
 * activity_signup or bind an existing view; those without a component take DataBindingUtil's
 * default component and forward to the deprecated ones, so every path ends in inflateInternal or
 * the library's bind.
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
 * Data-binding base for the sign-up layout; the concrete subclass maps the views, and this class
 * only exposes them and the inflate and bind entry points.
 */
public abstract class ActivitySignupBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final TextInputEditText confpassword;

  @NonNull
  public final TextInputLayout cpasswordTextField;

  @NonNull
  public final TextInputLayout emailTextField;

  @NonNull
  public final TextInputEditText location;

  @NonNull
  public final TextInputLayout locationTextField;

  @NonNull
  public final TextInputEditText mail;

  @NonNull
  public final TextInputEditText mobile;

  @NonNull
  public final TextInputLayout mobileTextField;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputLayout nameTextField;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordTextField;

  @NonNull
  public final TextInputLayout rcodeTextField;

  @NonNull
  public final TextInputEditText refercode;

  @NonNull
  public final TextView signin;

  @NonNull
  public final MaterialButton signup;

  /**
   * Parameters follow alphabetical field order and a subclass must match it exactly: many share a
   * type, for example confpassword and location are both TextInputEditText, so a swap would
   * compile yet put the wrong view in a field.
   */
  protected ActivitySignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back, TextInputEditText confpassword, TextInputLayout cpasswordTextField,
      TextInputLayout emailTextField, TextInputEditText location, TextInputLayout locationTextField,
      TextInputEditText mail, TextInputEditText mobile, TextInputLayout mobileTextField,
      TextInputEditText name, TextInputLayout nameTextField, TextInputEditText password,
      TextInputLayout passwordTextField, TextInputLayout rcodeTextField,
      TextInputEditText refercode, TextView signin, MaterialButton signup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.confpassword = confpassword;
    this.cpasswordTextField = cpasswordTextField;
    this.emailTextField = emailTextField;
    this.location = location;
    this.locationTextField = locationTextField;
    this.mail = mail;
    this.mobile = mobile;
    this.mobileTextField = mobileTextField;
    this.name = name;
    this.nameTextField = nameTextField;
    this.password = password;
    this.passwordTextField = passwordTextField;
    this.rcodeTextField = rcodeTextField;
    this.refercode = refercode;
    this.signin = signin;
    this.signup = signup;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand that fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_signup through the library, which returns the binding class mapped to that
    // layout; the tree joins root only when attachToRoot is true.
    return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the default component is fetched here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed null root and false attach, so the root keeps none of a container's layout params.
    return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, null, false, component);
  }

  public static ActivitySignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignupBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting is valid only because the library maps activity_signup to a subclass of this type.
    return (ActivitySignupBinding)bind(component, view, R.layout.activity_signup);
  }
}
