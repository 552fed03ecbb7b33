/*
 * Gives access to the image of the full-screen loader dialog, either by inflating dialog_loader or
 * by wrapping a view already inflated from it. Each overload lacking a component argument fills in
 * DataBindingUtil's default component and forwards to its deprecated counterpart, which hands the
 * dialog_loader layout id to ViewDataBinding. The constructor finishes the ViewDataBinding setup
 * before storing the single final image field.
 */
package com.ev.standoutfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ev.standoutfit.R;

/**
 * Data-binding base for the full-screen loader dialog; the concrete subclass maps the views, and
 * this class only exposes them and the inflate and bind entry points.
 */
public abstract class DialogLoaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  protected DialogLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static DialogLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only supplies layout parameters; the new view is
    // not added to it.
    return ViewDataBinding.<DialogLoaderBinding>inflateInternal(inflater, R.layout.dialog_loader, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the loader root gets no container layout parameters and stays
    // detached.
    return ViewDataBinding.<DialogLoaderBinding>inflateInternal(inflater, R.layout.dialog_loader, null, false, component);
  }

  public static DialogLoaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the implementation, so the view must come from dialog_loader.
    return (DialogLoaderBinding)bind(component, view, R.layout.dialog_loader);
  }
}
