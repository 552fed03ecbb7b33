/*
 * Declares the data-binding view holder for the dashboard layout: fifty-two public final fields.
 * Among them are five RecyclerViews, two BottomNavigationViews, a DrawerLayout, a
 * ShimmerFrameLayout, a SliderView, a Spinner, a GifImageView and two nested binding objects.
 * Instances come from ViewDataBinding.inflateInternal or ViewDataBinding.bind for this layout,
 * which create the concrete subclass and pass every view through the protected constructor. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads that take one.
 */
package com.ev.standoutfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ev.standoutfit.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.smarteist.autoimageslider.SliderView;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityDashboardBinding extends ViewDataBinding {
  @NonNull
  public final TextView addr1;

  @NonNull
  public final TextView addr2;

  /**
   * ban1 and ban2 are typed only as View, so callers get just the base View API. Any narrower cast
   * depends on which view class the layout actually uses.
   */
  @NonNull
  public final View ban1;

  @NonNull
  public final View ban2;

  @NonNull
  public final RecyclerView banners2;

  @NonNull
  public final RecyclerView bestseller;

  @NonNull
  public final TextView bestselllerTxt;

  /**
   * These are two separate BottomNavigationView fields, each referring to its own view, and
   * nothing here keeps their selections in step.
   */
  @NonNull
  public final BottomNavigationView bottomNavigationMain1;

  @NonNull
  public final BottomNavigationView bottomNavigationMain2;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final RelativeLayout cons;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final RelativeLayout firstRel;

  @NonNull
  public final RelativeLayout fourthRel;

  @NonNull
  public final TextView ishhopopen;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final LinearLayout lin3;

  @NonNull
  public final LinearLayout lin4;

  @NonNull
  public final RelativeLayout linear;

  @NonNull
  public final ImageView loc;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView newarrivals;

  @NonNull
  public final TextView newarrivalsTxt;

  /**
   * notification is a binding object of type NotificationiconBinding, not a view. The views of
   * that nested layout are reached through its own fields.
   */
  @NonNull
  public final NotificationiconBinding notification;

  @NonNull
  public final ImageView offer1;

  @NonNull
  public final ImageView offer2;

  @NonNull
  public final ImageView offer3;

  @NonNull
  public final LinearLayout offerLinear;

  @NonNull
  public final RecyclerView popular;

  @NonNull
  public final TextView popularcategoryTxt;

  @NonNull
  public final RecyclerView products;

  @NonNull
  public final TextView productsTxt;

  @NonNull
  public final GifImageView progressBar;

  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final RelativeLayout rel1;

  @NonNull
  public final RelativeLayout relative;

  /**
   * root is a RelativeLayout found inside the layout. It is a separate value from the _root passed
   * to the constructor and handed to ViewDataBinding.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final EditText searchHome;

  @NonNull
  public final RelativeLayout secondRel;

  /**
   * shimmerViewContainer is a ShimmerFrameLayout from Facebook's shimmer library. Any shimmer
   * effect on it starts and stops only when callers ask, since this class never touches it.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RelativeLayout skeliton;

  /**
   * slider is a SliderView from the auto image slider library. Its adapter and paging are left
   * entirely to the caller.
   */
  @NonNull
  public final SliderView slider;

  @NonNull
  public final Spinner spin;

  @NonNull
  public final RelativeLayout thirdRel;

  @NonNull
  public final TextView viewBestseller;

  @NonNull
  public final TextView viewNewarrivals;

  @NonNull
  public final TextView viewPopularcategory;

  @NonNull
  public final TextView viewProduct;

  /**
   * Like notification, wallet holds a nested binding object of type WalleticonBinding rather than
   * a view.
   */
  @NonNull
  public final WalleticonBinding wallet;

  @NonNull
  public final ImageView whats;

  /**
   * The parameters follow the fields in alphabetical order by name, and a subclass passes them by
   * position. Adding or renaming a view therefore shifts every parameter after it, and the
   * subclass must change to match. _localFieldCount is forwarded unchanged to ViewDataBinding.
   */
  protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addr1, TextView addr2, View ban1, View ban2, RecyclerView banners2,
      RecyclerView bestseller, TextView bestselllerTxt, BottomNavigationView bottomNavigationMain1,
      BottomNavigationView bottomNavigationMain2, CardView cardSearch, RelativeLayout cons,
      FrameLayout container, DrawerLayout drawer, RelativeLayout firstRel,
      RelativeLayout fourthRel, TextView ishhopopen, LinearLayout lin1, LinearLayout lin2,
      LinearLayout lin3, LinearLayout lin4, RelativeLayout linear, ImageView loc, TextView name,
      RecyclerView newarrivals, TextView newarrivalsTxt, NotificationiconBinding notification,
      ImageView offer1, ImageView offer2, ImageView offer3, LinearLayout offerLinear,
      RecyclerView popular, TextView popularcategoryTxt, RecyclerView products, TextView productsTxt,
      GifImageView progressBar, RelativeLayout rel, RelativeLayout rel1, RelativeLayout relative,
      RelativeLayout root, EditText searchHome, RelativeLayout secondRel,
      ShimmerFrameLayout shimmerViewContainer, RelativeLayout skeliton, SliderView slider,
      Spinner spin, RelativeLayout thirdRel, TextView viewBestseller, TextView viewNewarrivals,
      TextView viewPopularcategory, TextView viewProduct, WalleticonBinding wallet,
      ImageView whats) {
    // The superclass must be initialised first with the component, the root view and the field
    // count. Only after that are the view references stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.addr1 = addr1;
    this.addr2 = addr2;
    this.ban1 = ban1;
    this.ban2 = ban2;
    this.banners2 = banners2;
    this.bestseller = bestseller;
    this.bestselllerTxt = bestselllerTxt;
    this.bottomNavigationMain1 = bottomNavigationMain1;
    this.bottomNavigationMain2 = bottomNavigationMain2;
    this.cardSearch = cardSearch;
    this.cons = cons;
    this.container = container;
    this.drawer = drawer;
    this.firstRel = firstRel;
    this.fourthRel = fourthRel;
    this.ishhopopen = ishhopopen;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.lin3 = lin3;
    this.lin4 = lin4;
    this.linear = linear;
    this.loc = loc;
    this.name = name;
    this.newarrivals = newarrivals;
    this.newarrivalsTxt = newarrivalsTxt;
    this.notification = notification;
    this.offer1 = offer1;
    this.offer2 = offer2;
    this.offer3 = offer3;
    this.offerLinear = offerLinear;
    this.popular = popular;
    this.popularcategoryTxt = popularcategoryTxt;
    this.products = products;
    this.productsTxt = productsTxt;
    this.progressBar = progressBar;
    this.rel = rel;
    this.rel1 = rel1;
    this.relative = relative;
    this.root = root;
    this.searchHome = searchHome;
    this.secondRel = secondRel;
    this.shimmerViewContainer = shimmerViewContainer;
    this.skeliton = skeliton;
    this.slider = slider;
    this.spin = spin;
    this.thirdRel = thirdRel;
    this.viewBestseller = viewBestseller;
    this.viewNewarrivals = viewNewarrivals;
    this.viewPopularcategory = viewPopularcategory;
    this.viewProduct = viewProduct;
    this.wallet = wallet;
    this.whats = whats;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The library inflates the layout and, when attachToRoot is true, attaches it to root in one
    // call, so root must then be a usable parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the static return type. The layout id is what determines which
    // layout inflateInternal inflates.
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same as the four-argument form with no parent and attachToRoot false, so the
    // returned root starts detached.
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, null, false, component);
  }

  public static ActivityDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns the base type, which is narrowed here by a cast, so
    // the view must have been inflated from the dashboard layout.
    return (ActivityDashboardBinding)bind(component, view, R.layout.activity_dashboard);
  }
}
