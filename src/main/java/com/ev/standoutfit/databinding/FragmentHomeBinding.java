package com.ev.standoutfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ev.standoutfit.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.smarteist.autoimageslider.SliderView;

/**
 * A view binding for the fragment_home layout file.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * The address text for delivery label.
   */
  public final TextView addr1;

  /**
   * The address text for delivery location.
   */
  public final TextView addr2;

  /**
   * The second banners recycler view.
   */
  public final RecyclerView banners2;

  /**
   * The recycler view for bestseller products.
   */
  public final RecyclerView bestseller;

  /**
   * The linear layout for bestseller products.
   */
  public final LinearLayout bestsellerLinear;

  /**
   * The text for bestsellers.
   */
  public final TextView bestselllerTxt;

  /**
   * The linear layout for brand recycler view.
   */
  public final LinearLayout brandLinear;

  /**
   * The recycler view for brands.
   */
  public final RecyclerView brandRecycler;

  /**
   * The text for brands.
   */
  public final TextView brandTxt;

  /**
   * The relative layout for categories.
   */
  public final RelativeLayout categoryLinear;

  /**
   * The view for the empty state.
   */
  public final EmptyViewBinding emptyview;

  /**
   * The fifth relative layout.
   */
  public final RelativeLayout fifthRel;

  /**
   * The first relative layout.
   */
  public final RelativeLayout firstRel;

  /**
   * The fourth relative layout.
   */
  public final RelativeLayout fourthRel;

  /**
   * The top header.
   */
  public final TopHeader1Binding header;

  /**
   * The linear layout that contains new arrivals recycler.
   */
  public final LinearLayout newarrivalLinear;

  /**
   * The recycler view for new arrivals.
   */
  public final RecyclerView newarrivals;

  /**
   * The text for new arrivals.
   */
  public final TextView newarrivalsTxt;

  /**
   * The first offer image.
   */
  public final ImageView offer1;

  /**
   * The second offer image.
   */
  public final ImageView offer2;

  /**
   * The third offer image.
   */
  public final ImageView offer3;

  /**
   * The linear layout for offers.
   */
  public final LinearLayout offerLinear;

  /**
   * The recycler view for popular category.
   */
  public final RecyclerView popular;

  /**
   * The text for popular category.
   */
  public final TextView popularcategoryTxt;

  /**
   * The recycler view for products.
   */
  public final RecyclerView products;

  /**
   * The linear layout for products.
   */
  public final LinearLayout productsLinear;

  /**
   * The text for products.
   */
  public final TextView productsTxt;

  /**
   * The root relative layout.
   */
  public final RelativeLayout root1;

  /**
   * The scroll view.
   */
  public final NestedScrollView scroll;

  /**
   * The second relative layout.
   */
  public final RelativeLayout secondRel;

  /**
   * The shimmer layout for home page.
   */
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * The slider that displays the banners.
   */
  public final SliderView slider;

  /**
   * The swipe refresh layout.
   */
  public final SwipeRefreshLayout swiperefresh;

  /**
   * The third relative layout.
   */
  public final RelativeLayout thirdRel;

  /**
   * The text for view all bestsellers button.
   */
  public final TextView viewBestseller;

  /**
   * The text for view all brands button.
   */
  public final TextView viewBrand;

  /**
   * The text for view all new arrivals button.
   */
  public final TextView viewNewarrivals;

  /**
   * The text for view all popular categories button.
   */
  public final TextView viewPopularcategory;

  /**
   * The text for view all products button.
   */
  public final TextView viewProduct;

  /**
   * The constructor's arguments are the views the data binding framework has already located.
   * bindingComponent, root and localFieldCount go straight to ViewDataBinding. localFieldCount is
   * the number of observable local fields the binding tracks.
   */
  protected FragmentHomeBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      TextView addr1,
      TextView addr2,
      RecyclerView banners2,
      RecyclerView bestseller,
      LinearLayout bestsellerLinear,
      TextView bestselllerTxt,
      LinearLayout brandLinear,
      RecyclerView brandRecycler,
      TextView brandTxt,
      RelativeLayout categoryLinear,
      EmptyViewBinding emptyview,
      RelativeLayout fifthRel,
      RelativeLayout firstRel,
      RelativeLayout fourthRel,
      TopHeader1Binding header,
      LinearLayout newarrivalLinear,
      RecyclerView newarrivals,
      TextView newarrivalsTxt,
      ImageView offer1,
      ImageView offer2,
      ImageView offer3,
      LinearLayout offerLinear,
      RecyclerView popular,
      TextView popularcategoryTxt,
      RecyclerView products,
      LinearLayout productsLinear,
      TextView productsTxt,
      RelativeLayout root1,
      NestedScrollView scroll,
      RelativeLayout secondRel,
      ShimmerFrameLayout shimmerViewContainer,
      SliderView slider,
      SwipeRefreshLayout swiperefresh,
      RelativeLayout thirdRel,
      TextView viewBestseller,
      TextView viewBrand,
      TextView viewNewarrivals,
      TextView viewPopularcategory,
      TextView viewProduct) {
    // The superclass must be initialised before the view fields are assigned, as Java requires.
    super(bindingComponent, root, localFieldCount);
    this.addr1 = addr1;
    this.addr2 = addr2;
    this.banners2 = banners2;
    this.bestseller = bestseller;
    this.bestsellerLinear = bestsellerLinear;
    this.bestselllerTxt = bestselllerTxt;
    this.brandLinear = brandLinear;
    this.brandRecycler = brandRecycler;
    this.brandTxt = brandTxt;
    this.categoryLinear = categoryLinear;
    this.emptyview = emptyview;
    this.fifthRel = fifthRel;
    this.firstRel = firstRel;
    this.fourthRel = fourthRel;
    this.header = header;
    this.newarrivalLinear = newarrivalLinear;
    this.newarrivals = newarrivals;
    this.newarrivalsTxt = newarrivalsTxt;
    this.offer1 = offer1;
    this.offer2 = offer2;
    this.offer3 = offer3;
    this.offerLinear = offerLinear;
    this.popular = popular;
    this.popularcategoryTxt = popularcategoryTxt;
    this.products = products;
    this.productsLinear = productsLinear;
    this.productsTxt = productsTxt;
    this.root1 = root1;
    this.scroll = scroll;
    this.secondRel = secondRel;
    this.shimmerViewContainer = shimmerViewContainer;
    this.slider = slider;
    this.swiperefresh = swiperefresh;
    this.thirdRel = thirdRel;
    this.viewBestseller = viewBestseller;
    this.viewBrand = viewBrand;
    this.viewNewarrivals = viewNewarrivals;
    this.viewPopularcategory = viewPopularcategory;
    this.viewProduct = viewProduct;
  }

  /**
   * Inflate a new view binding from the given layout inflater, root view.
   *
   * @param inflater The layout inflater
   * @param root THe root view of the layout
   * @param attachToRoot Whether to attach this view binding to the root view of the layout
   * @return THe new binding
   */
  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component set through DataBindingUtil, which may be null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate a new view binding from the given layout inflater, root view and data binding component.
   *
   * @param inflater The layout inflater
   * @param root THe root view of the layout
   * @param attachToRoot Whether to attach this view binding to the root view of the layout
   * @param component The data binding component to use to inflate.
   * @return THe new binding
   */
  @Deprecated
  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates fragment_home and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home,
        root, attachToRoot, component);
  }

  /**
   * Inflate a new view binding from the given layout inflater.
   *
   * @param inflater The layout inflater
   * @return THe new binding
   */
  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
    // Delegates to the component overload with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate a new view binding from the given layout inflater and data binding component.
   *
   * @param inflater The layout inflater
   * @param component The data binding component to use to inflate.
   * @return THe new binding
   */
  @Deprecated
  public static FragmentHomeBinding inflate(LayoutInflater inflater, Object component) {
    // Always inflates with a null parent and attachToRoot false, so root layout parameters are not
    // resolved here.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home,
        null, false, component);
  }

  /**
   * Binds a view to the fragment_home layout.
   *
   * @param view The view of the layout
   * @return The bound view binding
   */
  public static FragmentHomeBinding bind(View view) {
    // Binds an existing view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view to the fragment_home layout.
   *
   * @param view The view of the layout
   * @param component The data binding component to use to bind.
   * @return The bound view binding
   */
  @Deprecated
  public static FragmentHomeBinding bind(View view, Object component) {
    // The layout ID tells the framework which generated binding to create for the view. The cast
    // assumes the view was inflated from fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
