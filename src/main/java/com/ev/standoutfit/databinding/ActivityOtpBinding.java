/*
 * Declares the six views of the one-time-code screen as final fields, plus static entry points
 * that create a binding for it. The views are passed in by a subclass's constructor; this class
 * only stores them. The overloads without a component fetch DataBindingUtil's default component
 * and forward to the deprecated overloads that take one, so every path ends in inflateInternal or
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
 * Data-binding base for the one-time-code layout; the concrete subclass maps the views, and this
 * class only exposes them and the inflate and bind entry points.
 */
public abstract class ActivityOtpBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextInputEditText otp;

  @NonNull
  public final TextInputLayout otpTextField;

  @NonNull
  public final TextView resend;

  @NonNull
  public final MaterialButton verify;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * must arrive in this parameter order.
   */
  protected ActivityOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back, TextView mobile, TextInputEditText otp, TextInputLayout otpTextField,
      TextView resend, MaterialButton verify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.mobile = mobile;
    this.otp = otp;
    this.otpTextField = otpTextField;
    this.resend = resend;
    this.verify = verify;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_otp and returns the binding the library maps to that
    // layout, attached to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed null root and false attach, so the result stands alone and its root has no layout
    // params from a container.
    return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, null, false, component);
  }

  public static ActivityOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping activity_otp to a subclass of this type.
    return (ActivityOtpBinding)bind(component, view, R.layout.activity_otp);
  }
}
