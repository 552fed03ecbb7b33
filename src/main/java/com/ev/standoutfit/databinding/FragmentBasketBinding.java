package com.ev.standoutfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ev.standoutfit.R;
import com.google.android.material.button.MaterialButton;

/**
 * A view binding for the fragment_basket layout file.
 */
public final class FragmentBasketBinding implements ViewBinding {
  private final SwipeRefreshLayout rootView;

  /**
   * The back button image.
   */
  public final ImageView back;

  /**
   * The bottom linear layout.
   */
  public final LinearLayout bottom;

  /**
   * The list of items in the cart.
   */
  public final RecyclerView cartlist;

  /**
   * The checkout button.
   */
  public final MaterialButton checkout;

  /**
   * The details card view.
   */
  public final CardView details;

  /**
   * The empty cart text.
   */
  public final TextView emptyTxt;

  /**
   * The empty cart linear layout.
   */
  public final LinearLayout emptycart;

  /**
   * The empty cart button.
   */
  public final MaterialButton emptycartBtn;

  /**
   * The view for the empty state.
   */
  public final EmptyViewBinding emptyview;

  /**
   * The GST amount text.
   */
  public final TextView gstAmount;

  /**
   * The GST percentage text.
   */
  public final TextView gstPer;

  /**
   * The item count text.
   */
  public final TextView itemCountTxt;

  /**
   * The linear relative layout.
   */
  public final RelativeLayout linear;

  /**
   * The GST linear layout.
   */
  public final LinearLayout linearGst;

  /**
   * The main relative layout.
   */
  public final RelativeLayout main;

  /**
   * The minimum required amount text.
   */
  public final TextView minimumRequired;

  /**
   * The more options image.
   */
  public final ImageView more;

  /**
   * A relative layout.
   */
  public final RelativeLayout rel;

  /**
   * The retry button.
   */
  public final MaterialButton retry;

  /**
   * The saved text.
   */
  public final TextView saved;

  /**
   * The search view.
   */
  public final EditText searchHome;

  /**
   * The start shopping button.
   */
  public final MaterialButton startshopping;

  /**
   * The subtotal text.
   */
  public final TextView subtotal;

  /**
   * The subtotal text.
   */
  public final TextView subtotalTxt;

  /**
   * The swipe refresh layout.
   */
  public final SwipeRefreshLayout swiperefresh;

  /**
   * The top linear layout.
   */
  public final LinearLayout topp;

  /**
   * The first total amount text.
   */
  public final TextView total1;

  /**
   * The second total amount text.
   */
  public final TextView total2;

  /**
   * The second total amount text.
   */
  public final TextView txtTotal2;

  /**
   * Receives views already found and checked by bind(), so every argument is non-null. rootView
   * and swiperefresh are the same SwipeRefreshLayout instance.
   */
  private FragmentBasketBinding(
      SwipeRefreshLayout rootView,
      ImageView back,
      LinearLayout bottom,
      RecyclerView cartlist,
      MaterialButton checkout,
      CardView details,
      TextView emptyTxt,
      LinearLayout emptycart,
      MaterialButton emptycartBtn,
      EmptyViewBinding emptyview,
      TextView gstAmount,
      TextView gstPer,
      TextView itemCountTxt,
      RelativeLayout linear,
      LinearLayout linearGst,
      RelativeLayout main,
      TextView minimumRequired,
      ImageView more,
      RelativeLayout rel,
      MaterialButton retry,
      TextView saved,
      EditText searchHome,
      MaterialButton startshopping,
      TextView subtotal,
      TextView subtotalTxt,
      SwipeRefreshLayout swiperefresh,
      LinearLayout topp,
      TextView total1,
      TextView total2,
      TextView txtTotal2) {
    this.rootView = rootView;
    this.back = back;
    this.bottom = bottom;
    this.cartlist = cartlist;
    this.checkout = checkout;
    this.details = details;
    this.emptyTxt = emptyTxt;
    this.emptycart = emptycart;
    this.emptycartBtn = emptycartBtn;
    this.emptyview = emptyview;
    this.gstAmount = gstAmount;
    this.gstPer = gstPer;
    this.itemCountTxt = itemCountTxt;
    this.linear = linear;
    this.linearGst = linearGst;
    this.main = main;
    this.minimumRequired = minimumRequired;
    this.more = more;
    this.rel = rel;
    this.retry = retry;
    this.saved = saved;
    this.searchHome = searchHome;
    this.startshopping = startshopping;
    this.subtotal = subtotal;
    this.subtotalTxt = subtotalTxt;
    this.swiperefresh = swiperefresh;
    this.topp = topp;
    this.total1 = total1;
    this.total2 = total2;
    this.txtTotal2 = txtTotal2;
  }

  /**
   * Returns the SwipeRefreshLayout that bind() was given, so getRoot() and swiperefresh refer to
   * one view.
   */
  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view binding from the given layout inflater.
   *
   * @param inflater The layout inflater
   * @return The new binding
   */
  public static FragmentBasketBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment. Layout parameters declared on the layout's root
    // element are therefore not resolved against any container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view binding from the given layout inflater and root view.
   *
   * @param inflater The layout inflater
   * @param root The root view of the layout
   * @param attachToRoot Whether to attach this view binding to the root view of the layout
   * @return The new binding
   */
  public static FragmentBasketBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Inflates against root without attaching, so root can produce this layout's LayoutParams. The
    // view is then attached separately, only when asked. If attachToRoot is true, root must be
    // non-null, or addView fails with a NullPointerException.
    View rootView = inflater.inflate(R.layout.fragment_basket, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    // Binding runs after any addView, so the returned binding holds the same view tree that was
    // attached.
    return bind(rootView);
  }

