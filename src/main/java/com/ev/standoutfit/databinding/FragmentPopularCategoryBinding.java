/*
 * Declares the view fields of the popular category layout, including a search card, a not-found
 * image and a list, for the data binding library. Instances are never created here: each factory
 * hands the fragment_popular_category layout id to the base class, and DataBindingUtil builds the
 * subclass registered for that id. The inflate overloads go through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a root that already exists.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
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

import com.ev.standoutfit.R;

public abstract class FragmentPopularCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EmptyViewBinding emptyview;

  @NonNull
  public final RelativeLayout linear;

  @NonNull
  public final ImageView notfound;

  @NonNull
  public final RecyclerView recylerPopular;

  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView start;

  @NonNull
  public final TextView top;

  /**
   * Protected because only the subclass builds instances. It supplies the views it found by id,
   * and _localFieldCount tells the base class how many observable fields to track.
   */
  protected FragmentPopularCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, CardView cardSearch, ImageView close,
      EmptyViewBinding emptyview, RelativeLayout linear, ImageView notfound,
      RecyclerView recylerPopular, EditText search, ImageView start, TextView top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.cardSearch = cardSearch;
    this.close = close;
    this.emptyview = emptyview;
    this.linear = linear;
    this.notfound = notfound;
    this.recylerPopular = recylerPopular;
    this.search = search;
    this.start = start;
    this.top = top;
  }

  @NonNull
  public static FragmentPopularCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a caller that never set one gets the same result as
    // passing null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPopularCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPopularCategoryBinding>inflateInternal(inflater, R.layout.fragment_popular_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPopularCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates detached and without a parent, so the caller must add the
    // root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPopularCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPopularCategoryBinding>inflateInternal(inflater, R.layout.fragment_popular_category, null, false, component);
  }

  public static FragmentPopularCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPopularCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from fragment_popular_category, since the binding
    // returned is the class registered for that layout id.
    return (FragmentPopularCategoryBinding)bind(component, view, R.layout.fragment_popular_category);
  }
}
