/*
 * Declares the data-binding view holder for the branch layout: ten public final view fields, plus
 * factory methods that turn the layout resource into an instance. Instances come from
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which create the concrete subclass and
 * pass it the views. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
 * Unlike the view-binding classes beside it, attachToRoot is passed straight to the library
 * instead of being handled here.
 */
package com.ev.standoutfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ev.standoutfit.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityBranchBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView nobranch;

  /**
   * progress is a GifImageView from the android-gif-drawable library, not a platform ProgressBar.
   */
  @NonNull
  public final GifImageView progress;

  @NonNull
  public final RecyclerView recyclerBranch;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView start;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * top is a TextView in this layout, whereas the view-binding classes in this package type their
   * top as RelativeLayout, so check the declared type rather than relying on the name.
   */
  @NonNull
  public final TextView top;

  /**
   * Subclasses pass views by position, so the parameter order must match the order in which a
   * subclass supplies them, or views land in the wrong fields. _localFieldCount is forwarded
   * unchanged to ViewDataBinding.
   */
  protected ActivityBranchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardSearch, ImageView close, ImageView nobranch, GifImageView progress,
      RecyclerView recyclerBranch, RelativeLayout relative, EditText search, ImageView start,
      SwipeRefreshLayout swiperefresh, TextView top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardSearch = cardSearch;
    this.close = close;
    this.nobranch = nobranch;
    this.progress = progress;
    this.recyclerBranch = recyclerBranch;
    this.relative = relative;
    this.search = search;
    this.start = start;
    this.swiperefresh = swiperefresh;
    this.top = top;
  }

  @NonNull
  public static ActivityBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The library both inflates the layout and attaches it when attachToRoot is true, so root must
    // then be a usable parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBranchBinding>inflateInternal(inflater, R.layout.activity_branch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same as the four-argument form with no parent and attachToRoot false, so the
    // returned root starts detached.
    return ViewDataBinding.<ActivityBranchBinding>inflateInternal(inflater, R.layout.activity_branch, null, false, component);
  }

  public static ActivityBranchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBranchBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns the base type, which is narrowed here by a cast, so
    // the view must have been inflated from the branch layout.
    return (ActivityBranchBinding)bind(component, view, R.layout.activity_branch);
  }
}
