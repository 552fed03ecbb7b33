/*
 * Gives access to the header, content text and single ok button of the one-button alert, either by
 * inflating dialog_alert_single or by wrapping a view already inflated from it. Overloads without
 * a component argument fill in DataBindingUtil's default component and forward to the deprecated
 * variants, which hand the dialog_alert_single layout id to ViewDataBinding. The constructor sets
 * up ViewDataBinding first, then stores the three views in final fields.
 */
package com.ev.standoutfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ev.standoutfit.R;

/**
 * Data-binding base for the one-button alert dialog; the concrete subclass maps the views, and
 * this class only exposes them and the inflate and bind entry points.
 */
public abstract class DialogAlertSingleBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView header;

  @NonNull
  public final Button ok;

  /**
   * Parameters follow field name order (content, header, ok), whereas the implementation maps
   * header from slot 1 and content from slot 2.
   */
  protected DialogAlertSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView header, Button ok) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.header = header;
    this.ok = ok;
  }

  @NonNull
  public static DialogAlertSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAlertSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters and is not given
    // the new view as a child.
    return ViewDataBinding.<DialogAlertSingleBinding>inflateInternal(inflater, R.layout.dialog_alert_single, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAlertSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAlertSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAlertSingleBinding>inflateInternal(inflater, R.layout.dialog_alert_single, null, false, component);
  }

  public static DialogAlertSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAlertSingleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the implementation, so the view must come from dialog_alert_single.
    return (DialogAlertSingleBinding)bind(component, view, R.layout.dialog_alert_single);
  }
}
