/*
 * Gives direct, typed references to the views of the order detail layout, so callers read fields
 * instead of looking views up by id. A caller either inflates the layout through an inflate method
 * or passes an already inflated root to bind. Both paths end in bind, which looks up every id
 * under the root and calls the private constructor only when all of them are present. Each field
 * is final and set once, so the object does not change after bind returns. The included empty view
 * section is exposed as its own nested binding rather than as a plain view.
 */
package com.ev.standoutfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ev.standoutfit.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentOrderDetailBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. bind casts whatever root it is given to
   * RelativeLayout, so a root of another type fails there with a ClassCastException, after all
   * child lookups have already succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView deliveryAmount;

  @NonNull
  public final TextView deliveryOn;

  @NonNull
  public final CardView details;

  /**
   * Not a view but the binding of the included empty view section, built by EmptyViewBinding.bind
   * on the view found under the emptyview id, so that section's own children are reached through
   * this object.
   */
  @NonNull
  public final EmptyViewBinding emptyview;

  @NonNull
  public final ImageView file;

  @NonNull
  public final TextView gstAmount;

  @NonNull
  public final TextView gstPer;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final RelativeLayout linear;

  @NonNull
  public final LinearLayout linearDeliverycharge;

  @NonNull
  public final LinearLayout linearGst;

  @NonNull
  public final TextView optxt;

  @NonNull
  public final TextView orderid;

  @NonNull
  public final TextView payMode;

  @NonNull
  public final TextView placedOn;

  @NonNull
  public final RecyclerView recyclerProducts;

  @NonNull
  public final MaterialButton reorder;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView shop;

  @NonNull
  public final TextView shopmobile;

  @NonNull
  public final TextView subtotal;

  @NonNull
  public final TextView subtotalTxt;

  @NonNull
  public final TextView total2;

  @NonNull
  public final TextView total3;

  @NonNull
  public final TextView txtOrderaccepted;

  @NonNull
  public final TextView txtOrderassigned;

  @NonNull
  public final TextView txtOrderdelivered;

  @NonNull
  public final TextView txtOrderplaced;

  /**
   * Like every field here, these four are required: bind throws instead of building the binding if
   * the layout has no view with the matching id.
   */
  @NonNull
  public final View viewOrderaccepted;

  @NonNull
  public final View viewOrderassigned;

  @NonNull
  public final View viewOrderdelivered;

  @NonNull
  public final View viewOrderplaced;

  /**
   * Private so that instances come only from bind, which has already checked that each argument is
   * non-null; the constructor only stores the references.
   */
  private FragmentOrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView deliveryAmount, @NonNull TextView deliveryOn, @NonNull CardView details,
      @NonNull EmptyViewBinding emptyview, @NonNull ImageView file, @NonNull TextView gstAmount,
      @NonNull TextView gstPer, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull RelativeLayout linear, @NonNull LinearLayout linearDeliverycharge,
      @NonNull LinearLayout linearGst, @NonNull TextView optxt, @NonNull TextView orderid,
      @NonNull TextView payMode, @NonNull TextView placedOn,
      @NonNull RecyclerView recyclerProducts, @NonNull MaterialButton reorder,
      @NonNull ImageView share, @NonNull TextView shop, @NonNull TextView shopmobile,
      @NonNull TextView subtotal, @NonNull TextView subtotalTxt, @NonNull TextView total2,
      @NonNull TextView total3, @NonNull TextView txtOrderaccepted,
      @NonNull TextView txtOrderassigned, @NonNull TextView txtOrderdelivered,
      @NonNull TextView txtOrderplaced, @NonNull View viewOrderaccepted,
      @NonNull View viewOrderassigned, @NonNull View viewOrderdelivered,
      @NonNull View viewOrderplaced) {
    this.rootView = rootView;
    this.back = back;
    this.deliveryAmount = deliveryAmount;
    this.deliveryOn = deliveryOn;
    this.details = details;
    this.emptyview = emptyview;
    this.file = file;
    this.gstAmount = gstAmount;
    this.gstPer = gstPer;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.linear = linear;
    this.linearDeliverycharge = linearDeliverycharge;
    this.linearGst = linearGst;
    this.optxt = optxt;
    this.orderid = orderid;
    this.payMode = payMode;
    this.placedOn = placedOn;
    this.recyclerProducts = recyclerProducts;
    this.reorder = reorder;
    this.share = share;
    this.shop = shop;
    this.shopmobile = shopmobile;
    this.subtotal = subtotal;
    this.subtotalTxt = subtotalTxt;
    this.total2 = total2;
    this.total3 = total3;
    this.txtOrderaccepted = txtOrderaccepted;
    this.txtOrderassigned = txtOrderassigned;
    this.txtOrderdelivered = txtOrderdelivered;
    this.txtOrderplaced = txtOrderplaced;
    this.viewOrderaccepted = viewOrderaccepted;
    this.viewOrderassigned = viewOrderassigned;
    this.viewOrderdelivered = viewOrderdelivered;
    this.viewOrderplaced = viewOrderplaced;
  }

  /**
   * Returns the same RelativeLayout that bind received, which is the view to put on screen or hand
   * back as a fragment's view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent; use the three-argument form when a parent's params matter.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root instead of the parent, which
    // is what bind needs; the parent is still passed so that it generates the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same tree as attaching during inflation, and
      // root stays the value handed to bind.
      parent.addView(root);
    }
    // Runs the same checks as a direct bind call, so a layout that lacks a required view fails
    // here with a NullPointerException naming that id.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order and builds the binding only if all
   * are found. ViewBindings.findChildViewById searches the descendants of rootView, not rootView
   * itself, and returns null when no descendant has the id.
   */
  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, at any break, it still holds the id that
      // just failed.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.delivery_amount;
      TextView deliveryAmount = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAmount == null) {
        break missingId;
      }

      id = R.id.delivery_on;
      TextView deliveryOn = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOn == null) {
        break missingId;
      }

      id = R.id.details;
      CardView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.emptyview;
      View emptyview = ViewBindings.findChildViewById(rootView, id);
      if (emptyview == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, so whatever
      // EmptyViewBinding.bind does with that view happens before the remaining ids below are
      // checked.
      EmptyViewBinding binding_emptyview = EmptyViewBinding.bind(emptyview);

      id = R.id.file;
      ImageView file = ViewBindings.findChildViewById(rootView, id);
      if (file == null) {
        break missingId;
      }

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

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.linear;
      RelativeLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linear_deliverycharge;
      LinearLayout linearDeliverycharge = ViewBindings.findChildViewById(rootView, id);
      if (linearDeliverycharge == null) {
        break missingId;
      }

      id = R.id.linear_gst;
      LinearLayout linearGst = ViewBindings.findChildViewById(rootView, id);
      if (linearGst == null) {
        break missingId;
      }

      id = R.id.optxt;
      TextView optxt = ViewBindings.findChildViewById(rootView, id);
      if (optxt == null) {
        break missingId;
      }

      id = R.id.orderid;
      TextView orderid = ViewBindings.findChildViewById(rootView, id);
      if (orderid == null) {
        break missingId;
      }

      id = R.id.pay_mode;
      TextView payMode = ViewBindings.findChildViewById(rootView, id);
      if (payMode == null) {
        break missingId;
      }

      id = R.id.placed_on;
      TextView placedOn = ViewBindings.findChildViewById(rootView, id);
      if (placedOn == null) {
        break missingId;
      }

      id = R.id.recycler_products;
      RecyclerView recyclerProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProducts == null) {
        break missingId;
      }

      id = R.id.reorder;
      MaterialButton reorder = ViewBindings.findChildViewById(rootView, id);
      if (reorder == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.shop;
      TextView shop = ViewBindings.findChildViewById(rootView, id);
      if (shop == null) {
        break missingId;
      }

      id = R.id.shopmobile;
      TextView shopmobile = ViewBindings.findChildViewById(rootView, id);
      if (shopmobile == null) {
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

      id = R.id.total2;
      TextView total2 = ViewBindings.findChildViewById(rootView, id);
      if (total2 == null) {
        break missingId;
      }

      id = R.id.total3;
      TextView total3 = ViewBindings.findChildViewById(rootView, id);
      if (total3 == null) {
        break missingId;
      }

      id = R.id.txt_orderaccepted;
      TextView txtOrderaccepted = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderaccepted == null) {
        break missingId;
      }

      id = R.id.txt_orderassigned;
      TextView txtOrderassigned = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderassigned == null) {
        break missingId;
      }

      id = R.id.txt_orderdelivered;
      TextView txtOrderdelivered = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderdelivered == null) {
        break missingId;
      }

      id = R.id.txt_orderplaced;
      TextView txtOrderplaced = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderplaced == null) {
        break missingId;
      }

      id = R.id.view_orderaccepted;
      View viewOrderaccepted = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderaccepted == null) {
        break missingId;
      }

      id = R.id.view_orderassigned;
      View viewOrderassigned = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderassigned == null) {
        break missingId;
      }

      id = R.id.view_orderdelivered;
      View viewOrderdelivered = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderdelivered == null) {
        break missingId;
      }

      id = R.id.view_orderplaced;
      View viewOrderplaced = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderplaced == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the argument order must match the
      // constructor's parameter list exactly.
      return new FragmentOrderDetailBinding((RelativeLayout) rootView, back, deliveryAmount,
          deliveryOn, details, binding_emptyview, file, gstAmount, gstPer, line1, line2, line3,
          linear, linearDeliverycharge, linearGst, optxt, orderid, payMode, placedOn,
          recyclerProducts, reorder, share, shop, shopmobile, subtotal, subtotalTxt, total2, total3,
          txtOrderaccepted, txtOrderassigned, txtOrderdelivered, txtOrderplaced, viewOrderaccepted,
          viewOrderassigned, viewOrderdelivered, viewOrderplaced);
    }
    // Turns the numeric id into its full resource name for the message. For example, if
    // delivery_on is absent, back and delivery_amount are found first, id still holds
    // R.id.delivery_on at the break, and the message ends in com.ev.standoutfit:id/delivery_on.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so a caller never
    // receives a binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