  /**
   * Binds the given root view of the layout.
   *
   * @param rootView The root view of the layout
   * @return The bound view binding
   */
  public static FragmentBasketBinding bind(View rootView) {
    // Holds the ID of the view currently being looked up. After a break it names the first view
    // that was missing.
    int id;
    // Each break out of this labelled block skips the constructor and falls through to the
    // exception below. Views are checked in this order, so only the first missing ID is ever
    // reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cartlist;
      RecyclerView cartlist = ViewBindings.findChildViewById(rootView, id);
      if (cartlist == null) {
        break missingId;
      }

      id = R.id.checkout;
      MaterialButton checkout = ViewBindings.findChildViewById(rootView, id);
      if (checkout == null) {
        break missingId;
      }

      id = R.id.details;
      CardView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.empty_txt;
      TextView emptyTxt = ViewBindings.findChildViewById(rootView, id);
      if (emptyTxt == null) {
        break missingId;
      }

      id = R.id.emptycart;
      LinearLayout emptycart = ViewBindings.findChildViewById(rootView, id);
      if (emptycart == null) {
        break missingId;
      }

      id = R.id.emptycart_btn;
      MaterialButton emptycartBtn = ViewBindings.findChildViewById(rootView, id);
      if (emptycartBtn == null) {
        break missingId;
      }

      // The included empty_view is found as a plain View first. Its own binding is then built from
      // it, and that binding can throw for its own missing children.
      id = R.id.emptyview;
      View emptyview = ViewBindings.findChildViewById(rootView, id);
      if (emptyview == null) {
        break missingId;
      }
      EmptyViewBinding binding_emptyview = EmptyViewBinding.bind(emptyview);

      id = R.id.gst_amount;
      TextView gstAmount = ViewBindings.findChildViewById(rootView, id);
      if (gstAmount == null) {
        break missingId;
      }

      id = R.id.gst_per;
      TextView gstPer = ViewBindings.findChildViewById(rootView, id);
      if (gstPer == null) {
        break missingId;
      }

      id = R.id.item_count_txt;
      TextView itemCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemCountTxt == null) {
        break missingId;
      }

      id = R.id.linear;
      RelativeLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linear_gst;
      LinearLayout linearGst = ViewBindings.findChildViewById(rootView, id);
      if (linearGst == null) {
        break missingId;
      }

      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.minimum_required;
      TextView minimumRequired = ViewBindings.findChildViewById(rootView, id);
      if (minimumRequired == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.rel;
      RelativeLayout rel = ViewBindings.findChildViewById(rootView, id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.retry;
      MaterialButton retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.saved;
      TextView saved = ViewBindings.findChildViewById(rootView, id);
      if (saved == null) {
        break missingId;
      }

      id = R.id.search_home;
      EditText searchHome = ViewBindings.findChildViewById(rootView, id);
      if (searchHome == null) {
        break missingId;
      }

      id = R.id.startshopping;
      MaterialButton startshopping = ViewBindings.findChildViewById(rootView, id);
      if (startshopping == null) {
        break missingId;
      }

      id = R.id.subtotal;
      TextView subtotal = ViewBindings.findChildViewById(rootView, id);
      if (subtotal == null) {
        break missingId;
      }

      id = R.id.subtotal_txt;
      TextView subtotalTxt = ViewBindings.findChildViewById(rootView, id);
      if (subtotalTxt == null) {
        break missingId;
      }

      // The root itself serves as the swipe refresh layout, so no child lookup or null check
      // applies here. A root that is not a SwipeRefreshLayout fails with a ClassCastException at
      // this line.
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

      id = R.id.topp;
      LinearLayout topp = ViewBindings.findChildViewById(rootView, id);
      if (topp == null) {
        break missingId;
      }

      id = R.id.total1;
      TextView total1 = ViewBindings.findChildViewById(rootView, id);
      if (total1 == null) {
        break missingId;
      }

      id = R.id.total2;
      TextView total2 = ViewBindings.findChildViewById(rootView, id);
      if (total2 == null) {
        break missingId;
      }

      id = R.id.txt_total2;
      TextView txtTotal2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal2 == null) {
        break missingId;
      }

      // Reached only when every required view was found. The root is cast a second time for the
      // private rootView field.
      return new FragmentBasketBinding((SwipeRefreshLayout) rootView, back, bottom, cartlist,
          checkout, details, emptyTxt, emptycart, emptycartBtn, binding_emptyview, gstAmount,
          gstPer, itemCountTxt, linear, linearGst, main, minimumRequired, more, rel, retry, saved,
          searchHome, startshopping, subtotal, subtotalTxt, swiperefresh, topp, total1, total2,
          txtTotal2);
    }
    // Reached only through a break. id still holds the ID that was not found, and it is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, not as a
    // null field in the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
