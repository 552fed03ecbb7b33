/*
 * Maps this app's layout resources to the binding classes that wrap their inflated views, so the
 * data binding library can create the right binding for a view. A static table first turns an
 * R.layout id into a local number from 1 to 27. getDataBinder switches on that number, checks the
 * root view's tag and constructs the matching binding class. getLayoutId runs the other way, from
 * a tag string back to the R.layout id, and convertBrIdToString names variable ids from a
 * one-entry table. collectDependencies hands the library one more mapper from the androidx base
 * adapters package, and the two holder classes at the end keep the string tables.
 */
package com.ev.standoutfit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ev.standoutfit.databinding.ActivityBranchBindingImpl;
import com.ev.standoutfit.databinding.ActivityDashboardBindingImpl;
import com.ev.standoutfit.databinding.ActivityForgetPasswordBindingImpl;
import com.ev.standoutfit.databinding.ActivityLoginBindingImpl;
import com.ev.standoutfit.databinding.ActivityOtpBindingImpl;
import com.ev.standoutfit.databinding.ActivityResetPasswordBindingImpl;
import com.ev.standoutfit.databinding.ActivitySignupBindingImpl;
import com.ev.standoutfit.databinding.CardBanners1BindingImpl;
import com.ev.standoutfit.databinding.CardCartlistBindingImpl;
import com.ev.standoutfit.databinding.CardListproductsBindingImpl;
import com.ev.standoutfit.databinding.CardPopularCategory1BindingImpl;
import com.ev.standoutfit.databinding.CardPopularCategory3BindingImpl;
import com.ev.standoutfit.databinding.CardProductdetailsBindingImpl;
import com.ev.standoutfit.databinding.CardProducts1BindingImpl;
import com.ev.standoutfit.databinding.CardQuantityProducts2BindingImpl;
import com.ev.standoutfit.databinding.CardQuantityProductsBindingImpl;
import com.ev.standoutfit.databinding.CardWishlistBindingImpl;
import com.ev.standoutfit.databinding.DialogAlertBindingImpl;
import com.ev.standoutfit.databinding.DialogAlertSingleBindingImpl;
import com.ev.standoutfit.databinding.DialogEnquiryBindingImpl;
import com.ev.standoutfit.databinding.DialogLoaderBindingImpl;
import com.ev.standoutfit.databinding.FragmentHomeBindingImpl;
import com.ev.standoutfit.databinding.FragmentHomeProductsBindingImpl;
import com.ev.standoutfit.databinding.FragmentOrdersBindingImpl;
import com.ev.standoutfit.databinding.FragmentPopularCategoryBindingImpl;
import com.ev.standoutfit.databinding.FragmentProductViewBindingImpl;
import com.ev.standoutfit.databinding.FragmentSearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout listed here must appear in four places kept in step: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder with its tag string, and a key in
 * InnerLayoutIdLookup. A missing put or case makes getDataBinder return null for that layout, and
 * a missing key makes getLayoutId return 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a key it lacks, so 0 is left
   * free to mean the layout is not one of this class's; the values run without gaps up to 27, the
   * size given to both lookup tables.
   */
  private static final int LAYOUT_ACTIVITYBRANCH = 1;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 2;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYOTP = 5;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYSIGNUP = 7;

  private static final int LAYOUT_CARDBANNERS1 = 8;

  private static final int LAYOUT_CARDCARTLIST = 9;

  private static final int LAYOUT_CARDLISTPRODUCTS = 10;

  private static final int LAYOUT_CARDPOPULARCATEGORY1 = 11;

  private static final int LAYOUT_CARDPOPULARCATEGORY3 = 12;

  private static final int LAYOUT_CARDPRODUCTDETAILS = 13;

  private static final int LAYOUT_CARDPRODUCTS1 = 14;

  private static final int LAYOUT_CARDQUANTITYPRODUCTS = 15;

  private static final int LAYOUT_CARDQUANTITYPRODUCTS2 = 16;

  private static final int LAYOUT_CARDWISHLIST = 17;

  private static final int LAYOUT_DIALOGALERT = 18;

  private static final int LAYOUT_DIALOGALERTSINGLE = 19;

  private static final int LAYOUT_DIALOGENQUIRY = 20;

  private static final int LAYOUT_DIALOGLOADER = 21;

  private static final int LAYOUT_FRAGMENTHOME = 22;

  private static final int LAYOUT_FRAGMENTHOMEPRODUCTS = 23;

  private static final int LAYOUT_FRAGMENTORDERS = 24;

  private static final int LAYOUT_FRAGMENTPOPULARCATEGORY = 25;

  private static final int LAYOUT_FRAGMENTPRODUCTVIEW = 26;

  private static final int LAYOUT_FRAGMENTSEARCH = 27;

  /**
   * Keyed by R.layout id and valued by the LAYOUT_ constants; the initial capacity of 27 is sized
   * for the 27 entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table,
    // so every lookup sees all 27 entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_branch, LAYOUT_ACTIVITYBRANCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp, LAYOUT_ACTIVITYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_banners1, LAYOUT_CARDBANNERS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_cartlist, LAYOUT_CARDCARTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_listproducts, LAYOUT_CARDLISTPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_popular_category1, LAYOUT_CARDPOPULARCATEGORY1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_popular_category3, LAYOUT_CARDPOPULARCATEGORY3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_productdetails, LAYOUT_CARDPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_products1, LAYOUT_CARDPRODUCTS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_quantity_products, LAYOUT_CARDQUANTITYPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_quantity_products2, LAYOUT_CARDQUANTITYPRODUCTS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_wishlist, LAYOUT_CARDWISHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alert, LAYOUT_DIALOGALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alert_single, LAYOUT_DIALOGALERTSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_enquiry, LAYOUT_DIALOGENQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loader, LAYOUT_DIALOGLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_products, LAYOUT_FRAGMENTHOMEPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_orders, LAYOUT_FRAGMENTORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_popular_category, LAYOUT_FRAGMENTPOPULARCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_view, LAYOUT_FRAGMENTPRODUCTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
  }

  /**
   * Returns the binding for a single root view inflated from layoutId. For example,
   * R.layout.activity_login maps to 4, the case for 4 requires the tag "layout/activity_login_0",
   * and a view carrying that tag gets a new ActivityLoginBindingImpl; the same layout with any
   * other tag throws IllegalArgumentException naming the tag it received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table yields 0 here rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts this mapper does not know skip the tag check entirely and fall through to return
    // null, so a view without a tag is only an error for known layouts.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in the table; a null tag then throws
      // a plain RuntimeException before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with equals against a literal string, so the tag must be exactly that
      // String; a tag of another type, or one with a different suffix such as _1, reaches the
      // throw in that case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBRANCH: {
          // Every case expects the same pattern, layout/ followed by the layout name and _0, on
          // the root view.
          if ("layout/activity_branch_0".equals(tag)) {
            return new ActivityBranchBindingImpl(component, view);
          }
          // Each case either returns or throws, so control never falls from one case into the
          // next.
          throw new IllegalArgumentException("The tag for activity_branch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTP: {
          if ("layout/activity_otp_0".equals(tag)) {
            return new ActivityOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_signup_0".equals(tag)) {
            return new ActivitySignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDBANNERS1: {
          if ("layout/card_banners1_0".equals(tag)) {
            return new CardBanners1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_banners1 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDCARTLIST: {
          if ("layout/card_cartlist_0".equals(tag)) {
            return new CardCartlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_cartlist is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDLISTPRODUCTS: {
          if ("layout/card_listproducts_0".equals(tag)) {
            return new CardListproductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_listproducts is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDPOPULARCATEGORY1: {
          if ("layout/card_popular_category1_0".equals(tag)) {
            return new CardPopularCategory1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_popular_category1 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDPOPULARCATEGORY3: {
          if ("layout/card_popular_category3_0".equals(tag)) {
            return new CardPopularCategory3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_popular_category3 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDPRODUCTDETAILS: {
          if ("layout/card_productdetails_0".equals(tag)) {
            return new CardProductdetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_productdetails is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDPRODUCTS1: {
          if ("layout/card_products1_0".equals(tag)) {
            return new CardProducts1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_products1 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDQUANTITYPRODUCTS: {
          if ("layout/card_quantity_products_0".equals(tag)) {
            return new CardQuantityProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_quantity_products is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDQUANTITYPRODUCTS2: {
          if ("layout/card_quantity_products2_0".equals(tag)) {
            return new CardQuantityProducts2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_quantity_products2 is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDWISHLIST: {
          if ("layout/card_wishlist_0".equals(tag)) {
            return new CardWishlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_wishlist is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGALERT: {
          if ("layout/dialog_alert_0".equals(tag)) {
            return new DialogAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGALERTSINGLE: {
          if ("layout/dialog_alert_single_0".equals(tag)) {
            return new DialogAlertSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alert_single is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGENQUIRY: {
          if ("layout/dialog_enquiry_0".equals(tag)) {
            return new DialogEnquiryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_enquiry is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADER: {
          if ("layout/dialog_loader_0".equals(tag)) {
            return new DialogLoaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPRODUCTS: {
          if ("layout/fragment_home_products_0".equals(tag)) {
            return new FragmentHomeProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_products is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERS: {
          if ("layout/fragment_orders_0".equals(tag)) {
            return new FragmentOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOPULARCATEGORY: {
          if ("layout/fragment_popular_category_0".equals(tag)) {
            return new FragmentPopularCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_popular_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTVIEW: {
          if ("layout/fragment_product_view_0".equals(tag)) {
            return new FragmentProductViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_view is invalid. Received: " + tag);
        }
        // Last case, local number 27; a new layout needs its own constant 28, a put into
        // INTERNAL_LAYOUT_ID_LOOKUP, a case here and an InnerLayoutIdLookup key.
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not in INTERNAL_LAYOUT_ID_LOOKUP or its local number had
    // no case, telling the caller this mapper has no binding for it.
    return null;
  }

  /**
   * Overload for a layout whose root is given as several views; the tag is taken from the first
   * view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted, which also keeps the
    // views[0] read below from failing on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; tags on the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout whose first view has a tag still ends at return
      // null; the only outcomes here are null or the RuntimeException for a missing tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a layout tag back into its R.layout id, the reverse of the tag check in getDataBinder.
   * For example, "layout/fragment_search_0" yields R.layout.fragment_search, while null or an
   * unknown string yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here means a null tag never touches InnerLayoutIdLookup, so its table is not
    // loaded for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys loads that holder class and runs its static
    // block, so the string table is built only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when non-null; a missing key gives 0 instead of a
    // NullPointerException from unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is known and returns "_all", matching BR._all; SparseArray.get returns null for
   * every other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns a new list on each call holding one mapper from the androidx base adapters package, so
   * the data binding library can also consult that mapper for layouts this class does not cover.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table is filled the first time convertBrIdToString reads sKeys, not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The key must stay equal to BR._all, which is 0, for convertBrIdToString to find the name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder class for the tag-to-layout table read by getLayoutId. Each key is the same literal
   * that the matching case in getDataBinder compares the view tag against, so renaming one without
   * the other breaks the round trip between tag and layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Entries follow the same order as the constants; order does not matter to the HashMap, only
      // the exact strings do.
      sKeys.put("layout/activity_branch_0", com.ev.standoutfit.R.layout.activity_branch);
      sKeys.put("layout/activity_dashboard_0", com.ev.standoutfit.R.layout.activity_dashboard);
      sKeys.put("layout/activity_forget_password_0", com.ev.standoutfit.R.layout.activity_forget_password);
      sKeys.put("layout/activity_login_0", com.ev.standoutfit.R.layout.activity_login);
      sKeys.put("layout/activity_otp_0", com.ev.standoutfit.R.layout.activity_otp);
      sKeys.put("layout/activity_reset_password_0", com.ev.standoutfit.R.layout.activity_reset_password);
      sKeys.put("layout/activity_signup_0", com.ev.standoutfit.R.layout.activity_signup);
      sKeys.put("layout/card_banners1_0", com.ev.standoutfit.R.layout.card_banners1);
      sKeys.put("layout/card_cartlist_0", com.ev.standoutfit.R.layout.card_cartlist);
      sKeys.put("layout/card_listproducts_0", com.ev.standoutfit.R.layout.card_listproducts);
      sKeys.put("layout/card_popular_category1_0", com.ev.standoutfit.R.layout.card_popular_category1);
      sKeys.put("layout/card_popular_category3_0", com.ev.standoutfit.R.layout.card_popular_category3);
      sKeys.put("layout/card_productdetails_0", com.ev.standoutfit.R.layout.card_productdetails);
      sKeys.put("layout/card_products1_0", com.ev.standoutfit.R.layout.card_products1);
      sKeys.put("layout/card_quantity_products_0", com.ev.standoutfit.R.layout.card_quantity_products);
      sKeys.put("layout/card_quantity_products2_0", com.ev.standoutfit.R.layout.card_quantity_products2);
      sKeys.put("layout/card_wishlist_0", com.ev.standoutfit.R.layout.card_wishlist);
      sKeys.put("layout/dialog_alert_0", com.ev.standoutfit.R.layout.dialog_alert);
      sKeys.put("layout/dialog_alert_single_0", com.ev.standoutfit.R.layout.dialog_alert_single);
      sKeys.put("layout/dialog_enquiry_0", com.ev.standoutfit.R.layout.dialog_enquiry);
      sKeys.put("layout/dialog_loader_0", com.ev.standoutfit.R.layout.dialog_loader);
      sKeys.put("layout/fragment_home_0", com.ev.standoutfit.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_products_0", com.ev.standoutfit.R.layout.fragment_home_products);
      sKeys.put("layout/fragment_orders_0", com.ev.standoutfit.R.layout.fragment_orders);
      sKeys.put("layout/fragment_popular_category_0", com.ev.standoutfit.R.layout.fragment_popular_category);
      sKeys.put("layout/fragment_product_view_0", com.ev.standoutfit.R.layout.fragment_product_view);
      sKeys.put("layout/fragment_search_0", com.ev.standoutfit.R.layout.fragment_search);
    }
  }
}
