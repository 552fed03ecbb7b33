/*
 * Gives access to the enquiry dialog's name, email, mobile and description inputs, its close icon,
 * its cancel and ok text views and the withoutlogin container, either by inflating dialog_enquiry
 * or by wrapping a view already inflated from it. Overloads without a component argument supply
 * DataBindingUtil's default component and forward to the deprecated variants, which pass the
 * dialog_enquiry layout id to ViewDataBinding. The eight view fields are final and only written by
 * the constructor.
 */
package com.ev.standoutfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ev.standoutfit.R;

/**
 * Data-binding base for the product enquiry dialog; the concrete subclass maps the views, and this
 * class only exposes them and the inflate and bind entry points.
 */
public abstract class DialogEnquiryBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText desc;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView ok;

  @NonNull
  public final LinearLayout withoutlogin;

  /**
   * The eight views come in field name order, from cancel through withoutlogin, so for example
   * name is the sixth view argument even though the implementation maps it from slot 4.
   */
  protected DialogEnquiryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, ImageView close, EditText desc, EditText email, EditText mobile,
      EditText name, TextView ok, LinearLayout withoutlogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.close = close;
    this.desc = desc;
    this.email = email;
    this.mobile = mobile;
    this.name = name;
    this.ok = ok;
    this.withoutlogin = withoutlogin;
  }

  @NonNull
  public static DialogEnquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEnquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEnquiryBinding>inflateInternal(inflater, R.layout.dialog_enquiry, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEnquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEnquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the dialog root receives no container layout parameters and is
    // not attached anywhere.
    return ViewDataBinding.<DialogEnquiryBinding>inflateInternal(inflater, R.layout.dialog_enquiry, null, false, component);
  }

  public static DialogEnquiryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEnquiryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the implementation, so the view must come from dialog_enquiry.
    return (DialogEnquiryBinding)bind(component, view, R.layout.dialog_enquiry);
  }
}
